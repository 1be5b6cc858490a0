/*
 * Wires a PicPopup to its layout. The constructor finds each of the three rows by id, stores it in
 * the popup's field and attaches a debouncing listener that passes the tapped view to
 * onViewClicked; unbind later reverses all of it. The one-argument constructor uses the popup
 * itself as the view tree to search, which is what ButterKnife.bind(this) in PicPopup relies on.
 */
package com.jallalin.driver.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class PicPopup_ViewBinding implements Unbinder {
  private PicPopup target;

  /**
   * The views are kept here as well as in the popup's fields, so unbind can still detach their
   * listeners after nulling those fields.
   */
  private View llXiangceView;
  private View llPaizhaoView;
  private View llQuxiaoView;

  public PicPopup_ViewBinding(PicPopup target) {
    this(target, target);
  }

  public PicPopup_ViewBinding(final PicPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    // castView throws if the view is not a LinearLayout, so a layout mismatch fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.ll_xiangce, "field 'llXiangce' and method 'onViewClicked'");
    target.llXiangce = Utils.castView(view, R.id.ll_xiangce, "field 'llXiangce'", LinearLayout.class);
    llXiangceView = view;
    // DebouncingOnClickListener drops a click that follows too quickly on one already handled, so
    // a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paizhao, "field 'llPaizhao' and method 'onViewClicked'");
    target.llPaizhao = Utils.castView(view, R.id.ll_paizhao, "field 'llPaizhao'", LinearLayout.class);
    llPaizhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quxiao, "field 'llQuxiao' and method 'onViewClicked'");
    target.llQuxiao = Utils.castView(view, R.id.ll_quxiao, "field 'llQuxiao'", LinearLayout.class);
    llQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicPopup target = this.target;
    // A second unbind throws instead of passing silently; nulling target right after the check is
    // what makes the check hold next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXiangce = null;
    target.llPaizhao = null;
    target.llQuxiao = null;

    llXiangceView.setOnClickListener(null);
    llXiangceView = null;
    llPaizhaoView.setOnClickListener(null);
    llPaizhaoView = null;
    llQuxiaoView.setOnClickListener(null);
    llQuxiaoView = null;
  }
}
