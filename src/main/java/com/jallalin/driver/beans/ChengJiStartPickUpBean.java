/*
 * Describes one order as flat String fields plus two passenger lists and one nested route object.
 * Every scalar is a String, even id-, flag- and money-named ones, so comparisons such as state
 * checks must compare text or parse first. KuaicheIndexOrderListBean uses many of the same names
 * with different types: there is_pin, is_take_car and is_update_address are int, and
 * belong_kua_zhi is a String. A value therefore cannot be copied across the two types without
 * conversion.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class ChengJiStartPickUpBean {

    public String orderId;
    public String memberId;
    public String type;
    public String order_number;
    public String orders_total;
    public String ban_ci;
    public String pay_method;
    public String people;
    public String kuai_type;
    public String state;
    public String driver_user_id;

    public String driver_accept_time;
    public String yugu_time;
    public String yugu_juli;
    public String yugu_price;
    public String yu_type;
    public String ban_ci_id;

    public String confirm_car_time;
    public String city_id;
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
    public String refund_status;
    public String city_start_id;
    public String city_end_id;
    public String province_id;
    public String province_name;
    public String district_id;
    public String district_name;
    public String refund_end_time;
    public String ping;
    public String pingjia;
    public String w_time;
    public String seat_price;
    public String start_price;
    public String end_price;

    public String dai_name;
    public String dai_tel;
    public String addtime;
    public String remark;
    public String is_self_open;
    public String yuyue_time;
    public String fa_time;
    public String jie_time;
    public String cheng_address_id;
    public String lian_address_id;
    public String is_self_open2;
    public String pay_time;


    public String level_money_qu;
    public String level_money_sheng;
    public String levei_money_shi;
    public String wait_money;
    public String voice;
    public String other_money;
    public String round_money;
    public String ji_money;
    public String time_long_price;

    /**
     * The lian and cheng lists share the element type ChengJiLianCheng, so the two lists differ
     * only by which field holds them.
     */
    public ArrayList<ChengJiLianCheng> lian;
    public ArrayList<ChengJiLianCheng> cheng;


    public String seat_car_id;

    public String  is_city_pay;
    public String  is_city_fen;
    public String  seat_name_fen;
    public String  is_city_kua;
    public String  is_zhuan;
    public String  cancel_order_no;
    public String  cancel_price;
    /**
     * Here belong_kua_zhi is a nested object with its own start and end coordinates, separate from
     * the top-level start_lat and end_lat.
     */
    public BelongKuaZhi  belong_kua_zhi;

    public String  is_update_address;

    public String  is_pin;
    public String  is_take_car;
    public String  seat_number;
    public String  fu;
    public String  driver_money;


    /**
     * This is a non-static inner class, so each element keeps a reference to its enclosing order.
     * It can be created directly only through an outer instance.
     */
    public class ChengJiLianCheng {
        public String id;
        public String type;
        public String memberId;
        public String name;
        public String qin_name;
        public String mobile;
        public String number;
    }

    /**
     * This class is non-static and inner as well. All six of its fields are Strings, so the
     * coordinates need parsing before any map use.
     */
    public class BelongKuaZhi {
        public String start_address;
        public String start_lat;
        public String start_lng;
        public String end_address;
        public String end_lat;
        public String end_lng;
    }

}
