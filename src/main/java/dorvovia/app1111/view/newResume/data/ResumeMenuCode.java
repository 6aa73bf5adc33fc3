package dorvovia.app1111.view.newResume.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Codes for each resume dropdown menu. ResumeUtils stores each menu's list under its code, so a
 * menu must keep the same number it was stored under for it to be read back.
 */
public class ResumeMenuCode {
    /**直接可取所有的*/
    public final static int ALL = -1;
    /**代號 婚姻資訊*/
    public final static int MARRIGE = 0;
    /**代號 兵役資訊*/
    public final static int MILITARY = 1;
    /**代號 血型資訊*/
    public final static int BLOOD = 2;
    /**代號 性格資訊*/
    public final static int CHARACTER = 3;
    /**代號 障礙類別*/
    public final static int DISABLED_TYPE = 4;
    /**代號 障礙輔助*/
    public final static int DISABLED_AIDS = 5;
    /**代號 原住民*/
    public final static int ABORIGINE = 6;
    /**代號 駕照*/
    public final static int CAR_LISENCE = 7;
    /**代號 私有車輛*/
    public final static int CAR = 8;
    /**代號 期望職務*/
    public final static int ROLE = 9;
    /**代號 薪資類別*/
    public final static int SALARY_TYPE = 10;
    /**代號 工作時間*/
    public final static int WORK_TIME = 11;
    /**代號 假別*/
    public final static int VACATION = 12;
    /**代號 教育程度-學歷*/
    public final static int EDUCATION = 13;
    /**代號 教育程度-第幾學歷*/
    public final static int EDUCATION_UP = 14;
    /**代號 就學狀態*/
    public final static int EDUCATION_SYSTEM = 15;
    /**代號 地區別*/
    public final static int EDUCATION_DISTRICT = 16;
    /**代號 管理層級*/
    public final static int MND = 17;
    /**代號 工作經驗*/
    public final static int EXPERIENCE = 18;
    /**代號 公司工作經驗-角色*/
    public final static int CORP_ROLE = 19;
    /**代號 公司工作經驗-資本額*/
    public final static int CORP_SCALE = 20;
    /**代號 公司工作經驗-員工數*/
    public final static int CORP_STAFF = 21;
    /**代號 語言*/
    public final static int LANG = 22;
    /**代號 語言能力*/
    public final static int LANG_LEVEL = 23;
    /**代號 方言*/
    public final static int DIALECT = 24;
    /**代號 方言能力*/
    public final static int DIALECT_LEVEL = 25;
    /**代號 中文輸入*/
    public final static int KEY_IN_C = 26;
    /**代號 英文輸入*/
    public final static int KEY_IN_E = 27;
    /**代號 輸入法*/
    public final static int KEY_METHOD = 28;
    /**
     * Code for the earliest start date menu. It is saved from the hire-to-onboard list in
     * ResumeUtils.
     */
    public final static int GOTO_WORK_DAY = 29;
    /**
     * Code for the internship menu. It is saved from the practice list.
     */
    public final static int PRACTICE = 30;
    /**代號 可接受時薪類別*/
    public final static int SALARY_HOUR = 31;
    /**代號 可接受月薪類別*/
    public final static int SALARY_MONTH = 32;
    /**工作經驗-公司資料-薪資類別*/
    public final static int ARRWORKTYPE = 33;

    /**
     * Restricts parameters to these codes at compile time only, because the retention is SOURCE.
     * ALL is allowed even though it names no single menu.
     */
    @IntDef(value = {MARRIGE, MILITARY,
                     BLOOD,CHARACTER,DISABLED_TYPE,DISABLED_AIDS,ABORIGINE,
                     CAR_LISENCE,CAR,
                     ROLE,SALARY_TYPE,WORK_TIME,VACATION,MND,EXPERIENCE,
                     CORP_ROLE,CORP_SCALE,CORP_STAFF,
                     LANG,LANG_LEVEL,
                     DIALECT,DIALECT_LEVEL,
                     EDUCATION, EDUCATION_UP, EDUCATION_SYSTEM, EDUCATION_DISTRICT,
                     KEY_IN_C, KEY_IN_E, KEY_METHOD,
                     GOTO_WORK_DAY,PRACTICE,SALARY_HOUR,SALARY_MONTH,ARRWORKTYPE,
                     ALL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface  Type {}
}
