/*
 * ButterKnife binder for HomeFrament: the constructor looks up the four views in source by id and
 * stores them in the fragment's fields, and unbind clears them.
 */
package bian.sheng.llkkss.fragment;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.lyz = Utils.findRequiredViewAsType(source, R.id.lyz, "field 'lyz'", TextView.class);
    target.cTime = Utils.findRequiredViewAsType(source, R.id.c_time, "field 'cTime'", Chronometer.class);
    target.ibRecord = Utils.findRequiredViewAsType(source, R.id.ib_record, "field 'ibRecord'", QMUIAlphaTextView.class);
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.lyz = null;
    target.cTime = null;
    target.ibRecord = null;
  }
}
