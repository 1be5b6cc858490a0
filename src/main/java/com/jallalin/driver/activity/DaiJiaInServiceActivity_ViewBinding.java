/*
 * Wires the sure button of DaiJiaInServiceActivity to onClickButton and removes that listener on
 * unbind. No view fields are assigned.
 */
package com.jallalin.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class DaiJiaInServiceActivity_ViewBinding implements Unbinder {
  private DaiJiaInServiceActivity target;

  private View sureClickView;

  public DaiJiaInServiceActivity_ViewBinding(DaiJiaInServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiJiaInServiceActivity_ViewBinding(final DaiJiaInServiceActivity target, View source) {
    this.target = target;

    View view;
    // R.id.sure must be present in the layout, or the lookup throws. The quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClickButton'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
