package bian.sheng.llkkss.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import bian.sheng.llkkss.R;

/**
 * The privacy consent asked for on first launch; once agreed, it is not asked again.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy";
    private static final String KEY_AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /** Shows the dialog and returns true, or returns false where it was agreed to before. */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_dialog_text)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (dialog, which) -> {
                    preferences.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton(R.string.disagree, (dialog, which) -> listener.onNegtiveClick())
                .show();
        return true;
    }
}
