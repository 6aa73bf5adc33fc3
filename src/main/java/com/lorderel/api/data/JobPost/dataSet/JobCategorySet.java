/*
 * Reads category lists of DutyTypeData and SchoolTypeData from the JobCategorySet preferences file
 * and holds the raw JSON strings in fields that saveSet writes back. Each list getter rereads the
 * file and stores what it read in its string field, so after a getter call the string getters and
 * saveSet see the stored value rather than null. Only dataDate is loaded by the constructor; the
 * other strings stay null until their list getter or setter runs. To replace lists, set dataDate
 * and the new strings, then call saveSet.
 */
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
 * Caches category lists as JSON strings in one preferences file.
 */
public class JobCategorySet {
    /**
     * Key names for the three single lists; the four duty lists and dataDate use literal keys
     * inside the methods, so renaming a key means changing both its getter and saveSet.
     */
    private final String KEY_MAJOR_LIST = "strMajorList";
    private final String KEY_NATION_LIST = "strNationList";
    private final String KEY_SCHOOL_LIST = "strSchoolList";
    Context context;
    /**
     * Empty string when no date was ever saved; stored unchanged, never parsed.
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
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        this.dataDate = sharedPreferences.getString("dataDate", "");
    }

    public String getDataDate() {
        return this.dataDate;
    }

    /**
     * Valid values of listNumber are 1 to 4; any other value returns null.
     */
    public List<DutyTypeData> getDutyTypeDataList(int listNumber) {
        // Example: listNumber 3 reads key strDutyTypeList_3, defaulting to [] so a never-saved
        // list parses to an empty list, and leaves the text in strDutyTypeList_3 for a later
        // saveSet.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        Gson gson2 = new Gson();
        Type type = new TypeToken<List<DutyTypeData>>() {
        }.getType();
        if (listNumber == 1) {
            this.strDutyTypeList_1 = sharedPreferences.getString("strDutyTypeList_1", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_1, type);
        } else if (listNumber == 2) {
            this.strDutyTypeList_2 = sharedPreferences.getString("strDutyTypeList_2", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_2, type);
        } else if (listNumber == 3) {
            this.strDutyTypeList_3 = sharedPreferences.getString("strDutyTypeList_3", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_3, type);
        } else if (listNumber != 4) {
            return null;
        } else {
            this.strDutyTypeList_4 = sharedPreferences.getString("strDutyTypeList_4", "[]");
            return (List) gson2.fromJson(this.strDutyTypeList_4, type);
        }
    }

    /**
     * Major and nation lists are parsed as DutyTypeData, the same element type as the duty lists;
     * only the school list uses SchoolTypeData.
     */
    public List<DutyTypeData> getMajorTypeDataList() {
        this.strMajorList = this.context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE).getString(KEY_MAJOR_LIST, "[]");
        // Gson throws JsonSyntaxException here if the stored text is malformed; nothing in this
        // class catches it.
        return (List) this.gson.fromJson(this.strMajorList, new TypeToken<List<DutyTypeData>>() {
        }.getType());
    }

    public List<DutyTypeData> getNationTypeDataList() {
        this.strNationList = this.context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE).getString(KEY_NATION_LIST, "[]");
        return (List) this.gson.fromJson(this.strNationList, new TypeToken<List<DutyTypeData>>() {
        }.getType());
    }

    public List<SchoolTypeData> getSchoolTypeDataList() {
        this.strSchoolList = this.context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE).getString(KEY_SCHOOL_LIST, "[]");
        return (List) new Gson().fromJson(this.strSchoolList, new TypeToken<List<SchoolTypeData>>() {
        }.getType());
    }

    /**
     * Returns null until getDutyTypeDataList(1) or setStrDutyTypeList_1 has run on this instance;
     * the same holds for the other string getters and their matching methods.
     */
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
        SharedPreferences.Editor edit = this.context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE).edit();
        // The date is always written, even when it is still the empty default.
        edit.putString("dataDate", this.dataDate);
        if (this.strDutyTypeList_1 != null) edit.putString("strDutyTypeList_1", this.strDutyTypeList_1);
        if (this.strDutyTypeList_2 != null) edit.putString("strDutyTypeList_2", this.strDutyTypeList_2);
        if (this.strDutyTypeList_3 != null) edit.putString("strDutyTypeList_3", this.strDutyTypeList_3);
        if (this.strDutyTypeList_4 != null) edit.putString("strDutyTypeList_4", this.strDutyTypeList_4);
        if (this.strSchoolList != null) edit.putString(KEY_SCHOOL_LIST, this.strSchoolList);
        if (this.strNationList != null) edit.putString(KEY_NATION_LIST, this.strNationList);
        if (this.strMajorList != null) edit.putString(KEY_MAJOR_LIST, this.strMajorList);
        // commit writes synchronously on the calling thread; its success flag is not passed back
        // to the caller.
        edit.commit();
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    /**
     * Setters take raw JSON text without validating it. Call saveSet before the matching list
     * getter: that getter rereads the file and overwrites this field, dropping an unsaved value.
     */
    public void setStrDutyTypeList_1(String strDutyTypeList_1) {
        this.strDutyTypeList_1 = strDutyTypeList_1;
    }

    public void setStrDutyTypeList_2(String strDutyTypeList_2) {
        this.strDutyTypeList_2 = strDutyTypeList_2;
    }

    public void setStrDutyTypeList_3(String strDutyTypeList_3) {
        this.strDutyTypeList_3 = strDutyTypeList_3;
    }

    public void setStrDutyTypeList_4(String strDutyTypeList_4) {
        this.strDutyTypeList_4 = strDutyTypeList_4;
    }

    public void setStrMajorList(String strMajorList) {
        this.strMajorList = strMajorList;
    }

    public void setStrNationList(String strNationList) {
        this.strNationList = strNationList;
    }

    public void setStrSchoolList(String strSchoolList) {
        this.strSchoolList = strSchoolList;
    }
}
