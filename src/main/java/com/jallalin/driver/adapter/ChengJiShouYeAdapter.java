/*
 * Binds each shift order to a home card. The card shows the shift time as HH:mm, the car number,
 * start and end places, the passenger count, and the pick-up and departure times, plus one action
 * button. The button's text and background follow is_complete. Tapping it calls startJie for "0"
 * and running for "1". It does nothing for "2" or any other value.
 */
package com.jallalin.driver.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengJiShouYeBean;
import com.jallalin.driver.utils.DateUtil;

/**
 * 班次列表的adapter
 */
public class ChengJiShouYeAdapter extends BaseQuickAdapter<ChengJiShouYeBean.ChengJiShouYeOrderList, BaseViewHolder> {
    public ChengJiShouYeAdapter() {
        super(R.layout.item_layout_home_chengji_order);
    }

    ChengJiShouYeAdapter.MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(ChengJiShouYeAdapter.MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void startJie(int index);

        void running(int index);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengJiShouYeBean.ChengJiShouYeOrderList chengJiShouYeOrderList) {
        // Each time string goes through DateUtil.stringTostring with the pattern to display, so
        // the shift time shows only hours and minutes.
        baseViewHolder.setText(R.id.banci_time, DateUtil.stringTostring(chengJiShouYeOrderList.ban_ci_time, "HH:mm"));
        baseViewHolder.setText(R.id.tv_car_brand, chengJiShouYeOrderList.carnumber);
        baseViewHolder.setText(R.id.start_address, chengJiShouYeOrderList.start_place);
        baseViewHolder.setText(R.id.end_address, chengJiShouYeOrderList.end_place);
        baseViewHolder.setText(R.id.chengke_num, "乘客:" + chengJiShouYeOrderList.sum_people + "人");
        baseViewHolder.setText(R.id.text_kaishijieru_time, "开始接人：" + DateUtil.stringTostring(chengJiShouYeOrderList.jie_time, "yyyy-MM-dd HH:mm"));
        baseViewHolder.setText(R.id.text_fache_time, "发车时间：" + DateUtil.stringTostring(chengJiShouYeOrderList.fa_time, "yyyy-MM-dd HH:mm"));
        // The constant comes first, so a null is_complete does not throw. A value other than "0",
        // "1" or "2" leaves the button's text and background as the recycled view had them.
        if ("0".equals(chengJiShouYeOrderList.is_complete)) {
            baseViewHolder.getView(R.id.kaishijieru).setBackgroundResource(R.drawable.bg12_4661ff_qiangdan);
            baseViewHolder.setText(R.id.kaishijieru, "开始接人");
        } else if ("1".equals(chengJiShouYeOrderList.is_complete)) {
            baseViewHolder.getView(R.id.kaishijieru).setBackgroundResource(R.drawable.bg12_4661ff_qiangdan);
            baseViewHolder.setText(R.id.kaishijieru, "进行中");
        } else if ("2".equals(chengJiShouYeOrderList.is_complete)) {
            baseViewHolder.getView(R.id.kaishijieru).setBackgroundResource(R.drawable.bg12_qiangdan2);
            baseViewHolder.setText(R.id.kaishijieru, "已完成");
        }
        // is_complete is checked again when the tap happens, so a completed order ("2") sends no
        // callback.
        baseViewHolder.getView(R.id.kaishijieru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(chengJiShouYeOrderList.is_complete)) {
                    // The position is read at click time so it matches the row's current place in
                    // the list.
                    myOnClickListener.startJie(baseViewHolder.getAdapterPosition());
                } else if ("1".equals(chengJiShouYeOrderList.is_complete)) {
                    myOnClickListener.running(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
}
