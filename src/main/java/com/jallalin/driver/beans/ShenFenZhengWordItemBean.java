/*
 * Holds an item's text in words and an optional top/left/width/height box in location, all as
 * Strings. LocationBean is an inner class, so creating one needs an enclosing item.
 */
package com.jallalin.driver.beans;

public class ShenFenZhengWordItemBean {
    public class LocationBean{
        public String width;
        public String top;
        public String left;
        public String height;
    }
    public LocationBean location;
    public String words;

}
