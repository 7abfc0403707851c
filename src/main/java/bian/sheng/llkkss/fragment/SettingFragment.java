/*
 * Settings page with three rows that open the privacy text, the user agreement or the feedback
 * screen. ButterKnife routes all three clicks to viewClick, which picks the destination from the
 * clicked view's id.
 */
package bian.sheng.llkkss.fragment;

import android.content.Intent;
import android.view.View;

import bian.sheng.llkkss.R;
import com.prileno.daygo.onbo.activity.FeedbackActivity;
import bian.sheng.llkkss.activty.PrivacyActivity;
import bian.sheng.llkkss.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("我的");
    }

    @OnClick({R.id.feedback,R.id.policy,R.id.layoutPrivacy})
    public void viewClick(View view){
        // The second argument to showRule is 0 for the privacy row and 1 for the agreement row;
        // any other id falls through and does nothing.
        switch (view.getId()){
            //隐私政策
            case R.id.layoutPrivacy:
                PrivacyActivity.showRule(getContext(),0);
                break;
            //用户协议
            case R.id.policy:
                PrivacyActivity.showRule(getContext(),1);
                break;
            //意见反馈
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

}
