package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobData.DutyTypeData;
import com.lorderel.api.data.JobData.SchoolTypeData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Caches category lists as JSON strings in one preferences file. The KEY_ constants match the
 * literal keys used below.
 */
public class JobCategorySet {
    private final String KEY_MAJOR_LIST = "strMajorList";
    private final String KEY_NATION_LIST = "strNationList";
    private final String KEY_SCHOOL_LIST = "strSchoolList";
    Context context;
    /**
     * dataDate is the only value loaded at construction; the list strings stay null until their
     * getter runs.
     */
    private String dataDate;
    private Gson gson;
    private String strDutyTypeList_1;
    private String strDutyTypeList_2;
    private String strDutyTypeList_3;
    private String strDutyTypeList_4;
    private String strMajorList;
    private String strNationList;
    private String strSchoolList;

    public JobCategorySet(Context context) {
        this.gson = new Gson();
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("JobCategorySet", 0);
        this.dataDate = sharedPreferences.getString("dataDate", "");
    }

    public String getDataDate() {
        return this.dataDate;
    }

    /**
     * Valid values of i are 1 to 4; any other value returns null.
     */
    public List<DutyTypeData> getDutyTypeDataList(int i) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("JobCategorySet", 0);
        Gson gson2 = new Gson();
        Type type = new TypeToken<List<DutyTypeData>>() {
        }.getType();
        if (i == 1) {
            // Each branch also caches the raw string, so a later saveSet() writes back what was
            // read.
            this.strDutyTypeList_1 = sharedPreferences.getString("strDutyTypeList_1", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_1, type);
        } else if (i == 2) {
            this.strDutyTypeList_2 = sharedPreferences.getString("strDutyTypeList_2", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_2, type);
        } else if (i == 3) {
            this.strDutyTypeList_3 = sharedPreferences.getString("strDutyTypeList_3", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_3, type);
        } else if (i != 4) {
            return null;
        } else {
            this.strDutyTypeList_4 = sharedPreferences.getString("strDutyTypeList_4", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_4, type);
        }
    }

    /**
     * Major and nation lists reuse the DutyTypeData element type; the school list uses
     * SchoolTypeData.
     */
    public List<DutyTypeData> getMajorTypeDataList() {
        this.strMajorList = this.context.getSharedPreferences("JobCategorySet", 0).getString("strMajorList", "[]");
        return (List) this.gson.fromJson(this.strMajorList, new TypeToken<List<DutyTypeData>>() {
        }.getType());
    }

    public List<DutyTypeData> getNationTypeDataList() {
        this.strNationList = this.context.getSharedPreferences("JobCategorySet", 0).getString("strNationList", "[]");
        return (List) this.gson.fromJson(this.strNationList, new TypeToken<List<DutyTypeData>>() {
        }.getType());
    }

    public List<SchoolTypeData> getSchoolTypeDataList() {
        this.strSchoolList = this.context.getSharedPreferences("JobCategorySet", 0).getString("strSchoolList", "[]");
        Gson gson2 = new Gson();
        return (List) gson2.fromJson(this.strSchoolList, new TypeToken<List<SchoolTypeData>>() {
        }.getType());
    }

    public String getStrDutyTypeList_1() {
        return this.strDutyTypeList_1;
    }

    public String getStrDutyTypeList_2() {
        return this.strDutyTypeList_2;
    }

    public String getStrDutyTypeList_3() {
        return this.strDutyTypeList_3;
    }

    public String getStrDutyTypeList_4() {
        return this.strDutyTypeList_4;
    }

    public String getStrMajorList() {
        return this.strMajorList;
    }

    public String getStrNationList() {
        return this.strNationList;
    }

    public String getStrSchoolList() {
        return this.strSchoolList;
    }

    /**
     * Every non-null cached string is written. Any list whose getter or setter was never called
     * is still null and is skipped, so its stored value is kept.
     */
    public void saveSet() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("JobCategorySet", 0).edit();
        edit.putString("dataDate", this.dataDate);
        if (this.strDutyTypeList_1 != null) edit.putString("strDutyTypeList_1", this.strDutyTypeList_1);
        if (this.strDutyTypeList_2 != null) edit.putString("strDutyTypeList_2", this.strDutyTypeList_2);
        if (this.strDutyTypeList_3 != null) edit.putString("strDutyTypeList_3", this.strDutyTypeList_3);
        if (this.strDutyTypeList_4 != null) edit.putString("strDutyTypeList_4", this.strDutyTypeList_4);
        if (this.strSchoolList != null) edit.putString("strSchoolList", this.strSchoolList);
        if (this.strNationList != null) edit.putString("strNationList", this.strNationList);
        if (this.strMajorList != null) edit.putString("strMajorList", this.strMajorList);
        // commit() runs on the calling thread, and its result is ignored.
        edit.commit();
    }

    public void setDataDate(String str) {
        this.dataDate = str;
    }

    public void setStrDutyTypeList_1(String str) {
        this.strDutyTypeList_1 = str;
    }

    public void setStrDutyTypeList_2(String str) {
        this.strDutyTypeList_2 = str;
    }

    public void setStrDutyTypeList_3(String str) {
        this.strDutyTypeList_3 = str;
    }

    public void setStrDutyTypeList_4(String str) {
        this.strDutyTypeList_4 = str;
    }

    public void setStrMajorList(String str) {
        this.strMajorList = str;
    }

    public void setStrNationList(String str) {
        this.strNationList = str;
    }

    public void setStrSchoolList(String str) {
        this.strSchoolList = str;
    }
}
