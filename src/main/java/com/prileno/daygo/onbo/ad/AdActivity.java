package com.prileno.daygo.onbo.ad;

import android.view.ViewGroup;

import com.prileno.daygo.onbo.base.BaseActivity;

/**
 * Stand-in for the ad-showing activity: ads are not rebuilt, so a banner shows nothing.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showBanner(ViewGroup bannerView) {
    }

    protected void showBanners(ViewGroup bannerView, ViewGroup bannerView2) {
    }
}
