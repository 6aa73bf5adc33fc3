/*
 * Handles the confirm action of a hint dialog on the job detail page by branching on the button
 * action it was built with. Each known action first logs a click event to Firebase Analytics,
 * using a string resource as the event name. It then navigates to the resume main page, to member
 * settings, or to the chat page for the current job. Two branches also set flags on the fragment's
 * imDataHolder. A null or unlisted action does nothing, and so does the text-input callback.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

internal class HintActionCallBack(
    private val buttonAction: JobOnlineAskMsgEventType.ButtonAction?,
    private val activity: BaseActivity,
    private val detailFragment: JobDetailPageFragment
) : CustomDialogCallBack {
    override fun dataCallBack() {
        when(buttonAction) {

            JobOnlineAskMsgEventType.ButtonAction.GO_TO_RESUME_MAIN -> {
                activity.getString(R.string.event_job_chat_chat_confirm_resume_main).let {
                    FirebaseAnalyticsManager.sendEvent(
                        it,
                        CatchLogEvent.CLICK
                    )
                }
                FragmentSwitchManager.gotoNextPage(activity, ResumeMainFragment())
            }

            JobOnlineAskMsgEventType.ButtonAction.GO_TO_SET_MEMBER_MANAGEMENT -> {
                activity.getString(R.string.event_job_chat_chat_confirm_set).let {
                    FirebaseAnalyticsManager.sendEvent(
                        it,
                        CatchLogEvent.CLICK
                    )
                }
                // The flag is set before building the settings fragment, so isAnchorDialogFlag()
                // read on the next line passes true to newInstance.
                detailFragment.imDataHolder.setAnchorDialogFlag(true)

                FragmentSwitchManager.gotoNextPage(activity,
                    SettingHostFragment.newInstance(SettingHostFragment.ToPage.MemberSetting, detailFragment.imDataHolder.isAnchorDialogFlag())
                )

            }

            JobOnlineAskMsgEventType.ButtonAction.GO_TO_IM_CHAT_PAGE -> {
                activity.getString(R.string.event_job_chat_chat_confirm_im_details).let {
                    FirebaseAnalyticsManager.sendEvent(
                        it,
                        CatchLogEvent.CLICK
                    )
                }
                // The chat page opens only when the job detail data is loaded; otherwise just the
                // click event is logged.
                detailFragment.jobDetailData?.let {
                    detailFragment.goToChatPage(it)
                }
            }

            // This branch logs the same event name as GO_TO_RESUME_MAIN and makes the same
            // navigation call. It also sets the no-resume dialog flag after that call.
            JobOnlineAskMsgEventType.ButtonAction.GO_TO_RESUME_MAIN_SHOW_DIALOG -> {
                activity.getString(R.string.event_job_chat_chat_confirm_resume_main).let {
                    FirebaseAnalyticsManager.sendEvent(
                        it,
                        CatchLogEvent.CLICK
                    )
                }
                FragmentSwitchManager.gotoNextPage(activity, ResumeMainFragment())
                detailFragment.imDataHolder.setNoResumeDialogFlag(true)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Text-input confirmation is ignored for these hint dialogs.
     */
    override fun dataCallBack(editstr: String?) {
        // do nothing
    }
}
