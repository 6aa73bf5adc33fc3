package dorvovia.app1111.InterViewCallback

/**
 * 年齡狀態監聽器
 */
interface OnCheckAgeStateListener {

    /**
     * 狀態為成年時觸發
     */
    fun adultState()

    /**
     * 狀態為未成年時觸發
     */
    fun underageState()
}
