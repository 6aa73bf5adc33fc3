package dorvovia.app1111.view.newResume

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.utils.DimensionUtil
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.UploadAvatarState
import com.google.gson.Gson
import dorvovia.app1111.R
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.VoiceImportFailureItemData
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.DataEnum.ResumeHintCodeType
import dorvovia.app1111.DataEnum.ResumeHintCodeType.*
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.EventFlowHelper
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.newResume.adapter.OnVoiceImportFailureItemClickListener
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter
import dorvovia.app1111.view.newResume.adapter.ResumeListAdapter
import dorvovia.app1111.view.newResume.adapter.ResumeTipAdapter
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeIntroFragment
import kotlinx.coroutines.launch

// Part of the ResumeMainFragment class: the resume list screen's listeners, adapters,
// list visibility, AI assistant view, auto-update switch, button handling and photo sheet.
// Members used here and declared in other parts:
//   fun callApiCatchLog(event: CatchLogEvent, @StringRes itemNameRes: Int, otd: String)
//   fun callApiRecordFinished(uuid: String, analyticsStatus: String, onSuccess: () -> Unit)
//   fun defaultDataSet(): ResumeMainFragmentBinding?
//   val autoUpdateLayout: LinearLayout?
//   val autoUpdateSwitch: SwitchCompat?
//   val binding: ResumeMainFragmentBinding?
//   val funSwitchDataHolder: FunSwitchDataHolder
//   val i18nParamFactory: I18nParamFactory
//   fun getResumeListFromApi(shouldAutoUpdate: Boolean)
//   fun isVoiceResumeOverLimit(): Boolean
//   fun onPdfImportFailureItemClickListener(): OnPdfImportFailureItemClickListener
//   fun onResumeItemClickListener(): OnResumeItemClickListener
//   fun showResumeLimitReachedMessage()
//   fun showVoiceResumeOverLimitMessage()
class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {

    private var mDataManager: DataManager? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var resumeListView: RecyclerView? = null
    private var viewNoResume: LinearLayout? = null

    private var isNewFlow: Boolean = false
    private var autoShowAddResumeMethodDialog: Boolean = false

    private var voiceCreatedMonthlyCount = 0
    private val resumeItemDataList: MutableList<ResumeItemData> = mutableListOf()
    var userData: UserData? = null
    private var resumeData: ResumeData? = null

    private val resumeListAdapter by lazy {
        ResumeListAdapter(
            onResumeItemClickListener(),
            onPdfImportFailureItemClickListener(),
            onVoiceImportFailureItemClickListener()
        )
    }

    /**
     * 不同履歷列表各自的點擊事件
     */
    private fun onVoiceImportFailureItemClickListener() =
        object : OnVoiceImportFailureItemClickListener {
            override fun onRerecordButtonClick(data: VoiceImportFailureItemData) {
                // The same body is sent to the click log as JSON and then used for the
                // record-finished call, so both carry the same uuid and analyticsStatus.
                val bodyData =
                    i18nParamFactory.recordFinishedBody(data.uuid, data.analyticsStatus)
                callApiCatchLog(
                    CatchLogEvent.CLICK,
                    R.string.event_voice_resume_rerecord,
                    Gson().toJson(bodyData)
                )
                // Six or more resumes already in resumeItemDataList means no new one can be made,
                // so re-recording is blocked before the voice quota is checked.
                val isResumeLimitExceeded =
                    resumeItemDataList.size >= 6
                val isVoiceLimitExceeded = isVoiceResumeOverLimit()
                // Order matters: the resume-count limit wins over the voice limit, and the
                // record-finished call only goes out when neither is hit.
                when {
                    isResumeLimitExceeded -> showResumeLimitReachedMessage()
                    isVoiceLimitExceeded -> showVoiceResumeOverLimitMessage()
                    else -> callApiRecordFinished(
                        bodyData.uuid,
                        bodyData.analyticsStatus,
                        onSuccess = {
                            getResumeListFromApi()
                            gotoNextPage(
                                VoiceResumeIntroFragment.newInstance(
                                    isNewFlow,
                                    resumeItemDataList.size
                                )
                            )
                        }
                    )
                }
            }

            override fun onDiscardButtonClick(data: VoiceImportFailureItemData) {
                val bodyData =
                    i18nParamFactory.recordFinishedBody(data.uuid, data.analyticsStatus)
                callApiCatchLog(
                    CatchLogEvent.CLICK,
                    R.string.event_voice_resume_discard,
                    Gson().toJson(bodyData)
                )
                // Discard ends the recording the same way as re-record, but with no limit checks,
                // because it adds no resume; only the list is reloaded.
                callApiRecordFinished(data.uuid, data.analyticsStatus) {
                    getResumeListFromApi()
                }
            }

        }

    fun refresh() {
        mRefreshLayout?.isRefreshing = true
        getResumeListFromApi(false)
        // Runs right after getResumeListFromApi(false) returns, so the spinner is cleared without
        // waiting for the list to arrive.
        mRefreshLayout?.isRefreshing = false
        defaultDataSet()
    }

    /**
     * 本月剩餘可建立語音履歷數量
     * */
    private fun remainingVoiceResumeQuota(): Int =
        funSwitchDataHolder.voiceResumeUseLimitPerMonth() - voiceCreatedMonthlyCount

    private val resumeTipAdapter by lazy { ResumeTipAdapter() }

    /**
     * Zero items shows the empty view and hides both the list and the auto-update row; any other
     * count does the reverse.
     */
    private fun resumeListViewSet(listCounts: Int) {
        if (listCounts == 0) {
            resumeListView?.visibility = View.GONE
            viewNoResume?.visibility = View.VISIBLE
            autoUpdateLayout?.visibility = View.GONE
        } else {
            resumeListView?.visibility = View.VISIBLE
            viewNoResume?.visibility = View.GONE
            autoUpdateLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null when binding or aiAssistantView is null, and then no listener is set.
     */
    private fun setAIAssistantView(): AIAssistantAndMessageView? {
        return binding?.aiAssistantView?.apply {
            updateAIAssistantName(getTranslatedText(core_lib.R.string.resume_aiAssistant))
            setAIAssistantMargin(
                getDP(20f),
                getDP(170f)
            )
            // The click goes to analytics and then opens the assistant chat; the log event below
            // is sent through callApiCatchLog on its own path.
            setAIAssistantClickListener {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_ai_assistant_resume_list_enter),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(
                    AIAssistantChatFragment.newInstance()
                )
            }
            setAIAssistantViewMasaLogEvent(object : AIAssistantViewMasaLogEvent {
                override fun onAIAssistantClickEvent(masaLogEvent: CatchLogEvent, @StringRes masaLogItemName: Int) {
                    callApiCatchLog(masaLogEvent, masaLogItemName)
                }
            })
        }
    }

    /**
     * Saves the setting through ResumeHelper first, then sets the switch state and its on/off
     * label so they match.
     */
    private fun setAutoUpdateSwitchOn(isOn: Boolean) {
        ResumeHelper.setResumeAutoUpdate(isOn)
        autoUpdateSwitch?.apply {
            isChecked = isOn
            text = if (isOn) {
                getTranslatedText(core_lib.R.string.resume_automaticDateUpdateOn)
            } else {
                getTranslatedText(core_lib.R.string.resume_automaticDateUpdateOff)
            }
        }
    }

    private fun setButtonClick(viewId: String, viewData: String) {
        // viewId is mapped to a hint code; viewData is used only by the web-link and pairing-page
        // cases.
        when (ResumeHintCodeType.find(viewId)) {
            // 顯示BottomSheet，前往「變更目前照片」
            VIEW_ID_1_USER_PHOTO -> {
                setPhotoBottomSheet()
            }
            // 前往「個人履歷列表」
            VIEW_ID_2_USER_BASIC_INFORMATION,
            VIEW_ID_3_USER_EDUCATIONAL,
            VIEW_ID_4_USER_APPLY_CONDITION,
            VIEW_ID_9_USER_EDUCATIONAL_STATUS -> {
                // Nothing happens while resumeData is null; the detail page reads the resume from
                // mDataManager, so it is stored before the page opens.
                resumeData?.run {
                    mDataManager?.setData(DataManagerKey.RESUME_DATA, this)
                    gotoNextPage(
                        ResumeDetailFragment.newInstance(
                            this.convertToResumeDetailDefaultViewData()
                        )
                    )
                }
            }
            // 刊登履歷，切換"公開"
            VIEW_ID_5_USER_RESUME_STATUS -> {
                // Publishing is only asked for on the adult path; nothing happens when the user is
                // underage.
                checkUnderageState(object : OnCheckAgeStateListener {
                    override fun underageState() {}
                    override fun adultState() {
                        // The result comes back through this fragment as ConnectListener;
                        // resumeGuid may be null if resumeData is not loaded.
                        ApiManager.getInstance().updateResumeSwitch(
                            20063,
                            resumeData?.resumeGuid,
                            true,
                            userData,
                            this@ResumeMainFragment
                        )
                    }
                })
            }
            // 推薦關聯度，前往「選填內容」
            VIEW_ID_6_USER_RESUME_STATUS_EDUCATIONAL,
            VIEW_ID_8_USER_RESUME_STATUS_EDUCATIONAL -> {
                resumeData?.run {
                    mDataManager?.setData(DataManagerKey.RESUME_DATA, this)
                    // The extra RESUME_DETAIL_PAGE2 flag is what makes these codes open the detail
                    // page at its second section instead of the first.
                    mDataManager?.setData(DataManagerKey.RESUME_DETAIL_PAGE2, true)
                    gotoNextPage(
                        ResumeDetailFragment.newInstance(
                            this.convertToResumeDetailDefaultViewData()
                        )
                    )
                }
            }
            // 前往「產業/職類」
            VIEW_ID_7_USER_RESUME_STATUS_EDUCATIONAL -> {
                gotoNextPage(SearchFragment.newInstance(1))
            }
            // 前往「個人履歷」
            VIEW_ID_10_USER_AGE_STATUS -> {
                DeepLinkHelper.INSTANCE.openWebLink(
                    this@ResumeMainFragment,
                    viewData,
                    getTranslatedText(core_lib.R.string.resume_personDetail))
            }
            // 前往配對工作頁籤
            VIEW_ID_11_OPEN_PAIR_PAGE -> {
                gotoNextPage(HomeFragment.newInstance(viewData))
            }
            // error
            ERROR -> {
                showSingleCustomDialog(
                    getTranslatedText(core_lib.R.string.g_tips),
                    baseActivity?.getString(R.string.replace_api_no_200),
                    getTranslatedText(core_lib.R.string.g_sure),
                    object : ButtonClickCallback() {},
                    true
                )
            }
        }
    }

    /**
     * 監聽其他頁面事件變動
     * */
    private fun setListener() {
        lifecycleScope.launch {
            // The collector runs while lifecycleScope lives, so calling this more than once adds
            // another collector.
            EventFlowHelper.updateResumeListEventFlow.collect(ResumeListUpdateCollector())
        }
    }

    private fun setPhotoBottomSheet() {
        val bottomSheet = CropPhotoBottomSheet(baseActivity, baseActivity)
        val photoSelectAdapter =
            PhotoSelectAdapter(
                arrayOf(
                    PhotoBottomType.PHOTO_SELECTION,
                    PhotoBottomType.CAMERA,
                    PhotoBottomType.DELETE
                )
            )
        bottomSheet.recyclerView.adapter = photoSelectAdapter
        // The sheet is shown before the listener is added; each choice dismisses the sheet itself.
        bottomSheet.show()
        photoSelectAdapter.addOnItemSelectedListener {
            // Read on each tap, so the latest photoGuid is passed to the crop launcher.
            val photoGuid = userData?.photoGuid
            when (it) {
                PhotoBottomType.CAMERA -> {
                    // The camera is only launched when baseActivity is not null, but the sheet is
                    // dismissed either way.
                    baseActivity?.let {
                        CropPhotoLauncher.getInstance(this, this@ResumeMainFragment).launchCamera(
                            true,
                            photoGuid,
                            BundleData.CROP_RESUME,
                        )
                    }
                    bottomSheet.dismiss()
                }
                PhotoBottomType.PHOTO_SELECTION -> {
                    with(baseActivity) {
                        CropPhotoLauncher.getInstance(
                            this,
                            this@ResumeMainFragment
                        ).launchPhotoSelection(
                            true,
                            photoGuid,
                            BundleData.CROP_RESUME,
                        )
                    }
                    bottomSheet.dismiss()
                }
                PhotoBottomType.DELETE -> {
                    showDoubleCustomCallbackDialog(
                        getString(R.string.g_tips),
                        getString(R.string.resume_photo_del_msg),
                        getString(R.string.cancel),
                        getString(R.string.g_sure),
                        showLeft = true,
                        showRight = true,
                        object : ButtonClickCallback() {
                            override fun onLeftButtonClick() {
                            }

                            override fun onRightButtonClick() {
                                // The photo is only deleted after the right (confirm) button; the
                                // left button does nothing.
                                ApiManager.getInstance().deletePhoto(this@ResumeMainFragment)
                            }
                        },
                        true
                    )
                    bottomSheet.dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * 處理上傳照片後的通知資料
     */
    private fun onUploadAvatarResult(data: ResultHttpData) {

        // The shared onResult handling runs first, whatever the return code.
        onResult(data)

        // Success needs both code 200 and rtnData; anything else shows rtnDataString, or an empty
        // toast when that is null.
        if (data.rtnCode == 200 && data.rtnData != null) {
            val stateObject = data.rtnData as? UploadAvatarState
            binding?.run {
                // Adds a 1.5dp border padding around the member photo once an image is set.
                val dip = DimensionUtil.dip2px(baseActivity.baseContext, 1.5f)
                memberPhoto.setPadding(dip, dip, dip, dip)
                // The photo data is only saved when the result is not null, but the image view is
                // still given an empty string in that case.
                stateObject?.result?.let { saveUserPhotoData(it) }
                ImageUtils.getInstance(baseActivity.baseContext).display(
                    true,
                    memberPhoto,
                    stateObject?.result.orEmpty(),
                    "mSelfPhotoImage"
                )
                // The red mark is hidden after a successful upload.
                icRed.visibility = View.GONE
            }
            Toast.makeText(
                baseActivity.baseContext,
                getTranslatedText(core_lib.R.string.resume_uploadImageSuccess),
                Toast.LENGTH_SHORT
            ).show()
            val event = getString(R.string.event_upload_image_success)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        } else {
            Toast.makeText(
                baseActivity,
                data.rtnDataString ?: "",
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * 處理視圖建立後的資訊
     */
    private fun onViewCreatedResult(key: String, bundle: Bundle) {
        // Missing key reads as false, so the add-method dialog only opens automatically when the
        // caller asks for it.
        autoShowAddResumeMethodDialog = bundle.getBoolean("KEY_SHOW_ADD_METHOD_DIALOG", false)
    }

    companion object {

        @JvmStatic
        fun newInstance(data: ResumeMainViewData) = ResumeMainFragment().apply {
            // The view data goes under "resume_main_data", which the fragment has to read back
            // under that same key.
            arguments = bundleOf("resume_main_data" to data)
        }
    }
}
