/*
 * Binds wallet transaction rows, showing the remark, add_time reformatted as "yyyy/MM/dd
 * HH:mm:ss", and an amount.
 */
package com.jallalin.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.BalanceListBean;
import com.jallalin.driver.utils.DateUtil;

public class MyWalletXiaofeiAdapter extends BaseQuickAdapter<BalanceListBean, BaseViewHolder> {

    public MyWalletXiaofeiAdapter() {
        super(R.layout.ui_xiaofei_mingxi_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean item) {
        helper.setText(R.id.tv_title,item.remark);
        helper.setText(R.id.tv_time, DateUtil.StringToString(item.add_time,"yyyy/MM/dd HH:mm:ss"));
        // type_p is placed directly before price with no separator, so type_p "-" and price "20"
        // give "-20".
        helper.setText(R.id.tv_money,item.type_p+item.price);
    }
}
