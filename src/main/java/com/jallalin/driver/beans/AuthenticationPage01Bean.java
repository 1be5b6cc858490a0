/*
 * Carries form values as public String and Integer fields. It implements Serializable, so a whole
 * instance can go through Java serialization, because every field type it holds is itself
 * serializable.
 */
package com.jallalin.driver.beans;

import java.io.Serializable;

public class AuthenticationPage01Bean implements Serializable {
    public String strXingming;
    public String strXingbie;
    public String strShenfenzhenghao;
    public String strShenlingriqi;
    public String strChengshi;
    public String shenfenzhengzhengmianPath;
    public String shenfenzhengfanmianPath;
    public String jiashizhengzhuyePath;
    public String jiashizhengfuyePath;
    public String province_district;
    public String city_district;
    public String area_district;
    /**
     * These ids are boxed Integer rather than int, so null can stand for "not set". Unboxing one
     * while it is still null throws a NullPointerException.
     */
    public Integer province_district_id;
    public Integer city_district_id;
    public Integer area_district_id;
    public String car_type;
}
