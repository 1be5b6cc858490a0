/*
 * Binds home-screen order cards to the item_activity_kuaiche layout and relays grab-button taps to
 * a listener. Only type 6 orders set the label, time and button visibility. The addresses and the
 * click handler are set for every row. The host must call setMyOnClickListener before any grab
 * button can be tapped, because the handler calls the listener without a null check.
 */
package com.jallalin.driver.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.KuaicheIndexOrderListBean;
import com.jallalin.driver.utils.DateUtil;

public class HomeDaijiaAdapter extends BaseQuickAdapter<KuaicheIndexOrderListBean, BaseViewHolder> {


    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public HomeDaijiaAdapter() {
        super(R.layout.item_activity_kuaiche);
    }

    @Override
    protected void convert(BaseViewHolder holder, KuaicheIndexOrderListBean bean) {
        //type==6代驾
        if (bean.type == 6) {
            holder.getView(R.id.iv_xiangqing).setVisibility(View.GONE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.VISIBLE);
            // yu_type 1 and 3 both show the real-time label with addtime. yu_type 2 shows the
            // booked label with yuyue_time.
            if (bean.yu_type == 1) {
                holder.setText(R.id.tv_dingdan_name, "实时订单");
                holder.setText(R.id.tv_time, DateUtil.StringToString(bean.addtime,"MM月dd日 HH:mm"));
            } else if (bean.yu_type == 2) {
                holder.setText(R.id.tv_dingdan_name, "预约订单");
                // A yuyue_time that already contains "月" is shown as received; any other value is
                // reformatted to "MM月dd日 HH:mm".
                holder.setText(R.id.tv_time, bean.yuyue_time.contains("月") ? bean.yuyue_time : DateUtil.StringToString(bean.yuyue_time,"MM月dd日 HH:mm"));
            }else if (bean.yu_type == 3){
                holder.setText(R.id.tv_dingdan_name, "实时订单");
                holder.setText(R.id.tv_time, DateUtil.StringToString(bean.addtime,"MM月dd日 HH:mm"));
            }
        }
        holder.setText(R.id.tv_qiandian, bean.start_address);
        holder.setText(R.id.tv_zhongdian, bean.end_address);
        // A new listener is attached on every bind, which replaces the one from the view's
        // previous item. The position is looked up when the tap happens rather than captured at
        // bind time.
        holder.getView(R.id.tv_qiandan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.qiangdan(holder.getAdapterPosition());
            }
        });

    }

    public interface MyOnClickListener {
        void qiangdan(int position);
    }
}
