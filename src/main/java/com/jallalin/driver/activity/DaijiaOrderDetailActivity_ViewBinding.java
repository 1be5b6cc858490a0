/*
 * Connects DaijiaOrderDetailActivity to its layout. The constructor finds each view by id under a
 * root view, casts it to the field's type and assigns it to the activity. Seven of these views
 * also get a debouncing click listener that calls target.onViewClicked with the clicked view.
 * unbind reverses all of this: it nulls every field, removes the listeners and may run only once
 * per binding.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.appbar.AppBarLayout;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class DaijiaOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a second call.
   */
  private DaijiaOrderDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View boundJieshuFuwuView;
  private View boundEditView;
  private View boundDaohangView;
  private View boundConfirmView;
  private View boundWozhidaoleView;
  private View boundTelView;
  private View boundDaohangEndView;

  public DaijiaOrderDetailActivity_ViewBinding(DaijiaOrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DaijiaOrderDetailActivity_ViewBinding(final DaijiaOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the text names the field and
    // method so the error shows which binding failed. castView then throws if the view is not an
    // XUIAlphaTextView.
    view = Utils.findRequiredView(source, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu' and method 'onViewClicked'");
    target.tvJieshuFuwu = Utils.castView(view, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu'", XUIAlphaTextView.class);
    boundJieshuFuwuView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept for unbind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    // Like every clickable view here, tv_edit shares target.onViewClicked, which receives the view
    // so it can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    boundEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlChengkeInfo = Utils.findRequiredViewAsType(source, R.id.rl_chengke_info, "field 'rlChengkeInfo'", RelativeLayout.class);
    target.tvQidian = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daohang, "field 'tvDaohang' and method 'onViewClicked'");
    target.tvDaohang = Utils.castView(view, R.id.tv_daohang, "field 'tvDaohang'", XUIAlphaTextView.class);
    boundDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the reference is set; no map lifecycle method is called from this class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvJuliDesc = Utils.findRequiredViewAsType(source, R.id.tv_juli_desc, "field 'tvJuliDesc'", TextView.class);
    target.llBeizhuLicheng = Utils.findRequiredViewAsType(source, R.id.ll_beizhu_licheng, "field 'llBeizhuLicheng'", LinearLayout.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.tvLicheng = Utils.findRequiredViewAsType(source, R.id.tv_licheng, "field 'tvLicheng'", TextView.class);
    target.tvQibuMoney = Utils.findRequiredViewAsType(source, R.id.tv_qibu_money, "field 'tvQibuMoney'", TextView.class);
    target.tvLichengMoney = Utils.findRequiredViewAsType(source, R.id.tv_licheng_money, "field 'tvLichengMoney'", TextView.class);
    target.tvShichangMoney = Utils.findRequiredViewAsType(source, R.id.tv_shichang_money, "field 'tvShichangMoney'", TextView.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
    target.llFuwuzhongKuaiche = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong_kuaiche, "field 'llFuwuzhongKuaiche'", LinearLayout.class);
    target.tvShichangFenliu = Utils.findRequiredViewAsType(source, R.id.tv_shichang_fenliu, "field 'tvShichangFenliu'", TextView.class);
    target.tvLichengFenliu = Utils.findRequiredViewAsType(source, R.id.tv_licheng_fenliu, "field 'tvLichengFenliu'", TextView.class);
    target.tvYikouMoney = Utils.findRequiredViewAsType(source, R.id.tv_yikou_money, "field 'tvYikouMoney'", TextView.class);
    target.llFuwuzhongFenliuche = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong_fenliuche, "field 'llFuwuzhongFenliuche'", LinearLayout.class);
    target.llFuwuzhong = Utils.findRequiredViewAsType(source, R.id.ll_fuwuzhong, "field 'llFuwuzhong'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Same pattern for tv_confirm: found, cast, kept in boundConfirmView and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", XUIAlphaTextView.class);
    boundConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuerenShangche = Utils.findRequiredViewAsType(source, R.id.ll_queren_shangche, "field 'llQuerenShangche'", LinearLayout.class);
    // A LinearLayout is made clickable the same way as the text views.
    view = Utils.findRequiredView(source, R.id.ll_wozhidaole, "field 'llWozhidaole' and method 'onViewClicked'");
    target.llWozhidaole = Utils.castView(view, R.id.ll_wozhidaole, "field 'llWozhidaole'", LinearLayout.class);
    boundWozhidaoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYindao = Utils.findRequiredViewAsType(source, R.id.ll_yindao, "field 'llYindao'", LinearLayout.class);
    // The phone icon uses the same shared handler; only the view passed in distinguishes it.
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    boundTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
    target.tvLuqiaoMoney = Utils.findRequiredViewAsType(source, R.id.tv_luqiao_money, "field 'tvLuqiaoMoney'", TextView.class);
    target.rlLuqiaoMoney = Utils.findRequiredViewAsType(source, R.id.rl_luqiao_money, "field 'rlLuqiaoMoney'", RelativeLayout.class);
    target.tvTingcheMoney = Utils.findRequiredViewAsType(source, R.id.tv_tingche_money, "field 'tvTingcheMoney'", TextView.class);
    target.rlTingcheMoney = Utils.findRequiredViewAsType(source, R.id.rl_tingche_money, "field 'rlTingcheMoney'", RelativeLayout.class);
    target.tvOtherMoney = Utils.findRequiredViewAsType(source, R.id.tv_other_money, "field 'tvOtherMoney'", TextView.class);
    target.rlOtherMoney = Utils.findRequiredViewAsType(source, R.id.rl_other_money, "field 'rlOtherMoney'", RelativeLayout.class);
    // The last clickable view; unbind removes its listener last.
    view = Utils.findRequiredView(source, R.id.tv_daohang_end, "field 'tvDaohangEnd' and method 'onViewClicked'");
    target.tvDaohangEnd = Utils.castView(view, R.id.tv_daohang_end, "field 'tvDaohangEnd'", XUIAlphaTextView.class);
    boundDaohangEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaijiaOrderDetailActivity target = this.target;
    // A second unbind, or an unbind on a cleared binding, fails here instead of dereferencing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding no longer refers to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.tvJieshuFuwu = null;
    target.ivBack = null;
    target.tvHead = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.rlChengkeInfo = null;
    target.tvQidian = null;
    target.tvZhongdian = null;
    target.tvDaohang = null;
    target.mapView = null;
    target.tvBeizhu = null;
    target.tvJuliDesc = null;
    target.llBeizhuLicheng = null;
    target.tvShichang = null;
    target.tvLicheng = null;
    target.tvQibuMoney = null;
    target.tvLichengMoney = null;
    target.tvShichangMoney = null;
    target.tvHejiMoney = null;
    target.llFuwuzhongKuaiche = null;
    target.tvShichangFenliu = null;
    target.tvLichengFenliu = null;
    target.tvYikouMoney = null;
    target.llFuwuzhongFenliuche = null;
    target.llFuwuzhong = null;
    target.tvTip = null;
    target.tvConfirm = null;
    target.llQuerenShangche = null;
    target.llWozhidaole = null;
    target.llYindao = null;
    target.ivTel = null;
    target.llLuyin = null;
    target.tvLuqiaoMoney = null;
    target.rlLuqiaoMoney = null;
    target.tvTingcheMoney = null;
    target.rlTingcheMoney = null;
    target.tvOtherMoney = null;
    target.rlOtherMoney = null;
    target.tvDaohangEnd = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; the stored view references are then released too.
    boundJieshuFuwuView.setOnClickListener(null);
    boundJieshuFuwuView = null;
    boundEditView.setOnClickListener(null);
    boundEditView = null;
    boundDaohangView.setOnClickListener(null);
    boundDaohangView = null;
    boundConfirmView.setOnClickListener(null);
    boundConfirmView = null;
    boundWozhidaoleView.setOnClickListener(null);
    boundWozhidaoleView = null;
    boundTelView.setOnClickListener(null);
    boundTelView = null;
    boundDaohangEndView.setOnClickListener(null);
    boundDaohangEndView = null;
  }
}
