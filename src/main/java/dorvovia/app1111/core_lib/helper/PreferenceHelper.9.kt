package dorvovia.app1111.core_lib.helper

import androidx.core.content.edit
import dorvovia.app1111.core_lib.preference.PreferenceType
import org.koin.core.component.KoinComponent

// Setters that write a value into the shared preferences under a fixed key, choosing the write method by type.
class PreferenceHelper : KoinComponent {

    // Reify the type T to access its class information at runtime, bypassing type erasure.
    private inline fun <reified T : Any> setSetting(type: PreferenceType, key: String, value: T) {
        val sharedPreferences = findSp(type)
        // If no preferences exist for the type, nothing is written and no error is raised.
        sharedPreferences?.let {
            sharedPreferences.getSharedPreferences().edit {
                // T is fixed when the call is compiled, so only these five types can be written;
                // any other type throws before the edit is applied.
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
        setSetting(PreferenceType.LOCAL_DATA, "SearchSchoolList", value)

    fun setSearchTrainList(value: String) =
        setSetting(PreferenceType.LOCAL_DATA, "SearchTrainList", value)

    fun setSelectedResumeGuid(value: String) =
        setSetting(PreferenceType.LOCAL_DATA, "selected_resume_guid", value)

    fun setShouldShowReturnDetailAlert(value: Boolean) =
        setSetting(PreferenceType.LOCAL_DATA, "Last_stay_alert_flag_noshow", value)

    fun setShowFastOnJobSearchRecommendPopup(value: Boolean) =
        setSetting(PreferenceType.APP_SETTING, "is_show_fast_on_job_search_recommend_popup", value)

    fun setShowPartTimeSearchRecommendPopup(value: Boolean) =
        setSetting(PreferenceType.APP_SETTING, "is_show_part_time_search_recommend_popup", value)

    /**
     * Stored as "id/text", so (3, "cv") becomes "3/cv".
     */
    fun setSignupImportingResume(value: Pair<Int, String>) =
        setSetting(
            PreferenceType.APP_SETTING,
            "signup_importing_resume",
            value.first.toString() + "/" + value.second
        )

    /**
     * A set has no put method here, so it is stored as a JSON string; an empty set becomes "[]".
     */
    fun setSuccessfulVoiceResumeGuidSet(value: Set<String>) {
        val jsonString: String = getGson().toJson(value)
        setSetting(PreferenceType.APP_SETTING, "successful_voice_resume_guid_set", jsonString)
    }

    /**
     * Stored as "first,second", so ("zh", "TW") becomes "zh,TW".
     */
    fun setSystemLanguage(value: Pair<String, String>) =
        setSetting(PreferenceType.APP_SETTING, "system_language", value.first + "," + value.second)

    /**
     * This key lives in LOCAL_DATA, while the language key lives in APP_SETTING.
     */
    fun setSystemTheme(value: Int) = setSetting(PreferenceType.LOCAL_DATA, "mode_night", value)

    fun setTradeList(value: String) = setSetting(PreferenceType.LOCAL_DATA, "TradeList", value)

    fun setUserAge(value: Int) = setSetting(PreferenceType.LOCAL_DATA, "User_Age", value)

}
