/*
 * A home chip: the icon URL and text it shows, plus the keyword parameters it carries.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.TopKeywordData

data class HomePTChip(
    // UI
    val chipIconUrl: String,
    val chipText: String,
    // Data
    val param: List<TopKeywordData.Result.TopKey.Param>
)
