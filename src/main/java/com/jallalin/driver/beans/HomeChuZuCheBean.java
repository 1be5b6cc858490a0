/*
 * Groups a summary, a point list and an order list, like ChuzucheIndexBean but with the
 * String-typed ChuZuCheData element classes.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class HomeChuZuCheBean {

    public ChuZuCheDataOneBean one;
    public ArrayList<LatLngBean> red_list;
    public ArrayList<ChuZuCheDataOrderListBean> order_list;
}
