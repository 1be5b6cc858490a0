/*
 * Persists the logged-in user and the auth token in two private SharedPreferences files, "user"
 * and "token", reached through the BaseApp context. The user is kept as Gson JSON under
 * "userInfo", and an empty string there means no user, which getUser, getMemberId and isLogin all
 * rely on. The token is also passed through Gson, so setToken stores a JSON string literal and
 * getToken decodes it back. Every write uses commit(), which blocks until saved.
 */
package com.jallalin.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.beans.UserBean;

public class UserUtil {
    public static String getUserInfo() {
        SharedPreferences preferences = BaseApp.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        return preferences.getString("userInfo", "");
    }
    public static void putUserInfoStr(String userStr) {
        SharedPreferences.Editor preferences = BaseApp.getContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        preferences.putString("userInfo", userStr);
        preferences.commit();
    }
    public static void putUser(UserBean userStr) {
        SharedPreferences.Editor preferences = BaseApp.getContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        preferences.putString("userInfo", new Gson().toJson(userStr));
        preferences.commit();
    }
    public static void removeUserInfo() {
        SharedPreferences.Editor preferences = BaseApp.getContext().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        // Clearing writes "" instead of removing the key; both getUser and isLogin read "" as
        // logged out.
        preferences.putString("userInfo", "");
        preferences.commit();
    }

    public static UserBean getUser(){
        SharedPreferences pref = BaseApp.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        // Returns null when nothing is stored; otherwise the JSON is parsed into a UserBean.
        return "".equals(pref.getString("userInfo", "")) ? null : new Gson().fromJson(pref.getString("userInfo", ""), UserBean.class);
    }
    public static String getToken(){
        SharedPreferences pref = BaseApp.getContext().getSharedPreferences("token", Context.MODE_PRIVATE);

        // setToken(null) stores Gson's "null", which this check maps back to null; a token abc is
        // stored as "\"abc\"" and decoded to abc.
        return ("".equals(pref.getString("token",""))||"null".equals(pref.getString("token",""))) ? null : new Gson().fromJson(pref.getString("token", ""), String.class);
    }
    public static void setToken(String token) {
        SharedPreferences.Editor preferences = BaseApp.getContext().getSharedPreferences("token", Context.MODE_PRIVATE).edit();
        preferences.putString("token", new Gson().toJson(token));
        preferences.commit();
    }

    /**
     * 获取用户id
     */
    public static String getMemberId() {
        UserBean userBean = getUser();
        // Yields an empty string rather than null when no user is stored.
        return userBean != null ? userBean.driverId : "";
    }
    /**
     * 是否登陆
     */
    public static boolean isLogin() {
        // Only checks that the raw stored string is non-empty; it does not parse it.
        return !StringUtil.isEmpty(getUserInfo());
    }
}
