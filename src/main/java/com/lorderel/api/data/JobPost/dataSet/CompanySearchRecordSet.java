/*
 * Keeps a list of CompanyData records as one JSON string in memory, loaded from preferences at
 * construction and written back by saveSet. getRecordList parses a new list from that string on
 * each call, so editing the returned list changes nothing until it is passed to setRecordList and
 * then saved.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobData.CompanyData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanySearchRecordSet {
    private Context mContext;
    private String recordListStr;

    public CompanySearchRecordSet(Context context) {
        this.mContext = context;
        loadSet();
    }

    public ArrayList<CompanyData> getRecordList() {
        Gson gson = new Gson();
        ArrayList<CompanyData> arrayList = new ArrayList<>();
        try {
            // If the stored text is not valid JSON for this list type, the exception is caught and
            // an empty list is returned instead.
            return (ArrayList) gson.fromJson(this.recordListStr, new TypeToken<ArrayList<CompanyData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return arrayList;
        }
    }

    public void loadSet() {
        this.recordListStr = this.mContext.getSharedPreferences("CompanySearchRecordSet", Context.MODE_PRIVATE).getString("recordListStr", "[]");
    }

    public boolean saveSet() {
        SharedPreferences.Editor edit = this.mContext.getSharedPreferences("CompanySearchRecordSet", Context.MODE_PRIVATE).edit();
        edit.putString("recordListStr", this.recordListStr);
        return edit.commit();
    }

    public void setRecordList(ArrayList<CompanyData> arrayList) {
        this.recordListStr = new Gson().toJson(arrayList);
    }
}
