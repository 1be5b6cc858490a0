/*
 * Binds the six view fields of a QiangdanPopup by id and gives tv_qiangdan a debouncing click
 * listener that calls the no-argument onViewClicked. unbind clears the fields and removes that
 * listener.
 */
package com.jallalin.driver.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class QiangdanPopup_ViewBinding implements Unbinder {
  private QiangdanPopup target;

  /**
   * Kept apart from the popup's field, so unbind can still reach the view to detach its listener
   * after nulling tvQiangdan.
   */
  private View tvQiangdanView;

  public QiangdanPopup_ViewBinding(QiangdanPopup target) {
    this(target, target);
  }

  public QiangdanPopup_ViewBinding(final QiangdanPopup target, View source) {
    this.target = target;

    View view;
    target.tvDingdanType = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_type, "field 'tvDingdanType'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tvQidian = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
    // Looked up as a plain View first because both the field and the click handler need it.
    // castView then checks that it is an XUIAlphaTextView.
    view = Utils.findRequiredView(source, R.id.tv_qiangdan, "field 'tvQiangdan' and method 'onViewClicked'");
    target.tvQiangdan = Utils.castView(view, R.id.tv_qiangdan, "field 'tvQiangdan'", XUIAlphaTextView.class);
    tvQiangdanView = view;
    // Debouncing drops a click that follows too quickly on one already handled, so a double tap
    // sends the order id once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QiangdanPopup target = this.target;
    // Throws on a second unbind. target is nulled before the fields, so this single check guards
    // all of them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDingdanType = null;
    target.tvTimeOne = null;
    target.tvTimeTwo = null;
    target.tvQidian = null;
    target.tvZhongdian = null;
    target.tvQiangdan = null;

    tvQiangdanView.setOnClickListener(null);
    tvQiangdanView = null;
  }
}
