/*
 * Runs the driver's settings screen, where onViewClicked sends each of six bound rows to a screen,
 * a web page, a version check or a logout. The version check sends type 2 to the update endpoint
 * and compares the returned version with the installed one on the UI thread. If the returned
 * version is newer, it shows an update popup whose dismissability follows the returned status.
 * Logout asks for confirmation, removes the push alias, clears stored user info, closes the open
 * login-selection and home screens and starts the login screen. The push service is fetched in
 * initAllMembersView and only logout uses it.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.king.app.updater.AppUpdater;
import com.lxj.xpopup.XPopup;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.BanbenBean;
import com.jallalin.driver.beans.UpdateBean;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.utils.UserUtil;
import com.jallalin.driver.widget.MyConfirmPopup;
import com.jallalin.driver.widget.UpdatePopup;

import java.util.HashMap;
import java.util.Map;

public class MineSetActivity extends ToolBarActivity {

    @BindView(R.id.ll_anquan)
    LinearLayout llAnquan;
    @BindView(R.id.ll_zhinan)
    LinearLayout llZhinan;
    @BindView(R.id.ll_falv)
    LinearLayout llFalv;
    @BindView(R.id.ll_banben)
    LinearLayout llBanben;
    @BindView(R.id.about_us)
    LinearLayout aboutUs;
    @BindView(R.id.tuichudenglu)
    LinearLayout tuichudenglu;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mine_set;
    }

    @Override
    protected String provideTitle() {
        return "设置中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Push client fetched once in initAllMembersView; the logout handler reads it, so it must be
     * set before a logout confirmation can run.
     */
    CloudPushService pushService;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        pushService = PushServiceFactory.getCloudPushService();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * One handler serves all six rows and dispatches by view id; the three web rows open the same
     * WebViewActivity and differ only by the flag extra, which is 1, 2 or 3.
     */
    @OnClick({R.id.ll_anquan, R.id.ll_zhinan, R.id.ll_falv, R.id.ll_banben, R.id.about_us, R.id.tuichudenglu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_anquan:
                startActivity(AccountSecurityActivity.class);
                break;
            case R.id.ll_zhinan:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("flag", 1));
                break;
            case R.id.ll_falv:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("flag", 2));
                break;
            case R.id.ll_banben:

                // Installed version as an int, captured by the callback below for the comparison.
                int currentVersion = ToolsUtils.getAppVersion(getContext());

                Map<String, Object> map = new HashMap<>();
                // The request body carries type 2 and is wrapped by HttpUtils.getMap before
                // sending.
                map.put("type", 2);
                HttpUtils.app_update(new SubscriberRes<BanbenBean>(rootView) {
                    @Override
                    public void onSuccess(final BanbenBean banbenBean) {

                        // The popups and toast are built on the UI thread whichever thread
                        // delivers onSuccess.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // oldversion must parse as a decimal integer. Only a strictly
                                // higher value offers an update: 12 from the server against 11
                                // installed shows the popup, and 11 against 11 shows the
                                // up-to-date toast.
                                if (Integer.valueOf(banbenBean.oldversion) > currentVersion) {
                                    UpdateBean updateBean = new UpdateBean();
                                    updateBean.setTitle("有新版本啦");
                                    updateBean.setContent("");

                                    // The returned status goes into the popup and also decides
                                    // below how the popup is shown.
                                    UpdatePopup updatePopup = new UpdatePopup(getContext(),
                                            updateBean, banbenBean.status);

                                    updatePopup.setUpdateListener(new UpdatePopup.UpdateListener() {
                                        @Override
                                        public void update() {

                                            // A URL containing .apk is downloaded and installed in
                                            // the app with a progress percentage; any other URL
                                            // goes to whatever app handles ACTION_VIEW for it,
                                            // such as a browser.
                                            if (banbenBean.url.contains(".apk")) {

                                                try {
                                                    new AppUpdater.Builder()
                                                            //设置下载地址
                                                            .setUrl(banbenBean.url)
                                                            .setInstallApk(true)
                                                            .setShowPercentage(true)
                                                            .build(getContext())
                                                            .start();

                                                } catch (Exception e) {

                                                }

                                            } else {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(banbenBean.url));
                                                startActivity(intent);
                                            }

                                        }

                                        @Override
                                        public void close() {

                                        }
                                    });

                                    // Status 0 gives a popup that an outside tap or back can
                                    // close; status 1 blocks both, so the user must answer it. Any
                                    // other status builds the popup but never shows it.
                                    if (banbenBean.status == 0) {
                                        new XPopup.Builder(getContext())
                                                .dismissOnTouchOutside(true)//是否点击外部可以关闭
                                                .dismissOnBackPressed(true)//是否点击返回键可以关闭
                                                .asCustom(updatePopup)
                                                .show();
                                    } else if (banbenBean.status == 1) {
                                        new XPopup.Builder(getContext())
                                                .dismissOnTouchOutside(false)//是否点击外部可以关闭
                                                .dismissOnBackPressed(false)//是否点击返回键可以关闭
                                                .asCustom(updatePopup)
                                                .show();
                                    }


                                } else {
                                    ToolsUtils.showToastSuccess(getContext(), "已经是最新版本");
                                }

                            }
                        });

                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, HttpUtils.getMap(map));

                break;
            case R.id.about_us:
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("flag", 3));
                break;
            case R.id.tuichudenglu:

                // The confirm listener is attached right after show; it only fires on a later user
                // tap, so this order works.
                MyConfirmPopup myConfirmPopup = new MyConfirmPopup(getContext(), "确定要退出登录吗");
                new XPopup.Builder(getContext())
                        .asCustom(myConfirmPopup)
                        .show();
                myConfirmPopup.setMyOnClickListener(new MyConfirmPopup.MyOnClickListener() {
                    @Override
                    public void confirm() {
                        // The alias is "driver_" plus the driver id, so id 57 gives driver_57.
                        // Removal is asynchronous, and the rest of logout does not wait for its
                        // result.
                        pushService.removeAlias("driver_" + BaseApp.getModel().getDriverId(), new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                Log.d("MyMessageReceiver", "阿里云推送别名移除成功:" + s);
                            }

                            @Override
                            public void onFailed(String s, String s1) {

                            }
                        });

                        // Stored user info is cleared before any screen is closed or the login
                        // screen is started.
                        UserUtil.removeUserInfo();

                        // The login-selection screen is reached through a static instance and is
                        // closed only if one is held.
                        if (LoginSelectIdentityActivity.mLoginSelectIdentityActivity != null)
                            LoginSelectIdentityActivity.mLoginSelectIdentityActivity.finishActivity();

                        // Const.chexing picks which home screen to close. Values 0 to 6 each map
                        // to one home activity and any other value to the unauthenticated home.
                        // Each is closed only if its static instance is non-null.
                        if (Const.chexing == 0) {
                            if (HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity != null)
                                HomeMyChuzuCheActivity.mHomeMyChuzuCheActivity.finishActivity();
                        } else if (Const.chexing == 1) {
                            if (HomeKuaiCheActivity.mHomeKuaiCheActivity != null)
                                HomeKuaiCheActivity.mHomeKuaiCheActivity.finishActivity();
                        } else if (Const.chexing == 2) {
                            if (HomeChengJiActivity.mHomeChengJiActivity != null)
                                HomeChengJiActivity.mHomeChengJiActivity.finishActivity();
                        } else if (Const.chexing == 3) {
                            if (HomeChengXiangActivity.mHomeChengXiangActivity != null)
                                HomeChengXiangActivity.mHomeChengXiangActivity.finishActivity();
                        } else if (Const.chexing == 4) {
                            if (HomeHuoyunActivity.mHomeHuoYunActivity != null)
                                HomeHuoyunActivity.mHomeHuoYunActivity.finishActivity();
                        } else if (Const.chexing == 5) {
                            if (HomeDaiJiaActivity.mHomeDaiJiaActivity != null)
                                HomeDaiJiaActivity.mHomeDaiJiaActivity.finishActivity();
                        } else if (Const.chexing == 6) {
                            if (HomeChuZuCheActivity.mHomeChuZuCheActivity != null)
                                HomeChuZuCheActivity.mHomeChuZuCheActivity.finishActivity();
                        } else {
                            if (HomeNotAutenticationActivity.mHomeNotAutenticationActivity != null)
                                HomeNotAutenticationActivity.mHomeNotAutenticationActivity.finishActivity();
                        }

                        // Login is started before this screen finishes itself, so login is left as
                        // the visible screen.
                        startActivity(LoginActivity.class);
                        finishActivity();
                    }
                });

                break;
        }
    }

}
