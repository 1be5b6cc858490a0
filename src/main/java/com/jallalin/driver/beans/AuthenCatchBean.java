/*
 * Groups fourteen public String fields with no methods or initial values. Each field stays null
 * until something assigns it, and callers read and write the fields directly.
 */
package com.jallalin.driver.beans;

public class AuthenCatchBean {
      public String   car_type;
      public String   carnumber;
      public String   belong_car_name;
      public String   carColor;
      public String   engine_no;
      public String   VIN;
      public String   cheshenzhao;
      public String   xingshizheng_date;
      public String   car_xian_img;
      public String   car_yingyun_img;
      public String   car_zige_img;
      public String   car_yunshu_img;
      public String   xingshizheng_1;
      public String   xingshizheng_2;
}
