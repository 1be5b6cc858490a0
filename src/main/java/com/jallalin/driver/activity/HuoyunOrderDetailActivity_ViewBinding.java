/*
 * Binds the order-detail screen's views to fields of HuoyunOrderDetailActivity and wires four of
 * them to its single onViewClicked handler, following ButterKnife's Unbinder contract.
 * Construction looks up each id under a source view and assigns the matching target field. The
 * four clickable views are also kept in this object's own fields so their listeners can be
 * detached later. unbind undoes all of this once, clearing every target field and listener, and it
 * throws if called a second time.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class HuoyunOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private HuoyunOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the three
   * view fields below.
   */
  private View view7f090597;

  private View view7f0905f2;

  private View view7f0905e9;

  private View view7f0905ea;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public HuoyunOrderDetailActivity_ViewBinding(HuoyunOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuoyunOrderDetailActivity_ViewBinding(final HuoyunOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class; the quoted string names the field in that error.
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.linFa01 = Utils.findRequiredViewAsType(source, R.id.lin_fa_01, "field 'linFa01'", LinearLayout.class);
    target.tvStartAddressXiang = Utils.findRequiredViewAsType(source, R.id.tv_start_address_xiang, "field 'tvStartAddressXiang'", TextView.class);
    target.tvStartLianName = Utils.findRequiredViewAsType(source, R.id.tv_start_lian_name, "field 'tvStartLianName'", TextView.class);
    target.tvStartLianTel = Utils.findRequiredViewAsType(source, R.id.tv_start_lian_tel, "field 'tvStartLianTel'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_qidian, "field 'tvQidian' and method 'onViewClicked'");
    target.tvQidian = Utils.castView(view, R.id.tv_qidian, "field 'tvQidian'", TextView.class);
    view7f090597 = view;
    // All four listeners forward to the same onViewClicked, so the activity has to tell them apart
    // by the view it receives; the debouncing base class drops a click that arrives right after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.linShou01 = Utils.findRequiredViewAsType(source, R.id.lin_shou_01, "field 'linShou01'", LinearLayout.class);
    target.tvEndAddressXiang = Utils.findRequiredViewAsType(source, R.id.tv_end_address_xiang, "field 'tvEndAddressXiang'", TextView.class);
    target.tvEndLianName = Utils.findRequiredViewAsType(source, R.id.tv_end_lian_name, "field 'tvEndLianName'", TextView.class);
    target.tvEndLianTel = Utils.findRequiredViewAsType(source, R.id.tv_end_lian_tel, "field 'tvEndLianTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhongdian, "field 'tvZhongdian' and method 'onViewClicked'");
    target.tvZhongdian = Utils.castView(view, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
    view7f0905f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.tv_yiquhuo, "field 'tvYiquhuo' and method 'onViewClicked'");
    target.tvYiquhuo = Utils.castView(view, R.id.tv_yiquhuo, "field 'tvYiquhuo'", XUIAlphaTextView.class);
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yisongda, "field 'tvYisongda' and method 'onViewClicked'");
    target.tvYisongda = Utils.castView(view, R.id.tv_yisongda, "field 'tvYisongda'", XUIAlphaTextView.class);
    view7f0905ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field before clearing, so a second unbind hits
    // the null check and throws instead of touching the views again.
    HuoyunOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these activity fields yields null.
    target.tvStartAddress = null;
    target.linFa01 = null;
    target.tvStartAddressXiang = null;
    target.tvStartLianName = null;
    target.tvStartLianTel = null;
    target.tvQidian = null;
    target.tvEndAddress = null;
    target.linShou01 = null;
    target.tvEndAddressXiang = null;
    target.tvEndLianName = null;
    target.tvEndLianTel = null;
    target.tvZhongdian = null;
    target.tvDesc = null;
    target.llDesc = null;
    target.mapView = null;
    target.tvYiquhuo = null;
    target.tvYisongda = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f0905f2.setOnClickListener(null);
    view7f0905f2 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f0905ea.setOnClickListener(null);
    view7f0905ea = null;
  }
}
