/*
 * Holds a name, address and two String fields, plus a list of order rows. It matches
 * ChengXiangRunning field for field, but as a separate type it is not interchangeable with it.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class ChengXiangRunningBean {

    public String name;
    public String address;
    public String geton;
    public String getout;
    public ArrayList<ChengXiangRunningOrders> orders;

    /**
     * This is a non-static inner class, so each row can be created directly only through an outer
     * ChengXiangRunningBean instance.
     */
    public class ChengXiangRunningOrders {
        public String orderId;
        public String image_head;
        public String nickName;
        public String end_address;
        public String tel;
    }
}
