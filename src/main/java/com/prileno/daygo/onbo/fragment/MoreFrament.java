/*
 * Shows a guide list under a banner ad, plus a header button, and both open MoreActivity after an
 * ad. The list is filled at once from homeModel.getlist1(), while DataRepository.preload() runs on
 * a worker thread with no UI follow-up. Taps only record what was hit and call showAd; lazyLoad
 * later runs openSelected, which opens the screen and clears the record.
 */
package com.prileno.daygo.onbo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.activity.MoreActivity;
import com.prileno.daygo.onbo.ad.AdFragment;
import com.prileno.daygo.onbo.adapter.Tab2Adapter;
import com.prileno.daygo.onbo.entity.homeModel;
import com.prileno.daygo.onbo.util.DataRepository;

public class MoreFrament extends AdFragment {
    
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.list1)
    RecyclerView list1;

    private Tab2Adapter tabAdapter;

    // 0: header button, 1: list item, -1: nothing pending
    private int clickType = -1;
    /**
     * Position in list1 for clickType 1; it is not read for the header button.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void initView() {
        topBar.setTitle("攻略");
        showBannerAd(fl);
        list1.setLayoutManager(new LinearLayoutManager(context));

        tabAdapter = new Tab2Adapter();

        list1.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            selectedIndex = position;
            clickType = 1;
            showAd();
        });

        tabAdapter.setList(homeModel.getlist1());

        scheduleLoad();

        qib1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 0;
                showAd();
            }
        });
    }

    private void scheduleLoad() {
        list1.post(() -> {
            startLoadThread();
        });
    }

    private void startLoadThread() {
        new Thread(() -> {
            loadData();
        }).start();
    }

    private void loadData() {
        // Runs off the UI thread; the runOnUiThread body that follows is empty, so no view changes
        // after the preload.
        DataRepository.preload();
        activity.runOnUiThread(() -> {

        });
    }

    @Override
    protected void lazyLoad() {
        list1.post(() -> {
            openSelected();
        });
    }

    private void openSelected(){
        switch (clickType) {
            case 0:
                // The header button opens the entry at index 1 of homeModel.getlist(), so that
                // list must hold at least two items.
                MoreActivity.start(context, homeModel.getlist().get(1).name);
                break;
            case 1:
                MoreActivity.start(context, tabAdapter.getItem(selectedIndex).name);
                break;
        }
        // Cleared after each call, so a later lazyLoad without a new tap opens nothing.
        selectedIndex = -1;
        clickType = -1;
    }
}
