/*
 * Presenter for a driver's vehicle-authentication screen: it loads the supplies data, uploads
 * document photos, opens an image picker or the camera, submits new or edited authentication forms
 * and reads back the authentication state. Each network call builds a parameter map, hands it to a
 * matching HttpUtils method together with an anonymous SubscriberRes, and reacts in that
 * subscriber's callbacks. getSupplies passes the server's AuthenticationWuLiaoBean straight to
 * view.model. Every other call except regState2 wraps its result in a fresh
 * AuthenticationWuLiaoBean with only one field set, so the screen tells the responses apart by
 * which field is non-null. regState2 instead toasts and closes two activities. Picker results come
 * back through onActivityResult with the request code passed in as type.
 */
package com.jallalin.driver.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.amap.api.services.core.AMapException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.jallalin.driver.activity.AuthenticationShiNeiKuaiCheActivity;
import com.jallalin.driver.base.BasePresenter;
import com.jallalin.driver.beans.AuthenticationStateBean;
import com.jallalin.driver.beans.AuthenticationTijiaoBean;
import com.jallalin.driver.beans.AuthenticationWuLiaoBean;
import com.jallalin.driver.beans.XingShiZhengFuYeBean;
import com.jallalin.driver.beans.XingShiZhengZhuYeBean;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.StringUtil;
import com.jallalin.driver.utils.ToolsUtils;
import com.jallalin.driver.view.EntityView;
import com.jallalin.driver.widget.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Bound to an EntityView of AuthenticationWuLiaoBean through BasePresenter, which supplies the
 * view field used in the callbacks. Each public method takes an android View parameter also called
 * view, so inside the anonymous subscribers a plain view would mean that parameter. The
 * presenter's own field must therefore be reached as
 * AuthenticationShiNeiKuaiChe02Presenter.this.view.
 */
public class AuthenticationShiNeiKuaiChe02Presenter extends BasePresenter<EntityView<AuthenticationWuLiaoBean>> {
    /**
     * Sends an empty parameter map through HttpUtils.getMap and shows no loading dialog. The
     * android View is given only to the SubscriberRes constructor.
     */
    public void getSupplies(View view) {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.getSupplies(new SubscriberRes<AuthenticationWuLiaoBean>(view) {

            @Override
            public void onSuccess(AuthenticationWuLiaoBean authenticationStateBeans) throws AMapException {
                // The response is already an AuthenticationWuLiaoBean, so it goes to the screen as
                // is, without the wrapping the other calls do.
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(authenticationStateBeans);
            }

            // Left empty and without a super.onCompleted() call. Since no loading dialog was shown
            // for this request, there is nothing to hide.
            @Override
            public void onCompleted() {

            }
        }, HttpUtils.getMap(map));
    }

    /**
     * 行驶证主页
     *
     * @param view
     * @param path
     * @param type
     */
    public void uploadsFileWord03(View view, String path, String type) {
        // Raw Map of multipart parts, with values built by ToolsUtils.getBody from a string or a
        // File. The type part is always sent, even when there is no image.
        Map map1 = new HashMap<>();
        map1.put("type", ToolsUtils.getBody(type));
        // With an empty path no image part is added, but the request is still made with only the
        // type part.
        if (!StringUtil.isEmpty(path)) {
            File file = new File(path);
            // The part key embeds quote characters and the file name. For /sdcard/a.jpg the key
            // becomes image";fileName="a.jpg, so the name sent with the part carries the file
            // name.
            map1.put("image\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        // The dialog is shown before the request starts. hideLoading runs in onSuccess and again
        // in onCompleted, so on success it is called twice.
        ToolsUtils.showLoading(view.getContext(), "请稍后...");
        HttpUtils.uploadsFileWord03(new SubscriberRes<XingShiZhengZhuYeBean>(view) {
            @Override
            public void onSuccess(XingShiZhengZhuYeBean xingShiZhengZhuYeBean) throws AMapException {
                ToolsUtils.hideLoading();
                // Only xingShiZhengZhuYeBean is set, which tells the screen that this model update
                // is the main-page upload result.
                AuthenticationWuLiaoBean authenticationWuLiaoBean=new AuthenticationWuLiaoBean();
                authenticationWuLiaoBean.xingShiZhengZhuYeBean=xingShiZhengZhuYeBean;
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(authenticationWuLiaoBean);
            }

            // Hides the dialog on completion as well as on success.
            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
            }
        }, map1);
    }

    /**
     * 行驶证副页
     *
     * @param view
     * @param path
     * @param type
     */
    public void uploadsFileWord04(View view, String path, String type) {
        // Same part layout as uploadsFileWord03: a type part plus an optional image part keyed
        // with its file name.
        Map map1 = new HashMap<>();
        map1.put("type", ToolsUtils.getBody(type));
        if (!StringUtil.isEmpty(path)) {
            File file = new File(path);
            map1.put("image\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        ToolsUtils.showLoading(view.getContext(), "请稍后...");
        // Goes to a separate endpoint method, and its result lands in a different bean field than
        // the main-page upload.
        HttpUtils.uploadsFileWord04(new SubscriberRes<XingShiZhengFuYeBean>(view) {
            @Override
            public void onSuccess(XingShiZhengFuYeBean xingShiZhengFuYeBean) throws AMapException {
                ToolsUtils.hideLoading();
                // Only xingShiZhengFuYeBean is set, so the screen can tell this result apart from
                // the main-page result.
                AuthenticationWuLiaoBean authenticationWuLiaoBean=new AuthenticationWuLiaoBean();
                authenticationWuLiaoBean.xingShiZhengFuYeBean=xingShiZhengFuYeBean;
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(authenticationWuLiaoBean);
            }

            // Hides the dialog when the request completes.
            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
            }
        }, map1);
    }

    /**
     * 上传图片到服务器
     *
     * @param view
     * @param path
     */
    public void uploadImaToServer(View view, String path) {
        // Unlike the two uploadsFileWord methods, no type part is sent, so an empty path leaves
        // this map with no entries at all.
        Map map1 = new HashMap<>();
        if (!StringUtil.isEmpty(path)) {
            File file = new File(path);
            map1.put("image\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        }
        ToolsUtils.showLoading(view.getContext(), "请稍后...");
        // The server's answer is read as a plain String and not as a bean.
        HttpUtils.uploadsFile(new SubscriberRes<String>(view) {

            @Override
            public void onSuccess(String imgLoad) throws AMapException {
                ToolsUtils.hideLoading();
                AuthenticationWuLiaoBean bean = new AuthenticationWuLiaoBean();
                // The returned string is stored in imgLoad, the only field set on this wrapper.
                bean.imgLoad = imgLoad;
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(bean);
            }

            // Hides the dialog on completion, matching the success path.
            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
            }
        }, map1);
    }

    /**
     * Opens a single-image gallery picker with compression on, the in-grid camera entry off and a
     * 600 by 600 Glide override. The aspect-ratio and rotate options are crop settings, while
     * cropping itself is turned off. The type value is passed to forResult as the request code, so
     * the caller can tell which picture slot a returned result belongs to.
     */
    public void config(Activity activity,int type) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)
                .previewImage(false)//是否可预览大图
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)//图片分辨率
                .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(type);//结果回调onActivityResult code
    }

    /**
     * Uses the same builder options as config, but calls openCamera instead of openGallery, so the
     * user takes a new photo. The two chains are kept in step by hand, so a change to one needs
     * copying to the other.
     */
    public void configOpenCamera(Activity activity,int type) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)
                .previewImage(false)//是否可预览大图
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(600, 600)//图片分辨率
                .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(type);//结果回调onActivityResult code
    }

    /**
     * 提交审核
     *
     * @param view
     * @param driver_id
     * @param car_type
     * @param sex
     * @param shenfenzheng_1       身份证正面
     * @param shenfenzheng_2       身份证反面
     * @param jiashizheng_1        驾驶证主页正面
     * @param jiashizheng_2        驾驶证副页反面
     * @param xingshizheng_1       行驶证主页
     * @param xingshizheng_2       行驶证副页
     * @param realname             真实姓名
     * @param card_number          身份证号码
     * @param jiashizheng_date     初次领证时间
     * @param huo_type             货车类型
     * @param fen_type
     * @param belong_car_name      运营车辆所属单位名称
     * @param VIN                  车架号
     * @param engine_no            发动机号
     * @param xingshizheng_date
     * @param car_xian_img
     * @param car_zige_img
     * @param car_yingyun_img
     * @param car_img_45           车的正面45度照
     * @param car_yunshu_img       道路运输证
     * @param car_color            车辆颜色
     * @param price
     * @param province_name2       省份名称
     * @param province_id2         省份id
     * @param city_id2             市级id
     * @param city_name2           市级名称
     * @param district_name2       区级名称
     * @param district_id2         区级id
     * @param payment
     * @param kuai_car_type
     * @param kuai_type
     * @param huo_belong_id
     */
    public void regState(View view, String driver_id, String car_type, String sex, String shenfenzheng_1, String shenfenzheng_2, String jiashizheng_1, String jiashizheng_2,
                         String xingshizheng_1, String xingshizheng_2, String realname, String card_number, String jiashizheng_date, String huo_type, String fen_type,
                         String belong_car_name, String VIN, String engine_no, String xingshizheng_date, String car_xian_img, String car_zige_img, String car_yingyun_img,
                         String car_img_45, String car_yunshu_img, String car_color, String price, String province_name2, int province_id2, int city_id2, String city_name2,
                         String district_name2, int district_id2, String payment, String kuai_car_type, String kuai_type, String huo_belong_id) {
        // Builds the submission map. Most keys match the parameter names, but driver_id is sent as
        // driverId. The three region ids are ints and are autoboxed into the map; the other values
        // are Strings and go in unchanged, nulls included, since a HashMap accepts null values.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("driverId", driver_id);
        map1.put("car_type", car_type);
        map1.put("sex", sex);
        map1.put("shenfenzheng_1", shenfenzheng_1);
        map1.put("shenfenzheng_2", shenfenzheng_2);
        map1.put("jiashizheng_1", jiashizheng_1);
        map1.put("jiashizheng_2", jiashizheng_2);
        map1.put("xingshizheng_1", xingshizheng_1);
        map1.put("xingshizheng_2", xingshizheng_2);
        map1.put("realname", realname);
        map1.put("card_number", card_number);
        map1.put("jiashizheng_date", jiashizheng_date);
        map1.put("huo_type", huo_type);
        map1.put("fen_type", fen_type);
        map1.put("belong_car_name", belong_car_name);
        map1.put("VIN", VIN);
        map1.put("engine_no", engine_no);
        map1.put("xingshizheng_date", xingshizheng_date);
        map1.put("car_xian_img", car_xian_img);
        map1.put("car_zige_img", car_zige_img);
        map1.put("car_yingyun_img", car_yingyun_img);
        map1.put("car_img_45", car_img_45);
        map1.put("car_yunshu_img", car_yunshu_img);
        map1.put("car_color", car_color);
        map1.put("price", price);
        map1.put("province_name2", province_name2);
        map1.put("province_id2", province_id2);
        map1.put("city_id2", city_id2);
        map1.put("city_name2", city_name2);
        map1.put("district_name2", district_name2);
        map1.put("district_id2", district_id2);
        map1.put("payment", payment);
        map1.put("kuai_car_type", kuai_car_type);
        map1.put("kuai_type", kuai_type);
        map1.put("huo_belong_id", huo_belong_id);
        // The dialog stays up until onSuccess or onCompleted hides it.
        ToolsUtils.showLoading(view.getContext(), "请稍后...");
        // Sends the map after it passes through HttpUtils.getMap, like the other form calls.
        HttpUtils.regState(new SubscriberRes<AuthenticationTijiaoBean>(view) {
            @Override
            public void onSuccess(AuthenticationTijiaoBean bean) throws AMapException {
                ToolsUtils.hideLoading();
                // The response is stored in authenticationTijiaoBean. That field is separate from
                // the one regState2Pay fills, so the screen can tell a first submission from an
                // edit.
                AuthenticationWuLiaoBean bean1=new AuthenticationWuLiaoBean();
                bean1.authenticationTijiaoBean=bean;
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(bean1);
            }

            // Hides the dialog first and then calls super.onCompleted(), so any completion
            // handling in SubscriberRes still runs.
            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map1));
    }
    /**
     * Resubmits an existing vehicle. Compared with regState it adds carId, drops payment, and
     * takes the refresh Button so it can lock that button while the request is in flight.
     */
    public void regState2(View view, String carId, String driver_id, String car_type, String sex, String shenfenzheng_1, String shenfenzheng_2, String jiashizheng_1, String jiashizheng_2,
                         String xingshizheng_1, String xingshizheng_2, String realname, String card_number, String jiashizheng_date, String huo_type, String fen_type,
                         String belong_car_name, String VIN, String engine_no, String xingshizheng_date, String car_xian_img, String car_zige_img, String car_yingyun_img,
                         String car_img_45, String car_yunshu_img, String car_color, String price, String province_name2, int province_id2, int city_id2, String city_name2,
                         String district_name2, int district_id2, String kuai_car_type, String kuai_type, String huo_belong_id, Button btRefresh) {
        Map<String, Object> map1 = new HashMap<>();
        // carId is the first entry and is what separates this request from a first-time
        // submission; the remaining keys follow regState except that no payment key is sent.
        map1.put("carId", carId);
        map1.put("driverId", driver_id);
        map1.put("car_type", car_type);
        map1.put("sex", sex);
        map1.put("shenfenzheng_1", shenfenzheng_1);
        map1.put("shenfenzheng_2", shenfenzheng_2);
        map1.put("jiashizheng_1", jiashizheng_1);
        map1.put("jiashizheng_2", jiashizheng_2);
        map1.put("xingshizheng_1", xingshizheng_1);
        map1.put("xingshizheng_2", xingshizheng_2);
        map1.put("realname", realname);
        map1.put("card_number", card_number);
        map1.put("jiashizheng_date", jiashizheng_date);
        map1.put("huo_type", huo_type);
        map1.put("fen_type", fen_type);
        map1.put("belong_car_name", belong_car_name);
        map1.put("VIN", VIN);
        map1.put("engine_no", engine_no);
        map1.put("xingshizheng_date", xingshizheng_date);
        map1.put("car_xian_img", car_xian_img);
        map1.put("car_zige_img", car_zige_img);
        map1.put("car_yingyun_img", car_yingyun_img);
        map1.put("car_img_45", car_img_45);
        map1.put("car_yunshu_img", car_yunshu_img);
        map1.put("car_color", car_color);
        map1.put("price", price);
        map1.put("province_name2", province_name2);
        map1.put("province_id2", province_id2);
        map1.put("city_id2", city_id2);
        map1.put("city_name2", city_name2);
        map1.put("district_name2", district_name2);
        map1.put("district_id2", district_id2);
        map1.put("kuai_car_type", kuai_car_type);
        map1.put("kuai_type", kuai_type);
        map1.put("huo_belong_id", huo_belong_id);
        ToolsUtils.showLoading(view.getContext(), "请稍后...");
        // Disables the button before the request goes out so that repeated taps cannot send a
        // second copy. It is turned back on in onCompleted.
        btRefresh.setEnabled(false);
        HttpUtils.regState2(new SubscriberRes<AuthenticationTijiaoBean>(view) {
            @Override
            public void onSuccess(AuthenticationTijiaoBean bean) {
                ToolsUtils.hideLoading();
                ToolsUtils.showToastSuccess(AuthenticationShiNeiKuaiChe02Presenter.this.view.getContext(), "提交审核成功，请耐心等待");
                // Needs the static authenticationShiNeiKuaiCheActivity field to refer to a live
                // activity when this line runs. That activity is finished first, then the activity
                // behind this presenter's view.
                AuthenticationShiNeiKuaiCheActivity.authenticationShiNeiKuaiCheActivity.finishActivity();
                AuthenticationShiNeiKuaiChe02Presenter.this.view.finishActivity();
            }

            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
                // Re-enables the button inside onCompleted, after the dialog is hidden and before
                // super.onCompleted().
                btRefresh.setEnabled(true);
                super.onCompleted();
            }
        }, HttpUtils.getMap(map1));
    }
    /**
     * 获取状态
     *
     * @param view
     * @param driver_id
     */
    public void carTypeState(View view, String driver_id) {
        // Only driverId is sent, and no loading dialog is shown for this query.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("driverId", driver_id);
        // The response is a list, one AuthenticationStateBean per entry returned by the server.
        HttpUtils.carTypeState(new SubscriberRes<ArrayList<AuthenticationStateBean>>(view) {
            @Override
            public void onSuccess(ArrayList<AuthenticationStateBean> authenticationStateBeans) throws AMapException {
                // The list is placed into authenticationStateBeans and is the only field set on
                // the wrapper.
                AuthenticationWuLiaoBean authenticationWuLiaoBean=new AuthenticationWuLiaoBean();
                authenticationWuLiaoBean.authenticationStateBeans=authenticationStateBeans;
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(authenticationWuLiaoBean);
            }

            // Just defers to the superclass; there is no dialog to hide here.
            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, HttpUtils.getMap(map1));
    }

    /**
     * 修改
     * @param view
     * @param carId
     * @param driver_id
     * @param car_type
     * @param sex
     * @param shenfenzheng_1
     * @param shenfenzheng_2
     * @param jiashizheng_1
     * @param jiashizheng_2
     * @param xingshizheng_1
     * @param xingshizheng_2
     * @param realname
     * @param card_number
     * @param jiashizheng_date
     * @param huo_type
     * @param fen_type
     * @param belong_car_name
     * @param VIN
     * @param engine_no
     * @param xingshizheng_date
     * @param car_xian_img
     * @param car_zige_img
     * @param car_yingyun_img
     * @param car_img_45
     * @param car_yunshu_img
     * @param car_color
     * @param price
     * @param province_name2
     * @param province_id2
     * @param city_id2
     * @param city_name2
     * @param district_name2
     * @param district_id2
     * @param payment
     * @param kuai_car_type
     * @param kuai_type
     * @param huo_belong_id
     */
    public void regState2Pay(View view, String carId, String driver_id, String car_type, String sex, String shenfenzheng_1, String shenfenzheng_2, String jiashizheng_1, String jiashizheng_2,
                         String xingshizheng_1, String xingshizheng_2, String realname, String card_number, String jiashizheng_date, String huo_type, String fen_type,
                         String belong_car_name, String VIN, String engine_no, String xingshizheng_date, String car_xian_img, String car_zige_img, String car_yingyun_img,
                         String car_img_45, String car_yunshu_img, String car_color, String price, String province_name2, int province_id2, int city_id2, String city_name2,
                         String district_name2, int district_id2, String payment, String kuai_car_type, String kuai_type, String huo_belong_id) {
        // Same keys as regState, payment included, with carId added first. It is the edit path
        // that still carries payment, whereas regState2 omits it.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("carId", carId);
        map1.put("driverId", driver_id);
        map1.put("car_type", car_type);
        map1.put("sex", sex);
        map1.put("shenfenzheng_1", shenfenzheng_1);
        map1.put("shenfenzheng_2", shenfenzheng_2);
        map1.put("jiashizheng_1", jiashizheng_1);
        map1.put("jiashizheng_2", jiashizheng_2);
        map1.put("xingshizheng_1", xingshizheng_1);
        map1.put("xingshizheng_2", xingshizheng_2);
        map1.put("realname", realname);
        map1.put("card_number", card_number);
        map1.put("jiashizheng_date", jiashizheng_date);
        map1.put("huo_type", huo_type);
        map1.put("fen_type", fen_type);
        map1.put("belong_car_name", belong_car_name);
        map1.put("VIN", VIN);
        map1.put("engine_no", engine_no);
        map1.put("xingshizheng_date", xingshizheng_date);
        map1.put("car_xian_img", car_xian_img);
        map1.put("car_zige_img", car_zige_img);
        map1.put("car_yingyun_img", car_yingyun_img);
        map1.put("car_img_45", car_img_45);
        map1.put("car_yunshu_img", car_yunshu_img);
        map1.put("car_color", car_color);
        map1.put("price", price);
        map1.put("province_name2", province_name2);
        map1.put("province_id2", province_id2);
        map1.put("city_id2", city_id2);
        map1.put("city_name2", city_name2);
        map1.put("district_name2", district_name2);
        map1.put("district_id2", district_id2);
        map1.put("payment", payment);
        map1.put("kuai_car_type", kuai_car_type);
        map1.put("kuai_type", kuai_type);
        map1.put("huo_belong_id", huo_belong_id);
        // Shown before the request; hidden again in onSuccess and onCompleted.
        ToolsUtils.showLoading(view.getContext(), "请稍后...");
        HttpUtils.regState2Pay(new SubscriberRes<AuthenticationTijiaoBean>(view) {
            @Override
            public void onSuccess(AuthenticationTijiaoBean authenticationTijiaoBean) throws AMapException {
                ToolsUtils.hideLoading();
                AuthenticationWuLiaoBean bean = new AuthenticationWuLiaoBean();
                // Stored in authenticationTijiaoXiuGaiBean and not in authenticationTijiaoBean,
                // although both hold the same response type. The field chosen is what tells the
                // screen this is the edit result.
                bean.authenticationTijiaoXiuGaiBean = authenticationTijiaoBean;
                AuthenticationShiNeiKuaiChe02Presenter.this.view.model(bean);
            }

            // Hides the dialog and then calls super.onCompleted(), the same order as in regState.
            @Override
            public void onCompleted() {
                ToolsUtils.hideLoading();
                super.onCompleted();
            }
        }, HttpUtils.getMap(map1));
    }

}
