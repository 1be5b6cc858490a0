/*
 * Describes one balance entry. Amounts and times are Strings, while ids and type codes are int and
 * default to 0.
 */
package com.jallalin.driver.beans;

public class BalanceListBean {
    public int id;
    public int userid;
    public int type;
    public int type_class;
    public String type_p;
    public String price;
    public String add_time;
    public int orders_id;
    public int other_id;
    public int classify;
    public String remark;
}
