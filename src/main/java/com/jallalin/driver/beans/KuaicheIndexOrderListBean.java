/*
 * Holds an order row that mixes int and String fields. Ids, state, flags and types are int and
 * default to 0, while prices, coordinates and times are Strings. ChengJiStartPickUpBean shares
 * many of these names but stores all of them as Strings, and it holds belong_kua_zhi as an object
 * instead of a String. Converting between the two types therefore needs per-field parsing.
 */
package com.jallalin.driver.beans;

public class KuaicheIndexOrderListBean {

    public int orderId;
    public int memberId;
    public int type;
    public String order_number;
    public String orders_total;
    public int ban_ci_id;
    public String ban_ci;
    public int pay_method;
    public int people;
    public int kuai_type;
    public int state;
    public int driver_user_id;
    public String driver_accept_time;
    public String yugu_time;
    public String yugu_juli;
    public String yugu_price;
    public int yu_type;
    public String confirm_car_time;
    public int city_id;
    public String city_name;
    public String start_address;
    public String start_lat;
    public String start_lng;
    public String end_address;
    public String end_lat;
    public String end_lng;
    public String xing_money;
    public String you_money;
    public String remarks;
    public String refund_reason;
    public int refund_status;
    public int city_start_id;
    public int city_end_id;
    public int province_id;
    public String province_name;
    public int district_id;
    public String district_name;
    public String refund_end_time;
    public int ping;
    public String pingjia;
    public String w_time;
    public String seat_price;
    public String start_price;
    public String end_price;
    public String dai_name;
    public String dai_tel;
    public String addtime;
    public String remark;
    public int is_self_open;
    public String yuyue_time;
    public String fa_time;
    public String jie_time;
    public String cheng_address_id;
    public String lian_address_id;
    public String is_self_open2;
    public String pay_time;
    public int is_update_address;
    /**
     * These flag fields are int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    public int is_take_car;

    public String level_money_qu;
    public String level_money_sheng;
    public String levei_money_shi;

    public String   wait_money;
    public String   voice;
    public String   other_money;
    public String   round_money;
    public String   ji_money;
    public String   time_long_price;
    public int   open_state;
    public int is_pin;
    /**
     * Here belong_kua_zhi is a plain String, not the nested start/end object used in
     * ChengJiStartPickUpBean.
     */
    public String belong_kua_zhi;
    public String is_city_kua;
    public String seat_name_fen;
    public int is_city_pay;

    public int is_city_fen;
    public int is_zhuan;
    public String cancel_order_no;
    public String cancel_price;

    public String seat_car_id;

    public String seat_number;
    /**
     * Here fu is an int, while the other order beans in this package hold fu as a String.
     */
    public int fu;
    public String driver_money;
}
