/*
 * Keeps map filter settings in the MapFilterSet preferences file: either a resume-based filter of
 * strings or a work type with a list of BaseOptionType, plus two independent flags. setUseResume
 * and setDutyTypeList each switch modes and clear the other mode's data, so the stored fields
 * describe only one mode at a time. Everything is loaded at construction and changes stay in
 * memory until saveSet.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MapFilterSet {
    private static final String DATA = "dutyListData";
    private static final String FILTER_RESUME = "filterResume";
    private static final String INDEX = "workIndex";
    private static final String ISRESUMESET = "isResumeSet";
    private static final String NAME = "MapFilterSet";
    private static final String SHOW_MSG = "showMsg";
    private static final String USE_RESUME = "useResume";
    private Context context;
    private String dutyTypeListJson;
    private String filterStr;
    private Gson gson = new Gson();
    private boolean isResumeset = false;
    private boolean isShowMsg;
    private boolean isUseResume;
    private int workType;

    public MapFilterSet(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // A never-saved file starts in resume mode with an empty filter and work type 0.
        this.isUseResume = sharedPreferences.getBoolean(USE_RESUME, true);
        this.filterStr = sharedPreferences.getString(FILTER_RESUME, "[]");
        this.workType = sharedPreferences.getInt(INDEX, 0);
        this.dutyTypeListJson = sharedPreferences.getString(DATA, "[]");
        this.isShowMsg = sharedPreferences.getBoolean(SHOW_MSG, false);
        this.isResumeset = sharedPreferences.getBoolean(ISRESUMESET, false);
    }

    private void setFilterList(ArrayList<String> arrayList) {
        // Null is stored as an empty array so getFilterList still parses to an empty list.
        if (arrayList == null) {
            this.filterStr = "[]";
        } else {
            this.filterStr = this.gson.toJson(arrayList);
        }
    }

    /**
     * Parses a new list on each call, so editing the result does not change the stored JSON.
     */
    public ArrayList<BaseOptionType> getDutyTypeList() {
        return (ArrayList) this.gson.fromJson(this.dutyTypeListJson, new TypeToken<ArrayList<BaseOptionType>>() {
        }.getType());
    }

    public ArrayList<String> getFilterList() {
        return (ArrayList) this.gson.fromJson(this.filterStr, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public int getWorkType() {
        return this.workType;
    }

    public boolean isResumeset() {
        return this.isResumeset;
    }

    public boolean isShowMsg() {
        return this.isShowMsg;
    }

    public boolean isUseResume() {
        return this.isUseResume;
    }

    public void saveSet() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(USE_RESUME, this.isUseResume);
        edit.putString(FILTER_RESUME, this.filterStr);
        edit.putInt(INDEX, this.workType);
        edit.putString(DATA, this.dutyTypeListJson);
        edit.putBoolean(SHOW_MSG, this.isShowMsg);
        edit.putBoolean(ISRESUMESET, this.isResumeset);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no success result is available.
        edit.apply();
    }

    /**
     * Example: setDutyTypeList(2, list) gives isUseResume false, filter [], work type 2 and the
     * list's JSON; a null list stores [].
     */
    public void setDutyTypeList(int workType, ArrayList<BaseOptionType> arrayList) {
        this.isUseResume = false;
        this.filterStr = "[]";
        this.workType = workType;
        if (arrayList != null) {
            this.dutyTypeListJson = this.gson.toJson(arrayList);
            return;
        }
        this.dutyTypeListJson = "[]";
    }

    public void setResumeset(boolean isResumeset) {
        this.isResumeset = isResumeset;
    }

    public void setShowMsg(boolean isShowMsg) {
        this.isShowMsg = isShowMsg;
    }

    /**
     * Example: after setDutyTypeList(2, list), setUseResume(tags) turns isUseResume on, stores the
     * tags, resets work type to 0 and empties the duty list.
     */
    public void setUseResume(ArrayList<String> arrayList) {
        this.isUseResume = true;
        setFilterList(arrayList);
        this.workType = 0;
        this.dutyTypeListJson = "[]";
    }
}
