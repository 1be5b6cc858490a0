/*
 * Wires the withdrawal screen's layout views into the activity's fields and sends taps on two of
 * them to the activity's onViewClicked. The constructor looks up each view by id in the source
 * root, casts it to the field's type and assigns it. It keeps the two clickable views so unbind
 * can detach their listeners. unbind may run only once: it clears the target first, then nulls
 * every field it set, then removes both listeners.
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
import com.xuexiang.xui.widget.alpha.XUIAlphaRelativeLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class MineApplyWithdrawalActivity_ViewBinding implements Unbinder {
  private MineApplyWithdrawalActivity target;

  /**
   * Held only so unbind can remove the listener set on this view after the activity's own field
   * has been nulled.
   */
  private View tvAllTixianClickView;

  private View tvTijiaoClickView;

  public MineApplyWithdrawalActivity_ViewBinding(MineApplyWithdrawalActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MineApplyWithdrawalActivity_ViewBinding(final MineApplyWithdrawalActivity target,
      View source) {
    this.target = target;

    target.tvYueDesc = Utils.findRequiredViewAsType(source, R.id.tv_yue_desc, "field 'tvYueDesc'", TextView.class);
    target.etTixianMoney = Utils.findRequiredViewAsType(source, R.id.et_tixian_money, "field 'etTixianMoney'", EditText.class);
    // findRequiredView throws IllegalStateException quoting this description if the id is absent,
    // so a layout missing the view fails at bind time rather than leaving a null field.
    View view = Utils.findRequiredView(source, R.id.tv_all_tixian, "field 'tvAllTixian' and method 'onViewClicked'");
    target.tvAllTixian = Utils.castView(view, R.id.tv_all_tixian, "field 'tvAllTixian'", TextView.class);
    tvAllTixianClickView = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself on the
    // main thread. Both clickable views share onViewClicked, which tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTixianType = Utils.findRequiredViewAsType(source, R.id.rl_tixian_type, "field 'rlTixianType'", XUIAlphaRelativeLayout.class);
    target.etKahao = Utils.findRequiredViewAsType(source, R.id.et_kahao, "field 'etKahao'", EditText.class);
    target.etKaihuhang = Utils.findRequiredViewAsType(source, R.id.et_kaihuhang, "field 'etKaihuhang'", EditText.class);
    target.etHuzhuName = Utils.findRequiredViewAsType(source, R.id.et_huzhu_name, "field 'etHuzhuName'", EditText.class);
    target.llYinhangkaTixian = Utils.findRequiredViewAsType(source, R.id.ll_yinhangka_tixian, "field 'llYinhangkaTixian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", XUIAlphaTextView.class);
    tvTijiaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    MineApplyWithdrawalActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here rather than fail later
    // on a null listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYueDesc = null;
    target.etTixianMoney = null;
    target.tvAllTixian = null;
    target.rlTixianType = null;
    target.etKahao = null;
    target.etKaihuhang = null;
    target.etHuzhuName = null;
    target.llYinhangkaTixian = null;
    target.tvTijiao = null;
    target.tvTip = null;
    target.tvType = null;

    // Removing the listeners stops the anonymous listeners, which capture the activity, from
    // keeping it reachable through the views.
    tvAllTixianClickView.setOnClickListener(null);
    tvAllTixianClickView = null;
    tvTijiaoClickView.setOnClickListener(null);
    tvTijiaoClickView = null;
  }
}
