/*
 * Connects ChengJiInServiceActivity's annotated fields and click handler to views in its layout.
 * The constructors find each view by id, cast it and assign it to the activity, and a missing or
 * wrong-typed view fails there. Both clickable views forward to isClickButton through a debouncing
 * listener that drops quick repeat clicks. unbind reverses this by clearing the fields and
 * listeners.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jallalin.driver.R;

public class ChengJiInServiceActivity_ViewBinding implements Unbinder {
  private ChengJiInServiceActivity target;

  private View tvJieshuFuwuClick;
  private View daohangToAddressClick;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public ChengJiInServiceActivity_ViewBinding(ChengJiInServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChengJiInServiceActivity_ViewBinding(final ChengJiInServiceActivity target, View source) {
    this.target = target;

    target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
    target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu' and method 'isClickButton'");
    target.tvJieshuFuwu = Utils.castView(view, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu'", TextView.class);
    // Kept only so unbind can detach this view's listener later.
    tvJieshuFuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClickButton(p0);
      }
    });
    // This view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.daohang_to_address, "method 'isClickButton'");
    daohangToAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChengJiInServiceActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startAddress = null;
    target.endAddress = null;
    target.mapView = null;
    target.tvJieshuFuwu = null;

    tvJieshuFuwuClick.setOnClickListener(null);
    tvJieshuFuwuClick = null;
    daohangToAddressClick.setOnClickListener(null);
    daohangToAddressClick = null;
  }
}
