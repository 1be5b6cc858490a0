/*
 * Lists route lines, showing each one as a single start-to-stop text. No clicks are handled.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChengXiangShouYeBean;

public class ChengXiangShouYeLuXianAdapter extends BaseQuickAdapter<ChengXiangShouYeBean.ChengXiangShouYeLines, BaseViewHolder> {
    public ChengXiangShouYeLuXianAdapter(){
        super(R.layout.item_layout_chengxiang_xianlu);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChengXiangShouYeBean.ChengXiangShouYeLines chengXiangShouYeLines) {
        // The start and stop sites are joined by an arrow. For example, start_site "A" and
        // stop_site "B" show "A→B".
        baseViewHolder.setText(R.id.start_to_end,chengXiangShouYeLines.start_site+"→"+chengXiangShouYeLines.stop_site);
    }
}
