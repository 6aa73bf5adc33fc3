/*
 * Stores the function-switch response as JSON in PreferenceHelper and answers feature questions by
 * looking up acts by id in its android section. Every query re-reads and re-parses the stored
 * string through getFunSwitchData, so a setFunSwitchData call takes effect on the next query. Each
 * query picks its own fallback for missing data, missing acts or an empty list.
 */
package dorvovia.app1111.holder

import com.lorderel.newapi.model.FunctionSwitchResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class FunSwitchDataHolder private constructor() : KoinComponent {

    // 使用 KOIN 注入 Gson
    private val gson: Gson by inject()


    /**
     * A parse failure is logged, sent to Crashlytics and turned into null, which callers answer
     * with their own default.
     */
    fun getFunSwitchData(): FunctionSwitchResponse? {
        return try {
            return gson.fromJson(PreferenceHelper.functionSwitchData, FunctionSwitchResponse::class.java)
        } catch (e: Exception) {
            Timber.e("getFunSwitchData: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Passing null stores the JSON text null, which getFunSwitchData reads back as null.
     */
    fun setFunSwitchData(data: FunctionSwitchResponse?) {
        PreferenceHelper.functionSwitchData = gson.toJson(data)
    }

    // ========= 自訂的方法 🌟 =========

    // 0. 是否隱藏履歷健診功能
    fun isHideResumeReview(): Boolean {
        val functionSwitchData = getFunSwitchData() ?: return false
        val acts = functionSwitchData.android?.acts ?: return false
        if (acts.isEmpty()) return false

        return acts.any { it.id == 10000 }
    }

    // 1. 是否隱藏 AI 小助手
    fun isHideAIAssistant(): Boolean {
        // No stored data gives true, but an empty acts list gives false.
        val functionSwitchData = getFunSwitchData() ?: return true
        val acts = functionSwitchData.android.acts ?: return true
        if (acts.isEmpty()) return false

        return acts.any { it.id == 109 }
    }

    // 2. 是否忽略本地事件(隱藏 AI 小助手時也忽略)
    fun isIgnoredLocalEvent(): Boolean {
        val functionSwitchData = getFunSwitchData() ?: return true
        val acts = functionSwitchData.android.acts ?: return true

        // Act 102 alone decides true; otherwise the answer comes from isHideAIAssistant, which
        // parses the stored data a second time.
        return if (acts.any { it.id == 102 }) true else isHideAIAssistant()
    }

    // 3. 是否開啟紀錄錯誤事件的功能
    fun isRecordErrorEvent(): Boolean {
        val functionSwitchData = getFunSwitchData() ?: return false
        val acts = functionSwitchData.android.acts ?: return false
        if (acts.isEmpty()) return false

        return acts.any { it.id == 104 }
    }

    // 4. 是否隱藏搜尋結果的日期快速篩選
    fun hideFastOnJobSearchDateFilters(): Boolean {
        val functionSwitchData = getFunSwitchData() ?: return false
        val acts = functionSwitchData.android.acts ?: return false
        if (acts.isEmpty()) return false

        return acts.any { it.id == 105 }
    }

    // 5. 未登入用戶使用 AI 小助手限制次數(如果沒有服務資料, 預設為3次)
    fun getNotLoginAIAssistantLimit(): Int {
        // Uses the limit of the first act with id 106, or 3 when there is no data or no such act.
        val functionSwitchData = getFunSwitchData() ?: return 3

        return functionSwitchData.android.acts?.find {
            it.id == 106
        }?.limit ?: 3
    }

    // 6. 職務卡可見數量限制 (如果沒有服務資料, 預設為1個)
    fun jobCardLimitVisible(): Int {
        val functionSwitchData = getFunSwitchData() ?: return 1

        return functionSwitchData.android.acts?.find {
            it.id == 1301
        }?.limit ?: 1
    }

    // 7. 是否關閉語音履歷服務
    fun isCloseVoiceResumeMethod(): Boolean {
        // No data gives true, while missing or empty acts give false.
        val functionSwitchData = getFunSwitchData() ?: return true
        val acts = functionSwitchData.android.acts ?: return false
        if (acts.isEmpty()) return false

        return acts.any { it.id == 112 }
    }

    // 8. 使用者可以使用語音履歷功能的最大次數
    fun voiceResumeUseLimitPerMonth(): Int {
        val functionSwitchData = getFunSwitchData() ?: return 0

        return functionSwitchData.android.acts?.find {
            it.id == 111
        }?.limit ?: 0
    }

    // 9. 是否隱藏搜尋結果的薪資快速篩選
    fun hideFastOnJobSearchSalaryFilters(): Boolean {
        val functionSwitchData = getFunSwitchData() ?: return false
        val acts = functionSwitchData.android.acts ?: return false
        if (acts.isEmpty()) return false

        return acts.any { it.id == 114 }
    }

    // 10. 取得履歷健診的網址
    fun getResumeReviewUrl(): String {
        // The URL is the msg of act 113; any missing piece gives an empty string.
        val functionSwitchData = getFunSwitchData() ?: return ""
        val acts = functionSwitchData.android?.acts ?: return ""
        if (acts.isEmpty()) return ""

        return acts.find { it.id == 113 }?.msg ?: ""
    }

    // ========= 單例初始化 🌟 =========
    companion object {
        @JvmStatic
        val INSTANCE: FunSwitchDataHolder by lazy {
            FunSwitchDataHolder()
        }
    }
}
