/*
 * Gives each fragment its layout through getLayoutId, binds the inflated view with ButterKnife,
 * then runs initView once the view exists. The tip helpers wrap BaseActivity.showTip, each with
 * its own icon.
 */
package com.prileno.daygo.onbo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates the layout, binds it with ButterKnife and calls initView; shows tips.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    /**
     * Kept from onAttach, where getActivity() already returns the host; neither field is cleared
     * on detach.
     */
    protected Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreateView so that getView() already returns the view and
        // subclasses can look up their views through it.
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void showTip(String text) {
        BaseActivity.showTip(getView(), QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showSuccessTip(View view, String text) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, text);
    }

    protected void showFailTip(View view, String text) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    protected void showErrorTip(View view, String text) {
        BaseActivity.showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }
}
