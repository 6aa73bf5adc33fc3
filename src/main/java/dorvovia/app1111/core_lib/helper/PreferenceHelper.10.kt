package dorvovia.app1111.core_lib.helper

import android.content.SharedPreferences
import android.os.Parcelable
import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent

object PreferenceHelper : KoinComponent {
    fun setUserData(value: String) {
        // Keys differ in case style ("UserID", "User_Sex", "userData"); readers must use exactly
        // the same spelling.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                putExtra("userData", value)
            }.apply()
        }
    }

    fun setUserId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                putExtra("UserID", value)
            }.apply()
        }
    }

    /**
     * Stored as an Int, so a reader must fetch it as an Int rather than a String.
     */
    fun setUserSex(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                putExtra("User_Sex", value)
            }.apply()
        }
    }

    fun setWorkTypeList(type: Int, json: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                // One entry per type number, for example type 3 is stored under "WorkType_3", so
                // lists for different types never overwrite each other.
                putExtra("WorkType_$type", json)
            }.apply()
        }
    }

    fun setWorkabilityList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                putExtra("workabilityList", value)
            }.apply()
        }
    }

    /**
     * Each subtype owns a distinct preference key, so records for different screens stay separate;
     * changing a key string leaves older saved records unreachable.
     */
    sealed class KeywordRecordType(val key: String) : Parcelable {
        /**
         * Parcelable so a record type can be passed in an Intent or Bundle; as data objects they
         * compare equal after unparcelling.
         */
        @Parcelize
        data object Job : KeywordRecordType("keywordRecordJOB")

        @Parcelize
        data object Work : KeywordRecordType("keywordRecordWork")

        @Parcelize
        data object Company : KeywordRecordType("keywordRecordCompany")

        @Parcelize
        data object Main : KeywordRecordType("keywordRecordMain")

        @Parcelize
        data object Map : KeywordRecordType("keywordRecordMap")

        @Parcelize
        data object FastOnJob : KeywordRecordType("keywordRecordFastOnJob")

        companion object {
            /**
             * Lists every subtype, for callers that need to walk all record keys; a new subtype
             * must be added here too.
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
                return findSp(PreferenceType.LOCAL_DATA)?.let { sp ->
                    val key: String = type.key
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

                        // Returns null both when the key was never written and when findSp finds
                        // no LOCAL_DATA store, so callers cannot tell the two apart.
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
                // If findSp returns null, the write is dropped without any error.
                findSp(PreferenceType.LOCAL_DATA)?.let {
                    val key: String = type.key
                    val editor: SharedPreferences.Editor = it.sharedPreferences.edit()
                    val update = with(it.sharedPreferences.edit()) {
                        when (String::class) {
                            Int::class -> putInt(key, json as Int)
                            Long::class -> putLong(key, json as Long)
                            // Overwrites whatever record was stored under this type's key before.
                            String::class -> putString(key, json)
                            Boolean::class -> putBoolean(key, json as Boolean)
                            Float::class -> putFloat(key, json as Float)
                            else -> throw IllegalArgumentException("Unsupported type")
                        }
                    }
                    // apply() writes to disk in the background and returns at once, so a read
                    // right after this sees the new value in memory, but a process kill may lose
                    // it.
                    update.apply()
                    editor.apply()
                }
            }
        }
    }
}
