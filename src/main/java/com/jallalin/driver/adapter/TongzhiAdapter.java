/*
 * Binds each SystemNewsBean to a ui_tongzhi_item row, copying title, addtime and content into
 * three text views.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.SystemNewsBean;

/**
 * Row for one system message: title, time and content.
 */
public class TongzhiAdapter extends BaseQuickAdapter<SystemNewsBean, BaseViewHolder> {

    public TongzhiAdapter() {
        // The row layout BaseQuickAdapter inflates for its holders.
        super(R.layout.ui_tongzhi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNewsBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_time, item.addtime);
        helper.setText(R.id.tv_content, item.content);
    }
}
