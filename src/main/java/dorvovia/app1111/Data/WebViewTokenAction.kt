package dorvovia.app1111.Data

/**
 * 定義從 WebView 觸發的 Token 操作類型。
 */
enum class WebViewTokenAction(val actionName: String) {
    /**
     * 對應 Action 名稱: "get_apiEx_token"
     */
    GET_APIEX_TOKEN("get_apiEx_token"),

    /**
     * 對應 Action 名稱: "get_netC_token"
     */
    GET_NETC_TOKEN("get_netC_token")
}
