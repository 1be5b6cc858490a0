/*
 * Shows the start address, end address and remark of each ChengXiangShouYeHuoYun entry on a card.
 * No clicks or status are handled here.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengXiangShouYeBean;

public class ChengXiangShouYeAdapter extends BaseQuickAdapter<ChengXiangShouYeBean.ChengXiangShouYeHuoYun, BaseViewHolder> {
    public ChengXiangShouYeAdapter(){
        super(R.layout.item_layout_home_daijia_order);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengXiangShouYeBean.ChengXiangShouYeHuoYun chengXiangShouYeHuoYun) {
        // Each field goes straight into its text view without formatting or checks.
        baseViewHolder.setText(R.id.text_qidian,chengXiangShouYeHuoYun.start_address);
        baseViewHolder.setText(R.id.text_zhongdian,chengXiangShouYeHuoYun.end_address);
        baseViewHolder.setText(R.id.tv_beizhu,chengXiangShouYeHuoYun.remark);
    }
}
