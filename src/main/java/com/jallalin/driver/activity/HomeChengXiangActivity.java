/*
 * Shows a driver's home screen for one day, tracks the device location, and lets the driver switch
 * between the two states held in fr. initThings builds three lists, and onPostResume, the
 * pull-to-refresh and the date controls ask the presenter to load currentDate through notstart.
 * The model callback puts the returned bean into those lists. Location starts in
 * initAllMembersView and is restarted every 5 seconds by a self-reposting runnable; each fix goes
 * to updateLatlng. onDestroy stops both the runnable and the location helper.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengXiangShouYeAdapter;
import com.jallalin.driver.adapter.ChengXiangShouYeBanciAdapter;
import com.jallalin.driver.adapter.ChengXiangShouYeLuXianAdapter;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChengXiangShouYeBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.gaode.LocationCallBack;
import com.jallalin.driver.gaode.MapLocationHelper;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.HomeChengXiangPresenter;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.HomeChengXiangCheView;
import com.jallalin.driver.widget.CalendarPopup;
import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving model, shouche, chuche and starcar, and as the location
 * listener for MapLocationHelper.
 */
public class HomeChengXiangActivity extends ToolBarActivity<HomeChengXiangPresenter> implements HomeChengXiangCheView<ChengXiangShouYeBean>, LocationCallBack {
    @BindView(R.id.ll_before)
    LinearLayout llBefore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.ll_calendar)
    XUIAlphaLinearLayout llCalendar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_view02)
    RecyclerView recycleView02;
    @BindView(R.id.tv_chushouche_state)
    TextView tvChushoucheState;
    @BindView(R.id.tv_chushouche)
    TextView tvChushouche;
    @BindView(R.id.recycle_view03)
    RecyclerView recycleView03;
    @BindView(R.id.touxiang)
    ImageView touxiang;

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.iv_col)
    ImageView ivCol;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_wode_xianlu)
    TextView tvWodeXianlu;
    /**
     * Held as yyyy-MM-dd text. The before/after buttons and the calendar change this field and
     * tvDate, and reload the lists for that day.
     */
    String currentDate = DateUtil.dateToString(new Date(), "yyyy-MM-dd");
    /**
     * Holds 0 or 1. It is set from the server in getDriverinfo and flipped by the tv_chushouche
     * click; with any other value that click sends nothing.
     */
    int fr = 0;


    /**
     * Static handle to the live screen. onDestroy clears it only while it still points at this
     * instance, so an older instance being destroyed does not erase a newer one.
     */
    public static HomeChengXiangActivity mHomeChengXiangActivity;
    ImmersionBar immersionBar;
    /*自动更新个人位置*/

    double currentLat, currentlng;
    MapLocationHelper locationHelper;
    /**
     * Runs on the main looper, so the runnable and the location restarts happen on the UI thread.
     */
    private Handler mLunHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each run, giving a restart every 5000 ms until onDestroy removes it.
     * locationHelper is created in initAllMembersView before the first post, so it is set when run
     * first fires.
     */
    private Runnable mTimeCounterRunnable = new Runnable() {
        @Override
        public void run() {
            locationHelper.reStartMapLocation();
            mLunHandler.postDelayed(this, 5000);
        }
    };

    /**
     * Per-instance guard, so the permission request goes out on the first resume only and not on
     * every return to the screen.
     */
    boolean locationPermissionAsked;

    /**
     * Reloads the avatar on every resume and asks for fine location on the first. Both callbacks are
     * empty, so locating carries on whatever the answer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);

        if (locationPermissionAsked) {
            return;
        }
        locationPermissionAsked = true;
        PermissionCompat.create(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .retry(true)
                .callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        /*请求成功*/

                    }

                    @Override
                    public void onDenied(String permission, boolean isPermanentlyDenied) {
                        /*请求失败*/
                    }
                })
                .build()
                .request();

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The QR icon is hidden, but its click is still routed to onClickButton.
        ivQrCode.setVisibility(View.GONE);

        mHomeChengXiangActivity = this;
        /*修改沉浸式代码*/
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.barColor(R.color.color_blue)
                .statusBarDarkFont(false)
                .init();

        /*开启定位*/
        locationHelper = new MapLocationHelper(getContext(), this);
        // Asks for a first fix at once; later fixes come from the runnable, which starts after 5
        // seconds.
        locationHelper.startMapLocation();

        /*定时上传定位*/
        mLunHandler.postDelayed(mTimeCounterRunnable, 5000);

    }

    @Override
    public HomeChengXiangPresenter createPresenter() {
        return new HomeChengXiangPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) throws AMapException {
        super.initThings(savedInstanceState);
        /*禁用上拉下载*/
        swipeRefreshWidget.setEnableLoadMore(false);
        /*获取司机信息*/
        getDriverinfo();

        /*加载司机头像*/
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);

        /*加载当前时间*/
        tvDate.setText(currentDate);

        // The shift list uses a single column; its rows report positions that index
        // chengXiangShouYeBean.line.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        chengXiangShouYeBanciAdapter = new ChengXiangShouYeBanciAdapter();
        chengXiangShouYeBanciAdapter.setMyOnClickListener(new ChengXiangShouYeBanciAdapter.MyOnClickListener() {
            @Override
            public void beginStart(int position) {
                /*开始行程-> */
                shift_id = chengXiangShouYeBean.line.get(position).id;
                presenter.startcar(rootView, BaseApp.getModel().getDriverId(), shift_id);
            }

            @Override
            public void running(int position) {
                /*行程中-> */


                shift_id = chengXiangShouYeBean.line.get(position).id;
                // A shift that is already running skips the presenter and opens the in-progress
                // screen directly with the same id extra.
                Intent starScan = new Intent(getContext(), ChengXiangInProcessDrivingActivity.class);
                starScan.putExtra("id", shift_id);
                startActivity(starScan);
            }
        });
        recycleView.setAdapter(chengXiangShouYeBanciAdapter);

        recycleView03.setLayoutManager(new LinearLayoutManager(getContext()));
        chengXiangShouYeAdapter = new ChengXiangShouYeAdapter();
        recycleView03.setAdapter(chengXiangShouYeAdapter);


        // The route list is laid out as a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycleView02.setLayoutManager(gridLayoutManager);
        chengXiangShouYeLuXianAdapter = new ChengXiangShouYeLuXianAdapter();
        recycleView02.setAdapter(chengXiangShouYeLuXianAdapter);

        if (swipeRefreshWidget != null) {
            //设置下拉刷新回调
            swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A pull reloads the day currently shown; model closes the refresh indicator
                    // when data arrives.
                    presenter.notstart(rootView, BaseApp.getModel().getDriverId(), currentDate);
                }
            });
        }

    }

    @OnClick({R.id.iv_col, R.id.tv_qiehuan, R.id.touxiang, R.id.tv_chushouche, R.id.ll_calendar, R.id.ll_after, R.id.ll_before, R.id.iv_qr_code})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(TongzhiActivity.class);
                break;
            case R.id.ll_before:
                // Steps the shown day back by one, updates the label, and reloads, so the date and
                // the lists stay in step.
                currentDate = DateUtil.getPreDay(currentDate);
                tvDate.setText(currentDate);
                presenter.notstart(rootView, BaseApp.getModel().getDriverId(), currentDate);
                break;
            case R.id.ll_after:
                currentDate = DateUtil.getNextDay(currentDate);
                tvDate.setText(currentDate);
                presenter.notstart(rootView, BaseApp.getModel().getDriverId(), currentDate);
                break;
            case R.id.ll_calendar:

                // The listener is attached after show(). A chosen date replaces currentDate and
                // reloads the same way the arrow buttons do.
                CalendarPopup calendarPopup = new CalendarPopup(getContext());

                new XPopup.Builder(getContext())
                        .asCustom(calendarPopup)
                        .show();

                calendarPopup.setMyOnClickListener(new CalendarPopup.MyOnClickListener() {
                    @Override
                    public void slected(String date) {
                        currentDate = date;
                        tvDate.setText(currentDate);
                        presenter.notstart(rootView, BaseApp.getModel().getDriverId(), currentDate);
                    }
                });
                break;
            case R.id.touxiang:
                MineDrawerPopupView.startMineDrawerPopupView(getContext(), "4");
                break;
            case R.id.tv_chushouche:


                // Flips fr locally and sends the new value, 0 or 1, to the presenter. The labels
                // change only when shouche or chuche is called back.
                if (fr == 1) {
                    fr = 0;
                    presenter.shouChucar(rootView, fr);
                } else if (fr == 0) {
                    fr = 1;
                    presenter.shouChucar(rootView, fr);
                }

                break;
            case R.id.tv_qiehuan:
                // Any exception from reading the cached model is swallowed, and the click then
                // does nothing.
                try {
                    /*判断是否有认证的车辆*/
                    if (!StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        startActivity(new Intent(getContext(), LoginSelectIdentityActivity.class));
                    } else {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    private ChengXiangShouYeAdapter chengXiangShouYeAdapter;
    private ChengXiangShouYeBanciAdapter chengXiangShouYeBanciAdapter;
    private ChengXiangShouYeLuXianAdapter chengXiangShouYeLuXianAdapter;


    /**
     * Last bean passed to model. The shift click callbacks use it to turn a row position into a
     * shift id.
     */
    private ChengXiangShouYeBean chengXiangShouYeBean;

    @Override
    public void model(ChengXiangShouYeBean data) {
        // Closes the pull-to-refresh only when one is in progress, so loads started by resume or
        // the date controls leave it alone.
        if (swipeRefreshWidget.getState().isOpening) {
            /*在刷新关闭刷新*/
            swipeRefreshWidget.finishRefresh();
        }
        chengXiangShouYeBean = data;

        /*货运*/
        chengXiangShouYeAdapter.getData().clear();
        // huoyun, line and lines must be non-null, because each list's size() is read directly.
        chengXiangShouYeAdapter.setNewData(data.huoyun);
        // An empty freight list hides its RecyclerView; any other size shows it.
        if (data.huoyun.size() <= 0) {
            recycleView03.setVisibility(View.GONE);
        } else {
            recycleView03.setVisibility(View.VISIBLE);
        }
        chengXiangShouYeAdapter.notifyDataSetChanged();

        /*班次列表*/
        chengXiangShouYeBanciAdapter.getData().clear();
        chengXiangShouYeBanciAdapter.setNewData(data.line);
        if (data.line.size() <= 0) {
            recycleView.setVisibility(View.GONE);
        } else {
            recycleView.setVisibility(View.VISIBLE);
        }
        chengXiangShouYeBanciAdapter.notifyDataSetChanged();


        /*我的路线*/
        chengXiangShouYeLuXianAdapter.getData().clear();
        // For routes, only the heading tvWodeXianlu is hidden when the list is empty; the grid
        // stays visible.
        if (data.lines.size() > 0) {
            tvWodeXianlu.setVisibility(View.VISIBLE);
        } else {
            tvWodeXianlu.setVisibility(View.GONE);
        }
        chengXiangShouYeLuXianAdapter.setNewData(data.lines);
        chengXiangShouYeLuXianAdapter.notifyDataSetChanged();
    }

    @Override
    public void success() {

    }

    @Override
    public void shouche() {
        // Uses the same labels that getDriverinfo sets for fr == 0.
        ToolsUtils.showToastSuccess(getContext(), "收车成功");
        tvChushouche.setText("出车");
        tvChushoucheState.setText("收车中");
    }

    @Override
    public void chuche() {
        // Uses the same labels that getDriverinfo sets for fr == 1.
        ToolsUtils.showToastSuccess(getContext(), "出车成功");
        tvChushouche.setText("收车");
        tvChushoucheState.setText("听单中");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_home_chengxiang;
    }

    /**
     * Id of the last shift tapped in the shift list; it stays null until a row is tapped.
     */
    private String shift_id;

    @Override
    public void starcar() {
        // Opens the in-progress screen for the shift stored by beginStart.
        Intent starScan = new Intent(getContext(), ChengXiangInProcessDrivingActivity.class);
        starScan.putExtra("id", shift_id);
        startActivity(starScan);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated
        // HomeChengXiangActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Sends driverId and car_type, then sets fr and the two state labels from the reply's fr text.
     */
    public void getDriverinfo() {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("driverId", BaseApp.getModel().getDriverId());
        hashMap.put("car_type", BaseApp.getModel().getCar_type());
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(rootView) {
            @Override
            public void onSuccess(DriverDetailBean driverDetailBean) {

                // The reply is handled on the UI thread because it writes fr and changes the
                // TextViews.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Text that is null or not a number throws here, and the catch leaves
                            // fr and the labels unchanged. A number other than 0 or 1 is stored in
                            // fr but changes no label.
                            fr = Integer.valueOf(driverDetailBean.fr);
                            if (fr == 0) {
                                tvChushouche.setText("出车");
                                tvChushoucheState.setText("收车中");
                            } else if (fr == 1) {
                                tvChushouche.setText("收车");
                                tvChushoucheState.setText("听单中");
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
        }, HttpUtils.getMap(hashMap));

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Reloads on every return to the foreground. currentDate is kept, so a day chosen before
        // leaving is reloaded rather than today.
        presenter.notstart(rootView, BaseApp.getModel().getDriverId(), currentDate);
    }

    @Override
    protected void onDestroy() {
        // The repeating runnable is removed before the helper stops, so it cannot restart location
        // after stopMapLocation.
        mLunHandler.removeCallbacks(mTimeCounterRunnable);
        locationHelper.stopMapLocation();
        if (mHomeChengXiangActivity == this) {
            mHomeChengXiangActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCallLocationSuccess(AMapLocation aMapLocation) {
        ToolsUtils.print("城际首页定位", new Gson().toJson(aMapLocation));
        // The city of each fix is written to the shared Const.cityName.
        Const.cityName = aMapLocation.getCity();
        currentLat = aMapLocation.getLatitude();
        currentlng = aMapLocation.getLongitude();
        // Hands each fix to updateLatlng, both on the first fix and on the fixes the 5-second
        // restarts produce.
        updateLatlng(currentLat, currentlng);

    }
}
