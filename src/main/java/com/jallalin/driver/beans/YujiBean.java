/*
 * Holds daodatime and licheng together with either a single shichang String or a day/hour/min
 * split. Which of the two is filled depends on the constructor used. Values are exposed both as
 * public fields and through getters and setters, which read and write the same fields.
 */
package com.jallalin.driver.beans;

public class YujiBean {
    public String daodatime;
    public String licheng;
    public String shichang;
    public  String day;
    public  String hour;
    public  String min;
/**
 * Sets shichang but leaves day, hour and min null, so reading those later returns null until a
 * setter fills them.
 */
public   YujiBean(  String daodatime, String licheng, String shichang){
    this.daodatime=daodatime;
    this.licheng=licheng;
    this.shichang=shichang;
}

    /**
     * Sets day, hour and min but leaves shichang null. Because both constructors are declared
     * explicitly, the class has no no-argument constructor.
     */
    public YujiBean( String daodatime, String licheng, String day,String hour,String min) {
        this.daodatime = daodatime;
        this.licheng = licheng;
        this.day = day;
        this.hour=hour;
        this.min =min;
    }

    public String getDaodatime() {
        return daodatime;
    }

    public void setDaodatime(String daodatime) {
        this.daodatime = daodatime;
    }

    public String getLicheng() {
        return licheng;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}
