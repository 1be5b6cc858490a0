/*
 * Holds a broad driver profile as public fields with no behavior. Nearly every field is a String,
 * including flags, ids, dates and money, so callers parse before any numeric use. Unset Strings
 * stay null, while the three int fields default to 0.
 */
package com.jallalin.driver.beans;

public class DriverDetailBean {

    public String nickName;   // 昵称
    public String image_head; // 头像
    public String sex; //	性别
    public String price;  //单价
    public String integral;
    public String realname_state;//	是否认证（实名制）
    public String driver_no; //	工号
    /**
     * This is one of only three int fields, so 0 appears when no value was assigned, rather than
     * null.
     */
    public int huo_belong_id; //	专线ID

    //司机认证
    public String realname; //	姓名
    public String card_number; //	身份证号
    public String tel; //	手机号
    public String car_brand;
    public String car_direction; //	车系
    public String size;			 //大小尺寸
    public String weight; 	//载重
    public String engine_no; // 发动机号
    public String VIN;			 //VIN码
    public String qrcode;
    public String endtime; //结束时间
    public String starttime; //开始时间
    public String belong_car_name; // 车辆注册人

    public String shenfenzheng_1;
    public String shenfenzheng_2;
    public String jiashizheng_1;
    public String jiashizheng_2;
    public String xingshizheng_1;
    public String xingshizheng_2;
    public String	complany;
    public String	fen_type;
    public String	money;     //金额
    public String driverId;
    public String car_type;
    public String  carnumber;
    public String	car_type_f;
    public String	xingshizheng_date;
    public String	jiashizheng_date;
    public String	huo_type;
    public String	carId;
    public String	add_time;
    public String	tid;
    public String	kuai_car_type;
    /**
     * This field is an int, while the neighbouring kuai_car_type is a String.
     */
    public int		kuai_type;
    public String	shun_lng;
    public String	shun_lat;
    public String	shun_address;

    public String	pay_state;
    public String	pay_time;

    public String	code;
    /**
     * The fields ending in 2 form a second set of province, city and district name/id pairs, kept
     * apart from the unsuffixed fields.
     */
    public String	province_name2;
    public String	province_id2;
    public String	city_name2;
    public String	city_id2;
    public String	district_name2;
    public String	district_id2;
    public String	is_auto;
    public String	fr;
    public String	payment;

    public String	car_img_45;
    public String	car_xian_img;	// 车线图片
    public String	car_yingyun_img;	// 营运图片
    public String	car_zige_img;	// 车辆资格图
    public String	car_yunshu_img;	// 运输图片
    public String	car_xian;	//车线

    public String	car_state;
    public String	car_is_xian_start;
    public String	car_is_xian_end;
    public String	car_people;

    public String	car_color;

    public String 	openid_wx;
    /**
     * This int defaults to 0 when unset.
     */
    public int		listen_type;
}
