package com.prileno.daygo.onbo.ad;

/**
 * Ad settings. Stand-in: ads are not rebuilt, but they stay on so that the code around them runs.
 */
public class AdConfig {
    public static boolean adDisabled = false;
    // 2: banners go through BannerAdManager
    public static int adType = 2;
}
