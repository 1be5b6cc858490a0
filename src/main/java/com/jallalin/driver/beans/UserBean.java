/*
 * Holds a user's profile, vehicle, region, position and session fields. Every field is a String,
 * including ids, coordinates and money, so any numeric use needs parsing first.
 */
package com.jallalin.driver.beans;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object go through Java serialization, since every field
 * is a String. That includes the password and token fields.
 */
public class UserBean implements Serializable {

    public String code;
    public String tel;
    public String nickName;
    public String image_head;
    public String password;
    public String ligntime;
    public String sex;
    public String type;
    public String car_type;
    public String carnumber;
    public String city_id;
    public String driverId;
    public String province_name;
    public String city_name;
    public String district_name;
    public String town_name;
    public String car_state;
    public String province_id;
    public String district_id;
    public String town_id;
    public String realname_state;
    public String lat;
    public String lng;
    public String money;
    public String tid;
    public String token;
    public String openid_wx;
}
