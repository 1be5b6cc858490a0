/*
 * Android screen for the 代驾认证 driver verification form. The driver supplies the ID card front and
 * back, the licence main and secondary pages, name, ID number, licence date, city and payment
 * method, and submits them through the presenter. Photos come from a gallery picker or
 * IDCardCamera: the ID front and licence main page go to uploads whose results carry recognised
 * text, and the other two go to a plain upload. The single model callback routes each result into
 * its image, text field and path using imgType and uploadImgType, and saves the accumulated values
 * with save_driver_cache. The next button picks a submit flow from code05, and a submit result
 * leads to Alipay, WeChat or balance handling according to payType.
 */
package com.jallalin.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationPage01Bean;
import com.jallalin.driver.beans.AuthenticationTijiaoBean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.CityBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.ProvinceBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.AuthenticationShiNeiKuaiChePresenter;
import com.jallalin.driver.utils.AuthResult;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.PayResult;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityThreeView;
import com.jallalin.driver.widget.CityPopup;
import com.jallalin.driver.widget.PayPopup;
import com.jallalin.driver.widget.PicPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing EntityThreeView lets the presenter return a combined AuthenticationWuLiaoBean
 * through model and the region lists through modelOne to modelFive. Each callback writes into the
 * activity fields below, and those fields are what the submit methods read.
 */
public class AuthenticationDaiJia02Activity extends ToolBarActivity<AuthenticationShiNeiKuaiChePresenter> implements EntityThreeView<
        AuthenticationWuLiaoBean,
        ArrayList<ProvinceBean>,
        ArrayList<CityBean>,
        ArrayList<CityBean>,
        ArrayList<CityBean>,
        ArrayList<CityBean>> {

    /**
     * ButterKnife fills these in onCreate. The text fields can be filled by the saved-detail
     * prefill, by recognition results in model, or by hand; the submit methods read them trimmed
     * at the moment they run.
     */
    @BindView(R.id.text_xingming)
    EditText textXingming;//姓名
    @BindView(R.id.text_shenfenzhenghao)
    EditText textShenfenzhenghao;//身份证号
    @BindView(R.id.text_shenlingriqi)
    EditText textShenlingriqi;//驾驶证领证日期
    /**
     * Shows the material price from model with a ￥ prefix. The raw value is kept in wu_price and
     * sent with every submission.
     */
    @BindView(R.id.text_wuliaojiage)
    TextView textWuliaojiage;//物料单价
    @BindView(R.id.text_chengshi)
    TextView textChengshi;//所在城市
    @BindView(R.id.text_fukuanfangshi)
    TextView textFukuanfangshi;//支付方式

    /**
     * Each card image view serves both as the click target that opens the picker for its slot and
     * as the preview that TextUtil.getImagePath fills once a path is known.
     */
    @BindView(R.id.img_shenfenzhengzhengmian)
    ImageView imgShenfenzhengzhengmian;//身份证正面
    @BindView(R.id.img_shenfenzhengfanmian)
    ImageView imgShenfenzhengfanmian;//身份证反面
    @BindView(R.id.img_jiashizhengzhuye)
    ImageView imgJiashizhengzhuye;//驾驶证主页
    @BindView(R.id.img_jiashizhengfuye)
    ImageView imgJiashizhengfuye;//驾驶证副页

    /**
     * Display-only previews of the first three entries of the img list that arrives together with
     * the price in model.
     */
    @BindView(R.id.img_wuliao01)
    ImageView imgWuliao01;
    @BindView(R.id.img_wuliao02)
    ImageView imgWuliao02;
    @BindView(R.id.img_wuliao03)
    ImageView imgWuliao03;


    /**
     * Server paths of the four card images. Each stays empty until the prefill or an upload result
     * sets it. Every submit method stops at the first empty one, checking front, back, main page
     * and secondary page in that order.
     */
    private String shenfenzhengzhengmianPath = "";
    private String shenfenzhengfanmianPath = "";
    private String jiashizhengzhuyePath = "";
    private String jiashizhengfuyePath = "";

    //支付方式
    PayPopup payPopup;
    private String type;
    private String money;
    /**
     * Read twice: the two paid submit methods refuse to run while it is empty, and model reads it
     * again when a submit result arrives to choose the payment path. It is set only in showPopPay.
     */
    private String payType = "";//1支付宝 2微信支付 3余额支付

    //物料价格
    private String wu_price;


    //所在城市
    CityPopup cityPopup;
    /**
     * Region lists as last delivered by the model callbacks. cityList is replaced by both modelTwo
     * and modelThree, and areaList by both modelFour and modelFive, so each holds whichever list
     * arrived last.
     */
    List<ProvinceBean> provinceList = new ArrayList<>();
    List<CityBean> cityList = new ArrayList<>();
    List<CityBean> areaList = new ArrayList<>();

    /**
     * The chosen region as names and ids. They are set either from the saved detail in
     * initDriverInfo or from the city popup's selected callback, and all six values go into every
     * submit call.
     */
    private int province_district_id;
    private String province_district;
    private int city_district_id;
    private String city_district;
    private int area_district_id;
    private String area_district;
    /**
     * Taken from the driver detail in initDriverInfo and sent only by checkTijiaoDaiJia3XiuGaiPay.
     * It is null until getDriverInfo2 answers.
     */
    String carId;
    /**
     * Sex text from ID-front recognition in model. It stays empty when the front image came from
     * the prefill, and every submit call sends it as it stands.
     */
    private String strXingbie="";


    /**
     * Collects the values recognised or chosen in this session and is sent whole to
     * save_driver_cache after each change. initDriverInfo does not write into it, so prefilled
     * values are sent again only if the driver re-picks them.
     */
    AuthenticationPage01Bean bean = new AuthenticationPage01Bean();
    /**
     * Of these codes, code05 is the one model assigns (from entry 5 of the state list), and it
     * selects the next-button action. It stays 0 until a list with at least seven entries arrives,
     * and 0 matches no branch there.
     */
    private int code00;
    private int code01;
    private int code02;
    private int code03;
    private int code04;
    private int code05;
    private int code06;

    @Override
    protected String provideTitle() {
        return "代驾认证";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_authentication_daijia;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public AuthenticationShiNeiKuaiChePresenter createPresenter() {
        return new AuthenticationShiNeiKuaiChePresenter();
    }

    /**
     * Start-up order matters: cityPopup must exist before modelOne to modelFive call into it, so
     * it is created before the three presenter requests (regions, price and materials, and state
     * for this driver). The saved detail is then fetched to prefill the form. All results arrive
     * later through the callbacks.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Publishes this instance through the static field, replacing any earlier instance.
        authenticationDaiJia02Activity = this;
        cityPopup = new CityPopup(getContext());

        presenter.getProvince(this.rootView);
        presenter.getSupplies(this.rootView);
        presenter.carTypeState(this.rootView, BaseApp.getModel().getDriverId());
        initDriverInfo();
    }

    /**
     * Holds the instance that most recently ran initAllMembersView.
     */
    public static AuthenticationDaiJia02Activity authenticationDaiJia02Activity;

    /**
     * Fetches the saved detail through getDriverInfo2 and copies each non-empty field into its
     * view and the matching path or region field, leaving the others as they are. Because the card
     * paths are filled here, previously uploaded cards already pass the submit checks. The region
     * is applied only when province_name2 is non-empty; for example, names A, B and C show as ABC
     * in textChengshi.
     */
    public void initDriverInfo() {
        // 6 is the same car type that save_driver_cache writes as car_type and that the submit
        // calls send as "6".
        Integer carType = 6;
        getDriverInfo2(new CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                carId = bean.carId;
                if (!StringUtil.isEmpty(bean.shenfenzheng_1)) {
                    TextUtil.getImagePath(getContext(), bean.shenfenzheng_1, imgShenfenzhengzhengmian, 2);
                    shenfenzhengzhengmianPath = bean.shenfenzheng_1;
                }
                if (!StringUtil.isEmpty(bean.shenfenzheng_2)) {
                    TextUtil.getImagePath(getContext(), bean.shenfenzheng_2, imgShenfenzhengfanmian, 2);
                    shenfenzhengfanmianPath = bean.shenfenzheng_2;
                }
                if (!StringUtil.isEmpty(bean.jiashizheng_1)) {
                    TextUtil.getImagePath(getContext(), bean.jiashizheng_1, imgJiashizhengzhuye, 2);
                    jiashizhengzhuyePath = bean.jiashizheng_1;
                }
                if (!StringUtil.isEmpty(bean.jiashizheng_2)) {
                    TextUtil.getImagePath(getContext(), bean.jiashizheng_2, imgJiashizhengfuye, 2);
                    jiashizhengfuyePath = bean.jiashizheng_2;
                }
                if (!StringUtil.isEmpty(bean.realname)) {
                    TextUtil.setText(textXingming, bean.realname);
                }
                if (!StringUtil.isEmpty(bean.card_number)) {
                    TextUtil.setText(textShenfenzhenghao, bean.card_number);
                }
                if (!StringUtil.isEmpty(bean.jiashizheng_date)) {
                    // The stored licence date is passed through DateUtil.StringToString with the
                    // yyyyMMdd pattern before it is displayed.
                    TextUtil.setText(textShenlingriqi, DateUtil.StringToString(bean.jiashizheng_date, "yyyyMMdd"));
                }
                //所在城市
                if (!StringUtil.isEmpty(bean.province_name2)) {
                    province_district = bean.province_name2;
                    // The detail carries the region ids as strings; they are parsed into the int
                    // fields that the submit calls take.
                    province_district_id = Integer.valueOf(bean.province_id2);
                    city_district_id = Integer.valueOf(bean.city_id2);
                    city_district = bean.city_name2;
                    area_district_id = Integer.valueOf(bean.district_id2);
                    area_district = bean.district_name2;
                    textChengshi.setText(province_district + city_district + area_district);
                }
            }
        }, carType);
    }

    /**
     * One handler covers the four image slots, the city row, the payment row and the next button.
     * The image cases set imgType before showing the popup, and the permission callbacks read
     * imgType when they fire, so the slot that counts is the one tapped last.
     */
    @OnClick({R.id.img_shenfenzhengzhengmian, R.id.img_shenfenzhengfanmian, R.id.img_jiashizhengzhuye, R.id.img_jiashizhengfuye, R.id.next,R.id.lin_suozaichengshi,R.id.lin_fukuanfangshi})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.img_shenfenzhengzhengmian:  //身份证正面 的图片
                // Slot numbers 1 to 4 are used by onActivityResult and model to route a picked
                // image and its upload result back to the right card.
                this.imgType = 1;
                PicPopup popup = new PicPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(popup)
                        .show();
                popup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int select) {
                        // Choice 1 is the gallery behind storage permission: presenter.config gets
                        // the slot, and onActivityResult accepts a gallery result only when
                        // requestCode equals imgType. Choice 2 opens IDCardCamera with the slot
                        // number, matching the requestCode branches there. A denial does nothing.
                        if (select == 1) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            presenter.config(AuthenticationDaiJia02Activity.this, imgType);


                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();

                        } else if (select == 2) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.CAMERA)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            IDCardCamera.create(AuthenticationDaiJia02Activity.this)
                                                    .openCamera(1);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        }
                    }
                });
                break;
            case R.id.img_shenfenzhengfanmian://身份证反面 的图片
                // ID back is a plain upload, so model places its result through uploadImgType
                // rather than through recognition.
                this.imgType = 2;
                PicPopup popup2 = new PicPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(popup2)
                        .show();
                popup2.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int select) {
                        if (select == 1) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            presenter.config(AuthenticationDaiJia02Activity.this, imgType);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        } else if (select == 2) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.CAMERA)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            // Slots 2 to 4 call presenter.configOpenCamera with
                                            // the slot before opening the camera; slot 1 opens the
                                            // camera directly.
                                            presenter.configOpenCamera(AuthenticationDaiJia02Activity.this, imgType);
                                            IDCardCamera.create(AuthenticationDaiJia02Activity.this)
                                                    .openCamera(2);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        }

                    }
                });
                break;
            case R.id.img_jiashizhengzhuye://驾驶证主页 的图片
                // Licence main page uses a recognition upload, like slot 1, and its first-licence
                // date fills textShenlingriqi.
                this.imgType = 3;
                PicPopup popup3 = new PicPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(popup3)
                        .show();
                popup3.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int select) {
                        if (select == 1) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            presenter.config(AuthenticationDaiJia02Activity.this, imgType);

                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        } else if (select == 2) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.CAMERA)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            presenter.configOpenCamera(AuthenticationDaiJia02Activity.this, imgType);
                                            IDCardCamera.create(AuthenticationDaiJia02Activity.this)
                                                    .openCamera(3);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        }
                    }
                });
                break;
            case R.id.img_jiashizhengfuye://驾驶证副页 的图片
                // Licence secondary page is a plain upload, like slot 2.
                this.imgType = 4;
                PicPopup popup4 = new PicPopup(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(popup4)
                        .show();
                popup4.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int select) {
                        if (select == 1) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            presenter.config(AuthenticationDaiJia02Activity.this, imgType);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        } else if (select == 2) {
                            PermissionCompat.create(AuthenticationDaiJia02Activity.this)
                                    .permissions(Manifest.permission.CAMERA)
                                    .retry(true)
                                    .callBack(new OnRequestPermissionsCallBack() {
                                        @Override
                                        public void onGrant() {
                                            presenter.configOpenCamera(AuthenticationDaiJia02Activity.this, imgType);

                                            IDCardCamera.create(AuthenticationDaiJia02Activity.this)
                                                    .openCamera(4);
                                        }

                                        @Override
                                        public void onDenied(String permission, boolean isNoAsk) {

                                        }
                                    }).build().request();
                        }
                    }
                });
                break;
            case R.id.lin_suozaichengshi://所在城市
                // The same cityPopup instance is shown each time, and its listener is replaced on
                // every tap. getCity and getArea forward the chosen parent id to the presenter's
                // getReCity and getReArea.
                new XPopup.Builder(getContext())
                        .asCustom(cityPopup)
                        .show();

                cityPopup.setMyOnClickListener(new CityPopup.MyOnClickListener() {
                    @Override
                    public void selected(ProvinceBean provinceBean, CityBean cityBean, CityBean areaBean) {
                        ToolsUtils.print("city", new Gson().toJson(cityBean));
                        // The names and ids go both to the fields used by the submit calls and
                        // into bean, so save_driver_cache sends them under the province_name2,
                        // city_id2 and related keys that initDriverInfo reads back.
                        province_district_id = provinceBean.district_id;
                        province_district = provinceBean.district;
                        city_district_id = cityBean.district_id;
                        city_district = cityBean.district;
                        area_district_id = areaBean.district_id;
                        area_district = areaBean.district;

                        textChengshi.setText(provinceBean.district + cityBean.district + areaBean.district);
                        bean.province_district=province_district;
                        bean.province_district_id=province_district_id;
                        bean.city_district=city_district;
                        bean.city_district_id=city_district_id;
                        bean.area_district=area_district;
                        bean.area_district_id=area_district_id;
                        bean.strChengshi =provinceBean.district + cityBean.district + areaBean.district;
                        save_driver_cache(bean);

                    }

                    @Override
                    public void getCity(int id) {
                        presenter.getReCity(id, rootView);
                    }

                    @Override
                    public void getArea(int id) {
                        presenter.getReArea(id, rootView);
                    }
                });
                break;
            // Chooses the submit flow from code05. 4003 only reports that review is pending, 4001
            // and 4002 go to the paid submission, 4004 goes to the submission without a payment
            // choice, and 200 says the driver is already approved. Any other value, including 0
            // before the state list arrives, does nothing.
            case R.id.next:
                if (code05 == 4003) {
                    ToolsUtils.showToastSuccess(getContext(), "已提交审核，请耐心等待审核结果");
                } else if (code05 == 4002) {
                    checkTijiaoDaiJia3XiuGaiPay();
                } else if (code05 == 4001) {
                    checkTijiaoDaiJia3XiuGaiPay();
                } else if (code05 == 4004) {
                    checkTijiaoDaiJia2();
                } else if (code05 == 200) {
                    ToolsUtils.showToastSuccess(getContext(),"您已通过审核，请勿再提交审核");
                }
                break;
            case R.id.lin_fukuanfangshi://支付方式
                // Fetches the driver detail again on every tap, so the popup shows the current
                // bean.money rather than a cached amount.
                getDriverInfo(new CallBack() {
                    @Override
                    public void callBack(DriverDetailBean bean) {
                        showPopPay(bean.money);
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * Creates a fresh PayPopup for the given amount and maps its choice to payType and the label:
     * select 1 gives "3", 2 gives "2", 3 gives "1", and any other value leaves payType unchanged.
     * For example, picking the second row sets "2", so a later submit result goes to
     * weiXinPayMent.
     */
    private void showPopPay(String money) {
        payPopup = new PayPopup(getContext(), money);
        new XPopup.Builder(getContext())
                .asCustom(payPopup)
                .show();

        payPopup.setMyOnClickListener(new PayPopup.MyOnClickListener() {
            @Override
            public void select(int select) {
                if (select == 1) {
                    textFukuanfangshi.setText("余额支付");
                    payType = "3";
                } else if (select == 2) {
                    textFukuanfangshi.setText("微信支付");
                    payType = "2";
                } else if (select == 3) {
                    textFukuanfangshi.setText("支付宝支付");
                    payType = "1";
                }
            }
        });
    }

    /**
     * 代驾-提交审核
     */
    public void checkTijiaoDaiJia() {


        // Reads the trimmed text of the three fields and the city label. It then checks the four
        // image paths, name, ID number, licence date, city and payType in that order, stopping at
        // the first empty value with a toast.
        String strXingming = textXingming.getText().toString().trim();
        String strShenfenzhenghao = textShenfenzhenghao.getText().toString().trim();
        String shenlingriqi = textShenlingriqi.getText().toString().trim();
        String city = textChengshi.getText().toString().trim();

        if (StringUtil.isEmpty(shenfenzhengzhengmianPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(shenfenzhengfanmianPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证反面");
            return;
        }
        if (StringUtil.isEmpty(jiashizhengzhuyePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
            return;
        }
        if (StringUtil.isEmpty(jiashizhengfuyePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证副页");
            return;
        }
        if (StringUtil.isEmpty(strXingming)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(strShenfenzhenghao)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(shenlingriqi)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
            return;
        }
        if (StringUtil.isEmpty(city)) {
            ToolsUtils.showToastSuccess(getContext(), "请选择所在城市");
            return;
        }
        if (StringUtil.isEmpty(payType)) {
            ToolsUtils.showToastSuccess(getContext(), "请选择支付方式");
            return;
        }

        // The argument list is long and mostly strings, so an argument placed at the wrong
        // position would still compile. The order must match the presenter's parameters exactly.
        // "6" is the car type and the empty strings fill positions this form does not use.
        presenter.regState(rootView, BaseApp.getModel().getDriverId(), "6", strXingbie, shenfenzhengzhengmianPath, shenfenzhengfanmianPath, jiashizhengzhuyePath,
                jiashizhengfuyePath, "", "", strXingming, strShenfenzhenghao, shenlingriqi, "", "", "", "",
                "", "", "", "", "", "", "", "", wu_price,
                province_district, province_district_id, city_district_id, city_district, area_district, area_district_id,
                payType, "", "", "");
    }

    /**
     * 代驾-提交审核2
     */
    public void checkTijiaoDaiJia2() {

        // Runs the same checks as checkTijiaoDaiJia except payType, because this path sends empty
        // strings where payType goes. The next button uses it when code05 is 4004.
        String strXingming =this. textXingming.getText().toString().trim();
        String strShenfenzhenghao = textShenfenzhenghao.getText().toString().trim();
        String shenlingriqi = textShenlingriqi.getText().toString().trim();
        String city =this. textChengshi.getText().toString().trim();

        if (StringUtil.isEmpty(shenfenzhengzhengmianPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(shenfenzhengfanmianPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证反面");
            return;
        }
        if (StringUtil.isEmpty(jiashizhengzhuyePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
            return;
        }
        if (StringUtil.isEmpty(jiashizhengfuyePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证副页");
            return;
        }
        if (StringUtil.isEmpty(strXingming)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(strShenfenzhenghao)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(shenlingriqi)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
            return;
        }
        if (StringUtil.isEmpty(city)) {
            ToolsUtils.showToastSuccess(getContext(), "请选择所在城市");
            return;
        }

        // Unlike the other submit calls, this one also passes the tijiaoshenhe view, looked up at
        // call time.
        presenter.regState2(rootView, BaseApp.getModel().getDriverId(), "6", strXingbie, shenfenzhengzhengmianPath, shenfenzhengfanmianPath, jiashizhengzhuyePath,
                jiashizhengfuyePath, "", "", strXingming, strShenfenzhenghao, shenlingriqi, "", "", "", "",
                "", "", "", "", "", "", "", "", wu_price,
                province_district, province_district_id, city_district_id, city_district, area_district, area_district_id,
                "", "", "", findViewById(R.id.tijiaoshenhe));
    }
    /**
     * Paid submission used when code05 is 4001 or 4002. It runs the same checks as
     * checkTijiaoDaiJia, including payType, then calls regState2Pay, which also takes carId as its
     * second argument.
     */
    public void checkTijiaoDaiJia3XiuGaiPay() {

        String strXingming =this. textXingming.getText().toString().trim();
        String strShenfenzhenghao = textShenfenzhenghao.getText().toString().trim();
        String shenlingriqi = textShenlingriqi.getText().toString().trim();
        String city =this. textChengshi.getText().toString().trim();

        if (StringUtil.isEmpty(shenfenzhengzhengmianPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(shenfenzhengfanmianPath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证反面");
            return;
        }
        if (StringUtil.isEmpty(jiashizhengzhuyePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
            return;
        }
        if (StringUtil.isEmpty(jiashizhengfuyePath)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证副页");
            return;
        }
        if (StringUtil.isEmpty(strXingming)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(strShenfenzhenghao)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传身份证正面");
            return;
        }
        if (StringUtil.isEmpty(shenlingriqi)) {
            ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
            return;
        }
        if (StringUtil.isEmpty(city)) {
            ToolsUtils.showToastSuccess(getContext(), "请选择所在城市");
            return;
        }
        if (StringUtil.isEmpty(payType)) {
            ToolsUtils.showToastSuccess(getContext(), "请选择支付方式");
            return;
        }
        presenter.regState2Pay(rootView, carId, BaseApp.getModel().getDriverId(), "6", strXingbie, shenfenzhengzhengmianPath, shenfenzhengfanmianPath, jiashizhengzhuyePath,
                jiashizhengfuyePath, "", "", strXingming, strShenfenzhenghao, shenlingriqi, "", "", "", "",
                "", "", "", "", "", "", "", "", wu_price,
                province_district, province_district_id, city_district_id, city_district, area_district, area_district_id,
                payType, "", "", "");
    }

    //图片类型
    private int imgType;
    /**
     * Slot of the latest plain upload, recorded when that upload starts; model stores imgLoad here.
     */
    private int uploadImgType;

    /**
     * Two independent checks: a gallery result for the current slot, and an IDCardCamera result
     * keyed by requestCode. Both send slots 1 and 3 to the recognition uploads with kinds "1" and
     * "2", and send slots 2 and 4 to uploadImaToServer after recording uploadImgType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used. A gallery result whose requestCode no longer
        // equals imgType, because another slot was tapped since, is not processed.
        if (requestCode == this.imgType && resultCode == RESULT_OK && data != null) { // 选择图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Log.e("qiniuyun01", selectList.get(0).getPath());
            String mImgPath = "";
            // A path starting with content is parsed as a Uri and resolved to a file path with
            // ToolsUtils.getRealPathFromUri; any other path is used as it stands.
            if (selectList.get(0).getPath().startsWith("content")) {
                Uri uri = Uri.parse(selectList.get(0).getPath());
                mImgPath = ToolsUtils.getRealPathFromUri(getContext(), uri);
            } else {
                mImgPath = selectList.get(0).getPath();
            }
            if (this.imgType == 1) {
                presenter.uploadsFileWord(rootView, mImgPath, "1");
            } else if (this.imgType == 3) {
                presenter.uploadsFileWord02(rootView, mImgPath, "2");
            } else {
                //上传图片到服务器
                uploadImgType = this.imgType;
                presenter.uploadImaToServer(rootView, mImgPath);
            }
        }
        // The camera branch needs a non-empty image path and ignores requestCode values outside 1
        // to 4. Recognition results for slots 1 and 3 are still matched in model against imgType,
        // not against requestCode.
        if (resultCode == IDCardCamera.RESULT_CODE) { //身份证相机拍照返回
            if (data != null) {
                //获取图片路径并上传
                String path = IDCardCamera.getImagePath(data);
                if (!StringUtil.isEmpty(path)) {

                    if (requestCode == 1) {
                        presenter.uploadsFileWord(rootView, path, "1");
                    } else if (requestCode == 2) {
                        uploadImgType = 2;
                        presenter.uploadImaToServer(rootView, path);
                    } else if (requestCode == 3) {
                        presenter.uploadsFileWord02(rootView, path, "2");
                    } else if (requestCode == 4) {
                        uploadImgType = 4;
                        presenter.uploadImaToServer(rootView, path);
                    }
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Sends a partial snapshot: driverId and car_type 6 always, plus each bean string that is
     * non-empty and each id that is non-null, under the keys initDriverInfo reads. A save after
     * only an ID-front recognition carries driverId, car_type, shenfenzheng_1, realname and
     * card_number. strXingbie is held in bean but is not put into the map.
     */
    public void save_driver_cache(AuthenticationPage01Bean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", 6);
        if (!StringUtil.isEmpty(bean.shenfenzhengzhengmianPath)) {
            map.put("shenfenzheng_1", bean.shenfenzhengzhengmianPath);
        }
        if (!StringUtil.isEmpty(bean.shenfenzhengfanmianPath)) {
            map.put("shenfenzheng_2", bean.shenfenzhengfanmianPath);
        }
        if (!StringUtil.isEmpty(bean.jiashizhengzhuyePath)) {
            map.put("jiashizheng_1", bean.jiashizhengzhuyePath);
        }
        if (!StringUtil.isEmpty(bean.jiashizhengfuyePath)) {
            map.put("jiashizheng_2", bean.jiashizhengfuyePath);
        }
        if (!StringUtil.isEmpty(bean.strXingming)) {
            map.put("realname", bean.strXingming);
        }
        if (!StringUtil.isEmpty(bean.strShenfenzhenghao)) {
            map.put("card_number", bean.strShenfenzhenghao);
        }
        if (!StringUtil.isEmpty(bean.strShenlingriqi)) {
            map.put("jiashizheng_date", bean.strShenlingriqi);
        }
        //地址
        if (!StringUtil.isEmpty(bean.province_district)) {
            map.put("province_name2", bean.province_district);
        }
        if ( bean.province_district_id != null) {
            map.put("province_id2", bean.province_district_id);
        }

        if (!StringUtil.isEmpty(bean.city_district)) {
            map.put("city_name2", bean.city_district);
        }
        if (bean.city_district_id != null) {
            map.put("city_id2", bean.city_district_id);
        }
        if (!StringUtil.isEmpty(bean.area_district)) {
            map.put("district_name2", bean.area_district);
        }
        if (bean.area_district_id != null) {
            map.put("district_id2", bean.area_district_id);
        }
        // The success callback does nothing, so the screen relies on its own copies of the values
        // rather than on the reply.
        HttpUtils.save_driver_cache(new SubscriberRes<Object>(this.rootView) {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));


    }

    /**
     * One callback for every presenter result. Each block runs only when its part of data is
     * non-null, so a single call can update several parts. code05 is taken from entry 5 only when
     * the state list has at least seven entries.
     */
    @Override
    public void model(AuthenticationWuLiaoBean data) {
        if (data.authenticationStateBeans!=null&&data.authenticationStateBeans.size()>=7) {
            code05 = data.authenticationStateBeans.get(5).code;
        }
        // The material block reads img entries 0 to 2 whenever wu_price is present.
        if (data.wu_price != null) {
            this.wu_price = data.wu_price;
            TextUtil.setText(textWuliaojiage, "￥" + data.wu_price);

            TextUtil.getImagePath(getContext(), data.img.get(0), imgWuliao01, 3);
            TextUtil.getImagePath(getContext(), data.img.get(1), imgWuliao02, 3);
            TextUtil.getImagePath(getContext(), data.img.get(2), imgWuliao03, 3);
        }
        // A plain upload goes to the slot recorded in uploadImgType when it started; a card
        // result is routed by the current imgType and ignored while imgType is 2 or 4.
        if (data.imgLoad != null) {
            // Each branch sets the path, shows the preview, copies the path into bean and saves
            // the cache. An uploadImgType other than 2 or 4 leaves imgLoad unused.
            if (uploadImgType == 2) {
                shenfenzhengfanmianPath = data.imgLoad;
                TextUtil.getImagePath(this.getContext(), data.imgLoad, imgShenfenzhengfanmian, 2);
                bean.shenfenzhengfanmianPath = shenfenzhengfanmianPath;
                this.save_driver_cache(bean);
            } else if (uploadImgType == 4) {
                jiashizhengfuyePath = data.imgLoad;
                TextUtil.getImagePath(this.getContext(), data.imgLoad, imgJiashizhengfuye, 2);
                bean.jiashizhengfuyePath=jiashizhengfuyePath;
                this.save_driver_cache(bean);

            }
        }

        // For the ID front, url becomes the path, and the recognised name, ID number and sex fill
        // the form and bean before the cache is saved. This is skipped if imgType is no longer 1
        // when the result arrives.
        if (data.shenFenZhengBean != null) {
            if (this.imgType == 1) {
                shenfenzhengzhengmianPath = data.shenFenZhengBean.url;
                TextUtil.getImagePath(this.getContext(), shenfenzhengzhengmianPath, imgShenfenzhengzhengmian, 2);
                TextUtil.setText(textXingming, data.shenFenZhengBean.word.姓名.words);
                TextUtil.setText(textShenfenzhenghao, data.shenFenZhengBean.word.公民身份号码.words);
                this.strXingbie=data.shenFenZhengBean.word.性别.words;

                bean.shenfenzhengzhengmianPath = shenfenzhengzhengmianPath;
                bean.strXingbie =strXingbie;
                bean.strXingming = data.shenFenZhengBean.word.姓名.words;
                bean.strShenfenzhenghao = data.shenFenZhengBean.word.公民身份号码.words;
                this.save_driver_cache(bean);
            }
        }
        // For the licence main page, url becomes the path and the recognised first-licence date
        // fills textShenlingriqi and bean; it applies only while imgType is 3.
        if (data.jiaShiZhengBean != null) {
            if (this.imgType == 3) {
                jiashizhengzhuyePath = data.jiaShiZhengBean.url;
                TextUtil.getImagePath(this.getContext(), jiashizhengzhuyePath, imgJiashizhengzhuye, 2);
                TextUtil.setText(textShenlingriqi, data.jiaShiZhengBean.word.初次领证日期.words);
                bean.jiashizhengzhuyePath = jiashizhengzhuyePath;
                bean.strShenlingriqi = data.jiaShiZhengBean.word.初次领证日期.words;
                this.save_driver_cache(bean);

            }
        }
        // payType is read when the result arrives, not when the form was submitted. "1" starts
        // Alipay, "2" starts WeChat, and "3" shows a success toast and closes the screen. An empty
        // payType does nothing here.
        if (data.authenticationTijiaoBean != null) {
            if ("1".equals(payType)) {
                zhiFuBaoPayMent(data.authenticationTijiaoBean);
            }
            if ("2".equals(payType)) {
                weiXinPayMent(data.authenticationTijiaoBean);
            }
            if ("3".equals(payType)) {
                ToolsUtils.showToastSuccess(getContext(), "提交成功，请等待审核");
                finish();
            }
        }
        // The same dispatch for the revised-submission result. This bean is passed to the same
        // payment methods, so it is an AuthenticationTijiaoBean.
        if (data.authenticationTijiaoXiuGaiBean != null) {
            if ("1".equals(payType)) {
                zhiFuBaoPayMent(data.authenticationTijiaoXiuGaiBean);
            }
            if ("2".equals(payType)) {
                weiXinPayMent(data.authenticationTijiaoXiuGaiBean);
            }
            if ("3".equals(payType)) {
                ToolsUtils.showToastSuccess(getContext(), "提交成功，请等待审核");
                finish();
            }
        }

    }

    /**
     * 微信支付
     */
    public void weiXinPayMent(AuthenticationTijiaoBean authenticationTijiaoBean) {
        // Registers the app with the WeChat API and sends a PayReq built from the server's prepay
        // fields copied unchanged, since the server computed sign over those values. No outcome is
        // handled here; after sending, the app-wide pay type is set to "1".
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = authenticationTijiaoBean.partnerid;
        request.prepayId = authenticationTijiaoBean.prepayid;
        request.packageValue = authenticationTijiaoBean.packages;
        request.nonceStr = authenticationTijiaoBean.noncestr;
        request.timeStamp = authenticationTijiaoBean.timestamp;
        request.sign = authenticationTijiaoBean.sign;
        msgApi.sendReq(request);

        BaseApp.getInstance().setPayType("1");
    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay pay result and SDK_AUTH_FLAG an
     * auth result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * 支付宝支付
     */
    private void zhiFuBaoPayMent(AuthenticationTijiaoBean authenticationTijiaoXiuGaiBean) {

        // Does nothing when returns is empty. PayTask.payV2 blocks until the Alipay flow ends, so
        // it runs on a new thread, and the result map is posted to mHandler. The true argument
        // asks the SDK to show its loading indicator.
        if (!StringUtil.isEmpty(authenticationTijiaoXiuGaiBean.returns)) {
            final String orderInfo = authenticationTijiaoXiuGaiBean.returns;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(AuthenticationDaiJia02Activity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed on the main
     * thread. handleMessage therefore runs on the main thread, where it can show toasts and close
     * the screen.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The result map from payV2 is wrapped in PayResult. A resultStatus of "9000"
                    // closes the screen through finishActivity and shows the success toast; any
                    // other status shows the failure toast and leaves the form open.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishActivity();
                        Toast.makeText(AuthenticationDaiJia02Activity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AuthenticationDaiJia02Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Both toasts in this branch include the authCode.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(AuthenticationDaiJia02Activity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AuthenticationDaiJia02Activity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Stores the provinces and hands them to cityPopup. For a non-empty list it also asks the
     * presenter for the cities of the first province; an empty list skips that request.
     */
    @Override
    public void modelOne(ArrayList<ProvinceBean> data) {
        this.provinceList = data;
        if (data.size() > 0) {
            presenter.getCity(data.get(0).district_id, this.rootView);
        }
        cityPopup.setProvinceData(provinceList);
    }

    /**
     * Stores the cities and hands them to the popup through setCityData. For a non-empty list it
     * asks for the areas of the first city.
     */
    @Override
    public void modelTwo(ArrayList<CityBean> data) {
        this.cityList = data;
        if (data.size() > 0) {
            presenter.getArea(data.get(0).district_id, this.rootView);
        }
        cityPopup.setCityData(cityList);
    }

    /**
     * Replaces cityList and passes the list to setReCityData without requesting areas, unlike
     * modelTwo.
     */
    @Override
    public void modelThree(ArrayList<CityBean> data) {
        this.cityList = data;

        cityPopup.setReCityData(data);
    }

    /**
     * Replaces areaList and passes it to setAreaData; no further request follows.
     */
    @Override
    public void modelFour(ArrayList<CityBean> data) {
        this.areaList = data;
        cityPopup.setAreaData(data);

    }

    /**
     * Replaces areaList and passes it to setReAreaData, the counterpart of modelFour.
     */
    @Override
    public void modelFive(ArrayList<CityBean> data) {
        this.areaList = data;
        cityPopup.setReAreaData(data);
    }
}
