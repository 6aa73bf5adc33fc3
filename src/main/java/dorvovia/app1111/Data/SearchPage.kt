/*
 * Pairs a page index with a page size; both fields are mutable.
 */
package dorvovia.app1111.Data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class SearchPage(
    var pageIndex: Int,
    var pageSize: Int
)
