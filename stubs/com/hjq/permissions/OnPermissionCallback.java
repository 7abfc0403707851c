// Stands for XXPermissions (com.hjq.permissions): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Told the permissions that were granted; all is true when every one asked for was. */
    void onGranted(List<String> permissions, boolean all);

    /** Told the permissions that were denied; never is true when Android will not ask again. */
    void onDenied(List<String> permissions, boolean never);
}
