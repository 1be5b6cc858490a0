/*
 * Does the ButterKnife binding for MyRecycleViewActivity: it looks up recycle_view as a required
 * RecyclerView in the source view, or in the window's decor view when no source is given, and
 * stores it in the field. unbind sets the field back to null.
 */
package com.jallalin.driver.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class MyRecycleViewActivity_ViewBinding implements Unbinder {
  private MyRecycleViewActivity target;

  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecycleViewActivity_ViewBinding(MyRecycleViewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyRecycleViewActivity target = this.target;
    // Because target is set to null just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
