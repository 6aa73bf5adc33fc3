package com.mikepenz.markdown.model

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable

/**
 * Provide [InlineTextContent] definitions for handling custom embedded content.
 *
 * @see MarkdownInlineContent
 */
@ExperimentalMarkdownApi
@Composable
public fun markdownInlineContent(
    map: Map<String, InlineTextContent> = emptyMap(),
): MarkdownInlineContent = DefaultMarkdownInlineContent(map = map)
