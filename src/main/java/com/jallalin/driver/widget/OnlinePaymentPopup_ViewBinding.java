/*
 * Binds OnlinePaymentPopup's two row views and routes their clicks to its onViewClicked, in the
 * way ButterKnife's generated bindings work. The two-argument constructor looks up each required
 * view in the source, casts it into the target's field, and keeps it so that unbind can clear it.
 * unbind releases the target, its fields and both click listeners.
 */
package com.jallalin.driver.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class OnlinePaymentPopup_ViewBinding implements Unbinder {
  private OnlinePaymentPopup target;

  private View llInlineView;

  private View llOfflineView;

  public OnlinePaymentPopup_ViewBinding(OnlinePaymentPopup target) {
    // With the popup itself as source, views are looked up inside its own hierarchy.
    this(target, target);
  }

  public OnlinePaymentPopup_ViewBinding(final OnlinePaymentPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_inline, "field 'llInline' and method 'onViewClicked'");
    target.llInline = Utils.castView(view, R.id.ll_inline, "field 'llInline'", LinearLayout.class);
    llInlineView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid double taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offline, "field 'llOffline' and method 'onViewClicked'");
    target.llOffline = Utils.castView(view, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    llOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlinePaymentPopup target = this.target;
    // A binding can be cleared only once; a second unbind throws because the target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInline = null;
    target.llOffline = null;

    // Click listeners are removed so the views no longer hold a reference back to the popup.
    llInlineView.setOnClickListener(null);
    llInlineView = null;
    llOfflineView.setOnClickListener(null);
    llOfflineView = null;
  }
}
