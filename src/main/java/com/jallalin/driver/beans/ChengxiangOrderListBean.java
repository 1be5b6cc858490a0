/*
 * Describes one order row. Note that order_count is a String while orders_total is an int that
 * defaults to 0.
 */
package com.jallalin.driver.beans;

public class ChengxiangOrderListBean {
    public int id;
    public int line_id;
    public String carnumber;
    public int site_count;
    public String start_site;
    public String stop_site;
    public String times;
    public String addtime;
    public int state;
    public String order_count;
    public int orders_total;
}
