/*
 * Describes one order in detail. Only type is an int; every other scalar is a String. Nested beans
 * carry the driver, a split elapsed time and three distance/time pairs, and each nested reference
 * stays null until assigned. The code does not show how the three distance pairs juli_start,
 * xing_juli and juli_end relate to one another.
 */
package com.jallalin.driver.beans;

public class OrderDetailsBean {
    public String orderId;
    public String memberId;
    /**
     * This is the only int field, so it defaults to 0, while the other fields here default to
     * null.
     */
    public int type;
    public String order_number;
    public String orders_total;
    public String pay_method;
    public String fu;
    public String ji_money;
    public String driver_user_id;
    public String yugu_juli;
    public String yugu_price;
    public String yugu_time;
    public String yu_type;
    public String city_id;
    public String city_name;
    public String start_address;
    public String start_lat;
    public String start_lng;
    public String end_address;
    public String end_lat;
    public String end_lng;
    public String xing_money;
    public String remarks;
    public String money;
    public String w_time;
    public String province_id;
    public String province_name;
    public String district_id;
    public String district_name;

    public String refund_end_time;
    public String ping;
    public String pingjia;
    public String people;
    public String state;
    public String dai_name;
    public String dai_tel;
    public String refund_status;
    public String refund_reason;
    public String yuyue_time;
    public String addtime;
    public String you_money;
    public OrderDetailsDriverBean driver;
    public String star;
    /**
     * This time split uses String parts, unlike the int-based time_long beans.
     */
    public OrderDetailsChaTimeBean cha_time;
    public OrderDetailsStartEndBean juli_start;
    public OrderDetailsStartEndBean xing_juli;
    public OrderDetailsStartEndBean juli_end;

    public String time_long_price;

    public String jiedan_num;
}
