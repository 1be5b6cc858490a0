/*
 * Connects BangdanActivity's annotated fields to views found in a layout tree, and routes taps on
 * the back view and the two period tabs to its onViewClicked. The constructor does every lookup at
 * once, and each lookup throws if its id is absent or has the wrong view type, so a layout change
 * surfaces as soon as the screen opens. The three clickable views are kept in fields only so that
 * unbind can detach their listeners. A binding is meant to be unbound once: unbind clears target,
 * and a second call throws.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class BangdanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses its null value to detect a repeated call.
   */
  private BangdanActivity target;

  /**
   * Held so unbind can remove the click listeners set here.
   */
  private View fanhuiView;
  private View jiduView;
  private View nianduView;

  /**
   * Searches the activity's decor view, so views anywhere in the window, including the toolbar,
   * can be found.
   */
  public BangdanActivity_ViewBinding(BangdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BangdanActivity_ViewBinding(final BangdanActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view is missing or is not
    // an ImageView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivCol = Utils.findRequiredViewAsType(source, R.id.iv_col, "field 'ivCol'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Clickable views take a longer path: find the view, cast it to the field type, store it for
    // unbind, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    fanhuiView = view;
    // ButterKnife's debouncing listener skips a click that arrives before the previous one's reset
    // has run, so a quick double tap does not issue two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tabs repeat the same steps; all three listeners call the same onViewClicked, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_jidu, "field 'tvJidu' and method 'onViewClicked'");
    target.tvJidu = Utils.castView(view, R.id.tv_jidu, "field 'tvJidu'", XUIAlphaTextView.class);
    jiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_niandu, "field 'tvNiandu' and method 'onViewClicked'");
    target.tvNiandu = Utils.castView(view, R.id.tv_niandu, "field 'tvNiandu'", XUIAlphaTextView.class);
    nianduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are plain lookups with no listener; their order does not matter, since each one
    // only sets its own field.
    target.tvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'tvTwoName'", TextView.class);
    target.tvTwoMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_money, "field 'tvTwoMoney'", TextView.class);
    target.ivTwoHead = Utils.findRequiredViewAsType(source, R.id.iv_two_head, "field 'ivTwoHead'", ImageView.class);
    target.tvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'tvOneName'", TextView.class);
    target.tvOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tvOneMoney'", TextView.class);
    target.ivOneHead = Utils.findRequiredViewAsType(source, R.id.iv_one_head, "field 'ivOneHead'", ImageView.class);
    target.tvThreeName = Utils.findRequiredViewAsType(source, R.id.tv_three_name, "field 'tvThreeName'", TextView.class);
    target.tvThreeMoney = Utils.findRequiredViewAsType(source, R.id.tv_three_money, "field 'tvThreeMoney'", TextView.class);
    target.ivThreeHead = Utils.findRequiredViewAsType(source, R.id.iv_three_head, "field 'ivThreeHead'", ImageView.class);
    target.ivFourHead = Utils.findRequiredViewAsType(source, R.id.iv_four_head, "field 'ivFourHead'", ImageView.class);
    target.tvFourName = Utils.findRequiredViewAsType(source, R.id.tv_four_name, "field 'tvFourName'", TextView.class);
    target.tvFourMoney = Utils.findRequiredViewAsType(source, R.id.tv_four_money, "field 'tvFourMoney'", TextView.class);
    target.ivFiveHead = Utils.findRequiredViewAsType(source, R.id.iv_five_head, "field 'ivFiveHead'", ImageView.class);
    target.tvFiveName = Utils.findRequiredViewAsType(source, R.id.tv_five_name, "field 'tvFiveName'", TextView.class);
    target.tvFiveMoney = Utils.findRequiredViewAsType(source, R.id.tv_five_money, "field 'tvFiveMoney'", TextView.class);
    target.ivMeHead = Utils.findRequiredViewAsType(source, R.id.iv_me_head, "field 'ivMeHead'", ImageView.class);
    target.tvMeName = Utils.findRequiredViewAsType(source, R.id.tv_me_name, "field 'tvMeName'", TextView.class);
    target.tvMeDesc = Utils.findRequiredViewAsType(source, R.id.tv_me_desc, "field 'tvMeDesc'", TextView.class);
    target.tvMeMoney = Utils.findRequiredViewAsType(source, R.id.tv_me_money, "field 'tvMeMoney'", TextView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SmartRefreshLayout.class);
    target.myWebview = Utils.findRequiredViewAsType(source, R.id.my_webview, "field 'myWebview'", BridgeWebView.class);
  }

  /**
   * Undoes the constructor: field references first, then the listeners.
   */
  @Override
  public void unbind() {
    BangdanActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so model() or a click handler running later
    // would hit null fields; unbind only once the screen is done.
    target.ivBack = null;
    target.tvHead = null;
    target.etSearch = null;
    target.llSearch = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.ivFanhui = null;
    target.tvJidu = null;
    target.tvNiandu = null;
    target.tvTwoName = null;
    target.tvTwoMoney = null;
    target.ivTwoHead = null;
    target.tvOneName = null;
    target.tvOneMoney = null;
    target.ivOneHead = null;
    target.tvThreeName = null;
    target.tvThreeMoney = null;
    target.ivThreeHead = null;
    target.ivFourHead = null;
    target.tvFourName = null;
    target.tvFourMoney = null;
    target.ivFiveHead = null;
    target.tvFiveName = null;
    target.tvFiveMoney = null;
    target.ivMeHead = null;
    target.tvMeName = null;
    target.tvMeDesc = null;
    target.tvMeMoney = null;
    target.swipeRefreshWidget = null;
    target.myWebview = null;

    // Removing the listeners keeps the views from calling back into the activity after it is
    // released.
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    jiduView.setOnClickListener(null);
    jiduView = null;
    nianduView.setOnClickListener(null);
    nianduView = null;
  }
}
