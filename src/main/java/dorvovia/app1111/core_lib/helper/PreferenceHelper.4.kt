package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import org.koin.core.component.KoinComponent

// Setters that write app settings and local data values into SharedPreferences,
// choosing the put call by type.
class PreferenceHelper : KoinComponent {

    fun setAppMode(value : Int ) {
        // findSp may return null for a PreferenceType; then the whole write is skipped silently,
        // with no exception and no stored value.
        findSp(PreferenceType.APP_SETTING)?.apply {
            // edit() returns a fresh Editor; the inner apply is Kotlin's scope function for
            // staging the put, while the trailing .apply() is the Editor call that commits it
            // asynchronously.
            sharedPreferences.edit().apply {
                // The parameter is declared Int, so value::class is always Int::class and only the
                // putInt branch can run; the other branches and the else throw are never reached
                // here.
                when(value::class) {
                    Int::class -> putInt("app_mode", value as Int)
                    Long::class -> putLong("app_mode", value as Long)
                    String::class -> putString("app_mode", value as String)
                    Boolean::class -> putBoolean("app_mode", value as Boolean)
                    Float::class -> putFloat("app_mode", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Stored under DEBUG_SETTING rather than APP_SETTING, so it lives in a different preference
     * group from the app mode.
     */
    fun setDebugIgnoreLoginVerify(value: Boolean) {
        findSp(PreferenceType.DEBUG_SETTING)?.apply {
            sharedPreferences.edit().apply {
                // value is a Boolean, so only putBoolean runs; the Int, Long, String and Float
                // casts would fail if reached, and the when only selects the branch matching the
                // declared parameter type.
                when (value::class) {
                    Int::class -> putInt("debug_ignore_login_verify", value as Int)
                    Long::class -> putLong("debug_ignore_login_verify", value as Long)
                    String::class -> putString("debug_ignore_login_verify", value as String)
                    Boolean::class -> putBoolean("debug_ignore_login_verify", value as Boolean)
                    Float::class -> putFloat("debug_ignore_login_verify", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Only the putBoolean branch applies, since the parameter is Boolean.
     */
    fun setDelivery(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("delivery", value as Int)
                    Long::class -> putLong("delivery", value as Long)
                    String::class -> putString("delivery", value as String)
                    Boolean::class -> putBoolean("delivery", value as Boolean)
                    Float::class -> putFloat("delivery", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Only putInt is reached here; a read of this key with a different getter type would fail, so
     * readers must use getInt.
     */
    fun setDeclarationHideTime(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("DECLARATION_HIDE_TIME", value as Int)
                    Long::class -> putLong("DECLARATION_HIDE_TIME", value as Long)
                    String::class -> putString("DECLARATION_HIDE_TIME", value as String)
                    Boolean::class -> putBoolean("DECLARATION_HIDE_TIME", value as Boolean)
                    Float::class -> putFloat("DECLARATION_HIDE_TIME", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Stored as a Boolean under LOCAL_DATA; only the putBoolean branch is reachable.
     */
    fun setCollectionLink(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("collectionLink", value as Int)
                    Long::class -> putLong("collectionLink", value as Long)
                    String::class -> putString("collectionLink", value as String)
                    Boolean::class -> putBoolean("collectionLink", value as Boolean)
                    Float::class -> putFloat("collectionLink", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Only putString runs; an empty string is stored as is, not removed.
     */
    fun setDeviceId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("DeviceID", value as Int)
                    Long::class -> putLong("DeviceID", value as Long)
                    String::class -> putString("DeviceID", value as String)
                    Boolean::class -> putBoolean("DeviceID", value as Boolean)
                    Float::class -> putFloat("DeviceID", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The list is kept as a single String; only putString is reachable, and any encoding of the
     * list is left to the caller.
     */
    fun setCityList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("CityList", value as Int)
                    Long::class -> putLong("CityList", value as Long)
                    String::class -> putString("CityList", value as String)
                    Boolean::class -> putBoolean("CityList", value as Boolean)
                    Float::class -> putFloat("CityList", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The key differs from the method name: the value goes under "CompSkillList", so readers must
     * use that exact key.
     */
    fun setComputerSkillList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("CompSkillList", value as Int)
                    Long::class -> putLong("CompSkillList", value as Long)
                    String::class -> putString("CompSkillList", value as String)
                    Boolean::class -> putBoolean("CompSkillList", value as Boolean)
                    Float::class -> putFloat("CompSkillList", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Only putString is reachable; the whole list string replaces any earlier value under
     * "CertifyList".
     */
    fun setCertifyList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("CertifyList", value as Int)
                    Long::class -> putLong("CertifyList", value as Long)
                    String::class -> putString("CertifyList", value as String)
                    Boolean::class -> putBoolean("CertifyList", value as Boolean)
                    Float::class -> putFloat("CertifyList", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Only putString is reachable; writing again replaces the previous value under "BenefitList".
     */
    fun setBenefitList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("BenefitList", value as Int)
                    Long::class -> putLong("BenefitList", value as Long)
                    String::class -> putString("BenefitList", value as String)
                    Boolean::class -> putBoolean("BenefitList", value as Boolean)
                    Float::class -> putFloat("BenefitList", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The key is spelled "comapny_detail_fragment"; readers must use this exact spelling or they
     * will find nothing.
     */
    fun setCompanyDetailFragmentData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("comapny_detail_fragment", value as Int)
                    Long::class -> putLong("comapny_detail_fragment", value as Long)
                    String::class -> putString("comapny_detail_fragment", value as String)
                    Boolean::class -> putBoolean("comapny_detail_fragment", value as Boolean)
                    Float::class -> putFloat("comapny_detail_fragment", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The flag is taken as a String, so it is stored with putString; reading it with getBoolean
     * would fail on the type mismatch.
     */
    fun setCanShowTutorial(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("TUTORIAL_CAN_SHOWN", value as Int)
                    Long::class -> putLong("TUTORIAL_CAN_SHOWN", value as Long)
                    String::class -> putString("TUTORIAL_CAN_SHOWN", value as String)
                    Boolean::class -> putBoolean("TUTORIAL_CAN_SHOWN", value as Boolean)
                    Float::class -> putFloat("TUTORIAL_CAN_SHOWN", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Stored under APP_SETTING with putBoolean, alongside app_mode and app_uuid.
     */
    fun setCustomTheme(value: Boolean) {
        findSp(PreferenceType.APP_SETTING)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("custom_theme", value as Int)
                    Long::class -> putLong("custom_theme", value as Long)
                    String::class -> putString("custom_theme", value as String)
                    Boolean::class -> putBoolean("custom_theme", value as Boolean)
                    Float::class -> putFloat("custom_theme", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * Each call overwrites the stored "app_uuid" with the given String; nothing here checks for an
     * existing value first.
     */
    fun setAppUUID(value: String) {
        findSp(PreferenceType.APP_SETTING)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("app_uuid", value as Int)
                    Long::class -> putLong("app_uuid", value as Long)
                    String::class -> putString("app_uuid", value as String)
                    Boolean::class -> putBoolean("app_uuid", value as Boolean)
                    Float::class -> putFloat("app_uuid", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

}
