/*
 * Binds order rows of one list to the item_mine_my_order_content01 layout. It shows the price, a
 * status label chosen from the numeric state, the start and end addresses, the car plate and the
 * passenger count. The adapter keeps no state of its own, and each row is filled only from its
 * bean.
 */
package com.jallalin.driver.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.OrderListBean;
import com.jallalin.driver.utils.StringUtil;

public class ChengjicheOrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public ChengjicheOrderListAdapter() {
        super(R.layout.item_mine_my_order_content01);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean bean) {
        // The price view is made visible on every bind whatever the state, so every row always
        // shows orders_total2 with a ￥ prefix.
        TextView textView = holder.getView(R.id.tv_money);
        textView.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_money, "￥" + bean.orders_total2);
        // State 0 is waiting to depart, 1 through 5 all show as in progress, and 6 to 9 each have
        // their own label.
        if (bean.state == 0) {
            holder.setText(R.id.tv_status, "待发车");
        } else if (bean.state == 1 || bean.state == 2 || bean.state == 3 || bean.state == 4 || bean.state == 5) {
            holder.setText(R.id.tv_status, "进行中");
        } else if (bean.state == 6) {
            holder.setText(R.id.tv_status, "待支付");
        } else if (bean.state == 7) {
            holder.setText(R.id.tv_status, "待评价");
        } else if (bean.state == 8) {
            holder.setText(R.id.tv_status, "已完成");
        } else if (bean.state == 9) {
            holder.setText(R.id.tv_status, "已取消");
        }
        holder.setText(R.id.tv_banci_qidian, bean.start_address);
        // If driver is null, the exception is swallowed and tv_chepai is cleared.
        try {
            // An empty plate string also clears the field, so tv_chepai never keeps the text of a
            // recycled row.
            if (!StringUtil.isEmpty(bean.driver.carnumber)) {
                holder.setText(R.id.tv_chepai, bean.driver.carnumber);
            } else {
                holder.setText(R.id.tv_chepai, "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_chepai, "");
        }
        holder.setText(R.id.tv_banci_zhongdian, bean.end_address);
        // For example, count 3 shows "乘客：3人".
        holder.setText(R.id.tv_people_num, "乘客：" + bean.count + "人");
    }
}
