/*
 * Binds FeedbackActivity's three view fields as required views, and attaches the submit button's
 * click to onViewClick. All lookups throw when an id is missing, so the layout must contain
 * etContent, topbar, bannerView and btnSubmit.
 */
package com.prileno.daygo.onbo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("ConstantConditions")
@UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    View view;
    // The button is only looked up to attach the listener and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
