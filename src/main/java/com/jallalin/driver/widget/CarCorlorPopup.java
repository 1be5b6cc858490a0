/*
 * Presents a bottom sheet with one wheel for choosing a CarCorlorBean from a list, then hands the
 * choice to a listener. The caller passes a type that picks the title and should call
 * setCarCorlorData before the popup is created, because onCreate builds the wheel adapter from the
 * list held at that moment. The first item is preselected, each wheel stop replaces the current
 * bean, and the confirm button dismisses and reports it, while the close button only dismisses.
 */
package com.jallalin.driver.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.CarCorlorAdapter;
import com.jallalin.driver.beans.CarCorlorBean;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆颜色选择器
 */
public class CarCorlorPopup extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    XUIAlphaTextView tvConfirm;
    @BindView(R.id.wheel_car_corlor)
    WheelView wheelCarCorlor;
    List<CarCorlorBean> carCorlorBeanList = new ArrayList<>();
    /**
     * Current choice; stays null until a non-empty list is set or the wheel reports a position.
     */
    CarCorlorBean carCorlorBean;
    CarCorlorAdapter carCorlorAdapter;
    MyOnClickListener myOnClickListener;
    /**
     * Title selector: 1 and 2 each set their own title text, and any other value leaves the title
     * from the layout.
     */
    int type = 1;

    public interface MyOnClickListener {
        void selected(CarCorlorBean carCorlorBean);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Replaces the list reference and preselects its first item; an empty list leaves the earlier
     * choice unchanged.
     */
    public void setCarCorlorData(List<CarCorlorBean> carCorlorBeanList) {
        this.carCorlorBeanList = carCorlorBeanList;
        if (carCorlorBeanList.size() > 0) {
            carCorlorBean = carCorlorBeanList.get(0);
        }
    }

    public CarCorlorPopup(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        if (type == 1) {
            tvTitle.setText("请选择颜色");

        } else if (type == 2) {
            tvTitle.setText("请选择车型");
        }
        // The adapter receives the list reference held now, so replacing the list after creation
        // does not change what the wheel shows.
        carCorlorAdapter = new CarCorlorAdapter(carCorlorBeanList);

        wheelCarCorlor.setAdapter(carCorlorAdapter);
        //设置是否循环滚动
        wheelCarCorlor.setCyclic(false);
        //设置初始位置
        wheelCarCorlor.setCurrentItem(0);
        //设置显示的分隔线
        wheelCarCorlor.setDividerColor(getContext().getResources().getColor(R.color.colorLine));
        //设置选中项文字的颜色。
        wheelCarCorlor.setTextColorCenter(getContext().getResources().getColor(R.color.theme_black));
        //设置文字大小
        wheelCarCorlor.setTextSize((float) 14);
        //设置可见条目
        wheelCarCorlor.setItemsVisibleCount(5);
        wheelCarCorlor.setTextXOffset(0);
        wheelCarCorlor.setTotalScrollY(0);
        //设置间距倍数
        wheelCarCorlor.setLineSpacingMultiplier((float) 3);
        // The reported index is looked up in carCorlorBeanList, which lines up with the wheel only
        // while that list is the one given to the adapter.
        wheelCarCorlor.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                //返回的是滑动到第几个条目,index为索引
                carCorlorBean = carCorlorBeanList.get(index);
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_car_corlor;
    }

    /**
     * The close button dismisses without a callback; confirm dismisses first and then reports the
     * current bean.
     */
    @OnClick({R.id.iv_close, 2131297831, R.id.tv_confirm})
    public void onClickButton(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                dismiss();
                // The bean is null if no non-empty list was ever set; the listener must be set
                // beforehand.
                myOnClickListener.selected(carCorlorBean);
                break;


        }
    }
}
