/*
 * Binds the views of this home-screen layout into HomeKuaiCheActivity's fields and routes seven
 * clickable views to the activity's single onViewClicked handler. The constructor lets the base
 * binding run first. It then looks up each id under the source view, casts it and stores it on the
 * target. For clickable views it also keeps its own reference and attaches a debouncing listener.
 * unbind reverses this: it rejects a second call, clears every field it set on the target,
 * detaches each listener through the kept references and finally calls the base unbind, so each
 * binding object can be unbound only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalin.driver.R;
import com.jallalin.driver.base.MyRecycleViewActivity_ViewBinding;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * already spent.
 */
public class HomeKuaiCheActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private HomeKuaiCheActivity target;

  /**
   * References to the clickable views, kept apart from the target's fields so unbind can still
   * detach their listeners after those fields have been nulled.
   */
  private View ivColView;
  private View touxiangView;
  private View llMoshiView;
  private View llTingdanView;
  private View llShoucheView;
  private View tvQiehuanView;
  private View ivQrCodeView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the layout must already be in the window or the required lookups throw.
   */
  public HomeKuaiCheActivity_ViewBinding(HomeKuaiCheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeKuaiCheActivity_ViewBinding(final HomeKuaiCheActivity target, View source) {
    // The base binding runs before this class adds its screen-specific views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    View view;
    // Clickable views are found and cast in two steps so the plain View can be kept for unbind and
    // given a listener; the description also names the handler method for the error text.
    view = Utils.findRequiredView(source, R.id.iv_col, "field 'ivCol' and method 'onViewClicked'");
    target.ivCol = Utils.castView(view, R.id.iv_col, "field 'ivCol'", ImageView.class);
    ivColView = view;
    // DebouncingOnClickListener drops clicks on any debouncing listener until a reset posted to
    // the main thread runs, so a quick double tap reaches onViewClicked once; every listener
    // passes the clicked view, so the handler must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onViewClicked'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvJinriLiushui = Utils.findRequiredViewAsType(source, R.id.tv_jinri_liushui, "field 'tvJinriLiushui'", TextView.class);
    target.tvJinriJiedan = Utils.findRequiredViewAsType(source, R.id.tv_jinri_jiedan, "field 'tvJinriJiedan'", TextView.class);
    target.tvZaixianShichang = Utils.findRequiredViewAsType(source, R.id.tv_zaixian_shichang, "field 'tvZaixianShichang'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.ll_moshi, "field 'llMoshi' and method 'onViewClicked'");
    target.llMoshi = Utils.castView(view, R.id.ll_moshi, "field 'llMoshi'", XUILinearLayout.class);
    llMoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tingdan, "field 'llTingdan' and method 'onViewClicked'");
    target.llTingdan = Utils.castView(view, R.id.ll_tingdan, "field 'llTingdan'", XUIAlphaLinearLayout.class);
    llTingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTingdan = Utils.findRequiredViewAsType(source, R.id.lin_tingdan, "field 'linTingdan'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shouche, "field 'llShouche' and method 'onViewClicked'");
    target.llShouche = Utils.castView(view, R.id.ll_shouche, "field 'llShouche'", XUILinearLayout.class);
    llShoucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snackLayout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snackLayout'", LinearLayout.class);
    target.tvTingdanStatus = Utils.findRequiredViewAsType(source, R.id.tv_tingdan_status, "field 'tvTingdanStatus'", TextView.class);
    target.tvShouchuche = Utils.findRequiredViewAsType(source, R.id.tv_shouchuche, "field 'tvShouchuche'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qiehuan, "field 'tvQiehuan' and method 'onViewClicked'");
    target.tvQiehuan = Utils.castView(view, R.id.tv_qiehuan, "field 'tvQiehuan'", TextView.class);
    tvQiehuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView1 = Utils.findRequiredViewAsType(source, R.id.map_view1, "field 'mapView1'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    HomeKuaiCheActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind; they are cleared
    // in the same order they were bound.
    target.ivBack = null;
    target.tvHead = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.touxiang = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.tvJinriLiushui = null;
    target.tvJinriJiedan = null;
    target.tvZaixianShichang = null;
    target.recycleView = null;
    target.swipeRefreshWidget = null;
    target.mapView = null;
    target.llMoshi = null;
    target.llTingdan = null;
    target.linTingdan = null;
    target.llShouche = null;
    target.snackLayout = null;
    target.tvTingdanStatus = null;
    target.tvShouchuche = null;
    target.tvQiehuan = null;
    target.ivQrCode = null;
    target.mapView1 = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null; this also drops each anonymous listener's reference to the activity.
    ivColView.setOnClickListener(null);
    ivColView = null;
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    llMoshiView.setOnClickListener(null);
    llMoshiView = null;
    llTingdanView.setOnClickListener(null);
    llTingdanView = null;
    llShoucheView.setOnClickListener(null);
    llShoucheView = null;
    tvQiehuanView.setOnClickListener(null);
    tvQiehuanView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;

    // The base unbind runs last, mirroring the constructor, where the base ran first.
    super.unbind();
  }
}
