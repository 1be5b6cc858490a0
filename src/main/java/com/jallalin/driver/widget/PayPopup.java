/*
 * Presents a bottom sheet for picking a payment method, with the balance passed to the constructor
 * shown above the choices. onCreate binds the views and writes the balance line. Tapping one of
 * the three method rows marks its icon as selected, clears the other two, sends that method's code
 * to the listener and dismisses; the close icon only dismisses.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.jallalin.driver.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

/**
 * 支付方式选择
 */
public class PayPopup extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_qianbao)
    XUIAlphaLinearLayout llQianbao;
    @BindView(R.id.ll_weixin)
    XUIAlphaLinearLayout llWeixin;
    @BindView(R.id.ll_zhifubao)
    XUIAlphaLinearLayout llZhifubao;
    @BindView(R.id.zf_zhekou)
    TextView zfZhekou;
    @BindView(R.id.zf_chongzhi)
    TextView zfChongzhi;
    @BindView(R.id.zf_hyk)
    TextView zfHyk;
    @BindView(R.id.zf_wxyh)
    TextView zfWxyh;
    @BindView(R.id.zf_weixinzf)
    TextView zfWeixinzf;
    @BindView(R.id.zf_zfbyh)
    TextView zfZfbyh;
    @BindView(R.id.zf_zfb)
    TextView zfZfb;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.iv_qianbao)
    ImageView ivQianbao;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    /**
     * Balance text, inserted unformatted between the label and the currency suffix.
     */
    String data;

    /**
     * Codes sent by select: 1 for ll_qianbao, 2 for ll_weixin, 3 for ll_zhifubao.
     */
    public interface MyOnClickListener {

        //1--钱包 2--微信 3--支付宝
        void select(int type);
    }

    /**
     * The field shares the interface's name, so inside the class MyOnClickListener.select refers
     * to this field.
     */
    MyOnClickListener MyOnClickListener;

    public void setMyOnClickListener(PayPopup.MyOnClickListener myOnClickListener) {
        MyOnClickListener = myOnClickListener;
    }

    public PayPopup(Context context, String data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_paymentmethod;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);
        tvYue.setText("余额：" + data + "元");
    }

    /**
     * setMyOnClickListener must be called before a method row is tapped, since the listener is
     * used without a null check.
     */
    @OnClick({R.id.ll_qianbao, R.id.ll_weixin, R.id.ll_zhifubao, R.id.iv_close, 2131297851})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_qianbao:
                // Exactly one icon is set to the selected image and the other two to the
                // unselected one; the same pattern repeats for each method.
                ivQianbao.setImageResource(R.mipmap.zhifu_xuanze);
                ivWeixin.setImageResource(R.mipmap.zhifu_weixuanze);
                ivZhifubao.setImageResource(R.mipmap.zhifu_weixuanze);
                MyOnClickListener.select(1);
                // The listener runs before dismiss, so the caller gets the code while the popup is
                // still showing.
                dismiss();
                break;
            case R.id.ll_weixin:
                ivQianbao.setImageResource(R.mipmap.zhifu_weixuanze);
                ivWeixin.setImageResource(R.mipmap.zhifu_xuanze);
                ivZhifubao.setImageResource(R.mipmap.zhifu_weixuanze);
                MyOnClickListener.select(2);

                dismiss();
                break;
            case R.id.ll_zhifubao:
                ivQianbao.setImageResource(R.mipmap.zhifu_weixuanze);
                ivWeixin.setImageResource(R.mipmap.zhifu_weixuanze);
                ivZhifubao.setImageResource(R.mipmap.zhifu_xuanze);
                MyOnClickListener.select(3);

                dismiss();
                break;







        }
    }

}
