package bian.sheng.llkkss.base;

import android.app.Activity;

/**
 * This package's activities name their layout getContentViewId and their setup init.
 */
public abstract class BaseActivity extends com.prileno.daygo.onbo.base.BaseActivity {
    protected Activity activity = this;

    @Override
    protected int getLayoutId() {
        return getContentViewId();
    }

    @Override
    protected void initView() {
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();
}
