/*
 * Holds the string keys of preference entries as compile-time constants, grouped loosely by
 * feature: login and account data, notification switches, guide and tip flags, version markers,
 * resume and search option lists, and search history. The string value, not the constant name,
 * decides which entry a caller reaches. Values mix camelCase, snake_case, PascalCase and upper
 * case, often with wording unlike the name. Every value in the object is distinct, so no two
 * constants name the same entry.
 */
package dorvovia.app1111.core_lib.preference

/**
 * All members are const val, so each string is copied into the calling code at compile time and
 * the object itself holds no state.
 */
object PreferenceKey {
    const val REQUIRED_RESUME = "requiredResume"//履歷內所有必填欄位
    /**
     * Its value differs from REQUIRED_RESUME only by the trailing 2, making the two separate
     * entries.
     */
    const val REQUIRED_RESUME2 = "requiredResume2"//履歷內所有選填(同意欄位未必填)

    const val RESUME_AUTO_UPDATE = "resume_auto_update"  // 自動更新履歷


    const val USER_ID = "UserID"  //用戶編號
    const val PASSWORD = "password"  //用戶密碼

    const val APP_UUID = "app_uuid"
    const val GOOGLE_ID = "Googleid"
    const val LINE_ID = "Lineid"
    const val FB_ID = "Fbid"
    const val IS_LOGIN = "isLogin"                                //用戶是否已登入
    const val APP_MODE = "app_mode"
    const val IS_PART_TIME_MODE = "is_part_time_mode"                               //是否為兼職模式(false時為正職)
    const val USER_DATA = "userData"                              //儲存登入後會回傳的成員資訊
    /**
     * The stored key is just "all", which does not echo the constant name, so look for "all" when
     * tracing saved entries.
     */
    const val ALLOW_NOTIFICATION = "all"                          //是否開啟推送通知
    const val NEW_JOB_MATCH_NOTIFY = "match_new"                 //是否開啟最新工作訊息通知
    const val NEW_INTERVIEW_NOTIFY = "interview_new"             //是否開啟面試訊息通知
    /**
     * The value ends in SHOWN while the constant name ends in SHOW.
     */
    const val TUTORIAL_CAN_SHOW = "TUTORIAL_CAN_SHOWN"          //是否顯示啟動APP教學提示(懸浮提示)
    /**
     * The value shares no wording with the constant name, so search by the value when tracing this
     * entry.
     */
    const val SHOULD_SHOW_RETURN_DETAIL_ALERT = "Last_stay_alert_flag_noshow"
    const val ENABLED_FINGERPRINT = "fingerprint_permission"      //是否允許使用指紋登入
    const val FAST_ON_JOB_HOME_FILTER_SETTING = "fast_on_job_home_filter_setting"      //速上班個人化推薦設定
    const val PART_TIME_HOME_FILTER_SETTING = "part_time_home_filter_setting"      //兼職個人化推薦設定
    const val IS_SHOW_FAST_ON_JOB_SEARCH_RECOMMEND_POPUP = "is_show_fast_on_job_search_recommend_popup"      //使否顯示過速上班搜尋個人化推薦彈窗
    const val IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP = "is_show_part_time_search_recommend_popup"      //使否顯示過兼職搜尋個人化推薦彈窗
    /**
     * This value and the next one are the upper-case constant names themselves, unlike the lower
     * or mixed case keys nearby.
     */
    const val IS_FIRST_TO_START_APP_DATE = "IS_FIRST_TO_START_APP_DATE"      // 第一次開啟APP時間
    const val DECLARATION_HIDE_TIME = "DECLARATION_HIDE_TIME"      //隱私權宣告 收合/開啟 時間

    const val AI_ASSISTANT_JOB_RECOMMEND = "ai_assistant_job_recommend"   //AI助理 獲取徵才職缺
    const val AI_ASSISTANT_TODAY_JOB_RECOMMEND = "ai_assistant_today_job_recommend"  // AI助理 收藏職缺得到的追蹤職缺ID
    const val AI_ASSISTANT_DISPLAY = "ai_assistant_display"   //AI啟動
    const val NOT_LOGIN_AI_ASSISTANT_USED_TIMES = "not_login_ai_assistant_used_times"   // 匿名用戶AI回答次數
    const val NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE =
        "not_login_ai_assistant_used_last_date"   //匿名用戶AI 上一次回答日期

    const val DEVICE_ID = "DeviceID"              //裝置ID
    /**
     * Stored under the short value "TokenID", which carries no mention of FCM.
     */
    const val FCM_TOKEN_ID = "TokenID"            //firebase service server 所提供的裝置ID 註冊FCM時使用
    const val FLAG_FCM_TOKEN_ID_REFRESH = "flag_refresh_new_token_id"
    const val USER_AGE = "User_Age"               //用戶年齡
    const val USER_SEX = "User_Sex"               //用戶性別
    const val LOGIN_WAY = "loginWay"              //登入方式
    const val PHONE_MODEL = "PhoneModel"          //裝置型號
    const val REGISTER_TIME_STAMP = "Register_time_stamp" //註冊時間戳記

    const val FUNCTION_SWITCH_VERSION = "function_switch_version"   //DB版本號(主要紀錄:紀錄權限的versionCode)
    const val FUNCTION_SWITCH_DATA = "function_switch_data"         //權限列表
    /**
     * Stored in PascalCase as "HomeItemSwitchData", unlike the snake_case function switch keys
     * just above.
     */
    const val HOME_ITEM_SWITCH_DATA = "HomeItemSwitchData"          //行動版首頁Item開關
    const val LANGUAGE_PACKAGE_VERSION = "language_package_version"  //語言包版本號(主要紀錄:紀錄api回應)
    const val LANGUAGE_PACKAGE_APP_VERSION = "language_package_app_version" //語言包版本號(主要紀錄:紀錄語言包所屬APP的versionCode)

    const val LAUNCH_DATA_PACKAGE_APP_VERSION =
        "launch_data_package_app_version" //故事版最新維護資料版本號
    const val OPTION_DATA_VERSION =
        "option_data_version"                //option api 儲存版本號

    const val MARKETING_LIST_VERSION = "marketing_list_version"     //行銷列表版本號
    const val MARKETING_LIST_DATA = "marketing_list_data"           //行銷列表資料

    const val CUSTOM_THEME = "custom_theme"                 //自訂主題色(主題選擇index)
    /**
     * The value "mode_night" does not match the constant name SYSTEM_THEME, and CUSTOM_THEME above
     * is a separate entry.
     */
    const val SYSTEM_THEME = "mode_night"                   //是否啟動顯示換裝模式(手機主題風格)(顯示方式很多種)
    const val SYSTEM_LANGUAGE = "system_language"           //APP內紀錄的語言狀態(內建)

    const val LAST_CHOSEN_JOB_FAVORITE_FOLDER = "last_chosen_job_favorite_folder"                            //紀錄最上次派的"工作紀錄夾"
    const val LAST_CHOSEN_COMPANY_FAVORITE_FOLDER = "last_chosen_company_favorite_folder"                         //最上次派的"企業紀錄夾"

    const val DEBUG_IGNORE_LOGIN_VERIFY = "debug_ignore_login_verify"
    const val FUTURE_INTERVIEW = "future_interview"

    /**
     * These three keys share one comment but differ by their trailing digit, so each is its own
     * entry.
     */
    const val GUIDE_VOICE_SEARCH_1 = "guideVoiceSearch1"     // voice search 秀導覽判斷 _語音麥克風
    const val GUIDE_VOICE_SEARCH_2 = "guideVoiceSearch2"     // voice search 秀導覽判斷 _語音麥克風
    const val GUIDE_VOICE_SEARCH_3 = "guideVoiceSearch3"     // voice search 秀導覽判斷 _語音麥克風

    /**
     * These values put an underscore before the digit, unlike the guideVoiceSearch values above,
     * which have none.
     */
    const val GUIDE_HOME_1 = "guideHome_1"              //首頁導覽1
    const val GUIDE_HOME_2 = "guideHome_2"              //首頁導覽2
    const val GUIDE_HOME_3 = "guideHome_3"              //首頁導覽3

    const val GUIDE_MATCH_1 = "guideMatch_1"          // 快搜媒合tips-右移通知
    const val GUIDE_MATCH_2 = "guideMatch_2"          // 快搜媒合tips-左移打招呼

    /**
     * The value "resume_tip_open" does not use the word show from the constant name.
     */
    const val HOME_RESUME_TIP_SHOW = "resume_tip_open"     //首頁履歷提示是否顯示
    const val HOME_RESUME_TIP_DATE = "resume_tip_date"     //首頁履歷提示日期

    const val PASS_INTERVIEW = "pass_interview"       // 快搜面試Tips
    const val QUICK_JOB_SEARCH = "everyDayJobSearch"  // 快速搜尋
    const val SIGNUP_IMPORTING_RESUME = "signup_importing_resume"
    const val RESUME_SALARY_TYPE = "resume_salary_type"
    const val WORKABILITY_LIST = "workabilityList"
    const val DELIVERY = "delivery"
    const val COLLECTION_LINK = "collectionLink"      // 快搜收藏連結
    const val NOTICE_DETAIL = "noticeDetail"          //官方公告
    const val HOME_GRID_MENU = "homeGridMenu"          //menu宮格

    /**
     * Both values drop the NEW_ prefix of their constant names.
     */
    const val NEW_ACT_BADGE_COUNT = "act_badge_count"  //活動徽章
    const val NEW_SYSTEM_BADGE_COUNT = "system_badge_count"  //系統徽章

    const val SELECTED_RESUME_GUID =
        "selected_resume_guid"               //用戶選定的履歷GUID，給予個人化推薦

    const val SUCCESSFUL_VOICE_RESUME_GUID_SET = "successful_voice_resume_guid_set"
    const val RESUME_HIGH_SCHOOL = "resume_highschool"
    const val RESUME_UNIVERSITY = "resume_university"
    const val RESUME_ELEMENTARY = "resume_elementary"

    const val NATION_LIST = "NationList"                                    //履歷設定: 國家別下拉選單
    const val CITY_LIST = "CityList"                                        //履歷設定: 縣市下拉選單json
    const val TRADE_LIST = "TradeList"                                      //履歷設定: 產業(行業別)下拉選單
    const val BENEFIT_LIST = "BenefitList"                                  //履歷設定: 福利下拉選單json
    const val SCHOOL_LIST = "SchoolList"                                    //履歷設定: 校系下拉選單
    const val MAJOR_LIST = "MajorList"                                      //履歷設定: 科系下拉選單json
    /**
     * The only value here ending in an underscore, unlike the List-suffixed keys around it.
     */
    const val WORK_TYPE = "WorkType_"                                       //履歷設定: 過去工作類型
    const val CERTIFY_LIST = "CertifyList"                                  //履歷設定: 過去證照
    const val COMPUTER_SKILL_LIST = "CompSkillList"                         //履歷設定: 電腦技能
    const val ADD_RESUME = "addResume"

    const val SEARCH_BUSINESS_LIST = "SearchBusinList"                      //搜尋條件選擇選單項目: 產業列表JSON
    /**
     * Distinct from SCHOOL_LIST's "SchoolList", so the resume and search lists of schools are two
     * entries.
     */
    const val SEARCH_SCHOOL_LIST = "SearchSchoolList"                       //搜尋條件選擇選單項目: 校系列表JSON
    const val SEARCH_MRT_LIST = "SearchMRTList"                             //搜尋條件選擇選單項目: 捷運站列表JSON
    const val SEARCH_TRAIN_LIST = "SearchTrainList"                         //搜尋條件選擇選單項目: 台鐵線別列表(層級)JSON
    const val MATCH_CONDITION_TYPE_LIST = "MatchConditionTypeList"          //雷達前端條件參數JSON
    const val SEARCH_CONDITION_TYPE_LIST = "SearchConditionTypeList"        //搜尋條件前端參數JSON

    /**
     * Separate from KEYWORD_RECORD_MAP's "keywordRecordMap"; the value also reverses the
     * constant's word order.
     */
    const val KEYWORD_SEARCH_MAP = "Search_Map_Keyword"                                 //儲存上次快搜搜尋地圖之關鍵字
    const val SEARCH_RECORD_JOB = "SearchRecordJOB"                                     //搜尋紀錄_工作
    const val SEARCH_RECORD_WORK = "SearchRecordWork"                                   //搜尋紀錄_職務
    const val SEARCH_RECORD_COMPANY = "SearchRecordCompany"                             //搜尋紀錄_企業
    const val SEARCH_RECORD_FAST_ON_JOB = "SearchRecordFastOnJob"                       //快速上班搜尋紀錄
    /**
     * Each KEYWORD_RECORD value differs from its SEARCH_RECORD twin in prefix and first-letter
     * case, e.g. "keywordRecordJOB" versus "SearchRecordJOB", so they are separate entries.
     */
    const val KEYWORD_RECORD_JOB = "keywordRecordJOB"                                   //搜尋紀錄_工作
    const val KEYWORD_RECORD_WORK = "keywordRecordWork"                                 //搜尋紀錄_職務
    const val KEYWORD_RECORD_COMPANY = "keywordRecordCompany"                           //搜尋紀錄_企業
    const val KEYWORD_RECORD_FAST_ON_JOB = "keywordRecordFastOnJob"                     //快速上班搜尋紀錄
    /**
     * Map and main-page keyword records have no SEARCH_RECORD counterpart.
     */
    const val KEYWORD_RECORD_MAP = "keywordRecordMap"                                   //搜尋紀錄_地圖
    const val KEYWORD_RECORD_MAIN = "keywordRecordMain"                                 //首頁搜尋紀錄
    const val REMOTE_APP_RESOURCE = "remote_app_resource"                               //APP版 抓取jsonConfig資料

    //雷達4步驟設定
    const val PARAM_EMP_VISION_JSON = "paramEmpVisionJson"                              //用人偏好設定條件： JSON
    const val PARAM_FIND_VISION_JSON = "paramFindVisionJson"                            //找工作方向設定條件： JSON
    const val PARAM_RESUME_VISION_JSON = "paramResumeVisionJson"                        //履歷更新設定條件資料JSON

    const val COMPANY_DETAIL_FRAGMENT_DATA = "comapny_detail_fragment"                  //公司詳情(主要紀錄:公司NO)
    const val JOB_DETAIL_FRAGMENT_DATA = "job_detail_fragment"                          //快搜_工作詳情(主要紀錄:廣告NO)

    const val ANALYSIS_AND_SAVE_TO_DB = "analysisAndSaveToDB"           //1.是否要把資料加入或更新至資料庫 2.是否要觸發背景更新Task

    const val SEARCH_RESULT_APPLICATION_BOX_HINT_WATCHED = "search_result_application_box_hint_watched"
}
