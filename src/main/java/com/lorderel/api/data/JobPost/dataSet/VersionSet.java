/*
 * Keeps the stored app version, database version and fourteen option-version records, persisted in
 * the private preferences file "VersionSet". The constructor opens the file and loads everything
 * once. Each option record is stored as Gson JSON and read back through getDataByString, which
 * puts a new OnAppOptionVersion in place of empty or unparsable text. Getters return the in-memory
 * objects and setters replace them, and none of this reaches storage until saveLocalSet writes
 * every field in one batch with apply.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorderel.api.data.JobPost.OnAppOptionVersion;
import com.google.gson.Gson;

public class VersionSet {

    /**
     * loadLocalSet and saveLocalSet must use the same key for each field, since a renamed key is
     * read as absent and falls back to its default.
     */
    private static final String APP_VERSION = "app_version";
    private static final String DB_VERSION = "dbVersion";
    /**
     * The option keys end in _2, so values stored under keys without that suffix are not read by
     * this class.
     */
    private static final String OPTION_ARRAY_ITEM_VERSION = "option_array_item_version_2";
    private static final String OPTION_DUTY_1_VERSION = "option_duty_1_version_2";
    private static final String OPTION_DUTY_2_VERSION = "option_duty_2_version_2";
    private static final String OPTION_DUTY_4_VERSION = "option_duty_4_version_2";
    private static final String OPTION_DUTY_16_VERSION = "option_duty_16_version_2";
    private static final String OPTION_TRADE_VERSION = "option_trade_version_2";
    private static final String OPTION_CITY_VERSION = "option_city_version_2";
    private static final String OPTION_MAJOR_VERSION = "option_major_version_2";
    private static final String OPTION_NATION_VERSION = "option_nation_version_2";
    private static final String OPTION_CERTIFY_VERSION = "option_certify_version_2";
    private static final String OPTION_COMPUTER_SKILL_VERSION = "option_computer_skill_version_2";
    private static final String OPTION_SCHOOL_VERSION = "option_school_version_2";
    /**
     * This is the key for the field optionSearchConditionVersion, whose name differs from the
     * constant's.
     */
    private static final String OPTION_CONDITION_VERSION = "option_condition_version_2";
    private static final String OPTION_BENEFIT_VERSION = "option_benefit_version_2";

    /**
     * Opened once in the constructor and used for both loading and saving, so no context is kept.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * One Gson instance is reused for all fourteen option conversions in both directions.
     */
    private Gson mGson = new Gson();

    private int appVersion; // 程式版本
    private int dbVersion; //資料庫版本

    //以下為各選項最新版本
    private OnAppOptionVersion optionArrayItemVersion;
    private OnAppOptionVersion optionDuty1Version;
    private OnAppOptionVersion optionDuty2Version;
    private OnAppOptionVersion optionDuty4Version;
    private OnAppOptionVersion optionDuty16Version;
    private OnAppOptionVersion optionTradeVersion;
    private OnAppOptionVersion optionCityVersion;
    private OnAppOptionVersion optionMajorVersion;
    private OnAppOptionVersion optionNationVersion;
    private OnAppOptionVersion optionCertifyVersion;
    private OnAppOptionVersion optionComputerSkillVersion;
    private OnAppOptionVersion optionSchoolVersion;
    private OnAppOptionVersion optionSearchConditionVersion;
    private OnAppOptionVersion optionBenefitVersion;


    /**
     * Because loading happens here, every getter returns stored or default data right after
     * construction, with no separate setup call.
     */
    public VersionSet(Context context) {
        mSharedPreferences = context.getSharedPreferences("VersionSet", Context.MODE_PRIVATE);
        loadLocalSet();
    }

    /**
     * 將儲存的 json string 轉化成物件
     */
    private OnAppOptionVersion getDataByString(String string){
        // Missing keys are read as "" and land here, producing a default object.
        if (TextUtils.isEmpty(string)){
            return new OnAppOptionVersion();
        }
        try {
            return mGson.fromJson(string, OnAppOptionVersion.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new OnAppOptionVersion();
        }
    }

    /**
     * 將物件轉化成 json string
     */
    private String getStringByData(OnAppOptionVersion onAppOptionVersion){
        // A field set to null is written as the text null. That text is not empty, so on the next
        // load it goes to Gson instead of being replaced by a default.
        return mGson.toJson(onAppOptionVersion);
    }

    private void loadLocalSet() {
        // Absent keys give appVersion 1 and dbVersion 0, so on a device where nothing has been
        // stored these are the values returned.
        appVersion = mSharedPreferences.getInt(APP_VERSION, 1);
        dbVersion = mSharedPreferences.getInt(DB_VERSION, 0);

        // Each option is read with an empty-string default and passed through getDataByString, so
        // a missing entry becomes a new OnAppOptionVersion.
        optionArrayItemVersion = getDataByString(mSharedPreferences.getString(OPTION_ARRAY_ITEM_VERSION,""));
        optionDuty1Version = getDataByString(mSharedPreferences.getString(OPTION_DUTY_1_VERSION,""));
        optionDuty2Version = getDataByString(mSharedPreferences.getString(OPTION_DUTY_2_VERSION,""));
        optionDuty4Version = getDataByString(mSharedPreferences.getString(OPTION_DUTY_4_VERSION,""));
        optionDuty16Version = getDataByString(mSharedPreferences.getString(OPTION_DUTY_16_VERSION,""));
        optionTradeVersion = getDataByString(mSharedPreferences.getString(OPTION_TRADE_VERSION,""));
        optionCityVersion = getDataByString(mSharedPreferences.getString(OPTION_CITY_VERSION,""));
        optionMajorVersion = getDataByString(mSharedPreferences.getString(OPTION_MAJOR_VERSION,""));
        optionNationVersion = getDataByString(mSharedPreferences.getString(OPTION_NATION_VERSION,""));
        optionCertifyVersion = getDataByString(mSharedPreferences.getString(OPTION_CERTIFY_VERSION,""));
        optionComputerSkillVersion = getDataByString(mSharedPreferences.getString(OPTION_COMPUTER_SKILL_VERSION,""));
        optionSchoolVersion = getDataByString(mSharedPreferences.getString(OPTION_SCHOOL_VERSION,""));
        // The search-condition field is read from OPTION_CONDITION_VERSION, the same key
        // saveLocalSet writes it to.
        optionSearchConditionVersion = getDataByString(mSharedPreferences.getString(OPTION_CONDITION_VERSION,""));
        optionBenefitVersion = getDataByString(mSharedPreferences.getString(OPTION_BENEFIT_VERSION,""));
    }

    public int getAppVersion() {
        return appVersion;
    }

    public int getDbVersion() {
        return dbVersion;
    }

    /**
     * Returns the object held by this set, not a copy, so changes made to it are written out by
     * the next saveLocalSet.
     */
    public OnAppOptionVersion getOptionArrayItemVersion() {
        return optionArrayItemVersion;
    }

    public OnAppOptionVersion getOptionBenefitVersion() {
        return optionBenefitVersion;
    }

    public OnAppOptionVersion getOptionCertifyVersion() {
        return optionCertifyVersion;
    }

    public OnAppOptionVersion getOptionCityVersion() {
        return optionCityVersion;
    }

    public OnAppOptionVersion getOptionComputerSkillVersion() {
        return optionComputerSkillVersion;
    }

    public OnAppOptionVersion getOptionDuty16Version() {
        return optionDuty16Version;
    }

    public OnAppOptionVersion getOptionDuty1Version() {
        return optionDuty1Version;
    }

    public OnAppOptionVersion getOptionDuty2Version() {
        return optionDuty2Version;
    }

    public OnAppOptionVersion getOptionDuty4Version() {
        return optionDuty4Version;
    }

    public OnAppOptionVersion getOptionMajorVersion() {
        return optionMajorVersion;
    }

    public OnAppOptionVersion getOptionNationVersion() {
        return optionNationVersion;
    }

    public OnAppOptionVersion getOptionSchoolVersion() {
        return optionSchoolVersion;
    }

    public OnAppOptionVersion getOptionSearchConditionVersion() {
        return optionSearchConditionVersion;
    }

    public OnAppOptionVersion getOptionTradeVersion() {
        return optionTradeVersion;
    }

    /**
     * Writes every field, not only changed ones, so each value set in memory is saved together
     * with all the others.
     */
    public void saveLocalSet() {
        // One editor collects all sixteen writes, two integers and fourteen JSON strings, so they
        // are applied as one batch.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(APP_VERSION, appVersion);
        editor.putInt(DB_VERSION, dbVersion);

        editor.putString(OPTION_ARRAY_ITEM_VERSION, getStringByData(optionArrayItemVersion));
        editor.putString(OPTION_DUTY_1_VERSION, getStringByData(optionDuty1Version));
        editor.putString(OPTION_DUTY_2_VERSION, getStringByData(optionDuty2Version));
        editor.putString(OPTION_DUTY_4_VERSION, getStringByData(optionDuty4Version));
        editor.putString(OPTION_DUTY_16_VERSION, getStringByData(optionDuty16Version));
        editor.putString(OPTION_TRADE_VERSION, getStringByData(optionTradeVersion));
        editor.putString(OPTION_CITY_VERSION, getStringByData(optionCityVersion));
        editor.putString(OPTION_MAJOR_VERSION, getStringByData(optionMajorVersion));
        editor.putString(OPTION_NATION_VERSION, getStringByData(optionNationVersion));
        editor.putString(OPTION_CERTIFY_VERSION, getStringByData(optionCertifyVersion));
        editor.putString(OPTION_COMPUTER_SKILL_VERSION, getStringByData(optionComputerSkillVersion));
        editor.putString(OPTION_SCHOOL_VERSION, getStringByData(optionSchoolVersion));
        editor.putString(OPTION_CONDITION_VERSION, getStringByData(optionSearchConditionVersion));
        editor.putString(OPTION_BENEFIT_VERSION, getStringByData(optionBenefitVersion));

        // apply updates the stored values in memory at once and writes to disk in the background.
        // Unlike the commit-based sets, this method gives no success result.
        editor.apply();
    }

    /**
     * Setters only replace the in-memory value; saveLocalSet must run afterwards to persist it.
     */
    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public void setDbVersion(int dbVersion) {
        this.dbVersion = dbVersion;
    }

    /**
     * Replaces the whole record. Passing null keeps null here, and saveLocalSet then writes the
     * text null.
     */
    public void setOptionArrayItemVersion(OnAppOptionVersion optionArrayItemVersion) {
        this.optionArrayItemVersion = optionArrayItemVersion;
    }

    public void setOptionBenefitVersion(OnAppOptionVersion optionBenefitVersion) {
        this.optionBenefitVersion = optionBenefitVersion;
    }

    public void setOptionCertifyVersion(OnAppOptionVersion optionCertifyVersion) {
        this.optionCertifyVersion = optionCertifyVersion;
    }

    public void setOptionCityVersion(OnAppOptionVersion optionCityVersion) {
        this.optionCityVersion = optionCityVersion;
    }

    public void setOptionComputerSkillVersion(OnAppOptionVersion optionComputerSkillVersion) {
        this.optionComputerSkillVersion = optionComputerSkillVersion;
    }

    public void setOptionDuty16Version(OnAppOptionVersion optionDuty16Version) {
        this.optionDuty16Version = optionDuty16Version;
    }

    public void setOptionDuty1Version(OnAppOptionVersion optionDuty1Version) {
        this.optionDuty1Version = optionDuty1Version;
    }

    public void setOptionDuty2Version(OnAppOptionVersion optionDuty2Version) {
        this.optionDuty2Version = optionDuty2Version;
    }

    public void setOptionDuty4Version(OnAppOptionVersion optionDuty4Version) {
        this.optionDuty4Version = optionDuty4Version;
    }

    public void setOptionMajorVersion(OnAppOptionVersion optionMajorVersion) {
        this.optionMajorVersion = optionMajorVersion;
    }

    public void setOptionNationVersion(OnAppOptionVersion optionNationVersion) {
        this.optionNationVersion = optionNationVersion;
    }

    public void setOptionSchoolVersion(OnAppOptionVersion optionSchoolVersion) {
        this.optionSchoolVersion = optionSchoolVersion;
    }

    /**
     * saveLocalSet stores this under OPTION_CONDITION_VERSION, and loadLocalSet reads it back from
     * that same key.
     */
    public void setOptionSearchConditionVersion(OnAppOptionVersion optionSearchConditionVersion) {
        this.optionSearchConditionVersion = optionSearchConditionVersion;
    }

    public void setOptionTradeVersion(OnAppOptionVersion optionTradeVersion) {
        this.optionTradeVersion = optionTradeVersion;
    }
}
