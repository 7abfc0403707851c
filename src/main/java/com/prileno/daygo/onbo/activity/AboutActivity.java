/*
 * Shows a fixed about screen: initView sets the top bar title, adds a back button that calls
 * finish, and writes a constant version string into the version text view.
 */
package com.prileno.daygo.onbo.activity;

import android.view.View;
import android.widget.TextView;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.base.BaseActivity;

public class AboutActivity extends BaseActivity {
	@BindView(R.id.topbar)
    QMUITopBarLayout topBar;
	@BindView(R.id.version)
    TextView version;


	@Override
	protected int getLayoutId() {
		return R.layout.about_ui;
	}

	@Override
	protected void initView() {
		topBar.setTitle("关于我们");
		// The button's click goes to onBackClick, so tapping it closes the screen.
		topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);
		version.setText("V2.5");
	}

    private void onBackClick(View v) {
        finish();
    }
}
