/*
 * Binds one contact row per ChengJiLianCheng, showing name, mobile and number. The pick-up and
 * drop-off adapters nest this adapter inside each of their rows.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengJiStartPickUpBean;

public class ChengJiStartPickUpLianXiRenAdapter extends BaseQuickAdapter<ChengJiStartPickUpBean.ChengJiLianCheng, BaseViewHolder> {
    public ChengJiStartPickUpLianXiRenAdapter() {
        super(R.layout.item_layout_chengji_lianxiren);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengJiStartPickUpBean.ChengJiLianCheng chengJiLianCheng) {
        baseViewHolder.setText(R.id.name, chengJiLianCheng.name);
        // The mobile number goes into textView03, which the parent adapters register for child
        // clicks and use to dial.
        baseViewHolder.setText(R.id.textView03, chengJiLianCheng.mobile);
        baseViewHolder.setText(R.id.idcarid, chengJiLianCheng.number);
    }
}
