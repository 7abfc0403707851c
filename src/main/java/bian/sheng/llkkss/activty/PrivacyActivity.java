/*
 * Opens a text screen through showRule, which carries the chosen type as an int extra. init then
 * reads that extra back and fills the top bar and the text view from string resources.
 */
package bian.sheng.llkkss.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) under its title.
 */
public class PrivacyActivity extends BaseActivity {

    public static void showRule(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        TextView text = findViewById(R.id.text);
        // Only 1 picks the agreement; 0, a missing extra or any other number falls through to the
        // privacy policy.
        if (getIntent().getIntExtra("type", 0) == 1) {
            topBar.setTitle(getString(R.string.agreement_title));
            text.setText(R.string.agreement_text);
        } else {
            topBar.setTitle(getString(R.string.privacy_title));
            text.setText(R.string.privacy_text);
        }
        // The back button does nothing but close this screen.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
