/*
 * Plain holder for a place; every field is a public String, including the coordinates, which are
 * never parsed here.
 */
package com.jallalin.driver.beans;

/**
 * A searched place: coordinates as text, district and names.
 */
public class Didian {
    public String lat;
    public String lng;
    public String district;
    public String adname;
    public String address;
    public String name;

    /**
     * Six String parameters in a fixed order: lat, lng, district, adname, address, name; a swap
     * still compiles.
     */
    public Didian(String lat, String lng, String district, String adname, String address, String name) {
        this.lat = lat;
        this.lng = lng;
        this.district = district;
        this.adname = adname;
        this.address = address;
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getAdname() {
        return adname;
    }

    public String getAddress() {
        return address;
    }
}
