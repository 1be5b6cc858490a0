/*
 * Generated ButterKnife binding for the home screen. The constructor looks up each required view
 * in the source view, which defaults to the window's decor view, and stores it in the activity's
 * fields. It attaches debouncing click listeners that all forward to onClickButton. The clickable
 * views are kept in their own fields so that unbind can detach those listeners. unbind sets every
 * bound field back to null and throws if it is called a second time.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class HomeChengJiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the bindings as already cleared.
   */
  private HomeChengJiActivity target;

  /**
   * Each view field holds a clicked view only so that unbind can remove its listener.
   */
  private View view7f09032a;

  private View view7f090325;

  private View view7f09032e;

  private View view7f09053c;

  private View view7f090513;

  private View view7f090241;

  private View view7f090222;

  private View view7f090598;

  @UiThread
  public HomeChengJiActivity_ViewBinding(HomeChengJiActivity target) {
    // Uses the decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeChengJiActivity_ViewBinding(final HomeChengJiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_before, "field 'llBefore' and method 'onClickButton'");
    target.llBefore = Utils.castView(view, R.id.ll_before, "field 'llBefore'", LinearLayout.class);
    view7f09032a = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then passes the
    // clicked view to onClickButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after, "field 'llAfter' and method 'onClickButton'");
    target.llAfter = Utils.castView(view, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'llCalendar' and method 'onClickButton'");
    target.llCalendar = Utils.castView(view, R.id.ll_calendar, "field 'llCalendar'", XUIAlphaLinearLayout.class);
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.tvChushoucheState = Utils.findRequiredViewAsType(source, R.id.tv_chushouche_state, "field 'tvChushoucheState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chushouche, "field 'tvChushouche' and method 'onClickButton'");
    target.tvChushouche = Utils.castView(view, R.id.tv_chushouche, "field 'tvChushouche'", TextView.class);
    view7f09053c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClickButton'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onClickButton'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view7f090241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    // iv_col and tv_qiehuan get only a click listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onClickButton'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method 'onClickButton'");
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChengJiActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets the bound fields back to null so the activity no longer holds the views.
    target.llBefore = null;
    target.tvDate = null;
    target.llAfter = null;
    target.llCalendar = null;
    target.tvChushoucheState = null;
    target.tvChushouche = null;
    target.recycleView = null;
    target.touxiang = null;
    target.swipeRefreshWidget = null;
    target.ivQrCode = null;
    target.mapView = null;

    // Detaches each click listener before dropping the view reference, so the views stop calling
    // back into the activity.
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
  }
}
