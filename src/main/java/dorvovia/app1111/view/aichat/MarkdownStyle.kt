package dorvovia.app1111.view.aichat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle

import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography

/*
 * The voice chat's Markdown colours and text styles. multiplatform-markdown-renderer's m2 module
 * (which offers these builders) is not in the build, so they are made here from the core module's
 * default models: what is not given keeps a plain style.
 */

@Composable
fun rememberMarkdownColor(text: Color): MarkdownColors = remember(text) {
    DefaultMarkdownColors(
        text = text,
        codeBackground = Color.Transparent,
        inlineCodeBackground = Color.Transparent,
        dividerColor = text.copy(alpha = 0.2f),
        tableBackground = Color.Transparent,
    )
}

@Composable
fun rememberMarkdownTypography(
    h1: TextStyle,
    h2: TextStyle,
    h3: TextStyle,
    bold: TextStyle,
    quote: TextStyle,
): MarkdownTypography = remember(h1, h2, h3, bold, quote) {
    val plain = TextStyle()
    DefaultMarkdownTypography(
        h1 = h1, h2 = h2, h3 = h3, h4 = bold, h5 = bold, h6 = bold,
        text = plain, code = plain, inlineCode = plain, quote = quote,
        paragraph = plain, ordered = plain, bullet = plain, list = plain,
        textLink = TextLinkStyles(), table = plain,
    )
}
