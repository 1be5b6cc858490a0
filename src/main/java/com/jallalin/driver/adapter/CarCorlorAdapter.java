/*
 * Shows the carCorlor text of each bean in a list on a wheel picker. setData swaps the list, and
 * the count and the labels always read whichever list is current.
 */
package com.jallalin.driver.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.jallalin.driver.beans.CarCorlorBean;

import java.util.List;

//颜色适配器
public class CarCorlorAdapter implements WheelAdapter<String> {
    List<CarCorlorBean> carCorlorBeanList;

    public CarCorlorAdapter(List<CarCorlorBean> carCorlorBeanList) {
        this.carCorlorBeanList = carCorlorBeanList;
    }

    public void setData(List<CarCorlorBean> carCorlorBeanList) {
        this.carCorlorBeanList = carCorlorBeanList;
    }

    @Override
    public int getItemsCount() {
        return carCorlorBeanList.size();
    }

    @Override
    public String getItem(int index) {
        // The label at a wheel position is that bean's carCorlor field, taken from the list at the
        // same index.
        return carCorlorBeanList.get(index).carCorlor;
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
