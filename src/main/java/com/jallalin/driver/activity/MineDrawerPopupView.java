/*
 * A left-side drawer popup that shows the driver's name, avatar and service type, with menu
 * entries that each open another screen. startMineDrawerPopupView builds and shows it. On creation
 * the popup binds its views through ButterKnife and fills the header from the app-wide model held
 * by BaseApp. driverXiang can refill the header from a server response instead. Taps on every menu
 * entry arrive at onClickButton, which switches on the view id. The identity-switch and order
 * entries first require a non-empty car type in the global model.
 */
package com.jallalin.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class MineDrawerPopupView extends DrawerPopupView {


    /**
     * Builds an XPopup anchored to the left edge with a status-bar shadow, wraps a new drawer
     * built with the given context and car type, and shows it at once.
     */
    public static void  startMineDrawerPopupView(Context context,String car_type){
        new XPopup.Builder(context)
                .popupPosition(PopupPosition.Left)//左边
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(new MineDrawerPopupView(context,car_type))
                .show();
    }

    /**
     * These fields are filled by the generated binding when onCreate calls ButterKnife.bind and
     * are nulled by its unbind, so they are null before onCreate.
     */
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_job)
    TextView textJob;
    @BindView(R.id.lin_gerenzhongxin)
    LinearLayout linGerenzhongxin;
    @BindView(R.id.qiehuanshenfen)
    TextView qiehuanshenfen;
    @BindView(R.id.anquanzhongxin)
    LinearLayout anquanzhongxin;
    @BindView(R.id.wodedingdan)
    LinearLayout wodedingdan;
    @BindView(R.id.wodeqianbao)
    LinearLayout wodeqianbao;
    @BindView(R.id.xiaoxizhongxin)
    LinearLayout xiaoxizhongxin;
    @BindView(R.id.xuexiwenda)
    LinearLayout xuexiwenda;
    @BindView(R.id.lianxikefu)
    LinearLayout lianxikefu;
    @BindView(R.id.tuijianyoujiang)
    LinearLayout tuijianyoujiang;
    @BindView(R.id.sijizhaomu)
    LinearLayout sijizhaomu;
    @BindView(R.id.shezhizhongxin)
    LinearLayout shezhizhongxin;
    @BindView(R.id.ll_my_car)
    LinearLayout llMyCar;
    @BindView(R.id.ll_paihang)
    LinearLayout llPaihang;


    private Context context;
    private String car_type;
    public MineDrawerPopupView(Context context,String car_type) {
        super(context);
        this.context=context;
        this.car_type=car_type;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout inflated as the drawer's content; it must contain every id the binding
        // requires, or binding throws.
        return R.layout.ui_fragment_mine;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to come before initView, because initView writes into the bound name, job
        // and avatar views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 获取司机详情
     *
     * @param view
     */
    public void driverXiang(View view, String driverId,String car_type) {
        // driverId is always sent. car_type is added unless it equals "" exactly, so a null
        // car_type is still put into the map.
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        if (!"".equals(car_type)){
            map.put("car_type",car_type);
        }
        HttpUtils.driverXiang(new SubscriberRes<DriverDetailBean>(view) {
            @Override
            public void onSuccess(DriverDetailBean model) {
                // A successful response refills the header through the model overload of initView.
                initView(model);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

        }, HttpUtils.getMap(map));
    }

    private void initView(DriverDetailBean model) {
        // Name and avatar come from the response, but the job label is chosen from the car type in
        // BaseApp's global model, not from the response.
        TextUtil.setText(textName,model.nickName);
        TextUtil.getImagePath(getContext(), model.image_head,imgTouxiang,1);
        // Codes "1" to "4" each pick a label. Any other value, such as "5", "6" or null, leaves
        // textJob showing whatever it had before.
        if ("1".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"顺风车");
        } else if ("2".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"快车");
        } else if ("3".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"城际车");
        } else if ("4".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"城乡车");
        }
    }

    private void initView() {
        // Same header fill as the overload above, except every value is read from the global
        // model, so it shows whatever was stored there before the popup opened.
        TextUtil.setText(textName, BaseApp.getModel().getNickName());
        TextUtil.getImagePath(getContext(),BaseApp.getModel().getImage_head(),imgTouxiang,1);
        if ("1".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"顺风车");
        } else if ("2".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"快车");
        } else if ("3".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"城际车");
        } else if ("4".equals(BaseApp.getModel().getCar_type())) {
            TextUtil.setText(textJob,"城乡车");
        }
    }

    @OnClick({R.id.lin_gerenzhongxin, R.id.qiehuanshenfen, R.id.anquanzhongxin, R.id.wodedingdan, R.id.iv_tuijian, R.id.wodeqianbao, R.id.xiaoxizhongxin, R.id.xuexiwenda, R.id.lianxikefu, R.id.tuijianyoujiang, R.id.sijizhaomu, R.id.shezhizhongxin, R.id.ll_my_car, R.id.ll_paihang})
    public void onClickButton(View view){
        // Every id in the @OnClick list has a case here. A new entry needs both its id in the
        // annotation and a case, or its tap does nothing.
        switch (view.getId()) {
            case R.id.qiehuanshenfen:
                try {
                    // A driver without a car type gets a toast, and the method returns before any
                    // screen opens.
                    if (StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                        return;
                    }
                    context.startActivity(new Intent(context, LoginSelectIdentityActivity.class));
                } catch (Exception e) {
                }
                break;
            case R.id.lin_gerenzhongxin://个人中心
                context.startActivity(new Intent(context, MinePersonalCenterActivity.class));
                break;
            case R.id.anquanzhongxin://安全中心
                context.startActivity(new Intent(context, MineSafeCenterActivity.class));
                break;
            case R.id.shezhizhongxin://设置中心
                context.startActivity(new Intent(context, MineSetActivity.class));
                break;
            case R.id.wodeqianbao://我的钱包
                context.startActivity(new Intent(context, MineMyWalletActivity.class));
                break;
            case R.id.xiaoxizhongxin://消息中心
                context.startActivity(new Intent(context, TongzhiActivity.class));
                break;
            case R.id.xuexiwenda:
                // This entry shows a success-style toast instead of opening a screen.
                ToolsUtils.showToastSuccess(context, "正在加快开发中");
                break;
            case R.id.lianxikefu://联系客服
                context.startActivity(new Intent(context, LianxikefuActivity.class));
                break;
            case R.id.sijizhaomu:
                context.startActivity(new Intent(context, HomeSiJiRecruitActivity.class));
                break;
            case R.id.wodedingdan://我的订单
                try {
                    if (StringUtil.isEmpty(BaseApp.getModel().getCar_type())) {
                        ToolsUtils.toast(getContext(), "还没有认证司机");
                        return;
                    }
                    // Example: car type "3" opens ChengjicheOrderListActivity. "1" and "2" both
                    // open KuaicheChuzucheOrderListActivity. A value outside "1" to "6" opens
                    // nothing.
                    if (BaseApp.getModel().getCar_type().equals("1")) {
                        context.startActivity(new Intent(getContext(), KuaicheChuzucheOrderListActivity.class));
                    } else if (BaseApp.getModel().getCar_type().equals("2")) {
                        context.startActivity(new Intent(getContext(), KuaicheChuzucheOrderListActivity.class));

                    } else if (BaseApp.getModel().getCar_type().equals("3")) {
                        context.startActivity(new Intent(getContext(), ChengjicheOrderListActivity.class));
                    } else if (BaseApp.getModel().getCar_type().equals("4")) {
                        context.startActivity(new Intent(getContext(), ChengxiangOrderListActivity.class));
                    } else if (BaseApp.getModel().getCar_type().equals("5")) {
                        context.startActivity(new Intent(getContext(), HuoyunOrderListActivity.class));
                    } else if (BaseApp.getModel().getCar_type().equals("6")) {
                        context.startActivity(new Intent(getContext(), DaijiaOrderListActivity.class));
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.ll_my_car:
                context.startActivity(new Intent(context, MyCarActivity.class));
                break;
            // The text entry and the iv_tuijian image share this case, so both open the same
            // screen.
            case R.id.tuijianyoujiang:
            case R.id.iv_tuijian:
                context.startActivity(new Intent(context, TuijianyoujiangActivity.class));
                break;
            case R.id.ll_paihang:
                context.startActivity(new Intent(context, BangdanActivity.class));
                break;


        }
    }
}
