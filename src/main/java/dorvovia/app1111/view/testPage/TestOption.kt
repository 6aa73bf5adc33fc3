package dorvovia.app1111.view.testPage

enum class TestOption(
    val title: String,
    val subtitle: String = ""
) {
    CREATE_SIMPLIFIED_RESUME("開啟註冊後新增簡歷頁"),
    HOME_GUIDE("開啟首次使用 App 引導頁"),
    CLEAR_TUTORIAL_RECORD("清除已看過預覽圖紀錄"),
    TEST_DEEPLINK("測試 DeepLink"),
    TEST_NEW_WIDGET("測試新版求職元件"),
    TEST_IGNORE_LOGIN_VERIFY("忽略登入驗證機制"),
    TEST_CLEAR_COVER_AD_SHOWED_ON_TODAY("清除蓋板廣告在今天已顯示過的記錄");

    /**
     * Follows declaration order, so reordering or inserting entries changes every option's id.
     */
    val id: Int
        get() = this.ordinal
}
