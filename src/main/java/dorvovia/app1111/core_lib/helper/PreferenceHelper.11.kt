package dorvovia.app1111.core_lib.helper

import android.os.Parcelable
import dorvovia.app1111.core_lib.preference.PreferenceType
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent

object PreferenceHelper: KoinComponent {

    // Search record categories, each stored under its own key in local preferences.
    sealed class SearchRecordType(val key: String): Parcelable {
        /**
         * Parcelize lets each record type be passed in a Bundle; object identity is kept on
         * unparcel.
         */
        @Parcelize
        data object Job : SearchRecordType("SearchRecordJOB")

        @Parcelize
        data object Work : SearchRecordType("SearchRecordWork")

        @Parcelize
        data object FastOnJob : SearchRecordType("SearchRecordFastOnJob")

        @Parcelize
        data object Company : SearchRecordType("SearchRecordCompany")

        companion object {

            /**
             * Order is Job, Work, FastOnJob, Company; a new subtype must be added here to be
             * listed.
             */
            @JvmStatic
            fun getAllTypes(): List<SearchRecordType> {
                return listOf(
                    Job, Work, FastOnJob, Company
                )
            }

            @JvmStatic
            fun setRecordData(type: SearchRecordType, json: String) {
                // When no store exists for LOCAL_DATA, the write is silently skipped.
                val sp = findSp(PreferenceType.LOCAL_DATA) ?: return
                val spType = type.key
                sp.sharedPreferences.edit().apply {
                    sp.sharedPreferences.edit().run {
                        // The subject is always String::class, so only the putString branch runs
                        // and the json text is stored as given.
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
                // When no store exists for LOCAL_DATA, this returns null, the same as a key that
                // was never written.
                val sp = findSp(PreferenceType.LOCAL_DATA) ?: return null
                val spType = type.key
                return sp.sharedPreferences.run {
                    // The subject is always String::class, so only getString runs; a missing key
                    // yields null rather than a default.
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
}
