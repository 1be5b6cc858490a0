/*
 * Binds team members into rows showing avatar, nickname, masked phone number, referral count and
 * earnings. Every value is read from item.member or the item, so both must be present.
 */
package com.jallalin.driver.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.TeamBean;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;

public class MyTeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    public MyTeamAdapter() {
        super(R.layout.ui_activity_person_level_fenxiao_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextUtil.getImagePath(getContext(), item.member.image_head, iv_head, 1);
        helper.setText(R.id.tv_nicheng, item.member.nickName);
        // The phone number is displayed only after passing through StringUtil.getHidenTel.
        helper.setText(R.id.tv_mobile, StringUtil.getHidenTel(item.member.tel));
        // count sits between fixed text, so a count of 3 shows "推广：3人". price is shown with a
        // leading "+".
        helper.setText(R.id.tv_tuiguang_num, "推广："+ item.count+"人");
        helper.setText(R.id.tv_money,"+"+item.price);

    }
}
