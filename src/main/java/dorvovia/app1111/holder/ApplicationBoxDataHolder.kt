package dorvovia.app1111.holder

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.element.UserDeliverJobListPageType
import com.lorderel.newapi.model.Quiz
import com.lorderel.newapi.model.UserDeliverJobAddResponse
import com.lorderel.newapi.model.UserDeliverJobDeleteResponse
import com.lorderel.newapi.model.UserDeliverJobListResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * 應徵箱資料
 */
@Suppress("NAME_SHADOWING")
class ApplicationBoxDataHolder private constructor() : KoinComponent {
    /**
     * The repository comes from Koin on first use, so a Koin module that provides ApiRepository
     * must be started before any network method here runs.
     */
    private val apiRepository: ApiRepository by inject()
    /**
     * This is an in-memory cache of the job ids in the application box. As a set, a job id added
     * twice counts once. It is changed both from IO-dispatcher callbacks and from callers'
     * threads, and nothing synchronizes those changes.
     */
    private var jobIdList = mutableSetOf<Int>()

    /**
     * This takes a nullable id so callers can pass an optional job id directly. Null is never
     * stored, so a null id gives false.
     */
    fun containsJobId(jobId: Int?) = jobIdList.contains(jobId)

    val applicationBoxCount: Int
        get() = jobIdList.size

    fun addJobId(jobId: Int) {
        jobIdList.add(jobId)
    }

    fun removeJobId(jobId: Int) {
        jobIdList.remove(jobId)
    }

    fun addJobIds(jobIds: Set<Int>) {
        jobIdList.addAll(jobIds)
    }

    fun clearJobIds() {
        jobIdList.clear()
    }

    /**
     * This wipes the whole preferences file, not only the quiz key, so anything else later stored
     * in APPLICATION_BOX_SHARED_PREFS is lost too.
     */
    fun clearQuizzesAndAnswers(context: Context) {
        context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }

    /**
     * This resets both the in-memory ids and the stored quizzes, so neither survives the other.
     */
    fun clear(context: Context) {
        jobIdList.clear()
        clearQuizzesAndAnswers(context)
    }

    /**
     * The two list requests run at the same time, and the set is rebuilt only after both return.
     * If a response's rtnData is not a UserDeliverJobListResponse, that page adds no ids, but the
     * set is still cleared first. For example, if the no-quiz page returns [5, 7] and the quiz
     * page fails, the set becomes {5, 7}.
     */
    fun getApplicationBoxList(scope: LifecycleCoroutineScope, accessToken: String) {
        scope.launch {
            val deferredNoQuizList = async { apiRepository.userDeliverJobList(accessToken, UserDeliverJobListPageType.NO_QUIZ) }
            val deferredHaveQuizList = async { apiRepository.userDeliverJobList(accessToken, UserDeliverJobListPageType.QUIZ) }
            awaitAll(deferredNoQuizList, deferredHaveQuizList).apply {
                val deferredNoQuizData = get(0).rtnData as? UserDeliverJobListResponse
                val deferredHaveQuizData = get(1).rtnData as? UserDeliverJobListResponse
                jobIdList.clear()
                jobIdList.addAll(deferredNoQuizData?.data?.map { it.jobId } ?: listOf())
                jobIdList.addAll(deferredHaveQuizData?.data?.map { it.jobId } ?: listOf())
            }
        }
    }

    /**
     * The request is launched on the IO dispatcher. The set gains jobId only when status is 1. If
     * rtnData has an unexpected type, the handler returns early and onComplete is never called.
     * The second handler block reports (false, "").
     */
    fun addToApplicationBox(activity: BaseActivity, accessToken: String, jobId: Int, onComplete: (Boolean, String) -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            apiRepository.userDeliverJobAdd(accessToken, jobId, ConnectListener { data ->
                data.handler(activity, {
                    val userDeliverJobAddResponse = data.rtnData as? UserDeliverJobAddResponse ?: return@handler
                    val success = userDeliverJobAddResponse.status == 1
                    if (success) {
                        jobIdList.add(jobId)
                    }
                    onComplete.invoke(success, userDeliverJobAddResponse.message)
                }, { onComplete.invoke(false, "") })
            })
        }
    }

    /**
     * If there is no user or no access token, nothing is sent and neither callback fires. Removing
     * runs on every call. Adding is skipped without calling addSuccess when Utils.canClickAgain()
     * refuses, unless ignoreClickAgain is true.
     */
    fun changApplicationBoxState(
        baseActivity: BaseActivity,
        jobId: Int,
        isAdded: Boolean,
        addSuccess: (Boolean, String) -> Unit,
        removeSuccess: (Boolean, String) -> Unit,
        ignoreClickAgain: Boolean = false
    ) {
        UserPreference.getUserData()?.getNcAccessToken()?.let { ncAccessToken ->
            if (isAdded) {
                removeFromApplicationBox(baseActivity, ncAccessToken, jobId) { success, message ->
                    if (success) {
                        // The set was already changed inside removeFromApplicationBox. Removing
                        // from a set is idempotent, so this repeat leaves the result the same.
                        removeJobId(jobId)
                        removeSuccess.invoke(true, message)
                    } else removeSuccess.invoke(false, message)
                }
            } else if (ignoreClickAgain || Utils.canClickAgain()) {
                addToApplicationBox(baseActivity, ncAccessToken, jobId) { success, message ->
                    if (success) {
                        addJobId(jobId)
                        addSuccess.invoke(true, message)
                    } else addSuccess.invoke(false, message)
                }
            }
        }
    }

    /**
     * This mirrors addToApplicationBox: the id is dropped only on status 1, and an unexpected
     * rtnData type leaves onComplete uncalled.
     */
    fun removeFromApplicationBox(activity: BaseActivity, accessToken: String, jobId: Int, onComplete: (Boolean, String) -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            apiRepository.userDeliverJobDelete(accessToken, jobId, ConnectListener { data ->
                data.handler(activity, {
                    val userDeliverJobDeleteResponse = data.rtnData as? UserDeliverJobDeleteResponse ?: return@handler
                    val success = userDeliverJobDeleteResponse.status == 1
                    if (success) {
                        jobIdList.remove(jobId)
                    }
                    onComplete.invoke(success, userDeliverJobDeleteResponse.message)
                }, {
                    onComplete.invoke(false, "")
                })
            })
        }
    }

    /**
     * The stored value is one JSON map from job id to that job's quizzes. The default "" makes
     * Gson return null, which the final elvis turns into an empty map. Malformed JSON also yields
     * an empty map instead of throwing.
     */
    fun getQuizzesAndAnswers(context: Context): Map<Int, List<Quiz>> =
        context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
            .getString(APPLICATION_QUIZZES, "")
            .run {
                try {
                    Gson().fromJson<Map<Int, List<Quiz>>>(this, object : TypeToken<Map<Int, List<Quiz>>>() {}.type)
                } catch (e: JsonSyntaxException) {
                    emptyMap()
                }
            } ?: mapOf()

    /**
     * This is a read-modify-write of the whole map. Any earlier list for jobId is replaced. Two
     * overlapping calls can lose one write, because each starts from its own read.
     */
    fun saveQuizzesAndAnswers(context: Context, jobId: Int, quizzes: List<Quiz>) {
        getQuizzesAndAnswers(context)
            .toMutableMap()
            .apply { 
                put(jobId, quizzes)
                context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putString(APPLICATION_QUIZZES, Gson().toJson(this))
                    .apply()
            }
    }

    // 如果 quiz 的題目選項或題型有異動 則重置
    fun updateQuizzes(oldList: List<Quiz>, newList: List<Quiz>): List<Quiz> {
        // Quizzes are matched by quizNo, and answers are copied onto the new objects in place, so
        // the returned list is newList itself. A new quiz with no old match, or one whose type or
        // question text changed, keeps its fresh blank state. For example, an unchanged
        // single-choice quiz whose old option B was checked comes back with B checked and
        // singleAnswer set to B's answerValue.
        newList.forEach { new ->
            val old = oldList.firstOrNull { it.quizNo == new.quizNo }
            if (old != null) {
                if (new.quizType != old.quizType || new.question != old.question) return@forEach
                when (new.quizType) {
                    ApplicationBoxQuizType.SHORT_ANSWER.value -> new.apply { singleAnswer = old.singleAnswer }
                    else -> {
                        // Checked states are carried over only when the whole option list compares
                        // equal. Any change in the options resets every choice.
                        if (new.options == old.options) {
                            new.options?.forEach { answerOption ->
                                old.options?.firstOrNull { answerOption == it }
                                    ?.let { answerOption.isChecked = it.isChecked }
                            }
                            when (new.quizType) {
                                ApplicationBoxQuizType.SINGLE_CHOICE.value -> {
                                    new.options?.firstOrNull { it.isChecked }?.let { new.singleAnswer = it.answerValue.toString() }
                                }
                            }
                        }
                    }
                }
            }
        }
        return newList
    }

    /**
     * This returns false at the first unanswered quiz. A choice quiz with null options passes,
     * because null == true is false. Unknown quiz types are ignored, and an empty list counts as
     * complete.
     */
    fun isFillOutComplete(quizzes: List<Quiz>): Boolean {
        quizzes.forEach { question ->
            when (question.quizType) {
                ApplicationBoxQuizType.SINGLE_CHOICE.value ->
                    if (question.options?.none { it.isChecked } == true) return false

                ApplicationBoxQuizType.MULTI_CHOICE.value ->
                    if (question.options?.none { it.isChecked } == true) return false

                ApplicationBoxQuizType.SHORT_ANSWER.value ->
                    if (question.singleAnswer.isEmpty()) return false
            }
        }
        return true
    }

    fun removeQuizzesAndAnswers(context: Context, jobId: Int) {
        removeQuizzesAndAnswers(context, setOf(jobId))
    }

    /**
     * The map is written back even when none of the ids were present, which leaves the stored
     * content unchanged.
     */
    fun removeQuizzesAndAnswers(context: Context, jobIds: Set<Int>) {
        val map = getQuizzesAndAnswers(context).toMutableMap()
        map.keys.removeAll(jobIds.toSet())
        context.getSharedPreferences(APPLICATION_BOX_SHARED_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(APPLICATION_QUIZZES, Gson().toJson(map))
            .apply()
    }

    /**
     * The private constructor and this lazy instance give one shared holder per process. The
     * SYNCHRONIZED mode makes sure concurrent first accesses create it only once.
     */
    companion object {
        private const val APPLICATION_BOX_SHARED_PREFS = "ApplicationBoxSharedPrefs"
        private const val APPLICATION_QUIZZES = "application_quizzes"

        @JvmStatic
        val INSTANCE: ApplicationBoxDataHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ApplicationBoxDataHolder() }
    }
}
