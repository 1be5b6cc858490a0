/*
 * Binds the home-screen order cards of several order types to the item_activity_kuaiche layout and
 * relays grab-button taps to a listener. Each bind first clears the price, the carpool line and
 * the time icon. It then fills them according to type: type 2 with price and carpool details, type
 * 5 with label and time only, and type 7 with a warning icon and a red deadline sentence.
 * Addresses and the click handler are set for every type. setMyOnClickListener must be called
 * before a grab button can be tapped, because the handler calls the listener unchecked.
 */
package com.jallalin.driver.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.KuaicheIndexOrderListBean;
import com.jallalin.driver.utils.DateUtil;

public class HomeKuaiAdapter extends BaseQuickAdapter<KuaicheIndexOrderListBean, BaseViewHolder> {


    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public HomeKuaiAdapter() {
        super(R.layout.item_activity_kuaiche);
    }

    @Override
    protected void convert(BaseViewHolder holder, KuaicheIndexOrderListBean bean) {
        // The reset comes first so that a recycled row never keeps a price, carpool line or
        // warning icon from the item it showed before.
        holder.setText(R.id.tv_price, "");
        holder.getView(R.id.ll_huoyun_desc).setVisibility(View.GONE);
        holder.setImageDrawable(R.id.iv_home_time, null);
        //type==2快车
        if (bean.type == 2) {
            holder.getView(R.id.iv_xiangqing).setVisibility(View.GONE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.VISIBLE);
            // For example, yugu_price 12.5 shows "12.5元".
            holder.setText(R.id.tv_price, bean.yugu_price + "元");
            if (bean.yu_type == 1) {
                holder.setText(R.id.tv_dingdan_name, "实时订单");
                holder.setText(R.id.tv_time, DateUtil.StringToString(bean.addtime,"MM月dd日 HH:mm"));
            } else if (bean.yu_type == 2) {
                holder.setText(R.id.tv_dingdan_name, "预约订单");
                // A yuyue_time already holding "月" is taken as formatted and shown as received;
                // anything else is parsed and reformatted.
                holder.setText(R.id.tv_time, bean.yuyue_time.contains("月") ? bean.yuyue_time : DateUtil.StringToString(bean.yuyue_time,"MM月dd日 HH:mm"));
            }else if (bean.yu_type == 3){
                holder.setText(R.id.tv_dingdan_name, "实时订单");
                holder.setText(R.id.tv_time,  DateUtil.StringToString(bean.addtime,"MM月dd日 HH:mm"));
            }
            // For example, people 2 shows "接受拼车，乘车人数2人". Other types leave this line hidden.
            if (bean.is_pin == 1) {
                holder.getView(R.id.ll_huoyun_desc).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_huoyun_desc, "接受拼车，乘车人数" + bean.people + "人");
            } else {
                holder.getView(R.id.ll_huoyun_desc).setVisibility(View.GONE);
            }
        } else if (bean.type == 5) {
            holder.getView(R.id.iv_xiangqing).setVisibility(View.GONE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.VISIBLE);
            // Unlike type 2, type 5 sets no price or carpool line, and it has no branch for
            // yu_type 3.
            if (bean.yu_type == 1) {
                holder.setText(R.id.tv_dingdan_name, "实时订单");
                holder.setText(R.id.tv_time, DateUtil.StringToString(bean.addtime,"MM月dd日 HH:mm"));
            } else if (bean.yu_type == 2) {
                holder.setText(R.id.tv_dingdan_name, "预约订单");
                holder.setText(R.id.tv_time, bean.yuyue_time.contains("月") ? bean.yuyue_time : DateUtil.StringToString(bean.yuyue_time,"MM月dd日 HH:mm"));
            }
        } else if (bean.type == 7) {
            // Type 7 swaps the grab button for the detail icon and sets a warning icon, which
            // every other row clears.
            holder.setText(R.id.tv_dingdan_name, "分流订单");
            holder.getView(R.id.iv_xiangqing).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.GONE);
            holder.setImageDrawable(R.id.iv_home_time, getContext().getResources().getDrawable(R.mipmap.home_jinggao));
            // setForegroundColor applies to the segment appended just before it, so only the
            // formatted time with its "前" turns red. The sentence reads "请在" + time + "前到达乘客上车地点".
            SpanUtils.with(holder.getView(R.id.tv_time))
                    .append("请在")
                    .append(DateUtil.StringToString(bean.yuyue_time,"MM月dd日 HH:mm") + "前")
                    .setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        }
        holder.setText(R.id.tv_qiandian, bean.start_address);
        holder.setText(R.id.tv_zhongdian, bean.end_address);
        // The listener is replaced on each bind and reads the adapter position when tapped, so it
        // reports the row's current index.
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
