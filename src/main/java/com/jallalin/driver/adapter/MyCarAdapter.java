/*
 * Binds the driver's registered vehicles: a car image, the plate number, a driver-category label
 * chosen from car_type, and add_time followed by "认证".
 */
package com.jallalin.driver.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallalin.driver.R;
import com.jallalin.driver.beans.MyCarBean;
import com.jallalin.driver.utils.TextUtil;

public class MyCarAdapter extends BaseQuickAdapter<MyCarBean, BaseViewHolder> {

    public MyCarAdapter() {
        super(R.layout.ui_item_wode_cheliang);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCarBean item) {

        ImageView iv_car = helper.getView(R.id.iv_car);
        // The image loads through TextUtil.getImagePath. MyTeamAdapter passes 1 where this passes
        // 12.
        TextUtil.getImagePath(getContext(),item.car_img_45,iv_car,12);
        helper.setText(R.id.tv_car_number, item.carnumber);

        // car_type is compared as a string from "1" to "7". Any other value sets no text, so
        // tv_driver keeps whatever a recycled row last showed.
        if (item.car_type.equals("1")) {
            helper.setText(R.id.tv_driver, "顺风车司机");
        } else if (item.car_type.equals("2")) {
            helper.setText(R.id.tv_driver, "快车司机");
        } else if (item.car_type.equals("3")) {
            helper.setText(R.id.tv_driver, "城际车司机");
        } else if (item.car_type.equals("4")) {
            helper.setText(R.id.tv_driver, "城乡车司机");
        } else if (item.car_type.equals("5")) {
            helper.setText(R.id.tv_driver, "货运司机");
        } else if (item.car_type.equals("6")) {
            helper.setText(R.id.tv_driver, "代驾司机");
        } else if (item.car_type.equals("7")) {
            helper.setText(R.id.tv_driver, "分流车司机");
        }

        // add_time is shown without reformatting, with "认证" appended directly after it.
        helper.setText(R.id.tv_time,item.add_time+"认证");

    }
}
