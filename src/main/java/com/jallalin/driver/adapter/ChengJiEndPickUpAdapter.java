/*
 * Binds one drop-off row per ChengJiStartPickUpBean. Each row shows the end address, sets the
 * confirm button from the numeric state, and builds a nested contact list where tapping a phone
 * number dials it. Taps on the navigation and confirm buttons go to MyOnClickListener with the
 * row's current adapter position. The listener must be set before any row is tapped, because the
 * handlers call it without a check.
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

public class ChengJiEndPickUpAdapter extends BaseQuickAdapter<ChengJiStartPickUpBean, BaseViewHolder> {
    public ChengJiEndPickUpAdapter() {
        super(R.layout.item_layout_chengji_end_pick_up);
    }

    ChengJiEndPickUpAdapter.MyOnClickListener myOnClickListener;

    public void setMyOnClickListener(ChengJiEndPickUpAdapter.MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * click2 receives taps on the navigation button and click3 receives taps on the confirm
     * button, each with the row index.
     */
    public interface MyOnClickListener {
        public void click2(int index);
        public void click3(int index);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengJiStartPickUpBean startPickUpBean) {
        baseViewHolder.setText(R.id.start_address,startPickUpBean.belong_kua_zhi.end_address);
        try {
            // States 7 and 8 count as already dropped off. For example, "7" gives 已下车 with
            // clickable off, while "3" or "9" give 确认下车. A non-numeric or null state throws
            // NumberFormatException, which is only logged, so the button keeps whatever text the
            // recycled view had.
            if (Integer.valueOf(startPickUpBean.state) >= 7&&Integer.valueOf(startPickUpBean.state)<9) {
                baseViewHolder.getView(R.id.querenshangche).setClickable(false);
                baseViewHolder.setText(R.id.querenshangche,"已下车");
            } else {
                baseViewHolder.getView(R.id.querenshangche).setClickable(true);
                baseViewHolder.setText(R.id.querenshangche,"确认下车");
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        // A fresh nested adapter is made on every bind, so the contact list is rebuilt each time
        // the row is bound or rebound.
        ChengJiStartPickUpLianXiRenAdapter chengJiStartPickUpLianXiRenAdapter = new ChengJiStartPickUpLianXiRenAdapter();
        RecyclerView recyclerView02 = baseViewHolder.getView(R.id.recycle_view02);
        recyclerView02.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView02.setAdapter(chengJiStartPickUpLianXiRenAdapter);
        chengJiStartPickUpLianXiRenAdapter.getData().clear();
        chengJiStartPickUpLianXiRenAdapter.setNewData(startPickUpBean.cheng);
        chengJiStartPickUpLianXiRenAdapter.notifyDataSetChanged();
        // textView03 shows the contact's mobile number, and tapping it dials the number at that
        // position in the nested data.
        chengJiStartPickUpLianXiRenAdapter.addChildClickViewIds(R.id.textView03);
        chengJiStartPickUpLianXiRenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.textView03) {
                    PhoneUtils.dial(chengJiStartPickUpLianXiRenAdapter.getData().get(position).mobile);
                }
            }
        });
        baseViewHolder.getView(R.id.daohang_to_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so it stays
                // correct after rows shift.
                myOnClickListener.click2(baseViewHolder.getAdapterPosition());
            }
        });
        baseViewHolder.getView(R.id.querenshangche).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.click3(baseViewHolder.getAdapterPosition());
            }
        });

    }
}
