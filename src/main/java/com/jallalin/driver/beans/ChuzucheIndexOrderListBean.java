/*
 * Holds an order row that types ids, state, flags and some money fields as int, which default to 0
 * when unset. Coordinates, prices and times remain Strings. The same names in
 * ChuZuCheDataOrderListBean are all Strings, so comparing state there means comparing text, while
 * here it is an int comparison.
 */
package com.jallalin.driver.beans;

public class ChuzucheIndexOrderListBean {

    public int orderId;
    public int memberId;
    public int type;
    public String order_number;
    public String orders_total;
    public int pay_method;
    public int fu;
    public String ji_money;
    public int driver_user_id;
    public String yugu_juli;
    public String yugu_price;
    public String yugu_time;
    public int yu_type;
    public int city_id;
    public String city_name;
    public String start_address;
    public String start_lat;
    public String start_lng;
    public String end_address;
    public String end_lat;
    public String end_lng;
    public String xing_money;
    public String remarks;
    public int money;
    public String w_time;
    public int province_id;
    public String province_name;
    public int district_id;
    public String district_name;
    public int refund_end__time;
    public int ping;
    public String pingjia;
    public int people;
    public int state;
    public String dai_name;
    public String dai_tel;
    public int refund_status;
    public String refund_reason;
    public String yuyue_time;
    public String you_money;
    public String addtime;
}
