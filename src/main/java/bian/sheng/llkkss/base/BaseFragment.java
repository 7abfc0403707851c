package bian.sheng.llkkss.base;

/**
 * This package's fragments name their setup init.
 */
public abstract class BaseFragment extends com.prileno.daygo.onbo.base.BaseFragment {

    @Override
    protected void initView() {
        init();
    }

    protected abstract void init();
}
