package bian.sheng.llkkss.ad;

import android.view.ViewGroup;

import bian.sheng.llkkss.base.BaseActivity;

/**
 * Stand-in for the ad-showing activity: ads are not rebuilt, so a video ad counts as closed at
 * once and goes on to adCloseCallBack, and a banner shows nothing.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showVideoAd() {
        adCloseCallBack();
    }

    /** Runs once the video ad that showVideoAd opened is closed. */
    protected void adCloseCallBack() {
    }

    protected void showSecondPage_SmallBanner(ViewGroup bannerView) {
    }
}
