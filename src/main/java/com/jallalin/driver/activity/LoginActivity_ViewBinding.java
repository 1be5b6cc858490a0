/*
 * Wires LoginActivity to its layout. The two text fields and the eye icon are looked up and
 * assigned to the activity, and six clickable views each get a DebouncingOnClickListener that
 * forwards to onClickButton. The clickable views are kept in fields so that unbind can detach
 * their listeners and clear every reference, which it allows only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewDenglu;
  private View viewCodeDengLu;
  private View viewRegister;
  private View viewForgetPassword;
  private View viewLinOpen;
  private View viewLinWeixinLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the expected type,
    // naming the field in the message.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.denglu, "method 'onClickButton'");
    viewDenglu = view;
    // The debouncing listener ignores a click that follows too closely on the previous one, so a
    // double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_deng_lu, "method 'onClickButton'");
    viewCodeDengLu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClickButton'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'onClickButton'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_open, "method 'onClickButton'");
    viewLinOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_weixin_login, "method 'onClickButton'");
    viewLinWeixinLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPassword = null;
    target.ivOpen = null;

    // Removing the listeners breaks the link from these views to the activity, which the anonymous
    // listeners hold through target.
    viewDenglu.setOnClickListener(null);
    viewDenglu = null;
    viewCodeDengLu.setOnClickListener(null);
    viewCodeDengLu = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewLinOpen.setOnClickListener(null);
    viewLinOpen = null;
    viewLinWeixinLogin.setOnClickListener(null);
    viewLinWeixinLogin = null;
  }
}
