/*
 * Binds one passenger order row showing nickname, drop-off station and phone number. Its boarding
 * button reports the order's orderId to MyOnClickListener, which must be set before a tap.
 */
package com.jallalin.driver.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengXiangRunningBean;

public class ChengXiangInProcessDrivingChengKeAdapter extends BaseQuickAdapter<ChengXiangRunningBean.ChengXiangRunningOrders, BaseViewHolder> {
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public ChengXiangInProcessDrivingChengKeAdapter(){
        super(R.layout.item_layout_chengxiang_in_process_driving_chengke);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengXiangRunningBean.ChengXiangRunningOrders chengXiangRunningOrders) {
        baseViewHolder.setText(R.id.name,chengXiangRunningOrders.nickName);
        baseViewHolder.setText(R.id.tv_xiayizhan,"下车站点："+chengXiangRunningOrders.end_address);
        baseViewHolder.setText(R.id.phone,chengXiangRunningOrders.tel);
        // The handler captures the item bound to this row, so a tap reports the orderId of the
        // order shown at bind time.
        baseViewHolder.getView(R.id.querenshangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.shangche(chengXiangRunningOrders.orderId);
            }
        });
    }

    public interface MyOnClickListener{
        void shangche(String orderID);
    }
}
