/*
 * Keeps the app's saved settings behind one singleton: initialized(context) builds one
 * PreferenceUtil per PreferenceType, and every getter and setter first finds the store for its
 * type with findSp. Reads fall back to a fixed default (empty string, false, true, 0, -1 or null)
 * whenever no store matches, which is the state before initialized() runs, so that call must come
 * first for any value to stick. Most writes open an editor on the store's SharedPreferences, pick
 * putInt, putLong, putString, putBoolean or putFloat by type, and apply asynchronously; a few go
 * through putExtra instead. Compound values are turned into strings before storage: pairs are
 * joined with a separator and split on read, while the favorite folder pairs and the voice resume
 * set go through the injected Gson. Two nested sealed types map keyword and search record
 * categories to their own keys and read or write them as raw strings.
 */
package dorvovia.app1111.core_lib.helper

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import androidx.core.content.edit
import com.google.gson.Gson
import dorvovia.app1111.core_lib.preference.PreferenceKey
import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * As a KoinComponent the object can take dependencies from the running Koin container through
 * inject(); having no constructor, it gets everything else through initialized().
 */
object PreferenceHelper : KoinComponent {

    /**
     * Resolved lazily on first use, so a Gson definition must be registered in Koin before the
     * JSON-backed members (favorite folders, voice resume set) are touched, but not before plain
     * reads and writes.
     */
    private val gson: Gson by inject()

    /**
     * initialized() fills this set; every getter falls back to its default until it holds a
     * PreferenceUtil of the requested type; if several share a type, the first found is used.
     */
    private var sharedPreferences = mutableSetOf<PreferenceUtil>()

    /**
     * Linear search over the stores; it returns null before initialized() runs or when no store
     * has the type, and every caller turns that null into a default or skips the write.
     */
    private fun findSp(type: PreferenceType): PreferenceUtil? {
        return sharedPreferences.find {
            it.type == type
        }
    }

    /**
     * Same lookup as findSp, written inline; only the matching store is wiped, the others keep
     * their keys, and with no store of that type the call does nothing.
     */
    fun clearAll(type: PreferenceType) {
        sharedPreferences.find {
            it.type == type
        }?.clearAll()
    }

    /**
     * Wipes every store in the set whatever its type, including DEBUG_SETTING; before
     * initialized() the set is empty and nothing happens.
     */
    fun clearAllType() {
        sharedPreferences.forEach { it.clearAll() }
    }

    /**
     * Reads through PreferenceUtil.getStringPreference rather than the generic get; orEmpty()
     * turns a missing store into an empty string, so callers never receive null.
     */
    val BenefitList: String
        get() {
            return findSp(PreferenceType.LOCAL_DATA)
                ?.getStringPreference(PreferenceKey.BENEFIT_LIST, "")
                .orEmpty()
        }

    /**
     * The key is built from the number, so type 2 reads analysisAndSaveToDB2;
     * setAnalysisAndSaveToDB builds the key the same way and the two templates must stay
     * identical.
     */
    fun getAnalysisAndSaveToDB(type: Int): String {
         return findSp(PreferenceType.LOCAL_DATA)
                ?.getStringPreference("analysisAndSaveToDB$type", "")
                .orEmpty()
    }

    /**
     * False both when nothing was stored and when no LOCAL_DATA store exists, so the two cases
     * cannot be told apart here.
     */
    fun getAddResume(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getBooleanPreference(PreferenceKey.ADD_RESUME, false) ?: false
    }

    /**
     * -1 stands for an unset mode; setAppMode writes to the same APP_SETTING store under APP_MODE.
     */
    fun getAppMode(): Int {
        return findSp(PreferenceType.APP_SETTING)
            ?.getIntPreference(PreferenceKey.APP_MODE, -1) ?: -1
    }

    /**
     * Defaults to true, unlike most flags here, so notifications count as allowed until false is
     * written through the allowNotification property.
     */
    fun getAllowNotification(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getBooleanPreference(PreferenceKey.ALLOW_NOTIFICATION, true) ?: true
    }

    /**
     * Comes from APP_SETTING, so it survives clearAll(LOCAL_DATA); it stays empty until setAppUUID
     * writes a value.
     */
    fun getAppUUID(): String {
         return findSp(PreferenceType.APP_SETTING)
                ?.getStringPreference(PreferenceKey.APP_UUID, "")
             .orEmpty()
    }

    /**
     * Kept as a string rather than a flag; the empty string stands for nothing stored, and
     * setCanShowTutorial writes the same key.
     */
    fun getCanShowTutorial(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getStringPreference(PreferenceKey.TUTORIAL_CAN_SHOW, "")
            .orEmpty()
    }

    /**
     * Both AI assistant flags default to true and live in APP_SETTING; the aiAssistantDisplay
     * property wraps this getter.
     */
    fun getAiAssistantDisplay(): Boolean {
        return findSp(PreferenceType.APP_SETTING)
            ?.getBooleanPreference(PreferenceKey.AI_ASSISTANT_DISPLAY, true) ?: true
    }

    /**
     * Read back by the aiAssistantJobRecommend property, whose setter writes the same APP_SETTING
     * key through setSetting.
     */
    fun getAiAssistantJobRecommend(): Boolean {
        return findSp(PreferenceType.APP_SETTING)
            ?.getBooleanPreference(PreferenceKey.AI_ASSISTANT_JOB_RECOMMEND, true) ?: true
    }

    fun getAiAssistantTodayJobRecommend(): Pair<String, String> {
        // The aiAssistantTodayJobRecommend setter writes the two parts joined by the separator, so
        // a pair makes the round trip intact as long as neither part contains that separator.
        val todayAIJobRecommend = findSp(PreferenceType.APP_SETTING)
            ?.getStringPreference(PreferenceKey.AI_ASSISTANT_TODAY_JOB_RECOMMEND, "")
            .orEmpty()
        // The stored value holds two parts joined by "/|/|".
        return if (todayAIJobRecommend.isNotEmpty()) {
            // Example: "a/|/|b" splits into [a, b] and returns (a, b); a part that itself holds
            // the separator gives three or more pieces and fails the size check below.
            val recommend = todayAIJobRecommend.split("/|/|")

            if (recommend.size == 2) {
                Pair(recommend[0], recommend[1])
            } else {
                // Any piece count other than two, including a value with no separator at all (one
                // piece), collapses to a pair of empty strings.
                Pair("", "")
            }
        } else {
            // Nothing stored or no store gives the same empty pair, so callers cannot tell a
            // missing value from a malformed one.
            Pair("", "")
        }
    }


    /**
     * These strings are the keys actually saved in the preference files; changing one leaves any
     * value already saved under the old text unreachable.
     */
    private const val PREF_NAME_COMPANY_DETAIL_FRAGMENT = "comapny_detail_fragment"
    private const val PREF_NAME_DEVICE_ID = "DeviceID"
    private const val PREF_NAME_CITY_LIST = "CityList"
    private const val PREF_NAME_COMP_SKILL_LIST = "CompSkillList"
    /**
     * Holds the same text as FINGERPRINT_PERMISSION further down; enabledFingerprint reads with
     * this constant while setEnabledFingerprint writes with the other, so both must keep the same
     * string.
     */
    private const val PREF_NAME_FP_PERMISSION = "fingerprint_permission"
    private const val PREF_NAME_CERTIFY_LIST = "CertifyList"
    private const val PREF_NAME_COLLECTION_LINK = "collectionLink"
    private const val PREF_NAME_CUSTOM_THEME = "custom_theme"
    private const val PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY = "debug_ignore_login_verify"
    private const val PREF_NAME_DECLARATION_HIDE_TIME = "DECLARATION_HIDE_TIME"
    private const val PREF_NAME_DELIVERY = "delivery"


    /**
     * PreferenceUtil.get takes a String default here, which also fixes the type of the value read;
     * getCertifyList offers the same value as a plain function.
     */
    val certifyList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_CERTIFY_LIST, "") ?: ""

    val cityList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_CITY_LIST, "") ?: ""

    /**
     * False until setCollectionLink writes a Boolean under the same LOCAL_DATA key.
     */
    val collectionLink: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_COLLECTION_LINK, false) ?: false

    /**
     * The getter reads LOCAL_DATA directly; the setter hands off to setCompanyDetailFragmentData.
     */
    var companyDetailFragmentData: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_COMPANY_DETAIL_FRAGMENT, "") ?: ""
        /**
         * Renamed on the JVM because the setter's default name would clash with the explicit
         * setCompanyDetailFragmentData(String) function below.
         */
        @JvmName("companyDetailFragmentDataPref") set(value) = setCompanyDetailFragmentData(value)

    val computerSkillList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_COMP_SKILL_LIST, "") ?: ""

    /**
     * 自訂主題色是否顯示
     * */
    fun getCustomTheme(): Boolean = findSp(PreferenceType.APP_SETTING)?.get(PREF_NAME_CUSTOM_THEME, false) ?: false

    /**
     * Kept in its own DEBUG_SETTING store, so clearAll on LOCAL_DATA or APP_SETTING leaves it
     * untouched; only clearAll(DEBUG_SETTING) or clearAllType() resets it.
     */
    var debugIgnoreLoginVerify: Boolean
        get() = findSp(PreferenceType.DEBUG_SETTING)?.get(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, false) ?: false
        /**
         * JVM name changed so this setter does not collide with the
         * setDebugIgnoreLoginVerify(Boolean) function it calls.
         */
        @JvmName("debugIgnoreLoginVerifyPref") set(value) = setDebugIgnoreLoginVerify(value)

    // -1 when no value has been stored
    val declarationHideTime: Int
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_DECLARATION_HIDE_TIME, -1) ?: -1

    /**
     * False until setDelivery writes a Boolean under PREF_NAME_DELIVERY.
     */
    val delivery: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_DELIVERY, false) ?: false

    /**
     * Empty string until setDeviceId writes PREF_NAME_DEVICE_ID into LOCAL_DATA; getDeviceId
     * returns the same value.
     */
    val deviceId: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_DEVICE_ID, "") ?: ""

    /**
     * Reads PREF_NAME_FP_PERMISSION while the setter writes FINGERPRINT_PERMISSION; the two
     * constants hold the same text, which is what lets a written value be read back.
     */
    var enabledFingerprint: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_FP_PERMISSION, false) ?: false
        /**
         * Renamed on the JVM to avoid a clash with setEnabledFingerprint(Boolean), which performs
         * the write.
         */
        @JvmName("enabledFingerprintPref") set(value) = setEnabledFingerprint(value)

    /**
     * Public, unlike the private key names above, so code outside this object can refer to the
     * same keys.
     */
    const val OPTION_DATA_VERSION = "option_data_version"
    const val PART_TIME_HOME_FILTER_SETTING = "part_time_home_filter_setting"
    const val INTERVIEW_NEW_KEY = "interview_new"
    const val MATCH_NEW_KEY = "match_new"
    const val SYSTEM_BADGE_COUNT_KEY = "system_badge_count"
    const val NOT_LOGIN_AI_ASSISTANT_USED_TIMES = "not_login_ai_assistant_used_times"
    /**
     * Same text as KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE; the getter reads with this name and
     * setNotLoginAIAssistantUsedLastDate writes with the other, both in APP_SETTING.
     */
    const val NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE = "not_login_ai_assistant_used_last_date"


    /**
     * LOCAL_DATA flag, false when unset; setNewInterviewNotify writes the same INTERVIEW_NEW_KEY.
     */
    fun getNewInterviewNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)?.get(INTERVIEW_NEW_KEY, false)
            ?: false
    }

    /**
     * False until setNewJobMatchNotify stores a Boolean under MATCH_NEW_KEY.
     */
    fun getNewJobMatchNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)?.get(MATCH_NEW_KEY, false)
            ?: false
    }

    /**
     * Zero when unset; setNewSystemBadgeCount writes an Int under the same key, matching the Int
     * default here.
     */
    fun getNewSystemBadgeCount(): Int {
        return findSp(PreferenceType.LOCAL_DATA)?.get(SYSTEM_BADGE_COUNT_KEY, 0)
            ?: 0
    }

    /**
     * Read from APP_SETTING, the same store its setter writes; empty string when no date is
     * stored.
     */
    fun getNotLoginAIAssistantUsedLastDate(): String {
        return findSp(PreferenceType.APP_SETTING)?.get(
            NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, ""
        ) ?: ""
    }

    /**
     * Starts at zero for a store that never held the key or was cleared;
     * setNotLoginAIAssistantUsedTimes writes it through the put helper.
     */
    fun getNotLoginAIAssistantUsedTimes(): Int {
        return findSp(PreferenceType.APP_SETTING)?.get(
            NOT_LOGIN_AI_ASSISTANT_USED_TIMES, 0
        ) ?: 0
    }

    /**
     * setNoticeDetail writes a Boolean under this key through the put helper.
     */
    fun getNoticeDetail(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.NOTICE_DETAIL, false)
            ?: false
    }

    /**
     * Empty until setOptionDataVersion stores a value in LOCAL_DATA.
     */
    fun getOptionDataVersion(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get(OPTION_DATA_VERSION, "")
            ?: ""
    }

    /**
     * The three PARAM_*_VISION_JSON values share LOCAL_DATA and the empty-string default; each has
     * a setter among the put-helper calls further down.
     */
    fun getParamEMPVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.PARAM_EMP_VISION_JSON, "")
            ?: ""
    }

    fun getParamFindVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.PARAM_FIND_VISION_JSON, "")
            ?: ""
    }

    fun getParamResumeVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.PARAM_RESUME_VISION_JSON, "")
            ?: ""
    }

    /**
     * 獲得職務探索篩選設定
     *
     * @return 職務探索篩選設定
     */
    fun getPartTimeHomeFilterSetting(): String {
        // Same APP_SETTING key that setPartTimeHomeFilterSetting writes through the put helper.
        return findSp(PreferenceType.APP_SETTING)?.get(PART_TIME_HOME_FILTER_SETTING, "")
            ?: ""
    }

    // Setters that write app settings and local data values into SharedPreferences,
    // choosing the put call by type.

    fun setAppMode(value : Int ) {
        // Inside this apply block, sharedPreferences names the found PreferenceUtil's own
        // SharedPreferences, not the helper's private set of stores, because the lambda receiver
        // is searched before the enclosing object.
        findSp(PreferenceType.APP_SETTING)?.apply {
            // The block form of apply is the scope function; the trailing apply() with no
            // arguments is the editor's own asynchronous write, since the member method wins over
            // the extension.
            sharedPreferences.edit().apply {
                // value is declared Int, so value::class equals Int::class and the putInt branch
                // writes it.
                when(value::class) {
                    Int::class -> putInt(PreferenceKey.APP_MODE, value as Int)
                    Long::class -> putLong(PreferenceKey.APP_MODE, value as Long)
                    String::class -> putString(PreferenceKey.APP_MODE, value as String)
                    Boolean::class -> putBoolean(PreferenceKey.APP_MODE, value as Boolean)
                    Float::class -> putFloat(PreferenceKey.APP_MODE, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setDebugIgnoreLoginVerify(value: Boolean) {
        // Writes to DEBUG_SETTING, the store the debugIgnoreLoginVerify getter reads; with no such
        // store the call does nothing.
        findSp(PreferenceType.DEBUG_SETTING)?.apply {
            sharedPreferences.edit().apply {
                // A Boolean's runtime class compares equal to Boolean::class, so putBoolean stores
                // the flag.
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, value as Int)
                    Long::class -> putLong(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, value as Long)
                    String::class -> putString(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setDelivery(value: Boolean) {
        // LOCAL_DATA store; like every setter here, nothing is written before initialized() has
        // filled the set.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_DELIVERY, value as Int)
                    Long::class -> putLong(PREF_NAME_DELIVERY, value as Long)
                    String::class -> putString(PREF_NAME_DELIVERY, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_DELIVERY, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_DELIVERY, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setDeclarationHideTime(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                // Stored with putInt, matching the Int default of -1 that declarationHideTime
                // reads; writing -1 makes the stored value look the same as an unset one.
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_DECLARATION_HIDE_TIME, value as Int)
                    Long::class -> putLong(PREF_NAME_DECLARATION_HIDE_TIME, value as Long)
                    String::class -> putString(PREF_NAME_DECLARATION_HIDE_TIME, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_DECLARATION_HIDE_TIME, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_DECLARATION_HIDE_TIME, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setCollectionLink(value: Boolean) {
        // collectionLink reads this key back with a false default.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_COLLECTION_LINK, value as Int)
                    Long::class -> putLong(PREF_NAME_COLLECTION_LINK, value as Long)
                    String::class -> putString(PREF_NAME_COLLECTION_LINK, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_COLLECTION_LINK, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_COLLECTION_LINK, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setDeviceId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                // value is a String, so the putString branch stores it under PREF_NAME_DEVICE_ID.
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_DEVICE_ID, value as Int)
                    Long::class -> putLong(PREF_NAME_DEVICE_ID, value as Long)
                    String::class -> putString(PREF_NAME_DEVICE_ID, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_DEVICE_ID, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_DEVICE_ID, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setCityList(value: String) {
        // cityList and getCityList read this key back from LOCAL_DATA.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_CITY_LIST, value as Int)
                    Long::class -> putLong(PREF_NAME_CITY_LIST, value as Long)
                    String::class -> putString(PREF_NAME_CITY_LIST, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_CITY_LIST, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_CITY_LIST, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setComputerSkillList(value: String) {
        // Paired with computerSkillList, which reads the same key with an empty default.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_COMP_SKILL_LIST, value as Int)
                    Long::class -> putLong(PREF_NAME_COMP_SKILL_LIST, value as Long)
                    String::class -> putString(PREF_NAME_COMP_SKILL_LIST, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_COMP_SKILL_LIST, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_COMP_SKILL_LIST, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setCertifyList(value: String) {
        // certifyList reads this key back; empty string until a value is written.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_CERTIFY_LIST, value as Int)
                    Long::class -> putLong(PREF_NAME_CERTIFY_LIST, value as Long)
                    String::class -> putString(PREF_NAME_CERTIFY_LIST, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_CERTIFY_LIST, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_CERTIFY_LIST, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setBenefitList(value: String) {
        // Uses the same PreferenceKey constant that BenefitList reads through getStringPreference,
        // so a value written here is what that getter returns.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PreferenceKey.BENEFIT_LIST, value as Int)
                    Long::class -> putLong(PreferenceKey.BENEFIT_LIST, value as Long)
                    String::class -> putString(PreferenceKey.BENEFIT_LIST, value as String)
                    Boolean::class -> putBoolean(PreferenceKey.BENEFIT_LIST, value as Boolean)
                    Float::class -> putFloat(PreferenceKey.BENEFIT_LIST, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setCompanyDetailFragmentData(value: String) {
        // The companyDetailFragmentData property's setter calls this function.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_COMPANY_DETAIL_FRAGMENT, value as Int)
                    Long::class -> putLong(PREF_NAME_COMPANY_DETAIL_FRAGMENT, value as Long)
                    String::class -> putString(PREF_NAME_COMPANY_DETAIL_FRAGMENT, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_COMPANY_DETAIL_FRAGMENT, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_COMPANY_DETAIL_FRAGMENT, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setCanShowTutorial(value: String) {
        // Called by the canShowTutorial setter; the string lands in LOCAL_DATA.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PreferenceKey.TUTORIAL_CAN_SHOW, value as Int)
                    Long::class -> putLong(PreferenceKey.TUTORIAL_CAN_SHOW, value as Long)
                    String::class -> putString(PreferenceKey.TUTORIAL_CAN_SHOW, value as String)
                    Boolean::class -> putBoolean(PreferenceKey.TUTORIAL_CAN_SHOW, value as Boolean)
                    Float::class -> putFloat(PreferenceKey.TUTORIAL_CAN_SHOW, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setCustomTheme(value: Boolean) {
        // APP_SETTING is the store getCustomTheme reads, so clearing LOCAL_DATA keeps the theme
        // choice.
        findSp(PreferenceType.APP_SETTING)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PREF_NAME_CUSTOM_THEME, value as Int)
                    Long::class -> putLong(PREF_NAME_CUSTOM_THEME, value as Long)
                    String::class -> putString(PREF_NAME_CUSTOM_THEME, value as String)
                    Boolean::class -> putBoolean(PREF_NAME_CUSTOM_THEME, value as Boolean)
                    Float::class -> putFloat(PREF_NAME_CUSTOM_THEME, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setAppUUID(value: String) {
        // The only write of APP_UUID in this object; getAppUUID and appUUID read it back.
        findSp(PreferenceType.APP_SETTING)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(PreferenceKey.APP_UUID, value as Int)
                    Long::class -> putLong(PreferenceKey.APP_UUID, value as Long)
                    String::class -> putString(PreferenceKey.APP_UUID, value as String)
                    Boolean::class -> putBoolean(PreferenceKey.APP_UUID, value as Boolean)
                    Float::class -> putFloat(PreferenceKey.APP_UUID, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }


    /**
     * Setters that write typed values into shared preferences, choosing the editor call
     * by the value's type.
     */
    private const val FINGERPRINT_PERMISSION = "fingerprint_permission"
    /**
     * Another block of saved key names; several differ from their constant names in spelling or
     * case, and the string, not the constant name, is what must stay stable.
     */
    private const val FAST_ON_JOB_HOME_FILTER_SETTING = "fast_on_job_home_filter_setting"
    private const val FBID = "Fbid"
    private const val TOKEN_ID = "TokenID"
    /**
     * The key text differs from the constant's name; renaming the constant is harmless, but
     * changing the string would lose a saved refresh flag.
     */
    private const val FCM_TOKEN_REFRESH = "flag_refresh_new_token_id"
    private const val FIRST_TO_START_APP_DATE = "IS_FIRST_TO_START_APP_DATE"
    private const val FUNCTION_SWITCH_DATA = "function_switch_data"
    private const val FUNCTION_SWITCH_VERSION = "function_switch_version"
    private const val FUTURE_INTERVIEW = "future_interview"
    private const val GOOGLEID = "Googleid"
    private const val GUIDEHOME_2 = "guideHome_2"
    private const val GUIDEHOME_3 = "guideHome_3"
    private const val GUIDEMATCH_1 = "guideMatch_1"
    private const val GUIDEMATCH_2 = "guideMatch_2"


    fun setEnabledFingerprint(value: Boolean) {
        // This group builds the editor explicitly, keeps what the put call returns, which is that
        // same editor, and applies it.
        val util = findSp(PreferenceType.LOCAL_DATA)
        if (util != null) {
            val editor = util.sharedPreferences.edit()
            // The when is an expression typed Editor, so every branch must yield an editor or
            // throw; with value declared Boolean only the putBoolean branch matches.
            val typedEditor: SharedPreferences.Editor = when (value::class) {
                Int::class -> editor.putInt(FINGERPRINT_PERMISSION, value as Int)
                Long::class -> editor.putLong(FINGERPRINT_PERMISSION, value as Long)
                String::class -> editor.putString(FINGERPRINT_PERMISSION, value as String)
                Boolean::class -> editor.putBoolean(FINGERPRINT_PERMISSION, value as Boolean)
                Float::class -> editor.putFloat(FINGERPRINT_PERMISSION, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            // apply() updates the in-memory values at once and writes to disk in the background;
            // no result comes back to the caller.
            typedEditor.apply()
        }
    }

    fun setFastOnJobHomeFilterSetting(value: String) {
        // APP_SETTING store, read back by getFastOnJobHomeFilterSetting with an empty default.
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

    fun setFbId(value: String) {
        // getFbId reads FBID back with an empty default.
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

    fun setFcmTokenId(value: String) {
        // TOKEN_ID is the key that getFcmTokenId and the fcmTokenId property read.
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

    fun setFcmTokenRefresh(value: Boolean) {
        // Flag read by isFcmTokenRefresh and the fcmTokenRefresh property, both defaulting to
        // false.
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

    fun setFirstToStartAppDate(value: String) {
        // Stored as a String with putString; isFirstToStartAppDate returns it with an empty
        // default.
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

    fun setFunctionSwitchData(value: String) {
        // APP_SETTING store, read back through the functionSwitchData property.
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

    fun setFutureInterview(value: Boolean) {
        // Boolean written to LOCAL_DATA under FUTURE_INTERVIEW via putBoolean.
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

    fun setGoogleId(value: String) {
        // getGoogleId and the googleId property read this key back.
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

    fun setGuideHome2(value: Boolean) {
        // getGuideHome2 reads this flag with a false default.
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

    fun setGuideMatch1(value: Boolean) {
        // The guideMatch1 property's setter calls this; its getter reads the same GUIDEMATCH_1
        // key.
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



    fun setGuideVoiceSearch1(value: Boolean) {
        // let binds the store as sp, so the editor comes from sp.sharedPreferences explicitly
        // instead of through receiver lookup as in the apply-style setters above.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                // run returns the value of the when, which is the editor that the put call
                // returned, and the trailing apply() commits it.
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.GUIDE_VOICE_SEARCH_1, value as Int)
                    Long::class -> this.putLong(PreferenceKey.GUIDE_VOICE_SEARCH_1, value as Long)
                    String::class -> this.putString(PreferenceKey.GUIDE_VOICE_SEARCH_1, value as String)
                    // No cast is needed on this branch because value is already typed Boolean.
                    Boolean::class -> this.putBoolean(PreferenceKey.GUIDE_VOICE_SEARCH_1, value)
                    Float::class -> this.putFloat(PreferenceKey.GUIDE_VOICE_SEARCH_1, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setGuideVoiceSearch2(value: Boolean) {
        // Same shape as setGuideVoiceSearch1, under the second voice search key.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.GUIDE_VOICE_SEARCH_2, value as Int)
                    Long::class -> this.putLong(PreferenceKey.GUIDE_VOICE_SEARCH_2, value as Long)
                    String::class -> this.putString(PreferenceKey.GUIDE_VOICE_SEARCH_2, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.GUIDE_VOICE_SEARCH_2, value)
                    Float::class -> this.putFloat(PreferenceKey.GUIDE_VOICE_SEARCH_2, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setGuideVoiceSearch3(value: Boolean) {
        // Same shape again, under the third voice search key in LOCAL_DATA.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.GUIDE_VOICE_SEARCH_3, value as Int)
                    Long::class -> this.putLong(PreferenceKey.GUIDE_VOICE_SEARCH_3, value as Long)
                    String::class -> this.putString(PreferenceKey.GUIDE_VOICE_SEARCH_3, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.GUIDE_VOICE_SEARCH_3, value)
                    Float::class -> this.putFloat(PreferenceKey.GUIDE_VOICE_SEARCH_3, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    /**
     * 當前Grid(menu) Layout
     */
    fun setHomeGridMenu(value: Boolean) {
        // Boolean stored under HOME_GRID_MENU in LOCAL_DATA.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.HOME_GRID_MENU, value as Int)
                    Long::class -> this.putLong(PreferenceKey.HOME_GRID_MENU, value as Long)
                    String::class -> this.putString(PreferenceKey.HOME_GRID_MENU, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.HOME_GRID_MENU, value)
                    Float::class -> this.putFloat(PreferenceKey.HOME_GRID_MENU, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setHomeItemSwitchData(value: String) {
        // The homeItemSwitchData property's setter calls this, and getHomeItemSwitchData reads the
        // same key.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.HOME_ITEM_SWITCH_DATA, value as Int)
                    Long::class -> this.putLong(PreferenceKey.HOME_ITEM_SWITCH_DATA, value as Long)
                    String::class -> this.putString(PreferenceKey.HOME_ITEM_SWITCH_DATA, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.HOME_ITEM_SWITCH_DATA, value as Boolean)
                    Float::class -> this.putFloat(PreferenceKey.HOME_ITEM_SWITCH_DATA, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setHomeResumeTipDate(value: String) {
        // Date kept as a string, so any formatting is up to the caller; nothing here parses it.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.HOME_RESUME_TIP_DATE, value as Int)
                    Long::class -> this.putLong(PreferenceKey.HOME_RESUME_TIP_DATE, value as Long)
                    String::class -> this.putString(PreferenceKey.HOME_RESUME_TIP_DATE, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.HOME_RESUME_TIP_DATE, value as Boolean)
                    Float::class -> this.putFloat(PreferenceKey.HOME_RESUME_TIP_DATE, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setHomeResumeTipShow(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.HOME_RESUME_TIP_SHOW, value as Int)
                    Long::class -> this.putLong(PreferenceKey.HOME_RESUME_TIP_SHOW, value as Long)
                    String::class -> this.putString(PreferenceKey.HOME_RESUME_TIP_SHOW, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.HOME_RESUME_TIP_SHOW, value)
                    Float::class -> this.putFloat(PreferenceKey.HOME_RESUME_TIP_SHOW, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setJobDetailFragmentData(value: String) {
        // Called by the jobDetailFragmentData property's setter.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.JOB_DETAIL_FRAGMENT_DATA, value as Int)
                    Long::class -> this.putLong(PreferenceKey.JOB_DETAIL_FRAGMENT_DATA, value as Long)
                    String::class -> this.putString(PreferenceKey.JOB_DETAIL_FRAGMENT_DATA, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.JOB_DETAIL_FRAGMENT_DATA, value as Boolean)
                    Float::class -> this.putFloat(PreferenceKey.JOB_DETAIL_FRAGMENT_DATA, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setKeywordSearchMap(value: String) {
        // Paired with the keywordSearchMap property, which reads the same key with an empty
        // default.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.KEYWORD_SEARCH_MAP, value as Int)
                    Long::class -> this.putLong(PreferenceKey.KEYWORD_SEARCH_MAP, value as Long)
                    String::class -> this.putString(PreferenceKey.KEYWORD_SEARCH_MAP, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.KEYWORD_SEARCH_MAP, value as Boolean)
                    Float::class -> this.putFloat(PreferenceKey.KEYWORD_SEARCH_MAP, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    /**
     * app version
     * appSetting
     */
    fun setLanguagePackageAppVersion(value: String) {
        // Kept in APP_SETTING, so language package versions survive clearAll(LOCAL_DATA);
        // getLanguagePackageAppVersion reads the key back.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.LANGUAGE_PACKAGE_APP_VERSION, value as Int)
                    Long::class -> this.putLong(PreferenceKey.LANGUAGE_PACKAGE_APP_VERSION, value as Long)
                    String::class -> this.putString(PreferenceKey.LANGUAGE_PACKAGE_APP_VERSION, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.LANGUAGE_PACKAGE_APP_VERSION, value as Boolean)
                    Float::class -> this.putFloat(PreferenceKey.LANGUAGE_PACKAGE_APP_VERSION, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    /**
     * 更新語言包版本
     * appSetting
     */
    fun setLanguagePackageVersion(value: String) {
        // getLanguagePackageVersion reads this APP_SETTING key with an empty default.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt(PreferenceKey.LANGUAGE_PACKAGE_VERSION, value as Int)
                    Long::class -> this.putLong(PreferenceKey.LANGUAGE_PACKAGE_VERSION, value as Long)
                    String::class -> this.putString(PreferenceKey.LANGUAGE_PACKAGE_VERSION, value as String)
                    Boolean::class -> this.putBoolean(PreferenceKey.LANGUAGE_PACKAGE_VERSION, value as Boolean)
                    Float::class -> this.putFloat(PreferenceKey.LANGUAGE_PACKAGE_VERSION, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    /**
     * 使用者最後一次選擇的最愛資料夾
     * appSetting
     */
    fun setLastChosenCompanyFavoriteFolder(value: Pair<Int, String>?) {
        // The pair is turned into JSON first, so what is saved is always a string; a null pair
        // becomes the text null, which the lastChosenCompanyFavoriteFolder getter parses back to
        // null.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            gson.toJson(value).also {
                sp.sharedPreferences.edit().run {
                    // it is the JSON String produced by Gson, so String::class matches and
                    // putString stores it.
                    when (it::class) {
                        Int::class -> this.putInt(PreferenceKey.LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, it as Int)
                        Long::class -> this.putLong(PreferenceKey.LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, it as Long)
                        String::class -> this.putString(PreferenceKey.LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, it as String)
                        Boolean::class -> this.putBoolean(PreferenceKey.LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, it as Boolean)
                        Float::class -> this.putFloat(PreferenceKey.LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, it as Float)
                        else -> throw IllegalArgumentException("Unsupported type")
                    }
                }.apply()
            }
        }
    }
    /**
     * 使用者最後一次選擇的最愛資料夾
     * appSetting
     */
    fun setLastChosenJobFavoriteFolder(value: Pair<Int, String>?) {
        // Same scheme as the company folder, under its own key; here the JSON text is named str.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            gson.toJson(value).also { str ->
                sp.sharedPreferences.edit().run {
                    when (str::class) {
                        Int::class -> this.putInt(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER, str as Int)
                        Long::class -> this.putLong(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER, str as Long)
                        String::class -> this.putString(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER, str as String)
                        Boolean::class -> this.putBoolean(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER, str as Boolean)
                        Float::class -> this.putFloat(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER, str as Float)
                        else -> throw IllegalArgumentException("Unsupported type")
                    }
                }.apply()
            }
        }
    }

    // Setters that write values into shared preferences; the put call is chosen by the
    // declared type of the value.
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


    /**
     * This group chains safe calls, so a missing store means no editor and no write at all.
     */
    fun setLaunchDataPackageAppVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.run {
            // The subject is the fixed class String::class rather than the value's class, so the
            // String branch is chosen on every call.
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

    /**
     * getLineId and the lineId property read PreferenceKey.LINE_ID back.
     */
    fun setLineId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt(PreferenceKey.LINE_ID, value as Int)
                Long::class -> putLong(PreferenceKey.LINE_ID, value as Long)
                String::class -> putString(PreferenceKey.LINE_ID, value)
                Boolean::class -> putBoolean(PreferenceKey.LINE_ID, value as Boolean)
                Float::class -> putFloat(PreferenceKey.LINE_ID, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * isLogin() and the isLogin property read KEY_IS_LOGIN with a false default.
     */
    fun setLogin(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            // The fixed subject Boolean::class selects putBoolean, the branch that needs no cast.
            when(Boolean::class) {
                Int::class -> putInt(KEY_IS_LOGIN, value as Int)
                Long::class -> putLong(KEY_IS_LOGIN, value as Long)
                String::class -> putString(KEY_IS_LOGIN, value as String)
                Boolean::class -> putBoolean(KEY_IS_LOGIN, value)
                Float::class -> putFloat(KEY_IS_LOGIN, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * LOGIN_WAY is written as Int, matching the Int default of getLoginWay.
     */
    fun setLoginWay(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Int::class) {
                Int::class -> putInt(PreferenceKey.LOGIN_WAY, value)
                Long::class -> putLong(PreferenceKey.LOGIN_WAY, value as Long)
                String::class -> putString(PreferenceKey.LOGIN_WAY, value as String)
                Boolean::class -> putBoolean(PreferenceKey.LOGIN_WAY, value as Boolean)
                Float::class -> putFloat(PreferenceKey.LOGIN_WAY, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * getMajorList and the majorList property read this key.
     */
    fun setMajorList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt(PreferenceKey.MAJOR_LIST, value as Int)
                Long::class -> putLong(PreferenceKey.MAJOR_LIST, value as Long)
                String::class -> putString(PreferenceKey.MAJOR_LIST, value)
                Boolean::class -> putBoolean(PreferenceKey.MAJOR_LIST, value as Boolean)
                Float::class -> putFloat(PreferenceKey.MAJOR_LIST, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setMarketingListData(value: String) {
        // Marketing list data and version are two APP_SETTING keys written by separate calls with
        // separate editors, so each apply stands alone and one can be saved without the other.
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
                Int::class -> putInt(PreferenceKey.MATCH_CONDITION_TYPE_LIST, value as Int)
                Long::class -> putLong(PreferenceKey.MATCH_CONDITION_TYPE_LIST, value as Long)
                String::class -> putString(PreferenceKey.MATCH_CONDITION_TYPE_LIST, value)
                Boolean::class -> putBoolean(PreferenceKey.MATCH_CONDITION_TYPE_LIST, value as Boolean)
                Float::class -> putFloat(PreferenceKey.MATCH_CONDITION_TYPE_LIST, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNationList(value: String) {
        // getNationList reads this key back with an empty default.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(String::class) {
                Int::class -> putInt(PreferenceKey.NATION_LIST, value as Int)
                Long::class -> putLong(PreferenceKey.NATION_LIST, value as Long)
                String::class -> putString(PreferenceKey.NATION_LIST, value)
                Boolean::class -> putBoolean(PreferenceKey.NATION_LIST, value as Boolean)
                Float::class -> putFloat(PreferenceKey.NATION_LIST, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewActBadgeCount(value: Int) {
        // getNewActBadgeCount reads this back with 0 as the default.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Int::class) {
                Int::class -> putInt(PreferenceKey.NEW_ACT_BADGE_COUNT, value)
                Long::class -> putLong(PreferenceKey.NEW_ACT_BADGE_COUNT, value as Long)
                String::class -> putString(PreferenceKey.NEW_ACT_BADGE_COUNT, value as String)
                Boolean::class -> putBoolean(PreferenceKey.NEW_ACT_BADGE_COUNT, value as Boolean)
                Float::class -> putFloat(PreferenceKey.NEW_ACT_BADGE_COUNT, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewInterviewNotify(value: Boolean) {
        // Writes the key that getNewInterviewNotify reads.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Boolean::class) {
                Int::class -> putInt(INTERVIEW_NEW_KEY, value as Int)
                Long::class -> putLong(INTERVIEW_NEW_KEY, value as Long)
                String::class -> putString(INTERVIEW_NEW_KEY, value as String)
                Boolean::class -> putBoolean(INTERVIEW_NEW_KEY, value)
                Float::class -> putFloat(INTERVIEW_NEW_KEY, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewJobMatchNotify(value: Boolean) {
        // Writes the key that getNewJobMatchNotify reads.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Boolean::class) {
                Int::class -> putInt(MATCH_NEW_KEY, value as Int)
                Long::class -> putLong(MATCH_NEW_KEY, value as Long)
                String::class -> putString(MATCH_NEW_KEY, value as String)
                Boolean::class -> putBoolean(MATCH_NEW_KEY, value)
                Float::class -> putFloat(MATCH_NEW_KEY, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNewSystemBadgeCount(value: Int) {
        // Int write under SYSTEM_BADGE_COUNT_KEY, read by getNewSystemBadgeCount and
        // newSystemBadgeCount.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.run {
            when(Int::class) {
                Int::class -> putInt(SYSTEM_BADGE_COUNT_KEY, value)
                Long::class -> putLong(SYSTEM_BADGE_COUNT_KEY, value as Long)
                String::class -> putString(SYSTEM_BADGE_COUNT_KEY, value as String)
                Boolean::class -> putBoolean(SYSTEM_BADGE_COUNT_KEY, value as Boolean)
                Float::class -> putFloat(SYSTEM_BADGE_COUNT_KEY, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    fun setNotLoginAIAssistantUsedLastDate(value: String) {
        // Writes KEY_NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE, whose text equals the
        // NOT_LOGIN_AI_ASSISTANT_USED_LAST_DATE key the getter reads.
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


    // Writes the value with the editor call that matches its declared class.
    private inline fun <reified T> PreferenceUtil.put(key: String, value: T) {
        // A new editor on every call, so two puts in a row are two separate asynchronous writes.
        val editor = sharedPreferences.edit()
        // T is fixed at the call site by the argument's static type: put(key, "x") picks putString
        // and put(key, 5) picks putInt, while an argument typed Any or Double reaches the else
        // branch and throws.
        when (T::class) {
            Int::class -> editor.putInt(key, value as Int)
            Long::class -> editor.putLong(key, value as Long)
            String::class -> editor.putString(key, value as String)
            Boolean::class -> editor.putBoolean(key, value as Boolean)
            Float::class -> editor.putFloat(key, value as Float)
            else -> throw IllegalArgumentException("Unsupported type")
        }.apply()
    }

    fun setPartTimeHomeFilterSetting(value: String) {
        // Extension call on the found store; with no APP_SETTING store the safe call skips it
        // entirely.
        findSp(PreferenceType.APP_SETTING)?.put(PART_TIME_HOME_FILTER_SETTING, value)
    }

    fun setRegisterTimeStamp(value:String) {
        // getRegisterTimeStamp and the registerTimeStamp property read this key.
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.REGISTER_TIME_STAMP, value)
    }

    fun setQuickJobSearch(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.QUICK_JOB_SEARCH, value)
    }

    fun setNoticeDetail(value:Boolean) {
        // Boolean T, so putBoolean; getNoticeDetail reads it with a false default.
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.NOTICE_DETAIL, value)
    }

    fun setPassword(value:String) {
        // The password property reads this key back from LOCAL_DATA.
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.PASSWORD, value)
    }

    fun setPhoneModel(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.PHONE_MODEL, value)
    }

    fun setParamEMPVersionJson(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.PARAM_EMP_VISION_JSON, value)
    }

    fun setParamResumeVersionJson(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.PARAM_RESUME_VISION_JSON, value)
    }

    fun setParamFindVersionJson(value:String) {
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.PARAM_FIND_VISION_JSON, value)
    }

    fun setOptionDataVersion(value:String) {
        // getOptionDataVersion reads this key back.
        findSp(PreferenceType.LOCAL_DATA)?.put(OPTION_DATA_VERSION, value)
    }

    fun setPassInterview(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.put(PreferenceKey.PASS_INTERVIEW, value)
    }

    // A null value removes the stored mode.
    fun setPartTimeMode(value: Boolean?) {
        // Returns at once without touching anything when LOCAL_DATA is missing.
        val util = findSp(PreferenceType.LOCAL_DATA) ?: return
        // This editor carries only the removal; a non-null value is written by put, which opens
        // and applies its own editor.
        val editor = util.sharedPreferences.edit()
        if (value == null) {
            editor.remove(PreferenceKey.IS_PART_TIME_MODE)
        } else {
            // value is smart-cast to Boolean here, so put writes it with putBoolean and commits it
            // on its own, leaving nothing pending on the outer editor.
            util.put(PreferenceKey.IS_PART_TIME_MODE, value)
        }
        // In the null case this commits the removal, after which isPartTimeMode returns null.
        editor.apply()
    }

    fun setNotLoginAIAssistantUsedTimes(value: Int) {
        // APP_SETTING Int, read by getNotLoginAIAssistantUsedTimes with 0 as default.
        findSp(PreferenceType.APP_SETTING)?.put(NOT_LOGIN_AI_ASSISTANT_USED_TIMES, value)
    }

    // Setters that write a value into the shared preferences under a fixed key, choosing the write method by type.

    // Reify the type T to access its class information at runtime, bypassing type erasure.
    private inline fun <reified T : Any> setSetting(type: PreferenceType, key: String, value: T) {
        // Shares its name with the helper's field but holds the single PreferenceUtil found for
        // the type, or null.
        val sharedPreferences = findSp(type)
        sharedPreferences?.let {
            // The lambda form of edit comes from androidx core-ktx: it opens an editor, runs the
            // block with the editor as receiver, then applies it asynchronously by default.
            sharedPreferences.sharedPreferences.edit {
                // T must be non-null, and T::class is the declared argument type, so
                // setSystemTheme(3) stores 3 with putInt.
                when (T::class) {
                    Int::class -> putInt(key, value as Int)
                    Long::class -> putLong(key, value as Long)
                    String::class -> putString(key, value as String)
                    Boolean::class -> putBoolean(key, value as Boolean)
                    Float::class -> putFloat(key, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }
        }
    }

    fun setSearchSchoolList(value: String) =
        setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SEARCH_SCHOOL_LIST, value)

    fun setSearchTrainList(value: String) =
        setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SEARCH_TRAIN_LIST, value)

    fun setSelectedResumeGuid(value: String) =
        setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SELECTED_RESUME_GUID, value)

    /**
     * Written as false, this makes shouldShowReturnDetailAlert stop returning its default of true.
     */
    fun setShouldShowReturnDetailAlert(value: Boolean) =
        setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SHOULD_SHOW_RETURN_DETAIL_ALERT, value)

    fun setShowFastOnJobSearchRecommendPopup(value: Boolean) =
        setSetting(PreferenceType.APP_SETTING, PreferenceKey.IS_SHOW_FAST_ON_JOB_SEARCH_RECOMMEND_POPUP, value)

    fun setShowPartTimeSearchRecommendPopup(value: Boolean) =
        setSetting(PreferenceType.APP_SETTING, PreferenceKey.IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP, value)

    /**
     * Encodes the pair as number, slash, text: (7, "abc") is saved as 7/abc; the getter splits
     * only at the first slash, so a slash inside the text survives.
     */
    fun setSignupImportingResume(value: Pair<Int, String>) =
        setSetting(
            PreferenceType.APP_SETTING,
            PreferenceKey.SIGNUP_IMPORTING_RESUME,
            value.first.toString() + "/" + value.second
        )

    fun setSuccessfulVoiceResumeGuidSet(value: Set<String>) {
        // Serialized to JSON because setSetting accepts only the five primitive kinds; the
        // successfulVoiceResumeGuidSet getter parses it back with Gson.
        val jsonString: String = gson.toJson(value)
        setSetting(PreferenceType.APP_SETTING, PreferenceKey.SUCCESSFUL_VOICE_RESUME_GUID_SET, jsonString)
    }

    /**
     * Saved as first,second, so ("zh", "TW") becomes zh,TW; a comma inside either part makes
     * getSystemLanguage see more than two pieces and return empty strings.
     */
    fun setSystemLanguage(value: Pair<String, String>) =
        setSetting(PreferenceType.APP_SETTING, PreferenceKey.SYSTEM_LANGUAGE, value.first + "," + value.second)

    /**
     * Int under SYSTEM_THEME; systemTheme reads it with -1 as default.
     */
    fun setSystemTheme(value: Int) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SYSTEM_THEME, value)

    fun setTradeList(value: String) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.TRADE_LIST, value)

    /**
     * getUserAge reads this Int with 0 as default.
     */
    fun setUserAge(value: Int) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.USER_AGE, value)


    fun setUserData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            // Writes through putExtra rather than a typed put call; userData reads the key back as
            // a string with an empty default.
            sharedPreferences.edit().apply {
                putExtra(PreferenceKey.USER_DATA, value)
            }.apply()
        }
    }

    fun setUserId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                putExtra(PreferenceKey.USER_ID, value)
            }.apply()
        }
    }

    fun setUserSex(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            // The Int goes through the same putExtra path; getUserSex reads it with 0 as default.
            sharedPreferences.edit().apply {
                putExtra(PreferenceKey.USER_SEX, value)
            }.apply()
        }
    }

    fun setWorkTypeList(type: Int, json: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                // Key built from the number, so type 3 is saved under WorkType_3, the key that
                // getWorkTypeList(3) reads.
                putExtra("WorkType_$type", json)
            }.apply()
        }
    }

    fun setWorkabilityList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                putExtra(PreferenceKey.WORKABILITY_LIST, value)
            }.apply()
        }
    }

    /**
     * Each subtype is a parcelable data object that carries the key its keyword history is saved
     * under, so a record type can be passed between components and still name its key.
     */
    sealed class KeywordRecordType(val key: String) : Parcelable {
        @Parcelize
        data object Job : KeywordRecordType(PreferenceKey.KEYWORD_RECORD_JOB)

        @Parcelize
        data object Work : KeywordRecordType(PreferenceKey.KEYWORD_RECORD_WORK)

        @Parcelize
        data object Company : KeywordRecordType(PreferenceKey.KEYWORD_RECORD_COMPANY)

        @Parcelize
        data object Main : KeywordRecordType(PreferenceKey.KEYWORD_RECORD_MAIN)

        @Parcelize
        data object Map : KeywordRecordType(PreferenceKey.KEYWORD_RECORD_MAP)

        @Parcelize
        data object FastOnJob : KeywordRecordType(PreferenceKey.KEYWORD_RECORD_FAST_ON_JOB)

        companion object {
            /**
             * Fixed order Job, Work, Company, Main, Map, FastOnJob; a new subtype is not included
             * until it is added here.
             */
            @JvmStatic
            fun getAllTypes() = listOf(
                Job,
                Work,
                Company,
                Main,
                Map,
                FastOnJob,
            )

            // Generic type dispatch; with String as the value type only the String branch runs.
            @JvmStatic
            fun getRecordData(type: KeywordRecordType): String? {
                // Null when no LOCAL_DATA store exists or when the key was never written.
                return findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
                    val key: String = type.key
                    // Uses the raw SharedPreferences instead of PreferenceUtil.get so that a
                    // missing key comes back as null instead of a default.
                    val sharedPreferences: SharedPreferences = sp.sharedPreferences
                    when (String::class) {
                        Int::class -> if (sharedPreferences.contains(key)) {
                            sharedPreferences.getInt(key, 0) as String
                        } else {
                            null
                        }

                        Long::class -> if (sharedPreferences.contains(key)) {
                            sharedPreferences.getLong(key, 0L) as String
                        } else {
                            null
                        }

                        // getString with a null default returns the saved string, or null when the
                        // key is absent.
                        String::class -> sharedPreferences.getString(key, null)
                        Boolean::class -> if (sharedPreferences.contains(key)) {
                            sharedPreferences.getBoolean(key, false) as String
                        } else {
                            null
                        }

                        Float::class -> if (sharedPreferences.contains(key)) {
                            sharedPreferences.getFloat(key, 0f) as String
                        } else {
                            null
                        }

                        else -> {
                            throw IllegalArgumentException("Unsupported type")
                        }
                    }
                }
            }

            @JvmStatic
            fun setRecordData(type: KeywordRecordType, json: String) {
                // Does nothing when no LOCAL_DATA store exists.
                findSp(PreferenceType.LOCAL_DATA)?.let {
                    val key: String = type.key
                    val editor: SharedPreferences.Editor = it.sharedPreferences.edit()
                    // with returns the editor from putString, and the value is committed through
                    // update; the separate editor opened just before carries no changes.
                    val update = with(it.sharedPreferences.edit()) {
                        when (String::class) {
                            Int::class -> putInt(key, json as Int)
                            Long::class -> putLong(key, json as Long)
                            String::class -> putString(key, json)
                            Boolean::class -> putBoolean(key, json as Boolean)
                            Float::class -> putFloat(key, json as Float)
                            else -> throw IllegalArgumentException("Unsupported type")
                        }
                    }
                    update.apply()
                    editor.apply()
                }
            }
        }
    }


    // Search record categories, each stored under its own key in local preferences.
    sealed class SearchRecordType(val key: String): Parcelable {
        @Parcelize
        data object Job : SearchRecordType(PreferenceKey.SEARCH_RECORD_JOB)

        @Parcelize
        data object Work : SearchRecordType(PreferenceKey.SEARCH_RECORD_WORK)

        @Parcelize
        data object FastOnJob : SearchRecordType(PreferenceKey.SEARCH_RECORD_FAST_ON_JOB)

        @Parcelize
        data object Company : SearchRecordType(PreferenceKey.SEARCH_RECORD_COMPANY)

        companion object {

            /**
             * Four types in this fixed order; unlike KeywordRecordType there is no Main or Map
             * record.
             */
            @JvmStatic
            fun getAllTypes(): List<SearchRecordType> {
                return listOf(
                    Job, Work, FastOnJob, Company
                )
            }

            @JvmStatic
            fun setRecordData(type: SearchRecordType, json: String) {
                // Returns early when LOCAL_DATA is missing, so the write is skipped without
                // notice.
                val sp = findSp(PreferenceType.LOCAL_DATA) ?: return
                val spType = type.key
                sp.sharedPreferences.edit().apply {
                    // The inner editor does the write and is committed first by Editor.apply();
                    // the outer editor is then applied with nothing pending.
                    sp.sharedPreferences.edit().run {
                        when (String::class) {
                            Int::class -> putInt(spType, json as Int)
                            Long::class -> putLong(spType, json as Long)
                            String::class -> putString(spType, json)
                            Boolean::class -> putBoolean(spType, json as Boolean)
                            Float::class -> putFloat(spType, json as Float)
                            else -> throw IllegalArgumentException("Unsupported type")
                        }
                    }.apply()
                }.apply()
            }

            @JvmStatic
            fun getRecordData(type: SearchRecordType): String? {
                // Null both without a store and without the key.
                val sp = findSp(PreferenceType.LOCAL_DATA) ?: return null
                val spType = type.key
                return sp.sharedPreferences.run {
                    // The when yields Any?, and the cast to String? holds because the fixed
                    // String::class subject always selects getString.
                    when (String::class) {
                        Int::class -> if (contains(spType)) getInt(spType, 0) else null
                        Long::class -> if (contains(spType)) getLong(spType, 0) else null
                        String::class -> getString(spType, null)
                        Boolean::class -> if (contains(spType)) getBoolean(spType, false) else null
                        Float::class -> if (contains(spType)) getFloat(spType, 0f) else null
                        else -> throw IllegalArgumentException("Unsupported type")
                    } as String?
                }
            }
        }
    }

    // Read and write forms the callers use for the values stored above.

    /**
     * Opens one store for each PreferenceType; until this runs every getter returns its default.
     */
    fun initialized(context: Context) {
        // Replaces the whole set on each call, giving one PreferenceUtil per PreferenceType entry,
        // so a second call swaps in fresh objects and findSp has one candidate per type.
        sharedPreferences = PreferenceType.entries.map { PreferenceUtil(context, it) }.toMutableSet()
    }

    /**
     * Empty string for a number that was never written.
     */
    fun getWorkTypeList(type: Int): String {
        return findSp(PreferenceType.LOCAL_DATA)?.get("WorkType_$type", "") ?: ""
    }

    /**
     * Writes the key getAnalysisAndSaveToDB reads for the same number.
     */
    fun setAnalysisAndSaveToDB(type: Int, value: String) =
        setSetting(PreferenceType.LOCAL_DATA, "analysisAndSaveToDB$type", value)

    /**
     * Both sides use LOCAL_DATA; setSetting infers Boolean from the property type and calls
     * putBoolean.
     */
    var resumeAutoUpdate: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.RESUME_AUTO_UPDATE, false) ?: false
        set(value) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.RESUME_AUTO_UPDATE, value)

    var aiAssistantDisplay: Boolean
        /**
         * The getter is renamed on the JVM because its default name would clash with the
         * getAiAssistantDisplay() function it calls.
         */
        @JvmName("aiAssistantDisplayPref") get() = getAiAssistantDisplay()
        set(value) = setSetting(PreferenceType.APP_SETTING, PreferenceKey.AI_ASSISTANT_DISPLAY, value)

    var aiAssistantJobRecommend: Boolean
        /**
         * Renamed for the same reason, since getAiAssistantJobRecommend() already exists as a
         * function.
         */
        @JvmName("aiAssistantJobRecommendPref") get() = getAiAssistantJobRecommend()
        set(value) = setSetting(PreferenceType.APP_SETTING, PreferenceKey.AI_ASSISTANT_JOB_RECOMMEND, value)

    var aiAssistantTodayJobRecommend: Pair<String, String>
        /**
         * The setter writes to APP_SETTING through setSetting with the separator joining the
         * parts; reading back gives the same pair unless a part contains the separator.
         */
        @JvmName("aiAssistantTodayJobRecommendPref") get() = getAiAssistantTodayJobRecommend()
        set(value) = setSetting(PreferenceType.APP_SETTING, PreferenceKey.AI_ASSISTANT_TODAY_JOB_RECOMMEND, "${value.first}/|/|${value.second}")

    var allowNotification: Boolean
        /**
         * Getter renamed to avoid a clash with getAllowNotification(); the setter writes the
         * LOCAL_DATA key that function reads.
         */
        @JvmName("allowNotificationPref") get() = getAllowNotification()
        set(value) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.ALLOW_NOTIFICATION, value)

    val appUUID: String
        /**
         * Read-only; APP_UUID changes only through setAppUUID.
         */
        @JvmName("appUUIDPref") get() = getAppUUID()

    var canShowTutorial: String
        @JvmName("canShowTutorialPref") get() = getCanShowTutorial()
        /**
         * Getter and setter share one JVM name, which is allowed because one takes a parameter and
         * the other does not.
         */
        @JvmName("canShowTutorialPref") set(value) = setCanShowTutorial(value)

    /**
     * Reads the TOKEN_ID key that setFcmTokenId writes.
     */
    fun getFcmTokenId(): String = findSp(PreferenceType.LOCAL_DATA)?.get(TOKEN_ID, "") ?: ""

    var fcmTokenId: String
        @JvmName("fcmTokenIdPref") get() = getFcmTokenId()
        /**
         * Both accessors renamed so they do not collide with getFcmTokenId() and
         * setFcmTokenId(String).
         */
        @JvmName("fcmTokenIdPref") set(value) = setFcmTokenId(value)

    /**
     * Reads the flag setFcmTokenRefresh writes, false by default.
     */
    fun isFcmTokenRefresh(): Boolean = findSp(PreferenceType.LOCAL_DATA)?.get(FCM_TOKEN_REFRESH, false) ?: false

    var functionSwitchData: String
        get() = findSp(PreferenceType.APP_SETTING)?.get(FUNCTION_SWITCH_DATA, "") ?: ""
        /**
         * Only the setter is renamed, since no function named getFunctionSwitchData exists to
         * clash with the getter.
         */
        @JvmName("functionSwitchDataPref") set(value) = setFunctionSwitchData(value)

    /**
     * Renamed on the JVM because the certifyList property already compiles to getCertifyList().
     */
    @JvmName("getCertifyListFun") fun getCertifyList(): String = certifyList

    @JvmName("getCityListFun") fun getCityList(): String = cityList

    @JvmName("getComputerSkillListFun") fun getComputerSkillList(): String = computerSkillList

    /**
     * Same renaming as the other list functions, because declarationHideTime already compiles to
     * getDeclarationHideTime(); it returns -1 when unset.
     */
    @JvmName("getDeclarationHideTimeFun") fun getDeclarationHideTime(): Int = declarationHideTime

    @JvmName("getDeviceIdFun") fun getDeviceId(): String = deviceId

    /**
     * Reads the APP_SETTING key written by setFastOnJobHomeFilterSetting.
     */
    fun getFastOnJobHomeFilterSetting(): String = findSp(PreferenceType.APP_SETTING)?.get(FAST_ON_JOB_HOME_FILTER_SETTING, "") ?: ""

    fun getFbId(): String = findSp(PreferenceType.LOCAL_DATA)?.get(FBID, "") ?: ""

    fun getGoogleId(): String = findSp(PreferenceType.LOCAL_DATA)?.get(GOOGLEID, "") ?: ""

    /**
     * Reads the key that setLineId writes with putString.
     */
    fun getLineId(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.LINE_ID, "") ?: ""

    val googleId: String
        @JvmName("googleIdPref") get() = getGoogleId()

    val lineId: String
        @JvmName("lineIdPref") get() = getLineId()

    fun getGuideHome2(): Boolean = findSp(PreferenceType.LOCAL_DATA)?.get(GUIDEHOME_2, false) ?: false

    /**
     * The getter reads GUIDEMATCH_1 directly and the setter calls setGuideMatch1.
     */
    var guideMatch1: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(GUIDEMATCH_1, false) ?: false
        @JvmName("guideMatch1Pref") set(value) = setGuideMatch1(value)

    fun getHomeItemSwitchData(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.HOME_ITEM_SWITCH_DATA, "") ?: ""

    var homeItemSwitchData: String
        @JvmName("homeItemSwitchDataPref") get() = getHomeItemSwitchData()
        /**
         * The getter calls getHomeItemSwitchData and the setter calls setHomeItemSwitchData; both
         * names are changed on the JVM to avoid clashing with those functions.
         */
        @JvmName("homeItemSwitchDataPref") set(value) = setHomeItemSwitchData(value)

    /**
     * APP_SETTING value written by setLanguagePackageAppVersion.
     */
    fun getLanguagePackageAppVersion(): String = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.LANGUAGE_PACKAGE_APP_VERSION, "") ?: ""

    fun getLanguagePackageVersion(): String = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.LANGUAGE_PACKAGE_VERSION, "") ?: ""

    // Null when no legacy mode flag is stored (see setPartTimeMode).
    fun isPartTimeMode(): Boolean? = findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences
        ?.takeIf { it.contains(PreferenceKey.IS_PART_TIME_MODE) }?.getBoolean(PreferenceKey.IS_PART_TIME_MODE, false)

    /**
     * Read from APP_SETTING, the store setLaunchDataPackageAppVersion writes.
     */
    fun getLaunchDataPackageAppVersion(): String = findSp(PreferenceType.APP_SETTING)?.get(KEY_LAUNCH_DATA_PACKAGE_APP_VERSION, "") ?: ""

    /**
     * Int default 0 matches the putInt used by setLoginWay.
     */
    fun getLoginWay(): Int = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.LOGIN_WAY, 0) ?: 0

    fun getUserAge(): Int = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.USER_AGE, 0) ?: 0

    fun getUserSex(): Int = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.USER_SEX, 0) ?: 0

    fun getMajorList(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.MAJOR_LIST, "") ?: ""

    val majorList: String
        @JvmName("majorListPref") get() = getMajorList()

    fun getMarketingListData(): String = findSp(PreferenceType.APP_SETTING)?.get(KEY_MARKETING_LIST_DATA, "") ?: ""

    fun getMarketingListVersion(): String = findSp(PreferenceType.APP_SETTING)?.get(KEY_MARKETING_LIST_VERSION, "") ?: ""

    fun getNationList(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.NATION_LIST, "") ?: ""

    /**
     * Read from LOCAL_DATA with 0 as default, matching setNewActBadgeCount.
     */
    fun getNewActBadgeCount(): Int = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.NEW_ACT_BADGE_COUNT, 0) ?: 0

    val newActBadgeCount: Int
        @JvmName("newActBadgeCountPref") get() = getNewActBadgeCount()

    val newInterviewNotify: Boolean
        @JvmName("newInterviewNotifyPref") get() = getNewInterviewNotify()

    val newJobMatchNotify: Boolean
        @JvmName("newJobMatchNotifyPref") get() = getNewJobMatchNotify()

    val newSystemBadgeCount: Int
        @JvmName("newSystemBadgeCountPref") get() = getNewSystemBadgeCount()

    /**
     * setPhoneModel writes this key through the put helper.
     */
    fun getPhoneModel(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.PHONE_MODEL, "") ?: ""

    fun getQuickJobSearch(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.QUICK_JOB_SEARCH, "") ?: ""

    /**
     * setRegisterTimeStamp writes this key through the put helper.
     */
    fun getRegisterTimeStamp(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.REGISTER_TIME_STAMP, "") ?: ""

    var registerTimeStamp: String
        @JvmName("registerTimeStampPref") get() = getRegisterTimeStamp()
        @JvmName("registerTimeStampPref") set(value) = setRegisterTimeStamp(value)

    /**
     * Paired with setRemoteAppResource; both use APP_SETTING.
     */
    fun getRemoteAppResource(): String = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.REMOTE_APP_RESOURCE, "") ?: ""

    fun setRemoteAppResource(value: String) = setSetting(PreferenceType.APP_SETTING, PreferenceKey.REMOTE_APP_RESOURCE, value)

    fun getSchoolList(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SCHOOL_LIST, "") ?: ""

    /**
     * getSchoolList and the schoolList property read this key back.
     */
    fun setSchoolList(value: String) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SCHOOL_LIST, value)

    val schoolList: String
        @JvmName("schoolListPref") get() = getSchoolList()

    fun getSearchConditionTypeList(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SEARCH_CONDITION_TYPE_LIST, "") ?: ""

    /**
     * getSearchConditionTypeList and searchConditionTypeList read this key back.
     */
    fun setSearchConditionTypeList(value: String) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SEARCH_CONDITION_TYPE_LIST, value)

    val searchConditionTypeList: String
        @JvmName("searchConditionTypeListPref") get() = getSearchConditionTypeList()

    fun getSelectedResumeGuid(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SELECTED_RESUME_GUID, "") ?: ""

    /**
     * Example: a saved zh,TW gives (zh, TW); nothing saved gives an empty string, which splits
     * into one empty piece and so the empty pair.
     */
    fun getSystemLanguage(): Pair<String, String> = (findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.SYSTEM_LANGUAGE, "") ?: "").split(",").let { if (it.size == 2) Pair(it[0], it[1]) else Pair("", "") }

    var systemLanguage: Pair<String, String>
        @JvmName("systemLanguagePref") get() = getSystemLanguage()
        @JvmName("systemLanguagePref") set(value) = setSystemLanguage(value)

    /**
     * Written by setTradeList through setSetting with putString.
     */
    fun getTradeList(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.TRADE_LIST, "") ?: ""

    var tradeList: String
        @JvmName("tradeListPref") get() = getTradeList()
        @JvmName("tradeListPref") set(value) = setTradeList(value)

    /**
     * Reads the key setUserId writes through putExtra.
     */
    fun getUserId(): String = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.USER_ID, "") ?: ""

    val userId: String
        @JvmName("userIdPref") get() = getUserId()

    /**
     * Reads the key setWorkabilityList writes through putExtra.
     */
    val workabilityList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.WORKABILITY_LIST, "") ?: ""

    /**
     * Returns the string setFirstToStartAppDate saved, or empty.
     */
    fun isFirstToStartAppDate(): String = findSp(PreferenceType.LOCAL_DATA)?.get(FIRST_TO_START_APP_DATE, "") ?: ""

    /**
     * The isLogin property's accessors are renamed to isLoginPref so they do not clash with this
     * function, and both read the same key.
     */
    fun isLogin(): Boolean = findSp(PreferenceType.LOCAL_DATA)?.get(KEY_IS_LOGIN, false) ?: false

    var isLogin: Boolean
        @JvmName("isLoginPref") get() = isLogin()
        @JvmName("isLoginPref") set(value) = setLogin(value)

    /**
     * Default false; setShowFastOnJobSearchRecommendPopup writes this key.
     */
    fun isShowFastOnJobSearchRecommendPopup(): Boolean = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.IS_SHOW_FAST_ON_JOB_SEARCH_RECOMMEND_POPUP, false) ?: false

    var isShowPartTimeSearchRecommendPopup: Boolean
        get() = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP, false) ?: false
        /**
         * The setter calls setShowPartTimeSearchRecommendPopup, which writes the same APP_SETTING
         * key.
         */
        @JvmName("isShowPartTimeSearchRecommendPopupPref") set(value) = setShowPartTimeSearchRecommendPopup(value)

    var jobDetailFragmentData: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.JOB_DETAIL_FRAGMENT_DATA, "") ?: ""
        @JvmName("jobDetailFragmentDataPref") set(value) = setJobDetailFragmentData(value)

    var keywordSearchMap: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.KEYWORD_SEARCH_MAP, "") ?: ""
        @JvmName("keywordSearchMapPref") set(value) = setKeywordSearchMap(value)

    /**
     * Parsed with Gson: the saved text null or an empty string gives null, and a missing store
     * also gives null through the safe call.
     */
    var lastChosenCompanyFavoriteFolder: Pair<Int, String>?
        get() = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, "")?.let { gson.fromJson<Pair<Int, String>?>(it, LastChosenCompanyFavoriteFolderTypeToken().type) }
        @JvmName("lastChosenCompanyFavoriteFolderPref") set(value) = setLastChosenCompanyFavoriteFolder(value)

    /**
     * Same JSON scheme under the job folder key, written by setLastChosenJobFavoriteFolder.
     */
    var lastChosenJobFavoriteFolder: Pair<Int, String>?
        get() = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER, "")?.let { gson.fromJson<Pair<Int, String>?>(it, LastChosenJobFavoriteFolderTypeToken().type) }
        @JvmName("lastChosenJobFavoriteFolderPref") set(value) = setLastChosenJobFavoriteFolder(value)

    var partTimeHomeFilterSetting: String
        @JvmName("partTimeHomeFilterSettingPref") get() = getPartTimeHomeFilterSetting()
        @JvmName("partTimeHomeFilterSettingPref") set(value) = setPartTimeHomeFilterSetting(value)

    /**
     * Read-only here; setPassword writes it.
     */
    val password: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.PASSWORD, "") ?: ""

    /**
     * The key is written as a literal rather than a constant, so getter and setter must keep the
     * same text.
     */
    var resumeElementary: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get("ResumeElementary", "") ?: ""
        set(value) = setSetting(PreferenceType.LOCAL_DATA, "ResumeElementary", value)

    /**
     * Literal key again, shared by getter and setter in LOCAL_DATA.
     */
    var resumeHighSchool: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get("ResumeHighSchool", "") ?: ""
        set(value) = setSetting(PreferenceType.LOCAL_DATA, "ResumeHighSchool", value)

    /**
     * Literal key again, shared by getter and setter in LOCAL_DATA.
     */
    var resumeUniversity: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get("ResumeUniversity", "") ?: ""
        set(value) = setSetting(PreferenceType.LOCAL_DATA, "ResumeUniversity", value)

    /**
     * Uses the literal key SearchBusinessList, which the searchBusinessList getter must match
     * exactly.
     */
    fun setSearchBusinessList(value: String) = setSetting(PreferenceType.LOCAL_DATA, "SearchBusinessList", value)

    var searchBusinessList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get("SearchBusinessList", "") ?: ""
        @JvmName("searchBusinessListPref") set(value) = setSearchBusinessList(value)

    fun setSearchMRTList(value: String) = setSetting(PreferenceType.LOCAL_DATA, PreferenceKey.SEARCH_MRT_LIST, value)

    /**
     * The getter reads SEARCH_MRT_LIST directly and the setter goes through setSearchMRTList.
     */
    var searchMRTList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SEARCH_MRT_LIST, "") ?: ""
        @JvmName("searchMRTListPref") set(value) = setSearchMRTList(value)

    /**
     * The setter goes through setSearchTrainList, which writes the key this getter reads.
     */
    var searchTrainList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SEARCH_TRAIN_LIST, "") ?: ""
        @JvmName("searchTrainListPref") set(value) = setSearchTrainList(value)

    /**
     * Kept in APP_SETTING, so it survives clearAll(LOCAL_DATA); false until set.
     */
    var searchResultApplicationBoxHintWatched: Boolean
        get() = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.SEARCH_RESULT_APPLICATION_BOX_HINT_WATCHED, false) ?: false
        set(value) = setSetting(PreferenceType.APP_SETTING, PreferenceKey.SEARCH_RESULT_APPLICATION_BOX_HINT_WATCHED, value)

    /**
     * Reads true until setShouldShowReturnDetailAlert(false) is called.
     */
    val shouldShowReturnDetailAlert: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SHOULD_SHOW_RETURN_DETAIL_ALERT, true) ?: true

    /**
     * Example: 7/abc/d splits with limit 2 into [7, abc/d] and gives (7, abc/d); x/abc gives (0,
     * abc) since x is not a number; an empty or slash-free value gives (0, "").
     */
    var signupImportingResume: Pair<Int, String>
        get() = (findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.SIGNUP_IMPORTING_RESUME, "") ?: "").split("/", limit = 2).let { if (it.size == 2) Pair(it[0].toIntOrNull() ?: 0, it[1]) else Pair(0, "") }
        @JvmName("signupImportingResumePref") set(value) = setSignupImportingResume(value)

    /**
     * Empty saved text skips Gson and gives an empty set; any other text is parsed as JSON with
     * the set type token.
     */
    var successfulVoiceResumeGuidSet: Set<String>
        get() = findSp(PreferenceType.APP_SETTING)?.get(PreferenceKey.SUCCESSFUL_VOICE_RESUME_GUID_SET, "")?.takeIf { it.isNotEmpty() }?.let { gson.fromJson<Set<String>>(it, SuccessfulVoiceResumeGuidSetTypeToken().type) } ?: emptySet()
        @JvmName("successfulVoiceResumeGuidSetPref") set(value) = setSuccessfulVoiceResumeGuidSet(value)

    /**
     * Int with -1 as the unset value, written by setSystemTheme.
     */
    val systemTheme: Int
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.SYSTEM_THEME, -1) ?: -1

    /**
     * The setter calls setUserData, which writes through putExtra.
     */
    var userData: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PreferenceKey.USER_DATA, "") ?: ""
        @JvmName("userDataPref") set(value) = setUserData(value)

    /**
     * Stores the string under the literal key resumeSalaryType in LOCAL_DATA.
     */
    fun setResumeSalaryType(value: String) = setSetting(PreferenceType.LOCAL_DATA, "resumeSalaryType", value)

    /**
     * Same key that isFcmTokenRefresh reads; the setter goes through setFcmTokenRefresh.
     */
    var fcmTokenRefresh: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(FCM_TOKEN_REFRESH, false) ?: false
        @JvmName("fcmTokenRefreshPref") set(value) = setFcmTokenRefresh(value)
}
