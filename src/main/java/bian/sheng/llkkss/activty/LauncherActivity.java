package bian.sheng.llkkss.activty;

import android.content.Intent;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.base.BaseActivity;

import com.prileno.daygo.onbo.MainActivity;

/**
 * The splash after the privacy check: opens the main screen.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
