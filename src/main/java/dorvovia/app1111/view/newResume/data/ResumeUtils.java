/*
 * Persists the server's resume option menus so the resume screens can use them later. For each
 * category, ChangeType turns the raw list from AllResumeMenuTypeData into a ResumeMenuType list
 * tagged with a ResumeMenuCode. That list is serialized to JSON with Gson and handed to
 * PreferenceHelper under the same code. The company salary-type list skips this conversion and is
 * stored as its own JSON string through a separate setter.
 */
package dorvovia.app1111.view.newResume.data;

import android.content.Context;

import com.lorderel.api.data.JobData.AllResumeMenuTypeData;
import com.google.gson.Gson;

import dorvovia.app1111.ChangeType;
import dorvovia.app1111.Type.ResumeMenuType;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;

import java.util.ArrayList;

/**
 * Stateless helper: both methods are static and the class has no fields.
 */
public class ResumeUtils {

    /**
     * Serializes one option list and hands it to PreferenceHelper under the given code. Callers
     * pass the same ResumeMenuCode both here and to insertResumeMenuTypeList; if the two differ,
     * one category's options end up filed under another category's key.
     */
    private static void save(int type, ArrayList<ResumeMenuType> list) {
        // A new Gson with default settings is built on each call, writing the list as a JSON array
        // of its elements.
        String data = new Gson().toJson(list);
        // The int code is the only key passed, so each category needs its own distinct
        // ResumeMenuCode value.
        PreferenceHelper.INSTANCE.setAnalysisAndSaveToDB(type, data);
    }

    /**
     * Calls save once for each ResumeMenuCode value except ALL, in a fixed sequence that is not
     * numeric (ARRWORKTYPE comes right after ROLE), then stores the company salary types. data
     * must be non-null, since its getters are called without a check. To add a category, add a
     * constant to ResumeMenuCode and a save line here that uses it in both places.
     */
    public static void saveResumeUseData(Context context, AllResumeMenuTypeData data) {


        // 婚姻資訊
        save(ResumeMenuCode.MARRIGE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.MARRIGE, data.getArrMarriage()));

        // 兵役資訊
        save(ResumeMenuCode.MILITARY, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.MILITARY, data.getArrMilitary()));

        // 血型資訊
        save(ResumeMenuCode.BLOOD, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.BLOOD, data.getParrMyBlood()));

        // 性格資訊
        save(ResumeMenuCode.CHARACTER, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.CHARACTER, data.getArrCharacter()));

        // 障礙類別
        save(ResumeMenuCode.DISABLED_TYPE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.DISABLED_TYPE, data.getArrDisabledType()));

        // 障礙輔助
        save(ResumeMenuCode.DISABLED_AIDS, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.DISABLED_AIDS, data.getArrDisabledAids()));

        // 原住民
        save(ResumeMenuCode.ABORIGINE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.ABORIGINE, data.getArrAborigine()));

        // 駕照
        save(ResumeMenuCode.CAR_LISENCE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.CAR_LISENCE, data.getArrCarLisence()));

        // 私有車輛
        save(ResumeMenuCode.CAR, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.CAR, data.getArrCar()));

        // 期望工作-期望職務
        save(ResumeMenuCode.ROLE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.ROLE, data.getArrRole()));
        
        // 工作經驗-公司資料-薪資類別
        save(ResumeMenuCode.ARRWORKTYPE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.ARRWORKTYPE, data.getArrWorktype()));

        // 期望工作-薪資類別
        save(ResumeMenuCode.SALARY_TYPE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.SALARY_TYPE, data.getArrSalaryType()));

        // 期望工作-工作時間
        save(ResumeMenuCode.WORK_TIME, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.WORK_TIME, data.getArrWorktime()));

        // 期望工作-假別
        save(ResumeMenuCode.VACATION, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.VACATION, data.getArrVacation()));

        // 教育程度-學歷
        save(ResumeMenuCode.EDUCATION, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.EDUCATION, data.getArrEducation()));

        // 教育程度-第幾學歷
        save(ResumeMenuCode.EDUCATION_UP, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.EDUCATION_UP, data.getArrEducationUp()));

        // 教育程度-就學狀態
        save(ResumeMenuCode.EDUCATION_SYSTEM, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.EDUCATION_SYSTEM, data.getArrEducationSystem()));

        // 教育程度-地區別
        save(ResumeMenuCode.EDUCATION_DISTRICT, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.EDUCATION_DISTRICT, data.getArrEducationDistrict()));

        // 期望工作-管理層級
        save(ResumeMenuCode.MND, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.MND, data.getArrMnd()));

        // 工作經驗-工作經驗
        save(ResumeMenuCode.EXPERIENCE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.EXPERIENCE, data.getArrExperience()));

        // 工作經驗-公司資料-我在此公司的角色
        save(ResumeMenuCode.CORP_ROLE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.CORP_ROLE, data.getArrCorp_role()));

        // 工作經驗-公司資料-公司規模
        save(ResumeMenuCode.CORP_SCALE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.CORP_SCALE, data.getArrCorp_scale()));

        // 工作經驗-公司資料-員工人數
        save(ResumeMenuCode.CORP_STAFF, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.CORP_STAFF, data.getArrCorp_staff()));

        // 人才盤點-外語能力-語言
        save(ResumeMenuCode.LANG, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.LANG, data.getArrLang()));

        // 人才盤點-外語能力-語言能力
        save(ResumeMenuCode.LANG_LEVEL, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.LANG_LEVEL, data.getArrLangLevel()));

        // 人才盤點-方言-方言
        save(ResumeMenuCode.DIALECT, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.DIALECT, data.getArrDialect()));

        // 人才盤點-方言-方言能力
        save(ResumeMenuCode.DIALECT_LEVEL, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.DIALECT_LEVEL, data.getArrDialectLevel()));
        //人才盤點-字數鍵入
        //中文
        save(ResumeMenuCode.KEY_IN_C, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.KEY_IN_C, data.getArrKeyinC()));
        //英文
        save(ResumeMenuCode.KEY_IN_E, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.KEY_IN_E, data.getArrKeyinE()));
        //輸入法
        save(ResumeMenuCode.KEY_METHOD, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.KEY_METHOD, data.getArrKeyMethod()));
        //可上班日
        save(ResumeMenuCode.GOTO_WORK_DAY, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.GOTO_WORK_DAY,data.getArrHireToOnboard()));
        //實習
        save(ResumeMenuCode.PRACTICE, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.PRACTICE,data.getArrPractice()));
        //可接受時薪類別
        save(ResumeMenuCode.SALARY_HOUR, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.SALARY_HOUR,data.getArrSalaryHour()));
        //可接受月薪類別
        save(ResumeMenuCode.SALARY_MONTH, ChangeType.getInstance().insertResumeMenuTypeList(ResumeMenuCode.SALARY_MONTH,data.getArrSalaryMonth()));
        //保存薪水類別菜單
        ArrayList<com.lorderel.api.data.JobData.SalaryTypeData>  resumeSalaryTypeList = new ArrayList<>(data.getArrCorpSalaryType());
        // The company salary types are first copied into a new ArrayList, which throws
        // NullPointerException if getArrCorpSalaryType returns null. The list is then serialized
        // as SalaryTypeData objects without passing through ChangeType, so its JSON carries
        // SalaryTypeData's fields rather than ResumeMenuType's.
        String resumeSalaryType = new Gson().toJson(resumeSalaryTypeList);
        // Stored through its own setter rather than under a ResumeMenuCode key, so it is not among
        // the code-keyed entries written by save.
        PreferenceHelper.INSTANCE.setResumeSalaryType(resumeSalaryType);

    }
}
