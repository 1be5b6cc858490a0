/*
 * Connects LoginCodeActivity's fields to its layout views and sends clicks from four views to
 * onClickButton. Each view is looked up under the given root, cast to its field's type and stored,
 * and the clickable ones also get a debouncing listener. unbind reverses all of this and can be
 * called only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
    private LoginCodeActivity target;

    /**
     * These hold the clickable views so unbind can detach their listeners.
     */
    private View view2131297628;
    private View view2131296564;
    private View view2131297257;
    private View view2131297044;

    public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the given field when the id is absent or
        // has the wrong type.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickButton'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view2131297628 = view;
        // The debouncing listener drops rapid repeated taps before passing a click to
        // onClickButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClickButton'");
        target.denglu = Utils.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
        view2131296564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_denglu, "field 'passwordDenglu' and method 'onClickButton'");
        target.passwordDenglu = Utils.castView(view, R.id.password_denglu, "field 'passwordDenglu'", TextView.class);
        view2131297257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
        target.snackLayout = Utils.findRequiredViewAsType(source, R.id.snack_layout, "field 'snackLayout'", LinearLayout.class);
        // lin_weixin_login has no field, so only its view is kept, for unbind.
        view = Utils.findRequiredView(source, R.id.lin_weixin_login, "method 'onClickButton'");
        view2131297044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginCodeActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhone = null;
        target.editCode = null;
        target.tvGetCode = null;
        target.denglu = null;
        target.passwordDenglu = null;
        target.snackLayout = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // click closures.
        view2131297628.setOnClickListener(null);
        view2131297628 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131297257.setOnClickListener(null);
        view2131297257 = null;
        view2131297044.setOnClickListener(null);
        view2131297044 = null;
    }
}
