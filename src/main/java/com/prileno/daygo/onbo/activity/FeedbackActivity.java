/*
 * Collects a feedback message. initView sets the title, adds a back button and shows two banners.
 * A submit click with only whitespace shows "未输入内容" and stays on the screen. Any other text shows
 * "提交成功" and finishes, and the text is not sent or stored anywhere.
 */
package com.prileno.daygo.onbo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import bian.sheng.llkkss.R;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initView() {
		topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(this::onBackClick);
        ViewGroup bannerView2 = findViewById(R.id.bannerView2);
        showBanners(bannerView, bannerView2);
	}

	/**
	 * The binding class attaches this handler to btnSubmit, so the id check inside always holds
	 * for clicks coming from that button.
	 */
	@OnClick(R.id.btnSubmit)
    public void onViewClick(View v){
	    if(v.getId() == R.id.btnSubmit){
	        // Trimming means input made only of spaces or newlines counts as empty.
	        if(etContent.getText().toString().trim().isEmpty()){
                Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
