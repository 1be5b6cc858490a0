/*
 * Binds order rows of another order list to the item_mine_my_order_content02 layout. The row shows
 * the order kind and time for type 6, a status label, and the price only where the state reaches
 * payment. A refund reason is shown in red whenever one is present. The start and end addresses
 * come last.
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

public class DaijiaOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public DaijiaOrderListAdapter() {
        super(R.layout.item_mine_my_order_content02);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean bean) {
        // Only type 6 writes tv_type and tv_add_time. yu_type 1 formats addtime, and every other
        // yu_type formats yuyue_time, both in the "yyyy年MM月dd日 HH:mm" pattern.
        if (bean.type == 6) {
            if (bean.yu_type == 1) {
                holder.setText(R.id.tv_type, "实时订单");
                holder.setText(R.id.tv_add_time, DateUtil.stringTostring(bean.addtime, "yyyy年MM月dd日 HH:mm"));
            } else {
                holder.setText(R.id.tv_type, "预约订单");
                holder.setText(R.id.tv_add_time, DateUtil.stringTostring(bean.yuyue_time, "yyyy年MM月dd日 HH:mm"));
            }
        }
        // This is the price view, shown only in states 5 to 8.
        TextView textView = holder.getView(R.id.tv_money);
        // States 2 and 4, and values outside 1 to 9, clear the status text and hide the price.
        if (bean.state == 1) {
            holder.setText(R.id.tv_status, "待出行");
            textView.setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (bean.state == 3) {
            holder.setText(R.id.tv_status, "进行中");
            textView.setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (bean.state == 5 || bean.state == 6) {
            holder.setText(R.id.tv_status, "待支付");
            textView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + bean.orders_total);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (bean.state == 7) {
            holder.setText(R.id.tv_status, "待评价");
            textView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + bean.orders_total);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (bean.state == 8) {
            textView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + bean.orders_total);
            holder.setText(R.id.tv_status, "已完成");
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (bean.state == 9) {
            textView.setVisibility(View.GONE);
            holder.setText(R.id.tv_status, "已取消");
        } else {
            holder.setText(R.id.tv_status, "");
            textView.setVisibility(View.GONE);
        }
        // This check runs after the state branches and has the final say over tv_desc. For
        // example, state 8 with refund_reason "X" first hides tv_desc, then shows "取消原因：X" in red.
        if (!StringUtil.isEmpty(bean.refund_reason)) {
            holder.getView(R.id.tv_desc).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_desc, "取消原因：" + bean.refund_reason);
            holder.setTextColor(R.id.tv_desc, getContext().getResources().getColor(R.color.red1));
        } else {
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_qidian, bean.start_address);
        holder.setText(R.id.tv_zhongdian, bean.end_address);
    }
}
