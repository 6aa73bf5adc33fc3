/*
 * Holds the state of a nationality picker whose inputs arrive through a SavedStateHandle: the full
 * model list, the preselected codes and a selection cap. Country entries are sorted by code and
 * wrapped as items with selected and enabled flags, all exposed through one StateFlow of UiState.
 * Each public action runs inside update, derives the next selection, resyncs the item flags and
 * reruns the keyword filter. A cap of one means single-select, where a tap replaces the previous
 * choice instead of toggling.
 */
package dorvovia.app1111.core_lib.dialog.nationalityPicker

import androidx.lifecycle.SavedStateHandle
import com.android.presentation.base.BaseViewModel
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityCode
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityItem
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityKind
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityModel
import java.util.ArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NationalityPickerViewModel(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val initialNationality: List<NationalityModel> =
        handle.get<ArrayList<NationalityModel>>(NationalityPickerBottomSheetDialog.ARG_TOTAL_NATIONALITY)?.toList().orEmpty()
    /**
     * Lazy because it reads maxSelect, declared below; as a plain initializer it would run first,
     * see maxSelect as 0, and take(0) would drop every preselection. Codes with no matching model
     * are ignored, and only the first maxSelect matches in list order are kept.
     */
    private val initialSelected: Set<NationalityModel> by lazy {
        val codes = handle.get<ArrayList<Int>>(NationalityPickerBottomSheetDialog.ARG_SELECTED_NATIONALITY_IDS).orEmpty().toSet()
        initialNationality
            .filter { it.code.value in codes }
            .distinct()
            .take(maxSelect)
            .toSet()
    }
    /**
     * A missing, zero or negative value becomes 1, e.g. 0 → 1, which selects single-select mode.
     */
    private val maxSelect: Int = (handle.get<Int>(NationalityPickerBottomSheetDialog.ARG_MAX_SELECT_COUNT) ?: 1).coerceAtLeast(1)
    /**
     * Only COUNTRY entries become picker items, so other kinds are never shown or searched.
     */
    private val countryGroups: List<NationalityModel> by lazy {
        initialNationality
            .filter { it.kind == NationalityKind.COUNTRY }
            .sortedBy { it.code.value }
    }

    data class UiState(
        val totalNationality: List<NationalityModel> = emptyList(),
        val selectedNationality: Set<NationalityModel> = emptySet(),
        val singleSelectedNationality: NationalityModel? = null,
        val maxSelectCount: Int = 1,
        val isSingleSelect: Boolean = true,
        val nationalityItems: List<NationalityItem> = emptyList(),
        val searchKeyword: String = "",
        val searchResults: List<NationalityItem> = emptyList(),
    )

    private val _state = MutableStateFlow(
        UiState(
            totalNationality = initialNationality,
            selectedNationality = initialSelected,
            maxSelectCount = maxSelect,
            isSingleSelect = maxSelect == 1,
            nationalityItems = buildItems(initialSelected.map { it.code }.toSet()),
        )
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Builds the initial flags from scratch using the same rule as syncItemsWithIds: with
     * maxSelect 3 and three codes selected, every unselected item is disabled, while in
     * single-select every item stays enabled.
     */
    private fun buildItems(selectedIds: Set<NationalityCode>): List<NationalityItem> {
        val isSingle = maxSelect == 1
        val maxReached = selectedIds.size >= maxSelect
        return countryGroups.map { item ->
            val isSelected = selectedIds.contains(item.code)
            // Once the limit is reached in multi-select, only selected items stay enabled
            val isEnabled = !isSingle && maxReached
            NationalityItem(selected = isSelected, enabled = !isEnabled || isSelected, model = item)
        }
    }

    private fun searchItemsWithKeyword(
        keyword: String,
        items: List<NationalityItem>
    ): List<NationalityItem> {
        // An empty keyword yields no results rather than every item; otherwise the match is a
        // case-insensitive substring test on the name.
        return if (keyword.isNotEmpty()) {
            items.filter { item ->
                item.model.name.lowercase()
                    .contains(keyword.lowercase())
            }
        } else emptyList()
    }

    private fun syncItemsWithIds(
        items: List<NationalityItem>,
        isSingleSelect: Boolean,
        isMaxSelected: Boolean,
        selectedIds: Set<NationalityCode>,
    ): List<NationalityItem> {
        // Items whose flags already match are returned as the same instance, so only changed
        // entries are copied.
        return items.map { item ->
            val isSelected = item.model.code in selectedIds
            val isEnabled = isSingleSelect || !isMaxSelected || isSelected
            if (item.selected != isSelected || item.enabled != isEnabled) {
                item.copy(selected = isSelected, enabled = isEnabled)
            } else {
                item
            }
        }
    }

    /**
     * Passing false for isMaxSelected with no selected ids leaves every item unselected and
     * enabled in either mode.
     */
    fun clearSelected() {
        // The search keyword is kept, and its results are rebuilt from the cleared items.
        _state.update { current ->
            val items = syncItemsWithIds(
                current.nationalityItems, current.isSingleSelect, false, emptySet()
            )
            current.copy(
                selectedNationality = emptySet(),
                singleSelectedNationality = null,
                nationalityItems = items,
                searchResults = searchItemsWithKeyword(current.searchKeyword, items)
            )
        }
    }

    fun getAllSelectedNationality(): List<NationalityModel> {
        return _state.value.selectedNationality.toList()
    }

    /**
     * Filters the current items, so results carry their present selected and enabled flags.
     */
    fun searchNationality(keyword: String) {
        _state.update { current ->
            current.copy(
                searchKeyword = keyword,
                searchResults = searchItemsWithKeyword(keyword, current.nationalityItems),
            )
        }
    }

    fun selectItem(item: NationalityItem) {
        _state.update { current ->
            val nextSelected = current.selectedNationality.toMutableSet().apply {
                // Tapping the already chosen item keeps it selected, so single-select can only be
                // emptied by clearSelected.
                if (current.isSingleSelect) {
                    clear()
                    add(item.model)
                } else {
                    // A tap toggles, and adding past the cap is ignored: with cap 2 and {A, B}
                    // chosen, tapping C leaves the set unchanged.
                    if (contains(item.model)) remove(item.model)
                    else if (size < current.maxSelectCount) add(item.model)
                }
            }
            val singleResult = if (current.isSingleSelect && nextSelected.isNotEmpty()) {
                nextSelected.first()
            } else null
            // Single-select never counts as full, so its items stay enabled.
            val maxReached = !current.isSingleSelect && nextSelected.size >= current.maxSelectCount
            val nextNationalityItems = syncItemsWithIds(
                current.nationalityItems, current.isSingleSelect, maxReached,
                nextSelected.map { it.code }.toSet()
            )
            // Search rows are rebuilt from the new items so they show the same flags as the main
            // list.
            current.copy(
                selectedNationality = nextSelected,
                singleSelectedNationality = singleResult,
                nationalityItems = nextNationalityItems,
                searchResults = searchItemsWithKeyword(current.searchKeyword, nextNationalityItems)
            )
        }
    }
}
