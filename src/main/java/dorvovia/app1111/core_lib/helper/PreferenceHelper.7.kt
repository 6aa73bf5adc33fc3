package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import org.koin.core.component.KoinComponent

// Setters that write values into shared preferences; the put call is chosen by the
// declared type of the value.
class PreferenceHelper: KoinComponent {
    companion object {
        /**
         * 登入相關
         */
        //登入狀態
        const val KEY_IS_LOGIN = "isLogin"

        /**
         * APP相關
         */
        // 商業服務列表版本
        const val KEY_MARKETING_LIST_VERSION = "marketing_list_version"
        // 商業服務列表資料
        const val KEY_MARKETING_LIST_DATA = "marketing_list_data"
        // 未登入時 AI 小幫手 最後使用的日期
        const val KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE = "not_login_ai_assistant_used_last_date"
        // LaunchDataPackage 的 app_version
        const val KEY_LAUNCH_DATA_PACKAGE_APP_VERSION = "launch_data_package_app_version"

    }

    fun setLaunchDataPackageAppVersion(value: String) {
        // Uses the APP_SETTING store; if findSp returns null or it has no sharedPreferences, the
        // safe calls skip the write and nothing is stored.
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.run {
            // The when subject is the fixed class String::class, not the runtime type of value, so
            // only the String branch can match; the other branches and the else throw are never
            // reached and their casts never run.
            when(String::class) {
                Int::class -> putInt(KEY_LAUNCH_DATA_PACKAGE_APP_VERSION, value as Int)
                Long::class -> putLong(KEY_LAUNCH_DATA_PACKAGE_APP_VERSION, value as Long)
                String::class -> putString(KEY_LAUNCH_DATA_PACKAGE_APP_VERSION, value)
                Boolean::class -> putBoolean(KEY_LAUNCH_DATA_PACKAGE_APP_VERSION, value as Boolean)
                Float::class -> putFloat(KEY_LAUNCH_DATA_PACKAGE_APP_VERSION, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setLineId(value: String) {
        // Writes to the LOCAL_DATA store, not APP_SETTING, under the literal key "Lineid"; readers
        // must use the same store and the exact casing.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt("Lineid", value as Int)
                Long::class -> putLong("Lineid", value as Long)
                String::class -> putString("Lineid", value)
                Boolean::class -> putBoolean("Lineid", value as Boolean)
                Float::class -> putFloat("Lineid", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setLogin(value: Boolean) {
        // Stores under the literal "isLogin" in LOCAL_DATA; this has the same text as
        // KEY_IS_LOGIN, so changing either one alone splits reads from writes.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            // The subject is always Boolean::class, so only putBoolean runs; the casts to Int,
            // Long, String and Float in the other branches never execute.
            when(Boolean::class) {
                Int::class -> putInt("isLogin", value as Int)
                Long::class -> putLong("isLogin", value as Long)
                String::class -> putString("isLogin", value as String)
                Boolean::class -> putBoolean("isLogin", value)
                Float::class -> putFloat("isLogin", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setLoginWay(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            // The subject is always Int::class, so only putInt runs and the value is stored as an
            // int under "loginWay".
            when(Int::class) {
                Int::class -> putInt("loginWay", value)
                Long::class -> putLong("loginWay", value as Long)
                String::class -> putString("loginWay", value as String)
                Boolean::class -> putBoolean("loginWay", value as Boolean)
                Float::class -> putFloat("loginWay", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setMajorList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt("MajorList", value as Int)
                Long::class -> putLong("MajorList", value as Long)
                String::class -> putString("MajorList", value)
                Boolean::class -> putBoolean("MajorList", value as Boolean)
                Float::class -> putFloat("MajorList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setMarketingListData(value: String) {
        // Marketing list data and version live in APP_SETTING, separate from the LOCAL_DATA keys,
        // so clearing one store leaves the other intact.
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt(KEY_MARKETING_LIST_DATA, value as Int)
                Long::class -> putLong(KEY_MARKETING_LIST_DATA, value as Long)
                String::class -> putString(KEY_MARKETING_LIST_DATA, value)
                Boolean::class -> putBoolean(KEY_MARKETING_LIST_DATA, value as Boolean)
                Float::class -> putFloat(KEY_MARKETING_LIST_DATA, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setMarketingListVersion(value: String) {
        // The version is kept as a String, so comparisons done on it elsewhere are textual unless
        // it is parsed; for example "10" sorts before "9".
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt(KEY_MARKETING_LIST_VERSION, value as Int)
                Long::class -> putLong(KEY_MARKETING_LIST_VERSION, value as Long)
                String::class -> putString(KEY_MARKETING_LIST_VERSION, value)
                Boolean::class -> putBoolean(KEY_MARKETING_LIST_VERSION, value as Boolean)
                Float::class -> putFloat(KEY_MARKETING_LIST_VERSION, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setMatchConditionTypeList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt("MatchConditionTypeList", value as Int)
                Long::class -> putLong("MatchConditionTypeList", value as Long)
                String::class -> putString("MatchConditionTypeList", value)
                Boolean::class -> putBoolean("MatchConditionTypeList", value as Boolean)
                Float::class -> putFloat("MatchConditionTypeList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNationList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt("NationList", value as Int)
                Long::class -> putLong("NationList", value as Long)
                String::class -> putString("NationList", value)
                Boolean::class -> putBoolean("NationList", value as Boolean)
                Float::class -> putFloat("NationList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewActBadgeCount(value: Int) {
        // Badge counts are stored as plain ints with no range check; a negative value or zero is
        // written as given.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Int::class) {
                Int::class -> putInt("act_badge_count", value)
                Long::class -> putLong("act_badge_count", value as Long)
                String::class -> putString("act_badge_count", value as String)
                Boolean::class -> putBoolean("act_badge_count", value as Boolean)
                Float::class -> putFloat("act_badge_count", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewInterviewNotify(value: Boolean) {
        // Stored as a boolean under "interview_new" in LOCAL_DATA; a later call overwrites the
        // earlier flag instead of accumulating.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Boolean::class) {
                Int::class -> putInt("interview_new", value as Int)
                Long::class -> putLong("interview_new", value as Long)
                String::class -> putString("interview_new", value as String)
                Boolean::class -> putBoolean("interview_new", value)
                Float::class -> putFloat("interview_new", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewJobMatchNotify(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Boolean::class) {
                Int::class -> putInt("match_new", value as Int)
                Long::class -> putLong("match_new", value as Long)
                String::class -> putString("match_new", value as String)
                Boolean::class -> putBoolean("match_new", value)
                Float::class -> putFloat("match_new", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewSystemBadgeCount(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Int::class) {
                Int::class -> putInt("system_badge_count", value)
                Long::class -> putLong("system_badge_count", value as Long)
                String::class -> putString("system_badge_count", value as String)
                Boolean::class -> putBoolean("system_badge_count", value as Boolean)
                Float::class -> putFloat("system_badge_count", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNotLoginAIAssistantUsedLastDate(value: String) {
        // The date is kept as whatever String the caller passes; no format is enforced here, so
        // readers must parse the same format the caller used.
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt(KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, value as Int)
                Long::class -> putLong(KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, value as Long)
                String::class -> putString(KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, value)
                Boolean::class -> putBoolean(KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, value as Boolean)
                Float::class -> putFloat(KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

}
