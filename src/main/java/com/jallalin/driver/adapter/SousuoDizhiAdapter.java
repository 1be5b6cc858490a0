/*
 * Binds address search results, showing each Didian's adname and address in an item_dizhi row.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.Didian;

public class SousuoDizhiAdapter extends BaseQuickAdapter<Didian, BaseViewHolder> {

    public SousuoDizhiAdapter() {
        super(R.layout.item_dizhi);
    }

    @Override
    protected void convert(BaseViewHolder helper, Didian item) {
        helper.setText(R.id.adname,item.getAdname());
        helper.setText(R.id.address,item.getAddress());
    }
}
