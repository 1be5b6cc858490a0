/*
 * Holds a name, address and two String fields, plus a list of order rows. It has the same field
 * set as ChengXiangRunningBean, but the two are distinct types and cannot be assigned to each
 * other.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class ChengXiangRunning {

    public String name;
    public String address;
    public String geton;
    public String getout;
    public ArrayList<ChengXiangRunningOrders> orders;

    /**
     * This is a non-static inner class, so each row holds a reference to its enclosing
     * ChengXiangRunning.
     */
    public class ChengXiangRunningOrders {
        public String orderId;
        public String image_head;
        public String nickName;
        public String end_address;
        public String tel;
    }
}
