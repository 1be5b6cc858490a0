/*
 * Holds the full details of one order. It has flat public fields like the list entry, plus contact
 * names and phones for both ends, a static nested driver object, three juli/time pairs and a
 * day/hour/min/sec breakdown. Nothing is computed or checked, and each field keeps whatever was
 * assigned, with 0 or null meaning unset.
 */
package com.jallalin.driver.beans;

public class OrderdetailBean {


    public int orderId;
    public String order_number;
    public int memberId;
    public int type;
    public int state;
    public String confirm_car_time;
    public String pay_time;
    public String addtime;
    public String start_address;
    public String start_lng;
    public String start_lat;
    public String end_address;
    public String end_lat;
    public String end_lng;
    public String trid;
    public int people;
    public int kuai_type;
    public String ban_ci;
    public int yu_type;
    public String voice;
    public String yuyue_time;
    public int pay_method;
    public int ping;
    public String pingjia;
    public String star;
    public int fu;
    public String start_price;
    public String time_long_price;
    public String you_money;
    /**
     * xing_money is a String here but an int in OrderListBean.
     */
    public String xing_money;
    public String ji_money;
    public String wait_money;
    public String other_money;
    public String orders_total;
    public String cancel_price;
    public String cancel_order_no;
    public int is_pin;
    public String refund_reason;
    public String refund_end_time;
    public int province_id;
    public String province_name;
    public int city_id;
    public String city_name;
    public int district_id;
    public String district_name;
    public int refund_status;
    public String yugu_juli;
    public String yugu_price;
    public String yugu_time;
    public int city_start_id;
    public int city_end_id;
    public String round_money;
    public String lian_address_id;
    public String cheng_address_id;
    public String lat;
    public String lng;
    /**
     * is_take_car is a String here, not the int used in OrderListBean.
     */
    public String is_take_car;
    public String w_time;
    public String end_price;
    public String driver_money;
    public String driver_accept_time;
    /**
     * driver_user_id is an int here but a String in OrderListBean.
     */
    public int driver_user_id;
    public String remark;
    public String seat_car_id;
    public String seat_price;
    public String seat_number;
    public int is_update_address;
    public String remarks;
    public String levei_money_shi;
    public String level_money_qu;
    public String level_money_sheng;
    public DriverBean driver;
    /**
     * image_head, nickName and tel exist both at top level and inside driver. The two copies are
     * separate fields, and nothing here keeps them in step.
     */
    public String image_head;
    public String nickName;
    public String tel;
    public String weight;
    public String start_lian_name;
    public String start_lian_tel;
    public String start_address_xiang;
    public String end_lian_name;
    public String end_lian_tel;
    public String end_address_xiang;
    public String dai_name;
    public String dai_tel;
    public JuliStartBean juli_start;
    public int jiedan_num;
    public JuliEndBean juli_end;
    public XingJuliBean xing_juli;
    public String type_p;
    public ChaTimeBean cha_time;

    /**
     * Static nested, so it can be created without an OrderdetailBean, unlike
     * OrderListBean.DriverBean, which is an inner class. It also carries extra fields such as
     * star, jiedan_num, lat and lng.
     */
    public static class DriverBean {

        public String tel;
        public String image_head;
        public String nickName;
        public String sex;
        public String carnumber;
        public String car_brand;
        public String car_direction;
        public String star;
        public int jiedan_num;
        public String money;
        public String lat;
        public String lng;
    }

    /**
     * JuliStartBean, JuliEndBean and XingJuliBean have identical fields but are distinct types, so
     * an instance of one cannot be assigned to a field typed as another.
     */
    public static class JuliStartBean {
        public double juli;
        public double time;
    }

    public static class JuliEndBean {
        public double juli;
        public double time;
    }

    public static class XingJuliBean {
        public double juli;
        public double time;
    }

    /**
     * Each part is a separate int that defaults to 0, and nothing limits its range, for example
     * hour staying below 24.
     */
    public static class ChaTimeBean {
        public int day;
        public int hour;
        public int min;
        public int sec;
    }
}
