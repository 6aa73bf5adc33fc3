package dorvovia.app1111.InterViewCallback

/**
 * 設定項目回調介面。
 * 當使用者點擊設定項目或勾選項目時，可透過此介面回傳資料至外部。
 */
interface SettingItemCallBack {

    /**
     * 使用者點擊項目時觸發。
     */
    fun onItemClick()

    /**
     * 使用者點選勾選框時觸發。
     *
     * @param position 當前點擊的項目索引。
     * @param mNo 項目的識別編號。
     * @param mPName 項目的名稱。
     * @param mFlag 勾選狀態，`true` 表示已勾選，`false` 表示未勾選。
     */
    fun onCheckClick(position: Int, mNo: Int, mPName: String, mFlag: Boolean)
}
