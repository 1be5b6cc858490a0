/*
 * Connects the rl_confirm view to MyNaviMapActivity.onViewClicked through a debouncing click
 * listener and removes that listener in unbind; no view is stored into the activity.
 */
package com.jallalin.driver.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class MyNaviMapActivity_ViewBinding implements Unbinder {
  private MyNaviMapActivity target;

  private View confirmClickView;

  public MyNaviMapActivity_ViewBinding(MyNaviMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyNaviMapActivity_ViewBinding(final MyNaviMapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'onViewClicked'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyNaviMapActivity target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
