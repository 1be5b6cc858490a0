/*
 * Finds MineSafeCenterActivity's three required row views and stores them in its fields. Each row
 * gets a debounced click listener that passes the tapped view to onViewClicked. unbind reverses
 * this by clearing the fields and listeners, and any later unbind throws.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class MineSafeCenterActivity_ViewBinding implements Unbinder {
  private MineSafeCenterActivity target;

  /**
   * The *Click fields keep the row views so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View baojingClick;
  private View jijiuClick;
  private View shiguClick;

  public MineSafeCenterActivity_ViewBinding(MineSafeCenterActivity target) {
    // The window's decor view is the root that the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public MineSafeCenterActivity_ViewBinding(final MineSafeCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.ll_baojing, "field 'llBaojing' and method 'onViewClicked'");
    target.llBaojing = Utils.castView(view, R.id.ll_baojing, "field 'llBaojing'", LinearLayout.class);
    baojingClick = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jijiu, "field 'llJijiu' and method 'onViewClicked'");
    target.llJijiu = Utils.castView(view, R.id.ll_jijiu, "field 'llJijiu'", LinearLayout.class);
    jijiuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shigu, "field 'llShigu' and method 'onViewClicked'");
    target.llShigu = Utils.castView(view, R.id.ll_shigu, "field 'llShigu'", LinearLayout.class);
    shiguClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSafeCenterActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBaojing = null;
    target.llJijiu = null;
    target.llShigu = null;

    // Removing the listeners stops the rows from holding the anonymous classes, which capture the
    // activity.
    baojingClick.setOnClickListener(null);
    baojingClick = null;
    jijiuClick.setOnClickListener(null);
    jijiuClick = null;
    shiguClick.setOnClickListener(null);
    shiguClick = null;
  }
}
