/*
 * Declares integer action codes as public static final constants and turns a code into a string
 * through getActionString. The codes sit in numeric blocks that begin at 10000, 20000, 20200,
 * 30000, 40000, 50000, 90001, 100000, 110000 and 120000. Each constant is a compile-time int, so
 * the same names serve as the case labels of the method's switch, which ties each code to its
 * string by name. No state is kept and no call order is needed: a lookup depends only on its
 * argument. Several codes share one string, and any code with no case, or with an explicit empty
 * case, yields the empty string.
 */
package com.lorderel.api.data;

/**
 * Only static members live here, so callers read a constant such as API_JOB_ACTION_LOGIN and pass
 * it to getActionString without creating an instance. Every constant value is distinct, and that
 * has to stay true for any code added to the switch, because Java refuses to compile a switch with
 * two case labels of equal value. A code is just an int, so nothing stops a caller from passing a
 * value that no constant declares; such values reach the default branch.
 */
public class ApiAction {
    //TALENT
    public final static int API_TALENT_ACTION_LOGIN = 10000;
    /**
     * The talent codes fill 10000 through 10134 without gaps. getActionString maps most of them to
     * capitalised names, for example 10001 to "Logout". The two talent values without a case,
     * 10121 and 10122, are the only ones in this block that come back empty.
     */
    public final static int API_TALENT_ACTION_LOGOUT = 10001;
    public final static int API_TALENT_ACTION_REGISTER = 10002;
    /**
     * Maps to "GCIS", a string that shares no word with the constant's name, so tracing that
     * string back to its code means searching the switch rather than the constant list.
     */
    public final static int API_TALENT_ACTION_TEXID_ADDRESS = 10003;
    /**
     * Maps to "ResetAcc", while the following code maps to "ChangePassword" without the "New" of
     * its name. Only the switch string reaches callers, so renaming a constant never changes what
     * getActionString returns.
     */
    public final static int API_TALENT_ACTION_RESET_ACC = 10004;
    public final static int API_TALENT_ACTION_CHANGE_NEW_PASSWORD = 10005;
    public final static int API_TALENT_ACTION_GET_GROUP_LIST = 10006;
    public final static int API_TALENT_ACTION_ACCOUNT_LIST = 10007;
    /**
     * Maps to "PushList", and UPDATE_PUSH below maps to "PushSwitch"; GET_EMP_STATE likewise maps
     * to "EmpSwitch". So GET, UPDATE and STATE in the names become List and Switch in the strings.
     */
    public final static int API_TALENT_ACTION_GET_PUSH_INFO = 10008;
    public final static int API_TALENT_ACTION_UPDATE_PUSH = 10009;
    public final static int API_TALENT_ACTION_GET_EMP_LIST = 10010;
    public final static int API_TALENT_ACTION_GET_EMP_STATE = 10011;
    public final static int API_TALENT_ACTION_GET_SERVICE_INFO = 10012;
    public final static int API_TALENT_ACTION_GET_ACCOUNT_INFO = 10013;
    public final static int API_TALENT_ACTION_GET_TAG_LIST = 10014;
    /**
     * The constants in this group speak of folders, but their strings speak of tags: 10015 gives
     * "InsertTag", 10016 gives "TagDelete" and 10017 gives "TagReName".
     */
    public final static int API_TALENT_ACTION_CREATE_NEW_FOLDER = 10015;
    /**
     * Declared with the value 10017 ahead of DELETE_FOLDER at 10016. The switch matches by value,
     * not by declaration or case order, so the swap has no effect on lookups; the switch in turn
     * lists the delete case first.
     */
    public final static int API_TALENT_ACTION_RE_NAME_FOLDER= 10017;
    public final static int API_TALENT_ACTION_DELETE_FOLDER= 10016;
    /**
     * Maps to "CollectTag". The two tag-resume codes that follow give "TagResumes" and
     * "TagResumeDelete", and RESUMEDELETETAG at 10132 gives the similar but distinct
     * "ResumeDeleteTag".
     */
    public final static int API_TALENT_ACTION_ADD_FOLDER_COLLECT= 10018;
    public final static int API_TALENT_ACTION_GET_TAG_RESUME= 10019;
    public final static int API_TALENT_ACTION_DELETE_TAG_RESUME= 10020;
    /**
     * Maps to "ResumeDetail". Its trial counterpart is declared much later at 10123, yet sits
     * directly after it in the switch and returns "ResumeDetailTrial"; RECORD_DETAIL at 10022
     * returns "ResumeDetailView".
     */
    public final static int API_TALENT_ACTION_SEARCH_DETAIL_INFO= 10021;
    public final static int API_TALENT_ACTION_RECORD_DETAIL= 10022;
    /**
     * Maps to "SearchResume". The trial variant at 10124 returns "SearchResumeTrial", and
     * SEARCHNO_PAGE_INFO at 10081 returns "SearchTalentNoResume", which gives three separate
     * strings for three separate codes.
     */
    public final static int API_TALENT_ACTION_GET_SEARCH_PAGE_INFO= 10023;
    public final static int API_TALENT_ACTION_GET_ACTIVE_EMP= 10024;
    /**
     * Returns "ActiveResumeList", and the delete code after it returns "ActiveResumeDelete", while
     * GET_ACTIVE_EMP returns "ActiveEmpList". ACTIVERESUMEREADED at 10133 completes the set with
     * "ActiveResumeReaded".
     */
    public final static int API_TALENT_ACTION_GET_ACTION_RESUME= 10025;
    public final static int API_TALENT_ACTION_DELETE_ACTION_RESUME= 10026;
    /**
     * Returns "MatchEmpList", while MATCH_LIST after it returns "MatchResume", so the list
     * constant maps to a string that does not contain List.
     */
    public final static int API_TALENT_ACTION_GET_MATCH_EMP= 10027;
    public final static int API_TALENT_ACTION_GET_MATCH_LIST= 10028;
    public final static int API_TALENT_ACTION_GET_NOTICE_MAIL_LIST= 10029;
    /**
     * Returns "NoticeMailInfo" even though its name lacks NOTICE. SEND_REPLY_MSG returns
     * "NotifyReplyMsg", NOTICE_MAIL_CONETEXT returns "NoticeMail" and SEND_NOTICE_MAIL returns
     * "SendNoticeMail".
     */
    public final static int API_TALENT_ACTION_GET_MAIL_INFO= 10030;
    public final static int API_TALENT_ACTION_DELETE_NOTICE_MAIL= 10031;
    public final static int API_TALENT_ACTION_SEND_REPLY_MSG= 10032;
    public final static int API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT= 10033;
    public final static int API_TALENT_ACTION_SEND_NOTICE_MAIL= 10034;
    /**
     * Maps to "VersionOfAPP" with the capitalised APP kept verbatim. getActionString returns each
     * literal exactly as written, so a change of case here alters the string every caller sees.
     */
    public final static int API_TALENT_ACTION_GET_VERSION_INFO= 10035;
    /**
     * The four VIP codes, 10036 through 10039, map to "VIPStatus", "VIPSwitch", "VIPSchedule" and
     * "VIPScheduleLog"; the set code drops the Set from its string.
     */
    public final static int API_TALENT_ACTION_GET_VIP_STATUS= 10036;
    public final static int API_TALENT_ACTION_SWITCH_VIP_ENABLED= 10037;
    public final static int API_TALENT_ACTION_SET_VIP_SCHEDULE= 10038;
    public final static int API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG= 10039;
    /**
     * Visit codes 10040 to 10042 return "VisitEmpList", "VisitResumes" and "VisitResumeDelete";
     * VISITRESUMEREADED at 10129 adds "VisitResumeReaded" to the same family.
     */
    public final static int API_TALENT_ACTION_GET_VISIT_EMP= 10040;
    public final static int API_TALENT_ACTION_GET_VISIT_LIST= 10041;
    public final static int API_TALENT_ACTION_DELETE_VISIT_RESUME= 10042;
    /**
     * Returns "UserAuthority". The three codes after it return "QuantityList", "ContactUs" and
     * "CompanyAD", each again dropping the GET or SEND prefix of the name.
     */
    public final static int API_TALENT_ACTION_GET_USER_AUTHORITY= 10043;
    public final static int API_TALENT_ACTION_GET_QUANTITY_LIST= 10044;
    public final static int API_TALENT_ACTION_SEND_CONTACT_US_INFO= 10045;
    public final static int API_TALENT_ACTION_GET_COMPANY_AD= 10046;
    /**
     * Returns "EmpLayout". The next two constants both begin with GET_ but return "LoadEmpData"
     * and "SaveEmpData", so the verb in the string, not in the name, separates loading from
     * saving.
     */
    public final static int API_TALENT_ACTION_GET_EMP_LAYOUT= 10047;
    public final static int API_TALENT_ACTION_GET_LOAD_EMP= 10048;
    public final static int API_TALENT_ACTION_GET_SAVE_EMP= 10049;
    public final static int API_TALENT_ACTION_GET_DUTY_SAMPLE= 10050;
    /**
     * Returns "EmpCityPos", which has no wording in common with the constant name; find the code
     * in the switch rather than deriving its string from the name.
     */
    public final static int API_TALENT_ACTION_HAS_SAME_WORK_NAME= 10051;
    /**
     * Chat log codes return strings with a lowercase e prefix: 10052 gives "eChatLog", 10053 gives
     * "eChatLogUpdate", and DELETEECHATLOG at 10130 gives "eChatLogDelete".
     */
    public final static int API_TALENT_ACTION_GET_CHAT_LOG_LIST= 10052;
    public final static int API_TALENT_ACTION_GET_CHAT_LOG_UPDATE= 10053;
    /**
     * Codes 10054 to 10059 map to "EmpBatch", "EmpSortList", "EmpSortSave", "EmpUpdateList",
     * "EmpUpdateSave" and "EmpUpdateDelete", each through its own case.
     */
    public final static int API_TALENT_ACTION_SET_EMP_BATCH= 10054;
    public final static int API_TALENT_ACTION_GET_EMP_SORT_LIST= 10055;
    public final static int API_TALENT_ACTION_SAVE_EMP_SORT= 10056;
    public final static int API_TALENT_ACTION_GET_EMP_UPDATE= 10057;
    public final static int API_TALENT_ACTION_SET_EMP_UPDATE= 10058;
    public final static int API_TALENT_ACTION_DELETE_EMP_UPDATE= 10059;
    /**
     * Starts a run of eleven codes that all return "Categorys": the seven TYPE_ codes from 10060
     * to 10066, JOBNEEDVERIFY at 10077, and GARDEN, GRADE_EMPLOYEE and GRADEUP_SEARCH at 10108 to
     * 10110. For example, 10062 and 10108 both yield "Categorys", so the string alone cannot tell
     * these codes apart; whatever needs that distinction has to keep the int.
     */
    public final static int API_TALENT_ACTION_TYPE_CATEGORY= 10060;
    public final static int API_TALENT_ACTION_TYPE_GRADE= 10061;
    public final static int API_TALENT_ACTION_TYPE_SEX= 10062;
    public final static int API_TALENT_ACTION_TYPE_MAIL_TYPE= 10063;
    public final static int API_TALENT_ACTION_TYPE_IDENTITY= 10064;
    public final static int API_TALENT_ACTION_TYPE_STUDENT_IDENTITY= 10065;
    public final static int API_TALENT_ACTION_TYPE_INVITE_TYPE= 10066;
    /**
     * Returns "CategorysVer", the companion of the "Categorys" group, while GET_SCODE_VER at 10076
     * returns "tCodeVer" as the companion of "tCodeJson".
     */
    public final static int API_TALENT_ACTION_GET_CATEGORYS_VER= 10067;
    /**
     * First of eight codes that return "tCodeJson": the seven SPECIAL_TYPE constants from 10068 to
     * 10074, plus GET_TCODE_TABLE_DATA at 10075. They are stacked as case labels and so share one
     * return.
     */
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE= 10068;
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM= 10069;
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT= 10070;
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST= 10071;
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL= 10072;
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY= 10073;
    public final static int API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR= 10074;
    public final static int API_TALENT_ACTION_GET_TCODE_TABLE_DATA= 10075;
    public final static int API_TALENT_ACTION_GET_SCODE_VER= 10076;
    /**
     * Declared apart from the TYPE_ run at 10077, but its case label is stacked with theirs, so it
     * also returns "Categorys".
     */
    public final static int API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY= 10077;
    /**
     * Returns "FeatureDefault"; the two account verify codes after it return "SendVerify" and
     * "SaveVerify".
     */
    public final static int API_TALENT_ACTION_GET_FEATUREDEFAULT= 10078;
    public final static int API_TALENT_ACTION_ACCOUNT_SENDVERIFY= 10079;
    public final static int API_TALENT_ACTION_ACCOUNT_SAVEVERIFY= 10080;

    public final static int API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO = 10081;
    /**
     * Codes 10082 to 10091 map to "BlockedLayout", "SearchBlockTalent", "BlockedList",
     * "ComplainLayout", "ComplainList", "NewBlocked" and "DeleteBlocked", then 10089 to
     * "SearchComplainTalent", 10090 to "NewComplain" and 10091 to "DelComplain".
     */
    public final static int API_TALENT_ACTION_GET_BLOCKED_LAYOUT= 10082;
    public final static int API_TALENT_ACTION_GET_SEARCHBLOCKTALENT= 10083;
    public final static int API_TALENT_ACTION_GET_BLOCKEDLIST= 10084;
    public final static int API_TALENT_ACTION_GET_COMPLAIN_LAYOUT= 10085;
    public final static int API_TALENT_ACTION_GET_COMPLAINLIST= 10086;
    public final static int API_TALENT_ACTION_NEWBLOCKED= 10087;
    public final static int API_TALENT_ACTION_DELETEBLOCKED= 10088;
    public final static int API_TALENT_ACTION_GET_SEARCHMISSTALENT= 10089;
    public final static int API_TALENT_ACTION_NEWCOMPLAINT= 10090;
    public final static int API_TALENT_ACTION_DELETECOMPLAINT= 10091;
    /**
     * Returns "AccountUser"; the forward codes at 10093 and 10094 return "ForwardLayout" and
     * "ForwardResume".
     */
    public final static int API_TALENT_ACTION_GETACCOUNTUSERLIST= 10092;
    public final static int API_TALENT_ACTION_GETFORWARDLAYOUT= 10093;
    public final static int API_TALENT_ACTION_FORWARDRESUME= 10094;
    /**
     * The mail sample codes 10095 to 10099 return "MailSampleList", "MailSampleLayout",
     * "LoadMailSampleData", "EditMailSample" and "DeleteMailsample", the last with a lowercase s
     * exactly as the switch writes it.
     */
    public final static int API_TALENT_ACTION_MAILSAMPLELIST= 10095;
    public final static int API_TALENT_ACTION_MAILSAMPLELAYOUT= 10096;
    public final static int API_TALENT_ACTION_LOADMAILSAMPLEDATA= 10097;
    public final static int API_TALENT_ACTION_EDITMAILSAMPLE= 10098;
    public final static int API_TALENT_ACTION_DELETEMAILSAMPLE= 10099;
    /**
     * Returns "AddressBookList". The rest of the address book family sits at 10111 to 10114 and
     * returns "AddressBookLayout", "SaveAddressBook", "UpdateAddressBook" and "DeleteAddressBook".
     */
    public final static int API_TALENT_ACTION_GETADDRESSBOOKLIST= 10100;
    /**
     * Returns "CompanyLayout", and the load and save codes after it return "LoadCompanyData" and
     * "SaveCompanyData".
     */
    public final static int API_TALENT_ACTION_GETCOMPANYLAYOUT= 10101;
    public final static int API_TALENT_ACTION_LOADCOMPANYDATA= 10102;
    public final static int API_TALENT_ACTION_SAVECOMPANYDATA= 10103;
    /**
     * Interview codes 10104 to 10107 return "CompanyInterView", "CompanyInterViewDelete",
     * "EmpInterView" and "EmpInterViewDelete", with the capital V as written.
     */
    public final static int API_TALENT_ACTION_COMPANYINTERVIEW= 10104;
    public final static int API_TALENT_ACTION_COMPANYINTERVIEWDELETE= 10105;
    public final static int API_TALENT_ACTION_EMPINTERVIEW= 10106;
    public final static int API_TALENT_ACTION_EMPINTERVIEWDELETE= 10107;
    /**
     * This code and the two after it have no strings of their own: their case labels join the
     * "Categorys" group, so all three return "Categorys".
     */
    public final static int API_TALENT_ACTION_GARDEN= 10108;
    public final static int API_TALENT_ACTION_GRADE_EMPLOYEE= 10109;
    public final static int API_TALENT_ACTION_GRADEUP_SEARCH= 10110;
    public final static int API_TALENT_ACTION_ADDRESSBOOK_LAYOUT= 10111;
    public final static int API_TALENT_ACTION_SAVEADDRESSBOOK= 10112;
    public final static int API_TALENT_ACTION_UPDATEADDRESSBOOK= 10113;
    public final static int API_TALENT_ACTION_DELETEADDRESSBOOK= 10114;
    /**
     * Returns "SearchLayout"; the similar resume codes return "SimilarResume" and
     * "SimilarResumeSimple".
     */
    public final static int API_TALENT_ACTION_GETSEARCHLAYOUT= 10115;
    public final static int API_TALENT_ACTION_GETSIMILARRESUME= 10116;
    public final static int API_TALENT_ACTION_SIMILARRESUMESIMPLE= 10117;

    /**
     * Returns "Announcement"; 10119 returns "AnnouncementInfo" and 10120 returns "EventPost".
     */
    public final static int API_TALENT_ACTION_ANNOUNCEMENT= 10118;
    public final static int API_TALENT_ACTION_ANNOUNCEMENTINFO= 10119;
    public final static int API_TALENT_ACTION_EVENTPOST= 10120;
    /**
     * Neither this code nor EMP_SEARCH at 10122 has a case in getActionString, so both reach the
     * default branch and return the empty string.
     */
    public final static int API_TALENT_ACTION_UPDATE_FCM= 10121;
    public final static int API_TALENT_ACTION_EMP_SEARCH = 10122;

    public final static int API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL= 10123;
    public final static int API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL= 10124;

    /**
     * Search option codes 10125 to 10128 return "SearchOptList", "DeleteSearchOpt",
     * "SaveSearchOpt" and "SearchOptResume".
     */
    public final static int API_TALENT_ACTION_GET_SEARCHOPTLIST= 10125;
    public final static int API_TALENT_ACTION_DELETESEARCHOPT= 10126;
    public final static int API_TALENT_ACTION_SAVESEARCHOPT= 10127;
    public final static int API_TALENT_ACTION_SEARCHOPTRESUME= 10128;
    public final static int API_TALENT_ACTION_VISITRESUMEREADED= 10129;
    public final static int API_TALENT_ACTION_DELETEECHATLOG= 10130;
    /**
     * Returns "AttachFileList"; 10132 and 10134 return "ResumeDeleteTag" and "EmpDutyKeyWord".
     */
    public final static int API_TALENT_ACTION_GETATTACHFILELIST= 10131;
    public final static int API_TALENT_ACTION_RESUMEDELETETAG= 10132;
    public final static int API_TALENT_ACTION_ACTIVERESUMEREADED= 10133;
    public final static int API_TALENT_ACTION_EMPDUTYKEYWORD= 10134;

    //I18N
    public final static int API_I18N_ACTION_GET_JOB_LANG_LIST = 110000;
    /**
     * The I18N block runs from 110000 to 110017 without gaps. Every mapped code in it returns a
     * lowercase hyphenated string; for example, 110000 gives "get-job-lang-list" and this code
     * gives "get-job-lang".
     */
    public final static int API_I18N_ACTION_GET_JOB_LANG = 110001;
    public final static int API_I18N_ACTION_GET_LANG_TEST = 110002;
    public final static int API_I18N_DETECT_VERSION = 110003;
    public final static int API_I18N_CATCH_LOG = 110004;
    /**
     * Has no case, so getActionString returns the empty string. The same holds for GET_EVENTS at
     * 110007 and GET_FUNCTION_SWITCH_JOB at 110008, which makes these three the only I18N codes
     * without a string.
     */
    public final static int API_I18N_ACTION_GET_ELF_QUESTION = 110005;
    public final static int API_I18N_ACTION_GET_THEME = 110006;
    public final static int API_I18N_ACTION_GET_EVENTS = 110007;
    public final static int API_I18N_ACTION_GET_FUNCTION_SWITCH_JOB = 110008;
    /**
     * The record codes 110009 to 110013 return "record-detect-info", "record-check-status",
     * "record-upload", "record-create-info" and "record-finished", one case each.
     */
    public final static int API_I18N_ACTION_RECORD_DETECT_INFO = 110009;
    public final static int API_I18N_ACTION_RECORD_CHECK_STATUS = 110010;
    public final static int API_I18N_ACTION_RECORD_UPLOAD = 110011;
    public final static int API_I18N_ACTION_RECORD_CREATE_INFO = 110012;
    public final static int API_I18N_ACTION_RECORD_FINISHED = 110013;
    /**
     * Returns "get-marketing-list"; the part-time pair returns "set-part-time-user-info" and
     * "get-part-time-user-info".
     */
    public final static int API_I18N_ACTION_GET_MARKETING_LIST = 110014;
    public final static int API_I18N_ACTION_SET_PART_TIME_USER_INFO = 110015;
    public final static int API_I18N_ACTION_GET_PART_TIME_USER_INFO = 110016;
    public final static int API_I18N_ACTION_UPDATE_TOKEN = 110017;
    
    //JOB
    public final static int API_JOB_ACTION_LOGIN = 20000;
    /**
     * The job block spans 20000 to 20153 and continues at 20200 to 20215; values 20154 to 20199
     * have no constant and would fall to the default branch. Logout here returns the lowercase
     * "logout", while the talent logout returns "Logout". The job login at 20000 returns "Login",
     * the same string as the talent login at 10000.
     */
    public final static int API_JOB_ACTION_LOGOUT = 20001;
    /**
     * This code and SEARCH_JOB share one stacked case and both return "Search". The search codes
     * at 50018 and 50020 return the separate strings "search/find-job" and "search/find-corp".
     */
    public final static int API_JOB_ACTION_SEARCH_COMPANY = 20002;
    public final static int API_JOB_ACTION_SEARCH_JOB = 20003;
    /**
     * Returns "appversion", whereas GET_APPVERSION at 20112 is in the group of cases that return
     * the empty string, so the two version codes give different results.
     */
    public final static int API_JOB_ACTION_APP_VERSION_DATA = 20004;
    /**
     * Returns "getadbottom", and ACTION_LIST after it returns "getactions".
     */
    public final static int API_JOB_ACTION_AD_BANNER_LIST = 20005;
    public final static int API_JOB_ACTION_ACTION_LIST = 20006;
    /**
     * Returns "suggestreply", which is also the string SUGGEST_REPORT at 30012 returns.
     */
    public final static int API_JOB_ACTION_SUGGEST_REPLY = 20007;
    /**
     * Returns "fbLogin"; LINK_ACCOUNT returns "UpdateAccount" and UNLINK_ACCOUNT returns
     * "RemoveFB".
     */
    public final static int API_JOB_ACTION_FB_LOGIN = 20008;
    public final static int API_JOB_ACTION_LINK_ACCOUNT = 20009;
    public final static int API_JOB_ACTION_UNLINK_ACCOUNT = 20010;
    /**
     * Returns "isaccount", although its case sits among the 20200-range cases near the end of the
     * job section; where a case sits in the switch has no effect on the result.
     */
    public final static int API_JOB_ACTION_CHECK_USER_ID = 20011;
    /**
     * Shares "MapSearch" with MAP_JOB_BY_RESUMES through stacked labels, and MAP_JOB_BY_FILTER at
     * 20116 returns the same string from its own case.
     */
    public final static int API_JOB_ACTION_MAP_JOB_BY_WORKTYPE = 20012;
    public final static int API_JOB_ACTION_MAP_JOB_BY_RESUMES = 20013;
    /**
     * Returns "GetPosition", and COMPANY returns "GetCompany". The V1 variants at 90003 and 90004
     * return "v1/Job/Vacancies" and "v1/Corp/Company" instead.
     */
    public final static int API_JOB_ACTION_JOB_DETAIL = 20014;
    public final static int API_JOB_ACTION_COMPANY = 20015;
    /**
     * The two by-company codes return "GetPositionListByCompany" and "GetItemListByCompany".
     */
    public final static int API_JOB_ACTION_JOB_LIST_BY_COMPANY = 20016;
    public final static int API_JOB_ACTION_JOB_FILTER_BY_COMPANY = 20017;
    /**
     * COLLECT_JOB_ID and COLLECT_JOB_DATA are stacked and both return "GetCollectListByPage".
     * GET_COLLECT_LIST_BY_PAGE at 20129 returns the same string from another case, so three codes
     * end at one string.
     */
    public final static int API_JOB_ACTION_COLLECT_JOB_ID = 20018;
    public final static int API_JOB_ACTION_COLLECT_JOB_DATA = 20019;
    /**
     * Returns "Collect"; the V1 collect codes at 90020 and 90021 return "v1/collect/addPositions"
     * and "v1/collect/addCorps".
     */
    public final static int API_JOB_ACTION_COLLECT_JOB = 20020;
    /**
     * Returns "DelCollect", and DELETE_COLLECT_JOB_ID_NEW at 20123 returns the identical string
     * from a separate case.
     */
    public final static int API_JOB_ACTION_DELETE_COLLECT_JOB_ID = 20021;
    /**
     * Company collect codes 20022 to 20024 return "GetCollectCorpsByPage", "addcollectcorps" and
     * "delcollectcorps"; CORP_AND_JOB after them returns "getstatuslist".
     */
    public final static int API_JOB_ACTION_COLLECT_COMPANY_DATA = 20022;
    public final static int API_JOB_ACTION_COLLECT_COMPANY = 20023;
    public final static int API_JOB_ACTION_DELETE_COLLECT_COMPANY = 20024;
    public final static int API_JOB_ACTION_CORP_AND_JOB = 20025;
    /**
     * Viewed and delivered codes 20026 to 20029 return "GetViewedListByPage", "delviewed",
     * "GetDeliverListByPage" and "DelDeliver".
     */
    public final static int API_JOB_ACTION_VIEW_LIST_BY_PAGE = 20026;
    public final static int API_JOB_ACTION_DELETE_VIEWED = 20027;
    public final static int API_JOB_ACTION_DELIVER_BY_PAGE = 20028;
    public final static int API_JOB_ACTION_DELETE_DELIVER = 20029;
    /**
     * Returns "GetMailListByPage". MAIL_REPLY returns "getmailreplyform", while SEND_MAIL_REPLY
     * returns "insertmailreply".
     */
    public final static int API_JOB_ACTION_MAIL_LIST_BY_PAGE = 20030;
    /**
     * Returns "newgetmail", and MAIL_DETAIL_UPDATE at 20120 returns the same string from its own
     * case.
     */
    public final static int API_JOB_ACTION_MAIL_DETAIL = 20031;
    /**
     * Returns "UpdateView"; DELETE_MAIL returns "delmail", and the count code after it returns
     * "GetNoViewedCount".
     */
    public final static int API_JOB_ACTION_UPDATE_MAIL = 20032;
    public final static int API_JOB_ACTION_DELETE_MAIL = 20033;
    public final static int API_JOB_ACTION_GET_NO_VIEWED_COUNT = 20034;
    public final static int API_JOB_ACTION_MAIL_REPLY = 20035;
    public final static int API_JOB_ACTION_SEND_MAIL_REPLY = 20036;
    /**
     * Returns "InsertResume", while INSERT_RESUME_NEW returns "insertresumenew"; the two strings
     * differ in casing as well as in suffix.
     */
    public final static int API_JOB_ACTION_INSERT_RESUME = 20037;
    public final static int API_JOB_ACTION_INSERT_RESUME_NEW = 20038;
    /**
     * Returns "updatePass", while UPDATE_NAME returns the all-lowercase "updatename".
     */
    public final static int API_JOB_ACTION_UPDATE_PASS = 20039;
    public final static int API_JOB_ACTION_UPDATE_NAME = 20040;
    /**
     * Returns "getpushflag".
     */
    public final static int API_JOB_ACTION_PUSH_FLAG = 20041;
    /**
     * INSER_PUSH_FLAG and UPDATE_PUSH_FLAG are stacked on one return of "insertpushflag", and
     * NEW_UPDATE_PUSH_FLAG at 20143 returns it too, so three codes share that string.
     */
    public final static int API_JOB_ACTION_INSER_PUSH_FLAG = 20042;
    public final static int API_JOB_ACTION_UPDATE_PUSH_FLAG = 20043;
    /**
     * Returns "getResumeList"; the memo codes return "getmemolist" and "updatememo".
     */
    public final static int API_JOB_ACTION_GET_RESUME = 20044;
    public final static int API_JOB_ACTION_GET_MEMO_LIST = 20045;
    public final static int API_JOB_ACTION_UPDATE_MEMO = 20046;
    /**
     * Returns "mailtoorgan"; RECALL_MAIL_TO_ORGAN at 20212 returns "recallMailToOrgan".
     */
    public final static int API_JOB_ACTION_DEVLIVER_RESUME = 20047;
    /**
     * Returns "getsearchablenew", while its update counterpart returns "updatesearchable"; the
     * corp hide pair returns "getcorphidelist" and "updatecorphide".
     */
    public final static int API_JOB_ACTION_SEARCH_ABLE = 20048;
    public final static int API_JOB_ACTION_UPDATE_SEARCH_ABLE = 20049;
    public final static int API_JOB_ACTION_CORP_HIDE_LIST = 20050;
    public final static int API_JOB_ACTION_UPDATE_CORP_HIDE = 20051;
    /**
     * Returns "getmatchcountnew", the same string as GET_MATCH_COUNT_NEW at 20140. MATCH_BY_PAGE
     * likewise shares "getmatchlistbypagenew" with 20139.
     */
    public final static int API_JOB_ACTION_MATCH_COUNT = 20052;
    public final static int API_JOB_ACTION_MATCH_BY_PAGE = 20053;
    /**
     * Returns "getmatchsetlist", which it shares with MATCH_SET_LIST at 20132; UPDATE_MATCH
     * returns "updatematchsetnew".
     */
    public final static int API_JOB_ACTION_RESUME_MATCH = 20054;
    public final static int API_JOB_ACTION_UPDATE_MATCH = 20055;
    /**
     * Returns "worknewslist", while WORK_NEWS_DETAIL returns the shorter "worknews". The plain
     * name maps to the list string, and the detail name maps to the bare one.
     */
    public final static int API_JOB_ACTION_WORK_NEWS = 20056;
    public final static int API_JOB_ACTION_WORK_NEWS_DETAIL = 20057;
    /**
     * Returns "positionquestion"; INSERTQUIZ returns "insertquiz".
     */
    public final static int API_JOB_ACTION_JOB_QUESTIONS = 20058;
    public final static int API_JOB_ACTION_INSERTQUIZ = 20059;
    /**
     * Returns "rstepall", which is distinct from the numbered "rstep1" to "rstep6" strings of the
     * resume step codes.
     */
    public final static int API_JOB_ACTION_RESUME_PREVIEW = 20060;
    /**
     * CREATE_RESUME and UPDATE_RESUME_NAME are stacked on "resumename", and RESUME_NAME at 20134
     * returns it as well; the V1 name code at 90025 returns "v1/Resume/ResumeName".
     */
    public final static int API_JOB_ACTION_CREATE_RESUME = 20061;
    public final static int API_JOB_ACTION_UPDATE_RESUME_NAME = 20062;
    /**
     * Returns "resumeopened". DELETE_RESUME returns "resumedeleted", and the V1 delete at 90026
     * returns "v1/Resume/ResumeDeleted".
     */
    public final static int API_JOB_ACTION_UPDATE_RESUME_SWITCH = 20063;
    public final static int API_JOB_ACTION_DELETE_RESUME = 20064;
    /**
     * Resume step codes come in get/send pairs from 20065 to 20076, and each pair is stacked on
     * one case. For example, 20065 and 20066 both return "rstep1", and so on up to 20075 and
     * 20076, which return "rstep6". RESUME_UPDATE at 30027 also returns "rstep1".
     */
    public final static int API_JOB_ACTION_RESUME_BASIC_INFO = 20065;
    public final static int API_JOB_ACTION_SEND_RESUME_BASIC_INFO = 20066;
    public final static int API_JOB_ACTION_RESUME_EDUCATION = 20067;
    public final static int API_JOB_ACTION_SEND_RESUME_EDUCATION = 20068;
    public final static int API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS = 20069;
    public final static int API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS = 20070;
    public final static int API_JOB_ACTION_GET_RESUME_WORK_EXP = 20071;
    public final static int API_JOB_ACTION_SEND__RESUME_WORK_EXP = 20072;
    public final static int API_JOB_ACTION_GET_RESUME_LANGUAGE_AND_SKILL = 20073;
    public final static int API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL = 20074;
    public final static int API_JOB_ACTION_GET__RESUME_AUTOBIOGRAPHY = 20075;
    public final static int API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY = 20076;
    public final static int API_JOB_ACTION_GET_RESUME_AUTOBIOGRAPHY_MAGIC = 20077;
    /**
     * Returns "attachmentshow". DELETE_RESUME_FILE_ATTCHEM returns "attachdeleted",
     * SET_RESUME_FILE_ATTCHEM at 20105 returns the empty string, and the autobiography code before
     * this one returns "autobiography".
     */
    public final static int API_JOB_ACTION_GET_RESUME_FILE_ATTCHEM = 20078;
    public final static int API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM = 20079;
    /**
     * Lookup list codes 20080 to 20088 each have their own case: "tradelist", "cityList",
     * "dutyList", "schoollist", "benefitlist", "nationList", "majorList", "certifylist" and
     * "compskilllist", with casing varying as written.
     */
    public final static int API_JOB_ACTION_GET_TRADE_LIST = 20080;
    public final static int API_JOB_ACTION_GET_CITY_LIST = 20081;
    public final static int API_JOB_ACTION_GET_DUTY_LIST = 20082;
    public final static int API_JOB_ACTION_GET_SCHOOL_LIST = 20083;
    public final static int API_JOB_ACTION_GET_BENEFIT_LIST = 20084;
    public final static int API_JOB_ACTION_GET_NATION_LIST = 20085;
    public final static int API_JOB_ACTION_GET_MAJOR_LIST = 20086;
    public final static int API_JOB_ACTION_GET_CERTIFY_LIST = 20087;
    public final static int API_JOB_ACTION_GET_COMPSKILL_LIST = 20088;
    /**
     * Returns "resumeitemarray". The search condition code returns "searchitemarray" and
     * OPTIONS_VERSION returns "resumeitemvision"; related array strings appear at 30026
     * ("matchitemarray") and 20208 ("customResumeItemArray").
     */
    public final static int API_JOB_ACTION_GET_TYPE_INFO = 20089;
    public final static int API_JOB_ACTION_GET_SEACH_CONDITION_TYPE = 20090;
    public final static int API_JOB_ACTION_GET_OPTIONS_VERSION = 20091;
    /**
     * The confirm codes return "mobileconfirmed", "emailconfirmed" and "DoubleCheck".
     * CONFIRM_MOBILE_RECALL at 20117 has no case and returns the empty string.
     */
    public final static int API_JOB_ACTION_CONFIRM_MOBILE = 20092;
    public final static int API_JOB_ACTION_CONFIRM_EMAIL = 20093;
    public final static int API_JOB_ACTION_CONFIRM_STATE = 20094;
    /**
     * Returns "recommendkey", and the company keyword code returns "corphidesearch";
     * API_MAP_KEYWORD and API_JOB_RESUME_SCHOOL return "maprecommendkey" and "edurecommendkey".
     */
    public final static int API_JOB_ACTION_GET_KEYWORD_LIST = 20095;
    public final static int API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST = 20096;
    /**
     * Chat codes 20097 to 20101 return "GetChatList", "GetChatDetail", "UpdateMsgRead",
     * "GetChatOption" and "updatechatoption".
     */
    public final static int API_JOB_ACTION_GET_CHAT_LIST = 20097;
    public final static int API_JOB_ACTION_GET_CHAT_DETAIL = 20098;
    public final static int API_JOB_ACTION_UPDATE_MSG_READ = 20099;
    public final static int API_JOB_ACTION_CHAT_OPTION = 20100;
    public final static int API_JOB_ACTION_UPDATE_CHAT_OPTION = 20101;
    /**
     * Returns "log". EXCEPTIONLOG at 20148 returns "exceptionlog", and the V1 exception code at
     * 90011 returns "v1/other/AddExceptionLog".
     */
    public final static int API_JOB_ACTION_SEND_LOG = 20102;
    /**
     * Returns "getKeywords"; the company variant returns "GetTopKeywordC".
     */
    public final static int API_JOB_ACTION_TOP_KEYWORD = 20103;
    public final static int API_JOB_ACTION_TOP_KEYWORD_FOR_COMPANY = 20104;
    /**
     * First of seven stacked labels that return the empty string explicitly: this code,
     * UPLOAD_IMAGE, DELETE_IMAGE, the three GPS codes and GET_APPVERSION. The result equals what
     * the default branch gives, so callers cannot tell these codes from unknown ones by the
     * string.
     */
    public final static int API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM = 20105;
    public final static int API_JOB_ACTION_UPLOAD_IMAGE = 20106;
    public final static int API_JOB_ACTION_DELETE_IMAGE = 20107;
    public final static int API_JOB_ACTION_GET_GPS_LAT_LON = 20108;
    public final static int API_JOB_ACTION_GET_GPS_ADDRESS_LIST = 20109;
    public final static int API_JOB_ACTION_GET_GPS_LAT_LON_FROM = 20110;
    /**
     * Returns "GetPositionTotalCount".
     */
    public final static int API_JOB_ACTION_GET_POSITION_COUNT = 20111;
    public final static int API_JOB_ACTION_GET_APPVERSION = 20112;
    /**
     * The station and shop list codes return "mrtList", "traList" and "shopList".
     */
    public final static int API_JOB_ACTION_GET_MRT_LIST = 20113;
    public final static int API_JOB_ACTION_GET_TRAIN_LIST= 20114;
    public final static int API_JOB_ACTION_GET_SHOP_LIST = 20115;
    public final static int API_JOB_ACTION_MAP_JOB_BY_FILTER = 20116;
    public final static int API_JOB_ACTION_CONFIRM_MOBILE_RECALL = 20117;
    /**
     * Returns "CheckResumeStep".
     */
    public final static int API_JOB_ACTION_CHECK_RESUMESTEP = 20118;
    /**
     * The collect folder codes return "getcollectfolder" (20119), "editcollectfolder" (20121),
     * "renamecollectfolder" (20124), "movecollectfolder" (20125) and "deletecollectfolder"
     * (20126).
     */
    public final static int API_JOB_ACTION_GET_COLLECT_FOLDER = 20119;
    public final static int API_JOB_ACTION_MAIL_DETAIL_UPDATE = 20120;
    public final static int API_JOB_ACTION_EDIT_COLLECT_FOLDER = 20121;
    /**
     * Returns "insertcustommatch", and API_JOB_INSERT_CUSTOM_MATCH at 30006 returns the same
     * string from a separate case in the 30000 section.
     */
    public final static int API_JOB_ACTION_INSERT_CUSTOM_MATCH = 20122;
    public final static int API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW = 20123;
    public final static int API_JOB_ACTION_RENAME_COLLECT_FOLDER = 20124;
    public final static int API_JOB_ACTION_MOVE_COLLECT_FOLDER = 20125;
    public final static int API_JOB_ACTION_DELETE_COLLECT_FOLDER = 20126;
    /**
     * Returns "interimpassword"; CONTACTMETHOD returns "contactmethod".
     */
    public final static int API_JOB_ACTION_INTER_PASSWORD = 20127;
    public final static int API_JOB_ACTION_CONTACTMETHOD = 20128;
    public final static int API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE = 20129;
    /**
     * Returns "GetNoticeTabListByPage"; NEW_POSITION_SET returns "newpositionset".
     */
    public final static int API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE = 20130;
    public final static int API_JOB_ACTION_NEW_POSITION_SET = 20131;
    public final static int API_JOB_ACTION_MATCH_SET_LIST = 20132;
    /**
     * Returns "getcustommatch".
     */
    public final static int API_JOB_ACTION_GET_CUSTOM_MATCH = 20133;
    public final static int API_JOB_ACTION_RESUME_NAME = 20134;
    /**
     * This code and the next three, 20135 to 20138, are stacked on one case that returns
     * "editcustommatch", so rename, edit, delete and add all give that one string.
     */
    public final static int API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME = 20135;
    public final static int API_JOB_ACTION_EDIT_CUSTOM_MATCH = 20136;
    public final static int API_JOB_ACTION_DELETE_CUSTOM_MATCH = 20137;
    public final static int API_JOB_ACTION_ADD_CUSTOM_MATCH = 20138;
    public final static int API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW = 20139;
    public final static int API_JOB_ACTION_GET_MATCH_COUNT_NEW = 20140;
    /**
     * Has no case and returns the empty string from default.
     */
    public final static int API_JOB_ACTION_UPLOAD_SERVICE_DATA = 20141;
    /**
     * Returns "getManageStatus"; DECLARATION returns "getdeclaration".
     */
    public final static int API_JOB_ACTION_MANAGE_STATUS = 20142;
    public final static int API_JOB_ACTION_NEW_UPDATE_PUSH_FLAG = 20143;
    public final static int API_JOB_ACTION_DECLARATION = 20144;
    /**
     * Lacks ACTION in its name but lies in the job range and returns "maprecommendkey". The three
     * constants after it, also named without ACTION, return "edurecommendkey", "InsertFCM" and
     * "exceptionlog".
     */
    public final static int API_MAP_KEYWORD = 20145;
    public final static int API_JOB_RESUME_SCHOOL = 20146;
    public final static int API_JOB_SET_TOKEN = 20147;
    public final static int API_JOB_EXCEPTIONLOG = 20148;
    /**
     * Plus edition codes 20149 to 20151 return "GetResumePlusEditionList", "SetResumePlusEdition"
     * and "ResumePlusEditionOpened"; SORT at 20152 has no case and returns the empty string.
     */
    public final static int API_JOB_ACTION_GET_RESUME_PLUS_EDITIONLIST = 20149;
    public final static int API_JOB_ACTION_SET_RESUME_PLUS_EDITION = 20150;
    public final static int API_JOB_ACTION_RESUME_PLUS_EDITION_OPENED = 20151;
    public final static int API_JOB_ACTION_RESUME_PLUS_EDITION_SORT = 20152;

    /**
     * Returns "refreshSalt". Its case sits after the 90000-range cases near the end of the switch,
     * and since lookup is by value, that placement does not matter.
     */
    public final static int API_JOB_ACTION_REFRESH_SALT = 20153;


    /**
     * Opens the second job run at 20200 and returns "SimilarCompany", while SAME_POSITION returns
     * "SimilarPosition"; the V1 SIMILAR_COMPANY at 90029 returns "v1/Corp/SimilarCompany".
     */
    public final static int API_JOB_ACTION_SAME_COMPANY = 20200;
    public final static int API_JOB_ACTION_SAME_POSITION = 20201;
    /**
     * SET, DELETE and UPDATE of the link attachment all return "exhibitedit", the first two
     * through stacked labels and UPDATE through its own case, while GET returns "exhibitionshow".
     */
    public final static int API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM = 20202;
    public final static int API_JOB_ACTION_GET_RESUME_Link_ATTCHEM = 20203;
    public final static int API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM = 20204;
    public final static int API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM= 20205;
    /**
     * Returns "DeliverListFilterStatus"; MOVE_REFUSE returns "SetMail", and the item array code
     * after it returns "customResumeItemArray".
     */
    public final static int API_JOB_ACTION_DELIVER_LIST_FILTER_OPENED = 20206;
    public final static int API_JOB_ACTION_DELIVER_LIST_FILTER_MOVE_REFUSE= 20207;
    public final static int API_JOB_ACTION_GET_RESUME_ITEM_ARRAY = 20208;

    /**
     * Custom resume codes 20209 to 20211 return "GetCustomResume", "SetCustomResume" and
     * "CustomResumeOpened".
     */
    public final static int API_JOB_ACTION_GET_CUSTOM_RESUME = 20209;
    public final static int API_JOB_ACTION_SET_CUSTOM_RESUME = 20210;
    public final static int API_JOB_ACTION_CUSTOM_RESUME_OPENED = 20211;
    public final static int API_JOB_ACTION_RECALL_MAIL_TO_ORGAN = 20212;
    /**
     * Returns "SpeechSearch"; the two codes after it return "appSetting" and "DelMailGroup".
     */
    public final static int API_JOB_ACTION_GET_SPEECH_SEARCH_LIST = 20213;
    public final static int API_JOB_ACTION_GET_APP_SETTING = 20214;
    public final static int API_JOB_ACTION_DELETE_MAIL_GROUP = 20215;

    /**
     * The 40000 block holds seven codes, 40000 to 40006, and each maps to a single lowercase word:
     * "auth", "reauth", "profile", "subjects", "submit", "report" and "match".
     */
    public final static int API_JOB_AUTH = 40000;
    public final static int API_JOB_REAUTH = 40001;
    public final static int API_JOB_PROFILE = 40002;
    public final static int API_JOB_SUBJECTS = 40003;
    public final static int API_JOB_SUBMIT = 40004;
    public final static int API_JOB_REPORT = 40005;
    public final static int API_JOB_MATCH = 40006;

    //50000
    public final static int API_V1_ACTION_LOGIN_TOKEN = 50000;
    /**
     * Despite the JOB_ACTION names, the codes from 50000 to 50055 map to slash-separated strings;
     * for example, this one gives "user/resume". Every mapped string in this range contains a
     * slash except "ParamResume.json", "ParamEmp.json" and "resumeGapsCheck", and LOGIN_TOKEN at
     * 50000 is the only one with a v1/ prefix.
     */
    public final static int API_JOB_ACTION_GET_USER_RESUME_LIST = 50001;
    /**
     * Company notice codes return strings under "corpnotification/": 50002 CorpNoticeList, 50003
     * mailStartUpdate, 50008 CorpNoticeDetail, 50009 mailDel, 50010 CorpNoticeDetailUesrsend,
     * 50024 CategoryUpdate and 50027 updateread.
     */
    public final static int API_JOB_ACTION_GET_COMPANY_NOTICE_LIST = 50002;
    public final static int API_JOB_ACTION_SET_COMPANY_NOTICE_STAR = 50003;
    /**
     * Save, delete and copy return "user/resume/save", "user/resume/delete" and
     * "user/resume/copy". DOWNLOAD_RESUME, UPLOAD_PRINT_DATA and RESUME_SYNC extend the same
     * prefix with download, print and sync.
     */
    public final static int API_JOB_ACTION_SET_USER_RESUME = 50004;
    public final static int API_JOB_ACTION_DELETE_USER_RESUME = 50005;
    public final static int API_JOB_ACTION_COPY_USER_RESUME = 50006;
    /**
     * Returns "user/info"; GET_USER_INFO_LIST at 50022 returns "user/info-list".
     */
    public final static int API_JOB_ACTION_GET_USER_INFO = 50007;
    public final static int API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL = 50008;
    public final static int API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL = 50009;
    public final static int API_JOB_ACTION_SEND_COMPANY_NOTICE_MESSAGE = 50010;
    /**
     * Returns "job/similar-job", while SAME_POSITION at 20201 returns "SimilarPosition".
     */
    public final static int API_JOB_ACTION_SAME_POSITION_NEW = 50011;
    /**
     * Returns "membercenter/index".
     */
    public final static int API_JOB_ACTION_GET_MEMBER_INFO = 50012;
    /**
     * Company history codes return "companyhistory/veiwrecordlist",
     * "companyhistory/veiwrecorddelall" and, at 50025, "companyhistory/VeiwrecordRead", spelled
     * and cased exactly as the switch returns them.
     */
    public final static int API_JOB_ACTION_GET_COMPANY_WATCH_LIST = 50013;
    public final static int API_JOB_ACTION_DELETE_COMPANY_WATCH = 50014;
    /**
     * Apply record codes return "applyRecord/userApplyRecordList",
     * "applyRecord/userApplyRecordDel" at 50019 and "applyRecord/userApplyRecordRead" at 50026.
     */
    public final static int API_JOB_ACTION_GET_APPLY_RECORD_LIST = 50015;
    /**
     * Returns "interview/userInterviewList", while GET_INTERVIEW_LIST at 30023 returns
     * "InterviewList".
     */
    public final static int API_JOB_ACTION_GET_INTERVIEW_LIST_NEW = 50016;
    /**
     * Returns "login/refreshtoken".
     */
    public final static int API_JOB_ACTION_REFRESH_TOKEN = 50017;
    public final static int API_JOB_ACTION_SEARCH_JOB_NEW = 50018;
    public final static int API_JOB_ACTION_DEL_APPLY_RECORD_LIST = 50019;
    public final static int API_JOB_ACTION_SEARCH_COMPANY_NEW = 50020;
    /**
     * Returns "user/resume/download", while RESUME_DOWNLOAD at 50048 returns the separate string
     * "resume/download".
     */
    public final static int API_JOB_ACTION_DOWNLOAD_RESUME = 50021;
    public final static int API_JOB_ACTION_GET_USER_INFO_LIST = 50022;
    /**
     * Returns "resume/GetCoverLetter".
     */
    public final static int API_JOB_ACTION_GET_COVER_LETTER = 50023;
    public final static int API_JOB_ACTION_SET_FILTER_OPEN = 50024;
    public final static int API_JOB_ACTION_SET_COMPANY_WATCH_READ = 50025;
    public final static int API_JOB_ACTION_SET_DELIVER_READ = 50026;
    public final static int API_JOB_ACTION_SET_COMPANY_NOTICE_READ = 50027;
    /**
     * The trade block codes return "blockade/userBlockTradeList" and
     * "blockade/userblocktradeupdate".
     */
    public final static int API_JOB_ACTION_USER_BLOCK_TRADE_LIST = 50028;
    public final static int API_JOB_ACTION_USER_BLOCK_TRADE_UPDATE = 50029;
    /**
     * Returns "member/print/log".
     */
    public final static int API_JOB_ACTION_SEARCH_PRINT_LOG = 50030;
    public final static int API_JOB_ACTION_UPLOAD_PRINT_DATA = 50031;
    /**
     * Returns "ParamResume.json", and PARAM_EMP at 50035 returns "ParamEmp.json"; PARAM_FIND_ITEM,
     * though named alongside them, returns "search/find-item".
     */
    public final static int API_PARAM_ACTION_RESUME = 50032;
    /**
     * Returns "header/login"; NPS_SEND returns "NPS/NPS-send".
     */
    public final static int API_JOB_ACTION_HEADER_LOGIN = 50033;
    public final static int API_JOB_ACTION_NPS_SEND = 50034;
    public final static int API_PARAM_ACTION_EMP = 50035;
    public final static int API_PARAM_ACTION_FIND_ITEM = 50036;
    /**
     * Has no case and returns the empty string from default; RESUME_GAPS_CHECK after it returns
     * "resumeGapsCheck".
     */
    public final static int API_JOB_ACTION_UNDERAGE_INFO = 50037;
    public final static int API_JOB_ACTION_RESUME_GAPS_CHECK = 50038;

    /**
     * AI codes 50039 to 50042 return "user/ai", "user/ai/gpt_upd_status", "resume/ai" and
     * "resume/ai/ai_gpt".
     */
    public final static int API_JOB_ACTION_USER_AI = 50039;
    public final static int API_JOB_ACTION_USER_AI_GPT_UPDATE_STATUS = 50040;
    public final static int API_JOB_ACTION_RESUME_AI = 50041;
    public final static int API_JOB_ACTION_RESUME_AI_AI_GPT = 50042;

    /**
     * Neither canned message code, 50043 or 50044, has a case, so both return the empty string.
     */
    public final static int API_JOB_ACTION_CANNED_MESSAGE = 50043;
    public final static int API_JOB_ACTION_CANNED_MESSAGE_EDIT = 50044;

    /**
     * The chat organ hide codes return "chat/chatOrganHideList" and "chat/chatOrganHideUpd".
     */
    public final static int API_JOB_ACTION_CHAT_ORGAN_HIDE_LIST = 50045;
    public final static int API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD = 50046;
    /**
     * Returns "home/ad-other".
     */
    public final static int API_AD_OTHER_BANNER = 50047;
    public final static int API_JOB_ACTION_RESUME_DOWNLOAD = 50048;
    /**
     * Returns "search/change-condition".
     */
    public final static int API_JOB_ACTION_CHANGE_CONDITION = 50049;
    public final static int API_JOB_ACTION_RESUME_SYNC = 50050;

    /**
     * Only the list code of this trio has a case, and it returns "blockade/userBlockCompanyList";
     * ADD at 50052 and DEL at 50053 return the empty string.
     */
    public final static int API_JOB_ACTION_USER_BLOCK_COMPANY_LIST = 50051;
    public final static int API_JOB_ACTION_USER_BLOCK_COMPANY_ADD = 50052;
    public final static int API_JOB_ACTION_USER_BLOCK_COMPANY_DEL = 50053;
    /**
     * Returns "search/ResultsLog"; CREATE_RESUME_FROM_VOICE returns
     * "resume/CreateResumeFromVoice".
     */
    public final static int API_JOB_ACTION_SEARCH_RESULTS_LOG = 50054;
    public final static int API_JOB_ACTION_CREATE_RESUME_FROM_VOICE = 50055;

    //30000
    public final static int API_APP_ACTION = 30000;
    /**
     * The 30000 block runs to 30031 and mixes API_APP and API_JOB names. API_APP_ACTION at 30000
     * has no case and returns the empty string. Codes 30001 to 30005 return hyphenated strings:
     * "get-job-supply", "get-top-recommend", "get-home-recommend", "get-info-ver" and
     * "chk-app-ver".
     */
    public final static int API_APP_ACTION_GET_SUPPLY_LIST = 30001;
    public final static int API_APP_ACTION_GET_TOP_RECOMMEND_LIST = 30002;
    public final static int API_APP_ACTION_GET_HOME_RECOMMEND_LIST = 30003;
    public final static int API_APP_ACTION_GET_JOB_INFO_VERSION = 30004;
    public final static int API_APP_ACTION_CHECK_APP_UPGRADE = 30005;
    public final static int API_JOB_INSERT_CUSTOM_MATCH = 30006;
    /**
     * The NEW list codes return unhyphenated strings: 30007 gives "getjobsupply", 30008 gives
     * "gettoprecommendall" and 30009 gives "gethomerecommend", while HOME_RECOMMEND_NEW at 30025
     * gives "gethomerecommendnew".
     */
    public final static int API_APP_ACTION_GET_NEW_SUPPLY_LIST = 30007;
    public final static int API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST = 30008;
    public final static int API_APP_ACTION_GET_NEW_HOME_RECOMMEND_LIST = 30009;
    /**
     * Returns "GetUsefullyList"; the training code after it returns "GetTrainingList".
     */
    public final static int API_APP_ACTION_GET_USEFULLY_LIST = 30010;
    public final static int API_APP_ACTION_GET_TRAINING_LIST = 30011;
    public final static int API_JOB_ACTION_SUGGEST_REPORT = 30012;
    /**
     * Returns "FamousCompanyList"; WORKABILITY returns "workabilitylist".
     */
    public final static int API_APP_ACTION_GET_FAMOUS_COMPANY_LIST = 30013;
    public final static int API_JOB_ACTION_GET_WORKABILITY_LIST = 30014;
    /**
     * Returns "UpdateRead"; the next two return "checkispoint" and "checkIsValid".
     */
    public final static int API_JOB_ACTION_UPDATE_READ = 30015;
    public final static int API_JOB_ACTION_RESUME_CHECK_IS_POINT = 30016;
    public final static int API_JOB_ACTION_CHECKISVALID = 30017;
    /**
     * Returns "getcompaign"; COMPAIGN_TEST_DATA at 90001 returns "getTestData".
     */
    public final static int API_JOB_ACTION_COMPAIGN = 30018;
    /**
     * Returns "getpositionlist". The compete codes return "CompeteSuitable" and "CompeteAnalysis",
     * and 30022 returns "WantedInfoVision".
     */
    public final static int API_JOB_ACTION_GET_POSITION_LIST = 30019;
    public final static int API_JOB_ACTION_GET_COMPETE_SUITABLE = 30020;
    public final static int API_JOB_ACTION_GET_COMPETE_ANALYSIS = 30021;
    public final static int API_JOB_ACTION_GET_WANTED_INFO_VISION = 30022;
    public final static int API_JOB_ACTION_GET_INTERVIEW_LIST = 30023;
    /**
     * Returns "getmatchnewjobcount"; MATCH_ARRAY at 30026 returns "matchitemarray".
     */
    public final static int API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT = 30024;
    public final static int API_APP_ACTION_GET_HOME_RECOMMEND_NEW = 30025;
    public final static int API_JOB_ACTION_GET_MATCH_ARRAY = 30026;
    public final static int API_JOB_ACTION_RESUME_UPDATE = 30027;
    /**
     * The special activity codes return "specialactivitycheckstatus" and "specialactivitysignup".
     */
    public final static int API_JOB_SPECIAL_ACTIVITY_LIST = 30028;
    public final static int API_JOB_SPECIAL_ACTIVITY_SIGN_UP = 30029;
    /**
     * Returns "personalHotKeys"; PERSONAL_SEARCH returns "personalSearch".
     */
    public final static int API_JOB_ACTION_PERSONAL_HOTKEY = 30030;
    public final static int API_JOB_ACTION_PERSONAL_SEARCH = 30031;


    //120000
    public final static int API_DATA_SCIENCE_PREDICT_JOB_CATEGORY = 120000;
    /**
     * Of the five data science codes, 120000 to 120004, only 120000 and this one have cases,
     * returning "predict_job_category" and "feedback"; 120002 to 120004 return the empty string.
     */
    public final static int API_DATA_SCIENCE_AI_ASSISTANT_FEEDBACK = 120001;
    public final static int API_DATA_SCIENCE_AI_ASSISTANT_SESSION_BIND = 120002;
    public final static int API_DATA_SCIENCE_AI_ASSISTANT_GET_SESSION_ID = 120003;
    public final static int API_DATA_SCIENCE_AI_ASSISTANT_CHAT_HISTORY = 120004;

    //100000
    public final static int API_JOB_ACTION_UPLOAD_AVATAR_NEW = 100000;
    /**
     * Neither avatar code, 100000 or 100001, has a case, so getActionString returns the empty
     * string for both.
     */
    public final static int API_JOB_ACTION_DELETE_AVATAR_NEW = 100001;

    //90000
    public final static int API_JOB_ACTION_COMPAIGN_TEST_DATA = 90001;
    /**
     * The 90000 block starts at 90001; this code, 90002, has no case and returns the empty string.
     * Every non-empty string in the block except "getTestData" begins with "v1/".
     */
    public final static int API_JOB_ACTION_GET_RESUME_URL = 90002;
    public final static int API_V1_ACTION_JOB_DETAIL = 90003;
    public final static int API_V1_ACTION_COMPANY = 90004;
    /**
     * The log codes return "v1/other/AddAPILogs" and "v1/other/AddAdLogs".
     */
    public final static int API_V1_ACTION_API_LEVEL3LOG = 90005;
    public final static int API_V1_ACTION_ADD_AD_LOG = 90006;
    /**
     * Deliver job codes 90007 to 90009 return "v1/Delivefolder/UserdelivejobList",
     * "v1/Delivefolder/UserdelivejobAdd" and "v1/Delivefolder/UserdelivejobDelete"; APPLY_MULTIPLE
     * returns "v1/Apply/ApplyMultiple".
     */
    public final static int API_V1_ACTION_USER_DELIVER_JOB_LIST = 90007;
    public final static int API_V1_ACTION_USER_DELIVER_JOB_ADD = 90008;
    public final static int API_V1_ACTION_USER_DELIVER_JOB_DELETE = 90009;
    public final static int API_V1_ACTION_USER_APPLY_MULTIPLE = 90010;
    public final static int API_V1_ACTION_ADD_EXCEPTION_LOG = 90011;
    /**
     * The PDF codes return "v1/resume/uploadResumePDF", "v1/resume/getResumeUploadList" and
     * "v1/resume/hideResumeUploaded".
     */
    public final static int API_V1_ACTION_UPLOAD_RESUME_PDF = 90012;
    public final static int API_V1_ACTION_GET_RESUME_UPLOAD_LIST = 90013;
    public final static int API_V1_ACTION_HIDE_RESUME_UPLOADED = 90014;
    /**
     * Returns "v1/Search/EnterSearchResult"; the next code returns "v1/resume/SearchCondition".
     */
    public final static int API_V1_ACTION_ENTER_SEARCH_RESULT = 90015;
    public final static int API_V1_ACTION_SEARCH_CONDITION_RESULT = 90016;
    /**
     * This code, NOT_LOGIN_GET_RESUME_PDF_LIST and LINK_RESUME_PDF are stacked on an explicit
     * empty return, so 90017 to 90019 give the same result as an unknown code.
     */
    public final static int API_V1_ACTION_NOT_LOGIN_UPLOAD_RESUME_PDF = 90017;
    public final static int API_V1_ACTION_NOT_LOGIN_GET_RESUME_PDF_LIST = 90018;
    public final static int API_V1_ACTION_LINK_RESUME_PDF = 90019;
    public final static int API_V1_ACTION_COLLECT_ADD_POSITIONS = 90020;
    public final static int API_V1_ACTION_COLLECT_ADD_CORPS = 90021;
    /**
     * Self improvement codes 90022 to 90024 return "v1/Training/GetSelfImprovements",
     * "v1/Training/DelSelfImprovement" and "v1/Training/EditSelfImprovement".
     */
    public final static int API_V1_ACTION_GET_SELF_IMPROVEMENTS = 90022;
    public final static int API_V1_ACTION_DELETE_SELF_IMPROVEMENT = 90023;
    public final static int API_V1_ACTION_EDIT_SELF_IMPROVEMENT = 90024;


    public final static int API_V1_ACTION_RESUME_NAME = 90025;
    public final static int API_V1_ACTION_RESUME_DELETED = 90026;
    /**
     * Returns "v1/Resume/TotalWorkExperience"; the modify code returns
     * "v1/Resume/ModifyWorkExperience".
     */
    public final static int API_V1_ACTION_RESUME_TOTAL_WORK_EXPERIENCE = 90027;
    public final static int API_V1_ACTION_RESUME_MODIFY_WORK_EXPERIENCE = 90028;
    public final static int API_V1_ACTION_SIMILAR_COMPANY = 90029;
    /**
     * Returns "v1/Account/ApplyStatus"; the upload code returns "v1/Account/UploadApplyFile".
     */
    public final static int API_V1_ACTION_APPLY_STATUS = 90030;
    public final static int API_V1_ACTION_UPLOAD_APPLY_FILE = 90031;
    /**
     * Neither push flag code here has a case, so 90032 and 90033 return the empty string. The
     * job-range push flag codes, by contrast, return "getpushflag" and "insertpushflag".
     */
    public final static int API_V1_ACTION_GET_PUSH_FLAG = 90032;
    public final static int API_V1_ACTION_INSERT_PUSH_FLAG = 90033;






    /**
     * Looks up the string for an action code with a single switch. Every branch returns a string
     * literal, so the result is never null: an undeclared value such as 12345 falls to default and
     * returns the empty string. Stacked case labels share the return below them, and since each
     * case body returns, control never falls through from one group into the next.
     */
    public static String getActionString(int action) {
        // The switch selects a case by value alone, so its grouping, which does not follow the
        // numeric order of the constants, has no effect on the result.
        switch (action) {
            case API_TALENT_ACTION_LOGIN:
                return "Login";
            case API_TALENT_ACTION_LOGOUT:
                return "Logout";
            case API_TALENT_ACTION_REGISTER:
                return "Register";
            case API_TALENT_ACTION_TEXID_ADDRESS:
                return "GCIS";
            case API_TALENT_ACTION_RESET_ACC:
                return "ResetAcc";
            case API_TALENT_ACTION_CHANGE_NEW_PASSWORD:
                return "ChangePassword";
            case API_TALENT_ACTION_GET_GROUP_LIST:
                return "GroupList";
            case API_TALENT_ACTION_ACCOUNT_LIST:
                return "AccountList";
            case API_TALENT_ACTION_GET_PUSH_INFO:
                return "PushList";
            case API_TALENT_ACTION_UPDATE_PUSH:
                return "PushSwitch";
            case API_TALENT_ACTION_GET_EMP_LIST:
                return "EmpList";
            case API_TALENT_ACTION_GET_EMP_STATE:
                return "EmpSwitch";
            case API_TALENT_ACTION_GET_SERVICE_INFO:
                return "ServiceInfo";
            case API_TALENT_ACTION_GET_ACCOUNT_INFO:
                return "AccountInfo";
            case API_TALENT_ACTION_GET_TAG_LIST:
                return "TagList";
            case API_TALENT_ACTION_CREATE_NEW_FOLDER:
                return "InsertTag";
            case API_TALENT_ACTION_DELETE_FOLDER:
                return "TagDelete";
            case API_TALENT_ACTION_RE_NAME_FOLDER:
                return "TagReName";
            case API_TALENT_ACTION_ADD_FOLDER_COLLECT:
                return "CollectTag";
            case API_TALENT_ACTION_GET_TAG_RESUME:
                return "TagResumes";
            case API_TALENT_ACTION_DELETE_TAG_RESUME:
                return "TagResumeDelete";
            case API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                return "ResumeDetail";
            case API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL:
                return "ResumeDetailTrial";
            case API_TALENT_ACTION_RECORD_DETAIL:
                return "ResumeDetailView";
            case API_TALENT_ACTION_GET_SEARCH_PAGE_INFO:
                return "SearchResume";
            case API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL:
                return "SearchResumeTrial";
            case API_TALENT_ACTION_GET_ACTIVE_EMP:
                return "ActiveEmpList";
            case API_TALENT_ACTION_GET_ACTION_RESUME:
                return "ActiveResumeList";
            case API_TALENT_ACTION_DELETE_ACTION_RESUME:
                return "ActiveResumeDelete";
            case API_TALENT_ACTION_GET_MATCH_EMP:
                return "MatchEmpList";
            case API_TALENT_ACTION_GET_MATCH_LIST:
                return "MatchResume";
            case API_TALENT_ACTION_GET_NOTICE_MAIL_LIST:
                return "NoticeMailList";
            case API_TALENT_ACTION_GET_MAIL_INFO:
                return "NoticeMailInfo";
            case API_TALENT_ACTION_DELETE_NOTICE_MAIL:
                return "NoticeMailDelete";
            case API_TALENT_ACTION_SEND_REPLY_MSG:
                return "NotifyReplyMsg";
            case API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:
                return "NoticeMail";
            case API_TALENT_ACTION_SEND_NOTICE_MAIL:
                return "SendNoticeMail";
            case API_TALENT_ACTION_GET_VERSION_INFO:
                return "VersionOfAPP";
            case API_TALENT_ACTION_GET_VIP_STATUS:
                return "VIPStatus";
            case API_TALENT_ACTION_SWITCH_VIP_ENABLED:
                return "VIPSwitch";
            case API_TALENT_ACTION_SET_VIP_SCHEDULE:
                return "VIPSchedule";
            case API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG:
                return "VIPScheduleLog";
            case API_TALENT_ACTION_GET_VISIT_EMP:
                return "VisitEmpList";
            case API_TALENT_ACTION_GET_VISIT_LIST:
                return "VisitResumes";
            case API_TALENT_ACTION_DELETE_VISIT_RESUME:
                return "VisitResumeDelete";
            case API_TALENT_ACTION_GET_USER_AUTHORITY:
                return "UserAuthority";
            case API_TALENT_ACTION_GET_QUANTITY_LIST:
                return "QuantityList";
            case API_TALENT_ACTION_SEND_CONTACT_US_INFO:
                return "ContactUs";
            case API_TALENT_ACTION_GET_COMPANY_AD:
                return "CompanyAD";
            case API_TALENT_ACTION_GET_EMP_LAYOUT:
                return "EmpLayout";
            case API_TALENT_ACTION_GET_LOAD_EMP:
                return "LoadEmpData";
            case API_TALENT_ACTION_GET_SAVE_EMP:
                return "SaveEmpData";
            case API_TALENT_ACTION_GET_DUTY_SAMPLE:
                return "DutySample";
            case API_TALENT_ACTION_HAS_SAME_WORK_NAME:
                return "EmpCityPos";
            case API_TALENT_ACTION_GET_CHAT_LOG_LIST:
                return "eChatLog";
            case API_TALENT_ACTION_GET_CHAT_LOG_UPDATE:
                return "eChatLogUpdate";
            case API_TALENT_ACTION_SET_EMP_BATCH:
                return "EmpBatch";
            case API_TALENT_ACTION_GET_EMP_SORT_LIST:
                return "EmpSortList";
            case API_TALENT_ACTION_SAVE_EMP_SORT:
                return "EmpSortSave";
            case API_TALENT_ACTION_GET_EMP_UPDATE:
                return "EmpUpdateList";
            case API_TALENT_ACTION_SET_EMP_UPDATE:
                return "EmpUpdateSave";
            case API_TALENT_ACTION_DELETE_EMP_UPDATE:
                return "EmpUpdateDelete";
            case API_TALENT_ACTION_TYPE_CATEGORY:
            case API_TALENT_ACTION_TYPE_GRADE:
            case API_TALENT_ACTION_TYPE_SEX:
            case API_TALENT_ACTION_TYPE_MAIL_TYPE:
            case API_TALENT_ACTION_TYPE_IDENTITY:
            case API_TALENT_ACTION_TYPE_STUDENT_IDENTITY:
            case API_TALENT_ACTION_TYPE_INVITE_TYPE:
            case API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY:
            case API_TALENT_ACTION_GARDEN:
            case API_TALENT_ACTION_GRADE_EMPLOYEE:
            case API_TALENT_ACTION_GRADEUP_SEARCH:
                return "Categorys";
            case API_TALENT_ACTION_GET_CATEGORYS_VER:
                return "CategorysVer";
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR:
            case API_TALENT_ACTION_GET_TCODE_TABLE_DATA:
                return "tCodeJson";
            case API_TALENT_ACTION_GET_SCODE_VER:
                return "tCodeVer";
            case API_TALENT_ACTION_GET_FEATUREDEFAULT:
                return "FeatureDefault";
            case API_TALENT_ACTION_ACCOUNT_SENDVERIFY:
                return "SendVerify";
            case API_TALENT_ACTION_ACCOUNT_SAVEVERIFY:
                return "SaveVerify";
            case API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO:
                return "SearchTalentNoResume";

            case API_TALENT_ACTION_GET_BLOCKED_LAYOUT:
                return "BlockedLayout";
            case API_TALENT_ACTION_GET_SEARCHBLOCKTALENT:
                return "SearchBlockTalent";
            case API_TALENT_ACTION_GET_BLOCKEDLIST:
                return "BlockedList";
            case API_TALENT_ACTION_GET_COMPLAIN_LAYOUT:
                return "ComplainLayout";
            case API_TALENT_ACTION_GET_COMPLAINLIST:
                return "ComplainList";
            case API_TALENT_ACTION_NEWBLOCKED:
                return "NewBlocked";
            case API_TALENT_ACTION_DELETEBLOCKED:
                return "DeleteBlocked";
            case API_TALENT_ACTION_GET_SEARCHMISSTALENT:
                return "SearchComplainTalent";
            case API_TALENT_ACTION_NEWCOMPLAINT:
                return "NewComplain";
            case API_TALENT_ACTION_DELETECOMPLAINT:
                return "DelComplain";
            case API_TALENT_ACTION_GETACCOUNTUSERLIST:
                return "AccountUser";
            case API_TALENT_ACTION_GETFORWARDLAYOUT:
                return "ForwardLayout";
            case API_TALENT_ACTION_FORWARDRESUME:
                return "ForwardResume";
            case API_TALENT_ACTION_MAILSAMPLELIST:
                return "MailSampleList";
            case API_TALENT_ACTION_MAILSAMPLELAYOUT:
                return "MailSampleLayout";
            case API_TALENT_ACTION_LOADMAILSAMPLEDATA:
                return "LoadMailSampleData";
            case API_TALENT_ACTION_EDITMAILSAMPLE:
                return "EditMailSample";
            case API_TALENT_ACTION_DELETEMAILSAMPLE:
                return "DeleteMailsample";
            case API_TALENT_ACTION_GETADDRESSBOOKLIST:
                return "AddressBookList";
            case API_TALENT_ACTION_GETCOMPANYLAYOUT:
                return "CompanyLayout";
            case API_TALENT_ACTION_LOADCOMPANYDATA:
                return "LoadCompanyData";
            case API_TALENT_ACTION_SAVECOMPANYDATA:
                return "SaveCompanyData";
            case API_TALENT_ACTION_COMPANYINTERVIEW:
                return "CompanyInterView";
            case API_TALENT_ACTION_COMPANYINTERVIEWDELETE:
                return "CompanyInterViewDelete";
            case API_TALENT_ACTION_EMPINTERVIEW:
                return "EmpInterView";
            case API_TALENT_ACTION_EMPINTERVIEWDELETE:
                return "EmpInterViewDelete";
            case API_TALENT_ACTION_ADDRESSBOOK_LAYOUT:
                return "AddressBookLayout";
            case API_TALENT_ACTION_SAVEADDRESSBOOK:
                return "SaveAddressBook";
            case API_TALENT_ACTION_UPDATEADDRESSBOOK:
                return "UpdateAddressBook";
            case API_TALENT_ACTION_DELETEADDRESSBOOK:
                return "DeleteAddressBook";
            case API_TALENT_ACTION_GETSEARCHLAYOUT:
                return "SearchLayout";
            case API_TALENT_ACTION_GETSIMILARRESUME:
                return "SimilarResume";
            case API_TALENT_ACTION_SIMILARRESUMESIMPLE:
                return "SimilarResumeSimple";
            case API_TALENT_ACTION_ANNOUNCEMENT:
                return "Announcement";
            case API_TALENT_ACTION_ANNOUNCEMENTINFO:
                return "AnnouncementInfo";
            case API_TALENT_ACTION_EVENTPOST:
                return "EventPost";
            case API_TALENT_ACTION_GET_SEARCHOPTLIST:
                return "SearchOptList";
            case API_TALENT_ACTION_DELETESEARCHOPT:
                return "DeleteSearchOpt";
            case API_TALENT_ACTION_SAVESEARCHOPT:
                return "SaveSearchOpt";
            case API_TALENT_ACTION_SEARCHOPTRESUME:
                return "SearchOptResume";
            case API_TALENT_ACTION_VISITRESUMEREADED:
                return "VisitResumeReaded";
            case API_TALENT_ACTION_DELETEECHATLOG:
                return "eChatLogDelete";
            case API_TALENT_ACTION_GETATTACHFILELIST:
                return "AttachFileList";
            case API_TALENT_ACTION_RESUMEDELETETAG:
                return "ResumeDeleteTag";
            case API_TALENT_ACTION_ACTIVERESUMEREADED:
                return "ActiveResumeReaded";
            case API_TALENT_ACTION_EMPDUTYKEYWORD:
                return "EmpDutyKeyWord";


            case API_JOB_ACTION_LOGIN:
                return "Login";
            case API_JOB_ACTION_SEARCH_COMPANY:
            case API_JOB_ACTION_SEARCH_JOB:
                return "Search";
            case API_JOB_ACTION_LOGOUT:
                return "logout";
            case API_JOB_ACTION_FB_LOGIN:
                return "fbLogin";
            case API_JOB_ACTION_LINK_ACCOUNT:
                return "UpdateAccount";
            case API_JOB_ACTION_UNLINK_ACCOUNT:
                return "RemoveFB";
            case API_JOB_ACTION_SUGGEST_REPLY:
                return "suggestreply";
            case API_JOB_ACTION_APP_VERSION_DATA:
                return "appversion";
            case API_JOB_ACTION_AD_BANNER_LIST:
                return "getadbottom";
            case API_JOB_ACTION_ACTION_LIST:
                return "getactions";
            case API_JOB_ACTION_MAP_JOB_BY_RESUMES:
            case API_JOB_ACTION_MAP_JOB_BY_WORKTYPE:
                return "MapSearch";
            case API_JOB_ACTION_JOB_DETAIL:
                return "GetPosition";
            case API_JOB_ACTION_COMPANY:
                return "GetCompany";
            case API_JOB_ACTION_JOB_LIST_BY_COMPANY:
                return "GetPositionListByCompany";
            case API_JOB_ACTION_JOB_FILTER_BY_COMPANY:
                return "GetItemListByCompany";
            case API_JOB_ACTION_COLLECT_JOB_ID:
            case API_JOB_ACTION_COLLECT_JOB_DATA:
                return "GetCollectListByPage";
            case API_JOB_ACTION_COLLECT_JOB:
                return "Collect";
            case API_JOB_ACTION_DELETE_COLLECT_JOB_ID:
                return "DelCollect";
            case API_JOB_ACTION_COLLECT_COMPANY_DATA:
                return "GetCollectCorpsByPage";
            case API_JOB_ACTION_COLLECT_COMPANY:
                return "addcollectcorps";
            case API_JOB_ACTION_DELETE_COLLECT_COMPANY:
                return "delcollectcorps";
            case API_JOB_ACTION_CORP_AND_JOB:
                return "getstatuslist";
            case API_JOB_ACTION_VIEW_LIST_BY_PAGE:
                return "GetViewedListByPage";
            case API_JOB_ACTION_DELETE_VIEWED:
                return "delviewed";
            case API_JOB_ACTION_DELIVER_BY_PAGE:
                return "GetDeliverListByPage";
            case API_JOB_ACTION_DELETE_DELIVER:
                return "DelDeliver";
            case API_JOB_ACTION_MAIL_LIST_BY_PAGE:
                return "GetMailListByPage";
            case API_JOB_ACTION_MAIL_REPLY:
                return "getmailreplyform";
            case API_JOB_ACTION_MAIL_DETAIL:
                return "newgetmail";
            case API_JOB_ACTION_UPDATE_MAIL:
                return "UpdateView";
            case API_JOB_ACTION_DELETE_MAIL:
                return "delmail";
            case API_JOB_ACTION_GET_NO_VIEWED_COUNT:
                return "GetNoViewedCount";
            case API_JOB_ACTION_SEND_MAIL_REPLY:
                return "insertmailreply";
            case API_JOB_ACTION_INSERT_RESUME:
                return "InsertResume";
            case API_JOB_ACTION_INSERT_RESUME_NEW:
                return "insertresumenew";
            case API_JOB_ACTION_UPDATE_PASS:
                return "updatePass";
            case API_JOB_ACTION_UPDATE_NAME:
                return "updatename";
            case API_JOB_ACTION_PUSH_FLAG:
                return "getpushflag";
            case API_JOB_ACTION_INSER_PUSH_FLAG:
            case API_JOB_ACTION_UPDATE_PUSH_FLAG:
                return "insertpushflag";
            case API_JOB_ACTION_GET_RESUME:
                return "getResumeList";
            case API_JOB_ACTION_GET_MEMO_LIST:
                return "getmemolist";
            case API_JOB_ACTION_UPDATE_MEMO:
                return "updatememo";
            case API_JOB_ACTION_DEVLIVER_RESUME:
                return "mailtoorgan";
            case API_JOB_ACTION_CORP_HIDE_LIST:
                return "getcorphidelist";
            case API_JOB_ACTION_SEARCH_ABLE:
                return "getsearchablenew";
            case API_JOB_ACTION_UPDATE_SEARCH_ABLE:
                return "updatesearchable";
            case API_JOB_ACTION_UPDATE_CORP_HIDE:
                return "updatecorphide";
            case API_JOB_ACTION_MATCH_COUNT:
                return "getmatchcountnew";
            case API_JOB_ACTION_MATCH_BY_PAGE:
                return "getmatchlistbypagenew";
            case API_JOB_ACTION_RESUME_MATCH:
                return "getmatchsetlist";
            case API_JOB_ACTION_UPDATE_MATCH:
                return "updatematchsetnew";
            case API_JOB_ACTION_WORK_NEWS_DETAIL:
                return "worknews";
            case API_JOB_ACTION_WORK_NEWS:
                return "worknewslist";
            case API_JOB_ACTION_JOB_QUESTIONS:
                return "positionquestion";
            case API_JOB_ACTION_INSERTQUIZ:
                return "insertquiz";
            case API_JOB_ACTION_RESUME_PREVIEW:
                return "rstepall";
            case API_JOB_ACTION_CREATE_RESUME:
            case API_JOB_ACTION_UPDATE_RESUME_NAME:
                return "resumename";
            case API_JOB_ACTION_UPDATE_RESUME_SWITCH:
                return "resumeopened";
            case API_JOB_ACTION_DELETE_RESUME:
                return "resumedeleted";
            case API_JOB_ACTION_RESUME_BASIC_INFO:
            case API_JOB_ACTION_SEND_RESUME_BASIC_INFO:
                return "rstep1";
            case API_JOB_ACTION_RESUME_EDUCATION:
            case API_JOB_ACTION_SEND_RESUME_EDUCATION:
                return "rstep2";
            case API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS:
            case API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS:
                return "rstep3";
            case API_JOB_ACTION_GET_RESUME_WORK_EXP:
            case API_JOB_ACTION_SEND__RESUME_WORK_EXP:
                return "rstep4";
            case API_JOB_ACTION_GET_RESUME_LANGUAGE_AND_SKILL:
            case API_JOB_ACTION_SEND_RESUME_LANGUAGE_AND_SKILL:
                return "rstep5";
            case API_JOB_ACTION_GET__RESUME_AUTOBIOGRAPHY:
            case API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY:
                return "rstep6";
            case API_JOB_ACTION_GET_RESUME_AUTOBIOGRAPHY_MAGIC:
                return "autobiography";
            case API_JOB_ACTION_GET_RESUME_FILE_ATTCHEM:
                return "attachmentshow";
            case API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM:
                return "attachdeleted";
            case API_JOB_ACTION_GET_TRADE_LIST:
                return "tradelist";
            case API_JOB_ACTION_GET_CITY_LIST:
                return "cityList";
            case API_JOB_ACTION_GET_DUTY_LIST:
                return "dutyList";
            case API_JOB_ACTION_GET_SCHOOL_LIST:
                return "schoollist";
            case API_JOB_ACTION_GET_BENEFIT_LIST:
                return "benefitlist";
            case API_JOB_ACTION_GET_NATION_LIST:
                return "nationList";
            case API_JOB_ACTION_GET_MAJOR_LIST:
                return "majorList";
            case API_JOB_ACTION_GET_CERTIFY_LIST:
                return "certifylist";
            case API_JOB_ACTION_GET_COMPSKILL_LIST:
                return "compskilllist";
            case API_JOB_ACTION_GET_TYPE_INFO:
                return "resumeitemarray";
            case API_JOB_ACTION_GET_SEACH_CONDITION_TYPE:
                return "searchitemarray";
            case API_JOB_ACTION_GET_OPTIONS_VERSION:
                return "resumeitemvision";
            case API_JOB_ACTION_CONFIRM_MOBILE:
                return "mobileconfirmed";
            case API_JOB_ACTION_CONFIRM_EMAIL:
                return "emailconfirmed";
            case API_JOB_ACTION_CONFIRM_STATE:
                return "DoubleCheck";
            case API_JOB_ACTION_GET_KEYWORD_LIST:
                return "recommendkey";
            case API_JOB_ACTION_GET_COMPANY_KEYWORD_LIST:
                return "corphidesearch";
            case API_JOB_ACTION_GET_CHAT_LIST:
                return "GetChatList";
            case API_JOB_ACTION_GET_CHAT_DETAIL:
                return "GetChatDetail";
            case API_JOB_ACTION_UPDATE_MSG_READ:
                return "UpdateMsgRead";
            case API_JOB_ACTION_CHAT_OPTION:
                return "GetChatOption";
            case API_JOB_ACTION_UPDATE_CHAT_OPTION:
                return "updatechatoption";
            case API_JOB_ACTION_SEND_LOG:
                return "log";
            case API_JOB_ACTION_TOP_KEYWORD:
                return "getKeywords";
            case API_JOB_ACTION_TOP_KEYWORD_FOR_COMPANY:
                return "GetTopKeywordC";
            case API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM:
            case API_JOB_ACTION_UPLOAD_IMAGE:
            case API_JOB_ACTION_DELETE_IMAGE:
            case API_JOB_ACTION_GET_GPS_LAT_LON :
            case API_JOB_ACTION_GET_GPS_ADDRESS_LIST:
            case API_JOB_ACTION_GET_GPS_LAT_LON_FROM:
            case API_JOB_ACTION_GET_APPVERSION:
                return "";
            case API_JOB_ACTION_GET_POSITION_COUNT:
                return "GetPositionTotalCount";
            case API_JOB_ACTION_GET_MRT_LIST:
                return "mrtList";
            case API_JOB_ACTION_GET_TRAIN_LIST:
                return "traList";
            case API_JOB_ACTION_GET_SHOP_LIST:
                return "shopList";
            case API_JOB_ACTION_MAP_JOB_BY_FILTER:
                return "MapSearch";
            case API_JOB_ACTION_CHECK_RESUMESTEP:
                return "CheckResumeStep";
            case API_JOB_ACTION_GET_COLLECT_FOLDER:
                return "getcollectfolder";
            case API_JOB_ACTION_MAIL_DETAIL_UPDATE:
                return "newgetmail";
            case API_JOB_ACTION_EDIT_COLLECT_FOLDER:
                return "editcollectfolder";
            case API_JOB_ACTION_INSERT_CUSTOM_MATCH:
                return "insertcustommatch";
            case API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW:
                return "DelCollect";
            case API_JOB_ACTION_RENAME_COLLECT_FOLDER:
                return "renamecollectfolder";
            case API_JOB_ACTION_MOVE_COLLECT_FOLDER:
                return "movecollectfolder";
            case API_JOB_ACTION_DELETE_COLLECT_FOLDER:
                return "deletecollectfolder";
            case API_JOB_ACTION_INTER_PASSWORD:
                return "interimpassword";
            case API_JOB_ACTION_CONTACTMETHOD:
                return "contactmethod";
            case API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE:
                return "GetCollectListByPage";
            case API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE:
                return "GetNoticeTabListByPage";
            case API_JOB_ACTION_NEW_POSITION_SET:
                return "newpositionset";
            case API_JOB_ACTION_MATCH_SET_LIST:
                return "getmatchsetlist";
            case API_JOB_ACTION_GET_CUSTOM_MATCH:
                return "getcustommatch";
            case API_JOB_ACTION_RESUME_NAME:
                return "resumename";
            case API_JOB_ACTION_EDIT_CUSTOM_MATCH_RENAME:
            case API_JOB_ACTION_EDIT_CUSTOM_MATCH:
            case API_JOB_ACTION_DELETE_CUSTOM_MATCH:
            case API_JOB_ACTION_ADD_CUSTOM_MATCH:
                return "editcustommatch";
            case API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW:
                return "getmatchlistbypagenew";
            case API_JOB_ACTION_GET_MATCH_COUNT_NEW:
                return "getmatchcountnew";
            case API_JOB_ACTION_MANAGE_STATUS:
                return "getManageStatus";
            case API_JOB_ACTION_NEW_UPDATE_PUSH_FLAG:
                return "insertpushflag";
            case API_JOB_ACTION_DECLARATION:
                return "getdeclaration";
            case API_MAP_KEYWORD:
                return "maprecommendkey";
            case API_JOB_RESUME_SCHOOL:
                return "edurecommendkey";
            case API_JOB_SET_TOKEN:
                return "InsertFCM";
            case API_JOB_EXCEPTIONLOG:
                return "exceptionlog";
            case API_JOB_ACTION_GET_RESUME_PLUS_EDITIONLIST:
                return "GetResumePlusEditionList";
            case API_JOB_ACTION_SET_RESUME_PLUS_EDITION:
                return "SetResumePlusEdition";
            case API_JOB_ACTION_RESUME_PLUS_EDITION_OPENED:
                return "ResumePlusEditionOpened";


            case API_JOB_ACTION_SAME_COMPANY:
                return "SimilarCompany";
            case API_JOB_ACTION_SAME_POSITION:
                return "SimilarPosition";
            case API_JOB_ACTION_SET_RESUME_LINK_ATTCHEM:
            case API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM:
                return "exhibitedit";
            case API_JOB_ACTION_GET_RESUME_Link_ATTCHEM:
                return "exhibitionshow";
            case API_JOB_ACTION_UPDATE_RESUME_LINK_ATTCHEM:
                return "exhibitedit";
            case API_JOB_ACTION_DELIVER_LIST_FILTER_OPENED:
                return "DeliverListFilterStatus";
            case API_JOB_ACTION_DELIVER_LIST_FILTER_MOVE_REFUSE:
                return "SetMail";
            case API_JOB_ACTION_GET_RESUME_ITEM_ARRAY:
                return "customResumeItemArray";
            case API_JOB_ACTION_GET_CUSTOM_RESUME:
                return "GetCustomResume";
            case API_JOB_ACTION_SET_CUSTOM_RESUME:
                return "SetCustomResume";
            case API_JOB_ACTION_CUSTOM_RESUME_OPENED:
                return "CustomResumeOpened";
            case API_JOB_ACTION_RECALL_MAIL_TO_ORGAN:
                return "recallMailToOrgan";
            case API_JOB_ACTION_CHECK_USER_ID:
                return "isaccount";
            case API_JOB_ACTION_GET_SPEECH_SEARCH_LIST:
                return "SpeechSearch";
            case API_JOB_ACTION_GET_APP_SETTING:
                return "appSetting";
            case API_JOB_ACTION_DELETE_MAIL_GROUP:
                return "DelMailGroup";

            //30000
            case API_APP_ACTION_GET_SUPPLY_LIST:
                return "get-job-supply";
            case API_APP_ACTION_GET_TOP_RECOMMEND_LIST:
                return "get-top-recommend";
            case API_APP_ACTION_GET_HOME_RECOMMEND_LIST:
                return "get-home-recommend";
            case API_APP_ACTION_GET_JOB_INFO_VERSION:
                return "get-info-ver";
            case API_APP_ACTION_CHECK_APP_UPGRADE:
                return "chk-app-ver";
            case API_JOB_INSERT_CUSTOM_MATCH:
                return "insertcustommatch";
            case API_APP_ACTION_GET_NEW_SUPPLY_LIST:
                return "getjobsupply";
            case API_APP_ACTION_GET_NEW_TOP_RECOMMEND_LIST:
                return "gettoprecommendall";
            case API_APP_ACTION_GET_NEW_HOME_RECOMMEND_LIST:
                return "gethomerecommend";
            case API_APP_ACTION_GET_USEFULLY_LIST:
                return "GetUsefullyList";
            case API_APP_ACTION_GET_TRAINING_LIST:
                return "GetTrainingList";
            case API_JOB_ACTION_SUGGEST_REPORT:
                return "suggestreply";
            case API_APP_ACTION_GET_FAMOUS_COMPANY_LIST:
                return "FamousCompanyList";
            case API_JOB_ACTION_GET_WORKABILITY_LIST:
                return "workabilitylist";
            case API_JOB_ACTION_UPDATE_READ:
                return "UpdateRead";
            case API_JOB_ACTION_RESUME_CHECK_IS_POINT:
                return "checkispoint";
            case API_JOB_ACTION_CHECKISVALID:
                return "checkIsValid";
            case API_JOB_ACTION_COMPAIGN:
                return "getcompaign";
            case API_JOB_ACTION_GET_POSITION_LIST:
                return "getpositionlist";
            case API_JOB_ACTION_GET_COMPETE_SUITABLE:
                return "CompeteSuitable";
            case API_JOB_ACTION_GET_COMPETE_ANALYSIS:
                return "CompeteAnalysis";
            case API_JOB_ACTION_GET_WANTED_INFO_VISION:
                return "WantedInfoVision";
            case API_JOB_ACTION_GET_INTERVIEW_LIST:
                return "InterviewList";
            case API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT:
                return "getmatchnewjobcount";
            case API_APP_ACTION_GET_HOME_RECOMMEND_NEW:
                return "gethomerecommendnew";
            case API_JOB_ACTION_GET_MATCH_ARRAY:
                return "matchitemarray";
            case API_JOB_ACTION_RESUME_UPDATE:
                return "rstep1";
            case API_JOB_SPECIAL_ACTIVITY_LIST:
                return "specialactivitycheckstatus";
            case API_JOB_SPECIAL_ACTIVITY_SIGN_UP:
                return "specialactivitysignup";
            case API_JOB_ACTION_PERSONAL_HOTKEY:
                return "personalHotKeys";
            case API_JOB_ACTION_PERSONAL_SEARCH:
                return "personalSearch";


            //40000
            case API_JOB_AUTH:
                return "auth";
            case API_JOB_REAUTH:
                return "reauth";
            case API_JOB_PROFILE:
                return "profile";
            case API_JOB_SUBJECTS:
                return "subjects";
            case API_JOB_SUBMIT:
                return "submit";
            case API_JOB_REPORT:
                return "report";
            case API_JOB_MATCH:
                return "match";

            //I18N
            case API_I18N_ACTION_GET_JOB_LANG_LIST:
                return "get-job-lang-list";
            case API_I18N_ACTION_GET_JOB_LANG:
                return "get-job-lang";
            case API_I18N_ACTION_GET_LANG_TEST:
                return "get-lang-test";
            case API_I18N_DETECT_VERSION:
                return "detect-version";
            case API_I18N_CATCH_LOG:
                return "catch-log";
            case API_I18N_ACTION_GET_THEME:
                return "get-theme";
            case API_I18N_ACTION_RECORD_DETECT_INFO:
                return "record-detect-info";
            case API_I18N_ACTION_RECORD_CHECK_STATUS:
                return "record-check-status";
            case API_I18N_ACTION_RECORD_UPLOAD:
                return "record-upload";
            case API_I18N_ACTION_RECORD_CREATE_INFO:
                return "record-create-info";
            case API_I18N_ACTION_RECORD_FINISHED:
                return "record-finished";
            case API_I18N_ACTION_GET_MARKETING_LIST:
                return "get-marketing-list";
            case API_I18N_ACTION_SET_PART_TIME_USER_INFO:
                return "set-part-time-user-info";
            case API_I18N_ACTION_GET_PART_TIME_USER_INFO:
                return "get-part-time-user-info";
            case API_I18N_ACTION_UPDATE_TOKEN:
                return "update-token";

            //50000
            case API_V1_ACTION_LOGIN_TOKEN:
                return "v1/Account/Login";
            case API_JOB_ACTION_GET_USER_RESUME_LIST:
                return "user/resume";
            case API_JOB_ACTION_GET_COMPANY_NOTICE_LIST:
                return "corpnotification/CorpNoticeList";
            case API_JOB_ACTION_SET_COMPANY_NOTICE_STAR:
                return "corpnotification/mailStartUpdate";
            case API_JOB_ACTION_SET_USER_RESUME:
                return "user/resume/save";
            case API_JOB_ACTION_DELETE_USER_RESUME:
                return "user/resume/delete";
            case API_JOB_ACTION_COPY_USER_RESUME:
                return "user/resume/copy";
            case API_JOB_ACTION_GET_USER_INFO:
                return "user/info";
            case API_JOB_ACTION_GET_COMPANY_NOTICE_DETAIL:
                return "corpnotification/CorpNoticeDetail";
            case API_JOB_ACTION_DELETE_COMPANY_NOTICE_DETAIL:
                return "corpnotification/mailDel";
            case API_JOB_ACTION_SEND_COMPANY_NOTICE_MESSAGE:
                return "corpnotification/CorpNoticeDetailUesrsend";
            case API_JOB_ACTION_SAME_POSITION_NEW:
                return "job/similar-job";
            case API_JOB_ACTION_GET_MEMBER_INFO:
                return "membercenter/index";
            case API_JOB_ACTION_GET_COMPANY_WATCH_LIST:
                return "companyhistory/veiwrecordlist";
            case API_JOB_ACTION_DELETE_COMPANY_WATCH:
                return "companyhistory/veiwrecorddelall";
            case API_JOB_ACTION_GET_APPLY_RECORD_LIST:
                return "applyRecord/userApplyRecordList";
            case API_JOB_ACTION_REFRESH_TOKEN:
                return "login/refreshtoken";
            case API_JOB_ACTION_SEARCH_JOB_NEW:
                return "search/find-job";
            case API_JOB_ACTION_GET_INTERVIEW_LIST_NEW:
                return "interview/userInterviewList";
            case API_JOB_ACTION_DEL_APPLY_RECORD_LIST:
                return "applyRecord/userApplyRecordDel";
            case API_JOB_ACTION_HEADER_LOGIN:
                return "header/login";
            case API_JOB_ACTION_NPS_SEND:
                return "NPS/NPS-send";
            case API_JOB_ACTION_SEARCH_COMPANY_NEW:
                return "search/find-corp";
            case API_JOB_ACTION_DOWNLOAD_RESUME:
                return "user/resume/download";
            case API_JOB_ACTION_GET_USER_INFO_LIST:
                return "user/info-list";
            case API_JOB_ACTION_GET_COVER_LETTER:
                return "resume/GetCoverLetter";
            case API_JOB_ACTION_SET_FILTER_OPEN:
                return "corpnotification/CategoryUpdate";
            case API_JOB_ACTION_SET_COMPANY_WATCH_READ:
                return "companyhistory/VeiwrecordRead";
            case API_JOB_ACTION_SET_DELIVER_READ:
                return "applyRecord/userApplyRecordRead";
            case API_JOB_ACTION_SET_COMPANY_NOTICE_READ:
                return "corpnotification/updateread";
            case API_JOB_ACTION_USER_BLOCK_TRADE_LIST:
                return "blockade/userBlockTradeList";
            case API_JOB_ACTION_USER_BLOCK_TRADE_UPDATE:
                return "blockade/userblocktradeupdate";
            case API_JOB_ACTION_SEARCH_PRINT_LOG:
                return "member/print/log";
            case API_JOB_ACTION_UPLOAD_PRINT_DATA:
                return "user/resume/print";
            case API_PARAM_ACTION_RESUME:
                return "ParamResume.json";
            case API_PARAM_ACTION_EMP:
                return "ParamEmp.json";
            case API_PARAM_ACTION_FIND_ITEM:
                return "search/find-item";
            case API_JOB_ACTION_RESUME_GAPS_CHECK:
                return "resumeGapsCheck";
            case API_JOB_ACTION_USER_AI:
                return "user/ai";
            case API_JOB_ACTION_USER_AI_GPT_UPDATE_STATUS:
                return "user/ai/gpt_upd_status";
            case API_JOB_ACTION_RESUME_AI:
                return "resume/ai";
            case API_JOB_ACTION_RESUME_AI_AI_GPT:
                return "resume/ai/ai_gpt";
            case API_JOB_ACTION_CHAT_ORGAN_HIDE_LIST:
                return "chat/chatOrganHideList";
            case API_JOB_ACTION_CHAT_ORGAN_HIDE_UPLOAD:
                return "chat/chatOrganHideUpd";
            case API_AD_OTHER_BANNER:
                return "home/ad-other";
            case API_JOB_ACTION_RESUME_DOWNLOAD:
                return "resume/download";
            case API_JOB_ACTION_CHANGE_CONDITION:
                return "search/change-condition";
            case API_JOB_ACTION_RESUME_SYNC:
                return "user/resume/sync";
            case API_JOB_ACTION_USER_BLOCK_COMPANY_LIST:
                return "blockade/userBlockCompanyList";
            case API_JOB_ACTION_SEARCH_RESULTS_LOG:
                return "search/ResultsLog";
            case API_JOB_ACTION_CREATE_RESUME_FROM_VOICE:
                return "resume/CreateResumeFromVoice";
            case API_V1_ACTION_USER_DELIVER_JOB_LIST:
                return "v1/Delivefolder/UserdelivejobList";
            case API_V1_ACTION_USER_DELIVER_JOB_ADD:
                return "v1/Delivefolder/UserdelivejobAdd";
            case API_V1_ACTION_USER_DELIVER_JOB_DELETE:
                return "v1/Delivefolder/UserdelivejobDelete";
            case API_V1_ACTION_JOB_DETAIL:
                return "v1/Job/Vacancies";
            case API_V1_ACTION_COMPANY:
                return "v1/Corp/Company";
            case API_JOB_ACTION_COMPAIGN_TEST_DATA:
                return "getTestData";
            case API_V1_ACTION_API_LEVEL3LOG:
                return "v1/other/AddAPILogs";
            case API_V1_ACTION_ADD_AD_LOG:
                return "v1/other/AddAdLogs";
            case API_V1_ACTION_USER_APPLY_MULTIPLE:
                return "v1/Apply/ApplyMultiple";
            case API_V1_ACTION_ADD_EXCEPTION_LOG:
                return "v1/other/AddExceptionLog";
            case API_V1_ACTION_UPLOAD_RESUME_PDF:
                return "v1/resume/uploadResumePDF";
            case API_V1_ACTION_GET_RESUME_UPLOAD_LIST:
                return "v1/resume/getResumeUploadList";
            case API_V1_ACTION_HIDE_RESUME_UPLOADED:
                return "v1/resume/hideResumeUploaded";
            case API_V1_ACTION_ENTER_SEARCH_RESULT:
                return "v1/Search/EnterSearchResult";
            case API_V1_ACTION_SEARCH_CONDITION_RESULT:
                return "v1/resume/SearchCondition";
            case API_V1_ACTION_NOT_LOGIN_UPLOAD_RESUME_PDF:
            case API_V1_ACTION_NOT_LOGIN_GET_RESUME_PDF_LIST:
            case API_V1_ACTION_LINK_RESUME_PDF:
                return "";
            case API_V1_ACTION_COLLECT_ADD_POSITIONS:
                return "v1/collect/addPositions";
            case API_V1_ACTION_COLLECT_ADD_CORPS:
                return "v1/collect/addCorps";
            case API_V1_ACTION_GET_SELF_IMPROVEMENTS:
                return "v1/Training/GetSelfImprovements";
            case API_V1_ACTION_DELETE_SELF_IMPROVEMENT:
                return "v1/Training/DelSelfImprovement";
            case API_V1_ACTION_EDIT_SELF_IMPROVEMENT:
                return "v1/Training/EditSelfImprovement";
            case API_V1_ACTION_RESUME_NAME:
                return "v1/Resume/ResumeName";
            case API_V1_ACTION_RESUME_DELETED:
                return "v1/Resume/ResumeDeleted";
            case API_V1_ACTION_RESUME_TOTAL_WORK_EXPERIENCE:
                return "v1/Resume/TotalWorkExperience";
            case API_V1_ACTION_RESUME_MODIFY_WORK_EXPERIENCE:
                return "v1/Resume/ModifyWorkExperience";
            case API_V1_ACTION_SIMILAR_COMPANY:
                return "v1/Corp/SimilarCompany";
            case API_V1_ACTION_APPLY_STATUS:
                return "v1/Account/ApplyStatus";
            case API_V1_ACTION_UPLOAD_APPLY_FILE:
                return "v1/Account/UploadApplyFile";

            case API_JOB_ACTION_REFRESH_SALT:
                return "refreshSalt";

            //120000
            case API_DATA_SCIENCE_PREDICT_JOB_CATEGORY:
                return "predict_job_category";
            case API_DATA_SCIENCE_AI_ASSISTANT_FEEDBACK:
                return "feedback";

            // Catches every int without a case, including declared constants such as
            // API_JOB_ACTION_UPLOAD_AVATAR_NEW. A constant added above without a matching case
            // lands here and returns the empty string.
            default:
                return "";

        }
    }
}
