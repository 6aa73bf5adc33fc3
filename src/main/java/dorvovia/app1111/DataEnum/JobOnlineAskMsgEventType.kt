package dorvovia.app1111.DataEnum

class JobOnlineAskMsgEventType {

    /**
     * process event type
     * 流程事件型別
     */
    enum class ProcessEvent {
        CHECK_USER_AGE_STATE,
        CHECK_JOB_AND_USER_STATE, // 管道狀態
        CHECK_RESUME_STATE,
        ERROR,
    }

    /**
     * online inquiry status
     * 線上詢問狀態
     */
    enum class JobStateCode(val code: Int?) {
        NORMAL_JOB_ONLINE_ASK(0),
        NO_OPEN_ONLINE_INQUIRY(1),
        COMPANY_BLOCK_USER(2),
        NO_OPEN_AND_COMPANY_BLOCK_USER(3),
        COMPANY_ACCEPT_NO_RESUME_USER(4),
        COMPANY_EXPIRED(5),
        USER_BLOCK_COMPANY(-99),
        ERROR(null)
        ;

        companion object {
            /**
             * With block == true the result is always USER_BLOCK_COMPANY; a null or unmatched code
             * gives ERROR.
             */
            fun find(code: Int?, block: Boolean?): JobStateCode {
                // a user-side block takes precedence over the given code
                val blockCode = if (block == true) -99 else -1
                return values().firstOrNull { it.code == blockCode }
                    ?: values().firstOrNull { it.code == code }
                    ?: ERROR
            }
        }
    }

    /**
     * button action
     * 按鈕動作
     */
    enum class ButtonAction {
        /** 對話框 -> 進入履歷管理 (履歷設定未完善) */
        GO_TO_RESUME_MAIN,

        /** 對話框(顯示輸入窗) -> 進入履歷管理 (履歷設定未完善) */
        GO_TO_RESUME_MAIN_SHOW_DIALOG,

        /** 對話框 -> 前往會員管理設定 */
        GO_TO_SET_MEMBER_MANAGEMENT,

        /** 前往聊天頁 */
        GO_TO_IM_CHAT_PAGE,
    }
}
