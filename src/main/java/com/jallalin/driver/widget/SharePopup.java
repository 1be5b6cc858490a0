/*
 * Bottom sheet with four share targets and a cancel row, all bound in onCreate. A tap on a target
 * closes the sheet and reports a number from 1 to 4 to the listener; cancel only closes it.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class SharePopup extends BottomPopupView {
    @BindView(R.id.fx_weixin)
    XUIAlphaLinearLayout fxWeixin;
    @BindView(R.id.fx_penyouquan)
    XUIAlphaLinearLayout fxPenyouquan;
    @BindView(R.id.fx_qq)
    XUIAlphaLinearLayout fxQq;
    @BindView(R.id.fx_kongjian)
    XUIAlphaLinearLayout fxKongjian;
    @BindView(R.id.tv_cancel)
    XUIAlphaTextView tvCancel;

    /**
     * Receives 1 for fx_weixin, 2 for fx_penyouquan, 3 for fx_qq and 4 for fx_kongjian. It must be
     * set before any of those is tapped.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public SharePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }


    /**
     * Each share case dismisses before calling platform, so the sheet is already closing when the
     * listener acts. tv_cancel only dismisses, and an id outside the list does nothing.
     */
    @OnClick({R.id.fx_weixin, R.id.fx_penyouquan, R.id.fx_qq, R.id.fx_kongjian, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fx_weixin:
                dismiss();
                myOnClickListener.platform(1);
                break;
            case R.id.fx_penyouquan:
                dismiss();
                myOnClickListener.platform(2);
                break;
            case R.id.fx_qq:
                dismiss();
                myOnClickListener.platform(3);
                break;
            case R.id.fx_kongjian:
                dismiss();
                myOnClickListener.platform(4);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * XPopup inflates this layout before onCreate, which is what lets ButterKnife.bind find the
     * five ids.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_share;
    }

    public interface MyOnClickListener{
        void platform(int platform);
    }
}
