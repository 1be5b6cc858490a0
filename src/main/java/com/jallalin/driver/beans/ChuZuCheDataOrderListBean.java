/*
 * Holds an order row in which every field is a String, including ids, state, coordinates and money
 * values. ChuzucheIndexOrderListBean has largely the same names but stores orderId, state, money,
 * ping and others as int. Values read through one type therefore need conversion before use with
 * the other, and null here corresponds to 0 there.
 */
package com.jallalin.driver.beans;

public class ChuZuCheDataOrderListBean {
    //打车订单
    public String orderId;
    public String memberId;
    public String type;	//类型
    public String order_number;	//订单号
    public String orders_total;
    public String pay_method;
    public String fu;
    public String ji_money;
    public String driver_user_id; //司机ID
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
    public String refund_end__time;
    public String ping;
    public String pingjia;
    public String people;
    public String state;
    public String dai_name;
    public String dai_tel;
    public String refund_status;
    public String refund_reason;
    public String yuyue_time;
    public String you_money;

    public String addtime;

}
