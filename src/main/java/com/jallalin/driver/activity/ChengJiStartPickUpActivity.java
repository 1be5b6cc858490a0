/*
 * Shows the passenger orders for one trip (the "ban_ci_id" extra) so the driver can pick them up.
 * presenter.cityFenList loads the list on start and on pull-to-refresh, and the result arrives in
 * model(). Row callbacks use the stored list by position: click2 opens a navigation-app popup
 * toward that order's start point, and click3 confirms boarding for that order. The sure button
 * sends a trip-wide boarding action. When model() receives null, getBanciDetail loads the trip
 * detail, opens ChengJiInServiceActivity and closes this screen.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jallalin.driver.R;
import com.jallalin.driver.adapter.ChengJiStartPickUpAdapter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChengJiStartPickUpBean;
import com.jallalin.driver.beans.OrderdetailBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.ChengJiStartPickUpPresenter;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengJiStartPickUpActivity extends ToolBarActivity<ChengJiStartPickUpPresenter> implements EntityView<ArrayList<ChengJiStartPickUpBean>> {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    private ChengJiStartPickUpAdapter chengJiStartPickUpAdapter;
    /**
     * Last list passed to model(). The adapter callbacks index into it by row position, so it must
     * stay in step with the adapter's rows.
     */
    private ArrayList<ChengJiStartPickUpBean> chengJiStartPickUpBeans;
    /**
     * Trip id from the launching Intent. It goes with every list, boarding and detail request and
     * is passed on to the in-service screen.
     */
    private String ban_ci_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chengji_start_pick_up;
    }

    @Override
    protected String provideTitle() {
        return "开始接";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public ChengJiStartPickUpPresenter createPresenter() {
        return new ChengJiStartPickUpPresenter();
    }

    /**
     * Holds the navigation Intent built by the popup's map buttons; each click overwrites it.
     */
    Intent intent;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Only pull-to-refresh is used and every refresh reloads the whole list, so paging is
        // turned off.
        swipeRefreshWidget.setEnableLoadMore(false);
        ban_ci_id = getIntent().getStringExtra("ban_ci_id");
        // First load of the list; the result comes back through model().
        presenter.cityFenList(rootView,ban_ci_id);
        chengJiStartPickUpAdapter = new ChengJiStartPickUpAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(chengJiStartPickUpAdapter);
        chengJiStartPickUpAdapter.setMyOnClickListener(new ChengJiStartPickUpAdapter.MyOnClickListener() {
            @Override
            public void click2(int position) {

                // start_lng is passed as jing and start_lat as wei, so each map URI in
                // showPopwindow writes latitude before longitude.
                showPopwindow(chengJiStartPickUpBeans.get(position).belong_kua_zhi.start_address,
                        chengJiStartPickUpBeans.get(position).belong_kua_zhi.start_lng,
                        chengJiStartPickUpBeans.get(position).belong_kua_zhi.start_lat);

            }

            @Override
            public void click3(int position) {
                // Confirms boarding for the order in that row within this trip.
                presenter.querenShangche(rootView,chengJiStartPickUpBeans.get(position).orderId,ban_ci_id);
            }
        });
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-requests the full list; model() stops the refresh animation.
                presenter.cityFenList(rootView,ban_ci_id);
            }
        });
    }

    @Override
    public void model(ArrayList<ChengJiStartPickUpBean> data) {
        // No list returned: load the trip detail and switch to the in-service screen
        if (data==null){
            getBanciDetail(ban_ci_id);
            return;
        }
        // finishRefresh is called only while the layout is in a refreshing state, as after a pull,
        // and not after the first load.
        if (swipeRefreshWidget.getState().isOpening) {
            swipeRefreshWidget.finishRefresh();
        }
        chengJiStartPickUpBeans = data;
        // Empties the adapter's current rows before setNewData hands it the new list, then
        // notifyDataSetChanged redraws every row.
        chengJiStartPickUpAdapter.getData().clear();
        chengJiStartPickUpAdapter.setNewData(data);
        chengJiStartPickUpAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the trip detail by id. On success it starts reporting with the detail's trid, then
     * opens the in-service screen with the start and end addresses, both coordinate pairs, and
     * ban_ci_id.
     */
    public void getBanciDetail(String banciId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", banciId);
        HttpUtils.chengji_detail(new SubscriberRes<OrderdetailBean>(rootView) {
            @Override
            public void onSuccess(OrderdetailBean o) {
                // runOnUiThread makes sure startActivity and finishing this screen run on the main
                // thread, whichever thread delivers onSuccess.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startReport(o.trid);
                        startActivity(new Intent(getContext(), ChengJiInServiceActivity.class)
                                .putExtra("start_address", o.start_address)
                                .putExtra("end_address", o.end_address)
                                .putExtra("start_lat", o.start_lat)
                                .putExtra("start_lng", o.start_lng)
                                .putExtra("end_lat", o.end_lat)
                                .putExtra("end_lng", o.end_lng)
                                .putExtra("ban_ci_id", ban_ci_id));
                        // Called after startActivity, so the next screen has already been
                        // requested when this one closes.
                        finishActivity();
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // Trip-wide action for ban_ci_id, separate from the per-order confirmation in
                // click3.
                presenter.cityOnCar(rootView,ban_ci_id);
                break;
        }
    }

    /**
     * Builds a full-screen popup offering navigation apps toward the point (wei, jing), labelled
     * with address. The coordinate strings go into each URI unchanged, while the address is
     * URI-encoded.
     */
    private void showPopwindow(final String address, final String jing, final String wei) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.ui_pop_map, null);
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        // Translucent dark backdrop behind the choices.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored at the bottom of the window through the snack_layout view.
        window.showAtLocation((View) findViewById(R.id.snack_layout),
                Gravity.BOTTOM, 0, 0);
        LinearLayout ll_map = view.findViewById(R.id.ll_map);
        TextView tv_address = view.findViewById(R.id.tv_address);
        View v1 = view.findViewById(R.id.v1);
        View v2 = view.findViewById(R.id.v2);
        View v3 = view.findViewById(R.id.v3);
        Button btnBaiDu = view.findViewById(R.id.btn_baidu);
        Button btnGaoDe = view.findViewById(R.id.btn_gaode);
        Button btnGuGu = view.findViewById(R.id.btn_guge);
        Button btnTengXu = view.findViewById(R.id.btn_tengxu);
        Button btnCannel = view.findViewById(R.id.btn_cannel);
        TextUtil.setText(tv_address, address);

        // When none of the four packages is installed, a toast appears but the popup is still
        // shown.
        if (!ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap") &&
                !ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap") &&
                !ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps") &&
                !ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");
        }
        // Each app button, with its divider, is made visible only when its package is found.
        // Nothing here hides them, so their starting visibility comes from the layout.
        if (ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")) {
            //百度地图
            btnBaiDu.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")) {
            //高德地图
            btnGaoDe.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")) {
            //谷歌地图
            btnGuGu.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            //腾讯地图
            btnTengXu.setVisibility(View.VISIBLE);
        }

        // Tapping the surrounding area or cancel closes the popup without navigating.
        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        btnCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        btnBaiDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the URI cannot be parsed, the error is logged and the popup still closes.
                try {
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地" +        //终点
                            "&destination=" + Uri.encode(address) + "&mode=driving&&src=行出行#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用

                } catch (URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                window.dismiss();
            }
        });
        btnGaoDe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Route from the current position to wei/jing, with the encoded address as the
                    // destination name.
                    intent = Intent.getIntent("androidamap://route?sourceApplication=行出行&sname=我的位置&dlat=" + wei + "&dlon=" + jing + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=0");
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        btnGuGu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to latitude,longitude. setPackage restricts the Intent so only that
                // app can handle it.
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                window.dismiss();
            }
        });
        btnTengXu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Driving route plan to the encoded address, with coordinates given as
                    // latitude,longitude.
                    intent = Intent.getIntent("qqmap://map/routeplan?type=drive&to=" +
                            Uri.encode(address) + "&tocoord=" + wei + "," + jing);
                    getContext().startActivity(intent);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

}
