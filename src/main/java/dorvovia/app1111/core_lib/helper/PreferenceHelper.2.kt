package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import org.koin.core.component.KoinComponent

/**
 * Read-only view over stored preferences. Each getter falls back to its default both when the key
 * is absent and when findSp returns null.
 */
class PreferenceHelper : KoinComponent {

    companion object {
        /**
         * These strings are the keys already stored on devices, so changing one, even its
         * spelling, makes saved values unreadable.
         */
        private const val PREF_NAME_COMPANY_DETAIL_FRAGMENT = "comapny_detail_fragment"
        private const val PREF_NAME_DEVICE_ID = "DeviceID"
        private const val PREF_NAME_CITY_LIST = "CityList"
        private const val PREF_NAME_COMP_SKILL_LIST = "CompSkillList"
        private const val PREF_NAME_FP_PERMISSION = "fingerprint_permission"
        private const val PREF_NAME_CERTIFY_LIST = "CertifyList"
        private const val PREF_NAME_COLLECTION_LINK = "collectionLink"
        private const val PREF_NAME_CUSTOM_THEME = "custom_theme"
        private const val PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY = "debug_ignore_login_verify"
        private const val PREF_NAME_DECLARATION_HIDE_TIME = "DECLARATION_HIDE_TIME"
        private const val PREF_NAME_DELIVERY = "delivery"
    }

    /**
     * An empty string means nothing is stored, so callers cannot tell an unset list from a stored
     * empty one.
     */
    val certifyList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_CERTIFY_LIST, "") ?: ""

    val cityList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_CITY_LIST, "") ?: ""

    /**
     * A Boolean getter returns false when the key is unset, the same as a stored false.
     */
    val collectionLink: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_COLLECTION_LINK, false) ?: false

    val companyDetailFragmentData: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_COMPANY_DETAIL_FRAGMENT, "") ?: ""

    val computerSkillList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_COMP_SKILL_LIST, "") ?: ""

    /**
     * 自訂主題色是否顯示
     * */
    fun getCustomTheme(): Boolean = findSp(PreferenceType.APP_SETTING)?.get(PREF_NAME_CUSTOM_THEME, false) ?: false

    /**
     * This flag is read from DEBUG_SETTING, not LOCAL_DATA, so clearing local data leaves it
     * unchanged.
     */
    val debugIgnoreLoginVerify: Boolean
        get() = findSp(PreferenceType.DEBUG_SETTING)?.get(PREF_NAME_DEBUG_IGNORE_LOGIN_VERIFY, false) ?: false

    // -1 when no value has been stored
    val declarationHideTime: Int
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_DECLARATION_HIDE_TIME, -1) ?: -1

    val delivery: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_DELIVERY, false) ?: false

    val deviceId: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_DEVICE_ID, "") ?: ""

    val enabledFingerprint: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)?.get(PREF_NAME_FP_PERMISSION, false) ?: false
}
