/*
 * Connects LoginRegisterActivity's fields and click handler to its layout. The constructor looks
 * up each view by id, assigns ten fields, and attaches a DebouncingOnClickListener to five views.
 * Each listener forwards every click to onClickButton, where the view id picks the action.
 * ButterKnife.bind(this) in the activity's onCreate creates this object, so the layout must
 * already be set by then. unbind reverses the work and may run only once.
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

public class LoginRegisterActivity_ViewBinding implements Unbinder {
  private LoginRegisterActivity target;

  private View tvGetCodeView;

  private View dengluView;

  private View passwordDengluView;

  private View linOpen01View;

  private View linOpen02View;

  public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
    // With no source given, views are looked up under the activity window's decor view, which
    // holds the whole content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword01 = Utils.findRequiredViewAsType(source, R.id.edit_password01, "field 'editPassword01'", EditText.class);
    target.editPassword02 = Utils.findRequiredViewAsType(source, R.id.edit_password02, "field 'editPassword02'", EditText.class);
    View view;
    // Views that carry both a field and a click are found once, cast for the field, and kept in a
    // private reference so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickButton'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener drops a second click that follows the first too closely, which keeps
    // a double tap from sending two code requests or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClickButton'");
    target.denglu = Utils.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    dengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_denglu, "field 'passwordDenglu' and method 'onClickButton'");
    target.passwordDenglu = Utils.castView(view, R.id.password_denglu, "field 'passwordDenglu'", LinearLayout.class);
    passwordDengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.snackLayout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snackLayout'", LinearLayout.class);
    target.ivOpen01 = Utils.findRequiredViewAsType(source, R.id.iv_open01, "field 'ivOpen01'", ImageView.class);
    target.ivOpen02 = Utils.findRequiredViewAsType(source, R.id.iv_open02, "field 'ivOpen02'", ImageView.class);
    // lin_open01 and lin_open02 have no field in the activity; they are held only here, for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.lin_open01, "method 'onClickButton'");
    linOpen01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_open02, "method 'onClickButton'");
    linOpen02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginRegisterActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.editPassword01 = null;
    target.editPassword02 = null;
    target.tvGetCode = null;
    target.denglu = null;
    target.passwordDenglu = null;
    target.snackLayout = null;
    target.ivOpen01 = null;
    target.ivOpen02 = null;

    // Removing the listeners ends the views' link to the target, since each listener calls
    // onClickButton on it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    dengluView.setOnClickListener(null);
    dengluView = null;
    passwordDengluView.setOnClickListener(null);
    passwordDengluView = null;
    linOpen01View.setOnClickListener(null);
    linOpen01View = null;
    linOpen02View.setOnClickListener(null);
    linOpen02View = null;
  }
}
