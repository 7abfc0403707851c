/*
 * Bare home screen: it inflates fragment_home_ui, sets the top bar title and leaves lazyLoad
 * empty, so switching to it starts no work; HomeFrament_ViewBinding supplies its views.
 */
package com.prileno.daygo.onbo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.ad.AdFragment;

public class HomeFrament extends AdFragment {
    
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("首页");
    }

    @Override
    protected void lazyLoad() {

    }

}
