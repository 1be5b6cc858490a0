/*
 * Lists orders in a RecyclerView using the BaseAdapter base class. The base class supplies mData,
 * the layout id from provideItemLayoutId and the listener mOnItemClickListener. createVH wraps
 * each inflated row in a holder that binds its views with ButterKnife and makes the whole row
 * clickable. onBindViewHolder fills the labels, type, times and addresses of one order. A tap
 * reports the row's current adapter position to the listener.
 */
package com.jallalin.driver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseAdapter;
import com.jallalin.driver.beans.ChuZuCheDataOrderListBean;
import com.jallalin.driver.utils.TextUtil;

public class HomeChuZuCheAdapter extends BaseAdapter<HomeChuZuCheAdapter.HomeChuZhuCheHolder, ChuZuCheDataOrderListBean> {

    public HomeChuZuCheAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeChuZhuCheHolder createVH(View itemView) {
        return new HomeChuZhuCheHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeChuZuCheAdapter.HomeChuZhuCheHolder holder, int position) {
        // A null entry in mData leaves the row's views as they were bound before.
        ChuZuCheDataOrderListBean orderListBean = mData.get(position);
        if (orderListBean == null) return;
        // yu_type is a string here; only "1" gives the booked-order label, and any other value,
        // including null, gives the real-time label.
        TextUtil.setText(holder.textDingdanleixing, "1".equals(orderListBean.yu_type) ? "预约订单" : "实时订单");
        TextUtil.setText(holder.textTime, orderListBean.addtime);
        TextUtil.setText(holder.textNowTime, orderListBean.yuyue_time);
        TextUtil.setText(holder.textQidian, orderListBean.start_address);
        TextUtil.setText(holder.textZhongdian, orderListBean.end_address);

    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.item_layout_home_daijia_order;
    }

    /**
     * Inner (non-static) class so that onClick can reach the outer adapter's mOnItemClickListener.
     */
    public class HomeChuZhuCheHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text_dingdanleixing)
        TextView textDingdanleixing;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_now_time)
        TextView textNowTime;
        @BindView(R.id.text_qidian)
        TextView textQidian;
        @BindView(R.id.text_zhongdian)
        TextView textZhongdian;
        @BindView(R.id.tv_qiangdan)
        TextView tvQiangdan;

        public HomeChuZhuCheHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so it reflects inserts and removals made
            // after the row was bound. It can be RecyclerView.NO_POSITION while a layout update is
            // pending.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
