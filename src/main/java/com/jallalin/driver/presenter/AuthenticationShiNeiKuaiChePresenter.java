/*
 * Drives the driver certification screen. It loads the certification materials, uploads ID card,
 * driver's licence and generic photos as multipart parts, opens the photo picker or camera, loads
 * region lists level by level, and submits or edits the certification. Every request goes through
 * HttpUtils with a SubscriberRes bound to the root view, and results reach the attached view
 * through its model and modelOne to modelFive callbacks. Uploads and submissions often answer
 * through the same model callback, each wrapped in a new AuthenticationWuLiaoBean with a single
 * field assigned, so the view must check which field was filled. Uploads and submissions show a
 * loading dialog first and hide it in both onSuccess and onCompleted.
 */
package com.jallalin.driver.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.AuthenticationTijiaoBean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.CityBean;
import com.jallalin.driver.beans.JiaShiZhengBean;
import com.jallalin.driver.beans.ProvinceBean;
import com.jallalin.driver.beans.ShenFenZhengBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.JiamiUtil;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityThreeView;
import com.jallalin.driver.widget.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The view's six type arguments map to its callbacks: AuthenticationWuLiaoBean goes to model, the
 * province list to modelOne, and the four CityBean lists to modelTwo through modelFive. Each
 * region loader below writes to exactly one of these slots, so a new loader needs a slot the view
 * doesn't already use.
 */
public class AuthenticationShiNeiKuaiChePresenter extends BasePresenter<EntityThreeView<AuthenticationWuLiaoBean,ArrayList<ProvinceBean>,ArrayList<CityBean>,ArrayList<CityBean>,ArrayList<CityBean>,ArrayList<CityBean>>> {

    /**
     * Sends an empty parameter map through HttpUtils.getMap and passes the materials bean to
     * view.model unchanged, without the wrapping the upload methods use.
     */
    public void getSupplies(View rootView) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getSupplies(new SubscriberRes<AuthenticationWuLiaoBean>(rootView) {
            @Override
            public void onSuccess(AuthenticationWuLiaoBean result) {
                view.model(result);
            }

            @Override
            public void onCompleted() {

            }
        }, HttpUtils.getMap(map));
    }

    //上传身份证照片
    public void uploadsFileWord(View rootView, String headPath,String type) {
        // Raw Map because the values are request bodies built by ToolsUtils.getBody, not plain
        // strings or numbers.
        Map map = new HashMap<>();
        map.put("type", ToolsUtils.getBody(type));

        // With an empty path no image part is added, and only the type part is sent.
        if(!StringUtil.isEmpty(headPath)){
            File file = new File(headPath);
            // The key closes the part name's quote and appends the file name to the part header.
            // For example, for /sdcard/a.jpg the key becomes image";fileName="a.jpg, so the part
            // goes out as name "image" with file name a.jpg.
            map.put("image\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        // The dialog is hidden in both callbacks below, so it also closes when onSuccess is not
        // reached.
        ToolsUtils.showLoading(rootView.getContext(), "请稍后...");
        HttpUtils.uploadsFileWord(new SubscriberRes<ShenFenZhengBean>(rootView) {
            @Override
            public void onSuccess(ShenFenZhengBean o) {
                ToolsUtils.hideLoading();
                // Only shenFenZhengBean is assigned, so the view can tell this ID card result
                // apart from the licence, image and submission results that reach the same model
                // callback.
                AuthenticationWuLiaoBean bean=new AuthenticationWuLiaoBean();
                bean.shenFenZhengBean=o;
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
            }
        }, map);
    }

    //上传驾驶证照片
    public void uploadsFileWord02(View rootView, String headPath,String type) {
        // Same multipart layout as the ID card upload, but it posts to the licence endpoint and
        // parses a JiaShiZhengBean.
        Map map = new HashMap<>();
        map.put("type", ToolsUtils.getBody(type));

        if(!StringUtil.isEmpty(headPath)){
            File file = new File(headPath);
            map.put("image\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        ToolsUtils.showLoading(rootView.getContext(), "请稍后...");
        HttpUtils.uploadsFileWord02(new SubscriberRes<JiaShiZhengBean>(rootView) {
            @Override
            public void onSuccess(JiaShiZhengBean o) {
                ToolsUtils.hideLoading();
                // Only jiaShiZhengBean is set on the wrapper, which marks this as the licence
                // result for the view.
                AuthenticationWuLiaoBean bean=new AuthenticationWuLiaoBean();
                bean.jiaShiZhengBean=o;
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
            }
        }, map);
    }

    //上传图片
    public void uploadImaToServer(View rootView, String headPath) {
        // Unlike the two ID uploads, no type part is added, so the map holds only the optional
        // image part and may be empty.
        Map map = new HashMap<>();

        if(!StringUtil.isEmpty(headPath)){
            File file = new File(headPath);
            map.put("image\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        }

        ToolsUtils.showLoading(rootView.getContext(), "请稍后...");
        // The server answers with a bare string. It is stored in imgLoad, and the view reads it
        // from there after the upload.
        HttpUtils.uploadsFile(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String result1) {
                ToolsUtils.hideLoading();
                AuthenticationWuLiaoBean bean=new AuthenticationWuLiaoBean();
                bean.imgLoad=result1;
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
            }
        }, map);
    }

    /**
     * Opens the gallery for one image, with no crop, no rotation and compression on. The picked
     * result comes back to the activity's onActivityResult under request code imgType, so the
     * caller passes a different code for each photo slot to know which slot the image fills.
     */
    public void config(Activity activity, int imgType) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .rotateEnabled(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(imgType);
    }
    /**
     * Same picker setup, but it opens the camera directly. The result also returns under imgType,
     * so gallery and camera picks for one slot can share one result handler.
     */
    public void configOpenCamera(Activity activity, int imgType) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .minSelectNum(1)
                .previewImage(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .rotateEnabled(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(imgType);
    }

    /**
     * First level of the region cascade. Its empty map is wrapped by JiamiUtil.jiami, while the
     * submit methods use HttpUtils.getMap, and the province list goes to modelOne.
     */
    public void getProvince(View rootview) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getCityOne(new SubscriberRes<ArrayList<ProvinceBean>>(rootview) {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> result) {
                view.modelOne(result);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * The city, district and re-selection loaders all call getCityTwo with the parent's id and
     * differ only in the view slot they fill. This one fills modelTwo.
     */
    public void getCity(int id, View rootview) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getCityTwo(new SubscriberRes<ArrayList<CityBean>>(rootview) {
            @Override
            public void onSuccess(ArrayList<CityBean> result) {
                view.modelTwo(result);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
    /**
     * Fills modelThree and then loads the children of the first entry into modelFive, so the
     * second region picker starts with a district list without waiting for a user choice. An empty
     * list skips the follow-up request, which leaves modelFive as it was.
     */
    public void getReCity(int id, View rootview) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getCityTwo(new SubscriberRes<ArrayList<CityBean>>(rootview) {
            @Override
            public void onSuccess(ArrayList<CityBean> result) {
                view.modelThree(result);
                if(result.size()>0){
                    // Uses district_id of the first entry as the parent id. For example, a result
                    // whose first entry has district_id 120 triggers getReArea(120, rootview).
                    getReArea(result.get(0).district_id,rootview);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
    /**
     * Fills modelFour, the district level of the first region picker.
     */
    public void getArea(int id, View rootview) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getCityTwo(new SubscriberRes<ArrayList<CityBean>>(rootview) {
            @Override
            public void onSuccess(ArrayList<CityBean> result) {
                view.modelFour(result);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }
    /**
     * Fills modelFive, the district level of the second picker. It is also called by getReCity on
     * success.
     */
    public void getReArea(int id, View rootview) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.getCityTwo(new SubscriberRes<ArrayList<CityBean>>(rootview) {
            @Override
            public void onSuccess(ArrayList<CityBean> result) {
                view.modelFive(result);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    /**
     * Submits the full certification form. The map keys match the parameter names one to one, and
     * the int region ids are boxed as Integer values. The response is wrapped in
     * authenticationTijiaoBean for view.model.
     */
    public void regState(View rootView, String driverId,String car_type,String sex,String shenfenzheng_1,String shenfenzheng_2,String jiashizheng_1,
        String jiashizheng_2,String xingshizheng_1,String xingshizheng_2,String realname,String card_number,String jiashizheng_date,String huo_type,
        String fen_type,String belong_car_name,String VIN,String engine_no,String xingshizheng_date,String car_xian_img,String car_zige_img,String car_yingyun_img,
        String car_img_45,String car_yunshu_img,String car_color,String price,String province_name2,int province_id2,int city_id2,String city_name2,
        String district_name2,int district_id2,String payment,String kuai_car_type,String kuai_type,String huo_belong_id) {

        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        map.put("car_type", car_type);
        map.put("sex", sex);
        map.put("shenfenzheng_1", shenfenzheng_1);
        map.put("shenfenzheng_2", shenfenzheng_2);
        map.put("jiashizheng_1", jiashizheng_1);
        map.put("jiashizheng_2", jiashizheng_2);
        map.put("xingshizheng_1", xingshizheng_1);
        map.put("xingshizheng_2", xingshizheng_2);
        map.put("realname", realname);
        map.put("card_number", card_number);
        map.put("jiashizheng_date", jiashizheng_date);
        map.put("huo_type", huo_type);
        map.put("fen_type", fen_type);
        map.put("belong_car_name", belong_car_name);
        map.put("VIN", VIN);
        map.put("engine_no", engine_no);
        map.put("xingshizheng_date", xingshizheng_date);
        map.put("car_xian_img", car_xian_img);
        map.put("car_zige_img", car_zige_img);
        map.put("car_yingyun_img", car_yingyun_img);
        map.put("car_img_45", car_img_45);
        map.put("car_yunshu_img", car_yunshu_img);
        map.put("car_color", car_color);
        map.put("price", price);
        map.put("province_name2", province_name2);
        map.put("province_id2", province_id2);
        map.put("city_id2", city_id2);
        map.put("city_name2", city_name2);
        map.put("district_name2", district_name2);
        map.put("district_id2", district_id2);
        map.put("payment", payment);
        map.put("kuai_car_type", kuai_car_type);
        map.put("kuai_type", kuai_type);
        map.put("huo_belong_id", huo_belong_id);

        // The loading dialog closes in onSuccess and again in onCompleted, so hiding it twice must
        // be harmless.
        ToolsUtils.showLoading(rootView.getContext(), "请稍后...");
        HttpUtils.regState(new SubscriberRes<AuthenticationTijiaoBean>(rootView) {
            @Override
            public void onSuccess(AuthenticationTijiaoBean result) {
                ToolsUtils.hideLoading();
                AuthenticationWuLiaoBean bean=new AuthenticationWuLiaoBean();
                bean.authenticationTijiaoBean=result;
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));

    }

    //提交认证审核, 成功后关闭页面
    public void regState2(View rootView, String driverId,String car_type,String sex,String shenfenzheng_1,String shenfenzheng_2,String jiashizheng_1,
                         String jiashizheng_2,String xingshizheng_1,String xingshizheng_2,String realname,String card_number,String jiashizheng_date,String huo_type,
                         String fen_type,String belong_car_name,String VIN,String engine_no,String xingshizheng_date,String car_xian_img,String car_zige_img,String car_yingyun_img,
                         String car_img_45,String car_yunshu_img,String car_color,String price,String province_name2,int province_id2,int city_id2,String city_name2,
                         String district_name2,int district_id2,String kuai_car_type,String kuai_type,String huo_belong_id, Button btnSubmit) {

        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        map.put("car_type", car_type);
        map.put("sex", sex);
        map.put("shenfenzheng_1", shenfenzheng_1);
        map.put("shenfenzheng_2", shenfenzheng_2);
        map.put("jiashizheng_1", jiashizheng_1);
        map.put("jiashizheng_2", jiashizheng_2);
        map.put("xingshizheng_1", xingshizheng_1);
        map.put("xingshizheng_2", xingshizheng_2);
        map.put("realname", realname);
        map.put("card_number", card_number);
        map.put("jiashizheng_date", jiashizheng_date);
        map.put("huo_type", huo_type);
        map.put("fen_type", fen_type);
        map.put("belong_car_name", belong_car_name);
        map.put("VIN", VIN);
        map.put("engine_no", engine_no);
        map.put("xingshizheng_date", xingshizheng_date);
        map.put("car_xian_img", car_xian_img);
        map.put("car_zige_img", car_zige_img);
        map.put("car_yingyun_img", car_yingyun_img);
        map.put("car_img_45", car_img_45);
        map.put("car_yunshu_img", car_yunshu_img);
        map.put("car_color", car_color);
        map.put("price", price);
        map.put("province_name2", province_name2);
        map.put("province_id2", province_id2);
        map.put("city_id2", city_id2);
        map.put("city_name2", city_name2);
        map.put("district_name2", district_name2);
        map.put("district_id2", district_id2);
        map.put("kuai_car_type", kuai_car_type);
        map.put("kuai_type", kuai_type);
        map.put("huo_belong_id", huo_belong_id);

        ToolsUtils.showLoading(rootView.getContext(), "请稍后...");
        // Disabled before the request starts and only re-enabled in onCompleted. This stops a
        // second tap from sending a duplicate submission while one is in flight.
        btnSubmit.setEnabled(false);
        HttpUtils.regState2(new SubscriberRes<AuthenticationTijiaoBean>(rootView) {
            @Override
            public void onSuccess(AuthenticationTijiaoBean result) {
                ToolsUtils.hideLoading();
                // On success this shows a toast and closes the screen through view.finishActivity,
                // instead of handing a bean back to the view.
                ToolsUtils.showToastSuccess(view.getContext(), "提交审核成功，请耐心等待");
                view.finishActivity();
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
                // Re-enabled here rather than in onSuccess, so the button becomes usable again
                // after the request completes whether or not onSuccess ran.
                btnSubmit.setEnabled(true);
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));

    }

    /**
     * Edit variant of the submission. It adds carId in front of the regState fields and keeps
     * payment.
     */
    public void regState2Pay(View rootView,String carId, String driverId,String car_type,String sex,String shenfenzheng_1,String shenfenzheng_2,String jiashizheng_1,
                          String jiashizheng_2,String xingshizheng_1,String xingshizheng_2,String realname,String card_number,String jiashizheng_date,String huo_type,
                          String fen_type,String belong_car_name,String VIN,String engine_no,String xingshizheng_date,String car_xian_img,String car_zige_img,String car_yingyun_img,
                          String car_img_45,String car_yunshu_img,String car_color,String price,String province_name2,int province_id2,int city_id2,String city_name2,
                          String district_name2,int district_id2,String payment,String kuai_car_type,String kuai_type,String huo_belong_id) {

        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("driverId", driverId);
        map.put("car_type", car_type);
        map.put("sex", sex);
        map.put("shenfenzheng_1", shenfenzheng_1);
        map.put("shenfenzheng_2", shenfenzheng_2);
        map.put("jiashizheng_1", jiashizheng_1);
        map.put("jiashizheng_2", jiashizheng_2);
        map.put("xingshizheng_1", xingshizheng_1);
        map.put("xingshizheng_2", xingshizheng_2);
        map.put("realname", realname);
        map.put("card_number", card_number);
        map.put("jiashizheng_date", jiashizheng_date);
        map.put("huo_type", huo_type);
        map.put("fen_type", fen_type);
        map.put("belong_car_name", belong_car_name);
        map.put("VIN", VIN);
        map.put("engine_no", engine_no);
        map.put("xingshizheng_date", xingshizheng_date);
        map.put("car_xian_img", car_xian_img);
        map.put("car_zige_img", car_zige_img);
        map.put("car_yingyun_img", car_yingyun_img);
        map.put("car_img_45", car_img_45);
        map.put("car_yunshu_img", car_yunshu_img);
        map.put("car_color", car_color);
        map.put("price", price);
        map.put("province_name2", province_name2);
        map.put("province_id2", province_id2);
        map.put("city_id2", city_id2);
        map.put("city_name2", city_name2);
        map.put("district_name2", district_name2);
        map.put("district_id2", district_id2);
        map.put("payment", payment);
        map.put("kuai_car_type", kuai_car_type);
        map.put("kuai_type", kuai_type);
        map.put("huo_belong_id", huo_belong_id);

        ToolsUtils.showLoading(rootView.getContext(), "请稍后...");
        HttpUtils.regState2Pay(new SubscriberRes<AuthenticationTijiaoBean>(rootView) {
            @Override
            public void onSuccess(AuthenticationTijiaoBean result) {
                ToolsUtils.hideLoading();
                AuthenticationWuLiaoBean bean=new AuthenticationWuLiaoBean();
                // The response goes into authenticationTijiaoXiuGaiBean rather than
                // authenticationTijiaoBean, so the view can tell an edit result from a first
                // submission even though both parse the same type.
                bean.authenticationTijiaoXiuGaiBean=result;
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));

    }

    //获取司机车辆的认证状态
    public void carTypeState(View rootView, String driverId) {
        Map<String, Object> map = new HashMap<>();
        map.put("driverId", driverId);
        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<AuthenticationStateBean> result) {
                AuthenticationWuLiaoBean bean=new AuthenticationWuLiaoBean();
                bean.authenticationStateBeans=result;
                view.model(bean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map));
    }



}
