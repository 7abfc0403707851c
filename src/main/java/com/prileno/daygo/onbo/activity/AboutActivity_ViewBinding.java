/*
 * Binds AboutActivity's top bar and version text to views under source, casting each one to its
 * field type. Both lookups are required, so a missing id throws while binding.
 */
package com.prileno.daygo.onbo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("ConstantConditions")
@UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    // The quoted field names appear in the error message when a lookup fails.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
