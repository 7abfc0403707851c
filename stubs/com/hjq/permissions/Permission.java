// Stands for XXPermissions (com.hjq.permissions, github.com/getActivity/XXPermissions): the
// permission names the app asks for.
package com.hjq.permissions;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
}
