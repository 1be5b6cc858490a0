/*
 * Binds the six TextViews of a HomeChuZuCheAdapter row holder by resource id, and later clears
 * them. The constructor looks up each id in the row view and assigns it to the matching holder
 * field. unbind drops those references and the target.
 */
package com.jallalin.driver.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class HomeChuZuCheAdapter$HomeChuZhuCheHolder_ViewBinding implements Unbinder {
  private HomeChuZuCheAdapter.HomeChuZhuCheHolder target;

  public HomeChuZuCheAdapter$HomeChuZhuCheHolder_ViewBinding(
      HomeChuZuCheAdapter.HomeChuZhuCheHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The field-name string is used only in that error message.
    target.textDingdanleixing = Utils.findRequiredViewAsType(source, R.id.text_dingdanleixing, "field 'textDingdanleixing'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textNowTime = Utils.findRequiredViewAsType(source, R.id.text_now_time, "field 'textNowTime'", TextView.class);
    target.textQidian = Utils.findRequiredViewAsType(source, R.id.text_qidian, "field 'textQidian'", TextView.class);
    target.textZhongdian = Utils.findRequiredViewAsType(source, R.id.text_zhongdian, "field 'textZhongdian'", TextView.class);
    target.tvQiangdan = Utils.findRequiredViewAsType(source, R.id.tv_qiangdan, "field 'tvQiangdan'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeChuZuCheAdapter.HomeChuZhuCheHolder target = this.target;
    // A second unbind call fails here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDingdanleixing = null;
    target.textTime = null;
    target.textNowTime = null;
    target.textQidian = null;
    target.textZhongdian = null;
    target.tvQiangdan = null;
  }
}
