package com.jallalin.driver.beans;

/**
 * Each item is null when its key is absent. The non-ASCII field names need the source compiled as
 * UTF-8.
 */
public class ShenFenZhengWordBean {
    // Field names match the keys of the ID card recognition result.
    public ShenFenZhengWordItemBean 民族;
    public ShenFenZhengWordItemBean 公民身份号码;
    public ShenFenZhengWordItemBean 姓名;
    public ShenFenZhengWordItemBean 出生;
    public ShenFenZhengWordItemBean 住址;
    public ShenFenZhengWordItemBean 性别;

}
