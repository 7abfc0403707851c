/*
 * Connects MainActivity's view fields to the inflated layout. The constructor looks up each id
 * under source and casts the view to the field's type, and each lookup is required, so a missing
 * or mistyped view throws at bind time.
 */
package com.prileno.daygo.onbo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  @SuppressWarnings("ConstantConditions")
@UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Must run on the UI thread with source already holding all twelve ids. The quoted field name
    // identifies the failing field in the error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", ImageView.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", ImageView.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", ImageView.class);
    target.bg4 = Utils.findRequiredViewAsType(source, R.id.bg4, "field 'bg4'", ImageView.class);
    target.bg5 = Utils.findRequiredViewAsType(source, R.id.bg5, "field 'bg5'", ImageView.class);
  }

  /**
   * Leaves every field pointing at its view.
   */
  @Override
  public void unbind() {
  }
}
