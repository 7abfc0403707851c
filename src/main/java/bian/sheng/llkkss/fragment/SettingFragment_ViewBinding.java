/*
 * ButterKnife binder for SettingFragment: it binds the top bar field and gives each of the three
 * rows a click listener that forwards to viewClick. Each clickable view is kept in its own field
 * so that unbind can detach its listener; otherwise the anonymous listeners would keep a reference
 * to the fragment through the views.
 */
package bian.sheng.llkkss.fragment;

import android.view.View;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Holds the feedback row until unbind; the policy and privacy rows use the same pattern in the
   * next two fields.
   */
  private View view7f0800cf;

  private View view7f080193;

  private View view7f080122;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view7f0800cf = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // triggers viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view7f080193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view7f080122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Throws on a second call, since the first call sets target to null; listeners are removed
    // before the view references are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    view7f0800cf.setOnClickListener(null);
    view7f0800cf = null;
    view7f080193.setOnClickListener(null);
    view7f080193 = null;
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
  }
}
