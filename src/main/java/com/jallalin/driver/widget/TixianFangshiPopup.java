/*
 * Bottom sheet with two rows: tv_yinhangka dismisses and reports position 0 to the listener, and
 * tv_cancel only dismisses.
 */
package com.jallalin.driver.widget;

import android.content.Context;

import com.jallalin.driver.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Withdrawal method picker; bank card (position 0) is the one method offered.
 */
public class TixianFangshiPopup extends BottomPopupView {
    private MyOnclickListener myOnclickListener;

    public interface MyOnclickListener {
        /**
         * The position passed is fixed by the row tapped; only 0 is ever sent.
         */
        void checked(int position);
    }

    public TixianFangshiPopup(Context context) {
        super(context);
    }

    public void setMyOnclickListener(MyOnclickListener myOnclickListener) {
        this.myOnclickListener = myOnclickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_tixian_fangshi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_yinhangka).setOnClickListener(v -> {
            dismiss();
            // Dismissed first; with no listener set, the tap just closes the sheet.
            if (myOnclickListener != null) myOnclickListener.checked(0);
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
