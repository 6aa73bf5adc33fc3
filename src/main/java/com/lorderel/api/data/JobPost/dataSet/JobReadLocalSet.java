/*
 * Loads a list of JobReadData from JSON in the LocalSetNew preferences file at construction and
 * writes the whole list back as JSON on save. getJobReadList returns the held list itself, so
 * callers change it in place and then call save, which commits synchronously and reports success.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobData.JobReadData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

@Deprecated
public class JobReadLocalSet {
    private static final String NAME = "LocalSetNew";
    private Context mContext;
    private List<JobReadData> mJobReadList;

    public JobReadLocalSet(Context context) {
        this.mContext = context;
        load();
    }

    public List<JobReadData> getJobReadList() {
        return this.mJobReadList;
    }

    public void load() {
        String json = this.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("JobReadList", "[]");
        // An empty stored string would make Gson return null instead of a list, so it is replaced
        // with an empty array first.
        if (json.isEmpty()) {
            json = "[]";
        }
        this.mJobReadList = (List) new Gson().fromJson(json, new TypeToken<List<JobReadData>>() {
        }.getType());
    }

    public boolean save() {
        SharedPreferences.Editor edit = this.mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        edit.putString("JobReadList", new Gson().toJson(this.mJobReadList));
        return edit.commit();
    }
}
