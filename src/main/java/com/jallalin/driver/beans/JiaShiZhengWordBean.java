/*
 * Holds one text item per Chinese-named field, which Java allows as identifiers. Each field wraps
 * a single words String.
 */
package com.jallalin.driver.beans;

public class JiaShiZhengWordBean {

    public JiaShiZhengWordItemWordsBean 住址;
    public JiaShiZhengWordItemWordsBean 姓名;
    public JiaShiZhengWordItemWordsBean 准驾车型;
    public JiaShiZhengWordItemWordsBean 初次领证日期;
    public JiaShiZhengWordItemWordsBean 出生日期;
    public JiaShiZhengWordItemWordsBean 性别;
    public JiaShiZhengWordItemWordsBean 国籍;
    public JiaShiZhengWordItemWordsBean 有效期限;
    public JiaShiZhengWordItemWordsBean 有效起始日期;
    public JiaShiZhengWordItemWordsBean 证号;

    /**
     * This is a non-static inner class, so each item keeps a reference to its enclosing bean.
     * Reading the text means going through the field, as in 姓名.words, after a null check.
     */
    public class JiaShiZhengWordItemWordsBean {
        public String words;
    }

}
