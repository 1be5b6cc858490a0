/*
 * Binds each stop of a running route. A row shows the stop name, address, and a "N人上车,M人下车" count,
 * plus a nested list of that stop's passenger orders. Boarding taps from the nested list are
 * relayed with the order id to the listener set here. That listener's type is the passenger
 * adapter's MyOnClickListener, so callers pass that interface, and it must be set before a tap.
 */
package com.jallalin.driver.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengXiangRunningBean;

public class ChengXiangInProcessDrivingAdapter extends BaseQuickAdapter<ChengXiangRunningBean, BaseViewHolder> {
    ChengXiangInProcessDrivingChengKeAdapter.MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(ChengXiangInProcessDrivingChengKeAdapter.MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
    public ChengXiangInProcessDrivingAdapter(){
        super(R.layout.item_layout_chengxiang_in_process_driving);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengXiangRunningBean chengXiangRunningBean) {
        baseViewHolder.setText(R.id.site,chengXiangRunningBean.name);
        baseViewHolder.setText(R.id.tv_address,chengXiangRunningBean.address);
        // The counts are joined into one text. For example, geton 2 and getout 1 show "2人上车,1人下车".
        baseViewHolder.setText(R.id.tv_shangche_xiache,chengXiangRunningBean.geton+"人上车,"+chengXiangRunningBean.getout+"人下车");
        // orders must be non-null here. INVISIBLE hides the passenger section but keeps its space
        // in the layout.
        if(chengXiangRunningBean.orders.size()>0){
            baseViewHolder.getView(R.id.lin02).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.lin02).setVisibility(View.INVISIBLE);
        }
        // A fresh nested adapter is created on every bind, filled with this stop's orders.
        ChengXiangInProcessDrivingChengKeAdapter chengXiangInProcessDrivingChengKeAdapter = new ChengXiangInProcessDrivingChengKeAdapter();
        RecyclerView recyclerView02 = baseViewHolder.getView(R.id.recycle_view02);
        recyclerView02.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView02.setAdapter(chengXiangInProcessDrivingChengKeAdapter);
        chengXiangInProcessDrivingChengKeAdapter.getData().clear();
        chengXiangInProcessDrivingChengKeAdapter.setNewData(chengXiangRunningBean.orders);
        chengXiangInProcessDrivingChengKeAdapter.notifyDataSetChanged();
        // The nested adapter's callback only forwards the order id to this adapter's listener.
        chengXiangInProcessDrivingChengKeAdapter.setMyOnClickListener(new ChengXiangInProcessDrivingChengKeAdapter.MyOnClickListener() {
            @Override
            public void shangche(String orderID) {
                myOnClickListener.shangche(orderID);
            }
        });
    }

    public interface MyOnClickListener{
        void shangche(String orderID);
    }
}
