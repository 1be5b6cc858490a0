/*
 * Groups three lists, each with its own non-static inner element type, so elements keep a
 * reference to the enclosing bean. The line and lines lists have different element classes even
 * though both carry start_site and stop_site.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class ChengXiangShouYeBean {

    public ArrayList<ChengXiangShouYeLine> line;
    public ArrayList<ChengXiangShouYeHuoYun> huoyun;
    public ArrayList<ChengXiangShouYeLines> lines;

    public class ChengXiangShouYeLine {
        /**
         * Only this field is a boxed Integer, so it can be null and must be checked before
         * unboxing. The other fields are Strings.
         */
        public Integer  state;
        public String car_people;
        public String id;
        public String times;
        public String stop_site;      //终点站
        public String carnumber;
        public String start_time;      //出发时间
        public String start_site;      //起点站
        public String site_count;
    }

    /**
     * The orderId here is a String, unlike the int orderId in the Chuzuche and Kuaiche list beans.
     */
    public class ChengXiangShouYeHuoYun {
        public String  yuyue_time;      //预约上车时间
        public String end_address;      //目的地
        public String start_address;      //起点
        public String orderId;      //订单id
        public String remark;
    }

    /**
     * Each entry carries start and stop sites plus two String id fields.
     */
    public class ChengXiangShouYeLines {
        public String start_site;
        public String stop_site;
        public String info_id2;
        public String info_id1;
    }


}
