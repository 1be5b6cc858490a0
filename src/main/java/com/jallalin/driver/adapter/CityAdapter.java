/*
 * Feeds a wheel picker from a list of CityBean. Each wheel entry is the district field of the bean
 * at the same index.
 */
package com.jallalin.driver.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.jallalin.driver.beans.CityBean;

import java.util.List;

public class CityAdapter implements WheelAdapter<String> {

    List<CityBean> cityBeanList;

    public CityAdapter(List<CityBean> cityBeanList) {
        this.cityBeanList = cityBeanList;
    }

    /**
     * Replaces the list reference; the wheel reads the new list the next time it asks for items.
     */
    public void setData(List<CityBean> cityBeanList) {
        this.cityBeanList = cityBeanList;
    }

    @Override
    public int getItemsCount() {
        return cityBeanList.size();
    }

    @Override
    public String getItem(int index) {
        return cityBeanList.get(index).district;
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
