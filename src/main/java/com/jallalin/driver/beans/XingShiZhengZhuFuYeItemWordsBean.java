/*
 * Holds only one item's text in words, and unlike ShenFenZhengWordItemBean it has no location.
 */
package com.jallalin.driver.beans;

public class XingShiZhengZhuFuYeItemWordsBean {
    public String words;

}
