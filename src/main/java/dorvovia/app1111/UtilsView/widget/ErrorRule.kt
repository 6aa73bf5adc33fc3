package dorvovia.app1111.UtilsView.widget

/**
 * One input check for CustomEditText: when [condition] holds for the text, [message] is shown as
 * the error.
 */
data class ErrorRule(
    val condition: (String) -> Boolean,
    val message: String,
)
