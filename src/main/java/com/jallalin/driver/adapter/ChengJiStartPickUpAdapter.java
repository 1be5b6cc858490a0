/*
 * Binds one pick-up row per ChengJiStartPickUpBean. Each row shows the start address, an optional
 * seat name, and a boarding button driven by the numeric state. A nested contact list dials a
 * passenger's number when it is tapped. Navigation and boarding taps go to MyOnClickListener with
 * the row's current position, so the listener must be set before rows are tapped.
 */
package com.jallalin.driver.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengJiStartPickUpBean;
import com.jallalin.driver.utils.StringUtil;

public class ChengJiStartPickUpAdapter extends BaseQuickAdapter<ChengJiStartPickUpBean, BaseViewHolder> {
    public ChengJiStartPickUpAdapter() {
        super(R.layout.item_layout_chengji_start_pick_up);
    }
    MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        public void click2(int index);
        public void click3(int index);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengJiStartPickUpBean startPickUpBean) {
        baseViewHolder.setText(R.id.start_address,startPickUpBean.belong_kua_zhi.start_address);
        // The seat name is written only when it is non-empty; otherwise the view keeps its layout
        // default or the text from a recycled row.
        if(!StringUtil.isEmpty(startPickUpBean.seat_name_fen)){
            baseViewHolder.setText(R.id.tv_zuowei,startPickUpBean.seat_name_fen);
        }

        try {
            // Any state of 3 or more counts as boarded. For example, "2" gives 确认上车 with clickable
            // on, while "3" or "5" give 已上车. A null or non-numeric state throws
            // NumberFormatException, which is only logged, leaving the button text unchanged.
            if (Integer.valueOf(startPickUpBean.state) >= 3) {
                baseViewHolder.getView(R.id.querenshangche).setClickable(false);
                baseViewHolder.setText(R.id.querenshangche,"已上车");
            } else {
                baseViewHolder.getView(R.id.querenshangche).setClickable(true);
                baseViewHolder.setText(R.id.querenshangche,"确认上车");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        // A new nested adapter is created on every bind, and its data is cleared and replaced with
        // this bean's cheng list.
        ChengJiStartPickUpLianXiRenAdapter chengJiStartPickUpLianXiRenAdapter = new ChengJiStartPickUpLianXiRenAdapter();
        RecyclerView recyclerView02 = baseViewHolder.getView(R.id.recycle_view02);
        recyclerView02.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView02.setAdapter(chengJiStartPickUpLianXiRenAdapter);
        chengJiStartPickUpLianXiRenAdapter.getData().clear();
        chengJiStartPickUpLianXiRenAdapter.setNewData(startPickUpBean.cheng);
        chengJiStartPickUpLianXiRenAdapter.notifyDataSetChanged();
        // textView03 holds the contact's mobile number, so tapping it opens a dial for that
        // number.
        chengJiStartPickUpLianXiRenAdapter.addChildClickViewIds(R.id.textView03);
        chengJiStartPickUpLianXiRenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.textView03) {
                            PhoneUtils.dial(chengJiStartPickUpLianXiRenAdapter.getData().get(position).mobile);
                        }
                    }
                });
        //这是去上车地点的导航
        baseViewHolder.getView(R.id.daohang_to_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.click2(baseViewHolder.getAdapterPosition());
            }
        });
        // Taps on the boarding button pass the position read at click time to click3.
        baseViewHolder.getView(R.id.querenshangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.click3(baseViewHolder.getAdapterPosition());
            }
        });

    }
}
