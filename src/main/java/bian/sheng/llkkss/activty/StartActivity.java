/*
 * Launch screen that forwards to LauncherActivity. PrivacyDialog.showPrivacy gets a listener whose
 * positive button continues and whose negative button only closes this screen.
 */
package bian.sheng.llkkss.activty;

import android.content.Intent;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.base.BaseActivity;
import bian.sheng.llkkss.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected void init() {
        boolean showPrivacy = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        });
        // When showPrivacy returns false, the activity forwards by itself rather than waiting for
        // either button callback.
        if (!showPrivacy) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

}
