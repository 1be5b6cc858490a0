/*
 * Feeds a picker wheel from a list of ProvinceBean, showing each bean's district at its index.
 */
package com.jallalin.driver.adapter;

import com.contrarywind.adapter.WheelAdapter;
import com.jallalin.driver.beans.ProvinceBean;

import java.util.List;

public class ProvinceAdapter implements WheelAdapter<String> {

    List<ProvinceBean> provinceBeanList;

    public ProvinceAdapter(List<ProvinceBean> provinceBeanList) {
        this.provinceBeanList = provinceBeanList;
    }

    /**
     * Replaces the backing list. Counts and items are read from the new list from then on, and it
     * must not be null.
     */
    public void setData(List<ProvinceBean> provinceBeanList){
        this.provinceBeanList=provinceBeanList;
    }

    @Override
    public int getItemsCount() {
        return provinceBeanList.size();
    }

    @Override
    public String getItem(int index) {
        return provinceBeanList.get(index).district;
    }

    @Override
    public int indexOf(String o) {
        return 0;
    }
}
