package dorvovia.app1111.view.newResume

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import core_lib.R as CoreR
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeItemData.ImportSuccess
import dorvovia.app1111.Data.ResumeItemData.Resume
import dorvovia.app1111.Data.ResumeItemData.VoiceImportSuccess
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CStar.StarMainFragment
import dorvovia.app1111.view.CStar.TestResultDetailFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.newResume.adapter.OnPdfImportFailureItemClickListener
import dorvovia.app1111.view.newResume.adapter.OnResumeItemClickListener
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

class ResumeMainFragment:
    ResumeBaseFragment(),
    ConnectListener, BelongsToHomeTab {

    private var profileData: ProfileData? = null
    private var resumeData: ResumeData? = null
    private var userData: UserData? = null

    companion object {
        @JvmStatic
        fun newInstance(data: ResumeMainViewData): ResumeMainFragment {
            val fragment = ResumeMainFragment()
            // The view data is passed through arguments under "resume_main_data", so it is kept
            // when the fragment is recreated.
            fragment.arguments = bundleOf("resume_main_data" to data)
            return fragment
        }
    }

    private class DiscardResumeCallback(
        fragment: ResumeMainFragment,
        private val data: ResumeImportFailureItemData,
    ) : OnClickListenerCallback {

        /**
         * The fragment is held only through a weak reference, so a dialog callback that outlives
         * the fragment does not keep it in memory.
         */
        private val fragment by weakReverence(fragment)

        override fun onLeftButtonClick() {
        }

        override fun onRightButtonClick() {
            // If the fragment has already been collected, the discard is dropped and no worker is
            // deleted.
            val fragment = fragment ?: return
            // The worker is deleted through the call that matches how the resume was created; any
            // other method deletes nothing.
            when (data.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> fragment.deletePdfExtractDataWorker(
                    data.workerName,
                )

                ResumeCreationMethod.IMAGE_IMPORT -> fragment.deleteImagePdfExtractDataWorker(
                        data.workerName,
                    )

                else -> {
                }
            }
        }
    }

    private val openStarPage = View.OnClickListener {
        gotoNextPage(StarMainFragment())
    }

    private val showResultDialog: (ReportData, String, View) -> Unit =
        { item: ReportData, otd: String, _: View ->
            CustomResumeDialog.newInstance(
                context,
                "${item.payload.planets[0].planet} ${item.payload.planets[0].mode}",
                otd,
                false,
                getTranslatedText(CoreR.string.g_sure)
            ) {
            }.show(fragmentManager)
        }

    /**
     * The period count is the number of exams in the profile, or 0 when the profile or its exam
     * list is null.
     */
    private val openTestResultDetail: (ReportData, ResumeMainFragment, View) -> Unit = { item, pf, v ->
        val fragment = TestResultDetailFragment()
        var periodNum = 0
        profileData?.payload?.exams?.let {
            periodNum = it.size
        }
        fragment.setData(item, periodNum)
        gotoNextPage(fragment)
    }

    /**
     * Moves the AI assistant view to the screen edge, and does nothing if the binding is already
     * gone.
     */
    private val snapAiAssistantToEdge = Runnable {
        binding?.aiAssistantView?.setAIAssistantSnapToEdge()
    }

    /**
     * Both buttons do nothing; the update tip dialog only informs the user.
     */
    private object UpdateDateTipCallback : OnClickListenerCallback {
        override fun onLeftButtonClick() {
        }

        override fun onRightButtonClick() {
        }
    }

    private fun handleClick(fragment: ResumeMainFragment, view: View) {
        when (view.id) {
            R.id.layout_resume_photo -> setPhotoBottomSheet()

            R.id.no_resume -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_member_add_resume_first),
                    CatchLogEvent.CLICK
                )
                // An empty array is passed when no resume exists yet, so the bottom sheet gets no
                // existing resumes.
                showAddResumeBottomSheet(emptyArray())
            }

            R.id.add_resume_img_main -> {
                handleAddResumeClickEvent()
                callApiCatchLog(CatchLogEvent.CLICK, R.string.event_resume_list_add_resume, otdResumeCount)
            }

            R.id.back_press_icon -> gotoBack()

            R.id.im_setting -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_setting),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(SettingHostFragment.newInstance(SettingHostFragment.ToPage.MemberSetting))
            }

            R.id.example_resume_layout -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_exp),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(ResumeExampleFragment())
            }
        }
    }

    private fun onDeleteAvatarResult(fragment: ResumeMainFragment, data: ResultHttpData) {
        fragment.onResult(data)
        // The photo is cleared locally only when the code is 200 and a body came back. Otherwise
        // the server text is shown, or an empty toast if there is none.
        if (data.rtnCode == 200 && data.rtnData != null) {
            // The stored photo value, the cached icon file and the shown image are all reset
            // together, so a later load does not bring back the deleted photo.
            saveUserPhotoData("")
            ImageUtils.getInstance(baseActivity.baseContext).deleteIcon("mSelfPhotoImage")
            // Padding is set to zero so the default picture fills the whole view.
            binding?.memberPhoto?.setPadding(0, 0, 0, 0)
            binding?.memberPhoto?.setImageResource(R.drawable.pho_default_pic_rectangle)
            binding?.icRed?.setVisibility(View.VISIBLE)
            Toast.makeText(
                baseActivity.baseContext,
                R.string.tips_delete_photo_success,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                baseActivity,
                data.rtnDataString ?: "",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onResumeItemClickListener(): OnResumeItemClickListener {
        return object : OnResumeItemClickListener {
            override fun onPreviewButtonClick(resumeData: ResumeData) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_member_resume_review),
                    CatchLogEvent.CLICK
                )
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_my_resume_review),
                    CatchLogEvent.CLICK
                )
                val resumeGuid = resumeData.resumeGuid
                // The preview opens only when the resume has a guid; otherwise the click does
                // nothing.
                if (resumeGuid != null) {
                    gotoNextPage(ResumePreviewFragment.newInstance(resumeGuid))
                }
            }

            override fun onInspectButtonClick() {
                resumeReview()
            }

            override fun onJobPairButtonClick(resumeData: ResumeData) {
                // Job pairing needs loaded user data; before it is loaded the click is ignored.
                userData?.let { user ->
                    val resumeGuid = resumeData.resumeGuid
                    resumePair(user, resumeGuid)
                }
            }

            override fun onDownloadButtonClick(resumeData: ResumeData) {
                val resumeGuid = resumeData.resumeGuid
                downloadResume(resumeGuid, resumeData.resume_type)
            }

            override fun onSwitchButtonCheckedChanged(resumeData: ResumeData, isChecked: Boolean) {
                // One of two events is sent depending on the new switch state, and the change
                // itself is handed on after that.
                if(isChecked) FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_member_resume_open), CatchLogEvent.CLICK)
                else FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_member_resume_close), CatchLogEvent.CLICK)

                swithChange(resumeData,isChecked)
            }

            override fun onUpdateDateTipButtonClick() {
                showSingleCustomDialog(getTranslatedText(CoreR.string.g_remind), getTranslatedText(CoreR.string.resume_regularlyUpdateResumeTips), UpdateDateTipCallback, true)
            }

            override fun onViewResumeButtonClick(itemData: ResumeItemData) {
                when (itemData) {
                    is Resume -> {
                        itemData.data.let {
                            // The resume is put into DataManager before the detail page is pushed,
                            // so the page can read it under RESUME_DATA when it opens.
                            DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, it)
                            gotoNextPage(
                                ResumeDetailFragment.newInstance(it.convertToResumeDetailDefaultViewData()),
                            )
                        }
                    }

                    is VoiceImportSuccess -> {
                        callApiCatchLog(
                            CatchLogEvent.CLICK,
                            R.string.event_voice_resume_view,
                            otdResumeCount
                        )
                        // Viewing a voice-imported resume takes its guid out of the stored set of
                        // successful voice imports, so the item is shown as a success only until
                        // the first time it is opened.
                        PreferenceHelper.successfulVoiceResumeGuidSet =
                            PreferenceHelper.successfulVoiceResumeGuidSet -
                                itemData.data.resumeData.resumeGuid
                        itemData.data.resumeData.let {
                            DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, it)
                            gotoNextPage(
                                ResumeDetailFragment.newInstance(
                                    ResumeDetailViewData.VoiceImported(
                                        resumeGuid = it.resumeGuid,
                                        resumeName = it.resumeName,
                                        resumeType = it.resume_type,
                                        resumeSteps = it.resumeStep,
                                    ),
                                ),
                            )
                        }
                    }

                    is ImportSuccess -> {
                        // Only PDF and image imports open a detail page; any other creation method
                        // makes the click do nothing.
                        when (itemData.data.resumeCreationMethod) {
                            ResumeCreationMethod.PDF_IMPORT,
                            ResumeCreationMethod.IMAGE_IMPORT,
                            -> {
                                itemData.data.resumeData.let {
                                    DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, it)
                                    gotoNextPage(
                                        ResumeDetailFragment.newInstance(
                                            ResumeDetailViewData.PdfImported(
                                                resumeGuid = it.resumeGuid.orEmpty(),
                                                resumeName = it.resumeName.orEmpty(),
                                                resumeType = it.resume_type,
                                                resumeSteps = it.resumeStep.orEmpty(),
                                                importResumeGuid = itemData.data.importResumeGuid.orEmpty(),
                                                resumeCreationMethod = itemData.data.resumeCreationMethod,
                                            ),
                                        ),
                                    )
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    private fun onPdfImportFailureItemClickListener(): OnPdfImportFailureItemClickListener {
        return object : OnPdfImportFailureItemClickListener {
            /**
             * Discard shows a confirmation first for PDF and image imports only; other methods
             * ignore the click.
             */
            override fun onDiscardButtonClick(data: ResumeImportFailureItemData) {
                when (data.resumeCreationMethod) {
                    ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.IMAGE_IMPORT -> {
                        // The dialog cannot be dismissed by tapping outside it, so only the two
                        // buttons end it, and only the right button discards.
                        PromptMessageDialog.newInstance(
                            TextMethod.changeColorFromText(
                                getTranslatedText(core_lib.R.string.resume_discardResume),
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_resume_list_error,
                                ),
                            ),
                            getTranslatedText(core_lib.R.string.resume_confirmDiscardResume, data.resumeName),
                            leftButtonText = TextMethod.changeColorFromText(
                                getTranslatedText(core_lib.R.string.g_cancel),
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_resume_list_cancel_button,
                                ),
                            ),
                            rightButtonText = TextMethod.changeColorFromText(
                                getTranslatedText(core_lib.R.string.resume_discard),
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_resume_list_error,
                                ),
                            ),
                            isCancelable = false,
                        ).setCallback(DiscardResumeCallback(this@ResumeMainFragment, data))
                            .show(childFragmentManager)
                    }

                    else -> {
                    }
                }
            }

            override fun onReimportButtonClick(data: ResumeImportFailureItemData) {
                when (data.resumeCreationMethod) {
                    ResumeCreationMethod.PDF_IMPORT -> {
                        // The `!!` throws if a failed PDF import has no import guid, so reimport
                        // relies on every PDF failure item carrying one.
                        data.importResumeGuid!!.let { importResumeGuid ->
                            callApiHideResumeUploaded(importResumeGuid) {
                                getResumeListFromApi()
                                showImportPdfBottomSheet()
                            }
                        }
                    }

                    ResumeCreationMethod.IMAGE_IMPORT -> {
                        // The `!!` throws if a failed image import has no import guid; the same
                        // rule as for PDF applies.
                        data.importResumeGuid!!.let { importResumeGuid ->
                            callApiHideResumeUploaded(importResumeGuid) {
                                getResumeListFromApi()
                                showAIImportImageResumeFragment(AddResumeBottomSheetDialog.FromPage.ResumeMain)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
