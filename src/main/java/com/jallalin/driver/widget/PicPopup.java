/*
 * Bottom sheet with three rows. Once XPopup inflates the layout from getImplLayoutId, onCreate
 * binds the row fields and the click handler. A tap on any row closes the sheet, and the
 * ll_xiangce and ll_paizhao rows also report a code to the listener given by setMyOnClickListener.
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

public class PicPopup extends BottomPopupView {
    @BindView(R.id.ll_xiangce)
    LinearLayout llXiangce;
    @BindView(R.id.ll_paizhao)
    LinearLayout llPaizhao;
    @BindView(R.id.ll_quxiao)
    LinearLayout llQuxiao;


    /**
     * Receives 1 for the ll_xiangce row and 2 for the ll_paizhao row. It must be set before either
     * row is tapped.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public PicPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }


    /**
     * Closes the popup first and then calls the listener. ll_quxiao only closes it and reports
     * nothing, and an id outside the three does nothing.
     */
    @OnClick({R.id.ll_xiangce, R.id.ll_paizhao, R.id.ll_quxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xiangce:
                dismiss();
                myOnClickListener.onClick(1);
                break;
            case R.id.ll_paizhao:
                dismiss();
                myOnClickListener.onClick(2);
                break;
            case R.id.ll_quxiao:
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_user_dialog_select_pic;
    }

    public interface MyOnClickListener {
        void onClick(int type);
    }
}
