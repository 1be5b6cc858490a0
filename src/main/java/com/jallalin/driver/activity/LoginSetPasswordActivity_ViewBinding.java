/*
 * Binds a LoginSetPasswordActivity's two eye icons and two password fields, and sends clicks on
 * three views to its onClickButton through Butter Knife's lookup helpers and debouncing listeners.
 * The binding keeps the target and the clicked views from construction until unbind, which clears
 * them and may run only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class LoginSetPasswordActivity_ViewBinding implements Unbinder {
  private LoginSetPasswordActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this view.
   */
  private View chongzhimimaClick;

  private View linOpen01Click;

  private View linOpen02Click;

  public LoginSetPasswordActivity_ViewBinding(LoginSetPasswordActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSetPasswordActivity_ViewBinding(final LoginSetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the member in that error.
    target.ivOpen01 = Utils.findRequiredViewAsType(source, R.id.iv_open01, "field 'ivOpen01'", ImageView.class);
    target.ivOpen02 = Utils.findRequiredViewAsType(source, R.id.iv_open02, "field 'ivOpen02'", ImageView.class);
    target.editPassword01 = Utils.findRequiredViewAsType(source, R.id.edit_password01, "field 'editPassword01'", EditText.class);
    target.editPassword02 = Utils.findRequiredViewAsType(source, R.id.edit_password02, "field 'editPassword02'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chongzhimima, "method 'onClickButton'");
    chongzhimimaClick = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to doClick, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_open01, "method 'onClickButton'");
    linOpen01Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_open02, "method 'onClickButton'");
    linOpen02Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetPasswordActivity target = this.target;
    // The target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen01 = null;
    target.ivOpen02 = null;
    target.editPassword01 = null;
    target.editPassword02 = null;

    // Removing listeners releases the anonymous classes, which hold a reference to the activity.
    chongzhimimaClick.setOnClickListener(null);
    chongzhimimaClick = null;
    linOpen01Click.setOnClickListener(null);
    linOpen01Click = null;
    linOpen02Click.setOnClickListener(null);
    linOpen02Click = null;
  }
}
