/*
 * Binds home-screen order rows. It uses each order's type and yu_type to pick the label, the time
 * text, which action view shows and whether a warning icon appears. convert runs on every bind of
 * a recycled row, so each branch resets views that an earlier item may have changed. Taps on
 * tv_qiandan go to the one MyOnClickListener set through setMyOnClickListener, which receives the
 * row's adapter position.
 */
package com.jallalin.driver.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChuzucheIndexOrderListBean;
import com.jallalin.driver.utils.DateUtil;

public class HomeMyChuzucheAdapter extends BaseQuickAdapter<ChuzucheIndexOrderListBean, BaseViewHolder> {

    public HomeMyChuzucheAdapter() {
        super(R.layout.item_activity_kuaiche);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChuzucheIndexOrderListBean bean) {
        // Cleared on every bind because only type 7 sets this icon. Without this, a recycled row
        // that last held a type 7 order would keep the warning image.
        holder.setImageDrawable(R.id.iv_home_time, null);
        // Types 1 and 5 show tv_qiandan and hide iv_xiangqing, and type 7 does the reverse. Any
        // other type leaves these views, the label and the time as the previous bind left them.
        if (bean.type == 1) {
            holder.getView(R.id.iv_xiangqing).setVisibility(View.GONE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.VISIBLE);
            if (bean.yu_type == 1) {
                holder.setText(R.id.tv_dingdan_name, "实时订单");
                holder.setText(R.id.tv_time, DateUtil.StringToString(bean.addtime, "MM月dd日 HH:mm"));
            } else if (bean.yu_type == 2) {
                holder.setText(R.id.tv_dingdan_name, "预约订单");
                // yuyue_time may already be formatted. A value containing "月" is shown as is, and
                // any other value goes through DateUtil.StringToString.
                if (bean.yuyue_time.contains("月")) {
                    holder.setText(R.id.tv_time,bean.yuyue_time);
                } else {
                    holder.setText(R.id.tv_time, DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
                }
            }
        } else if (bean.type == 5) {
            holder.getView(R.id.iv_xiangqing).setVisibility(View.GONE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_dingdan_name, "货运订单");
            holder.setText(R.id.tv_time, DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm"));
        } else if (bean.type == 7) {
            holder.setText(R.id.tv_dingdan_name, "分流订单");
            holder.getView(R.id.iv_xiangqing).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_qiandan).setVisibility(View.GONE);
            holder.setImageDrawable(R.id.iv_home_time,getContext().getResources().getDrawable(R.mipmap.home_jinggao));
            TextView tv_time= holder.getView(R.id.tv_time);
            // SpanUtils styles the segment appended just before each style call, so only the
            // deadline and its "前" turn red.
            SpanUtils.with(tv_time)
                    .append("请在")
                    .append(DateUtil.StringToString(bean.yuyue_time, "MM月dd日 HH:mm")+"前").setForegroundColor(getContext().getResources().getColor(R.color.red1))
                    .append("到达乘客上车地点")
                    .create();
        }
        holder.setText(R.id.tv_qiandian, bean.start_address);
        holder.setText(R.id.tv_zhongdian, bean.end_address);

        // Each bind replaces the previous listener. The position is read at tap time, so it
        // reflects inserts or removals made after binding.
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

    /**
     * Must be set before a row can be tapped, because the click handler calls it directly.
     */
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }


}
