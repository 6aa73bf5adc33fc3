/*
 * Caches the company, job and part-time hot-keyword lists in one shared instance and fills all
 * three from a single top-keyword request. Each getter checks only its own field. If the field is
 * null, the getter runs the request and reads the field once the request's callback fires;
 * otherwise it returns the stored list immediately. Because one response sets all three fields,
 * calling any one getter means later calls to the other two are served from memory.
 */
package dorvovia.app1111.holder

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.TopKeywordData
import kotlin.LazyThreadSafetyMode

class HotKeywordDataHolder private constructor() {

    companion object {
        @JvmStatic
        val INSTANCE: HotKeywordDataHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HotKeywordDataHolder() }
    }

    // 公司熱門關鍵字
    private var companyHotKeywords: List<TopKeywordData.Result.TopKey?>? = null

    // 工作熱門關鍵字
    private var jobHotKeywords: List<TopKeywordData.Result.TopKey?>? = null

    // 打工熱門關鍵字
    private var partTimeHotKeywords: List<TopKeywordData.Result.TopKey?>? = null

    /**
     * The callback sets all three fields to non-null values whatever the response holds, so later
     * getter calls skip the request even when the response carried nothing.
     */
    private fun callApiTopKeyword(onComplete: () -> Unit) {
        ApiManager.getInstance().getTopKeywordData(ApiAction.API_JOB_ACTION_TOP_KEYWORD, true) { connectData ->
            (connectData.rtnData as? TopKeywordData).apply {
                jobHotKeywords = this?.result?.job ?: emptyList()
                partTimeHotKeywords = this?.result?.parttime ?: emptyList()
                companyHotKeywords = this?.result?.company ?: emptyList()
            }
            // The caller's continuation runs only after the fields are assigned, so the getter
            // reads the fresh value.
            onComplete()
        }
    }

    fun getCompanyHotKeywords(onComplete: (List<TopKeywordData.Result.TopKey?>) -> Unit) {
        if (companyHotKeywords == null) {
            callApiTopKeyword { onComplete(companyHotKeywords ?: emptyList()) }
        } else {
            // 如果已經呼叫過此 API，則直接執行。
            onComplete(companyHotKeywords ?: emptyList())
        }
    }

    fun getJobHotKeywords(onComplete: (List<TopKeywordData.Result.TopKey?>) -> Unit) {
        if (jobHotKeywords == null) {
            callApiTopKeyword { onComplete(jobHotKeywords ?: emptyList()) }
        } else {
            // 如果已經呼叫過此 API，則直接執行。
            onComplete(jobHotKeywords ?: emptyList())
        }
    }

    fun getPartTimeHotKeywords(onComplete: (List<TopKeywordData.Result.TopKey?>) -> Unit) {
        if (partTimeHotKeywords == null) {
            callApiTopKeyword { onComplete(partTimeHotKeywords ?: emptyList()) }
        } else {
            // 如果已經呼叫過此 API，則直接執行。
            onComplete(partTimeHotKeywords ?: emptyList())
        }
    }
}
