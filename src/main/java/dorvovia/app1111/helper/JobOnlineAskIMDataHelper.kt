/*
 * Turns a company block code and a job block flag, via JobStateCode.find, into
 * IMJobOnlineAskMagData values that say which hint, button text and button action the
 * online-inquiry prompt uses, or which follow-up process event to run. getJobAndCompanyState
 * builds the full prompt before a chat starts. getIsCanTalkState maps the same states to a hint
 * alone or to empty data. getIsHasResumeListState turns a loaded résumé list into a prompt. The
 * two Boolean flags are plain holders that callers set and read; nothing in this class reads them
 * itself.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.Data.IMJobOnlineAskMagData
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType.JobStateCode
import dorvovia.app1111.R

/**
 * 在確認 該公司 or 該工作，職缺洽詢狀態
 * 使否要顯示 dialog ( 因必須要等到查完才能執行 )
 */
class JobOnlineAskIMDataHelper {


    /**
     * Starts false and changes only through setAnchorDialogFlag.
     */
    private var anchorDialogFlag:Boolean = false

    /**
     * 確認履歷是否填寫完整時 無完整履歷 且 顯示「履歷有誤」Dialog
     */
    private var noResumeDialogFlag:Boolean = false

    fun setAnchorDialogFlag(flag:Boolean){
        this.anchorDialogFlag = flag
    }

    fun setNoResumeDialogFlag(flag:Boolean){
       this.noResumeDialogFlag = flag
    }
    /**
     * Reading a flag does not reset it, so once set to true it stays true until a caller sets it
     * back to false.
     */
    fun isAnchorDialogFlag() = this.anchorDialogFlag
    fun isNoResumeDialogFlag() = this.noResumeDialogFlag




    /**
     * 在確認工作
     */
     fun getJobAndCompanyState(companyBlock: Int?, positionBlock: Boolean?): IMJobOnlineAskMagData {

        // The when has no else branch and is used as an expression, so it must cover every
        // JobStateCode case; adding a case means adding a branch here.
        return when (JobStateCode.find(companyBlock, positionBlock)) {

            // 正常狀態
            JobStateCode.NORMAL_JOB_ONLINE_ASK ->{
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_default_open_online_ask,
                    actionTextRes = R.string.im_msg_hint_action_text_agree,
                    isShowDialogSingleBtn = false,
                    btnAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_IM_CHAT_PAGE
                )
            }

            // 會員不准公司
            JobStateCode.USER_BLOCK_COMPANY -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_user_block_companies,
                    actionTextRes = R.string.go_edit,
                    isShowDialogSingleBtn = false,
                    btnAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_SET_MEMBER_MANAGEMENT
                )
            }

            // 公司不准會員
            JobStateCode.COMPANY_BLOCK_USER, JobStateCode.COMPANY_EXPIRED -> {
                // COMPANY_EXPIRED shares this branch, so an expired company shows the same
                // single-button block message as a company that blocked the user.
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_companies_block_user,
                    actionTextRes = R.string.tips_ok,
                    isShowDialogSingleBtn = true
                )
            }

            // 公司不接受沒有履歷的求職者
            JobStateCode.COMPANY_ACCEPT_NO_RESUME_USER -> {
                // Sets only processEventType and leaves every other field at its default;
                // getIsHasResumeListState is the method here that turns a résumé list into visible
                // prompt content.
                IMJobOnlineAskMagData(
                    processEventType = JobOnlineAskMsgEventType.ProcessEvent.CHECK_RESUME_STATE
                )
            }

            // 該工作尚未打算及時聊任何人
            JobStateCode.NO_OPEN_ONLINE_INQUIRY -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_job_online_inquiries_are_not_open,
                    actionTextRes = R.string.tips_ok,
                    isShowDialogSingleBtn = true
                )
            }

            // 該工作尚未打算及時聊任何人同時公司與該會員互黑
            JobStateCode.NO_OPEN_AND_COMPANY_BLOCK_USER -> {
                // The content is identical to NO_OPEN_ONLINE_INQUIRY, so the closed-inquiry
                // message wins over the block message here.
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_job_online_inquiries_are_not_open,
                    actionTextRes = R.string.tips_ok,
                    isShowDialogSingleBtn = true
                )
            }

            // 錯誤
            JobStateCode.ERROR -> {
                IMJobOnlineAskMagData(
                    processEventType = JobOnlineAskMsgEventType.ProcessEvent.ERROR
                )
            }

        }
    }



    /**
     * 在確認公司 對 會員行為「不准」
     * 且 會員 對 公司行為「不准」
     */
    fun getIsCanTalkState(companyBlock: Int?, isJobBlock: Boolean):IMJobOnlineAskMagData{

        // isJobBlock is a non-null Boolean here, while getJobAndCompanyState accepts a nullable
        // positionBlock for the same lookup.
        return when(JobOnlineAskMsgEventType.JobStateCode.find(companyBlock,isJobBlock)){

            // 正常狀態
            JobStateCode.NORMAL_JOB_ONLINE_ASK -> {
                // Default data with no hint, meaning nothing has to be shown.
                IMJobOnlineAskMagData()
            }

             // 會員 封鎖公司
            JobStateCode.USER_BLOCK_COMPANY -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_job_seekers_later_block_companies
                 )
             }


             // 公司 影響會員
            JobStateCode.COMPANY_BLOCK_USER, JobStateCode.COMPANY_EXPIRED -> {
                 IMJobOnlineAskMagData(
                     hintMessageRes = R.string.im_msg_hint_companies_block_user,
                  )
             }


             // 該工作尚未打算及時聊 , 公司不接受履歷的求職者
             JobStateCode.NO_OPEN_ONLINE_INQUIRY, JobStateCode.COMPANY_ACCEPT_NO_RESUME_USER -> {
                 // Neither a closed inquiry nor a missing-résumé rule produces a hint in this
                 // check, unlike getJobAndCompanyState.
                 IMJobOnlineAskMagData()
             }

             // 公司影響會員 及 該工作尚未打算及時聊
             JobStateCode.NO_OPEN_AND_COMPANY_BLOCK_USER -> {
                 // Here the block hint wins over the closed-inquiry state, the opposite of
                 // getJobAndCompanyState for the same code.
                 IMJobOnlineAskMagData(
                     hintMessageRes = R.string.im_msg_hint_companies_block_user,
                  )
             }

             // 錯誤
             JobStateCode.ERROR -> {
                 IMJobOnlineAskMagData(
                     processEventType = JobOnlineAskMsgEventType.ProcessEvent.ERROR
                 )
             }


        }
    }



    /**
     * 當會員按下「去履歷作檢查」回傳履歷資料
     * list 有無履歷 無履歷需要告訴求職者 去填寫
     *
     */
    fun getIsHasResumeListState(resumeDataList:List<ResumeData> ?):IMJobOnlineAskMagData{

        // 取得當前的資料
        val result =  when{
            // A null list is treated as a failed load and reported as ERROR, which is kept
            // separate from an empty list.
            resumeDataList == null ->{
                IMJobOnlineAskMagData(processEventType = JobOnlineAskMsgEventType.ProcessEvent.ERROR)
            }
            resumeDataList.isEmpty()->{

                // An empty list asks the user to go and edit a résumé, with a two-button prompt.
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_no_resume_or_incomplete,
                    actionTextRes = R.string.go_edit,
                    isShowDialogSingleBtn = false,
                    btnAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_RESUME_MAIN_SHOW_DIALOG
                )
            }
            else->{
                // Any non-empty list gives the same content as NORMAL_JOB_ONLINE_ASK in
                // getJobAndCompanyState. The entries are not inspected, so a single résumé of any
                // kind is enough.
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_default_open_online_ask,
                    actionTextRes = R.string.im_msg_hint_action_text_agree,
                    isShowDialogSingleBtn = false,
                    btnAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_IM_CHAT_PAGE
                 )
            }
        }
        return result
     }


}
