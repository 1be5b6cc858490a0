/*
 * Binds freight order history rows into the same item layout as KuaicheChuzucheOrderListAdapter.
 * It sets the order label and date from type and yu_type, then a status text and price from state,
 * then a cancellation reason, then the two addresses. On a recycled row, a field that no branch
 * touches keeps its previous value.
 */
package com.jallalin.driver.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.StringUtil;

public class HuoyunOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {


    public HuoyunOrderListAdapter() {
        super(R.layout.item_mine_my_order_content02);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        // For types 1, 2 and 7, any yu_type other than 1 is treated as a reservation and shows
        // yuyue_time. Types outside 1, 2, 5 and 7 leave tv_type and tv_add_time unchanged.
        if (item.type == 1 || item.type == 2 || item.type == 7) {
            if (item.yu_type == 1) {
                holder.setText(R.id.tv_type, "实时订单");
                holder.setText(R.id.tv_add_time, DateUtil.stringTostring(item.addtime, "yyyy年MM月dd日 HH:mm"));
            } else {
                holder.setText(R.id.tv_type, "预约订单");
                holder.setText(R.id.tv_add_time, DateUtil.stringTostring(item.yuyue_time, "yyyy年MM月dd日 HH:mm"));
            }
        } else if (item.type == 5) {
            holder.setText(R.id.tv_type, "货运订单");
            // Only yu_type 1 and 2 set the time here. A type 5 order with another yu_type keeps
            // the previous row's date.
            if (item.yu_type == 1) {
                holder.setText(R.id.tv_add_time, DateUtil.stringTostring(item.addtime, "yyyy年MM月dd日 HH:mm"));
            } else if (item.yu_type == 2) {
                //预约
                holder.setText(R.id.tv_add_time, DateUtil.stringTostring(item.yuyue_time, "yyyy年MM月dd日 HH:mm"));
            }

        }

        TextView tv_money = holder.getView(R.id.tv_money);
        // Unlike KuaicheChuzucheOrderListAdapter, state 2 has no branch here and falls into the
        // final else, which blanks the status.
        if (item.state == 1) {
            holder.setText(R.id.tv_status, "待取货");
            tv_money.setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 3) {
            holder.setText(R.id.tv_status, "运送中");
            tv_money.setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 5 || item.state == 6) {
            holder.setText(R.id.tv_status, "待支付");
            tv_money.setVisibility(View.VISIBLE);
            // The price is "￥" joined directly to orders_total, so an orders_total of 35.5 shows
            // as "￥35.5".
            holder.setText(R.id.tv_money, "￥" + item.orders_total);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 7) {
            holder.setText(R.id.tv_status, "待评价");
            tv_money.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + item.orders_total);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 8) {
            tv_money.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + item.orders_total);
            holder.setText(R.id.tv_status, "已完成");
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 9) {
            tv_money.setVisibility(View.GONE);
            holder.setText(R.id.tv_status, "已取消");
        } else {
            holder.setText(R.id.tv_status, "");
            tv_money.setVisibility(View.GONE);
        }

        // Runs after the state branches, so this check alone decides whether tv_desc is visible.
        // For example, a state 8 order with a non-empty refund_reason still shows the red reason
        // line, even though the state 8 branch hid it.
        if (!StringUtil.isEmpty(item.refund_reason)) {
            holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_desc, "取消原因：" + item.refund_reason);
            holder.setTextColor(R.id.tv_desc,getContext().getResources().getColor(R.color.red1));
        } else {
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_qidian, item.start_address);
        holder.setText(R.id.tv_zhongdian, item.end_address);

    }
}
