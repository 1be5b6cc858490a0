/*
 * Centered popup showing one ChuzucheIndexOrderListBean. onCreate binds the views and starts a
 * QiangdanTimeCount on the tv_qiangdan button, whose finish callback dismisses the popup. It then
 * fills the labels from the bean and routes button taps to the listener with the order id.
 * onDismiss cancels the counter, so closing the popup by any path stops it.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.CenterPopupView;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChuzucheIndexOrderListBean;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.QiangdanTimeCount;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public class QiangdanChuzuchePopup extends CenterPopupView {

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
    ChuzucheIndexOrderListBean bean;
    QiangdanTimeCount qiangdanTimeCount;

    MyOnClickListenner myOnClickListenner;

    public void setMyOnClickListenner(MyOnClickListenner myOnClickListenner) {
        this.myOnClickListenner = myOnClickListenner;
    }


    public QiangdanChuzuchePopup(Context context, ChuzucheIndexOrderListBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Created only after ButterKnife.bind, because it is handed tvQiangdan, which is null
        // until the binding runs.
        qiangdanTimeCount = new QiangdanTimeCount(30000, 1000, tvQiangdan);
        qiangdanTimeCount.start();
        qiangdanTimeCount.setOnFinishListener(new QiangdanTimeCount.OnFinishListener() {
            @Override
            public void finish() {
                QiangdanChuzuchePopup.this.dismiss();
            }
        });
        // Only type 1 sets a time: addtime as HH:mm when yu_type is 1, and yuyue_time as MM月dd日
        // HH:mm when it is 2. Types 5 and 7 set only the type label. Any other type or yu_type
        // leaves the layout's own text in place.
        if (bean.type == 1) {
            if (bean.yu_type == 1) {
                tvDingdanType.setText("实时订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.addtime, "HH:mm"));
            } else if (bean.yu_type == 2) {
                tvDingdanType.setText("预约订单");
                tvTimeTwo.setText(DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
            }
        }else if (bean.type == 5){
            tvDingdanType.setText("货运订单");

        }else if (bean.type == 7){
            tvDingdanType.setText("分流订单");
        }

        tvQidian.setText(bean.start_address);
        tvZhongdian.setText(bean.end_address);

        // Tapping the button does not dismiss the popup; closing is left to the listener or the
        // counter.
        tvQiangdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListenner.qiangdan(bean.orderId);
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Null when the popup is dismissed before onCreate ran.
        if (qiangdanTimeCount != null) {
            qiangdanTimeCount.cancel();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_activity_qiangdan_popup;
    }

    public interface MyOnClickListenner {
        void qiangdan(int orderId);
    }
}
