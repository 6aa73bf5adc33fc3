package dorvovia.app1111.view.aichat

/**
 * One bubble of the voice chat: [content] is Markdown, [id] the chat id it belongs to (paragraphs
 * of one reply share it and differ by [index]); [animate] is true while the text is still being
 * revealed, and [thumbMenu] whether the bubble's thumbs-up/down menu is open.
 */
data class AIChatMessage(
    val content: String,
    val isMine: Boolean,
    val id: String,
    val index: Int,
    val animate: Boolean = false,
) {
    var thumbMenu: Boolean = false
}
