package com.prileno.daygo.onbo.ad;

import android.view.ViewGroup;

import com.prileno.daygo.onbo.base.BaseFragment;

/**
 * Stand-in for the ad-showing fragment: ads are not rebuilt, so an interstitial counts as closed
 * at once and goes on to lazyLoad, and a banner shows nothing.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        lazyLoad();
    }

    protected void showBannerAd(ViewGroup container) {
    }

    /** Runs once the ad that showAd opened is closed. */
    protected abstract void lazyLoad();
}
