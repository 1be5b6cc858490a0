/*
 * Binds ride-hailing and taxi order history rows. It sets the order label and date from type and
 * yu_type, a status and price from state, an optional red cancellation reason, and the start and
 * end addresses. It shares its layout and almost all of its logic with HuoyunOrderListAdapter, so
 * a change to one usually needs the same change in the other.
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

public class KuaicheChuzucheOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {


    public KuaicheChuzucheOrderListAdapter() {
        super(R.layout.item_mine_my_order_content02);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean item) {
        // For types 1, 2 and 7, yu_type 1 shows addtime. Every other yu_type shows yuyue_time
        // under the reservation label.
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
            holder.setText(R.id.tv_add_time, DateUtil.stringTostring(item.addtime, "yyyy年MM月dd日 HH:mm"));
        }

        TextView tv_money = holder.getView(R.id.tv_money);
        // States 1 and 2 share "待出行". A state outside 1 to 3 and 5 to 9 clears the status text
        // and hides the price.
        if (item.state == 1 || item.state == 2) {
            holder.setText(R.id.tv_status, "待出行");
            tv_money.setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 3) {
            holder.setText(R.id.tv_status, "进行中");
            tv_money.setVisibility(View.GONE);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        } else if (item.state == 5 || item.state == 6) {
            holder.setText(R.id.tv_status, "待支付");
            tv_money.setVisibility(View.VISIBLE);
            // The price is "￥" with orders_total appended unchanged. An orders_total of 12 shows
            // "￥12".
            holder.setText(R.id.tv_money, "￥" + item.orders_total);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        }else if (item.state == 7) {
            holder.setText(R.id.tv_status, "待评价");
            tv_money.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + item.orders_total);
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        }else if (item.state == 8) {
            tv_money.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_money, "￥" + item.orders_total);
            holder.setText(R.id.tv_status, "已完成");
            holder.getView(R.id.tv_desc).setVisibility(View.GONE);
        }else if (item.state == 9) {
            // tv_desc is not touched here, because the refund_reason check below always sets its
            // visibility.
            tv_money.setVisibility(View.GONE);
            holder.setText(R.id.tv_status, "已取消");
        } else {
            holder.setText(R.id.tv_status, "");
            tv_money.setVisibility(View.GONE);
        }

        // This check overrides the visibility the state branches gave tv_desc. A non-empty
        // refund_reason shows it in red with the "取消原因：" prefix, whatever the state is.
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
