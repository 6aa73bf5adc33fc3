/*
 * Loads the AI assistant's quick-question sets from the i18n API and keeps the set stored under
 * VERSION. It then translates the set's string ids, fills placeholders from the resume search
 * conditions, and passes the result to AIAssistantDataHolder. fetchAIAssistantQuestions has to
 * finish before parseQuestions can do anything, because parseQuestions is a no-op while the
 * questions field is null. If the fetch or the map lookup fails, a default tip with no sections is
 * added instead. getNewJobList is separate: it chains two ApiManager calls to return up to five
 * jobs from the first subscription.
 */
package dorvovia.app1111.helper

import androidx.annotation.StringRes
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.NoticeTabListData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.element.aiAssistant.QuestionIdText
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.SearchConditionResponse
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.holder.ResumeDataHolder
import kotlinx.coroutines.CompletableDeferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AIAssistantQuestionsHelper private constructor() : KoinComponent {
    /**
     * Set only by a successful fetch and read by parseQuestions. A later failed fetch leaves the
     * earlier value in place.
     */
    private var questions: AIAssistantQuestions? = null

    private val i18nApiRepository: I18nApiRepository by inject()
    private val apiManager by lazy { ApiManager.getInstance() }

    companion object {
        private const val TAG = "AIAssistantQuestionsHelper"

        /**
         * Key used to pick one entry out of the map the API returns.
         */
        private const val VERSION = "20250227"

        /**
         * Lazy singleton. The private constructor means this is the only instance.
         */
        @JvmStatic
        val INSTANCE: AIAssistantQuestionsHelper by lazy { AIAssistantQuestionsHelper() }
    }

    /**
     * Translation runs before formatting because placeholders are matched inside the translated
     * secretText. runCatching swallows any exception, and in that case nothing is added to the
     * holder.
     */
    fun parseQuestions() {
        questions?.let { questions ->
            runCatching {
                val translateWithStr = translateWithStrId(questions)
                val formattedQuestions = formatQuestions(translateWithStr)
                dorvovia.app1111.holder.AIAssistantDataHolder.INSTANCE.addDefaultQAMessage(
                    formattedQuestions
                )
            }
        }
    }

    private fun formatQuestions(aiQuestions: AIAssistantQuestions): AIAssistantQuestions {
        // Only questions with these actions are checked for placeholders. All others pass through
        // unchanged.
        val neededReplaceActions = listOf(
            2,
            5
        )
        val neededReplaceString = listOf(
            QuestionIdText.CITY_NAME,
            QuestionIdText.CITY_N,
            QuestionIdText.DUTY_N,
            QuestionIdText.TRADE_N,
            QuestionIdText.POSITION_0
        )
        val searchConditionData = ResumeDataHolder.INSTANCE.searchConditionData

        // mapNotNull drops any question whose callback returns null. In practice that is an
        // action-2 question with at least one unfilled field, so a section can end up with fewer
        // questions than it started with.
        val translatedSections = aiQuestions.questionSections.map { questionSection ->
            val translatedQuestions = questionSection.questionList.mapNotNull { question ->
                if (neededReplaceActions.contains(question.action) && neededReplaceString.any {
                        question.secretText?.contains(
                            it
                        ) ?: false
                    }) {
                    formatSecretText(
                        question.secretText ?: "",
                        searchConditionData
                    ) { secretText, formatFailed ->
                        when {
                            // An action-2 question is kept only when every placeholder it contains
                            // was filled.
                            question.action == 2 && !formatFailed -> {
                                question.copy(
                                    secretText = secretText
                                )
                            }
                            // An action-5 question is kept even when fields are missing. For
                            // example, "near {a} in {b}" becomes "near a in b", unless a match
                            // equals LOCATION_CITY_N.
                            question.action == 5 -> {
                                // 保留 {location-cityN}，其餘未替換的佔位符只去掉大括號
                                val formatted = secretText.replace(Regex("""\{([^}]*)\}""")) { match ->
                                    if (match.value == QuestionIdText.LOCATION_CITY_N) match.value else match.groupValues[1]
                                }
                                question.copy(secretText = formatted)
                            }
                            else -> null
                        }
                    }
                } else {
                    question
                }
            }
            questionSection.copy(
                questionList = translatedQuestions
            )
        }

        return aiQuestions.copy(
            questionSections = translatedSections
        )
    }

    /**
     * Calls formatAction exactly once. It receives the text with placeholders filled and a flag
     * that is true if any placeholder present had no value. With null resumeData it receives the
     * original text and true.
     */
    private fun formatSecretText(
        secretText: String,
        resumeData: SearchConditionResponse.Data?,
        formatAction: (String, Boolean) -> AIAssistantQuestions.QuestionList?
    ) = resumeData?.let {
        // List fields are joined with commas. An empty list maps to null, so it counts as missing
        // rather than being written in as an empty string.
        val replacements = listOf(
            QuestionIdText.CITY_NAME to resumeData.cityName,
            QuestionIdText.CITY_N to resumeData.cityN.takeIf { it.isNotEmpty() }?.joinToString(","),
            QuestionIdText.DUTY_N to resumeData.dutyN.takeIf { it.isNotEmpty() }?.joinToString(","),
            QuestionIdText.TRADE_N to resumeData.tradeN.takeIf { it.isNotEmpty() }?.joinToString(","),
            QuestionIdText.POSITION_0 to resumeData.position0
        )

        // 一次性替換並追蹤缺失狀態
        val (finalText, hasMissingFields) = replacements.fold(
            secretText to false
        ) { (currentText, missing), (placeholder, value) ->
            when {
                // Only placeholders present in the text can set the missing flag. Once the flag is
                // true, later folds carry it forward unchanged.
                currentText.contains(placeholder) -> {
                    // A null or blank value leaves the placeholder in the text. For example, with
                    // cityName set and dutyN empty, CITY_NAME is replaced, DUTY_N stays, and the
                    // result is flagged missing.
                    if (value.isNullOrBlank()) {
                        currentText to true
                    } else {
                        currentText.replace(placeholder, value) to missing
                    }
                }
                else -> currentText to missing
            }
        }

        formatAction(finalText, hasMissingFields)
    } ?: formatAction(secretText, true)

    private fun getTranslatedText(@StringRes resId: Int): String =
        LanguageHelper.INSTANCE.getTranslatedText(resId)

    /**
     * A null id gives an empty string, so after translation secretText is never null.
     */
    private fun getTranslatedTextByStrId(strId: String?): String =
        strId?.let { LanguageHelper.INSTANCE.getTranslatedTextByStrId(it) }.orEmpty()

    /**
     * Rebuilds the whole tree with copy. Every string id (tip, section titles, question texts,
     * secret texts) is replaced by its translation, and nothing else changes.
     */
    private fun translateWithStrId(aiQuestions: AIAssistantQuestions): AIAssistantQuestions {
        val defaultTipText: String = getTranslatedTextByStrId(aiQuestions.defaultTipText)
        val questionSections = aiQuestions.questionSections.map { questionSection ->
            val questionSectionTitle: String =
                getTranslatedTextByStrId(questionSection.questionSectionTitle)
            val questionList = questionSection.questionList.map { question ->
                val questionText: String = getTranslatedTextByStrId(question.questionText)
                val secretText: String = getTranslatedTextByStrId(question.secretText)
                question.copy(questionText = questionText, secretText = secretText)
            }
            questionSection.copy(
                questionSectionTitle = questionSectionTitle,
                questionList = questionList
            )
        }
        return aiQuestions.copy(defaultTipText = defaultTipText, questionSections = questionSections)
    }

    /**
     * Suspends on the deferred until one of the listener's branches completes it. Every branch
     * adds a result or a default message before completing.
     */
    suspend fun fetchAIAssistantQuestions(baseActivity: BaseActivity) {
        val deferred = CompletableDeferred<Unit>()

        // The default tip is built before the request is made, so every failure path reuses it.
        val defaultErrMsg = getTranslatedText(R.string.elfQuickQuestion_defaultTipText)
        val defaultQAMessage = AIAssistantQuestions(defaultErrMsg, emptyList())

        val listener = ConnectListener { data ->
            data.handler(baseActivity, onSuccess = {
                runCatching {
                    // Only the Map type is checked at runtime. A non-map or null rtnData throws
                    // here, which routes to onFailure.
                    val questionMap =
                        data.rtnData as? Map<String, AIAssistantQuestions> ?: throw NullPointerException(
                            "data is null"
                        )
                    // A missing VERSION entry throws. The default message is added, and questions
                    // keeps whatever it held before.
                    questions = questionMap[VERSION] ?: throw NullPointerException("data[$VERSION] is null")
                    deferred.complete(Unit)
                }.onFailure {
                    dorvovia.app1111.holder.AIAssistantDataHolder.INSTANCE.addDefaultQAMessage(
                        defaultQAMessage
                    )
                    deferred.complete(Unit)
                }
            }, onFailure = {
                dorvovia.app1111.holder.AIAssistantDataHolder.INSTANCE.addDefaultQAMessage(
                    defaultQAMessage
                )
                deferred.complete(Unit)
            })
        }

        i18nApiRepository.getElfQuestions(listener)
        deferred.await()
    }

    /**
     * Only the first subscription is used. Its comma-separated positionIDs have empty entries
     * removed and are capped at five; for example, "7,,3,9,1,4,8" gives 7,3,9,1,4.
     */
    fun getNewJobList(onSuccess: (List<JobData>) -> Unit, onFailed: () -> Unit) {
        val uid = PreferenceHelper.getUserId()
        apiManager.getNoticeTabListByPage(
            ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE,
            uid,
            16,
            true
        ) { data ->
            val noticeTabListData = data.rtnData as? NoticeTabListData ?: run {
                // Each early exit calls onFailed exactly once and returns from the outer callback,
                // so getPositionList is never called.
                onFailed()
                return@getNoticeTabListByPage
            }
            val subscribeList = noticeTabListData.subscribeList?.takeIf { it.isNotEmpty() }
                ?: run {
                    onFailed()
                    return@getNoticeTabListByPage
                }
            val jobIds = subscribeList.first().positionIDs.split(",").filter { it.isNotEmpty() }.let { ids ->
                if (ids.isEmpty()) {
                    onFailed()
                    return@getNoticeTabListByPage
                }
                if (ids.size >= 5) ids.take(5) else ids
            }

            // onSuccess runs only when rtnCode is 200 and the array holds at least one JobData.
            // Elements of other types are dropped, and every other outcome calls onFailed.
            apiManager.getPositionList(
                ApiAction.API_JOB_ACTION_GET_POSITION_LIST,
                jobIds.joinToString(","),
                true
            ) { result ->
                (result.rtnCode == 200).takeIf { it }
                    ?.let { _ ->
                        (result.rtnData as? Array<*>)?.filterIsInstance<JobData>()
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { jobData ->
                                onSuccess(jobData)
                            } ?: onFailed()
                    } ?: onFailed()
            }
        }
    }
}
