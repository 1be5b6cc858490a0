/*
 * Centre popup that joins the nickname and the new address into one message, and closes on
 * tv_confirm.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.widget.TextView;

import com.jallalin.driver.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the driver that the passenger changed the destination.
 */
public class UpdateAddressTipPopup extends CenterPopupView {
    private final String nickName;
    private final String address;

    public UpdateAddressTipPopup(Context context, String nickName, String address) {
        super(context);
        this.nickName = nickName;
        this.address = address;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_update_address_tip;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText("乘客" + nickName + "已将目的地修改为：" + address);
        // The only action is closing; no callback is offered.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
