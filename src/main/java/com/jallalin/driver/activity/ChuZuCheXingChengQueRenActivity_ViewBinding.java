/*
 * Connects ChuZuCheXingChengQueRenActivity to its layout: the constructor looks up each required
 * view by id, assigns it to the matching activity field, and sends clicks on tv_shouche and
 * tv_fasongjiage to onViewClicked. unbind undoes this by clearing the fields and listeners, and it
 * can run only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class ChuZuCheXingChengQueRenActivity_ViewBinding implements Unbinder {
  private ChuZuCheXingChengQueRenActivity target;

  private View shoucheClickView;

  private View fasongjiageClickView;

  public ChuZuCheXingChengQueRenActivity_ViewBinding(ChuZuCheXingChengQueRenActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChuZuCheXingChengQueRenActivity_ViewBinding(final ChuZuCheXingChengQueRenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etDabiaoMoney = Utils.findRequiredViewAsType(source, R.id.et_dabiao_money, "field 'etDabiaoMoney'", EditText.class);
    target.etLuqiaoMoney = Utils.findRequiredViewAsType(source, R.id.et_luqiao_money, "field 'etLuqiaoMoney'", EditText.class);
    target.etDenghouMoney = Utils.findRequiredViewAsType(source, R.id.et_denghou_money, "field 'etDenghouMoney'", EditText.class);
    target.etQitaMoney = Utils.findRequiredViewAsType(source, R.id.et_qita_money, "field 'etQitaMoney'", EditText.class);
    target.tvHejiMoney = Utils.findRequiredViewAsType(source, R.id.tv_heji_money, "field 'tvHejiMoney'", TextView.class);
    View view;
    // The same view both fills tvShouche and receives the click handler. It is kept in
    // shoucheClickView so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_shouche, "field 'tvShouche' and method 'onViewClicked'");
    target.tvShouche = Utils.castView(view, R.id.tv_shouche, "field 'tvShouche'", XUIAlphaTextView.class);
    shoucheClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // step has run, which blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fasongjiage, "field 'tvFasongjiage' and method 'onViewClicked'");
    target.tvFasongjiage = Utils.castView(view, R.id.tv_fasongjiage, "field 'tvFasongjiage'", XUIAlphaTextView.class);
    fasongjiageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelfPrice = Utils.findRequiredViewAsType(source, R.id.ll_self_price, "field 'llSelfPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChuZuCheXingChengQueRenActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.etDabiaoMoney = null;
    target.etLuqiaoMoney = null;
    target.etDenghouMoney = null;
    target.etQitaMoney = null;
    target.tvHejiMoney = null;
    target.tvShouche = null;
    target.tvFasongjiage = null;
    target.llSelfPrice = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    shoucheClickView.setOnClickListener(null);
    shoucheClickView = null;
    fasongjiageClickView.setOnClickListener(null);
    fasongjiageClickView = null;
  }
}
