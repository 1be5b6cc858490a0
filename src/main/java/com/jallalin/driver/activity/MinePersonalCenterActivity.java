/*
 * Shows and edits the driver's profile: avatar, nickname, phone, car brand and number, and sex.
 * initData fetches the driver detail, keeps it in driverData and fills the views on the UI thread,
 * also copying the avatar path into BaseApp's model. The nickname row opens UpdateUserActivity
 * with request 101. The avatar row opens a popup that, once permission is granted, starts the
 * PictureSelector gallery or camera. onActivityResult then saves the new nickname, or uploads the
 * picked image and saves the returned path, and each successful save runs initData again to
 * refresh the screen.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.network.Const;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.BaseBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.OkHttpUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.wheel.areapickerview.AddressBean;
import com.jallalin.driver.widget.GlideEngine;
import com.jallalin.driver.widget.PicPopup;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MinePersonalCenterActivity extends ToolBarActivity {


    @Override
    protected String provideTitle() {
        return "个人中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_mine_personal_center;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_touxiang)
    LinearLayout llTouxiang;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.snack_layout)
    LinearLayout snackLayout;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_nicheng)
    LinearLayout llNicheng;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        initData();
    }

    /**
     * Reloads the profile. It runs during setup and again after each successful saveDriver, so the
     * screen shows the server's copy after an edit.
     */
    public void initData() {
        getDriverInfo(new CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                // driverData is assigned before the UI post, so the Runnable reads this same bean.
                driverData = bean;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextUtil.getImagePath(getContext(), driverData.image_head, avatar, 1);
                        tvNicheng.setText(driverData.nickName);
                        tvPhone.setText(driverData.tel);
                        tvCarBrand.setText(driverData.car_brand);
                        tvCarNumber.setText(driverData.carnumber);
                        tvSex.setText(driverData.sex);
                        // Keeps the shared model's avatar path in step with the one just loaded.
                        BaseApp.getModel().setImage_head(driverData.image_head);
                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_touxiang, R.id.ll_phone, R.id.ll_nicheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_touxiang:
                //点击头像去更换
                XPopup.Builder builder = new XPopup.Builder(getContext());
                PicPopup picPopup = new PicPopup(getContext());

                builder.asCustom(picPopup)
                        .show();
                // The listener is attached after show(). Position 1 leads to the gallery, position
                // 2 to the camera, and any other value does nothing.
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int position) {

                        if (position == 1) {
                            PermissionCompat permissionCompat = PermissionCompat.create(MinePersonalCenterActivity.this);
                            // Gallery access first asks for write-storage permission with
                            // retry(true). A denial does nothing.
                            permissionCompat.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            // Picks a single image with a circular crop overlay,
                                            // no camera tile, scaling allowed and rotation off.
                                            // The result comes back to onActivityResult under
                                            // PictureConfig.CHOOSE_REQUEST.
                                            PictureSelector.create(MinePersonalCenterActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .isCamera(false)
                                                    .minSelectNum(1)
                                                    .maxSelectNum(1)
                                                    .circleDimmedLayer(true)
                                                    .showCropFrame(false)
                                                    .showCropGrid(false)
                                                    .isDragFrame(false)
                                                    .scaleEnabled(true)
                                                    .rotateEnabled(false)
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean retry) {
                                        }
                                    })
                                    .build()
                                    .request();

                        } else if (position == 2) {

                            PermissionCompat permissionCompat = PermissionCompat.create(MinePersonalCenterActivity.this);
                            permissionCompat.permissions(Manifest.permission.CAMERA)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            // Captures from the camera with the same crop settings
                                            // and returns under request code 909.
                                            PictureSelector.create(MinePersonalCenterActivity.this)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                    .minSelectNum(1)
                                                    .maxSelectNum(1)
                                                    .circleDimmedLayer(true)
                                                    .showCropFrame(false)
                                                    .showCropGrid(false)
                                                    .isDragFrame(false)
                                                    .scaleEnabled(true)
                                                    .rotateEnabled(false)
                                                    .forResult(909);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean retry) {
                                        }
                                    })
                                    .build()
                                    .request();

                        }
                    }
                });

                break;
            case R.id.ll_phone:
                // The phone row has no action.
                break;
            case R.id.ll_nicheng:
                // onActivityResult matches request 101 and reads the new nickname from the
                // "result" extra.
                startActivityForResult(UpdateUserActivity.class, 101);
                break;
        }
    }

    /**
     * The last driver detail loaded by initData. It is null until the first getDriverInfo callback
     * arrives.
     */
    DriverDetailBean driverData;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this block is caught and only printed, so nothing is saved. This covers
        // a null data Intent on request 101 and an empty pick list.
        try {
            if (requestCode == 101) {
                String name = data.getStringExtra("result");
                // Only the nickname is sent, because saveDriver drops the empty image_head.
                saveDriver(BaseApp.getModel().getDriverId(), name, "");
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // Only the first picked item is used, which matches maxSelectNum(1) in both
                // pickers.
                List<LocalMedia> touxiangData = PictureSelector.obtainMultipleResult(data);
                ToolsUtils.print("touxiangData", touxiangData.get(0).getPath());
                List<File> iList = new ArrayList<>();
                if (touxiangData.get(0).getPath().startsWith("content")) {
                    Uri uri = Uri.parse(touxiangData.get(0).getPath());
                    File file = new File(ToolsUtils.getRealPathFromUri(getContext(), uri));
                    iList.add(file);
                } else {
                    iList.add(new File(touxiangData.get(0).getPath()));
                }

                // The callbacks from this upload post their UI work through runOnUiThread instead
                // of touching views directly.
                OkHttpUtil.uploadMultiFile(Const.BASE_URL + "index.php/api/Driver/uploads_file2", iList, null, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showUploadFailed();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // Every failure branch ends in the same toast and saves nothing: a
                        // transport error, a status outside 200-299, unparsable JSON, or a missing
                        // data field.
                        if (!response.isSuccessful()) {
                            showUploadFailed();
                            return;
                        }
                        final BaseBean baseBean;
                        try {
                            // The response body is read once here, and baseBean.data holds the
                            // uploaded image path used below.
                            baseBean = new Gson().fromJson(response.body().string(), BaseBean.class);
                        } catch (JsonParseException e) {
                            showUploadFailed();
                            return;
                        }

                        ToolsUtils.print("图片路径", new Gson().toJson(baseBean));
                        if (baseBean == null || StringUtil.isEmpty(baseBean.data)) {
                            showUploadFailed();
                            return;
                        }
                        // The save starts from the UI thread and sends only image_head, because
                        // the empty nickname is dropped.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //上传成功后把路径放到人物里面去
                                saveDriver(BaseApp.getModel().getDriverId(), "", baseBean.data);
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts the failure toast to the UI thread, so the upload callbacks can call it from whatever
     * thread they run on.
     */
    private void showUploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToolsUtils.showToastFailure(getContext(), "头像上传失败");
            }
        });
    }

    private int[] indexes;
    private List<AddressBean> addressBeans; //  省-市-区

    /**
     * Reads the region.json asset into one string, joining lines with no separator. On an
     * IOException the error is printed and whatever was read so far is returned, which may be an
     * empty string.
     */
    private String getCityJson() {
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assets = getContext().getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("region.json")));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Sends a partial profile update: driverId always, plus nickName and image_head only when they
     * are non-empty. Example: saveDriver(id, "", "p.jpg") sends driverId and image_head only. On
     * success initData reloads the profile.
     */
    public void saveDriver(String driverId, String nickName, String image_head) {
        Map<String, Object> params = new HashMap<>();
        params.put("driverId", driverId);
        if (!StringUtil.isEmpty(nickName)) {
            params.put("nickName", nickName);
        }
        if (!StringUtil.isEmpty(image_head)) {
            params.put("image_head", image_head);
        }
        HttpUtils.saveDriver(new SubscriberRes<Object>(rootView) {
            @Override
            public void onSuccess(Object o) {
                initData();

            }

            @Override
            public void onCompleted() {
                // Completion only runs the base SubscriberRes handling; the refresh happens in
                // onSuccess.
                super.onCompleted();

            }
        }, HttpUtils.getMap(params));
    }
}
