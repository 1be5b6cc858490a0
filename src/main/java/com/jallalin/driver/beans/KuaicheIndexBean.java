/*
 * Groups one summary object with a list of coordinate points and a list of order rows. All three
 * start null.
 */
package com.jallalin.driver.beans;

import java.util.List;

public class KuaicheIndexBean {

    public KuaicheIndexOneBean one;
    public List<KuaicheIndexReBean> red_list;
    public List<KuaicheIndexOrderListBean> order_list;
}
