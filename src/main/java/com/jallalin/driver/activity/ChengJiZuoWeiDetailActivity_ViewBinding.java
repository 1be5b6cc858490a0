/*
 * Connects ChengJiZuoWeiDetailActivity's view fields to views in its window and later releases
 * them. ButterKnife.bind(activity) finds this class by the activity's name plus _ViewBinding and
 * runs the two-argument constructor. That constructor looks up each id under the source view and
 * stores the view, cast, in the matching field of the activity. unbind clears the same set of
 * fields. A binding can be unbound only once, and after that every bound field in the activity is
 * null.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalin.driver.R;
import com.jallalin.driver.widget.DrawLineTextView;

public class ChengJiZuoWeiDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. unbind sets it to null, which also marks the binding as
   * spent.
   */
  private ChengJiZuoWeiDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content view
   * can be found.
   */
  public ChengJiZuoWeiDetailActivity_ViewBinding(ChengJiZuoWeiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required. Utils.findRequiredViewAsType throws IllegalStateException,
   * naming the quoted field, if the id is missing under source or the view is of another type. A
   * layout edit that drops or retypes any id therefore fails here at bind time, not later in
   * model.
   */
  public ChengJiZuoWeiDetailActivity_ViewBinding(ChengJiZuoWeiDetailActivity target, View source) {
    this.target = target;

    // The outer layouts are bound first, then the six-slot views, then the four-slot views and the
    // city labels. The lookups are independent, so this order has no effect.
    target.llWuzuoche = Utils.findRequiredViewAsType(source, R.id.ll_wuzuoche, "field 'llWuzuoche'", LinearLayout.class);
    target.llQizuoche = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche, "field 'llQizuoche'", LinearLayout.class);
    // The 原价 views are cast to DrawLineTextView, so the layout must declare that widget for these
    // ids rather than a plain TextView.
    target.tvQizuocheQianweiYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_qianwei_yuanjia, "field 'tvQizuocheQianweiYuanjia'", DrawLineTextView.class);
    target.tvQizuocheQianweiYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_qianwei_youhuijia, "field 'tvQizuocheQianweiYouhuijia'", TextView.class);
    target.llQizuocheQianwei = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche_qianwei, "field 'llQizuocheQianwei'", LinearLayout.class);
    target.tvQizuocheZhongzuoYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_zhongzuo_yuanjia, "field 'tvQizuocheZhongzuoYuanjia'", DrawLineTextView.class);
    target.tvQizuocheZhongzuoYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_zhongzuo_youhuijia, "field 'tvQizuocheZhongzuoYouhuijia'", TextView.class);
    target.llQizuocheZhongZuo = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche_zhong_zuo, "field 'llQizuocheZhongZuo'", LinearLayout.class);
    target.tvQizuocheZhongyouYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_zhongyou_yuanjia, "field 'tvQizuocheZhongyouYuanjia'", DrawLineTextView.class);
    target.tvQizuocheZhongyouYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_zhongyou_youhuijia, "field 'tvQizuocheZhongyouYouhuijia'", TextView.class);
    target.llQizuocheZhongyou = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche_zhongyou, "field 'llQizuocheZhongyou'", LinearLayout.class);
    target.tvQizuocheHuzuoYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_huzuo_yuanjia, "field 'tvQizuocheHuzuoYuanjia'", DrawLineTextView.class);
    target.tvQizuocheHouzuoYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_houzuo_youhuijia, "field 'tvQizuocheHouzuoYouhuijia'", TextView.class);
    target.llQizuocheHouZuo = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche_hou_zuo, "field 'llQizuocheHouZuo'", LinearLayout.class);
    target.tvQizuocheHouzhongYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_houzhong_yuanjia, "field 'tvQizuocheHouzhongYuanjia'", DrawLineTextView.class);
    // Field names and R ids here must match the activity's declarations and the layout exactly as
    // spelled, including this odd one, or the code does not compile.
    target.tvQizuocheHouzhongYouhuiji = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_houzhong_youhuiji, "field 'tvQizuocheHouzhongYouhuiji'", TextView.class);
    target.llQizuocheHouzhong = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche_houzhong, "field 'llQizuocheHouzhong'", LinearLayout.class);
    target.tvQizuocheHouyouYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_houyou_yuanjia, "field 'tvQizuocheHouyouYuanjia'", DrawLineTextView.class);
    target.tvQizuocheHouyouYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_qizuoche_houyou_youhuijia, "field 'tvQizuocheHouyouYouhuijia'", TextView.class);
    target.llQizuocheHouyou = Utils.findRequiredViewAsType(source, R.id.ll_qizuoche_houyou, "field 'llQizuocheHouyou'", LinearLayout.class);
    target.tvWuzuocheQianweiYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_qianwei_yuanjia, "field 'tvWuzuocheQianweiYuanjia'", DrawLineTextView.class);
    target.tvWuzuocheQianweiYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_qianwei_youhuijia, "field 'tvWuzuocheQianweiYouhuijia'", TextView.class);
    target.llWuzuocheQianwei = Utils.findRequiredViewAsType(source, R.id.ll_wuzuoche_qianwei, "field 'llWuzuocheQianwei'", LinearLayout.class);
    target.tvWuzuocheHouzuoYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_houzuo_yuanjia, "field 'tvWuzuocheHouzuoYuanjia'", DrawLineTextView.class);
    target.tvWuzuocheHouzuoYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_houzuo_youhuijia, "field 'tvWuzuocheHouzuoYouhuijia'", TextView.class);
    target.llWuzuocheHouzuo = Utils.findRequiredViewAsType(source, R.id.ll_wuzuoche_houzuo, "field 'llWuzuocheHouzuo'", LinearLayout.class);
    target.tvWuzuocheHouzhongYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_houzhong_yuanjia, "field 'tvWuzuocheHouzhongYuanjia'", DrawLineTextView.class);
    target.tvWuzuocheHouzhongYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_houzhong_youhuijia, "field 'tvWuzuocheHouzhongYouhuijia'", TextView.class);
    target.llWuzuocheHouzhong = Utils.findRequiredViewAsType(source, R.id.ll_wuzuoche_houzhong, "field 'llWuzuocheHouzhong'", LinearLayout.class);
    target.tvWuzuocheHouyouYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_houyou_yuanjia, "field 'tvWuzuocheHouyouYuanjia'", DrawLineTextView.class);
    target.tvWuzuocheHouyouYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_wuzuoche_houyou_youhuijia, "field 'tvWuzuocheHouyouYouhuijia'", TextView.class);
    target.llWuzuocheHouyou = Utils.findRequiredViewAsType(source, R.id.ll_wuzuoche_houyou, "field 'llWuzuocheHouyou'", LinearLayout.class);
    // The two city labels that initAllMembersView fills from the Intent extras.
    target.tvQidian = Utils.findRequiredViewAsType(source, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
  }

  /**
   * Reads target into a local, refuses a repeat call, then drops every view reference held by the
   * activity.
   */
  @Override
  public void unbind() {
    ChengJiZuoWeiDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer references the activity. The local copy
    // is still used for the writes below.
    this.target = null;

    // After these writes, model and initAllMembersView must not run, since both dereference these
    // fields and would throw NullPointerException.
    target.llWuzuoche = null;
    target.llQizuoche = null;
    target.tvQizuocheQianweiYuanjia = null;
    target.tvQizuocheQianweiYouhuijia = null;
    target.llQizuocheQianwei = null;
    target.tvQizuocheZhongzuoYuanjia = null;
    target.tvQizuocheZhongzuoYouhuijia = null;
    target.llQizuocheZhongZuo = null;
    target.tvQizuocheZhongyouYuanjia = null;
    target.tvQizuocheZhongyouYouhuijia = null;
    target.llQizuocheZhongyou = null;
    target.tvQizuocheHuzuoYuanjia = null;
    target.tvQizuocheHouzuoYouhuijia = null;
    target.llQizuocheHouZuo = null;
    target.tvQizuocheHouzhongYuanjia = null;
    target.tvQizuocheHouzhongYouhuiji = null;
    target.llQizuocheHouzhong = null;
    target.tvQizuocheHouyouYuanjia = null;
    target.tvQizuocheHouyouYouhuijia = null;
    target.llQizuocheHouyou = null;
    target.tvWuzuocheQianweiYuanjia = null;
    target.tvWuzuocheQianweiYouhuijia = null;
    target.llWuzuocheQianwei = null;
    target.tvWuzuocheHouzuoYuanjia = null;
    target.tvWuzuocheHouzuoYouhuijia = null;
    target.llWuzuocheHouzuo = null;
    target.tvWuzuocheHouzhongYuanjia = null;
    target.tvWuzuocheHouzhongYouhuijia = null;
    target.llWuzuocheHouzhong = null;
    target.tvWuzuocheHouyouYuanjia = null;
    target.tvWuzuocheHouyouYouhuijia = null;
    target.llWuzuocheHouyou = null;
    // The city labels are cleared last, completing the same set of fields the constructor bound.
    target.tvQidian = null;
    target.tvZhongdian = null;
  }
}
