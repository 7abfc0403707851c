/*
 * Binds AydioActivity's top bar from source as a required view, so a missing topbar id throws. The
 * buttons are not bound here, because the activity looks them up itself.
 */
package com.prileno.daygo.onbo.activity;

import android.view.View;

import androidx.annotation.UiThread;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AydioActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("ConstantConditions")
@UiThread
  public AydioActivity_ViewBinding(AydioActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
