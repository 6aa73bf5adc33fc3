/*
 * Carries a data string (empty by default), a login flag and an action name.
 */
package dorvovia.app1111.Data

data class WebViewTokenData(
    val data: String = "",
    val isLogin: Boolean,
    val actionName: String,
)
