/*
 * Builds the fixed list of home shortcut entries and splits it into a selected group and an
 * unselected group for editing. getHomeNoticeList pairs each title string with an icon and numbers
 * the entries by position, so an entry's id equals its index. getHomeNoticeSelection reads a JSON
 * array of ids through PreferenceHelper and resolves each id against that list. It then fills the
 * selection up to four entries and returns both groups in a SelectionResult.
 */
package dorvovia.app1111.view.home.homeNotice

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import core_lib.R

import dorvovia.app1111.core_lib.helper.PreferenceHelper

data class HomeNoticeDataModel(
    val id: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int
) {
    companion object {
        fun getHomeNoticeList(): List<HomeNoticeDataModel> {
            // Order matters here: ids come from mapIndexed, so reordering or inserting entries
            // changes which entry a stored id points to.
            return listOf(
                R.string.home_applicationHistory to dorvovia.app1111.R.drawable.icon_42_menu_record,
                R.string.home_companyNotifications to dorvovia.app1111.R.drawable.icon_42_menu_notice,
                R.string.home_whoViewedMe to dorvovia.app1111.R.drawable.icon_home_spot_me,
                R.string.home_jobAlert to dorvovia.app1111.R.drawable.icon_42_menu_paired,
                R.string.home_instantMessenger to dorvovia.app1111.R.drawable.icon_42_interview,
                R.string.home_jobNotifications to dorvovia.app1111.R.drawable.icon_42_menu_bell,
                R.string.home_eventNotifications to dorvovia.app1111.R.drawable.icon_42_menu_ad,
                R.string.home_systemAnnouncements to dorvovia.app1111.R.drawable.icon_menu_appnotice,
                R.string.home_myInterviews to dorvovia.app1111.R.drawable.icon_42_work_part_time,
                R.string.home_myFavorites to dorvovia.app1111.R.drawable.icon_42_menu_like_new
            ).mapIndexed { index, (titleRes, imageRes) ->
                HomeNoticeDataModel(index, titleRes, imageRes)
            }
        }

        fun getHomeNoticeSelection(): SelectionResult {
            val homeNoticeList = getHomeNoticeList()
            
            // Get selected items
            val selectedIds = PreferenceHelper.getHomeItemSwitchData().let { jsonStr ->
                if (jsonStr.isNotBlank()) {
                    // Malformed JSON or any other thrown error falls back to an empty list, so the
                    // selection becomes the first four entries.
                    try {
                        Gson().fromJson<List<Int>>(jsonStr, object : TypeToken<List<Int>>() {}.type)
                    } catch (e: Throwable) {
                        emptyList<Int>()
                    }
                } else {
                    emptyList<Int>()
                }
            }
            
            // getOrNull drops ids outside 0..9, and distinctBy keeps only the first occurrence of
            // a repeated id, so stored order is kept. For example, stored [7, 7, 12, 2] gives
            // entries 7 and 2.
            val selectedItems = selectedIds.mapNotNull { id ->
                homeNoticeList.getOrNull(id)
            }.distinctBy { it.id }.let { list ->
                list.toMutableList().apply {
                    // Fill up to 4 items if needed
                    if (size < 4) {
                        val existingIds = map { it.id }.toSet()
                        val remaining = homeNoticeList.filter { it.id !in existingIds }
                        // Continuing the example, remaining starts 0, 1, 3 and take(2) adds 0 and
                        // 1, giving 7, 2, 0, 1. More than four stored ids are all kept.
                        addAll(remaining.take(4 - size))
                    }
                }
            }
            
            // Get unselected items
            val selectedIdsSet = selectedItems.map { it.id }.toSet()
            // The unselected group keeps list order, not stored order.
            val unselectedItems = homeNoticeList.filter { it.id !in selectedIdsSet }
            
            return SelectionResult(selectedItems, unselectedItems)
        }
    }
    
    data class SelectionResult(
        val selected: List<HomeNoticeDataModel>,
        val unselected: List<HomeNoticeDataModel>
    )
}
