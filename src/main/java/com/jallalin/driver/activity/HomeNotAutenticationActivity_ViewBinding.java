/*
 * Connects a HomeNotAutenticationActivity to five views found under a root view. It stores the
 * touxiang view on the activity as an ImageView. Clicks on all five views go through debouncing
 * listeners to the activity's onClickButton. unbind undoes all of this and may run only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class HomeNotAutenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; unbind uses null here to detect that it has already run.
   */
  private HomeNotAutenticationActivity target;

  /**
   * These view references are kept only so unbind can detach their click listeners later.
   */
  private View touxiangView;

  private View sureView;

  private View imgView;

  private View ivColView;

  private View ivQrCodeView;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout;
   * the content view must already be set when this runs.
   */
  public HomeNotAutenticationActivity_ViewBinding(HomeNotAutenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeNotAutenticationActivity_ViewBinding(final HomeNotAutenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.touxiang, "field 'touxiang' and method 'onClickButton'");
    target.touxiang = Utils.castView(view, R.id.touxiang, "field 'touxiang'", ImageView.class);
    touxiangView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to onClickButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    // The remaining four views only get click wiring and no activity field, so onClickButton has
    // to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClickButton'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "method 'onClickButton'");
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onClickButton'");
    ivColView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClickButton'");
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNotAutenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a second unbind call fails at the null check above.
    this.target = null;

    target.touxiang = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    touxiangView.setOnClickListener(null);
    touxiangView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    ivColView.setOnClickListener(null);
    ivColView = null;
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
  }
}
