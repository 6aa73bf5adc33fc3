/*
 * Renders the chat message at a given list index as Markdown, using the supplied colors and
 * typography. Markdown state is remembered per item and kept across recompositions. Animated items
 * get extra bottom space. Every rendered item reports its measured size into one shared state.
 */
package dorvovia.app1111.view.aichat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.mikepenz.markdown.compose.Markdown
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography
import com.mikepenz.markdown.model.rememberMarkdownState

internal class ItemContent(
    val items: List<AIChatMessage>,
    val mdColors: MarkdownColors,
    val markdownTypography: MarkdownTypography,
    private val lastMarkdownSize: MutableState<IntSize>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        val state = rememberMarkdownState(
            item.content,
            immediate = true,
            retainState = true
        )

        Markdown(
            markdownState = state,
            colors = mdColors,
            typography = markdownTypography, modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 0.dp,
                    bottom = if (item.animate) {
                        48.dp
                    } else {
                        16.dp
                    },
                    top = 0.dp
                )
                .onSizeChanged {
                    // All items write to this one state, so it holds whichever item's size changed
                    // most recently.
                    lastMarkdownSize.value = it
                })
    }
}
