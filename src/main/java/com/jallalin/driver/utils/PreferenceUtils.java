/*
 * Stores the driver app's login state, tokens, profile, location, car details and app settings in
 * one private SharedPreferences file, through a single lazily created instance. init must run with
 * a Context before any getter or setter is called, because the static preferences handle and the
 * editor are only assigned in the constructor. Each setter puts one key through the shared editor
 * and commits it at once. Each getter reads the same key with a fixed default. The voice list is
 * kept as a Gson JSON string and decoded back with a TypeToken, and clear wipes every key in the
 * file.
 */
package com.jallalin.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jallalin.driver.beans.VoiceBean;

import java.lang.reflect.Type;
import java.util.List;

public class PreferenceUtils {

    /**
     * The one instance returned by init; once it is built, the Contexts passed to later init calls
     * are ignored.
     */
    private static PreferenceUtils mUtil;
    /**
     * A single editor reused by every setter; each setter commits right after its put, so writes
     * are saved one key at a time rather than batched.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Static, but assigned only in the constructor, so it is null until init has been called once.
     */
    private static SharedPreferences mSharedPreference;

    /**
     * Name of the preferences file; changing it opens a new, empty store and leaves values saved
     * under the old name unread.
     */
    private static final String PREFERENCE_NAME = "_ZYKJMJ";
    /**
     * The strings below are the stored key names; renaming one makes its getter return the default
     * on existing installs, because the old entry is no longer found.
     */
    private static final String LOGIN = "login";
    private static final String TOKEN = "token";
    private static final String RYTOKEN = "rytoken";
    private static final String MYTOKEN = "mytoken";
    private static final String LANGUAGE = "language";
    private static final String USERNAME = "username";
    private static final String USERID = "id";
    private static final String GUIDE = "isGuide";
    private static final String USERHEAD = "userhead";
    private static final String SHAREURL = "shareurl";
    private static final String VIP = "isVip";
    private static final String tempTel = "tempTel";
    /**
     * Holds the JSON text of the voice list, not a single value.
     */
    private static final String voice = "voice";
    private static final String TID = "tid";


    private static final String STATUS = "status";
    private static final String DRIVERID = "driverId";
    private static final String TEL = "tel";
    private static final String NICKNAME = "nickName";
    private static final String IMAGE_HEAD = "image_head";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    private static final String MONEY = "money";
    private static final String CAR_TYPE = "car_type";
    private static final String CARNUMBER = "carnumber";
    private static final String LIGNTIME = "ligntime";
    private static final String TYPE = "type";
    private static final String PROVINCE_ID = "province_id";
    private static final String PROVINCE_NAME = "province_name";
    private static final String DISTRICT_ID = "district_id";
    private static final String DISTRICT_NAME = "district_name";
    private static final String TOWN_ID = "town_id";
    private static final String TOWN_NAME = "town_name";
    private static final String CITY_ID = "city_id";
    private static final String CITY_NAME = "city_name";
    private static final String PASSWORD = "password";
    private static final String OPENID_WX = "openid_wx";
    private static final String SEX = "sex";
    private static final String CODE = "code";
    private static final String REALNAME_STATE = "realname_state";
    private static final String CAR_STATE = "car_state";
    private static final String IS_INTRO = "is_intro";//是否有简介


    /**
     * Opens the file in MODE_PRIVATE and creates the editor that every setter will share.
     */
    private PreferenceUtils(Context context) {
        mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance; the first caller's
     * Context decides which preferences are opened.
     */
    public synchronized static PreferenceUtils init(Context context) {
        if (mUtil == null) {
            mUtil = new PreferenceUtils(context);
        }
        return mUtil;
    }

    /**
     * Decodes the stored JSON text. When nothing has been stored, the string is null and Gson
     * returns null, so callers get null rather than an empty list; a stored "[]" decodes to an
     * empty list.
     */
    public List<VoiceBean> getVoiceList() {
        String str = mSharedPreference.getString(voice, null);
        Gson gson = new Gson();
        //使用TypeToken创建反射对象
        Type type = new TypeToken<List<VoiceBean>>(){}.getType();
        // The anonymous TypeToken subclass keeps the element type, so the entries come back as
        // VoiceBean objects rather than generic maps.
        List<VoiceBean> mList = gson.fromJson(str,type);
        return mList;
    }

    /**
     * Replaces the whole stored list with a fresh serialization; Gson writes a null list as the
     * text "null", which getVoiceList reads back as null.
     */
    public void setVoiceList(List<VoiceBean> mList) {
        //将对象list转化成String
        Gson gson = new Gson();
        String str = gson.toJson(mList);
        mEditor.putString(voice, str);
        mEditor.commit();
    }

    public String getShareurl() {
        return mSharedPreference.getString(SHAREURL, null);
    }

    public void setTempTel(String tempTel1) {
            mEditor.putString(tempTel, tempTel1);
        mEditor.commit();
    }
    public String getTempTel() {
        // Unlike most getters here, an unset value comes back as an empty string, not null.
        return mSharedPreference.getString(tempTel, "");
    }

    public void setTid(String tid) {
        mEditor.putString(TID, tid);
        mEditor.commit();
    }
    public String getTid() {
        return mSharedPreference.getString(TID, null);
    }

    public void setShareurl(String shareurl) {
        mEditor.putString(SHAREURL, shareurl);
        mEditor.commit();
    }


    public void setVip(boolean isVip) {
            mEditor.putBoolean(VIP, isVip);
        mEditor.commit();
    }

    public Boolean getVip() {
        // Defaults to true when setVip has never been called.
        return mSharedPreference.getBoolean(VIP, true);
    }


    public String getUserhead() {
        return mSharedPreference.getString(USERHEAD, null);
    }

    public void setUserhead(String userhead) {
        mEditor.putString(USERHEAD, userhead);
        mEditor.commit();
    }

    public Boolean getGuide() {
        // Defaults to true until setGuide stores false, and again after clear.
        return mSharedPreference.getBoolean(GUIDE, true);
    }

    /**
     * A null Boolean fails on unboxing inside putBoolean; the same holds for setLogin.
     */
    public void setGuide(Boolean isGuide) {
        mEditor.putBoolean(GUIDE, isGuide);
        mEditor.commit();
    }

    public Boolean getLogin() {
        // Defaults to false, so a fresh install or a cleared store counts as logged out.
        return mSharedPreference.getBoolean(LOGIN, false);
    }

    public void setLogin(Boolean login) {
        mEditor.putBoolean(LOGIN, login);
        mEditor.commit();
    }

    public String getUsername() {
        return mSharedPreference.getString(USERNAME, null);
    }

    public void setUsername(String username) {
        mEditor.putString(USERNAME, username);
        mEditor.commit();
    }

    public String getUserId() {
        return mSharedPreference.getString(USERID, null);
    }

    public void setUserId(String id) {
        mEditor.putString(USERID, id);
        mEditor.commit();
    }


    public Integer getLanguage() {
        // Defaults to 1 when no language has been saved.
        return mSharedPreference.getInt(LANGUAGE, 1);
    }

    /**
     * The Integer is unboxed for putInt, so passing null throws NullPointerException.
     */
    public void setLanguage(Integer language) {
        mEditor.putInt(LANGUAGE, language);
        mEditor.commit();
    }

    public String getIsIntro() {
        return mSharedPreference.getString(IS_INTRO, null);
    }

    public void setIsIntro(String isIntro) {
        mEditor.putString(IS_INTRO, isIntro);
        mEditor.commit();
    }


    /**
     * TOKEN, MYTOKEN and RYTOKEN are three separate keys; setting one leaves the other two
     * unchanged.
     */
    public void setToken(String token) {
        mEditor.putString(TOKEN, token);
        mEditor.commit();
    }

    public void setMyToken(String mytoken) {
        mEditor.putString(MYTOKEN, mytoken);
        mEditor.commit();
    }
    public String getMytoken() {
        return mSharedPreference.getString(MYTOKEN, null);
    }

    //    ry token
    public void setRytoken(String token) {
        // Stored under RYTOKEN and read back by getRytoken.
        mEditor.putString(RYTOKEN, token);
        mEditor.commit();
    }

    public String getToken() {
        return mSharedPreference.getString(TOKEN, null);
    }

    public String getRytoken() {
        return mSharedPreference.getString(RYTOKEN, null);
    }

    public int getStatus() {
        // Defaults to 0 when no status has been saved.
        return mSharedPreference.getInt(STATUS, 0);
    }

    public void setStatus(int status) {
        mEditor.putInt(STATUS, status);
        mEditor.commit();
    }

    /**
     * This getter and the profile, location and car getters after it return null until the
     * matching setter has stored a value.
     */
    public String getDriverId() {
        return mSharedPreference.getString(DRIVERID, null);
    }

    public String getTel() {
        return mSharedPreference.getString(TEL, null);
    }

    public String getNickName() {
        return mSharedPreference.getString(NICKNAME, null);
    }

    public String getImage_head() {
        return mSharedPreference.getString(IMAGE_HEAD, null);
    }

    public String getLat() {
        // Coordinates are kept as strings, so callers must parse them before using them as
        // numbers; the same applies to getMoney.
        return mSharedPreference.getString(LAT, null);
    }

    public String getLng() {
        return mSharedPreference.getString(LNG, null);
    }

    public String getMoney() {
        return mSharedPreference.getString(MONEY, null);
    }

    public String getCar_type() {
        return mSharedPreference.getString(CAR_TYPE, null);
    }

    public String getCarnumber() {
        return mSharedPreference.getString(CARNUMBER, null);
    }

    public String getLigntime() {
        return mSharedPreference.getString(LIGNTIME, null);
    }

    public String getType() {
        return mSharedPreference.getString(TYPE, null);
    }

    public String getProvince_id() {
        return mSharedPreference.getString(PROVINCE_ID, null);
    }

    public String getProvince_name() {
        return mSharedPreference.getString(PROVINCE_NAME, null);
    }

    public String getDistrict_id() {
        return mSharedPreference.getString(DISTRICT_ID, null);
    }

    public String getDistrict_name() {
        return mSharedPreference.getString(DISTRICT_NAME, null);
    }

    public String getTown_id() {
        return mSharedPreference.getString(TOWN_ID, null);
    }

    public String getTown_name() {
        return mSharedPreference.getString(TOWN_NAME, null);
    }

    public String getCity_id() {
        return mSharedPreference.getString(CITY_ID, null);
    }

    public String getCity_name() {
        return mSharedPreference.getString(CITY_NAME, null);
    }

    public String getPassword() {
        return mSharedPreference.getString(PASSWORD, null);
    }

    public String getOpenid_wx() {
        return mSharedPreference.getString(OPENID_WX, null);
    }

    public String getSex() {
        return mSharedPreference.getString(SEX, null);
    }

    public String getCode() {
        return mSharedPreference.getString(CODE, null);
    }

    public String getRealname_state() {
        return mSharedPreference.getString(REALNAME_STATE, null);
    }

    public String getCar_state() {
        return mSharedPreference.getString(CAR_STATE, null);
    }

    /**
     * In SharedPreferences, putting a null string removes the key, so after setDriverId(null) the
     * getter returns its null default again; every String setter below behaves the same way.
     */
    public void setDriverId(String driverId) {
        mEditor.putString(DRIVERID, driverId);
        mEditor.commit();
    }

    public void setTel(String tel) {
        mEditor.putString(TEL, tel);
        mEditor.commit();
    }

    public void setNickName(String nickName) {
        mEditor.putString(NICKNAME, nickName);
        mEditor.commit();
    }

    public void setImage_head(String image_head) {
        mEditor.putString(IMAGE_HEAD, image_head);
        mEditor.commit();
    }

    public void setLat(String lat) {
        mEditor.putString(LAT, lat);
        mEditor.commit();
    }

    public void setLng(String lng) {
        mEditor.putString(LNG, lng);
        mEditor.commit();
    }

    public void setMoney(String money) {
        mEditor.putString(MONEY, money);
        mEditor.commit();
    }

    public void setCar_type(String car_type) {
        mEditor.putString(CAR_TYPE, car_type);
        mEditor.commit();
    }

    public void setCarnumber(String carnumber) {
        mEditor.putString(CARNUMBER, carnumber);
        mEditor.commit();
    }

    public void setLigntime(String ligntime) {
        mEditor.putString(LIGNTIME, ligntime);
        mEditor.commit();
    }

    public void setType(String type) {
        mEditor.putString(TYPE, type);
        mEditor.commit();
    }

    public void setProvince_id(String province_id) {
        mEditor.putString(PROVINCE_ID, province_id);
        mEditor.commit();
    }

    public void setProvince_name(String province_name) {
        mEditor.putString(PROVINCE_NAME, province_name);
        mEditor.commit();
    }

    public void setDistrict_id(String district_id) {
        mEditor.putString(DISTRICT_ID, district_id);
        mEditor.commit();
    }

    public void setDistrict_name(String district_name) {
        mEditor.putString(DISTRICT_NAME, district_name);
        mEditor.commit();
    }

    public void setTown_id(String town_id) {
        mEditor.putString(TOWN_ID, town_id);
        mEditor.commit();
    }

    public void setTown_name(String town_name) {
        mEditor.putString(TOWN_NAME, town_name);
        mEditor.commit();
    }

    public void setCity_id(String city_id) {
        mEditor.putString(CITY_ID, city_id);
        mEditor.commit();
    }

    public void setCity_name(String city_name) {
        mEditor.putString(CITY_NAME, city_name);
        mEditor.commit();
    }

    public void setPassword(String password) {
        mEditor.putString(PASSWORD, password);
        mEditor.commit();
    }

    public void setOpenid_wx(String openid_wx) {
        mEditor.putString(OPENID_WX, openid_wx);
        mEditor.commit();
    }

    public void setSex(String sex) {
        mEditor.putString(SEX, sex);
        mEditor.commit();
    }

    public void setCode(String code) {
        mEditor.putString(CODE, code);
        mEditor.commit();
    }

    public void setRealname_state(String realname_state) {
        mEditor.putString(REALNAME_STATE, realname_state);
        mEditor.commit();
    }

    public void setCar_state(String car_state) {
        mEditor.putString(CAR_STATE, car_state);
        mEditor.commit();
    }

    /**
     * Removes every key in the file, including the login flag, the tokens and the voice list, so
     * all getters go back to their defaults afterwards (for example getGuide is true and
     * getLanguage is 1). The shared editor stays usable, so later setters still work.
     */
    public void clear() {
        mEditor.clear();
        mEditor.commit();
    }

}
