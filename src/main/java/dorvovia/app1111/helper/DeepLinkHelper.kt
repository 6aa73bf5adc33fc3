/*
 * Routes in-app navigation from short shortcut codes and web links to the matching screens through
 * one shared instance. openWebLink removes the agent query parameter, rewrites known site URLs
 * into shortcut codes and hands them to handleDeepLink; any other link opens in a WebViewFragment
 * or through an external VIEW intent, rewritten by getAutoLoginUrl for listed hosts when the user
 * is logged in. handleDeepLink takes the first branch whose key occurs anywhere in the code, and
 * many branches send logged-out users to LoginFragment. Some branches first write flags into
 * DataManager or fetch data before switching pages. handleAIAssistantDeepLink logs an AI assistant
 * click when the message text matches a trigger and then calls openWebLink, and every public
 * method runs its work through safeWork.
 */
package dorvovia.app1111.helper

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.ShareData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Service.ShortCutKey
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.ShareHelper
import dorvovia.app1111.Utils.UrlUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.R as CoreR
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.Application.SimilarJobFragment
import dorvovia.app1111.view.Collection.MyCollectionFragment
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.ForgetPassword.ForgetFirstFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.MyInterview.MyInterviewFragment
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.NoticeMessage.NoticeMessageFragment
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.QuicklySearch.QuicklySearchMain
import dorvovia.app1111.view.Search.Map.MapJobFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.home.Activity.TaskFragmentK
import dorvovia.app1111.view.home.FastOnJobHomeFragment
import dorvovia.app1111.view.home.HomeBaseFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.home.PartTimeHomeFragment
import dorvovia.app1111.view.home.setting.ChangePasswordFragment
import dorvovia.app1111.view.home.setting.LockCompanyFragment
import dorvovia.app1111.view.home.setting.LockTradeFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.home.setting.voipSetting.VoipSettingFragment
import dorvovia.app1111.view.home.timelyActivity.TimelyActivityFragment
import dorvovia.app1111.view.home.workInformation.WorkInformationFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The private constructor and the lazily created INSTANCE give one shared helper. Its only fields
 * are the repository and Crashlytics handles, so each navigation call depends on its arguments,
 * the login state and the DataManager contents.
 */
class DeepLinkHelper private constructor() : KoinComponent {
    companion object {
        @JvmStatic
        val INSTANCE: DeepLinkHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DeepLinkHelper()
        }
    }

    /**
     * Koin resolves this on first access, not at construction; only the A01_22 branch reads it.
     */
    private val v5ApiRepository: V5ApiRepository by inject()
    /**
     * Created on first use; removeQueryParam, safeWork and the unknown-code branch of
     * handleDeepLink record failures through it.
     */
    private val crashlytics by lazy { Firebase.crashlytics }

    /**
     * 判斷訊息是否包含「履歷更新引導立即配對」的事件文字，
     * 若是則先送出 AI 秘書的點擊紀錄並記錄主動投遞步驟，再執行後續動作。
     *
     * @param baseActivity 當前 Activity，用來呼叫 callApiCatchLog()
     * @param fullText 點訊息內包含完整文字
     * @param completed 在確認完成判斷之後繼續後續的動作
     */
    private fun checkAIAssistantMessageEvent(
        baseActivity: BaseActivity,
        fullText: String,
        completed: () -> Unit
    ) {
        // The trigger template has its {KEY} placeholder deleted before the test, so fullText
        // matches only if it contains the remaining template characters as one contiguous run. On
        // a match, completed runs only when callApiCatchLog invokes its callback; otherwise it
        // runs at once, on the calling thread.
        when {
            fullText.contains(
                AIAssistantDataHolder.TriggerEvent.USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH.message.replace(
                    "{KEY}",
                    ""
                )
            ) -> {
                I18nApiLogHelper.INSTANCE.callApiCatchLog(
                    baseActivity,
                    CatchLogName.APP_JOB,
                    CatchLogEvent.CLICK,
                    CatchLogGroup.AI_SECRETARY,
                    baseActivity.getString(R.string.event_ai_assistant_resume_pair)
                ) {
                    // Clearing first makes the active-delivery process restart at step A instead
                    // of adding A after steps recorded earlier.
                    AIAssistantLogHelper.INSTANCE.clearProcessSteps(AIAssistantLogHelper.Event.ProcessActiveDelivery)
                    AIAssistantLogHelper.INSTANCE.recordStep(
                        AIAssistantLogHelper.Event.ProcessActiveDelivery,
                        AIAssistantLogHelper.Event.ActiveDeliveryStep.A
                    )
                    completed()
                }
            }
            else -> {
                completed()
            }
        }
    }

    /**
     * Turns the query of a code string into a decoded key-to-value map. Each pair splits on its
     * first '=' only, so values may contain '='; a pair without '=' maps to an empty string, and a
     * repeated key keeps its last value. For the query 'a=1&b=x%20y&a=2&c' the result is a=2, b='x
     * y', c=''. As a side effect it removes NOTICE_TITLE from dataManager, so the A02_P03 and
     * A02_P04 branches, its only callers, run with that key cleared.
     */
    private fun getUriQueryMap(code: String, dataManager: DataManager): MutableMap<String, String> {
        dataManager.removeData(DataManagerKey.NOTICE_TITLE)
        val uri = Uri.parse(code)
        // Uri.encodedQuery already excludes the leading '?'. If no further '?' exists, indexOf
        // gives -1 and the substring starts at 0, so the whole query is kept. A link without a
        // query yields an empty map.
        val ary = uri.encodedQuery?.substring(uri.encodedQuery!!.indexOf("?") + 1)?.split("&") ?: mutableListOf()
        val map = mutableMapOf<String, String>()
        // Pairs come from the query text after its first '?', if it has one: with an encoded query
        // of 'x=1?y=2&z=3' the loop sees only 'y=2' and 'z=3'.
        ary.forEach {
            val item = it.split("=", limit = 2)
            map[Uri.decode(item[0])] = Uri.decode(item.getOrElse(1) { "" })
        }
        return map
    }

    /**
     * 從原始 URL 中移除指定的查詢參數。
     *
     * 若 URL 中包含該參數，將：
     *  1. 回傳一個重新建立、不含指定查詢參數的 URL。
     *  2. 回傳該參數對應的所有值。
     *
     * 若 URL 不包含該參數，將回傳原始 URL 以及一個空清單。
     *
     * @param url 原始的 URL 字串。
     * @param keyToRemove 欲移除的查詢參數名稱。
     *
     * @return
     *  - 第一部分：新的 URL 字串（若無該參數則回傳原 URL）。
     *  - 第二部分：參數的值清單，若不存在則為空清單。
     *
     * @example
     * 原始 URL：
     *   "https://custom.scheme://example.com/path?agent=web&tab=home&request_id=xxx"
     * 呼叫：
     *   removeQueryParam(url, "agent")
     * 回傳結果：
     *   first  → "https://custom.scheme://example.com/path?tab=home&request_id=xxx"
     *   second → ["web"]
     */
    private fun removeQueryParam(url : String, keyToRemove: String): Pair<String, List<String>> {
        // runCatching is inline, so the return inside it leaves removeQueryParam directly with its
        // pair. If parsing or rebuilding throws, that return is skipped, onFailure logs and
        // reports the exception, and getOrDefault hands back the untouched url with an empty list.
        return runCatching {
            val uri = url.toUri()
            return if (keyToRemove in uri.queryParameterNames) {

                // getQueryParameters returns every value of a repeated key in order, so
                // '?agent=a&agent=b' yields [a, b], which openWebLink joins into 'a_b'.
                val values = uri.getQueryParameters(keyToRemove)
                // The remaining pairs are rebuilt from the decoded names and values and re-encoded
                // with Uri.encode, in the order queryParameterNames gives; a key with several
                // values becomes several k=v pairs.
                val remainingParams = uri.queryParameterNames
                    .filter { it != keyToRemove }
                    .flatMap { k ->
                        uri.getQueryParameters(k).map { v -> "${Uri.encode(k)}=${Uri.encode(v)}" }
                    }

                val newQuery = remainingParams.joinToString("&")

                // clearQuery drops the old query and encodedQuery sets the rebuilt one. An empty
                // rebuilt query is passed as null, so removing agent from a link whose only
                // parameter is agent leaves the link with no query and no trailing '?'.
                val newUri = uri.buildUpon()
                    .clearQuery()
                    .encodedQuery(newQuery.ifEmpty { null })
                    .build()
                newUri.toString() to values
            } else {
                // When the key is absent, the link comes back exactly as given, with no
                // re-encoding.
                url to listOf()
            }
        }.onFailure {
            Timber.e(it, "removeQueryParam 錯誤")
            crashlytics.recordException(it)
        }.getOrDefault(
            url to listOf()
        )
    }



    /**
     * Runs work and turns any Exception it throws into a log line and a Crashlytics report that
     * carry the link, the message and the cause, so the caller never sees the exception. Only
     * exceptions thrown while work itself runs are caught; API callbacks or coroutines that work
     * starts run later, outside this try. Throwables that are not Exception subclasses still
     * propagate.
     */
    private fun safeWork(link: String, work: () -> Unit) {
        try {
            work()
        } catch (e: Exception) {
            "DeepLink 跳轉錯誤：$link\n${e.message}\n${e.cause}".apply {
                Timber.e(this)
                // A new Exception is built from the text, so the reported stack trace points here,
                // not at the line that failed.
                crashlytics.recordException(Exception(this))
            }
        }
    }

    /**
     * AI 秘書訊息可以帶連結，透過這個方法跳轉。
     * 增加跳轉之前觸發 `checkAIAssistantMessageEvent()`
     *
     * @param fragment `JobBaseFragment` 認知的 Fragment 類別，用在 progressView
     * @param link `String` 可以是 DeepLink 協定或網址
     * @param fullText `String` 點訊息內包含完整文字
     */
    fun handleAIAssistantDeepLink(fragment: JobBaseFragment, link: String, fullText: String) {
        // The progress view stays up while the click log is sent and is dismissed just before
        // openWebLink, which runs inside the completion callback. openWebLink has its own
        // safeWork, so it still catches failures when the callback fires after this outer call has
        // returned.
        safeWork(link) {
            fragment.showProgressView()
            val baseActivity = fragment.baseActivity
            checkAIAssistantMessageEvent(baseActivity, fullText) {
                fragment.dismissProgressView()
                openWebLink(fragment, link)
            }
        }
    }

    /**
     * 給定 Fragment context 跟 Fragment 輔助來局部調整當前畫面：`fragment.showProgressView()`
     * 使用 ShortCutKey 會開啟相對應的 fragment
     */
    fun handleDeepLink(fragment: JobBaseFragment, code: String?) {
        // A null code returns before any DataManager lookup or logging; every other code runs
        // inside safeWork.
        if (code == null) {
            return
        }
        val baseActivity = fragment.baseActivity
        val dataManager = DataManager.getInstance(baseActivity)
        safeWork(code) {
            // Branches are tested in order with contains, so the first key found anywhere in the
            // code wins. A code holding two keys, or a URL that also contains a key, goes to the
            // earlier branch. Several branches declare a local named fragment that shadows the
            // parameter; where no local exists, the parameter is the one used for progress views
            // and lifecycleScope.
            when {
                code.contains("A01_01") -> {
                    baseActivity.apply {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_list_page),
                            CatchLogEvent.CLICK
                        )

                        // Switching the home mode needs MainActivity's bottomTabBar; in any other
                        // activity the back stack is only cleared. With a tab bar, 'A01_01_P01'
                        // selects PART_TIME with PartTimeHomeFragment as root, while a code
                        // holding none of P00, P01 or P02 leaves the mode as it is and passes a
                        // null root fragment.
                        val bottomTabBar = (this as? MainActivity)?.bottomTabBar
                        if (bottomTabBar != null) {
                            val (mode, fragment) = when {
                                code.contains("P00") -> AppMode.FULL_TIME to HomeFragment()
                                code.contains("P01") -> AppMode.PART_TIME to PartTimeHomeFragment()
                                code.contains("P02") -> AppMode.FAST_ON_JOB to FastOnJobHomeFragment()
                                else -> null to null
                            }
                            if (mode != null) {
                                AppModeHelper.setAppMode(mode, bottomTabBar)
                            }
                            FragmentSwitchManager.clearBackstack(baseActivity, rootFragment = fragment)
                        } else {
                            FragmentSwitchManager.clearBackstack(baseActivity)
                        }
                    }
                }
                // Either the ShortCutKey.FIND_WORKING value or the A01_02 code opens the search
                // page.
                code.contains(ShortCutKey.FIND_WORKING) || code.contains("A01_02") -> {
                    baseActivity.apply {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_list_search),
                            CatchLogEvent.CLICK
                        )

                        FragmentSwitchManager.gotoNextPage(
                            this,
                            SearchFragment.newInstance()
                        )
                    }
                }
                code.contains("A01_03") -> {
                    baseActivity.apply {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_list_map),
                            CatchLogEvent.CLICK
                        )

                        FragmentSwitchManager.gotoNextPage(
                            this, MapJobFragment.newInstance()
                        )
                    }
                }
                code.contains("A01_04") -> {
                    baseActivity.apply {
                        // In login-gated branches like this one, a logged-out user gets
                        // LoginFragment instead of the target page, and the analytics event is not
                        // sent.
                        if (PreferenceHelper.isLogin()) {
                            FirebaseAnalyticsManager.sendEvent(
                                getString(R.string.event_list_my_match),
                                CatchLogEvent.CLICK
                            )

                            val fragment = ResumePairFragmentNew().apply {
                                isFromMatch(true)
                            }
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                fragment
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_05") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FirebaseAnalyticsManager.sendEvent(
                                getString(R.string.event_list_notice),
                                CatchLogEvent.CLICK
                            )

                            // type starts at 1 and the first of P00 to P03 found replaces it, so
                            // 'A01_05_P02' stores 2 and 'A01_05' stores 1; the value goes into
                            // NOTICE_NUMBER before NoticeMessageFragment opens.
                            var type = 1
                            when {
                                code.contains("P00") -> type = 0
                                code.contains("P01") -> type = 1
                                code.contains("P02") -> type = 2
                                code.contains("P03") -> type = 3
                            }
                            dataManager.setData(DataManagerKey.NOTICE_NUMBER, type)
                            FragmentSwitchManager.gotoNextPage(
                                this, NoticeMessageFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_06") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            // Only the exact text 'P01-addpress' opens ResumeMainFragment with
                            // ShowAddResumeMethodDialog; any other A01_06 code opens the default
                            // resume page.
                            if (code.contains("P01-addpress")) {
                                FragmentSwitchManager.gotoNextPage(
                                    this, ResumeMainFragment.newInstance(ResumeMainViewData.ShowAddResumeMethodDialog)
                                )
                            } else {
                                FragmentSwitchManager.gotoNextPage(
                                    this, ResumeMainFragment()
                                )
                            }
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_07") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FirebaseAnalyticsManager.sendEvent(
                                getString(R.string.event_list_collect),
                                CatchLogEvent.CLICK
                            )

                            // This local shadows the fragment parameter. The flag is true unless
                            // the code contains P01: 'A01_07' passes true and 'A01_07_P01' passes
                            // false.
                            val fragment = MyCollectionFragment()
                            fragment.setData(!code.contains("P01"))
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                fragment
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_08") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            // Always stores NOTICE_NUMBER 2, the same value 'A01_05_P02' would
                            // store.
                            dataManager.setData(DataManagerKey.NOTICE_NUMBER, 2)
                            FragmentSwitchManager.gotoNextPage(
                                this, NoticeMessageFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains(ShortCutKey.STAR_PUSH) || code.contains("A01_09") -> {
                    baseActivity.apply {
                        FragmentSwitchManager.gotoNextPage(
                            this, TimelyActivityFragment.newInstance()
                        )
                    }
                }
                code.contains("A01_10") -> {
                    baseActivity.apply {
                        FragmentSwitchManager.gotoNextPage(
                            this, WorkInformationFragment.newInstance()
                        )
                    }
                }
                code.contains("A01_11") -> {
                    baseActivity.apply {
                        FragmentSwitchManager.gotoNextPage(
                            this, FeedbackMainFragment()
                        )
                    }
                }
                code.contains("A01_12") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FirebaseAnalyticsManager.sendEvent(
                                getString(R.string.event_list_setting),
                                CatchLogEvent.CLICK
                            )

                            // P01 selects MemberSetting; any other A01_12 code, including one with
                            // no P part, selects NotificationSetting.
                            val toPage = when {
                                code.contains("P01") -> SettingHostFragment.ToPage.MemberSetting
                                else -> SettingHostFragment.ToPage.NotificationSetting
                            }
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                SettingHostFragment.newInstance(toPage)
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_13") -> {
                    baseActivity.apply {
                        // Same destination as A01_03, but it logs event_map_search instead of
                        // event_list_map.
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_map_search),
                            CatchLogEvent.CLICK
                        )

                        FragmentSwitchManager.gotoNextPage(
                            this, MapJobFragment.newInstance()
                        )
                    }
                }
                code.contains("A01_14") -> {
                    baseActivity.apply {
                        // The id is the text between the first and second '-': 'A01_14_P01-123'
                        // gives '123' and 'A01_14_P01-12-3' gives '12'. A code without '-' opens
                        // nothing.
                        if (code.contains("-")) {
                            val array = code.split(Regex("-"))
                            if (array.size > 1) {
                                val fragment = JobDetailPageFragment().apply {
                                    setId(array[1])
                                }
                                FragmentSwitchManager.gotoNextPage(
                                    this,
                                    fragment
                                )
                            }
                        }
                    }

                }
                code.contains("A01_15") -> {
                    baseActivity.apply {
                        // Same id rule as A01_14: only the segment between the first and second
                        // '-' reaches CompanyDetailFragment.
                        if (code.contains("-")) {
                            val array = code.split(Regex("-"))
                            if (array.size > 1) {
                                FragmentSwitchManager.gotoNextPage(
                                    this,
                                    CompanyDetailFragment.newInstance(array[1])
                                )
                            }
                        }
                    }

                }
                code.contains("A01_16") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                MyInterviewFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_17") -> {
                    baseActivity.apply {
                        val fragment = TaskFragmentK()
                        fragment.setData(TaskFragmentK.fromFButton)
                        FragmentSwitchManager.gotoNextPage(this, fragment)
                    }
                }
                code.contains("A01_18") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            // userID falls back to an empty string when no user data is stored,
                            // even though the login check passed.
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                BindingPhoneEmailFragment.newInstance(
                                    BindingPhoneEmailFragment.DisplayMode.ALL,
                                    UserPreference.getUserData()?.userID.orEmpty()
                                )
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_19") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                NoticeApplicationFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_20") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            dataManager.setData(DataManagerKey.NOTICE_NUMBER, 0)
                            FragmentSwitchManager.gotoNextPage(
                                this, NoticeMessageFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_22") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            // replace deletes every 'A01_22_', so 'A01_22_P03-abc' becomes
                            // 'P03-abc' and resumeGuid becomes 'abc'. A code whose remainder does
                            // not start with P03 opens nothing.
                            val fullCode = code.replace("A01_22_", "")

                            when {
                                fullCode.startsWith("P03") -> {
                                    val resumeGuid = fullCode.replace("P03-", "")
                                    // Launched on the parameter fragment's lifecycleScope, so the
                                    // request is cancelled if that fragment is destroyed first. A
                                    // page opens only when the returned list holds a resume with
                                    // the same resumeGuid; an rtnData that is not an array gives
                                    // null and also opens nothing.
                                    fragment.lifecycleScope.launch {
                                        val result = v5ApiRepository.getResumeList(
                                            userId = UserPreference.getUserData()?.userID.orEmpty(),
                                            toOrgan = ToOrgan.INCLUDE_HUNTER
                                        )
                                        val resumeList =
                                            (result.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()

                                        resumeList
                                            ?.find { it.resumeGuid == resumeGuid }
                                            ?.let {
                                                FragmentSwitchManager.gotoNextPage(
                                                    baseActivity, ResumeDetailFragment.newInstance(
                                                        it.convertToResumeDetailDefaultViewData(
                                                            resumeRoute = ResumeRoute.JOB_CONDITION
                                                        )
                                                    )
                                                )
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
                code.contains("A01_24") -> {
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                ApplicationBoxFragment.newInstance(false, true)
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A01_25") -> {
                    baseActivity.apply {
                        if (!PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        } else if (code.contains("-")) {
                            // substringAfter keeps everything after the first '-', so
                            // 'A01_25_P01-77-8' passes '77-8', unlike the split used by A01_14. A
                            // code with nothing after the first '-' opens nothing.
                            val jobId = code.substringAfter("-", "")
                            if (jobId.isNotEmpty()) {
                                FragmentSwitchManager.gotoNextPage(
                                    this,
                                    SimilarJobFragment.newInstance(jobId)
                                )
                            }
                        }
                    }
                }
                code.contains("A01_26") -> {
                    baseActivity.apply {
                        if (!PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        } else if (code.contains("-")) {
                            val resumeGuid = code.substringAfter("-", "")
                            if (resumeGuid.isNotEmpty()) {
                                // The progress view is shown on the parameter fragment and
                                // dismissed only inside the API callback, which then opens
                                // JobSearchListFragment with the match data.
                                fragment.showProgressView()
                                ApiManager.getInstance().getMatchListByPageNew(
                                    ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW,
                                    UserPreference.getUserData()?.userID,
                                    resumeGuid,
                                    "",
                                    1,
                                    3
                                ) { data ->
                                    val jobDataList = (data.rtnData as? Array<*>)?.filterIsInstance<JobData>().orEmpty()
                                    // matchCount comes from totalCount of the first returned job.
                                    // With an empty or non-array result the job list is empty and
                                    // matchCount keeps the value MatchCategoryData starts with.
                                    val matchCategoryData = MatchCategoryData().apply {
                                        this.resumeGuid = resumeGuid
                                        jobArray = ArrayList(jobDataList)
                                        if (jobDataList.isNotEmpty()) {
                                            matchCount = jobDataList.first().totalCount
                                        }
                                    }
                                    fragment.dismissProgressView()
                                    FragmentSwitchManager.gotoNextPage(
                                        this,
                                        JobSearchListFragment().apply {
                                            isFromMatch(matchCategoryData)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                code.contains("A01_27") -> {
                    baseActivity.apply {
                        if (!PreferenceHelper.isLogin()) {

                            // Password recovery opens only for logged-out users; a logged-in user
                            // stays on the current page.
                            FragmentSwitchManager.gotoNextPage(
                                this, ForgetFirstFragment()
                            )
                        }
                    }
                }
                code.contains("A01_28") -> {
                    baseActivity.apply {
                        if (!PreferenceHelper.isLogin()) {
                            // Opens login only when logged out; otherwise nothing happens.
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        }
                    }
                }
                code.contains("A01_29") -> { // 設定 -> 會員設定 -> 密碼修改
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(
                                this, ChangePasswordFragment.newInstance()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        }

                    }
                }
                code.contains("A01_30") -> { //設定 -> 進一步設定 -> 封鎖存取設定(產業別)
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(
                                this, LockTradeFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        }

                    }
                }
                code.contains("A01_31") -> { //設定 -> 進一步設定 -> 封鎖存取設定(公司)
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(
                                this, LockCompanyFragment()
                            )
                        } else {
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        }

                    }
                }
                code.contains("A01_32") -> {
                    baseActivity.apply {
                        FragmentSwitchManager.gotoNextPage(
                            this,
                            AIAssistantChatFragment.newInstance()
                        )
                    }
                }
                code.contains("A01_33") -> {
                    baseActivity.apply {
                        // navigate to VOIP setting
                        if(PreferenceHelper.isLogin()) {
                            FragmentSwitchManager.gotoNextPage(this, VoipSettingFragment.newInstance())
                        } else {
                            // The flag is written to DataManager under LOGIN_GO_TO_VOIP_SETTING
                            // before LoginFragment opens; a logged-in user goes straight to
                            // VoipSettingFragment without it.
                            dataManager.setData(DataManagerKey.LOGIN_GO_TO_VOIP_SETTING, true)
                            FragmentSwitchManager.gotoNextPage(this, LoginFragment())
                        }
                    }
                }
                code.contains("A02_P01") -> { //根據產業別搜尋
                    baseActivity.apply {
                        // NOTICE_SEND_RESUME_FLAG is set only when NOTICE_TITLE is present in
                        // DataManager at this point.
                        if (dataManager.getData(DataManagerKey.NOTICE_TITLE) != null) {
                            dataManager.setData(DataManagerKey.NOTICE_SEND_RESUME_FLAG, true)
                        }
                        // Every '-'-separated segment after the first is parsed as an Int, and a
                        // segment that fails to parse is skipped after its stack trace is printed:
                        // 'A02_P01-5-x-7' yields [5, 7].
                        val arrayForId = mutableListOf<Int>()
                        val array = code.split(Regex("-"))
                        for (i in array.indices) {
                            if (i != 0) {
                                try {
                                    arrayForId.add(array[i].toInt())
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Options come from the stored list returned by
                        // PreferenceHelper.getWorkTypeList(1) and are kept when their no equals a
                        // parsed id. The outer loop walks the stored list, so results follow
                        // stored order, not link order, and an id repeated in the link adds the
                        // same option twice.
                        val jsonList =
                            PreferenceHelper.getWorkTypeList(1)
                        val listType = object : TypeToken<ArrayList<BaseOptionType?>?>() {}.type
                        val optionTypesForInd =
                            Gson().fromJson<ArrayList<BaseOptionType>>(jsonList, listType)
                        val searchResultsList =
                            ArrayList<BaseOptionType>()
                        for (r in optionTypesForInd.indices) {
                            for (t in arrayForId.indices) {
                                if (optionTypesForInd[r].no == arrayForId[t]) {
                                    searchResultsList.add(optionTypesForInd[r])
                                }
                            }
                        }
                        // The search data is saved under SEARCH_DATA and also handed to
                        // JobSearchListFragment.
                        val data = SearchData()
                        data.dutyList = searchResultsList
                        DataManager.getInstance(this)
                            .setData(DataManagerKey.SEARCH_DATA, data)
                        val list = JobSearchListFragment()
                        list.setData(data, 1)
                        FragmentSwitchManager.gotoNextPage(
                            this,
                            list
                        )
                    }
                }
                code.contains("A02_P02") -> { //根據關鍵字搜尋
                    baseActivity.apply {
                        if (dataManager.getData(DataManagerKey.NOTICE_TITLE) != null) {
                            dataManager.setData(DataManagerKey.NOTICE_SEND_RESUME_FLAG, true)
                        }
                        // The keyword is the URL-decoded text after the first '-', so
                        // 'A02_P02-part%20time' searches for 'part time'. Without '-', indexOf is
                        // -1 and the whole code is decoded. A malformed escape makes decode throw;
                        // the keyword stays unset and the list still opens.
                        val index = code.indexOf("-")
                        val data = SearchData()
                        try {
                            data.keyword = URLDecoder.decode(
                                code.substring(index + 1),
                                "UTF-8"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val list = JobSearchListFragment()
                        list.setData(data, 1)
                        FragmentSwitchManager.gotoNextPage(
                            this,
                            list
                        )
                    }
                }
                code.contains("A02_P03") -> { //根據職缺搜尋
                    // Only the query part of the code is read, such as the query of the site URL
                    // that openWebLink embeds after 'A02_P03-'. The result page opens only from
                    // the callback of convertCodeToSearchDataInfo.
                    val codeToMap = getUriQueryMap(code, dataManager)
                    SearchParamHelper.convertCodeToSearchDataInfo(
                        baseActivity,
                        codeToMap
                    ) { data ->
                        FragmentSwitchManager.gotoNextPage(
                            baseActivity,
                            JobSearchResultFragment.newInstance(searchData = data)
                        )
                    }
                }
                code.contains("A02_P04") -> { //根據公司搜尋
                    val codeToMap = getUriQueryMap(code, dataManager)
                    SearchParamHelper.convertCompanyCodeToSearchDataInfo(
                        baseActivity,
                        codeToMap
                    ) { data ->
                        baseActivity.also {
                            // The converted data is stored under SEARCH_DATA_COMPANY before
                            // CompanySearchListFragment opens with it.
                            dataManager.setData(DataManagerKey.SEARCH_DATA_COMPANY, data)
                            val companySearchListFragment = CompanySearchListFragment()
                            companySearchListFragment.setData(
                                data,
                                false
                            )

                            FragmentSwitchManager.gotoNextPage(
                                it,
                                companySearchListFragment
                            )
                        }
                    }
                }
                code.contains("A03_P01") -> { // 01站內信
                    baseActivity.apply {
                        if (PreferenceHelper.isLogin()) {
                            // The mail id is the segment between the first and second '-'. The
                            // request is made only when the parameter fragment is a
                            // HomeBaseFragment, which is also passed to getMailDetailNew; with any
                            // other fragment nothing happens.
                            if (code.contains("-")) {
                                val array = code.split(Regex("-"))
                                if (fragment is HomeBaseFragment) {
                                    fragment.showProgressView()
                                    ApiManager.getInstance()
                                        .getMailDetailNew(
                                            ApiAction.API_JOB_ACTION_MAIL_DETAIL_UPDATE,
                                            UserPreference.getUserData()?.userID.orEmpty(),
                                            array[1],
                                            fragment
                                        )
                                }
                            }
                        } else {
                            FragmentSwitchManager.gotoNextPage(
                                this,
                                LoginFragment()
                            )
                        }
                    }
                }
                code.contains("A05_P01") -> { // 分享文字
                    baseActivity.apply {
                        // Everything after 'A05_P01-' must be a ShareData JSON object; malformed
                        // JSON makes Gson throw, safeWork logs it, and no share sheet opens.
                        val jsonString = code.replace("A05_P01-", "")
                        val shareData = Gson().fromJson(jsonString, ShareData::class.java)

                        ShareHelper(
                            this,
                            shareData.title,
                            shareData.content,
                            shareData.link,
                        ).share()
                    }

                }
                code.contains("https://www.jobportal.example/corp/") -> {
                    baseActivity.apply {
                        // openWebLink turns corp and job site links into A01_15 and A01_14 codes
                        // before calling here, so this branch and the next one handle raw site
                        // URLs passed in directly. Only the leading digits after the corp path are
                        // captured: '.../corp/123abc' opens company 123, and a segment that starts
                        // with a non-digit opens nothing.
                        val pattern =
                            Pattern.compile("https://www.jobportal.example/corp/(\\d+)")
                        val matcher = pattern.matcher(code)

                        if (matcher.find() && matcher.groupCount() == 1) {
                            val capturedValue = matcher.group(1) // 取得第一個捕獲組的值
                            // 檢查捕獲的值是否非空
                            if (capturedValue != null) {
                                FragmentSwitchManager.gotoNextPage(
                                    this,
                                    CompanyDetailFragment
                                        .newInstance(capturedValue)
                                )
                            }
                        }
                    }

                }
                code.contains("https://www.jobportal.example/job/") -> {
                    baseActivity.apply {
                        // Same digit capture as the corp branch, opening JobDetailPageFragment;
                        // the local fragment shadows the parameter.
                        val pattern = Pattern.compile("https://www.jobportal.example/job/(\\d+)")
                        val matcher = pattern.matcher(code)

                        if (matcher.find() && matcher.groupCount() == 1) {
                            val capturedValue = matcher.group(1) // 取得第一個捕獲組的值
                            // 檢查捕獲的值是否非空
                            if (capturedValue != null) {
                                val fragment = JobDetailPageFragment().apply {
                                    setId(capturedValue)
                                }
                                FragmentSwitchManager.gotoNextPage(
                                    this, fragment
                                )
                            }
                        }

                    }

                }
                // Checked last among the keys, so a code that also contains any earlier key goes
                // to that earlier branch.
                code.contains(ShortCutKey.FAST_PUSH) -> { // 快找打工
                    baseActivity.apply {
                        FragmentSwitchManager.gotoNextPage(
                            this, QuicklySearchMain()
                        )
                    }
                }
                else -> {
                    "DeepLink 尚未定義：$code".apply {
                        // Unknown codes are logged and reported like caught failures, and the user
                        // sees a short translated toast; the current page stays.
                        Timber.e(this)
                        crashlytics.recordException(Exception(this))
                        baseActivity.let {
                            Toast.makeText(
                                it,
                                LanguageHelper.INSTANCE.getTranslatedText(CoreR.string.g_cantNotOpenPage),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * 給定 Activity 跟 Fragment 輔助來開啟 URL 以及作一些額外的判斷跟處理：
     *  - 會先移除 `agent` 參數並設定為動態 agent 參數
     *  - 會用 `UrlUtils.replaceUrlParameters()` 代換 URL 當中的參數
     *  - 特定網址會轉成 DeepLink，導流到 Native 頁面
     *  - 處理 `UrlUtils.OpenType`：`WEB`、`NATIVE`
     *
     *  @param fragment 提供 `baseActivity` 與 `startActivity()` 使用
     *  @param link 要開啟的網址
     *  @param title `NATIVE` 開啟 WebViewFragment 時使用的 `title`
     *  @param isAdd `NATIVE` 切換頁面時傳給 `gotoNextPage()`
     */
    fun openWebLink(fragment: JobBaseFragment, link: String, title: String? = null, isAdd: Boolean = false) {
        safeWork(link) {
            // The link is trimmed, then every agent value is removed from it and joined with '_'
            // to become the dynamic agent parameter: '?agent=a&agent=b&tab=1' continues as
            // '?tab=1' with agent 'a_b'. With no agent parameter, setDynamicAgentParams is not
            // called.
            val (url, agent) = removeQueryParam(link.trim(), "agent")

            if(agent.isNotEmpty()){
                ParamsAgentUtil.setDynamicAgentParams(agent.joinToString("_"))
            }

            val activity = fragment.baseActivity
            // Parameter substitution runs after agent removal, so the mapping below sees the
            // substituted URL. currentLink is a var because the auto-login step may replace it.
            var currentLink = UrlUtils.replaceUrlParameters(activity, url)

            Timber.d("CurrentLink：$currentLink")

            // The first matching rule wins. Search result paths become A02_P03 or A02_P04 codes
            // that carry the whole URL, so handleDeepLink can read its query. Job, corp and
            // MatchSet paths capture text up to the next '/', including any query text when no '/'
            // follows: '.../job/123' becomes 'A01_14_P01-123'. An empty result means no native
            // page and falls through to web handling.
            val shortCutKey = when {
                currentLink.contains("https://www.jobportal.example/QA/Index")
                        || currentLink.contains("https://www.jobportal.example/help/service.asp") -> "A01_11"
                currentLink.contains("https://www.jobportal.example/search/job") -> "A02_P03-$currentLink"
                currentLink.contains("https://www.jobportal.example/search/corp") -> "A02_P04-$currentLink"
                currentLink.contains("https://www.jobportal.example/job/") -> {
                    val regex = Regex("https://www\\.jobportal\\.example/job/([^/]+)/?")
                    regex.find(currentLink)?.groupValues?.get(1)?.let {
                        "A01_14_P01-$it"
                    } ?: ""
                }
                currentLink.contains("https://www.jobportal.example/corp/") -> {
                    val regex = Regex("https://www\\.jobportal\\.example/corp/([^/]+)/?")
                    regex.find(currentLink)?.groupValues?.get(1)?.let {
                        "A01_15_P01-$it"
                    } ?: ""
                }
                currentLink.contains("https://www.jobportal.example/Resume/Index") -> "A01_06"
                currentLink.contains("https://www.jobportal.example/CorpNotification/Index") -> "A01_05"
                currentLink.contains("https://www.jobportal.example/CollectJob/Index") -> "A01_07"
                currentLink.contains("https://www.jobportal.example/Interview/Index") -> "A01_16"
                currentLink.contains("https://www.jobportal.example/ApplyRecord/Index") -> "A01_19"
                currentLink.contains("https://www.jobportal.example/CompanyHistory/Index") -> "A01_08"
                // The code is whatever follows the last 'ajbl=', used as it stands: a link ending
                // in 'ajbl=A01_07' goes straight to the A01_07 branch.
                currentLink.contains("https://www.jobportal.example/?ajbl=") -> currentLink.substringAfterLast("ajbl=")
                currentLink.contains("https://www.jobportal.example/MatchSet/Jobs/") -> {
                    val regex = Regex("https://www\\.jobportal\\.example/MatchSet/Jobs/([^/]+)/?")
                    regex.find(currentLink)?.groupValues?.get(1)?.let {
                        "A01_26_P01-$it"
                    } ?: ""
                }
                else -> ""
            }

            if (shortCutKey.isNotEmpty()) {
                // Native codes go back through handleDeepLink, which applies its own login checks;
                // title and isAdd are not used on this path.
                handleDeepLink(fragment, shortCutKey)
            } else {
                // 只比對網址開頭，避免外部網址夾帶信任網域而取得自動登入網址
                val isWebViewHost = listOf(
                    "https://jobportal.example",
                    "https://www.jobportal.example",
                    "https://event.jobportal.example",
                    "https://assessment.jobportal.example",
                    "https://www.traittest.example",
                    "https://www.wagebook.example",
                    "https://salary.jobportal.example",
                    "https://careermaster.jobportal.example",
                    "https://www.workboard.example",
                    "https://www.talentcenter.example",
                    "https://events-dev.jobportal.example",
                    "https://events.jobportal.example",
                ).any { currentLink == it || currentLink.startsWith("$it/") || currentLink.startsWith("$it?") }

                // A link counts as a listed host only if it equals an entry or goes on with '/' or
                // '?', so an entry followed by '.other' or ':8080' does not match. NATIVE links
                // open in WebViewFragment with that flag, the title and isAdd; any other open type
                // leaves the app through a VIEW intent.
                if (UrlUtils.getOpenType(currentLink) == UrlUtils.OpenType.NATIVE) {
                    FragmentSwitchManager.gotoNextPage(
                        fragment.baseActivity,
                        WebViewFragment.newInstance(currentLink, title, isWebViewHost),
                        isAdd = isAdd
                    )
                } else {
                    // Only listed hosts get the getAutoLoginUrl rewrite, and only for logged-in
                    // users; the external intent receives the rewritten link.
                    if (isWebViewHost && PreferenceHelper.isLogin()) {
                        currentLink = Utils.getUtils(fragment.requireContext()).getAutoLoginUrl(
                            currentLink,
                            UserPreference.getUserData(),
                            fragment.requireContext()
                        )
                    }
                    val uri: Uri = Uri.parse(currentLink)
                    // If no installed app handles the VIEW intent, startActivity throws
                    // ActivityNotFoundException, which safeWork catches and logs.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }

    /**
     * Pairs each resume section with a 'P' code. Only JOB_CONDITION is used in this file, where
     * its 'P03' matches the A01_22 prefix that selects it.
     */
    enum class ResumeRoute(val value: String) {
        BASIC_INFO("P01"),
        EDUCATION("P02"),
        JOB_CONDITION("P03"),
        WORK_EXPERIENCE("P04"),
        SCHOOL_EXPERIENCE("P05"),
        LANGUAGE("P06"),
        SKILL("P07"),
        AUTOBIOGRAPHY("P08"),
        RECOMMENDER("P09"),
        PORTFOLIO("P10")
    }

}
