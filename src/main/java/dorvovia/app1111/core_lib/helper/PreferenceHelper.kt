package dorvovia.app1111.core_lib.helper

import com.google.gson.Gson
import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each getter returns its default when the store for its type is absent, so callers never get
 * null.
 */
object PreferenceHelper : KoinComponent {

    private val gson: Gson by inject()

    /**
     * Nothing here adds to this set, so every getter falls back to its default until it holds a
     * PreferenceUtil of the requested type; if several share a type, the first found is used.
     */
    private var sharedPreferences = mutableSetOf<PreferenceUtil>()

    private fun findSp(type: PreferenceType): PreferenceUtil? {
        return sharedPreferences.find {
            it.type == type
        }
    }

    fun clearAll(type: PreferenceType) {
        sharedPreferences.find {
            it.type == type
        }?.clearAll()
    }

    fun clearAllType() {
        sharedPreferences.forEach { it.clearAll() }
    }

    val BenefitList: String
        get() {
            return findSp(PreferenceType.LOCAL_DATA)
                ?.getStringPreference("BenefitList", "")
                .orEmpty()
        }

    /**
     * The key is suffixed with the type number, so type 3 reads "analysisAndSaveToDB3".
     */
    fun getAnalysisAndSaveToDB(type: Int): String {
         return findSp(PreferenceType.LOCAL_DATA)
                ?.getStringPreference("analysisAndSaveToDB$type", "")
                .orEmpty()
    }

    fun getAddResume(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getBooleanPreference("addResume", false) ?: false
    }

    /**
     * -1 means no app mode has been stored.
     */
    fun getAppMode(): Int {
        return findSp(PreferenceType.APP_SETTING)
            ?.getIntPreference("app_mode", -1) ?: -1
    }

    /**
     * Notifications count as allowed unless "all" is stored as false.
     */
    fun getAllowNotification(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getBooleanPreference("all", true) ?: true
    }

    fun getAppUUID(): String {
         return findSp(PreferenceType.APP_SETTING)
                ?.getStringPreference("app_uuid", "")
             .orEmpty()
    }

    fun getCanShowTutorial(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getStringPreference("TUTORIAL_CAN_SHOWN", "")
            .orEmpty()
    }

    fun getAiAssistantDisplay(): Boolean {
        return findSp(PreferenceType.APP_SETTING)
            ?.getBooleanPreference("ai_assistant_display", true) ?: true
    }

    fun getAiAssistantJobRecommend(): Boolean {
        return findSp(PreferenceType.APP_SETTING)
            ?.getBooleanPreference("ai_assistant_job_recommend", true) ?: true
    }

    fun getAiAssistantTodayJobRecommend(): Pair<String, String> {
        val todayAIJobRecommend = findSp(PreferenceType.APP_SETTING)
            ?.getStringPreference("ai_assistant_today_job_recommend", "")
            .orEmpty()
        // The stored value holds two parts joined by "/|/|".
        return if (todayAIJobRecommend.isNotEmpty()) {
            val recommend = todayAIJobRecommend.split("/|/|")

            // Any other count, such as a value with no separator or with the separator more than
            // once, is treated the same as an empty value.
            if (recommend.size == 2) {
                Pair(recommend[0], recommend[1])
            } else {
                Pair("", "")
            }
        } else {
            Pair("", "")
        }
    }

}
