/*
 * Voice-pack grid screen with four category buttons above a three-column list. Each button
 * recolours all four buttons, swaps the adapter data for its category from DataModel and shows
 * only its own indicator image. Tapping an item stores it in clickModel and starts a video ad.
 * fragmentAdClose then opens XianShiActivity for the stored item and clears it, so the item tap
 * must come before the ad-close callback.
 */
package bian.sheng.llkkss.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.activty.XianShiActivity;
import bian.sheng.llkkss.ad.AdFragment;
import bian.sheng.llkkss.adapter.HomeAdapter;
import bian.sheng.llkkss.decoration.GridSpaceItemDecoration;
import bian.sheng.llkkss.entity.DataModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ivanniu1)
    TextView an1;
    @BindView(R.id.ivanniu2)
    TextView an2;
    @BindView(R.id.ivanniu3)
    TextView an3;
    @BindView(R.id.ivanniu4)
    TextView an4;
    @BindView(R.id.rev1)
    RecyclerView list;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv3)
    ImageView iv3;

    private HomeAdapter mHomeAdapter;

    @Override
    protected void init() {
        topbar.setTitle("语音包");
        mHomeAdapter = new HomeAdapter(DataModel.getRemendata());
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Three columns to match the layout manager; the two spacing values are 10dp and 17dp
        // converted to pixels using the screen density.
        list.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getActivity(), 10), QMUIDisplayHelper.dp2px(getActivity(), 17)));
        list.setAdapter(mHomeAdapter);
        // The item is remembered here rather than opened, so the display screen opens only after
        // the ad flow reaches fragmentAdClose.
        mHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickModel = (DataModel) adapter.getItem(position);
                clickId = -1;
                showVideoAd();
            }
        });
        an1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Full-alpha black marks the selected button, and alpha 0x4d (77 of 255, about
                // 30%) dims the other three; each handler repeats this with a different selected
                // index.
                an1.setTextColor(Color.parseColor("#ff000000"));
                an2.setTextColor(Color.parseColor("#4d000000"));
                an3.setTextColor(Color.parseColor("#4d000000"));
                an4.setTextColor(Color.parseColor("#4d000000"));
                // setNewInstance replaces the adapter's list with a freshly fetched one instead of
                // editing the current list in place.
                mHomeAdapter.setNewInstance(DataModel.getRemendata());
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
            }
        });
        an2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                an1.setTextColor(Color.parseColor("#4d000000"));
                an2.setTextColor(Color.parseColor("#ff000000"));
                an3.setTextColor(Color.parseColor("#4d000000"));
                an4.setTextColor(Color.parseColor("#4d000000"));
                mHomeAdapter.setNewInstance(DataModel.getYouxidata());
                iv2.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.GONE);
            }
        });
        an3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                an1.setTextColor(Color.parseColor("#4d000000"));
                an2.setTextColor(Color.parseColor("#4d000000"));
                an3.setTextColor(Color.parseColor("#ff000000"));
                an4.setTextColor(Color.parseColor("#4d000000"));
                mHomeAdapter.setNewInstance(DataModel.getDongmandata());
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.VISIBLE);
                iv4.setVisibility(View.GONE);
            }
        });
        an4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                an1.setTextColor(Color.parseColor("#4d000000"));
                an2.setTextColor(Color.parseColor("#4d000000"));
                an3.setTextColor(Color.parseColor("#4d000000"));
                an4.setTextColor(Color.parseColor("#ff000000"));
                mHomeAdapter.setNewInstance(DataModel.getRichangdata());
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                iv4.setVisibility(View.VISIBLE);
            }
        });
    }

    private DataModel clickModel;
    private int clickId = -1;

    @Override
    protected void fragmentAdClose() {
        // Posting to the top bar runs the activity start from the main thread's queue after the
        // current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A null model, as after an ad that followed no item tap, opens nothing.
                if (clickModel != null) {
                    //打开所选条目的展示页
                    Intent intent = new Intent(getActivity(), XianShiActivity.class);
                    intent.putExtra("model", clickModel);
                    startActivity(intent);
                }
                // Cleared after every close so that a later ad closing does not reopen the
                // previous item.
                clickModel = null;
                clickId = -1;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
