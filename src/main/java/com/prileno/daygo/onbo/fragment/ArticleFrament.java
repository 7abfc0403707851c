/*
 * Shows a home screen under a banner ad, with a three-column grid of fixed entries and a
 * two-column grid of articles fetched in the background. A tap only records which grid and
 * position were hit, then calls showAd. The matching screen opens when lazyLoad later runs
 * openSelected, which uses up the recorded tap. Article data is fetched on a worker thread and
 * handed back to the UI thread before any adapter is touched.
 */
package com.prileno.daygo.onbo.fragment;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.activity.ArticleDetailActivity;
import com.prileno.daygo.onbo.activity.MoreActivity;
import com.prileno.daygo.onbo.ad.AdFragment;
import com.prileno.daygo.onbo.adapter.ArticleAdapter;
import com.prileno.daygo.onbo.adapter.HomeAdapter;
import com.prileno.daygo.onbo.entity.DataModel;
import com.prileno.daygo.onbo.entity.homeModel;
import com.prileno.daygo.onbo.util.DataRepository;

import java.util.List;

public class ArticleFrament extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.list1)
    RecyclerView list1;
    private HomeAdapter homeAdapter;

    @BindView(R.id.list2)
    RecyclerView list2;
    private ArticleAdapter articleAdapter;
    private List<DataModel> dataList;

    /**
     * Position in the grid named by clickType; it only has meaning while clickType is 0 or 1.
     */
    private int selectedIndex = -1;

    // 0: home grid item, 1: article item, -1: nothing pending
    private int clickType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        topBar.setTitle("首页");
        showBannerAd(fl);
        list1.setLayoutManager(new GridLayoutManager(context, 3));
        homeAdapter = new HomeAdapter();
        list1.setAdapter(homeAdapter);

        // The callback passed to setOnItemClickListener only stores which grid was tapped and where. The screen opens
        // later, from openSelected.
        homeAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            clickType = 0;
            selectedIndex = position;
            showAd();
        });
        list2.setLayoutManager(new GridLayoutManager(activity, 2));
        articleAdapter = new ArticleAdapter();
        list2.setAdapter(articleAdapter);

        articleAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            clickType = 1;
            selectedIndex = position;
            showAd();
        });

        scheduleLoad();
    }

    private void scheduleLoad() {
        // Posting to list1 starts the load only when the view runs its queued work, so initView
        // returns without waiting for the fetch.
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
        // Runs off the UI thread; the result is kept in dataList and reaches articleAdapter only
        // after the hop back through runOnUiThread.
        dataList = DataRepository.getDataList("王者荣耀");

        activity.runOnUiThread(() -> {
            refreshAdapters();
        });
    }

    private void refreshAdapters() {
        // The home grid is filled here as well, so both grids are set in the same UI-thread pass
        // once the fetch finishes.
        homeAdapter.setList(homeModel.getlist());
        articleAdapter.setList(dataList);
    }

    @Override
    protected void lazyLoad() {
        list1.post(() -> {
            openSelected();
        });
    }

    private void openSelected() {
        // With clickType -1 no case matches, so a lazyLoad without a prior tap opens nothing.
        // Example: tapping the third home cell stores 0 and 2, so MoreActivity gets the name of
        // homeAdapter item 2.
        switch (clickType) {
            case 0:
                MoreActivity.start(context, homeAdapter.getItem(selectedIndex).name);
                break;
            case 1:
                ArticleDetailActivity.start(context, articleAdapter.getItem(selectedIndex));
                break;
        }
        // Both values are reset after every call, so each tap opens its screen at most once.
        clickType = -1;
        selectedIndex = -1;
    }
}
