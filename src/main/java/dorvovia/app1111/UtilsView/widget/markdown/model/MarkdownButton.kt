package dorvovia.app1111.UtilsView.widget.markdown.model

import androidx.annotation.ColorInt

/**
 * 按钮 model
 *
 * @property text 按钮文字
 * @property buttonTint 按钮背景色
 * @property textColor 按钮文字颜色
 * @property actionUrl 动作链接
 * @property actionDeeplinkCode 动作行为
 */
data class MarkdownButton(
    val text: String,
    @ColorInt val buttonTint: Int,
    @ColorInt val textColor: Int,
    val actionUrl: String,
    val actionDeeplinkCode: String
)
