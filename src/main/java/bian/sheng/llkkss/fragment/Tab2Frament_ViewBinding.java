/*
 * ButterKnife binder for Tab2Frament: the constructor assigns the top bar, four category buttons,
 * the grid and four indicator images from source by id, and unbind nulls all ten fields.
 */
package bian.sheng.llkkss.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  public Tab2Frament_ViewBinding(Tab2Frament target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view is not the requested type,
    // so the fragment's layout must contain all ten ids.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.an1 = Utils.findRequiredViewAsType(source, R.id.ivanniu1, "field 'an1'", TextView.class);
    target.an2 = Utils.findRequiredViewAsType(source, R.id.ivanniu2, "field 'an2'", TextView.class);
    target.an3 = Utils.findRequiredViewAsType(source, R.id.ivanniu3, "field 'an3'", TextView.class);
    target.an4 = Utils.findRequiredViewAsType(source, R.id.ivanniu4, "field 'an4'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.rev1, "field 'list'", RecyclerView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // iv4 is looked up before iv3; this only changes lookup order, and each field still receives
    // the view with its own id.
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // Throws if unbind runs twice, since the first call clears target; after unbinding, the
    // fragment's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.an1 = null;
    target.an2 = null;
    target.an3 = null;
    target.an4 = null;
    target.list = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv4 = null;
    target.iv3 = null;
  }
}
