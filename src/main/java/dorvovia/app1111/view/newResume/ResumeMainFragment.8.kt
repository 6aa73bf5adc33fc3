package dorvovia.app1111.view.newResume

import android.Manifest
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.BaseResumeResult
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ResumeMainFragmentBinding
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.helper.VoiceProcessingChecker
import dorvovia.app1111.view.newResume.ai_import.AIImportImageResumeFragment
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog

class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {
    // region properties

    override val tabBarVisible: Boolean
        get() = mNeedBottomMenu
    private var mNeedBottomMenu = false

    override fun getEdgeToEdgeType(): EdgeToEdgeType = edgeToEdgeType
    private val edgeToEdgeType: EdgeToEdgeType

    override val tabBarType: TabBarType

    private var permissionsCaller: ActivityResultLauncher<Array<String>>? = null
    private var chooserPhotoCaller: ActivityResultLauncher<String>? = null

    // 使用者資料
    internal var userData: UserData? = null

    // 履歷資料
    internal var resumeDataList: Array<ResumeData>? = null

    // 點選的履歷資料
    private var resumeData: ResumeData? = null
    private val resumeItemDataList = mutableListOf<ResumeItemData>()

    // 目前的履歷上限數量
    private var resumeUploadMax = 6

    private var resumeUploadCount = 0

    // 本月已建立的AI語音履歷數量
    private var voiceCreatedMonthlyCount = 0

    private var resumeListView: RecyclerView? = null

    private var voiceProcessingUuid: String? = null
    private var voiceProcessingChecker: VoiceProcessingChecker? = null

    private var addResumeBottomSheetDialog: AddResumeBottomSheetDialog? = null

    // endregion properties

    companion object {
        @JvmStatic
        fun newInstance(data: ResumeMainViewData) = ResumeMainFragment().apply {
            arguments = bundleOf(
                "resume_main_data" to data
            )
        }
    }

    // region observer

    private fun setPhotoLambda(fragment: ResumeMainFragment, setPhoto: CropPhotoBottomSheet): (PhotoBottomType?) -> Unit =
        { type ->
            when (type) {
                PhotoBottomType.TAKE_PHOTO -> {
                    // Only the camera permission is requested here; what happens after the result
                    // is handled by the launcher registered on the fragment, and nothing is
                    // launched if it has not been registered yet.
                    fragment.permissionsCaller?.launch(
                        arrayOf(
                            Manifest.permission.CAMERA
                        )
                    )
                }
                PhotoBottomType.CHOOSER_PHOTO -> {
                    fragment.chooserPhotoCaller?.launch("image/*")
                }
                PhotoBottomType.DELETE_PHOTO -> {
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        context = fragment.requireContext(),
                        title = fragment.getTranslatedText(core_lib.R.string.g_systemMessage),
                        msgString = fragment.getTranslatedText(core_lib.R.string.resume_confirmDeletePhoto),
                        mNegativeString = fragment.getTranslatedText(core_lib.R.string.g_cancel),
                        mPositiveString = fragment.getTranslatedText(core_lib.R.string.g_sure),
                        useHtml = true
                    ).setCallback {
                        // Confirming the delete prompt opens SettingPhotoFragment with the zero
                        // crop status rather than deleting in place.
                        gotoNextPage(
                            SettingPhotoFragment(),
                            SettingPhotoFragment.CROP_PHOTO_STATUS_ZERO
                        )
                    }
                        .show(fragment.childFragmentManager)
                }
                else -> {
                    setPhoto.dismiss()
                }
            }
            setPhoto.dismiss()
        }

    /**
     * 設定語音轉履歷上傳的狀態
     */
    internal fun setVoiceProcessingUuid(uuid: String?) {
        voiceProcessingUuid = uuid
        // Any checker tied to the previous uuid is stopped and dropped before a new one can be set
        // up, so two checkers never run at once; passing null or an empty uuid just stops
        // checking.
        voiceProcessingChecker?.stop()
        voiceProcessingChecker = null
        // 有uuid的話才需要開始檢查
        if (!uuid.isNullOrEmpty()) {
            // 當 UI 載入時, 觀察 AI 語音任務的狀態
            viewLifecycleOwnerLiveData.observe(this, Observer { viewLifecycleOwner ->
            })
        }
    }

    private fun showAIImportImageResumeFragment(fromPage: AddResumeBottomSheetDialog.FromPage) {
        gotoNextPage(
            page = AIImportImageResumeFragment.newInstance(
                enterApiImport = fromPage.ordinal,
                maxCount = resumeUploadMax,
                remainCount = resumeUploadMax - resumeUploadCount
            )
        )
    }

    // endregion observer

    // region dialog

    internal fun showAddResumeBottomSheet(resumeItems: Array<ResumeData>) {
        addResumeBottomSheetDialog =
            AddResumeBottomSheetDialog.newInstance(
                mode = AddResumeBottomSheetDialog.Mode.ADD_RESUME,
                fromPage = AddResumeBottomSheetDialog.FromPage.ResumeMain,
                title = "${getTranslatedText(core_lib.R.string.resume_addResume)} (${resumeItemDataList.size}/6)",
                resumeItems = resumeItems.toList(),
                isPdfImporting = isPdfImporting(),
                resumeUploadLimit = resumeUploadMax,
                resumeUploadRemaining = resumeUploadMax - resumeUploadCount,
                voiceResumeUseLimitPerMonth = funSwitchDataHolder.voiceResumeUseLimitPerMonth(),
                voiceResumeCreateRemaining = funSwitchDataHolder.voiceResumeUseLimitPerMonth() - voiceCreatedMonthlyCount,
                choosableAPIMethods = getAddResumeMethods()
            ).setCallback(addResumeBottomSheetItemClickListener())
                .setClickEventCallback(addResumeBottomSheetClickEventCallback())
                .show(childFragmentManager) as AddResumeBottomSheetDialog
    }

    private fun showImportPdfBottomSheet() {
        addResumeBottomSheetDialog =
            AddResumeBottomSheetDialog.newInstance(
                mode = AddResumeBottomSheetDialog.Mode.PDF_IMPORT,
                fromPage = AddResumeBottomSheetDialog.FromPage.ResumeMain,
                title = "${getTranslatedText(core_lib.R.string.resume_addResume)} (${resumeItemDataList.size}/6)",
                resumeItems = resumeDataList?.toList() ?: listOf(),
                isPdfImporting = isPdfImporting(),
                resumeUploadLimit = resumeUploadMax,
                resumeUploadRemaining = resumeUploadMax - resumeUploadCount,
                voiceResumeUseLimitPerMonth = funSwitchDataHolder.voiceResumeUseLimitPerMonth(),
                voiceResumeCreateRemaining = remainingVoiceResumeQuota(),
                choosableAPIMethods = getAddResumeMethods()
            ).setCallback(addResumeBottomSheetItemClickListener())
                .show(childFragmentManager) as AddResumeBottomSheetDialog
    }

    private fun showInputResumeNameDialog(
        title: String,
        addButtonClick: (name: String) -> Unit,
        defaultResumeName: String = ""
    ) {
        showCustomDialog(
            mTitle = title,
            mPlaceHolder = getTranslatedText(core_lib.R.string.resume_resumeName),
            mSinglelineTextBox = true,
            mDefaultText = defaultResumeName,
            mPositiveStr = getTranslatedText(core_lib.R.string.resume_add),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                    addButtonClick(editstr)
                }

                // The no-argument callback is left empty because the name dialog only acts on the
                // entered text.
                override fun dataCallBack() {
                }
            },
            mNegativeStr = getTranslatedText(core_lib.R.string.g_cancel),
            negativeCallBack = null
        ).setmEditTextHint(getTranslatedText(core_lib.R.string.resume_fillName20word))
    }

    private fun showConfirmVoiceImportMessage(
        confirmButtonText: String,
        onConfirmButtonClicked: (() -> Unit)? = null
    ) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(core_lib.R.string.resume_confirmImportTitle),
            msgString = getTranslatedText(core_lib.R.string.resume_confirmImportMessage),
            mNegativeString = getTranslatedText(core_lib.R.string.g_close),
            mPositiveString = confirmButtonText
        ).setCallback(
            object : SimpleDialogCallBack {
                override fun dataCallBack() {
                    // The confirm action is optional; with no lambda the dialog only closes.
                    onConfirmButtonClicked?.invoke()
                }
            }
        ).show(childFragmentManager)
    }

    private fun showResumePairDialog(resumeData: ResumeData) {
        showCustomDialog(
            mTitle = getTranslatedText(core_lib.R.string.resume_matchJobNow),
            mMessageStr = getTranslatedText(core_lib.R.string.resume_matchJobNowTips),
            mPositiveStr = getTranslatedText(core_lib.R.string.resume_goNow),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }
                override fun dataCallBack() {
                    // Pairing needs the signed-in user; if userData is still null the confirm tap
                    // does nothing.
                    val userData = userData ?: return
                    resumePair(userData, resumeData.resumeGuid)
                }
            },
            mNegativeStr = getTranslatedText(core_lib.R.string.resume_notNow),
            negativeCallBack = null
        )
    }

    private fun showResumeLimitReachedMessage() {
        PromptMessageDialog.newInstance(
            title = TextMethod.changeColorFromText(
                sourceText = getTranslatedText(core_lib.R.string.resume_resumeLimitReached),
                color = ContextCompat.getColor(baseActivity, R.color.core_text_error)
            ),
            msgString = getTranslatedText(core_lib.R.string.resume_deleteToAddNewResume),
            mNegativeString = TextMethod.changeColorFromText(
                sourceText = getTranslatedText(core_lib.R.string.g_close),
                color = ContextCompat.getColor(baseActivity, R.color.core_text_hint)
            ),
            cleanButtonBg = true
        ).show(childFragmentManager)
    }

    /**
     * 顯示首次進入頁面教學
     */
    private fun showTutorial() {
        // The tutorial check runs each time the view reaches STARTED, but since shown drawable ids
        // are saved before display, a later run finds them watched and returns early.
        launchAndRepeatStarted {
            // 取得未觀看過的教學圖片
            val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(
                context = requireContext(),
                page = Page.RESUME_MAIN
            ).filter {
                // 根據條件過濾掉不符合顯示條件的教學
                when (it.drawableResId) {
                    R.drawable.resume_main_guide_1 -> {
                        // 履歷上傳教學：條件是 AppConfigUtils.isHideResumeImport == false
                        !AppConfigUtils.INSTANCE.isHideResumeImport(baseActivity)
                    }

                    R.drawable.resume_main_guide_2 -> {
                        // 履歷自評教學：條件是 isHideResumeReview == false
                        !funSwitchDataHolder.isHideResumeReview()
                    }

                    // 其他教學不需要特別條件
                    else -> true
                }
            }

            // With nothing left after filtering, nothing is saved or shown; tutorials filtered out
            // by the switches stay unwatched and can appear once their switch allows it.
            if (unwatchedTutorials.isEmpty()) return@launchAndRepeatStarted

            // 儲存已觀看的教學資料
            tutorialHelper.saveWatchedDrawableIds(
                context = requireContext(),
                drawableIds = unwatchedTutorials.toDrawableIds()
            )

            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.Image(
                        unwatchedTutorials.map {
                            TutorialSection.Page.WithCustomButton(
                                drawableResId = it.drawableResId
                            )
                        }
                    )
                )
            )
        }
    }

    private fun showVoiceResumeOverLimitMessage() {
        val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(core_lib.R.string.resume_overMax),
            msgString = getTranslatedText(core_lib.R.string.resume_overMaxMessage),
            mNegativeString = getTranslatedText(core_lib.R.string.g_close),
            mPositiveString = getTranslatedText(
                core_lib.R.string.resume_ussOtherMethod
            )
        )
        // Only the close callback is set: it dismisses this dialog first and then reopens the
        // add-resume sheet, using an empty array when the resume list has not loaded.
        dialog.setCallback(PromptMessageDialog.CloseCallBack {
            dialog.dismiss()
            showAddResumeBottomSheet(resumeDataList ?: emptyArray())
        }).show(childFragmentManager)
    }

    // endregion dialog

    // region api

    private fun switchResumeSuccess(baseResumeResult: BaseResumeResult?) {
        // 檢查傳入的baseResumeResult是否為null
        if (baseResumeResult != null) {
            // 檢查listAdapter是否存在
            if (resumeListView != null && resumeListView?.adapter != null) {
                // 切換成功：顯示成功訊息並刷新履歷列表
                if (baseResumeResult.isStatus) {
                    showCustomDialog(
                        getTranslatedText(core_lib.R.string.g_tips),
                        baseResumeResult.message,
                        null
                    )
                    // A successful switch reloads the page so the list reflects the new resume
                    // state.
                    refresh()
                } else {
                    showBaseSnackBar(message = baseResumeResult.message, type = SnackBarType.ERROR)
                }
            }
        }

        /**
         * 不管切換成功與否都呼叫 API 檢查點數
         */
        ApiManager.getInstance()
            .checkIsPoint(
                30016,
                userData?.userID,
                userData?.guidNo,
                userData?.talentNo,
                resumeData?.resumeGuid,
                this
            )
    }

    // endregion api

    // region method

    private fun updateResumeCountText(size: Int): ResumeMainFragmentBinding? {
        return binding?.apply {
            // Builds "(size/6)" and colours only the digits of size: the span runs from index 1 to
            // size.toString().length + 1, so for size 5 it covers "5" (indices 1..2), and for size
            // 12 it covers "12" (indices 1..3). The slash and the fixed 6 keep the default text
            // colour.
            resumeCount.text = SpannableString("(" + size + "/6)").apply {
                this.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            baseActivity,
                            if (size >= 6) R.color.red else R.color.blue_color
                        )
                    ),
                    1,
                    size.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // endregion method
}
