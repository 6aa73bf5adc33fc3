package dorvovia.app1111.InterViewCallback

import com.lorderel.api.data.JobPost.ExtraExpInfo

/**
 * 學經歷監聽器
 * 用於好工作編輯學經歷過程中，處理使用者對條目的編輯與刪除行為。
 */
interface ExtraExpListener {

    /**
     * 使用者點擊學經歷條目進行編輯時觸發
     *
     * @param listItem 被點擊的學經歷資料
     * @param position 點擊條目在列表中的位置
     */
    fun ExtraExpListener(listItem: ExtraExpInfo?, position: Int)

    /**
     * 使用者刪除某筆學經歷條目時觸發
     *
     * @param listItem 被刪除的學經歷資料
     */
    fun EducationDeleteListener(listItem: ExtraExpInfo?)
}
