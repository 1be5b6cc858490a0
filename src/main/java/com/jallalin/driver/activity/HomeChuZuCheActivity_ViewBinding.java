/*
 * Connects HomeChuZuCheActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each bound view by id under the given root and stores it on the activity.
 * It also gives the four clickable views a DebouncingOnClickListener that forwards to
 * onClickButton. unbind() undoes both steps and may be called once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jallalin.driver.R;

public class HomeChuZuCheActivity_ViewBinding implements Unbinder {
  private HomeChuZuCheActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View view7f090312;

  private View view7f090513;

  private View view7f090359;

  private View view7f090241;

  public HomeChuZuCheActivity_ViewBinding(HomeChuZuCheActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeChuZuCheActivity_ViewBinding(final HomeChuZuCheActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lin_tingdan, "field 'linTingdan' and method 'onClickButton'");
    target.linTingdan = Utils.castView(view, R.id.lin_tingdan, "field 'linTingdan'", LinearLayout.class);
    view7f090312 = view;
    // The debouncing listener drops clicks that come in too quickly after one another before
    // forwarding to onClickButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.tvJinriLiushui = Utils.findRequiredViewAsType(source, R.id.tv_jinri_liushui, "field 'tvJinriLiushui'", TextView.class);
    target.tvJinriJiedan = Utils.findRequiredViewAsType(source, R.id.tv_jinri_jiedan, "field 'tvJinriJiedan'", TextView.class);
    target.tvZaixianShichang = Utils.findRequiredViewAsType(source, R.id.tv_zaixian_shichang, "field 'tvZaixianShichang'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClickButton'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // ll_shouche and iv_qr_code have only a click handler and no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_shouche, "method 'onClickButton'");
    view7f090359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClickButton'");
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeChuZuCheActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTingdan = null;
    target.tvJinriLiushui = null;
    target.tvJinriJiedan = null;
    target.tvZaixianShichang = null;
    target.recycleView = null;
    target.mapView = null;
    target.touxiang = null;

    // Listeners are removed so the views stop holding the activity through their anonymous
    // classes.
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090359.setOnClickListener(null);
    view7f090359 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
  }
}
