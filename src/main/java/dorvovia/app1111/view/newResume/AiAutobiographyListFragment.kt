/*
 * Shows AI-generated autobiography drafts for the current resume as date tabs, lets the user copy
 * the selected draft back to an edit screen, and starts new generation runs. Starting data comes
 * from the fragment arguments. Later data comes from the list API, whose listener passes the
 * converted response to refreshData. Each data load first marks unread items as read, then
 * rebuilds the tabs from items whose status is not 0. It redirects to the generating page when any
 * item still has status 0. Generation starts when a fragment result arrives carrying the confirm
 * key, and a successful create call triggers a list reload.
 */
package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.UserAiDataStep
import com.lorderel.newapi.model.CreateGptAutobiographyResponse
import com.lorderel.newapi.model.GptAutobiography
import com.lorderel.newapi.model.GptAutobiographyResponseV5
import com.google.android.material.tabs.TabLayout
import core_lib.R
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.FragmentAiAutobiographyListBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AutobiographyHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.newResume.data.AiAutobiographyListData
import dorvovia.app1111.view.newResume.data.convertToAiAutobiographyDirectionsData
import dorvovia.app1111.view.newResume.data.convertToAiAutobiographyListData
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Locale

class AiAutobiographyListFragment : JobBaseFragment() {
    /**
     * Nullable view binding, set in onCreateView and cleared in onDestroyView. Every access uses a
     * safe call, so network callbacks that arrive after the view is gone update nothing.
     */
    private var _binding: FragmentAiAutobiographyListBinding? = null
    private val binding get() = _binding
    /**
     * Latest list data, replaced on every refresh. The tab listener, the add button and
     * updateTemplateView all read it, so they always work on the most recent response.
     */
    private var autobiographyListData: AiAutobiographyListData? = null
    /**
     * Taken from the resume cached in DataManager during onCreate. When no resume is cached, the
     * API calls send an empty string instead.
     */
    private var resumeGuid: String? = null

    // Get ApiRepository from Koin
    private val apiRepository: ApiRepository by inject()

    /**
     * Handles the list response: closes the progress view, then, on success and only when rtnData
     * is a GptAutobiographyResponseV5, converts it and refreshes the screen.
     */
    private val getGptAutobiographyListListener: ConnectListener = ConnectListener { i: ResultHttpData ->
        dismissProgressView()
        i.handler(baseActivity, onSuccess = {
            (i.rtnData as? GptAutobiographyResponseV5)?.let { data ->
                refreshData(data.convertToAiAutobiographyListData())
            }
        })
    }

    /**
     * Handles the create response. Only status 1 triggers a reload of the list; any other status
     * just closes the progress view.
     */
    private val createGptAutobiographyListener: ConnectListener =
        ConnectListener { i: ResultHttpData ->
            dismissProgressView()
            i.handler(baseActivity, onSuccess = {
                (i.rtnData as? CreateGptAutobiographyResponse)?.let { createAutobiographyResponse ->
                    val status = createAutobiographyResponse.status
                    if (status == 1) {
                        callGetGptAutobiographyListApi(getGptAutobiographyListListener)
                    }
                }
            })
        }

    companion object {
        private const val ARG_AI_AUTOBIOGRAPHY_DATA = "ai_autobiography_data"

        const val AI_AUTOBIOGRAPHY_LIST_FRAGMENT_REQUEST_KEY = "ai_autobiography_list_fragment_request_key"

        const val AI_AUTOBIOGRAPHY_DIRECTIONS_DIALOG_CONFIRM_BUTTON_CLICK =
            "ai_autobiography_directions_dialog_confirm_button_click"

        /**
         * Stores the list data as a parcelable argument, which onCreate reads back into
         * autobiographyListData.
         */
        @JvmStatic
        fun newInstance(data: AiAutobiographyListData): AiAutobiographyListFragment {
            return AiAutobiographyListFragment().apply {
                arguments = bundleOf(
                    ARG_AI_AUTOBIOGRAPHY_DATA to data
                )
            }
        }
    }

    /**
     * Each time the fragment becomes visible again after being hidden, the list is fetched anew so
     * item statuses are current.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            callGetGptAutobiographyListApi(getGptAutobiographyListListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            if (bundle.containsKey(ARG_AI_AUTOBIOGRAPHY_DATA)) {
                autobiographyListData = bundle.getParcelable(ARG_AI_AUTOBIOGRAPHY_DATA)
            }
        }

        val resume = (DataManager.getInstance(baseActivity).getData(DataManagerKey.RESUME_DATA) as? ResumeData)
        resumeGuid = resume?.resumeGuid

        // Registered in onCreate, before any dialog can be shown. Only the presence of the confirm
        // key matters; its value is ignored.
        setFragmentResultListener(AI_AUTOBIOGRAPHY_LIST_FRAGMENT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey(AI_AUTOBIOGRAPHY_DIRECTIONS_DIALOG_CONFIRM_BUTTON_CLICK)) {
                // 執行產生 AI 自傳 API
                callCreateGptAutobiographyApi(createGptAutobiographyListener)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAiAutobiographyListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Without argument data nothing is drawn here, and the tabs stay empty until a fetch
        // refreshes them.
        autobiographyListData?.let { autoData ->
            val autobiographyList = autoData.autobiographyList ?: mutableListOf()

            readGptAutobiography(autobiographyList)

            updateTemplateView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Back presses go through the leave-confirmation dialog instead of popping the page directly.
     */
    override fun handleOnBackPressed() {
        showLeaveDialog()
    }

    /**
     * Shows progress, then sends the create request only when stored user data yields an access
     * token. The passed listener is what dismisses the progress view.
     */
    private fun callCreateGptAutobiographyApi(connectListener: ConnectListener) {
        showProgressView()
        lifecycleScope.launch {
            UserPreference.getUserData()?.getAccessToken()?.let { accessToken ->
                apiRepository.createGptAutobiographyV5(
                    accessToken,
                    resumeGuid ?: "",
                    connectListener
                )
            }
        }
    }

    /**
     * Same pattern as the create call, but for fetching the list. Results flow into the listener
     * given by the caller.
     */
    private fun callGetGptAutobiographyListApi(connectListener: ConnectListener) {
        showProgressView()
        lifecycleScope.launch {
            UserPreference.getUserData()?.getAccessToken()?.let { accessToken ->
                apiRepository.getGptAutobiographyListV5(
                    accessToken,
                    resumeGuid ?: "",
                    connectListener
                )
            }
        }
    }

    /**
     * Sends the ids to be marked as read without a progress view. The response goes to handler
     * with no success action, so no reload follows.
     */
    private fun callReadGptAutobiography(idList: List<String>) {
        lifecycleScope.launch {
            UserPreference.getUserData()?.getAccessToken()?.let { accessToken ->
                apiRepository.readGptAutobiographyV5(
                    accessToken,
                    idList,
                    ConnectListener { i: ResultHttpData ->
                        i.handler(baseActivity)
                    }
                )
            }
        }
    }

    /**
     * Reformats a "yyyy/MM/dd HH:mm:ss" string into "MM/dd HH:mm", dropping the year and seconds.
     * A null or unparseable input throws inside the try, and the result is an empty tab label.
     */
    private fun formatDate(dateStr: String?): String {
        return try {
            // 解析原始日期格式
            val inputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            val date = inputFormat.parse(dateStr)

            // 轉換為目標格式
            val outputFormat = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
            outputFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    private fun initView() {
        binding?.title?.text = getTranslatedText(R.string.resume_autobiographySecretary)
        binding?.applyButton?.text = getTranslatedText(R.string.resume_applyTemplate)

        binding?.backButton?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tag is the tab's position in the status-filtered list built by
                // updateTabLayout. Applying the same status != 0 filter here keeps the index
                // aligned with the tab.
                val index = tab?.tag as Int
                val autobiographyList = autobiographyListData?.autobiographyList ?: listOf()
                val item = autobiographyList.filter { it.status != 0 }.getOrNull(index)
                binding?.templateContent?.text = item?.memoir
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding?.addButton?.setOnClickListener {
            onAddButtonClick()
        }

        binding?.applyButton?.setOnClickListener {
            // This flag from DataManager chooses the dialog. An empty autobiography gets the
            // apply-template dialog, and an existing one gets an overwrite confirmation. Both lead
            // to navigationToEditAutobiographyFragment.
            val isAutobiographyEmpty =
                DataManager.getInstance(baseActivity).getData("is_autobiography_empty") as? Boolean == true

            if (isAutobiographyEmpty) {
                AutobiographyHelper.createApplyTemplateDialog(
                    baseActivity,
                    AutobiographyHelper.getApplyTemplateDialogWidth(baseActivity)
                ) {
                    navigationToEditAutobiographyFragment()
                }.show(baseActivity.supportFragmentManager)
            } else {
                AutobiographyHelper.createOverwriteContentDialog(baseActivity) {
                    navigationToEditAutobiographyFragment()
                }.show()
            }
        }
    }

    /**
     * 跳轉到自傳秘書AI指引視窗
     *
     * Navigate to the Autobiography AI Directions Dialog
     */
    private fun navigationToAutobiographyAiDirectionsFragment(
        response: AiAutobiographyListData
    ) {
        // Shown on parentFragmentManager, the same manager that delivers the results this fragment
        // listens for in onCreate.
        AiAutobiographyDirectionsDialogFragment.newInstance(
            response.convertToAiAutobiographyDirectionsData()
        ).show(parentFragmentManager, "")
    }

    /**
     * Returns the currently displayed draft text under the use_template key, then leaves this page
     * via gotoBack.
     */
    private fun navigationToEditAutobiographyFragment() {
        val templateContent = binding?.templateContent?.text
        setFragmentResult("edit_autobiography_fragment_request_key", bundleOf(
            "use_template" to templateContent.toString()
        ))

        gotoBack()
    }

    /**
     * Order matters. A generating item (status 0) sends the user to the generating page and ends
     * here, before any quota check. Otherwise, gptCount 0 with a verified email shows the limit
     * dialog with gptMaxCount. Without a verified email it offers verification, leading to the
     * phone/email binding screen. Any other count opens the directions dialog.
     */
    private fun onAddButtonClick() {
        autobiographyListData?.let { data ->
            val isEmailVerified =
                UserAiDataStep.isMatch(UserAiDataStep.EMAIL_VERIFIED, data.dataStep)

            data.autobiographyList?.let { list ->
                val isGenerating = list.any { it.status == 0 }

                if(isGenerating) {
                    gotoNextPage(AiAutobiographyGeneratingFragment(), null, true)

                    return
                }
            }

            if (data.gptCount == 0) {
                if (isEmailVerified) {
                    showReachUsageLimitDialog(data.gptMaxCount)
                } else {
                    showEmailVerificationDialog {
                        hideAndGoToNextPage(BindingPhoneEmailFragment.newInstance(BindingPhoneEmailFragment.DisplayMode.ALL, userId))
                    }
                }
            } else {
                navigationToAutobiographyAiDirectionsFragment(data)
            }
        }
    }

    /**
     * 檢查自傳內容有無讀取
     *
     * Check whether the content of the autobiography has been read or not
     */
    private fun readGptAutobiography(autobiographyList: List<GptAutobiography>) {
        // Items with opt 0 count as unread. All their ids go in a single request, and no request
        // is sent when none are unread.
        val idList = autobiographyList.filter { it.opt == 0 }.map { it.id }

        if (idList.isNotEmpty()) {
            callReadGptAutobiography(idList)
        }
    }

    /**
     * Stores the new data before marking items read and rebuilding the view, because
     * updateTemplateView reads the field rather than the argument.
     */
    private fun refreshData(data: AiAutobiographyListData) {
        this.autobiographyListData = data

        val autobiographyList = data.autobiographyList ?: listOf()
        readGptAutobiography(autobiographyList)

        updateTemplateView()
    }

    /**
     * Tab views are children of the TabLayout's first child strip. Each gets an 8dp right margin.
     * This must run after updateTabLayout, because it loops over the current tabCount.
     */
    private fun setTabItemMargin(tabLayout: TabLayout) {
        val count = tabLayout.tabCount
        for (i in 0 until count) {
            val tabStrip = tabLayout.getChildAt(0) as ViewGroup
            val tab = tabStrip.getChildAt(i)
            val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, Utils.dpToPx(8), 0)
            tab.requestLayout()
        }
    }

    /**
     * 顯示未驗證Email用戶，使用履歷自傳秘書功能達上限時的提示視窗
     *
     * Display a prompt window when the unverified email user
     * uses the Resume Autobiography Secretary function to reach the upper limit.
     *
     */
    private fun showEmailVerificationDialog(onConfirmButtonClick: () -> Unit) {
        // Confirming runs the supplied action. Cancelling only closes the dialog.
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.resume_usageLimitReached),
            getTranslatedText(R.string.resume_goToVerification),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    onConfirmButtonClick()
                }
            },
            getTranslatedText(R.string.g_cancel)
        ) { }
    }

    /**
     * Confirming pops this page via gotoBack. The second button keeps the user here.
     */
    private fun showLeaveDialog() {
        showCustomDialog(
            getTranslatedText(R.string.resume_backToPreviousPage),
            getTranslatedText(R.string.resume_noAutobiographyTemplate),
            getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {}
                override fun dataCallBack() {
                    gotoBack()
                }
            },
            getTranslatedText(R.string.resume_stayOnPage),
        ) { }
    }

    /**
     * 顯示已驗證Email用戶，使用履歷自傳秘書功能達上限時的提示視窗
     *
     * Display a prompt window when the verified email user
     * uses the Resume Autobiography Secretary function to reach the upper limit.
     *
     */
    private fun showReachUsageLimitDialog(maxCount: Int) {
        // A single-button notice showing the usage limit. Both callbacks do nothing, so closing it
        // leaves the screen unchanged.
        showSingleCustomDialog(
            getTranslatedText(R.string.g_tips),
            getTranslatedText(R.string.resume_usageLimitExceeded, maxCount),
            getTranslatedText(R.string.resume_iGotIt),
            object : CustomDialogCallBack {
                override fun dataCallBack() {}
                override fun dataCallBack(editstr: String) {}
            },
            true
        )
    }

    /**
     * 更新TabLayout中的標籤內容，顯示日期並按順序添加標籤
     *
     * @param tabLayout 需要更新的TabLayout實例
     * @param autobiographyList 自傳列表，用於生成標籤的數據源
     */
    private fun updateTabLayout(tabLayout: TabLayout, autobiographyList: List<GptAutobiography>) {
        // 清空現有標籤
        tabLayout.removeAllTabs()

        // 遍歷自傳列表，為每個項目添加新標籤
        autobiographyList.forEachIndexed { index, gptAutobiography ->
            val tab = tabLayout.newTab()
            // The label is the formatted dateChange, which can be blank when the date fails to
            // parse.
            tab.text = formatDate(gptAutobiography.dateChange)
            // Stores the position in the list passed in, which is the status-filtered list.
            // onTabSelected depends on this tag being an Int.
            tab.tag = index
            tabLayout.addTab(tab)
        }
    }

    /**
     * 更新模板視圖的UI元素，處理自傳數據並更新相關視圖
     * 主要功能：
     * 1. 處理自傳列表中的數據
     * 2. 更新標籤佈局
     * 3. 設置標籤項目的邊距
     * 4. 更新模板內容顯示
     */
    private fun updateTemplateView() {
        val autoData = autobiographyListData
        // 安全地獲取自傳列表
        val autobiographyList: List<GptAutobiography> = autoData?.autobiographyList ?: emptyList()

        // Stops at the first item with status 0 and navigates once. The rest of the method still
        // runs and rebuilds the tabs from the remaining items.
        if(autobiographyList.isNotEmpty()) {
            for (item in autobiographyList) {
                if (item.status == 0) {
                    gotoNextPage(AiAutobiographyGeneratingFragment(), null, true)

                    break
                }
            }
        }

        // 過濾出有效（status != 0）的自傳項目
        val autobiographyListValid: List<GptAutobiography> = autobiographyList.filter { it.status != 0 }

        // 更新標籤佈局
        binding?.tabLayout?.let { tabLayout ->
            updateTabLayout(tabLayout, autobiographyListValid)

            // Margins are applied only after the tabs have been recreated, since removeAllTabs
            // discards the previous tab views.
            setTabItemMargin(tabLayout)
        }

        // 如果有有效的自傳項目，則更新模板內容
        if (autobiographyListValid.isNotEmpty()) {
            // Shows the first valid draft by default. When there are no valid drafts, the existing
            // text is left as it is.
            binding?.templateContent?.setText(autobiographyListValid[0].memoir)
        }
    }
}
