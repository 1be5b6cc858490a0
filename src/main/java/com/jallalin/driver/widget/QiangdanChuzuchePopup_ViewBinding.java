/*
 * Fills the six view fields of a QiangdanChuzuchePopup from its layout by id and clears them again
 * in unbind. No click listener is attached here, which is why the popup sets its own on tvQiangdan
 * in onCreate.
 */
package com.jallalin.driver.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class QiangdanChuzuchePopup_ViewBinding implements Unbinder {
  private QiangdanChuzuchePopup target;

  public QiangdanChuzuchePopup_ViewBinding(QiangdanChuzuchePopup target) {
    this(target, target);
  }

  public QiangdanChuzuchePopup_ViewBinding(QiangdanChuzuchePopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class, so
    // a layout lacking any of these ids fails at bind time.
    target.tvDingdanType = Utils.findRequiredViewAsType(source, R.id.tv_dingdan_type, "field 'tvDingdanType'", TextView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
    target.tvQidian = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
    target.tvQiangdan = Utils.findRequiredViewAsType(source, R.id.tv_qiangdan, "field 'tvQiangdan'", XUIAlphaTextView.class);
  }

  @Override
  public void unbind() {
    QiangdanChuzuchePopup target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDingdanType = null;
    target.tvTimeOne = null;
    target.tvTimeTwo = null;
    target.tvQidian = null;
    target.tvZhongdian = null;
    target.tvQiangdan = null;
  }
}
