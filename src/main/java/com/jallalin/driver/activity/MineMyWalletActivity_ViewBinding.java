/*
 * Binds MineMyWalletActivity's fields and click handler to views in its layout, and releases them
 * on unbind. The superclass binds the inherited list views first. This class then looks up
 * tv_money, tixian and gold_tv, each of which must exist, and sends debounced taps on tixian to
 * onViewClicked.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.robinhood.ticker.TickerView;
import com.jallalin.driver.R;
import com.jallalin.driver.base.MyRecycleViewActivity_ViewBinding;

public class MineMyWalletActivity_ViewBinding extends MyRecycleViewActivity_ViewBinding {
  private MineMyWalletActivity target;

  /**
   * The tixian view is kept here so unbind can remove its click listener after the activity's
   * field has been nulled.
   */
  private View tixianClick;

  public MineMyWalletActivity_ViewBinding(MineMyWalletActivity target) {
    // The window's decor view is the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyWalletActivity_ViewBinding(final MineMyWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goldTv = Utils.findRequiredViewAsType(source, R.id.gold_tv, "field 'goldTv'", TickerView.class);
  }

  @Override
  public void unbind() {
    MineMyWalletActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tixian = null;
    target.goldTv = null;

    tixianClick.setOnClickListener(null);
    tixianClick = null;

    // The parent's bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
