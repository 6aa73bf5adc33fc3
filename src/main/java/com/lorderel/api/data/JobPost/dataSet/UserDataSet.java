/*
 * Holds the login state and account fields of the current user, loaded once from the private
 * preferences file "UserDataSet" when constructed. Setters and initialize change memory only. save
 * writes every field back with a synchronous commit, stores UserData as Gson JSON and drops the
 * password entry. As a result pwd lives only in memory: after save, a new UserDataSet loads it as
 * "".
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobData.UserData;
import com.google.gson.Gson;

public class UserDataSet {

    private static final String SHARE_NAME = "UserDataSet";
    private boolean isLogined;
    private boolean isAutoLogin;
    private String fbid = "";
    private String uid = "";
    private String pwd = "";
    private UserData userData;
    private Context mContext;

    public UserDataSet(Context context) {
        mContext = context;
        load();
    }

    private void load() {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        isLogined = preferences.getBoolean("isLogined", false);
        isAutoLogin = preferences.getBoolean("isAutoLogin", false);
        fbid = preferences.getString("fbid", "");
        uid = preferences.getString("uid", "");
        pwd = preferences.getString("pwd", "");
        String userStr = preferences.getString("userData", "");
        // An empty string means no user was stored; any other text is parsed by Gson. save writes
        // a null user as the text null, which Gson parses back to null.
        userData = userStr.isEmpty() ? null : new Gson().fromJson(userStr, UserData.class);
    }

    public String getFbid() {
        return fbid;
    }

    public String getPwd() {
        return pwd;
    }

    public String getUid() {
        return uid;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * Clears the in-memory fields for a logged-out state. Storage keeps the old values until save
     * is called.
     */
    public void initialize() {
        isLogined = false;
        isAutoLogin = false;
        fbid = "";
        uid = "";
        pwd = "";
        userData = null;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public boolean save() {
        SharedPreferences preferences = mContext.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isLogined", isLogined);
        editor.putBoolean("isAutoLogin", isAutoLogin);
        editor.putString("fbid", fbid);
        editor.putString("uid", uid);
        // The password is kept in memory only; a copy an earlier version stored is removed.
        editor.remove("pwd");
        // Gson turns a null userData into the text null, so this key is always written.
        editor.putString("userData", new Gson().toJson(userData));
        return editor.commit();
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setLogined(boolean logined) {
        isLogined = logined;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
