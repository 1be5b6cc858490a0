/*
 * Looks up the views of an AccountSecurityActivity by id and assigns them to its tvHead, tvTel and
 * rlUpdatePassword fields. Clicks on the update-password row go through a debouncing listener to
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it can succeed
 * only once.
 */
package com.jallalin.driver.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalin.driver.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {

    private AccountSecurityActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view that received it.
     */
    private View rlUpdatePasswordView;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // The decor view is used as the search root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;


        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so a layout
        // without this row breaks binding instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.rl_update_password, "field 'rlUpdatePassword' and method 'onViewClicked'");
        target.rlUpdatePassword = Utils.castView(view, R.id.rl_update_password, "field 'rlUpdatePassword'", RelativeLayout.class);
        rlUpdatePasswordView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        AccountSecurityActivity target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tvHead = null;
        target.tvTel = null;
        target.rlUpdatePassword = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        rlUpdatePasswordView.setOnClickListener(null);
        rlUpdatePasswordView = null;


    }
}
