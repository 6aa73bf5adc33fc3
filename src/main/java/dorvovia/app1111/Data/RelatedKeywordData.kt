/*
 * Holds a related keyword together with the input keyword it belongs to.
 */
package dorvovia.app1111.Data

data class RelatedKeywordData(val keyword: String, val inputKeyword: String)
