/*
 * Binds 47 views from the activity's layout into the activity's fields and sends clicks on seven
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under a root view and casts it to its field's type, and it fails at once if a view is missing or
 * has the wrong type. The seven clickable views are also kept in this object's own fields, because
 * unbind needs them to remove their listeners after the activity's fields have been cleared.
 * unbind may run only once per binding, and a second call throws.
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

public class KuaiCheFenliuDingDanDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; setting it to null in unbind marks this binding as cleared.
   */
  private KuaiCheFenliuDingDanDetailActivity target;

  /**
   * This and the six View fields after it hold the views that have click listeners, so unbind can
   * still reach them after the activity's own fields are nulled.
   */
  private View jieshuFuwuView;

  private View editView;

  private View daohangView;

  private View confirmView;

  private View wozhidaoleView;

  private View telView;

  private View daohangEndView;

  /**
   * Searches the whole window from the decor view, so the activity's content view must already be
   * set or every required lookup fails.
   */
  public KuaiCheFenliuDingDanDetailActivity_ViewBinding(
      KuaiCheFenliuDingDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; target is final because each anonymous click listener below
   * captures it.
   */
  public KuaiCheFenliuDingDanDetailActivity_ViewBinding(
      final KuaiCheFenliuDingDanDetailActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view between its lookup, its cast, its storage and
    // its listener.
    View view;
    // The description string becomes part of the exception message if the id is absent, naming
    // both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu' and method 'onViewClicked'");
    target.tvJieshuFuwu = Utils.castView(view, R.id.tv_jieshu_fuwu, "field 'tvJieshuFuwu'", XUIAlphaTextView.class);
    jieshuFuwuView = view;
    // Each debouncing listener passes the clicked view itself, so onViewClicked tells the seven
    // sources apart by view id; ButterKnife's debounce drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined lookup-and-cast call and are not kept in this
    // binding.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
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
    daohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the reference is bound here; nothing in this class drives the map view's lifecycle.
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", XUIAlphaTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuerenShangche = Utils.findRequiredViewAsType(source, R.id.ll_queren_shangche, "field 'llQuerenShangche'", LinearLayout.class);
    // A LinearLayout is a click target too; its field type is LinearLayout, not a text view.
    view = Utils.findRequiredView(source, R.id.ll_wozhidaole, "field 'llWozhidaole' and method 'onViewClicked'");
    target.llWozhidaole = Utils.castView(view, R.id.ll_wozhidaole, "field 'llWozhidaole'", LinearLayout.class);
    wozhidaoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYindao = Utils.findRequiredViewAsType(source, R.id.ll_yindao, "field 'llYindao'", LinearLayout.class);
    // The phone icon is an ImageView click target, handled by the same onViewClicked as the text
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_tel, "field 'ivTel' and method 'onViewClicked'");
    target.ivTel = Utils.castView(view, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    telView = view;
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
    // Last clickable view; its listener is wired the same way as the other six.
    view = Utils.findRequiredView(source, R.id.tv_daohang_end, "field 'tvDaohangEnd' and method 'onViewClicked'");
    target.tvDaohangEnd = Utils.castView(view, R.id.tv_daohang_end, "field 'tvDaohangEnd'", XUIAlphaTextView.class);
    daohangEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target before any other work, so a repeated call hits the guard instead of
   * nulling fields twice.
   */
  @Override
  public void unbind() {
    KuaiCheFenliuDingDanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor gave the activity, all 47 of them, so the
    // activity no longer holds the view tree.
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

    // The anonymous listeners capture the activity, so each clickable view's listener is removed
    // before the reference is dropped; otherwise a view that outlives the binding would keep the
    // activity reachable.
    jieshuFuwuView.setOnClickListener(null);
    jieshuFuwuView = null;
    editView.setOnClickListener(null);
    editView = null;
    daohangView.setOnClickListener(null);
    daohangView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    wozhidaoleView.setOnClickListener(null);
    wozhidaoleView = null;
    telView.setOnClickListener(null);
    telView = null;
    daohangEndView.setOnClickListener(null);
    daohangEndView = null;
  }
}
