package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import org.koin.core.component.KoinComponent

/**
 * Every getter returns the type's default (false, 0 or "") both when the key is unset and when
 * findSp yields null, so callers cannot tell a missing store from a stored default.
 */
class PreferenceHelper : KoinComponent {

    companion object {
        const val OPTION_DATA_VERSION = "option_data_version"
        const val PART_TIME_HOME_FILTER_SETTING = "part_time_home_filter_setting"
        const val INTERVIEW_NEW_KEY = "interview_new"
        const val MATCH_NEW_KEY = "match_new"
        const val SYSTEM_BADGE_COUNT_KEY = "system_badge_count"
        /**
         * These two keys live in APP_SETTING, while the badge and notify keys above live in
         * LOCAL_DATA; reading one from the other store returns only the default.
         */
        const val NOT_LOGIN_AI_ASSISTANT_USED_TIMES = "not_login_ai_assistant_used_times"
        const val NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE = "not_login_ai_assistant_used_last_date"
    }

    fun getNewInterviewNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)?.get(INTERVIEW_NEW_KEY, false)
            ?: false
    }

    fun getNewJobMatchNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)?.get(MATCH_NEW_KEY, false)
            ?: false
    }

    fun getNewSystemBadgeCount(): Int {
        return findSp(PreferenceType.LOCAL_DATA)?.get(SYSTEM_BADGE_COUNT_KEY, 0)
            ?: 0
    }

    fun getNotLoginAIAssistantUsedLastDate(): String {
        return findSp(PreferenceType.APP_SETTING)?.get(
            NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, ""
        ) ?: ""
    }

    fun getNotLoginAIAssistantUsedTimes(): Int {
        return findSp(PreferenceType.APP_SETTING)?.get(
            NOT_LOGIN_AI_ASSISTANT_USED_TIMES, 0
        ) ?: 0
    }

    /**
     * This key is a literal string rather than a constant, so any writer must use exactly this
     * spelling.
     */
    fun getNoticeDetail(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)?.get("noticeDetail", false)
            ?: false
    }

    fun getOptionDataVersion(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get(OPTION_DATA_VERSION, "")
            ?: ""
    }

    /**
     * The stored key spelling differs from the method name and must be kept as is, or earlier
     * saved values are no longer found.
     */
    fun getParamEMPVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get("paramEmpVisionJson", "")
            ?: ""
    }

    fun getParamFindVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get("paramFindVisionJson", "")
            ?: ""
    }

    fun getParamResumeVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get("paramResumeVisionJson", "")
            ?: ""
    }

    /**
     * 獲得職務探索篩選設定
     *
     * @return 職務探索篩選設定
     */
    fun getPartTimeHomeFilterSetting(): String {
        return findSp(PreferenceType.APP_SETTING)?.get(PART_TIME_HOME_FILTER_SETTING, "")
            ?: ""
    }
}
