/*
 * Renders one AIChatMessage as Markdown with the given colours and typography. For an assistant
 * message that has finished animating, it adds a row with a menu toggle and two thumb icons. The
 * toggle's open state is held locally, starts from the message's thumbMenu, and is reported
 * through onClickThumbMenu on every change so the caller can keep it.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography

/**
 * One bubble of the voice chat: the message as Markdown and, under the assistant's replies, a
 * toggle for the thumbs-up/down menu (its open state is handed back through [onClickThumbMenu]).
 */
@Composable
fun AIChatBubbleCompose(
    entity: AIChatMessage,
    onClickThumbMenu: (Boolean) -> Unit,
    mdColors: MarkdownColors,
    mdTypography: MarkdownTypography,
    modifier: Modifier = Modifier,
) {
    // The state is keyed on id and index, so a different message in this slot starts from its own
    // thumbMenu. A new entry with the same id and index keeps the local state and does not reread
    // thumbMenu.
    var menuOpen by remember(entity.id, entity.index) { mutableStateOf(entity.thumbMenu) }
    Column(modifier = modifier) {
        // The bottom padding is 48 dp while the message is animating and 16 dp once it has
        // finished.
        Markdown(
            content = entity.content,
            colors = mdColors,
            typography = mdTypography,
            modifier = Modifier.padding(bottom = if (entity.animate) 48.dp else 16.dp),
        )
        // The user's own messages, and replies still being revealed, get no menu row.
        if (!entity.isMine && !entity.animate) {
            Row {
                Text(
                    text = "⋯",
                    modifier = Modifier.clickable {
                        // The new state is set first and then reported, so the callback receives
                        // the value now on screen.
                        menuOpen = !menuOpen
                        onClickThumbMenu(menuOpen)
                    },
                )
                if (menuOpen) {
                    // Both thumbs are display only here and have no click handler.
                    Text(text = "👍", modifier = Modifier.padding(start = 12.dp))
                    Text(text = "👎", modifier = Modifier.padding(start = 12.dp))
                }
            }
        }
    }
}
