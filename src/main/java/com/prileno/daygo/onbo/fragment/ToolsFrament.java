/*
 * Sets the top bar title in code and opens AydioActivity when the volume entry is tapped.
 * lazyLoad, which AdFragment requires, has nothing to do here.
 */
package com.prileno.daygo.onbo.fragment;

import android.view.View;

import bian.sheng.llkkss.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.activity.AydioActivity;
import com.prileno.daygo.onbo.ad.AdFragment;

/**
 * "工具" tab: a title and one entry, 音量调节, which opens AydioActivity.
 */
public class ToolsFrament extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    protected void initView() {
        // getView() is not null here, as initView runs from onViewCreated.
        QMUITopBarLayout topBar = getView().findViewById(R.id.topbar);
        topBar.setTitle("工具");
        getView().findViewById(R.id.volume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is the one kept when the fragment was attached.
                AydioActivity.start(context);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }
}
