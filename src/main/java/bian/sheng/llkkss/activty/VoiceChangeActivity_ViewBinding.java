/*
 * Links VoiceChangeActivity's @BindView fields to views found by id in a source view and routes
 * clicks on start, save and share to target.onClick. The three clicked views are kept in fields so
 * that unbind can detach their listeners. unbind also nulls every bound field and the target, so a
 * second unbind throws.
 */
package bian.sheng.llkkss.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VoiceChangeActivity_ViewBinding implements Unbinder {
  private VoiceChangeActivity target;

  private View view7f080202;

  private View view7f0801cd;

  private View view7f0801e9;

  /**
   * Uses the window's decor view as the search root, so every bound id must be in the activity's
   * content view.
   */
  public VoiceChangeActivity_ViewBinding(VoiceChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails if the id is missing or has the wrong type; its string names the
   * field for that failure. The click listeners are DebouncingOnClickListener instances, which
   * drop a rapid repeat click before calling onClick.
   */
  public VoiceChangeActivity_ViewBinding(final VoiceChangeActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.ivbg = Utils.findRequiredViewAsType(source, R.id.ivbg, "field 'ivbg'", ImageView.class);
    target.yx = Utils.findRequiredViewAsType(source, R.id.yx, "field 'yx'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", TextView.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // view is reused for each clickable: it is found once, cast into the field, stored for unbind,
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", QMUIAlphaImageButton.class);
    view7f0801cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", QMUIAlphaImageButton.class);
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceChangeActivity target = this.target;
    // target doubles as the bound flag; it is cleared before the fields, so a repeated unbind
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivbg = null;
    target.yx = null;
    target.lin1 = null;
    target.bg = null;
    target.lin2 = null;
    target.rv = null;
    target.start = null;
    target.bannerView = null;
    target.save = null;
    target.share = null;

    view7f080202.setOnClickListener(null);
    view7f080202 = null;
    view7f0801cd.setOnClickListener(null);
    view7f0801cd = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
  }
}
