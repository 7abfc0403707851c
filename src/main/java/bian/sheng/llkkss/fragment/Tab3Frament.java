/*
 * Tab screen that only sets its top-bar title; the list is bound but never given an adapter, and
 * the ad-close callback does nothing.
 */
package bian.sheng.llkkss.fragment;

import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.ad.AdFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected void init() {
        topbar.setTitle("壁纸");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void fragmentAdClose() {

    }
}
