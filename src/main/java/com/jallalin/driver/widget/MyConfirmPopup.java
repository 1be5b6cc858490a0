/*
 * Centre popup that shows the given text with two buttons: tv_cancel only dismisses, and
 * tv_confirm dismisses and then calls the listener.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.widget.TextView;

import com.jallalin.driver.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks to confirm the given message: 取消 only closes, 确定 closes and calls confirm.
 */
public class MyConfirmPopup extends CenterPopupView {
    private final String content;
    /**
     * Optional; without it, confirm just closes the popup.
     */
    private MyOnClickListener myOnClickListener;

    public interface MyOnClickListener {
        void confirm();
    }

    public MyConfirmPopup(Context context, String content) {
        super(context);
        this.content = content;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_my_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The popup is dismissed before confirm runs, so the callback can open another popup
            // without this one still on screen.
            dismiss();
            if (myOnClickListener != null) myOnClickListener.confirm();
        });
    }
}
