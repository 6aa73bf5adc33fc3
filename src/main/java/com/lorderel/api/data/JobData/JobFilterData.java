/*
 * Keeps four lists of BaseMenuType selections: job type, district, duty and major. Each list is
 * bound to the JSON key named in its @SerializedName, and callers can also fill them through add,
 * addAll or the setters. add and remove choose a list by the integer codes 101 to 104; any other
 * code changes nothing and returns false. The code-list and name-list getters turn one list into a
 * delimited string through two shared private helpers. isEmpty, clear, addAll and clone each work
 * on all four lists, so a new list field must be added to each of them.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

// JobFilterData 類別儲存各種分類或選單資料
public class JobFilterData extends ExtensionData implements Serializable, Cloneable {

    // 宣告區域與類別的 ArrayList
    @SerializedName("type")
    private ArrayList<BaseMenuType> jobTypeMenuList; // 工作類型選單列表

    @SerializedName("district")
    private ArrayList<BaseMenuType> districtMenuList; // 區域選單列表

    @SerializedName("JobCategory")
    private ArrayList<BaseMenuType> dutyMenuList; // 工作內容分類選單列表

    @SerializedName("major")
    private ArrayList<BaseMenuType> majorMenuList; // 專長選單列表

    // 建構子，初始化各選單列表
    public JobFilterData() {
        // Every list starts empty rather than null, so add, addAll, isEmpty and clear can use them
        // directly.
        super();

        // 初始化工作類型選單列表
        jobTypeMenuList = new ArrayList<>();

        // 初始化區域選單列表
        districtMenuList = new ArrayList<>();

        // 初始化工作內容分類選單列表
        dutyMenuList = new ArrayList<>();

        // 初始化專長選單列表
        majorMenuList = new ArrayList<>();
    }

    // 覆寫 clone 方法，創建 JobFilterData 的深拷貝
    @Override
    public JobFilterData clone() throws CloneNotSupportedException {
        super.clone(); // 呼叫 ExtensionData 的 clone 方法創建 JobFilterData 的淺拷貝

        // 深度複製各個選單列表
        JobFilterData result = new JobFilterData();

        // The copy comes from a fresh instance plus four ArrayList.clone calls. The original and
        // the copy can therefore add, remove or clear items independently, but they share the same
        // BaseMenuType objects, so editing an item's fields shows in both.
        result.setJobTypeMenuList((ArrayList<BaseMenuType>) jobTypeMenuList.clone());
        result.setDistrictMenuList((ArrayList<BaseMenuType>) districtMenuList.clone());
        result.setDutyMenuList((ArrayList<BaseMenuType>) dutyMenuList.clone());
        result.setMajorMenuList((ArrayList<BaseMenuType>) majorMenuList.clone());

        return result;
    }

    // 以字串列出各選單內容 key list
    private String getCodeListString(ArrayList<BaseMenuType> menuList) {
        // Joins each item's getNo() with commas, adding the comma only once result already has
        // text so none leads the string. Numbers 3, 12 and 7 give "3,12,7", and a null or empty
        // list gives "".
        String result = "";

        // 確定 menuList 中是否有項目
        if (menuList != null && !menuList.isEmpty()) {
            // 遍歷 menuList 中的每個項目
            for (BaseMenuType item : menuList) {
                // 如果 result 不為空，則添加逗號
                if (!result.isEmpty()) {
                    result += ",";
                }
                // 將項目編號添加到 result 字串中
                result += item.getNo();
            }
        }

        return result;
    }

    // 以字串列出各選單內容 value list
    private String getNameListString(ArrayList<BaseMenuType> menuList, String divisionMark) {
        // Joins in the same way as getCodeListString but uses getDes() and a separator chosen by
        // the caller. Descriptions "A" and "B" with divisionMark " / " give "A / B".
        String result = "";

        // 確定 menuList 中是否有項目
        if (menuList != null && !menuList.isEmpty()) {
            // 遍歷 menuList 中的每個項目
            for (BaseMenuType item : menuList) {
                // 如果 result 不為空，則添加分隔符號
                if (!result.isEmpty()) {
                    result += divisionMark;
                }
                // 將項目描述添加到 result 字串中
                result += item.getDes();
            }
        }

        return result;
    }

    // 新增項目至指定選單
    public boolean add(int filterMenuType, BaseMenuType data) {
        // Codes outside 101 to 104 return false and leave every list unchanged. For a valid code
        // the result is ArrayList.add's, which is true, so duplicates are appended as well.
        boolean success = false;
        switch (filterMenuType) {
            case 101:
                success = jobTypeMenuList.add(data);
                break;
            case 102:
                success = districtMenuList.add(data);
                break;
            case 103:
                success = dutyMenuList.add(data);
                break;
            case 104:
                success = majorMenuList.add(data);
                break;
        }
        return success;
    }

    // 新增所有項目至各選單
    public boolean addAll(JobFilterData data) {
        // 如果資料為空或不可用，則返回 false
        if (data == null || data.isEmpty()) {
            // Uses the argument's own isEmpty, so a source whose four lists are all empty returns
            // false without touching this object.
            return false;
        }

        // Every source list is merged, even when an earlier one is empty; the result is true when
        // any list changed. The order is district, duty, job type, major.
        boolean success = districtMenuList.addAll(data.getDistrictMenuList())
                | dutyMenuList.addAll(data.getDutyMenuList())
                | jobTypeMenuList.addAll(data.getJobTypeMenuList())
                | majorMenuList.addAll(data.getMajorMenuList());

        return success;
    }

    // 清除所有選單項目
    public void clear() {
        // Empties the existing list objects in place, so a list obtained earlier from a getter, or
        // passed to a setter, is emptied too.
        jobTypeMenuList.clear();
        districtMenuList.clear();
        dutyMenuList.clear();
        majorMenuList.clear();
    }

    // 取得區域選單的 key list 字串
    public String getDistrictCodeListString() {
        return getCodeListString(districtMenuList);
    }

    // 取得區域選單
    public ArrayList<BaseMenuType> getDistrictMenuList() {
        // The getters return the live list, not a copy, so a caller who edits it changes this
        // object.
        return districtMenuList;
    }

    // 取得區域選單的 value list 字串
    public String getDistrictNameListString(String divisionMark) {
        return getNameListString(districtMenuList, divisionMark);
    }

    // 取得工作內容分類選單的 key list 字串
    public String getDutyCodeListString() {
        return getCodeListString(dutyMenuList);
    }

    // 取得工作內容分類選單
    public ArrayList<BaseMenuType> getDutyMenuList() {
        return dutyMenuList;
    }

    // 取得工作內容分類選單的 value list 字串
    public String getDutyNameListString(String divisionMark) {
        return getNameListString(dutyMenuList, divisionMark);
    }

    // 取得工作類型選單的 key list 字串
    public String getJobTypeCodeListString() {
        return getCodeListString(jobTypeMenuList);
    }

    // 取得工作類型選單
    public ArrayList<BaseMenuType> getJobTypeMenuList() {
        return jobTypeMenuList;
    }

    // 取得專長選單的 key list 字串
    public String getMajorCodeListString() {
        return getCodeListString(majorMenuList);
    }

    // 取得專長選單
    public ArrayList<BaseMenuType> getMajorMenuList() {
        return majorMenuList;
    }

    // 檢查所有選單項目是否為空
    public boolean isEmpty() {
        return districtMenuList.isEmpty()
                && dutyMenuList.isEmpty()
                && jobTypeMenuList.isEmpty()
                && majorMenuList.isEmpty();
    }

    // 移除選單中的指定項目
    public boolean remove(int filterMenuType, BaseMenuType data) {
        // Maps codes to lists the same way add does; an unknown code leaves list null and falls
        // through to the false branch.
        ArrayList<BaseMenuType> list = null;
        switch (filterMenuType) {
            case 101:
                list = jobTypeMenuList;
                break;
            case 102:
                list = districtMenuList;
                break;
            case 103:
                list = dutyMenuList;
                break;
            case 104:
                list = majorMenuList;
                break;
        }

        // 找到要刪除的項目在選單中的索引
        int targetIndex = -1;
        if (list != null) {
            // Scans the whole list without stopping early. If several items share a number, the
            // last one found is removed, and at most one item goes per call. data must not be null
            // while the chosen list has items, because getNo is called on it.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getNo() == data.getNo()) {
                    targetIndex = i;
                }
            }
            // 刪除項目
            return (targetIndex != -1 && list.remove(targetIndex) != null);
        } else {
            return false;
        }
    }

    // 設定區域選單
    public void setDistrictMenuList(ArrayList<BaseMenuType> districtMenuList) {
        // The setters store the given list itself. If a caller passes null, add, addAll, isEmpty
        // and clear then throw NullPointerException, while remove returns false and the string
        // getters return "".
        this.districtMenuList = districtMenuList;
    }

    // 設定工作內容分類選單
    public void setDutyMenuList(ArrayList<BaseMenuType> dutyMenuList) {
        this.dutyMenuList = dutyMenuList;
    }

    // 設定工作類型選單
    public void setJobTypeMenuList(ArrayList<BaseMenuType> jobTypeMenuList) {
        this.jobTypeMenuList = jobTypeMenuList;
    }

    // 設定專長選單
    public void setMajorMenuList(ArrayList<BaseMenuType> majorMenuList) {
        this.majorMenuList = majorMenuList;
    }

}
