/*
 * Binds the views of this home-screen layout into HomeMyChuzuCheActivity's fields and sends six
 * clickable views to the activity's onViewClicked handler. The constructor lets the base binding
 * run first, then finds each id under the source view, casts it, stores it on the target and, for
 * clickable views, keeps a reference and attaches a debouncing listener. Two of the clickable
 * views are wired for clicks only and never stored on the target. unbind rejects a second call,
 * clears the target's fields, detaches every listener through the kept references and ends with
 * the base unbind.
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
 * Holds the target only between construction and unbind; a null target means unbind has already
 * run.
 */
public class HomeMyChuzuCheActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
    private HomeMyChuzuCheActivity target;

    /**
     * Kept so unbind can detach listeners; for tvQiehuan and ivQrCode these are the only
     * references, because the target has no fields for them.
     */
    private View ivColView;
    private View touxiangView;
    private View llTingdanView;
    private View llShoucheView;
    private View tvQiehuanView;
    private View ivQrCodeView;

    public HomeMyChuzuCheActivity_ViewBinding(HomeMyChuzuCheActivity target) {
        // The decor view is the search root, so ids are found anywhere in the window, and the
        // layout must be present before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HomeMyChuzuCheActivity_ViewBinding(final HomeMyChuzuCheActivity target, View source) {
        // The base binding runs before the screen-specific views are bound here.
        super(target, source);
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException; the quoted text
        // names the field in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        View view;
        // Found and cast separately so the plain View can be kept for unbind and given a click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_col, "field 'ivCol' and method 'onViewClicked'");
        target.ivCol = Utils.castView(view, R.id.iv_col, "field 'ivCol'", ImageView.class);
        ivColView = view;
        // The debouncing listener drops extra clicks on any debouncing listener until a reset
        // posted to the main thread runs; onViewClicked receives the view and must tell the views
        // apart by its id.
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
        target.tvChushoucheState = Utils.findRequiredViewAsType(source, R.id.tv_chushouche_state, "field 'tvChushoucheState'", TextView.class);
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
        target.tvChushouche = Utils.findRequiredViewAsType(source, R.id.tv_chushouche, "field 'tvChushouche'", TextView.class);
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
        // Only the click is bound: the view is never cast or assigned to the target, so the error
        // text names just the method, and tvQiehuanView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_qiehuan, "method 'onViewClicked'");
        tvQiehuanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
        ivQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeMyChuzuCheActivity target = this.target;
        // target is nulled on the first call, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every target field set in the constructor is cleared so the activity no longer holds the
        // views.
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
        target.tvChushoucheState = null;
        target.llTingdan = null;
        target.linTingdan = null;
        target.tvChushouche = null;
        target.llShouche = null;
        target.snackLayout = null;

        // Listeners are removed through the kept references, which also covers the two views that
        // have no target field.
        ivColView.setOnClickListener(null);
        ivColView = null;
        touxiangView.setOnClickListener(null);
        touxiangView = null;
        llTingdanView.setOnClickListener(null);
        llTingdanView = null;
        llShoucheView.setOnClickListener(null);
        llShoucheView = null;
        tvQiehuanView.setOnClickListener(null);
        tvQiehuanView = null;
        ivQrCodeView.setOnClickListener(null);
        ivQrCodeView = null;

        // The base unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
