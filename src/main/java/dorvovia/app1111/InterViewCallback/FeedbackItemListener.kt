package dorvovia.app1111.InterViewCallback

import dorvovia.app1111.view.Others.FeedBackData

/**
 * 回饋選單項目監聽介面
 */
interface FeedbackItemListener {
    /**
     * 當使用者點擊功能區項目時觸發
     *
     * @param data 被點選的功能資料物件，包含選單標題等資訊
     */
    fun ItemListener(data: FeedBackData)
}
