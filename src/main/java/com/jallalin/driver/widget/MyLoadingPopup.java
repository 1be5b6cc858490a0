/*
 * Shows a centered popup whose text view displays the message passed to the constructor, written
 * once in onCreate after binding; the message cannot be changed afterwards.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallalin.driver.R;

public class MyLoadingPopup extends CenterPopupView {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    String content;
    public MyLoadingPopup(Context context, String content) {
        super(context);
        this.content=content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tvTip.setText(content);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_my_popup_loading;
    }
}
