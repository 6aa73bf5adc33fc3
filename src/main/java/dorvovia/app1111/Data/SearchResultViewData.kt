/*
 * Models the kinds of row a search result can hold: a header with counts and the typed keyword, a
 * job item, and an exclude row. Being sealed, a `when` over it can cover every subtype without an
 * else branch.
 */
package dorvovia.app1111.Data

import androidx.annotation.StringRes

sealed class SearchResultViewData {

    data class HeaderResultData(
        val titleCount: String?,
        val workNatureCount: Int?,
        val companyDutyCount: Int?,
        val workAreaCount: Int? = 0,
        val partTimeJobCategoryCount: Int? = 0,
        val workLocationCount: Int? = 0,
        val enterKeyword: String?
    ) : SearchResultViewData()

    data class ItemData(
        val jobVacancyTitle: String,
        val companyName: String,
        val jobVacancyContent: String?,
        val salary: String,
        val experience: String,
        val district: String,
        val date: String
    ) : SearchResultViewData()

    data class ExcludeData(
        val isExcludeCompany: Boolean,
        val excludeName: String?,
        @StringRes val hintMsg: Int
    ) : SearchResultViewData()

    enum class SortGroupType {
        WORK_AREA,
        UPDATE_TIME_NEW_TO_OLD
    }
}
