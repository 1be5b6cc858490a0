// Stand-in for the AMap search SDK (it needs AMap's cloud): a typed keyword and the city to look in.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
