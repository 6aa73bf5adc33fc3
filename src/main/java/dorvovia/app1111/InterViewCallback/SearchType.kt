package dorvovia.app1111.InterViewCallback

/**
 * 搜尋條件模式切換監聽器
 * 用於處理「簡易搜尋」與「進階搜尋」模式之間的切換行為。
 */
interface SearchType {

    /**
     * 切換搜尋條件模式的顯示與佈局
     */
    fun ChangeType()

    /**
     * 使用者點選切換按鈕時觸發的行為
     */
    fun ClickType()
}
