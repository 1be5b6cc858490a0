/*
 * Binds each route line to a shift card showing its stops, total time, seat capacity, car number,
 * stop count and departure time. The button text follows the int state: 0 or 1 gives 开始发车, 2 gives
 * 进行中, and 3 gives 已完成. A tap calls beginStart for states 0 and 1 and running for state 2. State 3
 * and any other value send nothing.
 */
package com.jallalin.driver.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengXiangShouYeBean;

public class ChengXiangShouYeBanciAdapter extends BaseQuickAdapter<ChengXiangShouYeBean.ChengXiangShouYeLine, BaseViewHolder> {

    public ChengXiangShouYeBanciAdapter(){
        super(R.layout.ui_activity_home_chengxiang_one);
    }

    MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
    public interface MyOnClickListener {
        void beginStart(int index);
        void running(int index);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengXiangShouYeBean.ChengXiangShouYeLine item) {
        baseViewHolder.setText(R.id.start_address,item.start_site);
        baseViewHolder.setText(R.id.end_address,item.stop_site);
        // Values are joined with fixed labels. For example, site_count 5 shows "共5站".
        baseViewHolder.setText(R.id.time_sum,"全程"+item.times);
        baseViewHolder.setText(R.id.zongchengkeshu,"可载客:"+item.car_people);
        baseViewHolder.setText(R.id.tv_car_number,item.carnumber);
        baseViewHolder.setText(R.id.site_num,"共"+item.site_count+"站");
        baseViewHolder.setText(R.id.text_kaishijieru_time,"发车时间："+item.start_time);
        // A state outside 0 to 3 sets no text, so the button keeps whatever a recycled row showed.
        if(item.state==1||item.state==0){
            baseViewHolder.setText(R.id.kaishifache,"开始发车");
        }else if (item.state==2){
            baseViewHolder.setText(R.id.kaishifache,"进行中");
        }else if (item.state==3){
            baseViewHolder.setText(R.id.kaishifache,"已完成");
        }
        baseViewHolder.getView(R.id.kaishifache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured item's state is checked again at tap time, so the callback matches
                // the state the button shows.
                if(item.state==1||item.state==0){
                    // The position is read when the tap happens, not when the row was bound.
                    myOnClickListener.beginStart(baseViewHolder.getAdapterPosition());
                }else if (item.state==2){
                    myOnClickListener.running(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
}
