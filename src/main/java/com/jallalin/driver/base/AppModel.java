/*
 * Holds the signed-in driver's profile and session values in public fields and mirrors them to
 * storage through a shared PreferenceUtils. init builds an instance and copies most stored values
 * into its fields. Each setter updates the field and also writes the value to storage, so the two
 * stay in step only when callers use setters rather than assigning the public fields. Some getters
 * read storage directly and others return the in-memory field, so the two can differ. init must
 * run before any instance method, because every method goes through the static utils that init
 * sets.
 */
package com.jallalin.driver.base;

import android.content.Context;

import com.jallalin.driver.beans.VoiceBean;
import com.jallalin.driver.utils.PreferenceUtils;

import java.util.List;

public class AppModel {

    /**
     * These fields are public, and assigning one directly changes only memory; only the matching
     * setter also writes the value to storage.
     */
    public String user_id;
    public String tel;
    public String tempTel;
    public String tid;
    public String user_name;
    public String nickName;
    public String user_head;
    public String image_head;
    /**
     * init does not load token, so this field is set only by setToken, while getToken always reads
     * storage.
     */
    public String token;
    public String myToken;
    public String money;
    public String car_type;
    public String carnumber;
    public String province_id;
    public String province_name;
    public String district_id;
    public String district_name;
    public String town_id;
    public String town_name;
    public String city_id;
    public String city_name;
    public String password;
    public String openid_wx;
    public String code;
    public String ligntime;
    public String type;
    public String sex;
    public String lat;
    public String lng;
    public String driverId;
    public String realname_state;
    public String car_state;

    public int status;
    /**
     * Like token, language is not loaded by init, and getLanguage reads storage rather than this
     * field.
     */
    public int language;
    /**
     * Written only by setLogin; isLogin ignores it and reads storage, so this field can be stale
     * without affecting the login check.
     */
    public boolean login = false;
    public boolean isGuide;
    public boolean isVip;
    public String shareUrl;
    public String rytoken;
    /**
     * Private and loaded by init; it is read back only through getIsIntro, which returns this
     * field as it was loaded or last set on this instance.
     */
    private String is_intro;

    /**
     * Static, so every AppModel shares it. Each init call replaces it with one built from the
     * given context, and all existing instances then use that one.
     */
    private static PreferenceUtils utils;

    /**
     * Creates a fresh instance and fills its fields from storage. token, language and login are
     * not copied here; their accessors read storage when called.
     */
    public static AppModel init(Context context) {

        AppModel appModel = new AppModel();
        // Must come before the reads below, and it reassigns the shared static, so instances
        // created earlier switch to this context's storage as well.
        utils = PreferenceUtils.init(context);

        appModel.myToken = utils.getMytoken();
        appModel.rytoken = utils.getRytoken();

        appModel.user_id = utils.getUserId();
        appModel.user_name = utils.getUsername();
        appModel.user_head = utils.getUserhead();

        appModel.isGuide = utils.getGuide();
        appModel.status = utils.getStatus();

        appModel.shareUrl = utils.getShareurl();
        appModel.isVip = utils.getVip();
        appModel.is_intro = utils.getIsIntro();

        appModel.driverId = utils.getDriverId();
        appModel.tel = utils.getTel();
        appModel.nickName = utils.getNickName();
        appModel.image_head = utils.getImage_head();

        appModel.lat = utils.getLat();
        appModel.lng = utils.getLng();
        appModel.money = utils.getMoney();
        appModel.car_type = utils.getCar_type();
        appModel.carnumber = utils.getCarnumber();
        appModel.ligntime = utils.getLigntime();
        appModel.type = utils.getType();

        appModel.province_id = utils.getProvince_id();
        appModel.province_name = utils.getProvince_name();
        appModel.district_id = utils.getDistrict_id();
        appModel.district_name = utils.getDistrict_name();
        appModel.town_id = utils.getTown_id();
        appModel.town_name = utils.getTown_name();
        appModel.city_id = utils.getCity_id();
        appModel.city_name = utils.getCity_name();

        appModel.password = utils.getPassword();
        appModel.openid_wx = utils.getOpenid_wx();
        appModel.sex = utils.getSex();
        appModel.code = utils.getCode();
        appModel.realname_state = utils.getRealname_state();
        appModel.car_state = utils.getCar_state();
        appModel.tempTel = utils.getTempTel();
        appModel.tid = utils.getTid();

        return appModel;
    }


    /**
     * Clears user id, name, token, rytoken and head both in memory and in storage through their
     * setters, then writes null or false to the other stored keys listed below. In-memory fields
     * such as tel or money keep their old values, but getters that read storage, such as getTel
     * and getMoney, see the newly written values. Guide flag, status, share URL, myToken,
     * language, intro flag, tid and voice list are not touched.
     */
    public void clear() {
        setUser_id(null);
        setUser_name(null);
        setToken(null);
        setRytoken(null);
        setUser_head(null);


        utils.setUserId(null);
        // Only storage changes here; isLogin reads storage, so the unchanged login field does not
        // affect it.
        utils.setLogin(false);
        utils.setRytoken(null);
        utils.setUsername(null);
        utils.setUserhead(null);
        utils.setVip(false);
        utils.setDriverId(null);
        utils.setTel(null);
        utils.setNickName(null);
        utils.setImage_head(null);
        utils.setLat(null);
        utils.setLng(null);
        utils.setMoney(null);
        utils.setCar_type(null);
        utils.setCarnumber(null);
        utils.setLigntime(null);
        utils.setType(null);

        utils.setProvince_id(null);
        utils.setProvince_name(null);
        utils.setDistrict_id(null);
        utils.setDistrict_name(null);
        utils.setTown_id(null);
        utils.setTown_name(null);
        utils.setCity_id(null);
        utils.setCity_name(null);
        utils.setPassword(null);
        utils.setOpenid_wx(null);
        utils.setSex(null);
        utils.setCode(null);
        utils.setRealname_state(null);
        utils.setCar_state(null);
        utils.setTempTel("");
    }


    public boolean isLogin() {
        return utils.getLogin();
    }

    public void setLogin(boolean login) {
        this.login = login;
        utils.setLogin(login);
    }


    /**
     * The voice list has no field of its own and is kept entirely through PreferenceUtils.
     */
    public List<VoiceBean> getVoiceList() {
        return utils.getVoiceList();
    }

    public void setVoiceList(List<VoiceBean> mList) {
        utils.setVoiceList(mList);
    }


    public void setTempTel(String tel) {
        this.tempTel = tel;
        utils.setTempTel(tel);
    }

    public void setTid(String tid) {
        this.tid = tid;
        utils.setTid(tid);
    }


    /**
     * getTid and getTempTel read storage rather than their fields, so they reflect writes made
     * through any instance.
     */
    public String getTid() {
        return utils.getTid();
    }

    public String getTempTel() {
        return utils.getTempTel();
    }


    /**
     * Returns the field, which holds the value loaded by init or set by this instance's
     * setShareUrl; a setShareUrl call on another instance does not show up here.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        utils.setShareurl(shareUrl);
    }


    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
        utils.setUserhead(user_head);
    }


    /**
     * Reads storage, so it sees updates made through any instance; getUser_name, by contrast,
     * returns this instance's field.
     */
    public String getUser_id() {
        return utils.getUserId();
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
        utils.setUserId(user_id);
    }


    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
        utils.setUsername(user_name);
    }


    public int getLanguage() {
        return utils.getLanguage();
    }

    public void setLanguage(int language) {
        this.language = language;
        utils.setLanguage(language);
    }


    public String getToken() {
        return utils.getToken();
    }

    public void setToken(String token) {
        this.token = token;
        utils.setToken(token);
    }


    public String getRytoken() {
        return rytoken;
    }

    public void setRytoken(String rytoken) {
        this.rytoken = rytoken;
        utils.setRytoken(rytoken);
    }


    /**
     * isGuide, getStatus and isVip return fields that were filled by init or by this instance's
     * setters.
     */
    public boolean isGuide() {
        return isGuide;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        utils.setStatus(status);
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
        utils.setGuide(guide);
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
        utils.setVip(vip);
    }


    public String getIsIntro() {
        return is_intro;
    }

    public void setIsIntro(String is_intro) {
        this.is_intro = is_intro;
        utils.setIsIntro(is_intro);
    }

    public String getDriverId() {
        return utils.getDriverId();
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
        utils.setDriverId(driverId);
    }

    public String getTel() {
        return utils.getTel();
    }

    public void setTel(String tel) {
        this.tel = tel;
        utils.setTel(tel);
    }


    /**
     * setMyToken and setToken write through separate PreferenceUtils methods; clear resets the
     * token but leaves myToken as it is.
     */
    public void setMyToken(String myToken) {
        this.myToken = myToken;
        utils.setMyToken(myToken);
    }


    public String getMyToken() {
        return utils.getMytoken();
    }

    public String getNickName() {
        return utils.getNickName();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        utils.setNickName(nickName);
    }

    public String getImage_head() {
        return utils.getImage_head();
    }

    public void setImage_head(String image_head) {
        this.image_head = image_head;
        utils.setImage_head(image_head);
    }

    /**
     * Latitude and longitude are kept and returned as strings; nothing here parses them.
     */
    public String getLat() {
        return utils.getLat();
    }

    public void setLat(String lat) {
        this.lat = lat;
        utils.setLat(lat);
    }

    public String getLng() {
        return utils.getLng();
    }

    public void setLng(String lng) {
        this.lng = lng;
        utils.setLng(lng);
    }

    public String getMoney() {
        return utils.getMoney();
    }

    public void setMoney(String money) {
        this.money = money;
        utils.setMoney(money);
    }

    public String getCar_type() {
        return utils.getCar_type();
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
        utils.setCar_type(car_type);
    }

    public String getCarnumber() {
        return utils.getCarnumber();
    }

    public void setCarnumber(String carnumber) {
        this.carnumber = carnumber;
        utils.setCarnumber(carnumber);
    }

    public String getLigntime() {
        return utils.getLigntime();
    }

    public void setLigntime(String ligntime) {
        this.ligntime = ligntime;
        utils.setLigntime(ligntime);
    }

    public String getType() {
        return utils.getType();
    }

    public void setType(String type) {
        this.type = type;
        utils.setType(type);
    }

    public String getProvince_id() {
        return utils.getProvince_id();
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
        utils.setProvince_id(province_id);
    }

    public String getProvince_name() {
        return utils.getProvince_name();
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
        utils.setProvince_name(province_name);
    }

    public String getDistrict_id() {
        return utils.getDistrict_id();
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
        utils.setDistrict_id(district_id);
    }

    public String getDistrict_name() {
        return utils.getDistrict_name();
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
        utils.setDistrict_name(district_name);
    }

    public String getTown_id() {
        return utils.getTown_id();
    }

    public void setTown_id(String town_id) {
        this.town_id = town_id;
        utils.setTown_id(town_id);
    }

    public String getTown_name() {
        return utils.getTown_name();
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
        utils.setTown_name(town_name);
    }

    public String getCity_id() {
        return utils.getCity_id();
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
        utils.setCity_id(city_id);
    }

    public String getCity_name() {
        return utils.getCity_name();
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
        utils.setCity_name(city_name);
    }

    public String getPassword() {
        return utils.getPassword();
    }

    public void setPassword(String password) {
        this.password = password;
        utils.setPassword(password);
    }

    public String getOpenid_wx() {
        return utils.getOpenid_wx();
    }

    public void setOpenid_wx(String openid_wx) {
        this.openid_wx = openid_wx;
        utils.setOpenid_wx(openid_wx);
    }

    public String getSex() {
        return utils.getSex();
    }

    public void setSex(String sex) {
        this.sex = sex;
        utils.setSex(sex);
    }

    public String getCode() {
        return utils.getCode();
    }

    public void setCode(String code) {
        this.code = code;
        utils.setCode(code);
    }

    public String getRealname_state() {
        return utils.getRealname_state();
    }

    public void setRealname_state(String realname_state) {
        this.realname_state = realname_state;
        utils.setRealname_state(realname_state);
    }

    public String getCar_state() {
        return utils.getCar_state();
    }

    public void setCar_state(String car_state) {
        this.car_state = car_state;
        utils.setCar_state(car_state);
    }
}
