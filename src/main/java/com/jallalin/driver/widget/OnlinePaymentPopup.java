/*
 * Offers a bottom sheet with two choices and reports which one was tapped to a listener. onCreate
 * only binds the views, and the click handler passes a fixed code for each row. The popup does not
 * dismiss itself, so closing it after a choice is left to the listener.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.jallalin.driver.R;

public class OnlinePaymentPopup extends BottomPopupView {
    MyClickListener myClickListener;

    /**
     * Receives 1 for the ll_inline row and 2 for the ll_offline row.
     */
    public interface MyClickListener {
        //1:线上   2：线下
        void check(int i);
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @BindView(R.id.ll_inline)
    LinearLayout llInline;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;

    public OnlinePaymentPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_online;
    }

    /**
     * setMyClickListener must be called before a tap, as the listener is used without a null
     * check.
     */
    @OnClick({R.id.ll_inline, R.id.ll_offline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_inline:
                myClickListener.check(1);
                break;
            case R.id.ll_offline:
                myClickListener.check(2);
                break;


        }
    }
}
