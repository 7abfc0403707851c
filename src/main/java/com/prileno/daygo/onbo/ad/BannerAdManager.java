package com.prileno.daygo.onbo.ad;

import android.app.Activity;

/**
 * Stand-in for the banner ad loader: ads are not rebuilt, so it loads nothing.
 */
public class BannerAdManager {
    private static final BannerAdManager instance = new BannerAdManager();
    private Activity activity;

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void load(boolean show) {
    }
}
