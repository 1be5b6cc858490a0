/*
 * Connects the drawer popup's layout to its fields and sends taps on fourteen views to its
 * onClickButton. The constructor searches the source root for each id, casts the view to the
 * field's type and assigns it. It stores each clickable view in a matching ClickView field so
 * unbind can detach that view's listener. Thirteen clickable views get both a field and a
 * listener; iv_tuijian gets only a listener. unbind clears the target first, so a repeated call
 * throws, then nulls the seventeen fields and removes the fourteen listeners.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class MineDrawerPopupView_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; a null value means the bindings are already gone.
   */
  private MineDrawerPopupView target;

  /**
   * Each ClickView field holds the view whose listener unbind must clear. The popup's own fields
   * are nulled separately, so these keep the views reachable until their listeners are removed.
   */
  private View linGerenzhongxinClickView;

  private View qiehuanshenfenClickView;

  private View anquanzhongxinClickView;

  private View wodedingdanClickView;

  private View wodeqianbaoClickView;

  private View xiaoxizhongxinClickView;

  private View xuexiwendaClickView;

  private View lianxikefuClickView;

  private View tuijianyoujiangClickView;

  private View sijizhaomuClickView;

  private View shezhizhongxinClickView;

  private View llMyCarClickView;

  private View llPaihangClickView;

  /**
   * iv_tuijian has no field on the popup, so this reference is the only way unbind can reach its
   * listener.
   */
  private View ivTuijianClickView;

  public MineDrawerPopupView_ViewBinding(MineDrawerPopupView target) {
    // Uses the popup itself as the source root, which is the same pairing that
    // ButterKnife.bind(this) in onCreate supplies.
    this(target, target);
  }

  public MineDrawerPopupView_ViewBinding(final MineDrawerPopupView target, View source) {
    this.target = target;

    // The four header views are bound without listeners. A missing id or a mismatched view type
    // throws IllegalStateException naming the field.
    target.snackLayout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snackLayout'", LinearLayout.class);
    target.imgTouxiang = Utils.findRequiredViewAsType(source, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    // The description names both the field and the method, so a failed lookup says what needed the
    // view.
    View view = Utils.findRequiredView(source, R.id.lin_gerenzhongxin, "field 'linGerenzhongxin' and method 'onClickButton'");
    target.linGerenzhongxin = Utils.castView(view, R.id.lin_gerenzhongxin, "field 'linGerenzhongxin'", LinearLayout.class);
    linGerenzhongxinClickView = view;
    // Each debounced listener forwards the tapped view itself, which lets onClickButton switch on
    // its id. A tap that arrives before the debounce re-enables is dropped, and this holds across
    // all of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiehuanshenfen, "field 'qiehuanshenfen' and method 'onClickButton'");
    // This entry is cast to TextView, unlike the LinearLayout entries around it; castView throws
    // if the layout declares a different type.
    target.qiehuanshenfen = Utils.castView(view, R.id.qiehuanshenfen, "field 'qiehuanshenfen'", TextView.class);
    qiehuanshenfenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anquanzhongxin, "field 'anquanzhongxin' and method 'onClickButton'");
    target.anquanzhongxin = Utils.castView(view, R.id.anquanzhongxin, "field 'anquanzhongxin'", LinearLayout.class);
    anquanzhongxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodedingdan, "field 'wodedingdan' and method 'onClickButton'");
    target.wodedingdan = Utils.castView(view, R.id.wodedingdan, "field 'wodedingdan'", LinearLayout.class);
    wodedingdanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodeqianbao, "field 'wodeqianbao' and method 'onClickButton'");
    target.wodeqianbao = Utils.castView(view, R.id.wodeqianbao, "field 'wodeqianbao'", LinearLayout.class);
    wodeqianbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxizhongxin, "field 'xiaoxizhongxin' and method 'onClickButton'");
    target.xiaoxizhongxin = Utils.castView(view, R.id.xiaoxizhongxin, "field 'xiaoxizhongxin'", LinearLayout.class);
    xiaoxizhongxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuexiwenda, "field 'xuexiwenda' and method 'onClickButton'");
    target.xuexiwenda = Utils.castView(view, R.id.xuexiwenda, "field 'xuexiwenda'", LinearLayout.class);
    xuexiwendaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikefu, "field 'lianxikefu' and method 'onClickButton'");
    target.lianxikefu = Utils.castView(view, R.id.lianxikefu, "field 'lianxikefu'", LinearLayout.class);
    lianxikefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijianyoujiang, "field 'tuijianyoujiang' and method 'onClickButton'");
    target.tuijianyoujiang = Utils.castView(view, R.id.tuijianyoujiang, "field 'tuijianyoujiang'", LinearLayout.class);
    tuijianyoujiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sijizhaomu, "field 'sijizhaomu' and method 'onClickButton'");
    target.sijizhaomu = Utils.castView(view, R.id.sijizhaomu, "field 'sijizhaomu'", LinearLayout.class);
    sijizhaomuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhizhongxin, "field 'shezhizhongxin' and method 'onClickButton'");
    target.shezhizhongxin = Utils.castView(view, R.id.shezhizhongxin, "field 'shezhizhongxin'", LinearLayout.class);
    shezhizhongxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_car, "field 'llMyCar' and method 'onClickButton'");
    target.llMyCar = Utils.castView(view, R.id.ll_my_car, "field 'llMyCar'", LinearLayout.class);
    llMyCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paihang, "field 'llPaihang' and method 'onClickButton'");
    target.llPaihang = Utils.castView(view, R.id.ll_paihang, "field 'llPaihang'", LinearLayout.class);
    llPaihangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // Looked up with a method-only description and no cast, since no field receives this view. The
    // layout must still contain it, or binding fails.
    view = Utils.findRequiredView(source, R.id.iv_tuijian, "method 'onClickButton'");
    ivTuijianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDrawerPopupView target = this.target;
    // A second call to unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that have fields are nulled here; iv_tuijian has none, so it is handled only in
    // the listener section below.
    target.snackLayout = null;
    target.imgTouxiang = null;
    target.textName = null;
    target.textJob = null;
    target.linGerenzhongxin = null;
    target.qiehuanshenfen = null;
    target.anquanzhongxin = null;
    target.wodedingdan = null;
    target.wodeqianbao = null;
    target.xiaoxizhongxin = null;
    target.xuexiwenda = null;
    target.lianxikefu = null;
    target.tuijianyoujiang = null;
    target.sijizhaomu = null;
    target.shezhizhongxin = null;
    target.llMyCar = null;
    target.llPaihang = null;

    // Removing each listener ends the hold that the anonymous listeners, which capture the popup
    // as target, keep on it through the views.
    linGerenzhongxinClickView.setOnClickListener(null);
    linGerenzhongxinClickView = null;
    qiehuanshenfenClickView.setOnClickListener(null);
    qiehuanshenfenClickView = null;
    anquanzhongxinClickView.setOnClickListener(null);
    anquanzhongxinClickView = null;
    wodedingdanClickView.setOnClickListener(null);
    wodedingdanClickView = null;
    wodeqianbaoClickView.setOnClickListener(null);
    wodeqianbaoClickView = null;
    xiaoxizhongxinClickView.setOnClickListener(null);
    xiaoxizhongxinClickView = null;
    xuexiwendaClickView.setOnClickListener(null);
    xuexiwendaClickView = null;
    lianxikefuClickView.setOnClickListener(null);
    lianxikefuClickView = null;
    tuijianyoujiangClickView.setOnClickListener(null);
    tuijianyoujiangClickView = null;
    sijizhaomuClickView.setOnClickListener(null);
    sijizhaomuClickView = null;
    shezhizhongxinClickView.setOnClickListener(null);
    shezhizhongxinClickView = null;
    llMyCarClickView.setOnClickListener(null);
    llMyCarClickView = null;
    llPaihangClickView.setOnClickListener(null);
    llPaihangClickView = null;
    // iv_tuijian's listener is removed through its ClickView field alone, because no popup field
    // refers to it.
    ivTuijianClickView.setOnClickListener(null);
    ivTuijianClickView = null;
  }
}
