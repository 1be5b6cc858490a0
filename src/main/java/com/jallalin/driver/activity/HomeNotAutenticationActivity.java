/*
 * Screen that shows the driver's head image and sends taps to the notification, recruitment,
 * face-capture or drawer screens. In onCreate it fills the shared liveness action list, writes
 * thresholds into the face SDK's config and starts SDK initialization with a license, recording
 * whether it succeeded. The action list must be filled before the config is built, because the
 * config takes that list. A static field points at the live instance and is cleared on destroy
 * only by that same instance.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;

public class HomeNotAutenticationActivity extends ToolBarActivity {
    /**
     * 人脸识别相关的常量
     */
    public final String TAG = "人脸识别";
    /**
     * Starts true and gates every click; while it is false, any tap only shows an update toast.
     */
    boolean isNew = true;
    @BindView(R.id.touxiang)
    ImageView touxiang;
    /**
     * Written only on the UI thread by the SDK init callbacks: true after initSuccess, false after
     * initFailure.
     */
    private boolean mIsInitSuccess;
    /**
     * Set in initAllMembersView so other code can reach the current instance; cleared in
     * onDestroy.
     */
    public static HomeNotAutenticationActivity mHomeNotAutenticationActivity;
    ImmersionBar immersionBar;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_home_not_autentication;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the head image from the shared model each time the screen returns, so a change
        // made on another screen shows on return.
        TextUtil.getImagePath(getContext(), BaseApp.getModel().getImage_head(), touxiang, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compares with this so that destroying an older instance cannot clear a newer one that
        // has already replaced it.
        if (mHomeNotAutenticationActivity == this) {
            mHomeNotAutenticationActivity = null;
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Reuses the ImmersionBar if it already exists, then applies the blue bar color with light
        // status-bar text.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar
                .barColor(R.color.color_blue).statusBarDarkFont(false)
                .init();
        mHomeNotAutenticationActivity = this;
    }
    @OnClick({R.id.sure,R.id.img,R.id.touxiang,R.id.iv_col,R.id.iv_qr_code})
    public void onClickButton(View view) {
        // Each id is handled only while isNew holds; the switch has no default, so an id without a
        // case does nothing.
        if (isNew){
            switch (view.getId()) {
                case R.id.iv_col:
                    startActivity(TongzhiActivity.class);
                    break;
                case R.id.sure:
                    startActivity(HomeSiJiRecruitActivity.class);
                    break;
                case R.id.img:
                    // BaseApp.isActionLive chooses the action-based liveness screen; otherwise the
                    // plain face-detect screen opens.
                    if (BaseApp.isActionLive) {
                        startActivity(new Intent(getContext(), FaceLivenessExpActivity.class));
                    } else {
                        startActivity(new Intent(getContext(), FaceDetectExpActivity.class));
                    }
                    break;
                case R.id.touxiang:
                    MineDrawerPopupView.startMineDrawerPopupView(getContext(), "");
                    break;
            }
        }else {
            ToolsUtils.showToastSuccess(getContext(), "请更新到最新版本再进行操作");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds touxiang and the @OnClick ids; onResume, which follows onCreate, relies on
        // touxiang being set here.
        ButterKnife.bind(this);
        // addActionLive must run first because setFaceConfig, called from initLicense, passes
        // BaseApp.livenessList to the SDK.
        addActionLive();
        initLicense();
    }

    /**
     * 设置活体动作
     */
    private void addActionLive() {
        // Clearing first keeps a recreated activity from appending the seven actions a second time
        // to the shared list.
        BaseApp.livenessList.clear();
        BaseApp.livenessList.add(LivenessTypeEnum.Eye);
        BaseApp.livenessList.add(LivenessTypeEnum.Mouth);
        BaseApp.livenessList.add(LivenessTypeEnum.HeadRight);
        BaseApp.livenessList.add(LivenessTypeEnum.HeadLeft);
        BaseApp.livenessList.add(LivenessTypeEnum.HeadUp);
        BaseApp.livenessList.add(LivenessTypeEnum.HeadDown);
        BaseApp.livenessList.add(LivenessTypeEnum.HeadLeftOrRight);
    }

    /**
     * 初始化人脸识别core,验证授权，只有授权成功才能使用人脸识别功能.
     */
    private void initLicense() {
        setFaceConfig();

        // The two strings are passed to the SDK unchanged; the outcome arrives only through the
        // callback, not as a return value.
        FaceSDKManager.getInstance().initialize(getContext(), "kdsj-face-android",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        // The callbacks may arrive off the main thread, so both results are moved
                        // to the UI thread before mIsInitSuccess is written.
                        HomeNotAutenticationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "初始化成功");
                                mIsInitSuccess = true;
                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        HomeNotAutenticationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "初始化失败 = " + errCode + " " + errMsg);
                                mIsInitSuccess = false;
                            }
                        });
                    }
                });
    }


    /**
     * 设置人脸识别参数
     */
    private void setFaceConfig() {
        // Reads the SDK's current config object, changes its values and writes it back at the end.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // 设置可检测的最小人脸阈值
        faceConfig.setMinFaceSize(200);
        // 设置是否进行人脸朝向验证的阈值
        faceConfig.setNotFaceValue(0.6f);
        // 设置模糊度阈值
        faceConfig.setBlurnessValue(0.3f);
        // 设置光照阈值
        faceConfig.setBrightnessValue(82.0f);
        // 设置遮挡阈值
        faceConfig.setOcclusionValue(0.5f);
        // 设置人脸检测过程的角度阈值
        faceConfig.setHeadPitchValue(8);
        // Yaw uses the same limit as pitch, 8.
        faceConfig.setHeadYawValue(8);
        // 设置闭眼阈值
        faceConfig.setEyeClosedValue(0.7f);
        // 设置人脸图片缓存个数
        faceConfig.setCacheImageNum(3);
        // 设置活体动作，通过设置list，LivenessTypeEunm.Eye, LivenessTypeEunm.Mouth,
        // LivenessTypeEunm.HeadUp, LivenessTypeEunm.HeadDown, LivenessTypeEunm.HeadLeft,
        // LivenessTypeEunm.HeadRight, LivenessTypeEunm.HeadLeftOrRight
        faceConfig.setOpenMask(true);
        faceConfig.setMaskValue(0.7f);
        // Takes the list filled by addActionLive, so the SDK gets those seven actions in that
        // order.
        faceConfig.setLivenessTypeList(BaseApp.livenessList);
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(BaseApp.isLivenessRandom);
        // 设置开启提示音
        faceConfig.setSound(BaseApp.isOpenSound);
        // 原图缩放系数
        faceConfig.setScale(1.0f);
        // 抠图高
        faceConfig.setCropHeight(640);
        // 抠图占原图比例
        faceConfig.setEnlargeRatio(1.5f);
        // 设置安全级别
        faceConfig.setSecType(0);

        // Writes the changed config back so detection started after this point uses these values.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
    }

}
