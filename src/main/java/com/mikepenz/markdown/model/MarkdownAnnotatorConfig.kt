package com.mikepenz.markdown.model

/**
 * Configuration for the markdown annotator.
 *
 * @param eolAsNewLine Whether to process a text which contains single EOL characters as blank/space, or hard-linebreak.
 *
 * Example:
 * ```
 * hey
 * ho
 * ```
 *
 * If `true`, this will be displayed as `hey` on one line and `ho` on the next, otherwise both lines will be joined by a common space.
 */
@ExperimentalMarkdownApi
public fun markdownAnnotatorConfig(eolAsNewLine:Boolean = false): MarkdownAnnotatorConfig =
    DefaultMarkdownAnnotatorConfig(eolAsNewLine)
