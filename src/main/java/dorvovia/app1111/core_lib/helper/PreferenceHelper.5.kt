package dorvovia.app1111.core_lib.helper

import android.content.SharedPreferences
import dorvovia.app1111.core_lib.preference.PreferenceType
import org.koin.core.component.KoinComponent

/**
 * Setters that write typed values into shared preferences, choosing the editor call
 * by the value's type.
 */
class PreferenceHelper : KoinComponent {

    /**
     * These key strings are what is persisted on the device, so renaming one makes previously
     * saved values unreachable under the new name. Some values do not follow the constant's name,
     * such as "TokenID" for the FCM token and "flag_refresh_new_token_id" for the refresh flag.
     */
    companion object {
        private const val FINGERPRINT_PERMISSION = "fingerprint_permission"
        private const val FAST_ON_JOB_HOME_FILTER_SETTING = "fast_on_job_home_filter_setting"
        private const val FBID = "Fbid"
        private const val TOKEN_ID = "TokenID"
        private const val FCM_TOKEN_REFRESH = "flag_refresh_new_token_id"
        /**
         * The stored key text differs in case and wording from the constant name. A reader must
         * use this constant, not a guessed string.
         */
        private const val FIRST_TO_START_APP_DATE = "IS_FIRST_TO_START_APP_DATE"
        private const val FUNCTION_SWITCH_DATA = "function_switch_data"
        private const val FUNCTION_SWITCH_VERSION = "function_switch_version"
        private const val FUTURE_INTERVIEW = "future_interview"
        private const val GOOGLEID = "Googleid"
        private const val GUIDEHOME_2 = "guideHome_2"
        private const val GUIDEHOME_3 = "guideHome_3"
        private const val GUIDEMATCH_1 = "guideMatch_1"
        private const val GUIDEMATCH_2 = "guideMatch_2"
    }

    /**
     * Stores the fingerprint flag in the LOCAL_DATA preferences. The parameter is a non-null
     * Boolean, so value::class is Boolean::class and putBoolean is the call taken. A reader must
     * use getBoolean on the same store, or the typed getter throws ClassCastException.
     */
    fun setEnabledFingerprint(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        // When findSp returns null for this store, the method returns without writing and without
        // reporting anything, so callers cannot tell the value was dropped.
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FINGERPRINT_PERMISSION, value as Int)
                Long::class -> editor.putLong(FINGERPRINT_PERMISSION, value as Long)
                String::class -> editor.putString(FINGERPRINT_PERMISSION, value as String)
                Boolean::class -> editor.putBoolean(FINGERPRINT_PERMISSION, value as Boolean)
                Float::class -> editor.putFloat(FINGERPRINT_PERMISSION, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after sees the new value. A process kill before the
            // write finishes can lose it, and no success result is returned.
            typedEditor.apply()
        }
    }

    /**
     * This key lives in APP_SETTING, not LOCAL_DATA. Reading it from the other store returns the
     * default instead of this value. A String parameter always selects putString.
     */
    fun setFastOnJobHomeFilterSetting(value: String) {
        val util = findSp(PreferenceType.APP_SETTING)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FAST_ON_JOB_HOME_FILTER_SETTING, value as Int)
                Long::class -> editor.putLong(FAST_ON_JOB_HOME_FILTER_SETTING, value as Long)
                String::class -> editor.putString(FAST_ON_JOB_HOME_FILTER_SETTING, value as String)
                Boolean::class -> editor.putBoolean(FAST_ON_JOB_HOME_FILTER_SETTING, value as Boolean)
                Float::class -> editor.putFloat(FAST_ON_JOB_HOME_FILTER_SETTING, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Stores the id under "Fbid" in LOCAL_DATA via putString. An empty string is stored as given
     * rather than removing the key.
     */
    fun setFbId(value: String) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FBID, value as Int)
                Long::class -> editor.putLong(FBID, value as Long)
                String::class -> editor.putString(FBID, value as String)
                Boolean::class -> editor.putBoolean(FBID, value as Boolean)
                Float::class -> editor.putFloat(FBID, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Stores the FCM token under TOKEN_ID in LOCAL_DATA. Each call overwrites the previous token,
     * so only the latest one is kept.
     */
    fun setFcmTokenId(value: String) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(TOKEN_ID, value as Int)
                Long::class -> editor.putLong(TOKEN_ID, value as Long)
                String::class -> editor.putString(TOKEN_ID, value as String)
                Boolean::class -> editor.putBoolean(TOKEN_ID, value as Boolean)
                Float::class -> editor.putFloat(TOKEN_ID, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Stores the refresh flag as a Boolean in LOCAL_DATA. It is written independently of the token
     * itself, so the two keys can disagree if only one setter is called.
     */
    fun setFcmTokenRefresh(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FCM_TOKEN_REFRESH, value as Int)
                Long::class -> editor.putLong(FCM_TOKEN_REFRESH, value as Long)
                String::class -> editor.putString(FCM_TOKEN_REFRESH, value as String)
                Boolean::class -> editor.putBoolean(FCM_TOKEN_REFRESH, value as Boolean)
                Float::class -> editor.putFloat(FCM_TOKEN_REFRESH, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * The date is kept as whatever String the caller passes. No format is checked here, so readers
     * must parse the same format the caller wrote.
     */
    fun setFirstToStartAppDate(value: String) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FIRST_TO_START_APP_DATE, value as Int)
                Long::class -> editor.putLong(FIRST_TO_START_APP_DATE, value as Long)
                String::class -> editor.putString(FIRST_TO_START_APP_DATE, value as String)
                Boolean::class -> editor.putBoolean(FIRST_TO_START_APP_DATE, value as Boolean)
                Float::class -> editor.putFloat(FIRST_TO_START_APP_DATE, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Stored in APP_SETTING as a String via putString. Any structure inside the string is the
     * caller's to encode and the reader's to decode.
     */
    fun setFunctionSwitchData(value: String) {
        val util = findSp(PreferenceType.APP_SETTING)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FUNCTION_SWITCH_DATA, value as Int)
                Long::class -> editor.putLong(FUNCTION_SWITCH_DATA, value as Long)
                String::class -> editor.putString(FUNCTION_SWITCH_DATA, value as String)
                Boolean::class -> editor.putBoolean(FUNCTION_SWITCH_DATA, value as Boolean)
                Float::class -> editor.putFloat(FUNCTION_SWITCH_DATA, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * The version is stored as a String, not a number, so comparing versions needs the reader to
     * parse it. Stored in APP_SETTING beside the switch data it accompanies.
     */
    fun setFunctionSwitchVersion(value: String) {
        val util = findSp(PreferenceType.APP_SETTING)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FUNCTION_SWITCH_VERSION, value as Int)
                Long::class -> editor.putLong(FUNCTION_SWITCH_VERSION, value as Long)
                String::class -> editor.putString(FUNCTION_SWITCH_VERSION, value as String)
                Boolean::class -> editor.putBoolean(FUNCTION_SWITCH_VERSION, value as Boolean)
                Float::class -> editor.putFloat(FUNCTION_SWITCH_VERSION, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Boolean flag kept in LOCAL_DATA. Writing false stores an explicit false, which a reader
     * cannot tell apart from the default unless it checks contains().
     */
    fun setFutureInterview(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FUTURE_INTERVIEW, value as Int)
                Long::class -> editor.putLong(FUTURE_INTERVIEW, value as Long)
                String::class -> editor.putString(FUTURE_INTERVIEW, value as String)
                Boolean::class -> editor.putBoolean(FUTURE_INTERVIEW, value as Boolean)
                Float::class -> editor.putFloat(FUTURE_INTERVIEW, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Stores the id under "Googleid" in LOCAL_DATA via putString, replacing any earlier value.
     */
    fun setGoogleId(value: String) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(GOOGLEID, value as Int)
                Long::class -> editor.putLong(GOOGLEID, value as Long)
                String::class -> editor.putString(GOOGLEID, value as String)
                Boolean::class -> editor.putBoolean(GOOGLEID, value as Boolean)
                Float::class -> editor.putFloat(GOOGLEID, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Guide flags are separate Boolean keys in LOCAL_DATA. Setting one leaves the other guide keys
     * unchanged.
     */
    fun setGuideHome2(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(GUIDEHOME_2, value as Int)
                Long::class -> editor.putLong(GUIDEHOME_2, value as Long)
                String::class -> editor.putString(GUIDEHOME_2, value as String)
                Boolean::class -> editor.putBoolean(GUIDEHOME_2, value as Boolean)
                Float::class -> editor.putFloat(GUIDEHOME_2, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Same pattern as setGuideHome2, with key "guideHome_3".
     */
    fun setGuideHome3(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(GUIDEHOME_3, value as Int)
                Long::class -> editor.putLong(GUIDEHOME_3, value as Long)
                String::class -> editor.putString(GUIDEHOME_3, value as String)
                Boolean::class -> editor.putBoolean(GUIDEHOME_3, value as Boolean)
                Float::class -> editor.putFloat(GUIDEHOME_3, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Boolean under "guideMatch_1" in LOCAL_DATA, independent of the guideHome keys.
     */
    fun setGuideMatch1(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(GUIDEMATCH_1, value as Int)
                Long::class -> editor.putLong(GUIDEMATCH_1, value as Long)
                String::class -> editor.putString(GUIDEMATCH_1, value as String)
                Boolean::class -> editor.putBoolean(GUIDEMATCH_1, value as Boolean)
                Float::class -> editor.putFloat(GUIDEMATCH_1, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

    /**
     * Boolean under "guideMatch_2" in LOCAL_DATA. Each setter opens its own editor, so setting
     * several guide flags means several separate apply() writes rather than one batch.
     */
    fun setGuideMatch2(value: Boolean) {
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(GUIDEMATCH_2, value as Int)
                Long::class -> editor.putLong(GUIDEMATCH_2, value as Long)
                String::class -> editor.putString(GUIDEMATCH_2, value as String)
                Boolean::class -> editor.putBoolean(GUIDEMATCH_2, value as Boolean)
                Float::class -> editor.putFloat(GUIDEMATCH_2, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            typedEditor.apply()
        }
    }

}
