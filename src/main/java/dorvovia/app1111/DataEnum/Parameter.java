/*
 * A central set of named string constants, plus a source-only annotation, Type, that lets Android
 * lint check a String argument or field against the listed constants. In the first group the
 * values mostly match the field names. The later groups use lower-case values with underscores.
 */
package dorvovia.app1111.DataEnum;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Parameter {

    /**
     * SOURCE retention drops Type at compile time, so it has no runtime cost. Any new constant
     * must also be added to this list, or lint will flag its use where Type is required.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SearchData,UserData,Result,JobData,JobDetailData,CompanyID,
                MemoData,MemoDataList,VipType,IsComeFromTip,NewsData,NewsID,DetailFlag,
                PhotoSelect,IsCheckAutoLogin,DATA_TYPE,
                CategoryData,CategoryDataList, DetailFlag, ResumeData, Index, MailTypeNo, FbInfo,
                FbId,InterViewNum,CompanyEnable,IsCanQuery,JobMailUnread,SaveKeyInt,JobMailData,JobMailID,
                NOTICE_WEB, NOTICE_TITLE, NOTICE_URL, NOTICE_PARAMETER, NOTICE_AUTO_LOGIN_URL, NOTICE_DATA_MAP,
                EXTERNAL_DEEPLINK_KEY, WEB_OPEN_DATA, RESUME_GUID, RESUME_EXPERIENCE_INFO, RESUME_EDUCATION_INFO, AGENT_ID, LOGIN_ENTER_CODE, SCHEMA_INFO, SPECIAL_INFO})

    public @interface Type {}

    /**
     * Each value here is the string itself. Renaming the field changes nothing at runtime, but
     * editing the quoted text changes what every user of the constant reads or writes.
     */
    public final static String SearchData = "SearchData";
    public final static String UserData = "UserData";
    public final static String Result = "Result";
    public final static String JobData = "JobData";
    public final static String JobDetailData = "JobDetailData";
    public final static String CompanyID = "CompanyID";
    public final static String MemoData = "MemoData";
    public final static String MemoDataList = "MemoDataList";
    public final static String VipType = "VipType";
    public final static String IsComeFromTip = "IsComeFromTip";
    public final static String NewsData = "NewsData";
    public final static String NewsID = "NewsID";
    public final static String DetailFlag = "DetailFlag";
    public final static String PhotoSelect = "PhotoSelect";
    public final static String IsCheckAutoLogin = "IsCheckAutoLogin";
    /**
     * Unlike its neighbours, this value is lower-case and differs from the field name.
     */
    public final static String DATA_TYPE = "data_type";
    public final static String CategoryData = "CategoryData";
    public final static String CategoryDataList = "CategoryDataList";
    public final static String ResumeData = "ResumeData";
    public final static String Index = "Index";
    public final static String MailTypeNo = "MailTypeNo";
    public final static String FbInfo = "FbInfo";
    public final static String FbId = "FbId";
    public final static String InterViewNum = "InterViewNum";
    public final static String CompanyEnable = "CompanyEnable";
    public final static String IsCanQuery = "IsCanQuery";
    public final static String JobMailUnread = "JobMailUnread";
    public final static String SaveKeyInt = "SaveKeyInt";
    public final static String JobMailData = "JobMailData";
    public final static String JobMailID = "JobMailID";

    /**
     * All notice keys share the notice_ prefix in their values.
     */
    public final static String NOTICE_WEB = "notice_web";
    public final static String NOTICE_TITLE = "notice_title";
    public final static String NOTICE_URL = "notice_url";
    public final static String NOTICE_PARAMETER = "notice_parameter";
    public final static String NOTICE_AUTO_LOGIN_URL = "notice_auto_login_url";
    public final static String NOTICE_DATA_MAP = "notice_data_map";

    public final static String AGENT_ID = "agent_id";
    public final static String EXTERNAL_DEEPLINK_KEY = "external_deeplink_key";
    public final static String LOGIN_ENTER_CODE = "login_enter_code";
    public final static String WEB_OPEN_DATA = "web_open_data";
    public final static String SCHEMA_INFO = "schema_info";
    public final static String SPECIAL_INFO = "special_info";

    /**
     * All resume keys share the resume_ prefix in their values.
     */
    public final static String RESUME_GUID = "resume_guid";
    public final static String RESUME_EXPERIENCE_INFO = "resume_experience_info";
    public final static String RESUME_EDUCATION_INFO = "resume_education_info";

}
