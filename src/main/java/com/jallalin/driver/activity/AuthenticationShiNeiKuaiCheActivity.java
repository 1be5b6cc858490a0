/*
 * First page of a driver verification flow for one of four vehicle categories. It collects four
 * document photos (ID front and back, licence main and secondary page), the name, ID number and
 * first-licence date, and a province, city and district, then hands them to
 * AuthenticationShiNeiKuaiChe02Activity in an AuthenticationPage01Bean. Photos come from a gallery
 * picker started by the presenter or from IDCardCamera, and both return through onActivityResult.
 * There the ID front and licence main page go to recognition uploads and the other two go to plain
 * uploads, with every result arriving in model(). Each upload result and each region choice is
 * pushed to the server as a draft by save_driver_cache, and a saved draft is loaded back through
 * getDriverInfo2 at start.
 */
package com.jallalin.driver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.jallalin.driver.R;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.base.ToolBarActivity;
import com.jallalin.driver.beans.AuthenticationPage01Bean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.CityBean;
import com.jallalin.driver.beans.DriverDetailBean;
import com.jallalin.driver.beans.ProvinceBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.presenter.AuthenticationShiNeiKuaiChePresenter;
import com.jallalin.driver.utils.DateUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.TextUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityThreeView;
import com.jallalin.driver.widget.CityPopup;
import com.jallalin.driver.widget.PicPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements EntityThreeView so the presenter can deliver six kinds of result: the upload result
 * to model() and the five region lists to modelOne through modelFive, matching the six type
 * arguments in order.
 */
public class AuthenticationShiNeiKuaiCheActivity extends ToolBarActivity<AuthenticationShiNeiKuaiChePresenter> implements EntityThreeView<AuthenticationWuLiaoBean, ArrayList<ProvinceBean>, ArrayList<CityBean>,
        ArrayList<CityBean>, ArrayList<CityBean>, ArrayList<CityBean>> {

    /**
     * Set to the current instance in initAllMembersView, so it refers to the most recently
     * initialised page of this kind.
     */
    public static AuthenticationShiNeiKuaiCheActivity authenticationShiNeiKuaiCheActivity;
    /**
     * Tapping any of these four images picks the slot to fill; the ID front and licence main page
     * also have their text recognised after upload.
     */
    @BindView(R.id.img_shenfenzhengzhengmian)
    ImageView imgShenfenzhengzhengmian;
    @BindView(R.id.img_shenfenzhengfanmian)
    ImageView imgShenfenzhengfanmian;
    @BindView(R.id.img_jiashizhengzhuye)
    ImageView imgJiashizhengzhuye;
    @BindView(R.id.img_jiashizhengfuye)
    ImageView imgJiashizhengfuye;
    /**
     * Name and ID number are filled by ID-front recognition or from the saved draft, and remain
     * editable before continuing.
     */
    @BindView(R.id.text_xingming)
    EditText textXingming;
    @BindView(R.id.text_shenfenzhenghao)
    EditText textShenfenzhenghao;
    /**
     * First-licence date, filled by licence-main-page recognition or from the draft (reformatted
     * there).
     */
    @BindView(R.id.text_shenlingriqi)
    EditText textShenlingriqi;
    /**
     * Shows the province, city and district names joined with no separator.
     */
    @BindView(R.id.text_chengshi)
    TextView textChengshi;

    /**
     * These slot codes double as request codes: openCamera is given the same numbers 1 to 4, and
     * the gallery request uses imgType, so onActivityResult can match each result to its slot.
     */
    private static final int SHENFENZHENGZHENGMIAN = 1;
    private static final int SHENFENZHENGFANMIAN = 2;
    private static final int JIASHIZHENGZHUYE = 3;
    private static final int JIASHIZHENGFUYE = 4;

    /**
     * Slot awaiting an image (one of the four constants below). It is the gallery request code and
     * also decides where model() stores a recognition upload result, so it must not change between
     * picking an image and that result arriving.
     */
    private int imgType;
    /**
     * Slot of the latest plain upload, recorded when that upload starts; model() stores imgLoad here.
     */
    private int uploadImgType;
    /**
     * Category extra "1" to "4" from the launching intent; it sets the heading and car_type and is
     * passed on to the second page.
     */
    private String type;
    /**
     * Server paths of the uploaded photos; an empty value means not uploaded yet and stops the
     * next button.
     */
    private String shenfenzhengzhengmianPath = "";
    private String shenfenzhengfanmianPath = "";
    private String jiashizhengzhuyePath = "";
    private String jiashizhengfuyePath = "";
    /**
     * Draft carried to the second page; uploads and region choices fill it step by step, and
     * save_driver_cache sends whatever it holds.
     */
    AuthenticationPage01Bean bean;

    String carId;

    /**
     * Region ids and names, set either by a CityPopup choice or from the draft, and copied into
     * bean on next.
     */
    private int province_district_id;
    private String province_district;

    private int city_district_id;

    private String city_district;

    private int area_district_id;

    private String area_district;

    /**
     * Latest region lists from the presenter; cityList is replaced by both modelTwo and
     * modelThree, areaList by both modelFour and modelFive.
     */
    List<ProvinceBean> provinceList = new ArrayList<>();
    List<CityBean> cityList = new ArrayList<>();
    List<CityBean> areaList = new ArrayList<>();

    CityPopup cityPopup;

    /**
     * Gender from ID-front recognition; it has no view and reaches bean only when next is pressed.
     */
    private String strXingbie = "";

    /**
     * No title is returned here; the heading is set from type in initAllMembersView instead.
     */
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_authentication_shineikuaiche;
    }

    /**
     * Reads the category, sets car_type and heading, then starts the region chain and the draft
     * load.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        authenticationShiNeiKuaiCheActivity = this;
        type = getIntent().getStringExtra("type");
        bean = new AuthenticationPage01Bean();
        // Maps category to car_type code: "1" gives "2", "2" gives "7", "3" gives "5", "4" gives
        // "1"; any other value leaves car_type untouched.
        if ("1".equals(type)) {
            bean.car_type = "2";
        } else if ("2".equals(type)) {
            bean.car_type = "7";
        } else if ("3".equals(type)) {
            bean.car_type = "5";
        } else if ("4".equals(type)) {
            bean.car_type = "1";
        }
        if ("1".equals(type)) {
            TextUtil.setText(tv_head, "市内快车认证");
        } else if ("2".equals(type)) {
            TextUtil.setText(tv_head, "分流车认证");
        } else if ("3".equals(type)) {
            TextUtil.setText(tv_head, "货运车认证");
        } else if ("4".equals(type)) {
            TextUtil.setText(tv_head, "顺风车认证");
        }
        // The popup must exist before getProvince, since modelOne passes the province list
        // straight into it.
        cityPopup = new CityPopup(getContext());
        presenter.getProvince(rootView);
        // Requires type to be non-null, because initDriverInfo calls type.equals directly.
        initDriverInfo();
    }

    @Override
    public AuthenticationShiNeiKuaiChePresenter createPresenter() {
        return new AuthenticationShiNeiKuaiChePresenter();
    }

    @OnClick({R.id.img_shenfenzhengzhengmian, R.id.img_shenfenzhengfanmian, R.id.img_jiashizhengzhuye, R.id.img_jiashizhengfuye, R.id.next, R.id.lin_suozaichengshi})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.img_shenfenzhengzhengmian:
                // The listener reads imgType when an option is chosen, not when the popup opened,
                // so the field decides which slot the result is for.
                imgType = SHENFENZHENGZHENGMIAN;
                PicPopup picPopup = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup).show();
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int potions) {
                        // Option 1 opens the gallery through the presenter with imgType as request
                        // code; option 2 opens the ID camera with this slot's fixed code.
                        if (potions == 1) {
                            presenter.config(AuthenticationShiNeiKuaiCheActivity.this, imgType);
                        } else if (potions == 2) {
                            IDCardCamera.create(AuthenticationShiNeiKuaiCheActivity.this)
                                    .openCamera(1);
                        }
                    }
                });
                break;
            case R.id.img_shenfenzhengfanmian:
                imgType = SHENFENZHENGFANMIAN;
                PicPopup picPopup01 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup01).show();
                picPopup01.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int potions) {
                        if (potions == 1) {
                            presenter.config(AuthenticationShiNeiKuaiCheActivity.this, imgType);
                        } else if (potions == 2) {
                            IDCardCamera.create(AuthenticationShiNeiKuaiCheActivity.this)
                                    .openCamera(2);
                        }
                    }
                });
                break;
            case R.id.img_jiashizhengzhuye:
                imgType = JIASHIZHENGZHUYE;
                PicPopup picPopup02 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup02).show();
                picPopup02.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int potions) {
                        if (potions == 1) {
                            presenter.config(AuthenticationShiNeiKuaiCheActivity.this, imgType);
                        } else if (potions == 2) {
                            IDCardCamera.create(AuthenticationShiNeiKuaiCheActivity.this)
                                    .openCamera(3);
                        }
                    }
                });
                break;
            case R.id.img_jiashizhengfuye:
                imgType = JIASHIZHENGFUYE;
                PicPopup picPopup03 = new PicPopup(getContext());
                new XPopup.Builder(getContext()).asCustom(picPopup03).show();
                picPopup03.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void onClick(int potions) {
                        if (potions == 1) {
                            presenter.config(AuthenticationShiNeiKuaiCheActivity.this, imgType);
                        } else if (potions == 2) {
                            IDCardCamera.create(AuthenticationShiNeiKuaiCheActivity.this)
                                    .openCamera(4);
                        }
                    }
                });
                break;
            // Checks run in order: the four photos first, then name, ID number, date and city; the
            // first missing item shows a toast and stops.
            case R.id.next:
                String strXingming = textXingming.getText().toString().trim();
                String strShenfenzhenghao = textShenfenzhenghao.getText().toString().trim();
                String strShenlingriqi = textShenlingriqi.getText().toString().trim();
                String strChengshi = textChengshi.getText().toString().trim();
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
                if (StringUtil.isEmpty(strShenlingriqi)) {
                    ToolsUtils.showToastSuccess(getContext(), "请上传驾驶证主页");
                    return;
                }
                if (StringUtil.isEmpty(strChengshi)) {
                    ToolsUtils.showToastSuccess(getContext(), "请选择所在城市");
                    return;
                }
                // Copies every field into bean here, because the draft load in initDriverInfo only
                // sets the fields and views, not bean.
                bean.shenfenzhengzhengmianPath = shenfenzhengzhengmianPath;
                bean.shenfenzhengfanmianPath = shenfenzhengfanmianPath;
                bean.jiashizhengzhuyePath = jiashizhengzhuyePath;
                bean.jiashizhengfuyePath = jiashizhengfuyePath;
                bean.strXingming = strXingming;
                bean.strShenfenzhenghao = strShenfenzhenghao;
                bean.strShenlingriqi = strShenlingriqi;
                bean.strXingbie = strXingbie;
                bean.strChengshi = strChengshi;

                bean.province_district_id = province_district_id;
                bean.province_district = province_district;
                bean.city_district_id = city_district_id;
                bean.city_district = city_district;
                bean.area_district_id = area_district_id;
                bean.area_district = area_district;

                // Opens the second page straight away; this path does not save a draft first.
                AuthenticationShiNeiKuaiChe02Activity.startAuthenticationShiNeiKuaiChe02Activity(getContext(), type, bean);
                break;
            case R.id.lin_suozaichengshi:
                // The same popup is reused, and its listener is set again on each tap of the city
                // row.
                new XPopup.Builder(getContext()).asCustom(cityPopup).show();
                cityPopup.setMyOnClickListener(new CityPopup.MyOnClickListener() {
                    @Override
                    public void selected(ProvinceBean provinceBean, CityBean cityBean, CityBean areaBean) {
                        ToolsUtils.print("city", new Gson().toJson(cityBean));

                        province_district_id = provinceBean.district_id;
                        province_district = provinceBean.district;

                        city_district_id = cityBean.district_id;
                        city_district = cityBean.district;

                        area_district_id = areaBean.district_id;
                        area_district = areaBean.district;

                        textChengshi.setText(provinceBean.district + cityBean.district + areaBean.district);

                        bean.province_district_id = province_district_id;
                        bean.province_district = province_district;
                        bean.city_district_id = city_district_id;
                        bean.city_district = city_district;
                        bean.area_district_id = area_district_id;
                        bean.area_district = area_district;
                        save_driver_cache(bean);

                    }

                    @Override
                    public void getCity(int districtId) {
                        presenter.getReCity(districtId, rootView);
                    }

                    @Override
                    public void getArea(int districtId) {
                        presenter.getReArea(districtId, rootView);
                    }
                });
                break;
        }
    }


    /**
     * Handles both photo sources; the first block is the gallery picker, the second the ID camera.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result is accepted only when its request code still equals imgType and the
        // pick succeeded.
        if (requestCode == imgType && resultCode == RESULT_OK && data != null) {
            // Only the first selected item is used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Log.e("qiniuyun01", selectList.get(0).getPath());
            String path = "";
            // A content URI is resolved to a file path through ToolsUtils; any other path is used
            // as is.
            if (selectList.get(0).getPath().startsWith("content")) {
                Uri u = Uri.parse(selectList.get(0).getPath());
                path = ToolsUtils.getRealPathFromUri(getContext(), u);
            } else {
                path = selectList.get(0).getPath();
            }

            // Routing example: imgType 1 goes to ID recognition with "1", 3 to licence recognition
            // with "2", and 2 or 4 to a plain upload with uploadImgType set first.
            if (imgType == SHENFENZHENGZHENGMIAN) {
                presenter.uploadsFileWord(rootView, path, "1");
            } else if (imgType == JIASHIZHENGZHUYE) {
                presenter.uploadsFileWord02(rootView, path, "2");
            } else {
                uploadImgType = imgType;
                presenter.uploadImaToServer(rootView, path);
            }
        }

        // result code returned by the ID card camera
        if (resultCode == IDCardCamera.RESULT_CODE && data != null) {
            String path = IDCardCamera.getImagePath(data);
            if (!StringUtil.isEmpty(path)) {
                switch (requestCode) {
                    case SHENFENZHENGZHENGMIAN://身份证正面
                        presenter.uploadsFileWord(rootView, path, "1");
                        break;
                    case SHENFENZHENGFANMIAN://身份证反面
                        // uploadImgType is set before the upload starts so model() knows which
                        // slot the plain result belongs to.
                        uploadImgType = SHENFENZHENGFANMIAN;
                        presenter.uploadImaToServer(rootView, path);
                        break;
                    case JIASHIZHENGZHUYE://驾驶证正面
                        presenter.uploadsFileWord02(rootView, path, "2");
                        break;
                    case JIASHIZHENGFUYE://驾驶证反面
                        uploadImgType = JIASHIZHENGFUYE;
                        presenter.uploadImaToServer(rootView, path);
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this layout.
        ButterKnife.bind(this);
    }

    /**
     * Upload result. Which field is filled depends on which part of data is set and on imgType
     * (uploadImgType for plain uploads).
     * imgLoad comes from plain uploads (ID back, licence secondary page); shenFenZhengBean and
     * jiaShiZhengBean come from recognition uploads. Every accepted result is saved to the draft.
     */
    @Override
    public void model(AuthenticationWuLiaoBean data) {
        // Plain upload result. For example, after an ID-back upload uploadImgType is 2, so imgLoad
        // becomes shenfenzhengfanmianPath and the back-side image is shown.
        if (data.imgLoad != null) {
            if (uploadImgType == SHENFENZHENGFANMIAN) {
                shenfenzhengfanmianPath = data.imgLoad;
                TextUtil.getImagePath(getContext(), data.imgLoad, imgShenfenzhengfanmian, 2);
                bean.shenfenzhengfanmianPath = shenfenzhengfanmianPath;
                save_driver_cache(bean);
            } else if (uploadImgType == JIASHIZHENGFUYE) {
                jiashizhengfuyePath = data.imgLoad;
                TextUtil.getImagePath(getContext(), data.imgLoad, imgJiashizhengfuye, 2);
                bean.jiashizhengfuyePath = jiashizhengfuyePath;
                save_driver_cache(bean);
            }
        }
        // Recognition result, applied only while imgType is still the ID front; otherwise it is
        // dropped.
        if (data.shenFenZhengBean != null) {
            if (imgType == SHENFENZHENGZHENGMIAN) {
                shenfenzhengzhengmianPath = data.shenFenZhengBean.url;
                TextUtil.getImagePath(getContext(), shenfenzhengzhengmianPath, imgShenfenzhengzhengmian, 2);
                // The recognised name and ID number fill the edit fields and bean, and the gender
                // is kept aside in strXingbie.
                TextUtil.setText(textXingming, data.shenFenZhengBean.word.姓名.words);
                TextUtil.setText(textShenfenzhenghao, data.shenFenZhengBean.word.公民身份号码.words);
                strXingbie = data.shenFenZhengBean.word.性别.words;
                bean.shenfenzhengzhengmianPath = shenfenzhengzhengmianPath;
                bean.strXingming = data.shenFenZhengBean.word.姓名.words;
                bean.strShenfenzhenghao = data.shenFenZhengBean.word.公民身份号码.words;
                save_driver_cache(bean);
            }
        }
        // Licence recognition, applied only while imgType is still the licence main page; it
        // supplies the photo path and the first-licence date.
        if (data.jiaShiZhengBean != null) {
            if (imgType == JIASHIZHENGZHUYE) {
                jiashizhengzhuyePath = data.jiaShiZhengBean.url;
                TextUtil.getImagePath(getContext(), jiashizhengzhuyePath, imgJiashizhengzhuye, 2);
                TextUtil.setText(textShenlingriqi, data.jiaShiZhengBean.word.初次领证日期.words);
                bean.jiashizhengzhuyePath = jiashizhengzhuyePath;
                bean.strShenlingriqi = data.jiaShiZhengBean.word.初次领证日期.words;
                save_driver_cache(bean);
            }
        }
    }

    /**
     * Province list. An empty list stops the chain; otherwise the first province's cities are
     * requested so the popup starts with a default selection.
     */
    @Override
    public void modelOne(ArrayList<ProvinceBean> data) {
        provinceList = data;
        if (data.size() > 0) {
            presenter.getCity(data.get(0).district_id, rootView);
        }
        cityPopup.setProvinceData(provinceList);
    }

    /**
     * Default city list. The first city's areas are requested next, which completes the province,
     * city, area chain.
     */
    @Override
    public void modelTwo(ArrayList<CityBean> data) {
        cityList = data;
        if (data.size() > 0) {
            presenter.getArea(data.get(0).district_id, rootView);
        }
        cityPopup.setCityData(cityList);
    }

    /**
     * City list for a province the user picked in the popup.
     */
    @Override
    public void modelThree(ArrayList<CityBean> data) {
        //市级回显
        cityList = data;
        cityPopup.setReCityData(data);
    }

    /**
     * Default area list, the last link of the chain begun in modelOne.
     */
    @Override
    public void modelFour(ArrayList<CityBean> data) {
        areaList = data;
        cityPopup.setAreaData(data);
    }

    /**
     * Area list for a city the user picked in the popup.
     */
    @Override
    public void modelFive(ArrayList<CityBean> data) {
        areaList = data;
        cityPopup.setReAreaData(data);
    }

    /**
     * Sends the draft. driverId and car_type are always included; each other key is added only
     * when its text is non-empty or its id non-null, so fields not yet filled are left out of the
     * request.
     */
    public void save_driver_cache(AuthenticationPage01Bean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", bean.car_type);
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
        if (!StringUtil.isEmpty(bean.province_district)) {
            map.put("province_name2", bean.province_district);
        }
        // Ids are checked against null, not for emptiness like the names.
        if (bean.province_district_id != null) {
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
        // The reply is not used: onSuccess posts an empty runnable, so nothing on screen changes.
        HttpUtils.save_driver_cache(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object o) {
                AuthenticationShiNeiKuaiCheActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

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
     * Builds the same map as save_driver_cache, but opens the second page with type and bean once
     * the save succeeds.
     */
    public void save_driver_cache2(AuthenticationPage01Bean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", BaseApp.getModel().getDriverId());
        map.put("car_type", bean.car_type);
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
        if (!StringUtil.isEmpty(bean.province_district)) {
            map.put("province_name2", bean.province_district);
        }
        if (bean.province_district_id != null) {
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
        HttpUtils.save_driver_cache(new SubscriberRes(rootView) {
            @Override
            public void onSuccess(Object o) {
                // The page is started on the UI thread from inside the network callback.
                AuthenticationShiNeiKuaiCheActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AuthenticationShiNeiKuaiChe02Activity.startAuthenticationShiNeiKuaiChe02Activity(AuthenticationShiNeiKuaiCheActivity.this.getContext(), type, bean);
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
     * Maps the category to the same codes as bean.car_type, as an Integer; an unknown type keeps
     * the default 2.
     */
    public void initDriverInfo() {
        Integer car_type = 2;
        if (type.equals("1")) {
            car_type = 2;
        } else if (type.equals("2")) {
            car_type = 7;
        } else if (type.equals("3")) {
            car_type = 5;
        } else if (type.equals("4")) {
            car_type = 1;
        }
        // Fills only the draft values that are non-empty, leaving all other fields and views as
        // they were.
        getDriverInfo2(new ToolBarActivity.CallBack() {
            @Override
            public void callBack(DriverDetailBean bean) {
                // Kept from the draft for later use.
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
                    // The stored date is reformatted with the pattern "yyyyMMdd" before being
                    // shown.
                    TextUtil.setText(textShenlingriqi, DateUtil.StringToString(bean.jiashizheng_date, "yyyyMMdd"));
                }
                // The region is restored only when a province name exists; all three levels are
                // then taken together and converted to int ids.
                if (!StringUtil.isEmpty(bean.province_name2)) {
                    province_district = bean.province_name2;
                    province_district_id = Integer.valueOf(bean.province_id2);

                    city_district_id = Integer.valueOf(bean.city_id2);
                    city_district = bean.city_name2;

                    area_district_id = Integer.valueOf(bean.district_id2);
                    area_district = bean.district_name2;

                    textChengshi.setText(province_district + city_district + area_district);
                }
            }

        }, car_type);
    }
}
