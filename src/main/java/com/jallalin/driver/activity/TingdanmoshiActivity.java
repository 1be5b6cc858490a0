/*
 * Lets a driver edit order-listening settings: a listen type picked from a three-segment tab, a
 * destination address with its coordinates, a start and end time of day, and an auto flag held as
 * 1 (on) or 2 (off). initAllMembersView loads these fields through getDriverInfo's callback and
 * mirrors them into the tabs, labels and switch icon. Clicks then change the fields. A new
 * destination returns through onActivityResult from DidianActivity, which is started with request
 * code 100 and accepted only with result code 200. Save hands every field to the presenter's
 * tingdan, and success() toasts, sets result 200 and finishes.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jallalin.driver.R;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.presenter.TingdanmoshiPresenter;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.StateView;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

import java.util.Date;

//听单模式
public class TingdanmoshiActivity extends ToolBarActivity<TingdanmoshiPresenter> implements StateView {
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    /**
     * Tab position indexes into this array, and the listener maps each title to listen_type 1, 2
     * or 3, so position 0 gives 1, position 1 gives 2 and position 2 gives 3. setCurrentTab in the
     * driver-info callback maps the other way.
     */
    String[] titles={"实时","预约","全部"};
    @BindView(R.id.tv_mudidi)
    TextView tvMudidi;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_kaiguan)
    ImageView ivKaiguan;
    @BindView(R.id.tv_kaiguan)
    TextView tvKaiguan;
    @BindView(R.id.ll_kaiguan)
    LinearLayout llKaiguan;
    @BindView(R.id.tv_baocun)
    XUIAlphaTextView tvBaocun;
    /**
     * Each picker is built on its first tap and then reused, so later taps show the same dialog.
     */
    TimePickerView startPickerView;
    TimePickerView endPickerView;
    String address;
    String lat;
    String lng;
    /**
     * When set by a picker these hold a full "yyyy-MM-dd HH:mm" string, and only the HH:mm part is
     * shown in the labels.
     */
    String startTime;
    String endTime;
    /**
     * 1 realtime, 2 reservation, 3 all. It is set either by a tab tap or by the server value, and
     * it stays 0 until one of these happens.
     */
    int listen_type;
//    1开启
    int is_auto=1;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_kuaiche_tingdan_leixing;
    }

    @Override
    protected String provideTitle() {
        return "听单模式";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Tab data must be set before the callback below calls setCurrentTab, because that call
        // indexes into these titles.
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The mapping goes through the title text, so onTabSelect(1) reads "预约" and sets
                // listen_type to 2.
                String tabText = titles[position];
                if (tabText.equals("实时")){
                    listen_type=1;
                }else if (tabText.equals("预约")){
                    listen_type=2;
                }else if (tabText.equals("全部")){
                    listen_type=3;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        getDriverInfo(new CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                // The field is copied here directly, so it holds the server value even if
                // setCurrentTab below does not fire onTabSelect.
                listen_type=bean.listen_type;
                address = bean.shun_address;
//                纬度
                lat = bean.shun_lat;
//                经度
                lng = bean.shun_lng;
//                开始时间
                startTime = bean.starttime;
//                结束时间
                endTime = bean.endtime;
                // Any value other than "1" counts as off, so "0" becomes 2.
                is_auto = bean.is_auto.equals("1")?1:2;
                tvMudidi.setText(address);
                // An empty time leaves the label as the layout defines it. Otherwise the stored
                // string is reformatted to hours and minutes only.
                if (!StringUtil.isEmpty(startTime)){
                    tvBeginTime.setText(DateUtil.stringTostring(startTime,"HH:mm"));
                }
                if (!StringUtil.isEmpty(endTime)){
                    tvEndTime.setText(DateUtil.stringTostring(endTime,"HH:mm"));
                }
                // The label names the action the next tap performs: while the flag is on it reads
                // "关闭", while off it reads "开启".
                if (is_auto==1){
//                    当前开启
                    ivKaiguan.setImageResource(R.mipmap.kai1);
                    tvKaiguan.setText("关闭");
                }else {
                    ivKaiguan.setImageResource(R.mipmap.guan1);
                    tvKaiguan.setText("开启");
                }
//                1实时，2预约，3全部
                if (bean.listen_type==1){
                    tabLayout.setCurrentTab(0);
                }else if (bean.listen_type==2){
                    tabLayout.setCurrentTab(1);
                }else if (bean.listen_type==3){
                    tabLayout.setCurrentTab(2);
                }
            }
        });
    }

    @Override
    public TingdanmoshiPresenter createPresenter() {
        return new TingdanmoshiPresenter();
    }

    @Override
    public void success() {
        ToolsUtils.showToastSuccess(getContext(),"设置成功");
        // Result code 200 follows the same convention that onActivityResult accepts from
        // DidianActivity.
        setResult(200);
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_mudidi, R.id.tv_begin_time, R.id.tv_end_time, R.id.ll_kaiguan, R.id.tv_baocun})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_mudidi:
//                目的地
                Intent intent = new Intent(getContext(), DidianActivity.class);
                intent.putExtra("city", Const.cityName);
                startActivityForResult(intent, 100);
                // This is called right after starting the activity so the new screen uses the
                // bottom-in animation.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_slient);
                break;
            case R.id.tv_begin_time:
//                选择时间
                if (startPickerView==null){
                    // In the pickerview library the six flags select year, month, day, hour,
                    // minute and second, so this picker shows only hour and minute columns.
                    startPickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked Date still carries a calendar date, so the stored value
                            // keeps its full form while the label keeps only HH:mm.
                            startTime = DateUtil.dateToString(date,"yyyy-MM-dd HH:mm");
                            tvBeginTime.setText(DateUtil.stringTostring(startTime,"HH:mm"));
                        }
                    }).setType(new boolean[]{false, false, false, true, true, false})
                            .setCancelColor(getContext().getResources().getColor(R.color.theme_blue1))
                            .setSubmitColor(getContext().getResources().getColor(R.color.theme_blue1))
                            .setTitleText("开始时间")
                            .build();
                }
                startPickerView.show();
                break;
            case R.id.tv_end_time:
                if (endPickerView==null){
                    endPickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            endTime = DateUtil.dateToString(date,"yyyy-MM-dd HH:mm");
                            tvEndTime.setText(DateUtil.stringTostring(endTime,"HH:mm"));
                        }
                    }).setType(new boolean[]{false, false, false, true, true, false})
                            .setTitleText("结束时间")
                            .setCancelColor(getContext().getResources().getColor(R.color.theme_blue1))
                            .setSubmitColor(getContext().getResources().getColor(R.color.theme_blue1)).build();
                }
                endPickerView.show();
                break;
            case R.id.ll_kaiguan:
//                开启或者关闭
                if (is_auto==1){
                    is_auto=2;
                    ivKaiguan.setImageResource(R.mipmap.guan1);
                    tvKaiguan.setText("开启");
                }else if (is_auto==2) {
                    is_auto=1;
                    ivKaiguan.setImageResource(R.mipmap.kai1);
                    tvKaiguan.setText("关闭");
                }

                break;
            case R.id.tv_baocun:
//                保存
                presenter.tingdan(rootView,listen_type,address,lat,lng,startTime,endTime,is_auto);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, such as returning without a choice, keeps the
        // previous address and coordinates.
        if (resultCode == 200){
            if (requestCode == 100){
                address = data.getStringExtra("address");
//                纬度
                lat = data.getStringExtra("lat");
//        经度
                lng = data.getStringExtra("lng");
                tvMudidi.setText(address);
            }
        }
    }

}
