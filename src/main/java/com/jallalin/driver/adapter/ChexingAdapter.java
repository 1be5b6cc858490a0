/*
 * Shows car-type options as chips whose look depends on the bean's isChecked flag. Selection is
 * kept in the beans, not the adapter. A change to isChecked appears on screen only after that row
 * is bound again.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.ChexingBean;

public class ChexingAdapter extends BaseQuickAdapter<ChexingBean, BaseViewHolder> {
    public ChexingAdapter() {
        super(R.layout.ui_activity_have_authen_chexing_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChexingBean bean) {
        helper.setText(R.id.tv_chexing, bean.name);
        // A checked chip gets the identity background with white text, and an unchecked one gets
        // the grey rounded background with dark text. Both branches set the background and the
        // text color, so a recycled view never keeps the other look.
        if (bean.isChecked){
            helper.setBackgroundResource(R.id.ll_bg, R.drawable.bg2_login_set_identity);
            helper.setTextColor(R.id.tv_chexing, getContext().getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundResource(R.id.ll_bg, R.drawable.bg_radius2_grayl);
            helper.setTextColor(R.id.tv_chexing, getContext().getResources().getColor(R.color.theme_black));
        }

    }
}
