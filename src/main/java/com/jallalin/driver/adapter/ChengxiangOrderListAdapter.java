/*
 * Binds rows of a route list to the item_mine_my_order_content03 layout. Each row shows the plate,
 * a status label for states 1 to 3, the start and stop sites, and labelled counts for stops, time,
 * passengers and amount, all read straight from the bean.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengxiangOrderListBean;

public class ChengxiangOrderListAdapter extends BaseQuickAdapter<ChengxiangOrderListBean, BaseViewHolder> {

    public ChengxiangOrderListAdapter() {
        super(R.layout.item_mine_my_order_content03);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChengxiangOrderListBean bean) {
        holder.setText(R.id.tv_chepai, bean.carnumber);
        // Only states 1, 2 and 3 write a status label; any other value leaves tv_status as it was.
        if (bean.state == 1) {
            holder.setText(R.id.tv_status, "待发车");
        } else if (bean.state == 2) {
            holder.setText(R.id.tv_status, "进行中");
        }else if (bean.state == 3) {
            holder.setText(R.id.tv_status, "已完成");
        }


        holder.setText(R.id.tv_qidian, bean.start_site);
        holder.setText(R.id.tv_zhongdian, bean.stop_site);
        // Counts are wrapped in fixed labels; for example, site_count 5 gives "共5站" and
        // order_count 2 gives "乘客2人".
        holder.setText(R.id.tv_zhan_num, "共" + bean.site_count + "站");
        holder.setText(R.id.tv_quanchengshijian, "全程" + bean.times);
        holder.setText(R.id.tv_chengke_num, "乘客" + bean.order_count + "人");
        holder.setText(R.id.tv_money,"￥"+ bean.orders_total);
    }
}
