/*
 * Holds only named constants and no behavior: mostly string values that other code can use as
 * shared keys, plus three int tab positions. No method reads or checks them, so any value or range
 * rule noted beside a constant is not enforced here. Most fields are public static but not final,
 * so any class can reassign one at run time, and every later reader in the process then sees the
 * new value. The fields marked final cannot be reassigned. Keys are plain strings compared by
 * exact spelling, so case and underscores matter.
 */
package dorvovia.app1111.Utils;

public class DataManagerKey {

    /**
     * One of the few final fields: its value is fixed and any assignment to it fails to compile,
     * unlike the non-final keys that follow.
     */
    public static final String FILL_OUT_RESUME_QUESTIONNAIRE_STATUS = "fill_out_resume_questionnaire_status";

    /**
     * The first of the non-final keys; assigning a new string here changes the key for every
     * caller that reads the field afterwards, not just one screen.
     */
    public static String HAVE_CHANGE_EXCLUDE_DATA = "have_change_exclude_data";

    public static String ACTION_MANAGE_OVERLAY_PERMISSION = "manage_overlay_permission";

    public static String FINGERPRINT_PERMISSION = "fingerprint_permission";

    public static String PROFILE_DATA = "profile_data";

    public static String FINGERPRINT_ACC = "fingerprint_acc";
    public static String FINGERPRINT_PSW = "fingerprint_psw";

    public static String SHOWED_BELL_ANIM = "showed_bell_anim";

    public static String FINGERPRINT_FB = "fingerprint_fb";

    public static String FINGERPRINT_LINE = "fingerprint_line";

    public static String FINGERPRINT_GOOGLE = "fingerprint_google";

    public static String PHONE_HAVE_FINGERPRINT = "phone_have_fingerprint";

    public static String RANDOM_SEARCH_DATA = "random_search_data";

    /**
     * MATCH_CONDITION, IS_FB_OR_GOOGLE, MATCH_CONDITION_IS_EMPTY and MATCH_CONDITION_IS_RESUME
     * share the same trailing note but hold four different strings, so each one names a separate
     * entry.
     */
    public static String MATCH_CONDITION = "match_condition";//快有進入需要的key

    public static String IS_FB_OR_GOOGLE = "is_fb_or_google";//快有進入需要的key

    public static String MATCH_CONDITION_IS_EDIT = "match_condition_is_edit";//是否為修改需求

    public static String MATCH_CONDITION_IS_EMPTY = "match_condition_is_empty";//快有進入需要的key

    public static String MATCH_CONDITION_IS_RESUME = "match_condition_is_resume";//快有進入需要的key

    public static String IS_HAS_WELCOMED = "is_has_welcomed";//是否有顯示完歡迎頁了

    public static String ALL_LAYER_THREE = "all_layer_three";//所有第三層職務列表

    /**
     * The three resume keys mix lower case and camel case; code that reads or writes these entries
     * must use the field rather than retyping the text, or the exact spelling will not match.
     */
    public static String RESUME = "resume";
    public static String RESUME_ALL_LIST = "ResumeAllList";
    public static String RESUME_LIST_SINGLE = "ResumeListSingle";

    /**
     * The field name is lower case and equals its value, unlike the upper-case fields around it;
     * refer to it exactly as written.
     */
    public static String is_without = "is_without";//是否為無歷模式

    public static String RESUME_RSTEP_1 = "Resume_rstep_1";//個人資料資料 編輯狀態
    public static String RESUME_RSTEP_3 = "Resume_rstep_3";//證照 編輯狀態
    public static String RESUME_RSTEP_1_PHONE_EMAIL = "Resume_rstep_1_phone_email";//照片及聯絡電話 編輯狀態
    public static String RESUME_PERSONAL_DATA = "ResumePersonalData";//履歷個人資料儲存資料
    public static String BIRTHDAY = "birthday";
    public static String RESUME_SUMREQUIRED = "Resume_sumRequired";//履歷進度
    public static String RESUME_CONTACT_AREA = "Resume_contact_area";//聯絡地址資料儲存

    public static String RESUME_AREA = "ResumeArea";//希望地區資料儲存(陣列)
    /**
     * "Resume_education" here and "resume_education" in API_JOB_ACTION_RESUME_EDUCATION differ
     * only in the case of the first letter, so with case-sensitive string comparison they are two
     * distinct keys, and mixing up the fields reaches the wrong entry.
     */
    public static String RESUME_EDUCATION = "Resume_education";//學歷資料儲存(陣列)
    public static String RESUME_SCHOOL_EDUCATION = "resume_school_education";
    public static String RESUME_MAJOR = "Resume_major";//科系資料儲存
    public static String RESUME_EDUCATION_NEW = "Resume_education_new";//最高學歷

    public static String RESUME_SOCIETY = "Resume_society";//志工社團
    public static String RESUME_SALARY_NEGOTIABLE = "Resume_salary_negotiable";//希望薪資統一儲存(陣列)

    public static String USEFULLY_LIST = "usefullyList";//專長

    public static String SEARCH_DATA_WORK = "searchDataWork";//工作搜尋關鍵字
    public static String SEARCH_DATA_COMPANY = "searchDataCompany";//企業搜尋關鍵字
    public static String SEARCH_DATA = "SearchData";
    public static String SEARCH_DATA_MATCH = "SearchDataMatch";//最有效搜尋條件存出

    public static String API_JOB_ACTION_RESUME_EDUCATION = "resume_education";

    /**
     * HOT_KEYWORD and HOT_KEYWORDC carry the same note, but their values differ by the trailing
     * "C", so they are separate keys.
     */
    public static String HOT_KEYWORD = "HotKeyWord";//熱門關鍵字
    public static String HOT_KEYWORDC = "HotKeyWordC";//熱門關鍵字

    /**
     * The value "FbData" does not match the field name, so searching stored data or logs for the
     * field name will not find it; search for the value.
     */
    public static String Login_FB_Data = "FbData";//FB登入存出

    /**
     * AREA_ARRAY ("AreaArray"), AREA_LIST_ARRAY ("area_list_array") and QUICKLY_AREALIST
     * ("AreaList") are three different strings despite their similar names.
     */
    public static String AREA_ARRAY = "AreaArray";//地區陣列
    public static String AREA_LIST_ARRAY = "area_list_array";//地區陣列(僅記錄使用者選擇)
    public static String USER_DATA = "userData";
    public static String CHOSE_WORK = "chose_work";//填寫個人側寫-選全職,還是兼職,還是打工


    public static String LOGIN_JOB_DATA = "login_job_data";//填寫個人側寫-登入項目
    public static String LOGIN_JOB_DATA_COLLECT = "login_job_data_collect";//工作收藏需要伺機登入
    public static String LOGIN_DATA_REPORT = "login_data_report";//檢舉需要登入 重東西
    public static String OPEN_REPORT_DIALOG = "open_report_dialog";


    public static String MY_COLLECT_JOB_LIST = "my_collect_job_list";//我收藏的工作列表
    public static String MY_COLLECT_COM_LIST = "my_collect_com_list";//我收藏的企業列表
    public static String JOB_COLLECT_LIST = "job_collect_list";
    public static String COMPANY_COLLECT_LIST = "company_collect_list";
    public static String COMPANY_CLOSE = "company_close";
    public static String COLLECT = "collect";//單次收藏記錄使用
    public static String RECOMMEND_WORK = "recommend_work";//推薦工作
    public static String COLLECT_JOB = "collect_job";//檢舉並收藏-本身已經收藏過工作=Y/N
    public static String COLLECT_RECOMMEND = "collect_recommend";//檢舉並收藏-本身已經收藏過推薦工作=Y/N

    public static String NOW_SEARCH_DATA = "NowSearchData";//搜尋的資料(外部)

    /**
     * The two page keys differ only in their prefix; keeping them separate lets the job and
     * company values be held apart.
     */
    public static String JOBRESULT_PAGEKEY = "JobResultPageKey";//紀錄工作第幾頁碼
    public static String COMPANYWATCH_PAGEKEY = "CompanyWatchPageKey";//紀錄企業第幾頁碼
    /**
     * The value is "KeyWord", not a form of the field name, which matters when matching keys by
     * text.
     */
    public static String SEARCH_KEYWORD = "KeyWord";//搜尋關鍵字

    /**
     * The note's 1 and 2 describe values stored under this key; nothing here restricts what a
     * caller writes.
     */
    public static String REGISTER_MODE = "register_mode";//註冊-1工作2面試(註冊時選孰)
    public static String TEST_DATE_TIME = "test_date_time";//心測結果-預約面試時間
    public static String DATE_SET_MEMORY = "date_set_memory";
    /**
     * The note's 0 and 1 codes are not enforced by this class; any writer under this key must keep
     * to them by itself.
     */
    public static String TEST_RESULT_BACK = "test_result_back";//心測結果-從結果請回 0為未選 1為未測驗
    /**
     * The short value "js_data" bears no likeness to the field name, so code or data that uses the
     * raw string must use exactly this text.
     */
    public static String JOB_REPLENISHMENT_DATA = "js_data";//工作實驗資料代入
    public static String DECLARATION_DATA = "DeclarationData";//檢舉原因選項
    public static String DECLARATION_FLAG = "DeclarationFlag";//檢舉失敗無法在檢舉
    public static String IM_DISABLED_FLAG = "ImDisabledFlag";//聊聊權限(取消權限)
    public static String ASK_DISABLED_FLAG = "AskDisabledFlag";//應徵紀錄權限(取消權限)
    public static String DIALOG_CODE = "DialogCode";//關閉帳號
    public static String ASK_DISABLED_FLAG_NOSHOW = "AskDisabledFlagNoShow";//應徵紀錄權限短期(顯示不顯示)(取消應徵30天)
    public static String ASK_DISABLED_POSITION_FLAG = "AskDisabledPositionFlag";//應徵職務權限(取消應徵30天)
    public static String LAST_STAY_ALERT_FLAG_NOSHOW = "Last_stay_alert_flag_noshow";//顯示上次瀏覽彈跳窗(表示沒顯示過)

    public static String ORGAN_NO = "organ_no";//推播通知organ_no(登入/註冊/判斷是否是新來源)
    public static String JOB_NO = "job_no";//推播通知job_no(登入/註冊/判斷是否是新來源)
    /**
     * The field name and value both use the spelling "sing_in"; changing either one alone breaks
     * the match with existing data that uses this key.
     */
    public static String SING_IN_WAY = "sing_in_way";//記錄登入/註冊方式(http,ftp需使用)

    public static String NOTICE_NUMBER = "notice_number";//推播通知記錄

    public static String NOTICE_TITLE = "notice_title";//推播通知title(從地圖過來用)

    public static String MESSAGE = "message";//推播通知內容

    public static String FILE_ATTACHMENT_DATA = "file_attachment_data";//履歷檔案(直接給外部使用)
    public static String UPLOAD_FILE_DATA = "upload_file_data";//履歷上傳檔案(直接給外部使用)

    public static String CHOOSE_COUNTRY = "choose_country";//國家別選項
    public static String CHOOSE_CITY = "choose_city";//縣市選則選項

    /**
     * The value keeps mixed case as "uniqeID", so a lower-case lookup would not match it.
     */
    public static String UNIQEID = "uniqeID";//uniqeID存取
    public static String USERID = "UserID";

    public static String MAP_FILTER_DATA = "MapFilterData";//地圖篩選資料

    public static String PASSWORD = "password";//登入密碼
    public static String EXCLUDE_LIST = "exclude_list";//排除條件
    public static String JOB_LIST_FILTER = "job_list_filter";
    public static String RESUME_FIlTER_DATA = "resume_filter_data";
    /**
     * NOTICE_TAB_COMPANY_WATCH_LIST and NOTICE_TAB_COMPANY_VIEW share one note but have different
     * values, so they stay distinct keys.
     */
    public static String NOTICE_TAB_COMPANY_WATCH_LIST = "notice_tab_company_watch_list";//從通知開啟企業第幾列
    public static String NOTICE_TAB_COMPANY_VIEW = "notice_tab_company_view";//從通知開啟企業第幾列
    public static String NOTICE_TAB_LIST = "notice_tab_list";//從通知開啟第幾列
    public static String NOTICE_SEND_RESUME_FLAG = "notice_send_resume_flag";//從通知開發送履歷給不給
    public static String FROM_CHAT_CHAT = "from_chat_chat";//從聊聊進入聊聊
    /**
     * Both FAMOUS_COMPANY keys use their own upper-case field names as values, unlike most keys
     * here.
     */
    public static String FAMOUS_COMPANY_LIST = "FAMOUS_COMPANY_LIST";//知名企業列表
    public static String FAMOUS_COMPANY_LIST_VERSION = "FAMOUS_COMPANY_LIST_VERSION";//知名企業版本號
    public static String ACTIVITY_DATA = "ActivityData";//活動AD跳轉資料
    public static String ACTIVITY_DATA_VERSION = "ActivityDataVersion";//活動AD跳轉資料版號
    public static String QUICKLY_SEARCH_DATA = "QuicklySearchData";//快速搜尋
    public static String SYSTEM_ACT_DATA = "SystemActData";//系統禮物

    public static String SEARCH_FAST_ON_JOB = "searchFastOnJob";//快速應徵

    public static String QUICKLY_AREALIST = "AreaList";//快速搜尋地區
    /**
     * The value "hr_date" is an abbreviation of the field name, so text searches for the full name
     * will miss it.
     */
    public static String HOMERECOMMEND_DATE = "hr_date";//首頁推薦工作資料日期
    public static String HOME_RECOMMEND_LIST_DATA = "HomeRecommendListData";//首頁推薦工作資料

    public static String BONUS_LIGHT_SAVE_SUCCESS = "bonus_light_save_success";//輕量履歷(關閉提示)
    public static String BONUS_IS_FILE_DATA = "bonus_is_file_data";//履歷(填寫完成)
    public static String RESUME_BONUS_STEP = "resume_bonus_step";//履歷(第幾步驟為修改前)
    public static String RESUME_NEED_STEP = "resume_need_step";//完整履歷(必填第幾步驟需修改)
    public static String RESUME_NEED_STEP_ALL_WRITE = "resume_need_step_all_write";//完整履歷(填寫完整)
    public static String RESUME_DATA = "ResumeData";//履歷資料儲存
    public static String RESUME_DETAIL_PAGE2 = "resume_detail_page2";//編輯履歷儲存(第2頁是否為可填寫狀態)

    public static String QUICKLY_SEARCH_FIRST = "quickly_search_first";//快速搜尋第一次開啟
    public static String SEARCH_AREA_HASHMAP = "SearchAreaHashMap";//搜尋地區儲存已選取的項目
    public static String SEARCH_TABPOSITION = "Tab_position";//搜尋頁請回搜尋頁tab

    public static String SHOW_JOB_OR_COMPANY_FLAG = "show_job_or_company_flag";//目前顯示工作or企業
    public static String SEARCH_NUMBER = "search_number";//目前搜尋次數(有/無登入)
    public static String MATCH_GUID = "match_guid";
    /**
     * The four keys from here on are final, so their values cannot change at run time, unlike the
     * others in this class.
     */
    public static final String EXTERNAL_URL_DEEPLINK_KEY = "external_url_deeplink_key";//外部連結記住當點擊做DeepLink後用
    public static final String WIDGET_SHORTCUT_ATTR_KEY = "widget_shortcut_attr_key";//用來告知，跳轉的頁面要帶的引數(公開徵才、刊登工作)
    public static final String IS_AUTOBIOGRAPHY_EMPTY = "is_autobiography_empty";//是否有自傳內容(用來跟後台對照)
    public static final String RESUME_UPDATED_WAIT_SEND_EVENT = "resume_updated_wait_send_event";//自動拔履歷要等是否更新履歷後，再繼續送出卡片已應徵事件
    public static String URL_FRAGMENT_CODE = "url_fragment_code";//數值代號(String)對應 UrlFragment 裡的等value


    //fcm推播 通知觀察及返回請記  底下項目
    public static String SEE_FLOAT = "see_float";//是否開啟浮動
    public static String SEE_PUSH = "see_push";//是否開啟推播

    public static String FIREBASE_FROM = "firebase_from";//firebase_from 從firebase進入的判斷

    public static String KEY_IS_FIRST_TO_START_APP = "Key_is_first_to_start_app";

    public static String TRAINING_LIST = "trainingList";//訓練課程key值

    //底下給通知觀察用
    public static String MATCH_NEW_COUNT = "match_new_count";
    public static String MATCH_ALL_DATA = "match_all_data";
    public static String MATCH_DATA = "match_data";
    public static String MATCH_DATA_STRING = "match_data_string";
    public static String MATCH_SUBSCRIPT_SUCCESS = "match_subscript_success";
    public static String MATCH_EMPTY_RETURN = "match_empty_return";
    /**
     * Value and field name are the same upper-case word.
     */
    public static String WIDGETFINDWORK = "WIDGETFINDWORK";
    public static String MATCH_READ_API = "match_read_api";
    public static String MATCH_GUID_NEW = "match_guid_new";
    public static String MATCH_GUID_READ = "match_guid_read";
    public static String NEW_RESUME_TEMPORARY = "new_resume_temporary";
    //底下給應徵提示用
    public static int TAB_JOB = 0;//從tab 0
    public static int TAB_WORK = 1;//從tab 1
    public static int TAB_COMPANY = 2;//從tab 2
    public static String APPLICATION_RUNNING = "Application_running";
    public static String IS_FROM_JOB_LIST = "is_from_job_list";
    public static String FROM_COMPETE = "from_compete"; //從狀態缺項推薦工作
    public static String FROM_JOB_DETAIL_COLLECT = "from_job_detail_collect"; //從JOB收藏
    public static String FROM_REGISTER = "from_register"; //從註冊
    public static String FROM_REGISTER_JOB_CONDITIONS_DATA = "from_register_job_conditions_data";
    public static String FROM_TAB = "from_tab";
    public static String IS_BACK_FROM_MOVE = "is_back_from_move";
    public static String IS_BACK_FROM_DELIVERY = "is_back_from_delivery";
    public static String IS_FROM_FILTER = "is_from_filter";
    public static String IS_FROM_SET = "is_from_set";
    /**
     * The value "CorpandJob" has a lower-case "and", unlike the field name.
     */
    public static String CORP_AND_JOB = "CorpandJob";
    public static String CORP_JOB_POSITION = "corp_job_position";
    public static String WANTED_INFO_VISION = "wantedInfoVision";
    public static String APP_SETTING_DATA = "app_setting_data";//APP設定檔
    public static String FIRST_OPEN_JOB_DETAIL = "FirstOpenJobDetail";
    public static String IS_DELIVERY = "is_delivery";//應徵評測
    public static String IS_MAP_FRAGMENT = "is_map_fragment";
    public static String IS_INTERVIEW = "isInterview";//是否面試
    public static String HALF_MEMBER_DATA = "half_member_data";//半註冊會員資料
    public static String JOIN_ACTIVITY_TASK = "join_activity_task";//活動任務

    /**
     * The three APP_CONFIG keys and the three ANDROID_JOB_ACTS keys after them each end in CTRL or
     * CTRLS, MSG or MSGS, and ID or IDS, and all six strings are different.
     */
    public static String APP_CONFIG_CTRLS = "app_config_ctrls";//所有 APP 開關配置
    public static String APP_CONFIG_MSGS = "app_config_msgs";//所有 Msg 配置資料
    public static String APP_CONFIG_IDS = "app_config_ids";//所有相關 ID 常數
    public static String ANDROID_JOB_ACTS_CTRL = "android_job_acts_ctrl";
    public static String ANDROID_JOB_ACTS_MSG = "android_job_acts_msg";
    public static String ANDROID_JOB_ACTS_ID = "android_job_acts_id";

    //底下通知計數參數設置
    public static String MailCount = "MailCount";
    public static String MailFilterCount = "MailFilterCount";
    public static String ShowMailFilterCount = "ShowMailFilterCount";
    public static String ChatCount = "ChatCount";
    public static String ViewedCount = "ViewedCount";
    public static String SEARCH_COUNT = "SearchCount";
    public static String DeliverCount = "DeliverCount";//應徵歷史數字
    /**
     * "deliveryCount" differs from DeliverCount's "DeliverCount" in both case and spelling, so the
     * two are separate keys.
     */
    public static String DeliverySameJobCount = "deliveryCount";
    public static String WORK_NOTIFY_COUNT = "WorkNotifyCount";//工作資訊數字
    public static String JOB_NEWS_DATA = "JobNewsData";
    public static String RESUME_MATCH = "resume_match";//推薦工作數字
    //Android新功能及檔案目錄名稱  fb/line登入，及完成基本資料所需參數
    public static String LOGIN_GO_TO_VOIP_SETTING = "login_go_to_voip_setting";//fb/line登入，是否要進入註冊流程，表示以下需使用
    /**
     * The value "login_token" drops the "_data" suffix that the field name has.
     */
    public static String LOGIN_TOKEN_DATA = "login_token";//記住android推播註冊token避免fb/line被覆蓋
    public static String JOB_ACTION_COMPAIGN = "JOB_ACTION_COMPAIGN";//從哪裡來得判斷
    //底下判斷目前是否顯示聊天選單
    public static String IM_SHORT_STATUS = "Im_short_status";//注意badge顯示需要
    /**
     * AUTH_DATA is the last key and, like most here, can be reassigned.
     */
    public static String AUTH_DATA = "auth_data";

}
