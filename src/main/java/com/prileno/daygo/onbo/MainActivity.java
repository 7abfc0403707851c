/*
 * Runs a five-tab home screen made of a pager that cannot be swiped, whose pages are fixed
 * fragment instances, a row of five text tabs each with a background image, and an ad banner.
 * initView wires the tabs, then builds the pager adapter, then sets up the banner. Every tab click
 * takes the same path: resetTabs puts all five tabs back to their normal look, then the handler
 * selects a page, applies the selected icon and colour, shows that tab's background and posts a
 * TabSwitchEvent on the default EventBus. Tab n always selects page n-1, which is the fragment's
 * index in initViewPager, so the handlers and that list must change together.
 */
package com.prileno.daygo.onbo;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.prileno.daygo.onbo.ad.AdActivity;
import com.prileno.daygo.onbo.ad.AdConfig;
import com.prileno.daygo.onbo.ad.BannerAdManager;
import com.prileno.daygo.onbo.base.BaseFragment;
import com.prileno.daygo.onbo.fragment.ArticleFrament;
import com.prileno.daygo.onbo.fragment.InterFragment;
import com.prileno.daygo.onbo.fragment.MoreFrament;
import bian.sheng.llkkss.fragment.SettingFragment;
import com.prileno.daygo.onbo.fragment.TabSwitchEvent;
import com.prileno.daygo.onbo.fragment.ToolsFrament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AdActivity {
    /**
     * MainActivity_ViewBinding fills these fields from the layout, and every lookup is required,
     * so a missing id or a view of the wrong type fails when the binding is built.
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    /**
     * bg1 to bg5 are the per-tab backgrounds, and after any tab selection exactly one of them is
     * visible.
     */
    @BindView(R.id.bg1)
    ImageView bg1;
    @BindView(R.id.bg2)
    ImageView bg2;
    @BindView(R.id.bg3)
    ImageView bg3;
    @BindView(R.id.bg4)
    ImageView bg4;
    @BindView(R.id.bg5)
    ImageView bg5;

    /**
     * Pages in tab order, so a fragment's index is the number the tab handlers pass to
     * setCurrentItem.
     */
    private ArrayList<BaseFragment> fragments;
    private Map<String, Fragment> fragmentMap = new HashMap<String, Fragment>();


	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initView() {
        // Applies the fade-in and fade-out animation pair to this activity's transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // initTabs highlights tab 1 before the adapter exists, and the pager shows page 0 once the
        // adapter is attached, so the two agree.
        initTabs();
        initViewPager();
        setupBanner();
	}

	@Override
	protected boolean isTranslucent() {
		return false;
	}

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The add order fixes page indexes 0 to 4: ArticleFrament for tv1, MoreFrament for tv2,
        // InterFragment for tv3, ToolsFrament for tv4 and SettingFragment for tv5.
        fragments.add(new ArticleFrament());

        fragments.add(new MoreFrament());
        fragments.add(new InterFragment());
        fragments.add(new ToolsFrament());


        fragments.add(new SettingFragment());
        // The adapter keeps this same list, so the list size sets the page count.
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mTabPagerAdapter);
        // With swiping off, the page changes only through the tab handlers, which keeps the
        // highlighted tab and the shown page in step.
        viewPager.setSwipeable(false);
    }



	/**
	 * Attaches the five click handlers, then applies the tab-1 selected state with the same steps
	 * that onTab1Click uses.
	 */
	private void initTabs() {
		tv1.setOnClickListener(this::onTab1Click);
        tv2.setOnClickListener(this::onTab2Click);
        tv3.setOnClickListener(this::onTab3Click);
        tv4.setOnClickListener(this::onTab4Click);
        tv5.setOnClickListener(this::onTab5Click);
		
		resetTabs();
        viewPager.setCurrentItem(0);

        // setCompoundDrawables draws with whatever bounds the drawable already has, so they are
        // set to its minimum width and height first. Without this step the icon keeps empty bounds
        // and does not appear.
        Drawable drawable=getResources().getDrawable(R.mipmap.tab1_sel);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv1.setCompoundDrawables(null,drawable,null,null);

        tv1.setTextColor(Color.parseColor("#00F9E5"));
        // Posts false, as every tab except tab 3 does.
        EventBus.getDefault().post(new TabSwitchEvent(false));
        bg1.setVisibility(View.VISIBLE);


    }

	private void onTab1Click(View view) {
		resetTabs();
		viewPager.setCurrentItem(0);

        Drawable drawable=getResources().getDrawable(R.mipmap.tab1_sel);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv1.setCompoundDrawables(null,drawable,null,null);

        tv1.setTextColor(Color.parseColor("#00F9E5"));
        EventBus.getDefault().post(new TabSwitchEvent(false));
        bg1.setVisibility(View.VISIBLE);

	}

    private void onTab2Click(View view) {
        resetTabs();
        viewPager.setCurrentItem(1);

        Drawable drawable=getResources().getDrawable(R.mipmap.tab2_sel);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv2.setCompoundDrawables(null,drawable,null,null);

        tv2.setTextColor(Color.parseColor("#00F9E5"));
        EventBus.getDefault().post(new TabSwitchEvent(false));
        bg2.setVisibility(View.VISIBLE);
    }

    private void onTab3Click(View view) {
        resetTabs();
        viewPager.setCurrentItem(2);

        Drawable drawable=getResources().getDrawable(R.mipmap.tab3_sel);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv3.setCompoundDrawables(null,drawable,null,null);

        tv3.setTextColor(Color.parseColor("#00F9E5"));
        // Tab 3 is the only tab that posts TabSwitchEvent(true).
        EventBus.getDefault().post(new TabSwitchEvent(true));
        bg3.setVisibility(View.VISIBLE);
    }

    private void onTab4Click(View view) {
        // Tabs 4 and 5 post their event before resetting rather than after, and both post false.
        EventBus.getDefault().post(new TabSwitchEvent(false));
        resetTabs();
        viewPager.setCurrentItem(3);

        Drawable drawable=getResources().getDrawable(R.mipmap.tab4_sel);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv4.setCompoundDrawables(null,drawable,null,null);
        tv4.setTextColor(Color.parseColor("#00F9E5"));
        bg4.setVisibility(View.VISIBLE);
    }


    private void onTab5Click(View view) {
        EventBus.getDefault().post(new TabSwitchEvent(false));
        resetTabs();
        viewPager.setCurrentItem(4);

        Drawable drawable=getResources().getDrawable(R.mipmap.tab5_sel);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv5.setCompoundDrawables(null,drawable,null,null);
        tv5.setTextColor(Color.parseColor("#00F9E5"));
        bg5.setVisibility(View.VISIBLE);

    }

	/**
	 * Returns all five tabs to the unselected look: backgrounds INVISIBLE, which keeps their
	 * layout space, normal icons and white text. Each caller then styles one tab as selected, so
	 * this must run first.
	 */
	private void resetTabs() {
		bg1.setVisibility(View.INVISIBLE);
		bg2.setVisibility(View.INVISIBLE);
		bg3.setVisibility(View.INVISIBLE);
		bg4.setVisibility(View.INVISIBLE);
		bg5.setVisibility(View.INVISIBLE);

        Drawable drawable1=getResources().getDrawable(R.mipmap.tab1_nor);
        drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
        tv1.setCompoundDrawables(null,drawable1,null,null);

        Drawable drawable2=getResources().getDrawable(R.mipmap.tab2_nor);
        drawable2.setBounds(0,0,drawable2.getMinimumWidth(),drawable2.getMinimumHeight());
        tv2.setCompoundDrawables(null,drawable2,null,null);

        Drawable drawable3=getResources().getDrawable(R.mipmap.tab3_nor);
        drawable3.setBounds(0,0,drawable3.getMinimumWidth(),drawable3.getMinimumHeight());
        tv3.setCompoundDrawables(null,drawable3,null,null);

        Drawable drawable4=getResources().getDrawable(R.mipmap.tab4_nor);
        drawable4.setBounds(0,0,drawable4.getMinimumWidth(),drawable4.getMinimumHeight());
        tv4.setCompoundDrawables(null,drawable4,null,null);

        Drawable drawable5=getResources().getDrawable(R.mipmap.tab5_nor);
        drawable5.setBounds(0,0,drawable5.getMinimumWidth(),drawable5.getMinimumHeight());
        tv5.setCompoundDrawables(null,drawable5,null,null);

        tv5.setTextColor(Color.parseColor("#ffffff"));
        tv4.setTextColor(Color.parseColor("#ffffff"));
        tv3.setTextColor(Color.parseColor("#ffffff"));
        tv2.setTextColor(Color.parseColor("#ffffff"));
        tv1.setTextColor(Color.parseColor("#ffffff"));
	}


    /**
     * Does nothing when ads are disabled. When adType is 2, the shared BannerAdManager gets this
     * activity and loads before showBanner fills bannerView. Any other type goes straight to
     * showBanner.
     */
    private void setupBanner() {
        if(AdConfig.adDisabled){
            return;
        }
        if(AdConfig.adType == 2) {
            BannerAdManager manager = BannerAdManager.getInstance();
            manager.setActivity(this);
            manager.load(false);
        }
        showBanner(bannerView);
    }




    /**
     * Serves the prebuilt fragments by position, and getItem returns the same instance on each
     * call instead of creating a new one.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragmentList;

        /**
         * Stores the list by reference without copying it, so later changes to the fragments list
         * also change the pager's pages.
         */
        public TabPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragmentList = fragments;
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
