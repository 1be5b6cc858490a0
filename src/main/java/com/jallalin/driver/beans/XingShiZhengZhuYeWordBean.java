package com.jallalin.driver.beans;

/**
 * 号牌号码 and 住址 also appear in other word beans as separate fields. Each field here is null when its
 * key is absent.
 */
public class XingShiZhengZhuYeWordBean {


    // Field names match the keys of the vehicle licence (main page) recognition result.
    public XingShiZhengZhuFuYeItemWordsBean 使用性质;
    public XingShiZhengZhuFuYeItemWordsBean 车辆类型;
    public XingShiZhengZhuFuYeItemWordsBean 所有人;
    public XingShiZhengZhuFuYeItemWordsBean 发动机号码;
    public XingShiZhengZhuFuYeItemWordsBean 车辆识别代号;
    public XingShiZhengZhuFuYeItemWordsBean 发证日期;
    public XingShiZhengZhuFuYeItemWordsBean 号牌号码;
    public XingShiZhengZhuFuYeItemWordsBean 注册日期;
    public XingShiZhengZhuFuYeItemWordsBean 品牌型号;
    public XingShiZhengZhuFuYeItemWordsBean 住址;

}
