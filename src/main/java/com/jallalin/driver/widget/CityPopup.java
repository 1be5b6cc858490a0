/*
 * Runs a three-level province, city and area picker on a bottom sheet. Each level has a list, a
 * wheel and an adapter, plus a bean holding the current choice at that level. The caller loads
 * initial lists through the set...Data methods before the popup is created. Stopping the province
 * wheel stores the province and asks the listener for cities by district_id; the caller answers
 * through setReCityData, which swaps the city wheel's data and resets it to the top. The city
 * wheel works the same way for areas, and confirm reports all three beans.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.CityAdapter;
import com.jallalin.driver.adapter.ProvinceAdapter;
import com.jallalin.driver.beans.CityBean;
import com.jallalin.driver.beans.ProvinceBean;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.ArrayList;
import java.util.List;

public class CityPopup extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wheel_province)
    WheelView wheelProvince;
    @BindView(R.id.wheel_city)
    WheelView wheelCity;
    @BindView(R.id.wheel_area)
    WheelView wheelArea;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    /**
     * Each list is indexed by the matching wheel's positions, so a list must stay in step with the
     * data its adapter shows.
     */
    List<ProvinceBean> provinceList = new ArrayList<>();
    List<CityBean> cityList = new ArrayList<>();
    List<CityBean> areaList = new ArrayList<>();
    ProvinceBean provinceBean;
    CityBean cityBean;
    /**
     * Areas reuse the CityBean type, so areaList and areaBean share the city shape.
     */
    CityBean areaBean;
    MyOnClickListener myOnClickListener;
    ProvinceAdapter provinceAdapter;
    CityAdapter cityAdapter;
    CityAdapter areaAdapter;

    public CityPopup(Context context) {
        super(context);
    }

    /**
     * getCity and getArea are requests for the next level's data, keyed by the chosen item's
     * district_id; the caller is expected to answer with setReCityData or setReAreaData.
     */
    public interface MyOnClickListener {
        //获取市
        void getCity(int id);

        //获取区
        void getArea(int id);

        void selected(ProvinceBean provinceBean, CityBean cityBean, CityBean areaBean);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * The three initial setters only store the list and preselect its first item; an empty list
     * keeps the previous bean, and none of them touch a wheel, so they belong before creation.
     */
    public void setProvinceData(List<ProvinceBean> provinceList) {
        this.provinceList = provinceList;
        if (provinceList.size() > 0) {
            provinceBean = provinceList.get(0);
        }
    }

    public void setCityData(List<CityBean> cityList) {
        this.cityList = cityList;
        if (cityList.size() > 0) {
            cityBean = cityList.get(0);
        }
    }

    public void setAreaData(List<CityBean> areaList) {
        this.areaList = areaList;
        if (areaList.size() > 0) {
            areaBean = areaList.get(0);
        }
    }

    /**
     * Needs onCreate to have run, since it uses cityAdapter and wheelCity; resetting the wheel to
     * 0 keeps it in line with cityBean, which is set to the first new city. The area wheel keeps
     * its old list until setReAreaData is called.
     */
    public void setReCityData(List<CityBean> cityList) {
        this.cityList = cityList;
        if (cityList.size() > 0) {
            cityBean = cityList.get(0);
        }
        cityAdapter.setData(cityList);
        wheelCity.setCurrentItem(0);

    }

    /**
     * Same as setReCityData for the area wheel; an empty list keeps the previous areaBean even
     * though the wheel now shows nothing.
     */
    public void setReAreaData(List<CityBean> areaList) {
        this.areaList = areaList;
        if (areaList.size() > 0) {
            areaBean = areaList.get(0);
        }
        areaAdapter.setData(areaList);
        wheelArea.setCurrentItem(0);

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Each adapter receives the list reference held at creation; later changes go through
        // setData in the setRe... methods.
        provinceAdapter = new ProvinceAdapter(provinceList);
        wheelProvince.setAdapter(provinceAdapter);
        //设置是否循环滚动
        wheelProvince.setCyclic(false);
        //设置初始位置
        wheelProvince.setCurrentItem(0);
        //设置显示的分隔线
        wheelProvince.setDividerColor(getContext().getResources().getColor(R.color.colorLine));
        //设置选中项文字的颜色。
        wheelProvince.setTextColorCenter(getContext().getResources().getColor(R.color.theme_black));
        //设置文字大小
        wheelProvince.setTextSize((float) 14);
        //设置可见条目
        wheelProvince.setItemsVisibleCount(5);
        wheelProvince.setTextXOffset(0);
        wheelProvince.setTotalScrollY(0);
        //设置间距倍数
        wheelProvince.setLineSpacingMultiplier((float) 3);
        // A province stop updates provinceBean and triggers getCity with that province's
        // district_id, so the city list refreshes only through the listener's reply.
        wheelProvince.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //返回的是滑动到第几个条目,index为索引
                provinceBean = provinceList.get(index);
                myOnClickListener.getCity(provinceList.get(index).district_id);
            }
        });

        cityAdapter = new CityAdapter(cityList);
        wheelCity.setAdapter(cityAdapter);
        //设置是否循环滚动
        wheelCity.setCyclic(false);
        //设置初始位置
        wheelCity.setCurrentItem(0);
        //设置显示的分隔线
        wheelCity.setDividerColor(getContext().getResources().getColor(R.color.colorLine));
        //设置选中项文字的颜色。
        wheelCity.setTextColorCenter(getContext().getResources().getColor(R.color.theme_black));
        //设置文字大小
        wheelCity.setTextSize((float) 14);
        //设置可见条目
        wheelCity.setItemsVisibleCount(5);
        wheelCity.setTextXOffset(0);
        wheelCity.setTotalScrollY(0);
        //设置间距倍数
        wheelCity.setLineSpacingMultiplier((float) 3);
        // A city stop updates cityBean and triggers getArea for that city's district_id.
        wheelCity.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //返回的是滑动到第几个条目,index为索引
                cityBean = cityList.get(index);
                myOnClickListener.getArea(cityList.get(index).district_id);
            }
        });


        areaAdapter = new CityAdapter(areaList);
        wheelArea.setAdapter(areaAdapter);
        //设置是否循环滚动
        wheelArea.setCyclic(false);
        //设置初始位置
        wheelArea.setCurrentItem(0);
        //设置显示的分隔线
        wheelArea.setDividerColor(getContext().getResources().getColor(R.color.colorLine));
        //设置选中项文字的颜色。
        wheelArea.setTextColorCenter(getContext().getResources().getColor(R.color.theme_black));
        //设置文字大小
        wheelArea.setTextSize((float) 14);
        //设置可见条目
        wheelArea.setItemsVisibleCount(5);
        wheelArea.setTextXOffset(0);
        wheelArea.setTotalScrollY(0);
        //设置间距倍数
        wheelArea.setLineSpacingMultiplier((float) 3);
        // The area wheel is the last level, so a stop only records the bean.
        wheelArea.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //返回的是滑动到第几个条目,index为索引
                areaBean = areaList.get(index);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_city;
    }

    /**
     * Close dismisses silently; confirm dismisses and then reports the three beans, any of which
     * is null if its level never received a non-empty list.
     */
    @OnClick({R.id.iv_close, R.id.tv_confirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                myOnClickListener.selected(provinceBean, cityBean, areaBean);

                break;


        }
    }
}
