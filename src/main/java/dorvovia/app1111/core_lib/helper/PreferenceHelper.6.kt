package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil
import org.koin.core.component.KoinComponent

/**
 * Each setter writes exactly one fixed key into the store chosen by PreferenceType. It goes
 * through the edit-put-apply sequence and commits nothing else.
 */
class PreferenceHelper : KoinComponent {

    /**
     * The three voice search guide flags use separate keys in LOCAL_DATA, so each one can be set
     * on its own.
     */
    fun setGuideVoiceSearch1(value: Boolean) {
        // When findSp finds no store for LOCAL_DATA, the call does nothing: no write, no
        // exception, and the caller is not told.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                // The branch is picked from the runtime class of the value, and the put type
                // decides how the key is stored. Readers must use the getter of the same type, or
                // SharedPreferences throws a ClassCastException.
                when (value::class) {
                    Int::class -> this.putInt("guideVoiceSearch1", value as Int)
                    Long::class -> this.putLong("guideVoiceSearch1", value as Long)
                    String::class -> this.putString("guideVoiceSearch1", value as String)
                    Boolean::class -> this.putBoolean("guideVoiceSearch1", value)
                    Float::class -> this.putFloat("guideVoiceSearch1", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setGuideVoiceSearch2(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("guideVoiceSearch2", value as Int)
                    Long::class -> this.putLong("guideVoiceSearch2", value as Long)
                    String::class -> this.putString("guideVoiceSearch2", value as String)
                    Boolean::class -> this.putBoolean("guideVoiceSearch2", value)
                    Float::class -> this.putFloat("guideVoiceSearch2", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setGuideVoiceSearch3(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("guideVoiceSearch3", value as Int)
                    Long::class -> this.putLong("guideVoiceSearch3", value as Long)
                    String::class -> this.putString("guideVoiceSearch3", value as String)
                    Boolean::class -> this.putBoolean("guideVoiceSearch3", value)
                    Float::class -> this.putFloat("guideVoiceSearch3", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    /**
     * 當前Grid(menu) Layout
     */
    fun setHomeGridMenu(value: Boolean) {
        // Stored as a Boolean, so it only records which of two home layouts is current.
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("homeGridMenu", value as Int)
                    Long::class -> this.putLong("homeGridMenu", value as Long)
                    String::class -> this.putString("homeGridMenu", value as String)
                    Boolean::class -> this.putBoolean("homeGridMenu", value)
                    Float::class -> this.putFloat("homeGridMenu", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The key starts with a capital letter, unlike most keys here. SharedPreferences keys are case
     * sensitive, so reads must match it exactly.
     */
    fun setHomeItemSwitchData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("HomeItemSwitchData", value as Int)
                    Long::class -> this.putLong("HomeItemSwitchData", value as Long)
                    String::class -> this.putString("HomeItemSwitchData", value as String)
                    Boolean::class -> this.putBoolean("HomeItemSwitchData", value as Boolean)
                    Float::class -> this.putFloat("HomeItemSwitchData", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The date is kept as plain text, so whoever reads it must parse it in the same format it was
     * written in.
     */
    fun setHomeResumeTipDate(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("resume_tip_date", value as Int)
                    Long::class -> this.putLong("resume_tip_date", value as Long)
                    String::class -> this.putString("resume_tip_date", value as String)
                    Boolean::class -> this.putBoolean("resume_tip_date", value as Boolean)
                    Float::class -> this.putFloat("resume_tip_date", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The stored key is "resume_tip_open", not a name built from this method, so searching for the
     * method name will not find the key.
     */
    fun setHomeResumeTipShow(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("resume_tip_open", value as Int)
                    Long::class -> this.putLong("resume_tip_open", value as Long)
                    String::class -> this.putString("resume_tip_open", value as String)
                    Boolean::class -> this.putBoolean("resume_tip_open", value)
                    Float::class -> this.putFloat("resume_tip_open", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The value is stored as one string under a single key, so each call replaces the previous one
     * completely.
     */
    fun setJobDetailFragmentData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("job_detail_fragment", value as Int)
                    Long::class -> this.putLong("job_detail_fragment", value as Long)
                    String::class -> this.putString("job_detail_fragment", value as String)
                    Boolean::class -> this.putBoolean("job_detail_fragment", value as Boolean)
                    Float::class -> this.putFloat("job_detail_fragment", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * This keeps only the latest keyword for the map search, because each call overwrites the one
     * before.
     */
    fun setKeywordSearchMap(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("Search_Map_Keyword", value as Int)
                    Long::class -> this.putLong("Search_Map_Keyword", value as Long)
                    String::class -> this.putString("Search_Map_Keyword", value as String)
                    Boolean::class -> this.putBoolean("Search_Map_Keyword", value as Boolean)
                    Float::class -> this.putFloat("Search_Map_Keyword", value as Float)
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
        // This key lives in the APP_SETTING store, not LOCAL_DATA, so reads must query the same
        // store or they will miss the value.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("language_package_app_version", value as Int)
                    Long::class -> this.putLong("language_package_app_version", value as Long)
                    String::class -> this.putString("language_package_app_version", value as String)
                    Boolean::class -> this.putBoolean("language_package_app_version", value as Boolean)
                    Float::class -> this.putFloat("language_package_app_version", value as Float)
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
        // Kept in APP_SETTING next to the app version key, so the two language package values can
        // be compared from one store.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            sp.sharedPreferences.edit().run {
                when (value::class) {
                    Int::class -> this.putInt("language_package_version", value as Int)
                    Long::class -> this.putLong("language_package_version", value as Long)
                    String::class -> this.putString("language_package_version", value as String)
                    Boolean::class -> this.putBoolean("language_package_version", value as Boolean)
                    Float::class -> this.putFloat("language_package_version", value as Float)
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
        // The folder pair is stored as Gson JSON text, so a value of 1 and "A" is written as
        // {"first":1,"second":"A"}. A null pair is written as the text "null", not removed, so
        // readers must treat that string as "no folder".
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            getGson().toJson(value).also {
                sp.sharedPreferences.edit().run {
                    when (it::class) {
                        Int::class -> this.putInt("last_chosen_company_favorite_folder", it as Int)
                        Long::class -> this.putLong("last_chosen_company_favorite_folder", it as Long)
                        String::class -> this.putString("last_chosen_company_favorite_folder", it as String)
                        Boolean::class -> this.putBoolean("last_chosen_company_favorite_folder", it as Boolean)
                        Float::class -> this.putFloat("last_chosen_company_favorite_folder", it as Float)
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
        // Same JSON form as the company folder, under a separate key, so job and company choices
        // never overwrite each other.
        findSp(PreferenceType.APP_SETTING)?.let { sp ->
            getGson().toJson(value).also { str ->
                sp.sharedPreferences.edit().run {
                    when (str::class) {
                        Int::class -> this.putInt("last_chosen_job_favorite_folder", str as Int)
                        Long::class -> this.putLong("last_chosen_job_favorite_folder", str as Long)
                        String::class -> this.putString("last_chosen_job_favorite_folder", str as String)
                        Boolean::class -> this.putBoolean("last_chosen_job_favorite_folder", str as Boolean)
                        Float::class -> this.putFloat("last_chosen_job_favorite_folder", str as Float)
                        else -> throw IllegalArgumentException("Unsupported type")
                    }
                }.apply()
            }
        }
    }
}
