/*
 * Centre popup with a single tv_confirm button that dismisses it and then calls click, if a
 * listener is set.
 */
package com.jallalin.driver.widget;

import android.content.Context;

import com.jallalin.driver.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells the driver that the passenger asked to get off early; 确定 closes it and calls click.
 */
public class TiqianxiachePopup extends CenterPopupView {
    /**
     * Optional; when null, the button only closes the popup.
     */
    private MyOnClickListener myOnClickListener;

    public interface MyOnClickListener {
        void click();
    }

    public TiqianxiachePopup(Context context) {
        super(context);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_tiqianxiache;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // Runs after dismiss, so the listener acts once the popup is closing.
            if (myOnClickListener != null) myOnClickListener.click();
        });
    }
}
