/*
 * Holds one order as a set of public, mutable fields, with the assigned driver's contact and
 * vehicle details in a nested driver object. Nothing is computed or checked. Each int field starts
 * at 0 and each object field at null until something assigns it, so a 0 cannot be told apart from
 * a value that was never set. Most money amounts, times and coordinates are kept as Strings, while
 * most ids and type or state codes are ints.
 */
package com.jallalin.driver.beans;

public class OrderListBean {


    public int orderId;
    public String order_number;
    public int memberId;
    public int type;
    public int state;
    public String confirm_car_time;
    public String pay_time;
    public String addtime;
    public String start_address;
    /**
     * Longitude and latitude are Strings, so they must be parsed before any arithmetic, and a null
     * or empty value would fail that parse.
     */
    public String start_lng;
    public String start_lat;
    public String end_address;
    public String end_lng;
    public String end_lat;
    public int people;
    public int kuai_type;
    public String ban_ci;
    public int ban_ci_id;
    public String jie_time;
    public int yu_type;
    public String voice;
    public int pay_method;
    public int ping;
    public String pingjia;
    public int fu;
    public String start_price;
    public String time_long_price;
    public String you_money;
    /**
     * Unlike the other money fields here, xing_money is an int, so it cannot hold a fractional
     * amount.
     */
    public int xing_money;
    public String ji_money;
    public String wait_money;
    public String other_money;
    public String orders_total;
    public String cancel_price;
    public String orders_total2;
    public int is_pin;
    public int is_zhuan;
    public String refund_reason;
    public String refund_end_time;
    public int province_id;
    public String province_name;
    public int city_id;
    public String city_name;
    public int district_id;
    public String district_name;
    public String seat_name_fen;
    /**
     * driver_user_id is a String here but an int in OrderdetailBean, so copying between the two
     * beans needs a conversion.
     */
    public String driver_user_id;
    public String cancel_order_no;
    public String count;
    public String is_city_kua;
    public String fa_time;
    public int is_city_fen;
    public int is_city_pay;
    public String yuyue_time;
    public String level_money_qu;
    public String levei_money_shi;
    public String level_money_sheng;
    public String yugu_juli;
    public String yugu_price;
    public String yugu_time;
    public int city_start_id;
    public int city_end_id;
    public String round_money;
    public String lian_address_id;
    public String cheng_address_id;
    public String is_self_open2;
    public String dai_name;
    public String dai_tel;
    public String belong_kua_zhi;
    public String driver_money;
    public String driver_accept_time;
    public int is_self_open;
    public String w_time;
    public String end_price;
    public int refund_status;
    public String remarks;
    public String seat_car_id;
    public String seat_price;
    public String seat_number;
    /**
     * is_take_car is an int here but a String in OrderdetailBean, so the two fields are not
     * directly assignable.
     */
    public int is_take_car;
    public int is_update_address;
    public String remark;

    /**
     * Null until assigned, so read its fields only after a null check.
     */
    public DriverBean driver;

    /**
     * This is a non-static inner class, so each DriverBean is bound to an enclosing OrderListBean
     * instance and cannot be created with a plain new DriverBean() outside one.
     */
    public class DriverBean {
        public String image_head;
        public String tel;
        public String nickName;
        public String sex;
        public String carnumber;
        public String money;
    }
}
