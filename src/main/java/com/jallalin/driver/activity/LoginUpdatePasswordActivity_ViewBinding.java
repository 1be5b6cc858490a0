/*
 * Wires LoginUpdatePasswordActivity to its layout by filling eight view fields and sending clicks
 * on the two toggle rows and the submit text to onClickButton through debouncing listeners. Unlike
 * the set-password binding, it also stores the clickable views in the activity's fields after
 * casting them to LinearLayout or TextView. unbind clears those fields and the listeners, and it
 * may be called once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class LoginUpdatePasswordActivity_ViewBinding implements Unbinder {
  private LoginUpdatePasswordActivity target;

  private View linOpen01Click;

  private View linOpen02Click;

  private View chongzhimimaClick;

  public LoginUpdatePasswordActivity_ViewBinding(LoginUpdatePasswordActivity target) {
    // Looks views up from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginUpdatePasswordActivity_ViewBinding(final LoginUpdatePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivOpen01 = Utils.findRequiredViewAsType(source, R.id.iv_open01, "field 'ivOpen01'", ImageView.class);
    target.ivOpen02 = Utils.findRequiredViewAsType(source, R.id.iv_open02, "field 'ivOpen02'", ImageView.class);
    target.editPassword01 = Utils.findRequiredViewAsType(source, R.id.edit_password01, "field 'editPassword01'", EditText.class);
    target.editPassword02 = Utils.findRequiredViewAsType(source, R.id.edit_password02, "field 'editPassword02'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and castView throws if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_open01, "field 'linOpen01' and method 'onClickButton'");
    target.linOpen01 = Utils.castView(view, R.id.lin_open01, "field 'linOpen01'", LinearLayout.class);
    // Stored as a plain View so unbind can detach the listener without going through the
    // activity's field.
    linOpen01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_open02, "field 'linOpen02' and method 'onClickButton'");
    target.linOpen02 = Utils.castView(view, R.id.lin_open02, "field 'linOpen02'", LinearLayout.class);
    linOpen02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhimima, "field 'chongzhimima' and method 'onClickButton'");
    target.chongzhimima = Utils.castView(view, R.id.chongzhimima, "field 'chongzhimima'", TextView.class);
    chongzhimimaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginUpdatePasswordActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here and does not touch
    // click views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from pointing at views of a layout that is being
    // torn down.
    target.ivOpen01 = null;
    target.ivOpen02 = null;
    target.editPassword01 = null;
    target.editPassword02 = null;
    target.tvTitle = null;
    target.linOpen01 = null;
    target.linOpen02 = null;
    target.chongzhimima = null;

    // Detaching listeners drops the anonymous instances and their reference to the activity.
    linOpen01Click.setOnClickListener(null);
    linOpen01Click = null;
    linOpen02Click.setOnClickListener(null);
    linOpen02Click = null;
    chongzhimimaClick.setOnClickListener(null);
    chongzhimimaClick = null;
  }
}
