/*
 * Groups one summary object with a list of coordinate points and a list of order rows. All three
 * start null.
 */
package com.jallalin.driver.beans;

import java.util.List;

public class ChuzucheIndexBean {

    public ChuzucheIndexOneBean one;
    public List<ChuzucheReBean> red_list;
    public List<ChuzucheIndexOrderListBean> order_list;
}
