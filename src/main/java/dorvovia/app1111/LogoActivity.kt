/*
 * Runs the launch screen: it shows an optional remote landing image or video and a random slogan,
 * stores any deep link in the intent, then runs a chain of startup requests before opening
 * MainActivity. Control starts in onCreate, goes through the remote-config callback into
 * callApiOnInitialized, and from there through one coroutine that runs each startup step in order.
 * Callback-based APIs are made to wait by completing a CompletableDeferred, so the
 * function-switch, language-list and language-version steps hold back the steps after them. The
 * last gate is the option-version check: it refreshes changed option lists, sets
 * isCheckVersionCompleted and calls getToMainActivity. The video's completion listener also calls
 * getToMainActivity, and only the second of the two calls can navigate.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.SearchCompanyItemType
import com.lorderel.api.data.JobPost.SearchItemArray
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.model.FunctionSwitchResponse
import com.lorderel.newapi.model.LanguageListResponse
import com.lorderel.newapi.model.LanguagePackResponse
import com.lorderel.newapi.model.LanguageVc
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import core_lib.Repository.SearchRecommendRepository
import dorvovia.app1111.Data.OptionsVersionTypeData
import dorvovia.app1111.DataEnum.OptionsVersionType
import dorvovia.app1111.DataEnum.Parameter
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.UtilsView.dialog.languageModifyDialog.LanguageModifyDialogFragment
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.widget.FitXYVideoView
import dorvovia.app1111.databinding.ActivityLoadingBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.handlerResponse
import dorvovia.app1111.helper.AIAssistantQuestionsHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.LogoPagePrependSetUpHelper
import dorvovia.app1111.helper.PartTimeSearchHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.MarketingListDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.ActivitySheetManager
import dorvovia.app1111.manager.DarkModeManager
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.data.ResumeUtils
import java.util.Random
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LogoActivity : BaseActivity() {

    /**
     * The binding is nullable and cleared in onDestroy. binding, remoteImageView and
     * remoteVideoView all read through it, so a callback that arrives after destroy gets null
     * instead of a detached view.
     */
    private var _binding: ActivityLoadingBinding? = null
    private val binding: ActivityLoadingBinding?
        get() = _binding

    private val remoteImageView: ImageView?
        get() = _binding?.remoteImageView

    private val remoteVideoView: FitXYVideoView?
        get() = _binding?.remoteVideoView

    private val apiServiceV5: V5ApiRepository by inject()
    private val apiServiceV6: ApiRepository by inject()
    private val i18nApiService: I18nApiRepository by inject()
    /**
     * The helper is created on first use with this activity. The first use is migrateAppModeParams
     * in onCreate, so it exists before any request callback needs it.
     */
    internal val helper by lazy { LogoPagePrependSetUpHelper.init(this@LogoActivity) }
    internal val searchRecommendRepository: SearchRecommendRepository by inject()

    /**
     * Set to true only after the option-version refresh has finished. getToMainActivity needs it
     * whenever the landing video view is visible.
     */
    private var isCheckVersionCompleted = false
    private val tutorialHelper: TutorialHelper by inject()

    /**
     * Starts empty and nothing in this class assigns it. checkHasUpDataVersion appends it as the
     * new MARKETING_LIST_VERSION entry, and the marketing-list branch stores it as the saved
     * version after a successful fetch.
     */
    internal var marketingListVersion = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the UI mode chosen by DarkModeManager is already in
        // effect when the layout below is inflated.
        setMode()
        super.onCreate(savedInstanceState)
        _binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // 遷移舊有設定資料
        helper.migrateAppModeParams()
        // 記錄今天的安裝開啟日期
        helper.saveTodayInstallOpenDate()

        // Tutorial migration and cleanup run on the IO dispatcher and are not awaited, so they run
        // alongside the rest of startup and never hold up navigation.
        lifecycleScope.launch(Dispatchers.IO) {
            tutorialHelper.migrateTutorialDataToDatabase(this@LogoActivity)
            tutorialHelper.removeUnusedDrawableNames(this@LogoActivity)
        }

        FirebaseAnalyticsManager.sendScreenName(
            this,
            getString(R.string.launcher)
        )
        FirebaseAnalyticsManager.sendGAEvent(getString(R.string.launcher))

        // Remote config is fetched asynchronously and initView runs right away. This means the
        // deep-link extras from intentSetup are in the intent before any later getToMainActivity
        // copies its extras.
        setFirebaseRemoteConfig()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, the view accessors return null, so late request or video callbacks can no
        // longer read the video view's state.
        _binding = null
    }

    private fun initView() {
        intentSetup()
        viewSetup()
        setRandomSlogan()
    }

    private fun intentSetup() {
        // DeepLink
        val uri = intent.data
        // The deep link is stored under one key, but with a type that depends on the case. An App
        // Link is stored as a String. Any other link with a query string is stored as a Uri
        // parcelable. A link without a query is stored as a String. Readers of
        // EXTERNAL_DEEPLINK_KEY must accept both types.
        uri?.let {
            if (isJobAppLinks(it)) {
                // 這是 App Link
                intent.putExtra(Parameter.EXTERNAL_DEEPLINK_KEY, it.toString())
            } else {
                // 這是一般的 DeepLink (可能有 query 或純 scheme)
                if (!it.query.isNullOrEmpty()) {
                    // 有 query 參數 -> 傳 Uri (Parcelable)
                    intent.putExtra(Parameter.EXTERNAL_DEEPLINK_KEY, it)
                } else {
                    // 無參數 -> 傳 String
                    intent.putExtra(Parameter.EXTERNAL_DEEPLINK_KEY, uri.toString())
                }
            }
        }
        // All values of the repeated agent parameter are joined with underscores. For example,
        // agent=a&agent=b becomes "a_b". An empty list, or no uri at all, leaves the dynamic agent
        // parameters unchanged.
        uri?.getQueryParameters("agent")?.let {
            if (it.isNotEmpty()) {
                ParamsAgentUtil.setDynamicAgentParams(
                    it.joinToString("_")
                )
            }
        }
    }

    private fun setFirebaseRemoteConfig() {

        AppConfigClient.fetchRemoteConfig { isOpen ->
            val checkList = helper.getConfigText() ?: arrayListOf()
            // When the check returns true, startup goes on without a dialog. Otherwise indexes 0
            // to 2 are read, so that branch needs at least three entries. The third entry is
            // passed for both of the last two dialog arguments.
            if (helper.checkConfigArrayInAmongIsEmpty(checkList)) {
                callApiOnInitialized()
            } else {
                helper.showAppConfigDialog(
                    checkList[0],
                    checkList[1],
                    checkList[2],
                    checkList[2]
                ) { message ->
                    // 按鈕文字大小都需要完全一致，才可做判斷
                    val defaultCloseText = "離開"
                    // Only the fixed close label ends the launch screen. Every other button text
                    // continues into callApiOnInitialized, the same as the no-dialog path.
                    if (defaultCloseText == message) {
                        finish()
                    } else {
                        callApiOnInitialized()
                    }
                }
            }
        }
    }

    private fun setMode() {
        DarkModeManager.init(this).setAppUiMode()
    }

    private fun viewSetup() {
        // The flag is assigned, not OR-ed in, so any other system UI flags set on the decor view
        // are replaced.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // 平板調整內邊距
        if (helper.isPad()) {
            // setPadding takes raw pixels, so tablets get 150 px on each side whatever their
            // screen density.
            binding?.logoImage?.setPadding(150, 150, 150, 150)
        }

        val appResource = CustomThemeHelper.getAppResource()

        // Acts only when both the mime type and the URL are non-empty. Otherwise neither view's
        // visibility is touched here.
        appResource?.landingImage?.let { landing ->
            if (landing.mimeType.isNullOrEmpty() == false && landing.url?.isNotEmpty() == true) {
                when {
                    // The mime-type prefix picks the branch. For example, "image/png" loads into
                    // the image view with Glide, "video/mp4" plays in the video view, and anything
                    // else hides both views.
                    landing.mimeType?.startsWith("image") == true -> {
                        remoteVideoView?.isVisible = false
                        remoteImageView?.isVisible = true
                        remoteImageView?.let {
                            Glide.with(this)
                                .load(landing.url)
                                .into(it)
                        }
                    }

                    landing.mimeType?.startsWith("video") == true -> {
                        remoteImageView?.isVisible = false
                        remoteVideoView?.isVisible = true
                        remoteVideoView?.setVideoPath(appResource.landingImage?.url ?: "")
                        // The completion listener is attached only when a system language is
                        // already stored. On a first launch, video completion does not trigger
                        // navigation, and navigation is left to the version check.
                        val hasSelectedLanguage =
                            PreferenceHelper.systemLanguage.second?.isNotEmpty() == true
                        if (hasSelectedLanguage) {
                            remoteVideoView?.setOnCompletionListener {
                                getToMainActivity(intent)
                            }
                        }
                        remoteVideoView?.start()
                    }

                    else -> {
                        // Setting isVisible to false makes a view GONE, which lets
                        // getToMainActivity proceed without waiting for any video.
                        remoteImageView?.isVisible = false
                        remoteVideoView?.isVisible = false
                    }
                }
            }
        }

    }

    private fun setRandomSlogan() {
        // 隨機顯示一句標語
        val sloganList = ArrayList<String>()
        sloganList.add(getTranslatedText(core_lib.R.string.launch_launchTip1))
        sloganList.add(getTranslatedText(core_lib.R.string.launch_launchTip2))
        sloganList.add(getTranslatedText(core_lib.R.string.launch_launchTip3))
        sloganList.add(getTranslatedText(core_lib.R.string.launch_launchTip4))
        sloganList.add(getTranslatedText(core_lib.R.string.launch_launchTip5))
        sloganList.add(getTranslatedText(core_lib.R.string.launch_launchTip6))

        // The list always holds six entries, so nextInt returns an index from 0 to 5 and the
        // lookup below stays in range.
        val idx = Random().nextInt(sloganList.size)

        _binding?.randomSlogan?.text = sloganList[idx]
    }

    private fun getTranslatedText(@StringRes resId: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(resId)
    }

    private suspend fun callApiLanguageVersion() {
        // Turns the callback API into a suspend call. On success, the deferred is handed to
        // LanguageVersionManager.saveLanguageVersion to complete. On failure, it is completed
        // directly. Startup does not go past this call until one of those happens.
        val refreshDeferred = CompletableDeferred<Unit>()

        i18nApiService.getJobLangLatestVersion(ConnectListener { data ->
            data.handler(this@LogoActivity, {
                lifecycleScope.launch {
                    LanguageVersionManager.saveLanguageVersion(data, this@LogoActivity, refreshDeferred)
                }
            }, {
                refreshDeferred.complete(Unit)
            })
        })
        refreshDeferred.await() // 等待語系版本處理完成
    }

    // 取得目前語系的語系包
    internal suspend fun callApiJobLang(onComplete: (Boolean) -> Unit) {
        // onComplete receives false when the response holds no language pack. Otherwise its value
        // comes from LanguagePackageManager.saveLanguages.
        val currentLanguageCode = PreferenceHelper.systemLanguage.second
        i18nApiService.getJobLang(currentLanguageCode, getApiJobLangConnectListener(currentLanguageCode, onComplete))
    }

    private fun getApiJobLangConnectListener(
        currentLanguageCode: String,
        onComplete: (Boolean) -> Unit
    ): ConnectListener {
        return object : ConnectListener {
            override fun onResult(data: ResultHttpData?) {
                // UI text groups are flattened into one list of LanguageEntity rows. Option and
                // lookup groups are built separately below as TranslationEntity rows. Both lists
                // are tagged with the language code read when the request was made.
                val languageList = mutableListOf<LanguageVc>()
                (data?.rtnData as? LanguagePackResponse)?.let { languagePackResponse ->
                    languageList.addAll(languagePackResponse.home)
                    languageList.addAll(languagePackResponse.search)
                    languageList.addAll(languagePackResponse.searchResult)
                    languageList.addAll(languagePackResponse.apply)
                    languageList.addAll(languagePackResponse.login)
                    languageList.addAll(languagePackResponse.register)
                    languageList.addAll(languagePackResponse.resume)
                    languageList.addAll(languagePackResponse.jobCategoryPicker)
                    languageList.addAll(languagePackResponse.crop)
                    languageList.addAll(languagePackResponse.global)
                    languageList.addAll(languagePackResponse.picker)
                    languageList.addAll(languagePackResponse.forgetPassword)
                    languageList.addAll(languagePackResponse.launch)
                    languageList.addAll(languagePackResponse.setting)
                    languageList.addAll(languagePackResponse.notification)
                    languageList.addAll(languagePackResponse.applicationBox)
                    languageList.addAll(languagePackResponse.detailJob)
                    languageList.addAll(languagePackResponse.firstSelectJobConditions)
                    languageList.addAll(languagePackResponse.instantMessage)
                    languageList.addAll(languagePackResponse.elfQuickQuestion)
                    languageList.addAll(languagePackResponse.favorite)
                    languageList.addAll(languagePackResponse.apiGetEvents)
                    languageList.addAll(languagePackResponse.popListPartTime)
                    languageList.addAll(languagePackResponse.hotkeyList)
                    languageList.addAll(languagePackResponse.gigList)
                    languageList.addAll(languagePackResponse.activitySheet)

                    // An entry whose entity constructor throws is dropped and reported to
                    // Crashlytics as a NullPointerException carrying the entry's text. The
                    // remaining entries are still saved.
                    val languageEntityList = languageList.mapNotNull {
                        try {
                            LanguageEntity(it.showText, it.fromText, it.defineText, currentLanguageCode)
                        } catch (e: Exception) {
                            it.toString()
                            FirebaseCrashlytics.getInstance().recordException(
                                java.lang.NullPointerException("LanguageVc is null. vc：$it")
                            )
                            null
                        }
                    }

                    // These groups hold option data such as duty, city and school names, and they
                    // go into a separate TranslationEntity list instead of the UI text table.
                    val apiResult = mutableListOf<LanguageVc>().apply {
                        addAll(languagePackResponse.duty)
                        addAll(languagePackResponse.city)
                        addAll(languagePackResponse.trade)
                        addAll(languagePackResponse.major)
                        addAll(languagePackResponse.school)
                        addAll(languagePackResponse.nation)
                        addAll(languagePackResponse.certify)
                        addAll(languagePackResponse.compSkill)
                        addAll(languagePackResponse.workability)
                        addAll(languagePackResponse.searchItem)
                        addAll(languagePackResponse.resumeItem)
                        addAll(languagePackResponse.paramEmp)
                        addAll(languagePackResponse.paramResume)
                        addAll(languagePackResponse.api)
                    }

                    // Same drop-and-report rule as the UI text list, applied to each option
                    // translation.
                    val apiResultEntityList = apiResult.mapNotNull {
                        try {
                            TranslationEntity(it.showText, it.fromText, it.defineText, currentLanguageCode)
                        } catch (e: Exception) {
                            it.toString()
                            FirebaseCrashlytics.getInstance().recordException(
                                java.lang.NullPointerException("LanguageVc is null. vc：$it")
                            )
                            null
                        }
                    }

                    // 非同步寫入語系資料
                    lifecycleScope.launch {
                        // Saving is launched in lifecycleScope and onComplete is passed through,
                        // so the caller learns the outcome only after the write finishes.
                        dorvovia.app1111.manager.LanguagePackageManager.saveLanguages(
                            languageEntityList,
                            currentLanguageCode,
                            apiResultEntityList,
                            onComplete
                        )
                    }
                    // Leaves onResult so the elvis fallback below runs only when the cast fails.
                    return
                } ?: run {
                    // Reached when the data is null or is not a LanguagePackResponse.
                    onComplete(false)
                }
            }
        }
    }

    /**
     * Each branch refreshes one cached option set. MRT, train and shop lists are just reset to an
     * empty string. Most other branches start a request and return at once, and their result is
     * written when the callback fires.
     */
    internal suspend fun callApiUpdateVersion(optionsVersionType: OptionsVersionType) {
        when (optionsVersionType) {
            OptionsVersionType.MRT_VERSION -> {
                PreferenceHelper.setSearchMRTList("")
            }

            OptionsVersionType.TRA_VERSION -> {
                PreferenceHelper.setSearchTrainList("")
            }

            OptionsVersionType.SHOP_VERSION -> {
                PreferenceHelper.setSearchBusinessList("")
            }

            OptionsVersionType.RESUME_ITEM_VERSION -> {
                // The bundled allresumemenutype JSON is used both when the response has the wrong
                // type and on the failure path. ResumeUtils.saveResumeUseData receives the result
                // either way.
                apiServiceV5.getTypeInfoData(ConnectListener { data ->
                    val json = data.handlerResponse(this@LogoActivity, {
                        ((data.rtnData as? AllResumeMenuTypeData)
                            ?: helper.getLocalResJson(
                                R.raw.allresumemenutype,
                                AllResumeMenuTypeData::class.java
                            ))
                    }, {
                        helper.getLocalResJson(
                            R.raw.allresumemenutype,
                            AllResumeMenuTypeData::class.java
                        )
                    })
                    ResumeUtils.saveResumeUseData(this@LogoActivity, json)
                })
            }

            OptionsVersionType.DUTY_VERSION -> {
                // Maps each work-type id to its bundled fallback file. One callApiWorkType is run
                // per entry, through helper.coroutineAsync.
                val dutyMap = mapOf(
                    1 to R.raw.dutylisttype1,
                    2 to R.raw.dutylisttype2,
                    4 to R.raw.dutylisttype4,
                    16 to R.raw.dutylisttype16,
                    32 to R.raw.dutylisttype32
                )
                dutyMap.forEach { (key, value) ->
                    helper.coroutineAsync {
                        callApiWorkType(
                            key,
                            value
                        )
                    }
                }
            }

            OptionsVersionType.TRADE_VERSION -> {
                // This branch and the list branches after it follow one pattern. Success yields
                // helper.getBaseDataSource(data), failure yields the bundled raw JSON, and a null
                // result is stored as an empty string.
                apiServiceV5.getTradeList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.tradelisttype) })
                        .also {
                            PreferenceHelper.setTradeList(it ?: "")
                        }
                })
            }

            OptionsVersionType.CITY_VERSION -> {
                apiServiceV5.getCityList("", ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.citylisttype) })
                        .also {
                            PreferenceHelper.setCityList(it ?: "")
                        }
                })
            }

            OptionsVersionType.MAJOR_VERSION -> {
                apiServiceV5.getMajorList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.majorlisttype) })
                        .also {
                            PreferenceHelper.setMajorList(it ?: "")
                        }
                })
            }

            OptionsVersionType.NATION_VERSION -> {
                apiServiceV5.getNationList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.nationlisttype) })
                        .also {
                            PreferenceHelper.setNationList(it ?: "")
                        }
                })
            }

            OptionsVersionType.CERTIFY_VERSION -> {
                apiServiceV5.getCertifyList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.certifylisttype) })
                        .also {
                            PreferenceHelper.setCertifyList(it ?: "")
                        }
                })
            }

            OptionsVersionType.COMP_SKILL_VERSION -> {
                apiServiceV5.getCompSkillList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.compskilllisttype) })
                        .also {
                            PreferenceHelper.setComputerSkillList(it ?: "")
                        }
                })
            }

            OptionsVersionType.SCHOOL_VERSION -> {
                apiServiceV5.getSchoolList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.schoollisttype) })
                        .also {
                            PreferenceHelper.setSchoolList(it ?: "")
                        }
                })

            }

            OptionsVersionType.BENEFIT_VERSION -> {
                apiServiceV5.getBenefitList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.benefittype) })
                        .also {
                            PreferenceHelper.setBenefitList(it ?: "")
                        }
                })
            }

            OptionsVersionType.SEARCH_VERSION -> {
                // Unlike the list branches above, this one passes rtnData straight to
                // getDataSource, without a cast.
                apiServiceV5.getSearchConditionTypeData(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getDataSource(data.rtnData) },
                        { helper.getLocalResJson(R.raw.searchconditiontype) })
                        .also {
                            PreferenceHelper.setSearchConditionTypeList(it ?: "")
                        }
                })
            }

            OptionsVersionType.WORK_ABILITY_VERSION -> {
                apiServiceV5.getWorkAbilityList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getBaseDataSource(data) },
                        { helper.getLocalResJson(R.raw.talentskilltype) })
                        .also {
                            PreferenceHelper.setWorkabilityList(it ?: "")
                        }
                })
            }

            OptionsVersionType.MATCH_VERSION -> {
                apiServiceV5.getMatchConditionList(ConnectListener { data ->
                    data.handlerResponse(
                        this@LogoActivity,
                        { helper.getDataSource(data.rtnData as? AllMatchConditionTypeData) },
                        { helper.getLocalResJson(R.raw.matchconditiontype) })
                        .also {
                            PreferenceHelper.setMatchConditionTypeList(it ?: "")
                        }
                })
            }

            OptionsVersionType.PARAM_EMP_VERSION -> {
                // The parameter sets come from apiServiceV6 by action constant. The response is
                // cast to SearchItemArray before getDataSource, and the bundled file is the
                // fallback.
                apiServiceV6.sendGetJson(ApiAction.API_PARAM_ACTION_EMP, ConnectListener { data ->
                    val json = data.handlerResponse(
                        this@LogoActivity,
                        { helper.getDataSource((data.rtnData as? SearchItemArray)) },
                        { helper.getLocalResJson(R.raw.paramemp) }
                    )
                    PreferenceHelper.setParamEMPVersionJson(json ?: "")
                })
            }

            OptionsVersionType.PARAM_RESUME_VERSION -> {
                apiServiceV6.sendGetJson(ApiAction.API_PARAM_ACTION_RESUME, ConnectListener { data ->
                    val json = data.handlerResponse(
                        this@LogoActivity,
                        { helper.getDataSource((data.rtnData as? SearchItemArray)) },
                        { helper.getLocalResJson(R.raw.paramresume) }
                    )
                    PreferenceHelper.setParamResumeVersionJson(json ?: "")
                })
            }

            OptionsVersionType.FIND_VERSION -> {
                // Same pattern, but through getFindItemJson with a SearchCompanyItemType cast.
                apiServiceV6.getFindItemJson(ApiAction.API_PARAM_ACTION_FIND_ITEM, ConnectListener { data ->
                    val json = data.handlerResponse(
                        this@LogoActivity,
                        { helper.getDataSource((data.rtnData as? SearchCompanyItemType)) },
                        { helper.getLocalResJson(R.raw.finditem) }
                    )
                    PreferenceHelper.setParamFindVersionJson(json ?: "")
                })
            }

            OptionsVersionType.MARKETING_LIST_VERSION -> {
                // This call suspends and returns its result directly. The saved marketing version
                // is updated only on the success path, so a failed fetch leaves the old version to
                // be compared again on the next launch.
                val action = i18nApiService.getMarketingList(userData?.talentNo)
                action.handler(this@LogoActivity, {
                    MarketingListDataHolder.INSTANCE.setMarketingListData(action.rtnData as? JsonElement)
                    PreferenceHelper.setMarketingListVersion(marketingListVersion)
                })
            }
        }
    }

    private suspend fun callApiLanguageList() {
        // A stored language means the picker is skipped and this step returns immediately.
        if (PreferenceHelper.systemLanguage.second.isNotEmpty()) return
        val languageListDefer = CompletableDeferred<Unit>()
        val data = i18nApiService.getJobLangList()
        data.handler(this@LogoActivity, {
            (data.rtnData as? LanguageListResponse)?.let { languageListModel: LanguageListResponse ->
                // 對話框未顯示時直接完成，避免 await 一直卡住
                supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        if (f.tag == LanguageModifyDialogFragment::class.java.name) {
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            languageListDefer.complete(Unit)
                        }
                    }
                }, false)
                LanguageModifyDialogFragment.newInstance(
                    title = languageListModel.title, showHint = false, languageList = languageListModel.list, cancelable = true
                ).setCallback(object : LanguageModifyDialogFragment.LanguageSelectedCallback {
                    override fun onLanguageSelected(language: LanguageListResponse.LanguageItem) {
                        languageListDefer.complete(Unit)
                    }
                }).show(supportFragmentManager, LanguageModifyDialogFragment::class.java.name)
            } ?: languageListDefer.complete(Unit)
        }, {
            languageListDefer.complete(Unit) // 失敗時也完成
        })
        languageListDefer.await() // 等待語系選擇完成
    }

    private fun callApiOnInitialized() {
        // All steps run one after another in this coroutine. Nothing here starts before remote
        // config has answered and any config dialog has been passed. The option-version step is
        // the one that ends in navigation.
        lifecycleScope.launch {
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionData(this@LogoActivity)
            AIAssistantQuestionsHelper.INSTANCE.fetchAIAssistantQuestions(this@LogoActivity)
            AIAssistantQuestionsHelper.INSTANCE.parseQuestions()
            callApiGetFunctionSwitchData()
            // Part-time user info is fetched only when user data exists.
            userData?.let {
                fetchAndSavePartTimeUserInfo(it.talentNo)
            }

            // 再將語系選擇器list拉進來
            callApiLanguageList()
            callApiLanguageVersion()
            ActivitySheetManager.fetchActivityData()
            callApiGetOptionVersion()
            callApiGetTheme()
        }
    }

    private suspend fun fetchAndSavePartTimeUserInfo(talentNo: String) {
        // A null result ends this step quietly. The save itself is launched in its own coroutine,
        // so it does not hold back the steps that follow.
        val data = PartTimeSearchHelper.callApiGetPartTimeUserInfo(talentNo) ?: return

        data.handler(this@LogoActivity, {
            (data.rtnData as? GetPartTimeUserInfoResponse)?.let { response ->
                lifecycleScope.launch {
                    savePartTimeUserInfo(
                        this@LogoActivity,
                        response
                    )
                }
            }
        })
    }

    private suspend fun callApiGetTheme() {
        i18nApiService.getTheme(ConnectListener { data ->
            data.handler(this@LogoActivity, {
                // The theme response is serialized with Gson and stored. Failure stores an empty
                // string. The request is not awaited, so it may finish after navigation.
                val apiJson = Gson().toJson(data.rtnData)
                PreferenceHelper.setRemoteAppResource(apiJson)
            }, {
                PreferenceHelper.setRemoteAppResource("")
            })
        })
    }

    /**
     * Read once on first access, so changes to the stored user later in this activity's life are
     * not seen.
     */
    private val userData by lazy {
        UserPreference.getUserData()
    }

    private suspend fun callApiGetFunctionSwitchData() {
        val getFunctionSwitchDeferred = CompletableDeferred<Unit>()
        i18nApiService.getFunctionSwitchJob(ConnectListener { data ->
            data.handler(this@LogoActivity, {
                val functionSwitchData = data.rtnData as? FunctionSwitchResponse
                FunSwitchDataHolder.INSTANCE.setFunSwitchData(functionSwitchData)
                getFunctionSwitchDeferred.complete(Unit)
            }, {
                // The failure text includes the whole response serialized with Gson, so the
                // Crashlytics report shows what came back.
                val errText = "請求 Masa Function Switch 資料失敗了！！！" + "\n" + "Result：${Gson().toJson(data)}"
                FirebaseCrashlytics.getInstance().recordException(Exception(errText))
                // 取舊值
                val oldData = FunSwitchDataHolder.INSTANCE.getFunSwitchData()
                // Writes back the holder's current value, so on failure the previous switch data
                // stays in effect.
                FunSwitchDataHolder.INSTANCE.setFunSwitchData(oldData)
                getFunctionSwitchDeferred.complete(Unit)
            })
        })
        getFunctionSwitchDeferred.await()
    }

    private suspend fun callApiWorkType(workTypeId: Int, resId: Int) {
        apiServiceV5.getDutyList(workTypeId, ConnectListener { data ->
            val update =
                data.handlerResponse(
                    this@LogoActivity,
                    {
                        (data.rtnData as? ArrayList<*>)?.filterIsInstance<BaseOptionType>()
                            ?.let { Gson().toJson(it) }
                    },
                    { helper.getLocalResJson(resId) }) ?: ""
            // Ids 2, 4, 16 and 32 are stored under their own key. Any other id, which in this file
            // is only 1, is stored under 1.
            val type = if (workTypeId == 2 || workTypeId == 4 || workTypeId == 16 || workTypeId == 32) {
                workTypeId
            } else {
                1
            }
            PreferenceHelper.setWorkTypeList(type, update)
        })
    }

    // 查詢有更新版本
    private suspend fun callApiGetOptionVersion() {
        apiServiceV5.getOptionsVersion(ConnectListener { data ->
            data.handler(this@LogoActivity, {
                (data.rtnData as? OptionsVersionData)?.also {
                    checkHasUpDataVersion(it)
                } ?: checkHasUpDataVersion(OptionsVersionData())
            })
        })
    }

    // 若是版本不同，則call option api去做更新
    private fun checkHasUpDataVersion(optionsVersionData: OptionsVersionData) {
        // Both lists end with a marketing entry. The old one comes from the stored version, and an
        // empty stored value becomes null through takeIf, then the text "null". For example,
        // stored "" against the new "" compares as "null" against "", so the marketing list counts
        // as changed.
        val newDataVersion = helper.getVersionList(optionsVersionData)
            .apply { OptionsVersionTypeData(OptionsVersionType.MARKETING_LIST_VERSION, marketingListVersion).also { add(it) } }
        val oldDataVersion = (helper.getLocalOldData()?.let { helper.getVersionList(it) }
            ?: helper.getVersionList(null))
            .apply { OptionsVersionTypeData(OptionsVersionType.MARKETING_LIST_VERSION, PreferenceHelper.getMarketingListVersion().takeIf { it.isNotEmpty() }.toString()).also { add(it) } }

        // The selective path needs three things: no test file, a stored launch package version
        // equal to the current VERSION_NAME, and a non-empty old list. After an app update, the
        // stored name differs, so every option type is refreshed below.
        if (!Utils.isTestFileExist() && PreferenceHelper.getLaunchDataPackageAppVersion()
                .isNotBlank() && PreferenceHelper.getLaunchDataPackageAppVersion() == BuildConfig.VERSION_NAME && oldDataVersion.isNotEmpty()
        ) {
            if (newDataVersion != oldDataVersion) {
                val updataVersion = arrayListOf<OptionsVersionTypeData>()
                // Entries are paired by position, so both lists must come from getVersionList in
                // the same order. Only entries whose version text differs are refreshed.
                newDataVersion.forEachIndexed { index, item ->
                    if (item.version != oldDataVersion[index].version) {
                        updataVersion.add(item)
                    }
                }
                callNeedUpdateVersion(updataVersion) {
                    // New versions are saved only after the update loop has run, and only then is
                    // the check marked complete and navigation tried.
                    helper.saveLocalOptionDataVersion(optionsVersionData)
                    isCheckVersionCompleted = true
                    getToMainActivity(intent)
                }
            } else {
                isCheckVersionCompleted = true
                getToMainActivity(intent)
            }
            return
        }
        callNeedUpdateVersion(newDataVersion) {
            helper.saveLocalOptionDataVersion(optionsVersionData)
            isCheckVersionCompleted = true
            // The app version is recorded after a full refresh, so later launches of the same
            // build take the selective path.
            PreferenceHelper.setLaunchDataPackageAppVersion(BuildConfig.VERSION_NAME)
            getToMainActivity(intent)
        }
    }

    private fun callNeedUpdateVersion(
        updateVersion: List<OptionsVersionTypeData>,
        allCompleted: () -> Unit
    ) {
        // Updates run in order inside one coroutine, and allCompleted is called after the loop
        // returns.
        lifecycleScope.launch {
            updateVersion.forEach { callApiUpdateVersion(it.type) }
            allCompleted()
        }
    }

    private fun getToMainActivity(intentData: Intent?) {
        // Navigates when the video view is GONE, or when the version check is done and a visible
        // video is no longer playing. For example, if the check finishes at 2 s during a 5 s
        // video, that call does nothing and the completion callback navigates. If the video ends
        // first, the later version-check call navigates. A null binding satisfies neither
        // condition.
        if (!isFinishing) {
            if (remoteVideoView?.visibility == View.GONE || (isCheckVersionCompleted && (remoteVideoView?.isVisible == true && remoteVideoView?.isPlaying == false))) {
                val bundle = intentData?.extras
                val intent = Intent(this@LogoActivity, MainActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity. The copied extras
                    // include the deep link stored by intentSetup.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    if (bundle != null) this.putExtras(bundle)
                }
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 判斷是否為官網的 App Links (https)
     * @param uri 傳入的 Intent data
     * @return Boolean
     */
    fun isJobAppLinks(uri: Uri?): Boolean {
        // 1. 檢查是否為空
        if (uri == null) return false

        // 2. 檢查 Scheme 是否為 https
        if (uri.scheme != "https") return false

        // 3. 檢查 Host 是否為官網
        if (uri.host != "www.jobbank.example") return false

        // 4. 檢查 Path 開頭是否為 /job
        val path = uri.path
        // Any path that starts with /job matches, so /job and /jobs/12 both count, but /search/job
        // does not.
        if (path != null && path.startsWith("/job")) {
            return true
        }
        return false
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Finishing on TRIM_MEMORY_COMPLETE ends the launch screen before it has navigated.
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            finish()
        }
    }
}
