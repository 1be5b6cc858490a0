package com.jallalin.driver.beans;

/**
 * Shares its item type with XingShiZhengZhuYeWordBean. A field is null when its key is absent, and
 * the non-ASCII names need UTF-8 source.
 */
public class XingShiZhengFuYeWordBean {
    // Field names match the keys of the vehicle licence (back page) recognition result.
    public XingShiZhengZhuFuYeItemWordsBean 外廓尺寸;
    public XingShiZhengZhuFuYeItemWordsBean 核定载人数;
    public XingShiZhengZhuFuYeItemWordsBean 准牵引总质量;
    public XingShiZhengZhuFuYeItemWordsBean 号牌号码;
    public XingShiZhengZhuFuYeItemWordsBean 总质量;
    public XingShiZhengZhuFuYeItemWordsBean 燃油类型;
    public XingShiZhengZhuFuYeItemWordsBean 备注;
    public XingShiZhengZhuFuYeItemWordsBean 检验记录;
    public XingShiZhengZhuFuYeItemWordsBean 核定载质量;
    public XingShiZhengZhuFuYeItemWordsBean 档案编号;
    public XingShiZhengZhuFuYeItemWordsBean 整备质量;

}
