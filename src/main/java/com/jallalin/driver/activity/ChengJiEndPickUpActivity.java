/*
 * Shows the passengers of one shift, identified by the "ban_ci_id" intent extra, and lets the
 * driver act on each of them and on the whole trip. The list arrives through model(), the
 * EntityView callback, which stores it and hands it to the adapter; pull-to-refresh asks the
 * presenter for it again. Row callbacks look up the stored list by position, either to open a
 * map-app chooser for that passenger's end address or to drop off that one order. The bottom
 * button ends the whole shift through HttpUtils, then stops reporting and closes the screen.
 */
package com.jallalin.driver.activity;

import android.content.Context;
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
import com.jallalin.driver.adapter.ChengJiEndPickUpAdapter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.ChengJiStartPickUpBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.ChengJiEndPickUpPresenter;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChengJiEndPickUpActivity extends ToolBarActivity<ChengJiEndPickUpPresenter> implements EntityView<ArrayList<ChengJiStartPickUpBean>> {
    @Override
    public ChengJiEndPickUpPresenter createPresenter() {
        return new ChengJiEndPickUpPresenter();
    }

    @BindView(R.id.swipe_refresh_widget)
    SmartRefreshLayout swipeRefreshWidget;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Shift id read once from the intent; it is used for loading the list, for each per-order
     * drop-off and for ending the trip, and is null if the extra was not supplied.
     */
    private String ban_ci_id;
    @BindView(R.id.sure)
    TextView sure;
    private ChengJiEndPickUpAdapter chengJiEndPickUpAdapter;
    /**
     * Stays null until model() first runs; both row click handlers index into it by adapter
     * position, so they rely on a list having arrived.
     */
    private ArrayList<ChengJiStartPickUpBean> chengJiStartPickUpBeans;
    /**
     * Shared by the Baidu, Amap and Tencent buttons, each of which overwrites it just before
     * starting the activity.
     */
    Intent     intent;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ban_ci_id = getIntent().getStringExtra("ban_ci_id");
        // Only pull-to-refresh is used, and each refresh reloads the whole list for the shift
        // rather than paging.
        swipeRefreshWidget.setEnableLoadMore(false);
        // Initial load; the same call is repeated on every pull-to-refresh below.
        presenter.cityFenList(rootView, ban_ci_id);
        swipeRefreshWidget.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.cityFenList(rootView, ban_ci_id);
            }
        });
        // The bottom button ends the whole trip, handled by onClickButton.
        TextUtil.setText(sure, "结束行程");
        chengJiEndPickUpAdapter = new ChengJiEndPickUpAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(chengJiEndPickUpAdapter);
        chengJiEndPickUpAdapter.setMyOnClickListener(new ChengJiEndPickUpAdapter.MyOnClickListener() {
            @Override
            public void click2(int position) {

                // Passes the order's end longitude as jing and end latitude as wei, which
                // showPopwindow then places into each map app's URI.
                showPopwindow(chengJiStartPickUpBeans.get(position).belong_kua_zhi.end_address, chengJiStartPickUpBeans.get(position).belong_kua_zhi.end_lng, chengJiStartPickUpBeans.get(position).belong_kua_zhi.end_lat);
            }

            @Override
            public void click3(int position) {
                // Drops off only this row's order, sending its orderId together with the shift id.
                presenter.cityDownCar(rootView, ban_ci_id, chengJiStartPickUpBeans.get(position).orderId);
            }
        });
    }

    @Override
    public void model(ArrayList<ChengJiStartPickUpBean> chengJiPickUpBeans) {
        // finishRefresh is called only while a pull-to-refresh is in progress, so the initial load
        // does not touch the refresh state.
        if (swipeRefreshWidget.getState().isOpening) {
            swipeRefreshWidget.finishRefresh();
        }
        // Kept so the row click handlers can map an adapter position back to its bean.
        chengJiStartPickUpBeans = chengJiPickUpBeans;
        // The adapter's current rows are emptied before the new list is set, so each response
        // replaces the rows rather than adding to them.
        chengJiEndPickUpAdapter.getData().clear();
        chengJiEndPickUpAdapter.setNewData(chengJiPickUpBeans);
        chengJiEndPickUpAdapter.notifyDataSetChanged();
    }


    @Override
    protected String provideTitle() {
        return "开始送";
    }

    @Override
    protected int provideContentViewId() {
        // Reuses the start-pickup layout; the views bound above come from it.
        return R.layout.ui_activity_chengji_start_pick_up;
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure})
    public void onClickButton(final View view) {
        switch (view.getId()) {
            case R.id.sure:
                cityDownCar2(rootView, ban_ci_id);
                break;
            default:
                break;
        }
    }

    /**
     * Ends the whole shift by sending its id under the key "id", passed through HttpUtils.getMap.
     * There is no per-order data here, unlike the drop-off in click3.
     */
    public void cityDownCar2(View v, String banci_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", banci_id);
        HttpUtils.cityDownCar2(new SubscriberRes(v) {
            @Override
            public void onSuccess(Object o) {
                // The success work is posted to the main thread, so stopReport and finishActivity
                // run there whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopReport();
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

    /**
     * Opens a full-screen popup at the bottom of snack_layout that lists a button for each
     * installed map app; jing is the longitude and wei the latitude, as passed from click2. Every
     * app button starts navigation to the address and then dismisses the popup.
     */
    private void showPopwindow(final String address, final String jing, final String wei) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View pView = layoutInflater.inflate(R.layout.ui_pop_map, null);

        final PopupWindow window = new PopupWindow(pView,
                ViewGroup.LayoutParams.MATCH_PARENT,     //设置外部宽度和高度，适应手机
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);        //设置焦点
        // Translucent black (alpha 0x38) behind the popup's content.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));  //设置背景
        window.setAnimationStyle(R.style.Animation_Popup);
        //显示在哪个控件的哪个位置
        window.showAtLocation((View) findViewById(R.id.snack_layout), Gravity.BOTTOM, 0, 0);
        // The popup's root container; tapping it closes the popup, just like the cancel button.
        LinearLayout ll_map = pView.findViewById(R.id.ll_map);
        TextView tv_address = pView.findViewById(R.id.tv_address);
        View v1 = pView.findViewById(R.id.v1);
        View v2 = pView.findViewById(R.id.v2);
        View v3 = pView.findViewById(R.id.v3);
        Button btn_baidu = pView.findViewById(R.id.btn_baidu);
        Button btn_gaode = pView.findViewById(R.id.btn_gaode);
        Button btn_guge = pView.findViewById(R.id.btn_guge);
        Button btn_tengxu = pView.findViewById(R.id.btn_tengxu);
        Button btn_cannel = pView.findViewById(R.id.btn_cannel);

        TextUtil.setText(tv_address, address);

        // When none of the four map packages is installed, a toast reports that no map app is
        // present, but the popup still opens.
        if (ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap") ||
                ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap") ||
                ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps") ||
                ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {

        } else {
            ToolsUtils.toast(getContext(), "您手机中没有安装任何地图软件");
        }

        // Each installed app reveals its own button, and the first three also reveal a divider
        // view (v1 to v3); the Tencent button has no divider.
        if (ToolsUtils.checkAppInstalled(getContext(), "com.baidu.BaiduMap")) {
            btn_baidu.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.autonavi.minimap")) {
            btn_gaode.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.google.android.apps.maps")) {
            btn_guge.setVisibility(View.VISIBLE);
            v3.setVisibility(View.VISIBLE);

        }
        if (ToolsUtils.checkAppInstalled(getContext(), "com.tencent.map")) {
            btn_tengxu.setVisibility(View.VISIBLE);
        }

        ll_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        btn_cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        btn_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Baidu takes the destination as latitude then longitude after "latlng:", with
                    // the address URL-encoded. A URISyntaxException is only logged, and the popup
                    // is dismissed either way.
                    intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + wei + "," + jing + "|name:我的目的地&" +
                            "destination=" + Uri.encode(address) + "&mode=driving&&" +
                            "src=行出行#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    getContext().startActivity(intent); //启动调用
                } catch (
                        URISyntaxException e) {
                    Log.e("intent", e.getMessage());
                }
                window.dismiss();
            }
        });
        btn_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Amap takes the latitude as dlat and the longitude as dlon, with the
                    // destination name URL-encoded.
                    intent = Intent.getIntent("androidamap://route?sourceApplication=行出行&" +
                            "sname=我的位置&" +
                            "dlat=" + wei + "&" +
                            "dlon=" + jing + "&" +
                            "dname=" + Uri.encode(address) + "&" +
                            "dev=0&m=0&t=0");
                    getContext().startActivity(intent); //启动调用
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                window.dismiss();
            }
        });
        btn_guge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Google navigation takes "latitude,longitude" in q; setPackage restricts the
                // intent to Google Maps, whose button is shown only when that package is
                // installed.
                Uri      gmmIntentUri = Uri.parse("google.navigation:q=" + wei + "," + jing);
                Intent   mapIntent    = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Without a package set, the system could offer any app that handles the
                // google.navigation scheme.
                mapIntent.setPackage("com.google.android.apps.maps");
                getContext().startActivity(mapIntent);
                window.dismiss();
            }
        });
        btn_tengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Tencent takes the URL-encoded address as "to" and "latitude,longitude" as
                    // "tocoord".
                    intent = Intent.getIntent("qqmap://map/routeplan?" +
                            "type=drive&" +
                            "to=" + Uri.encode(address) + "&" +
                            "tocoord=" + wei + "," + jing);
                    // As in the other buttons, a bad URI is only printed, and the popup is
                    // dismissed afterwards regardless.
                    getContext().startActivity(intent); //启动调用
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
