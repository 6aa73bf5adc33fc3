/*
 * Stores integer values under caller-chosen keys in the JobReadTimeSet preferences file through
 * one shared instance. Each instance call rebinds the static context, preferences and editor
 * before returning it. getInt returns 0 for a missing key; putInt commits at once.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class JobReadTimeSet {
    public static final String NAME = "JobReadTimeSet";
    private static Context mContext;
    private static SharedPreferences.Editor mEditor;
    private static JobReadTimeSet mSet;
    private static SharedPreferences mSharedPreferences;

    public static JobReadTimeSet instance(Context context) {
        setContext(context);
        if (mSet == null) {
            mSet = new JobReadTimeSet();
        }
        return mSet;
    }

    @SuppressLint("CommitPrefEdits")
    private static void setContext(Context context) {
        mContext = context;
        mSharedPreferences = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public void clear() {
        // Only staged on the shared editor: the clear takes effect with the next commit, which is
        // the next putInt, and is lost if instance is called first, since that creates a new
        // editor.
        mEditor.clear();
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public boolean putInt(String key, int value) {
        mEditor.putInt(key, value);
        return mEditor.commit();
    }
}
