package bian.sheng.llkkss.ad;

import bian.sheng.llkkss.base.BaseFragment;

/**
 * Stand-in for the ad-showing fragment: ads are not rebuilt, so a video ad counts as closed at
 * once and goes on to fragmentAdClose.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        fragmentAdClose();
    }

    /** Runs once the video ad that showVideoAd opened is closed. */
    protected abstract void fragmentAdClose();
}
