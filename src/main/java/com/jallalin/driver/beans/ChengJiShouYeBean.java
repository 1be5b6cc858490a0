/*
 * Holds two lists: order rows and coordinate points. Every leaf value is a String, including ids,
 * counts and coordinates, so callers parse them before doing math or comparisons. Both lists start
 * null when no value is assigned, so reading them needs a null check.
 */
package com.jallalin.driver.beans;

import java.util.ArrayList;

public class ChengJiShouYeBean {

    public ArrayList<ChengJiShouYeOrderList> order_list;
    public ArrayList<RedList> red_list;

    /**
     * RedList is a non-static inner class, so each instance holds a reference to an enclosing
     * ChengJiShouYeBean. Plain code can create one only through an outer instance, as in outer.new
     * RedList().
     */
    public class RedList {
        public String lat;
        public String lng;
    }

    /**
     * This class is also non-static and inner, with the same construction rule as RedList. Start
     * and end points appear twice: once as city ids and once as lat/lng pairs with place names.
     */
    public class ChengJiShouYeOrderList {
        public String is_complete;
        public String id;
        public String realname;
        public String tel;
        public String name;
        public String car_number;
        public String sum_people;
        public String start_city;
        public String end_city;
        public String fa_time;
        public String ban_ci_time;
        public String start_city_id;
        public String end_city_id;
        public String driverId;
        public String start_lat;
        public String start_lng;
        public String belong_start_id;
        public String end_lat;
        public String end_lng;
        public String belong_end_id;
        public String jie_time;
        public String addtime;
        public String carnumber;
        public String carId;
        public String end_time;
        public String belong_kua_id;
        public String start_place;
        public String yu_number;
        public String end_place;
    }


}
