/*
 * Centered popup for one KuaicheIndexOrderListBean, using the same layout as
 * QiangdanChuzuchePopup. onCreate binds the views, starts a QiangdanTimeCount on the tv_qiangdan
 * button that dismisses the popup on finish, and fills the type label, time and addresses from the
 * bean. A tap on the button, wired with debouncing through the binding, passes the order id to the
 * listener. onDismiss cancels the counter.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.KuaicheIndexOrderListBean;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.QiangdanTimeCount;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class QiangdanPopup extends CenterPopupView {

    @BindView(R.id.tv_dingdan_type)
    TextView tvDingdanType;
    @BindView(R.id.tv_time_one)
    TextView tvTimeOne;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_qidian)
    TextView tvQidian;
    @BindView(R.id.tv_zhongdian)
    TextView tvZhongdian;
    @BindView(R.id.tv_qiangdan)
    XUIAlphaTextView tvQiangdan;
    KuaicheIndexOrderListBean bean;
    QiangdanTimeCount qiangdanTimeCount;

    MyOnClickListenner myOnClickListenner;

    public void setMyOnClickListenner(MyOnClickListenner myOnClickListenner) {
        this.myOnClickListenner = myOnClickListenner;
    }

    public QiangdanPopup(Context context, KuaicheIndexOrderListBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Built after binding because tvQiangdan is passed in. The finish listener is attached
        // right after start().
        qiangdanTimeCount = new QiangdanTimeCount(30000, 1000, tvQiangdan);
        qiangdanTimeCount.start();
        qiangdanTimeCount.setOnFinishListener(new QiangdanTimeCount.OnFinishListener() {
            @Override
            public void finish() {
                QiangdanPopup.this.dismiss();
            }
        });
        // Types 2, 5, 6 and 7 share one rule: yu_type 1 shows addtime as HH:mm, and yu_type 2
        // shows yuyue_time as MM月dd日 HH:mm. Only type 2 also accepts yu_type 3, which it treats
        // like 1. Example: type 6 with yu_type 2 formats yuyue_time, while type 6 with yu_type 3
        // matches nothing and leaves the layout's text in place.
        if (bean.type == 2) {
            if (bean.yu_type == 1) {
                tvDingdanType.setText("实时订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.addtime, "HH:mm"));
            } else if (bean.yu_type == 2) {
                tvDingdanType.setText("预约订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
            } else if (bean.yu_type == 3) {
                tvDingdanType.setText("实时订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.addtime, "HH:mm"));
            }
        } else if (bean.type == 5) {
            if (bean.yu_type == 1) {
                tvDingdanType.setText("实时订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.addtime, "HH:mm"));
            } else if (bean.yu_type == 2) {
                tvDingdanType.setText("预约订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
            }
        } else if (bean.type == 6) {
            if (bean.yu_type == 1) {
                tvDingdanType.setText("实时订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.addtime, "HH:mm"));
            } else if (bean.yu_type == 2) {
                tvDingdanType.setText("预约订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
            }
        } else if (bean.type == 7) {
            if (bean.yu_type == 1) {
                tvDingdanType.setText("实时订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.addtime, "HH:mm"));
            } else if (bean.yu_type == 2) {
                tvDingdanType.setText("预约订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
            }
        }

        tvQidian.setText(bean.start_address);
        tvZhongdian.setText(bean.end_address);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_activity_qiangdan_popup;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Null if the popup is dismissed before onCreate created the counter.
        if (qiangdanTimeCount != null) {
            qiangdanTimeCount.cancel();
        }
    }


    /**
     * Does not dismiss, so the popup stays open until the listener, the counter or the user closes
     * it. myOnClickListenner must be set before the first tap.
     */
    @OnClick(R.id.tv_qiangdan)
    public void onViewClicked() {
        myOnClickListenner.qiangdan(bean.orderId);
    }

    public interface MyOnClickListenner {
        void qiangdan(int orderId);
    }
}
