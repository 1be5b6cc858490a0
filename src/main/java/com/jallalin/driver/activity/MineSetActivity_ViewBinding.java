/*
 * Wires MineSetActivity to its layout and takes the wiring down again. The constructor looks up
 * each of the six rows in the source view, stores it in the matching activity field and installs a
 * click listener that forwards to onViewClicked. Each listened view is also kept in a private
 * field, so unbind can detach its listener after clearing the activity fields. The constructor
 * must run before any click is handled, and unbind may run only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class MineSetActivity_ViewBinding implements Unbinder {
  private MineSetActivity target;

  private View anquanClickView;
  private View zhinanClickView;
  private View falvClickView;
  private View banbenClickView;
  private View aboutUsClickView;
  private View tuichudengluClickView;

  /**
   * This form searches from the window's decor view, so it must run after the content view is set.
   */
  public MineSetActivity_ViewBinding(MineSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineSetActivity_ViewBinding(final MineSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a LinearLayout; the description strings name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_anquan, "field 'llAnquan' and method 'onViewClicked'");
    target.llAnquan = Utils.castView(view, R.id.ll_anquan, "field 'llAnquan'", LinearLayout.class);
    anquanClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onViewClicked'");
    target.llZhinan = Utils.castView(view, R.id.ll_zhinan, "field 'llZhinan'", LinearLayout.class);
    zhinanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falv, "field 'llFalv' and method 'onViewClicked'");
    target.llFalv = Utils.castView(view, R.id.ll_falv, "field 'llFalv'", LinearLayout.class);
    falvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_banben, "field 'llBanben' and method 'onViewClicked'");
    target.llBanben = Utils.castView(view, R.id.ll_banben, "field 'llBanben'", LinearLayout.class);
    banbenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", LinearLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuichudenglu, "field 'tuichudenglu' and method 'onViewClicked'");
    target.tuichudenglu = Utils.castView(view, R.id.tuichudenglu, "field 'tuichudenglu'", LinearLayout.class);
    tuichudengluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSetActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAnquan = null;
    target.llZhinan = null;
    target.llFalv = null;
    target.llBanben = null;
    target.aboutUs = null;
    target.tuichudenglu = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    anquanClickView.setOnClickListener(null);
    anquanClickView = null;
    zhinanClickView.setOnClickListener(null);
    zhinanClickView = null;
    falvClickView.setOnClickListener(null);
    falvClickView = null;
    banbenClickView.setOnClickListener(null);
    banbenClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    tuichudengluClickView.setOnClickListener(null);
    tuichudengluClickView = null;
  }
}
