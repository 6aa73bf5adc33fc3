/*
 * Hex colors for the selection highlight's fill and outline, plus an unselected outline.
 */
@file:JvmName("QuickJobRecyclerViewDecorationKt")

package dorvovia.app1111.view.Login.Register

const val SELECTED_COLOR_BG = "#C5EBEA"

const val SELECTED_COLOR_OUTLINE = "#58C1C0"

const val UNSELECTED_COLOR_OUTLINE = "#333333"
