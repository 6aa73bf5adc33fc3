/*
 * Key-value access to the private preferences file "UserDefaultSet" for flags, counters,
 * timestamps, strings and string lists, keyed by the KEY_ constants or any other string. The
 * preferences and one editor sit in static fields that every instance call rebinds from the given
 * context, while the returned object is created only once. Each put commits synchronously and
 * returns the commit result, and each get falls back to a fixed default when the key is absent.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 用來儲存 是否第一次進入app 等設定
 */
public class UserDefaultSet {
    private static final String NAME = "UserDefaultSet";
    /**
     * Has no state of its own; every read and write goes through the static fields below.
     */
    private static UserDefaultSet mSet;
    private static SharedPreferences mSharedPreferences;
    /**
     * Shared by every put and cleanData call, and replaced each time instance runs.
     */
    private static SharedPreferences.Editor mEditor;

    // 是否為第一次開啟app
    public static final String KEY_IS_FIRST_TO_START_APP = "key_is_start_app_first";

    // app 版本是否有更新
    public static final String KEY_IS_APP_VERSION = "key_is_app_version";

    //是否有agent
    public static final String KEY_IS_HAVE_AGENT = "key_is_have_agent";

    // 收藏公司 data change
    public static final String KEY_IS_COMPANY_FAVORITE_CHANGED = "key_is_company_favorite_changed";
    // 收藏工作 data change
    public static final String KEY_IS_JOB_FAVORITE_CHANGED = "key_is_job_favorite_changed";

    public static final String KEY_IS_FIRST_TO_IM_OPTION = "key_is_first_to_im_option";

    // 瀏覽歷史紀錄 搜索 keyword 的紀錄
    public static final String KEY_GET_SEARCH_HISTORY_KEYWORDS_JOB = "key_get_search_history_keywords_job";
    public static final String KEY_GET_SEARCH_HISTORY_KEYWORDS_COMPANY = "key_get_search_history_keywords_company";

    // 搜尋時間紀錄
    public static final String KEY_RECORD_SEARCH_TIME = "key_record_search_time";

    public static final String KEY_ACTIVITY_NAME = "key_activity_name";
    public static final String KEY_ACTIVITY_EXPAND_DATE = "key_activity_expand_date";

    // 公司 email
    public static final String KEY_GET_COMPANY_EMAIL = "key_get_company_email";

    // 配送履歷紀錄
    public static final String KEY_RECORD_INDEX_SELECT = "key_record_index_select";
    public static final String KEY_RECORD_DELIVER_RESUME_GUID = "key_record_deliver_resume_guid";
    public static final String KEY_RECORD_DELIVER_MEMO_NO = "key_record_deliver_memo_no";

    public static final String KEY_FREEMYCARD_PERMISSION_NEED_TIMES = "key_freemycard_permission_need_times";

    // 使用者是否有向該工作投遞過履歷
    public static final String KEY_HAS_DELIVERED_RESUME_TO_JOB = "key_has_delivered_resume_to_job";

    public static final String KEY_CORGI = "key_corgi";

    /**
     * Rebinds the preferences and editor on every call, even when the object already exists, so
     * the get and put methods always use the context given most recently.
     */
    public static UserDefaultSet instance(Context context) {
        mSharedPreferences = context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();

        if (mSet == null) {
            mSet = new UserDefaultSet();
        }

        return mSet;
    }

    /**
     * Removes the key and commits at once; later reads get the default for the type read.
     */
    public void cleanData(String key) {
        mEditor.remove(key).commit();
    }

    /**
     * putArrayString stores lists as a JSON array string. The empty list made first is returned
     * only if parsing throws; otherwise the result is whatever Gson yields for the stored text.
     */
    public ArrayList<String> getArrayString(String key) {
        String jsonAllClassName = getString(key);

        final Type type = new TypeToken<ArrayList<String>>() {
        }.getType();

        ArrayList<String> arrayList = new ArrayList<String>();

        try {
            arrayList = new Gson().fromJson(jsonAllClassName, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    public boolean getBoolean(String key) {
        switch (key) {
            case KEY_IS_FIRST_TO_START_APP:
            // These two keys read true when absent; every other key reads false.
            case KEY_RECORD_INDEX_SELECT:
                // 這兩個 key 預設為 true
                return mSharedPreferences.getBoolean(key, true);
            default:
                return mSharedPreferences.getBoolean(key, false);
        }
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return mSharedPreferences.getLong(key, -1);
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, "");

    }

    public boolean putArrayString(String key, ArrayList<String> data) {
        String jsonString = new Gson().toJson(data);

        // Stored as an ordinary string, so getString on the same key returns the raw JSON.
        return putString(key, jsonString);
    }

    public boolean putBoolean(String key, boolean data) {
        mEditor.putBoolean(key, data);
        return mEditor.commit();
    }

    public boolean putInt(String key, int data) {
        mEditor.putInt(key, data);
        return mEditor.commit();
    }

    public boolean putLong(String key, long data) {
        mEditor.putLong(key, data);
        return mEditor.commit();
    }

    public boolean putString(String key, String data) {
        mEditor.putString(key, data);
        return mEditor.commit();

    }
}
