/*
 * Wires TingdanmoshiActivity's annotated views and its click handler. The constructor looks up
 * each id in the source view, casts the view into the matching activity field, and gives each of
 * the five clickable views a debouncing listener that forwards to onViewClicked, keeping a
 * reference to each. unbind may run only once: it nulls the activity's fields, then detaches and
 * drops every listener.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class TingdanmoshiActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and it serves as the flag that rejects a second unbind.
   */
  private TingdanmoshiActivity target;

  /**
   * These references exist only so unbind can remove the listeners it installed.
   */
  private View mudidiClickView;
  private View beginTimeClickView;
  private View endTimeClickView;
  private View kaiguanClickView;
  private View baocunClickView;

  public TingdanmoshiActivity_ViewBinding(TingdanmoshiActivity target) {
    // With the decor view as root, the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TingdanmoshiActivity_ViewBinding(final TingdanmoshiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description when the id is missing or the view has the
    // wrong type, so a layout change surfaces here at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mudidi, "field 'tvMudidi' and method 'onViewClicked'");
    target.tvMudidi = Utils.castView(view, R.id.tv_mudidi, "field 'tvMudidi'", TextView.class);
    mudidiClickView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to the
    // shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'tvBeginTime' and method 'onViewClicked'");
    target.tvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    beginTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon and label get no listener of their own; taps on the switch arrive through
    // ll_kaiguan.
    target.ivKaiguan = Utils.findRequiredViewAsType(source, R.id.iv_kaiguan, "field 'ivKaiguan'", ImageView.class);
    target.tvKaiguan = Utils.findRequiredViewAsType(source, R.id.tv_kaiguan, "field 'tvKaiguan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kaiguan, "field 'llKaiguan' and method 'onViewClicked'");
    target.llKaiguan = Utils.castView(view, R.id.ll_kaiguan, "field 'llKaiguan'", LinearLayout.class);
    kaiguanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onViewClicked'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", XUIAlphaTextView.class);
    baocunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TingdanmoshiActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvMudidi = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.ivKaiguan = null;
    target.tvKaiguan = null;
    target.llKaiguan = null;
    target.tvBaocun = null;

    // Listeners are removed so the views no longer hold callbacks into the activity.
    mudidiClickView.setOnClickListener(null);
    mudidiClickView = null;
    beginTimeClickView.setOnClickListener(null);
    beginTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    kaiguanClickView.setOnClickListener(null);
    kaiguanClickView = null;
    baocunClickView.setOnClickListener(null);
    baocunClickView = null;
  }
}
