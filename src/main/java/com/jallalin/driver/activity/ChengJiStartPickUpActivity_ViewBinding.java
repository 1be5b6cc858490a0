/*
 * Connects ChengJiStartPickUpActivity's fields and click handler to views in a given root. The
 * constructor fills recycleView and swipeRefreshWidget and routes taps on the sure view to
 * onClickButton, and unbind() clears them again.
 */
package com.jallalin.driver.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalin.driver.R;

public class ChengJiStartPickUpActivity_ViewBinding implements Unbinder {
  private ChengJiStartPickUpActivity target;

  private View sureView;

  public ChengJiStartPickUpActivity_ViewBinding(ChengJiStartPickUpActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChengJiStartPickUpActivity_ViewBinding(final ChengJiStartPickUpActivity target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the view is missing or has another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClickButton'");
    sureView = view;
    // A debounced listener forwards taps to onClickButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChengJiStartPickUpActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefreshWidget = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
