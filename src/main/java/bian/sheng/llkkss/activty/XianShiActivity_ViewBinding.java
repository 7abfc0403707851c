/*
 * Fills XianShiActivity's view fields from the given root view when bound, and sets them back to
 * null on unbind, so the activity holds no views after that.
 */
package bian.sheng.llkkss.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the five views of XianShiActivity; ButterKnife.bind finds this class by its name. A
 * missing view or one of the wrong type makes the constructor fail.
 */
public class XianShiActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private XianShiActivity target;

  public XianShiActivity_ViewBinding(XianShiActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the view is missing or
    // of another type.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bofang = Utils.findRequiredViewAsType(source, R.id.imbofang, "field 'bofang'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    XianShiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws IllegalStateException.
    this.target = null;

    target.topBarLayout = null;
    target.img = null;
    target.title = null;
    target.bofang = null;
    target.bannerView = null;
  }
}
