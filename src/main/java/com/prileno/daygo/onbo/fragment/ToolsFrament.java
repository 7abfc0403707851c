package com.prileno.daygo.onbo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    /**
     * The views are looked up in onViewCreated, once the fragment holds its view.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        QMUITopBarLayout topBar = view.findViewById(R.id.topbar);
        topBar.setTitle("工具");
        view.findViewById(R.id.volume).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AydioActivity.start(context);
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }
}
