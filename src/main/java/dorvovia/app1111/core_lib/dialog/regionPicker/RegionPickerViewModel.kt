/*
 * Backs a bottom-sheet region picker. It reads the selection limit, the region list and the
 * preselected codes from the SavedStateHandle, replaces Taiwan's country nodes with five area
 * nodes, and builds two three-level trees (area or country group, city section, then a city entry
 * followed by its districts), one for the Taiwan tab and one for the foreign tab. All screen state
 * lives in one MutableStateFlow of UiState. Each public action rewrites that state inside update
 * and copies only what it changes. The lazy lists must be resolvable when _state is constructed,
 * because its initializer calls buildGroups, which reads them.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker

import androidx.lifecycle.SavedStateHandle

import com.android.presentation.base.BaseViewModel

import core_lib.R
import core_lib.Repository.LanguageRepository

import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionCode
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionGroup
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionKind
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionModel
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RegionPickerViewModel(
    handle: SavedStateHandle,
    private val languageRepository: LanguageRepository
) : BaseViewModel() {

    // 後備變數 (給預設值)
    private val _maxSelect = handle.get<Int>(RegionPickerBottomSheetDialog.ARG_MAX_SELECT_COUNT) ?: 1

    // 強制最小值為 1
    private val maxSelect = _maxSelect.coerceAtLeast(1)

    /**
     * selectedRegions holds the canonical models taken from totalRegions. singleSelectedRegion is
     * filled only in single-select mode, by selectArea. regionType names the tab on screen, and
     * the two group lists hold the rendered tree for each tab.
     */
    data class UiState(
        val totalRegions: List<RegionModel> = emptyList(),
        val selectedRegions: Set<RegionModel> = emptySet(),
        val singleSelectedRegion: RegionModel? = null,
        val maxSelectCount: Int = 1,
        val isSingleSelect: Boolean = true,
        val regionType: RegionType = RegionType.TAIWAN,
        val taiwanGroups: List<RegionGroup> = emptyList(),
        val foreignGroups: List<RegionGroup> = emptyList()
    )

    /**
     * An absent argument yields an empty list. processInitialRegions then removes Taiwan's country
     * nodes and puts the five area nodes at the front.
     */
    private val initialRegions: List<RegionModel> by lazy {
        val rawList =
            handle.get<ArrayList<RegionModel>>(RegionPickerBottomSheetDialog.ARG_TOTAL_REGIONS)?.toList().orEmpty()
        processInitialRegions(rawList)
    }

    /**
     * Codes with no matching region are dropped. The kept order follows initialRegions, so with
     * maxSelect 2 and three matching codes, the first two in list order survive.
     */
    private val initialSelected: Set<RegionModel> by lazy {
        val ids = handle.get<ArrayList<RegionCode>>(RegionPickerBottomSheetDialog.ARG_SELECTED_REGION_IDS)?.toSet().orEmpty()

        // 先找出所有符合代碼的項目，用 distinct() 確保物件是唯一的，
        // 再用 take(maxSelect) 截斷，絕對不會讓選中項目超過上限
        initialRegions.filter { it.code in ids }
            .distinct()
            .take(maxSelect)
            .toSet()
    }

    /**
     * Children keyed by parent code; top-level nodes such as the five area nodes share the null
     * key. Foreign cities and all districts are found through this map.
     */
    private val indexMap: Map<RegionCode?, List<RegionModel>> by lazy {
        initialRegions.groupBy { it.parent }
    }

    /**
     * Held as a Set so the membership test in getFilteredAndSortedRegions is a hash lookup.
     */
    private val taiwanFilteredRegions: Set<RegionModel> by lazy {
        initialRegions.asSequence().filter { RegionCode.fromTaiwan(it.code) }.toSet()
    }
    /**
     * Group order comes from sorting by code.value, not from insertion order. The first entry
     * becomes the group expanded at start.
     */
    private val taiwanCountries: List<RegionModel> by lazy {
        taiwanFilteredRegions.filter { it.kind == RegionKind.COUNTRY }
            .sortedBy { it.code.value }
    }

    /**
     * Everything RegionCode.fromTaiwan rejects, which feeds the foreign tab.
     */
    private val foreignFilteredRegions: Set<RegionModel> by lazy {
        initialRegions.asSequence().filter { !RegionCode.fromTaiwan(it.code) }.toSet()
    }
    private val foreignCountries: List<RegionModel> by lazy {
        foreignFilteredRegions.filter { it.kind == RegionKind.COUNTRY }
            .sortedBy { it.code.value }
    }

    // 狀態流
    private val _state = MutableStateFlow(
        UiState(
            totalRegions = initialRegions,
            selectedRegions = initialSelected,
            maxSelectCount = maxSelect,
            isSingleSelect = maxSelect == 1,
            taiwanGroups = buildGroups(initialSelected.map { it.code }.toSet(), RegionType.TAIWAN),
            foreignGroups = buildGroups(initialSelected.map { it.code }.toSet(), RegionType.FOREIGN)
        )
    )
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * 重建選區列表
     */
    private fun buildGroups(selectedIds: Set<RegionCode>, type: RegionType): List<RegionGroup> {
        // isFull also holds in single mode once one item is chosen. Every rule below tests
        // isSingle first, so that case keeps all items enabled.
        val isSingle = maxSelect == 1
        val isFull = selectedIds.size >= maxSelect

        // Picks the region pool and the ordered group heads for the requested tab.
        val (filteredRegions, countries) = if (type == RegionType.TAIWAN) {
            taiwanFilteredRegions to taiwanCountries
        } else {
            foreignFilteredRegions to foreignCountries
        }

        // Replaces the name of any city that has districts. The first entry of such a section then
        // reads as the translated "all" label for that city.
        val allText = languageRepository.getTranslatedText(R.string.searchResult_all)

        // One RegionGroup per country or area. Only index 0 starts expanded.
        return countries.mapIndexed { index, country ->
            val isFirstGroup = (index == 0)
            val cities = getCitiesForCountry(country, type, filteredRegions)

            val sections = cities.map { city ->
                val districts = getFilteredAndSortedRegions(filteredRegions, city.code, RegionKind.DISTRICT)
                val isCitySelected = city.code in selectedIds

                // The city entry is always first in items, and syncGroupsWithIds relies on this to
                // find the city of a section.
                val areas = listOf(
                    RegionGroup.RegionArea(
                        selected = isCitySelected,
                        enabled = if (!isSingle && isFull) isCitySelected else true,
                        area = city.copy(name = if (districts.isEmpty()) city.name else allText)
                    )
                ) + districts.map { district ->
                    val isDistrictSelected = district.code in selectedIds
                    // Example with max 3: while fewer than three are chosen, a selected city
                    // disables its own districts. Once three are chosen, only selected items stay
                    // enabled.
                    RegionGroup.RegionArea(
                        selected = isDistrictSelected,
                        enabled = when {
                            isSingle -> true
                            isFull -> isDistrictSelected
                            isCitySelected -> false
                            else -> true
                        },
                        area = district
                    )
                }
                // Every section starts collapsed.
                RegionGroup.RegionSection(selected = false, section = city, items = areas)
            }
            RegionGroup(selected = isFirstGroup, group = country, sections = sections)
        }
    }

    // === 用 selectedIds 判斷 ===
    private fun syncGroupsWithIds(
        groups: List<RegionGroup>,
        isSingleSelect: Boolean,
        isMaxSelected: Boolean,
        forceRefresh: Boolean,
        selectedIds: Set<RegionCode>
    ): List<RegionGroup> {
        // Recomputes selected and enabled for every item from the code set. Items, sections and
        // groups are copied only when a flag differs, unless forceRefresh is set, which copies
        // every section and group that has at least one item.
        return groups.map { group ->
            var sectionChanged = forceRefresh
            val newSections = group.sections.map { section ->
                val firstItem = section.items.firstOrNull() ?: return@map section
                // The first item is the city entry, by construction in buildGroups.
                val isCitySelected = firstItem.area.code in selectedIds
                var areaChanged = forceRefresh

                val newItems = section.items.map { item ->
                    val isSelected = item.area.code in selectedIds
                    // Uses the same rules as buildGroups. Example with max 2 and {x, y} chosen:
                    // every other item becomes disabled.
                    val isEnabled = when {
                        isSingleSelect -> true
                        isMaxSelected -> isSelected
                        item.area.kind == RegionKind.DISTRICT && isCitySelected -> false
                        else -> true
                    }

                    if (item.selected != isSelected || item.enabled != isEnabled) {
                        areaChanged = true
                        item.copy(selected = isSelected, enabled = isEnabled)
                    } else item
                }

                if (areaChanged) {
                    sectionChanged = true
                    section.copy(items = newItems)
                } else section
            }

            if (sectionChanged) group.copy(sections = newSections) else group
        }
    }

    // ==================== 地區清單處理 ====================

    private fun processInitialRegions(rawList: List<RegionModel>): List<RegionModel> {
        // Works on a copy so the argument list is not modified.
        val list = rawList.toMutableList()

        // 1. 移除台灣原始國家節點
        // 這些資料會被我們手動生成的「五大區域」取代
        list.removeIf { it.code.kind == RegionKind.COUNTRY && RegionCode.fromTaiwan(it.code) }

        // 2. 準備五大區域 (使用語系資源)
        val taiwanRegions = listOf(
            RegionModel(
                RegionCode.taiwanNorth, RegionKind.COUNTRY,
                languageRepository.getTranslatedText(R.string.picker_north_region), null
            ),
            RegionModel(
                RegionCode.taiwanCentral, RegionKind.COUNTRY,
                languageRepository.getTranslatedText(R.string.picker_central_region), null
            ),
            RegionModel(
                RegionCode.taiwanSouth, RegionKind.COUNTRY,
                languageRepository.getTranslatedText(R.string.picker_south_region), null
            ),
            RegionModel(
                RegionCode.taiwanEast, RegionKind.COUNTRY,
                languageRepository.getTranslatedText(R.string.picker_east_region), null
            ),
            RegionModel(
                RegionCode.taiwanOuterIsland, RegionKind.COUNTRY,
                languageRepository.getTranslatedText(R.string.picker_outerIsland_region), null
            )
        )

        // 3. 插入到清單最前端
        list.addAll(0, taiwanRegions)

        // The five area nodes have a null parent, so indexMap files them under the null key.
        return list
    }

    private fun getCitiesForCountry(
        country: RegionModel,
        type: RegionType,
        filteredRegions: Set<RegionModel>
    ): List<RegionModel> {
        // 台灣處理：用 when 判斷 bb 範圍
        return if (type == RegionType.TAIWAN) {
            // Taiwan cities are chosen by their bb range instead of the parent index, and the
            // filteredRegions argument is not read on this path. Examples: bb 4 goes to east, not
            // north; bb 3 goes to north; bb 12 goes to central; bb 26 or above matches no area.
            // Each city is copied with parent set to the area code, so selectSection can match the
            // section's parent to the group code.
            taiwanFilteredRegions.asSequence().filter { c ->
                // 只保留縣市
                if (c.kind != RegionKind.PROVINCE_OR_CITY) return@filter false

                // 取 bb
                val bb = c.code.bb

                when (country.code) {
                    // 北部圈：只要不是 4 且 <= 8 就算
                    RegionCode.taiwanNorth -> bb != 4 && bb <= 8

                    // 中部圈：只要在 9..13 之間
                    RegionCode.taiwanCentral -> bb in 9..13

                    // 南部圈
                    RegionCode.taiwanSouth -> bb in 14..20

                    // 東部圈：包含代碼 4 和 21..22
                    RegionCode.taiwanEast -> (bb in 21..22) || (bb == 4)

                    // 外島圈
                    RegionCode.taiwanOuterIsland -> bb in 23..25

                    else -> false
                }
            }.sortedBy { it.code.value }.map { it.copy(parent = country.code) }.toList()
        } else {
            // 國外：直接查索引
            return getFilteredAndSortedRegions(filteredRegions, country.code, RegionKind.PROVINCE_OR_CITY)
        }
    }

    /**
     * Returns the children of code that are in the given tab pool and of the given kind, sorted by
     * code.value. A code with no children gives an empty list.
     */
    private fun getFilteredAndSortedRegions(
        filteredRegions: Set<RegionModel>,
        code: RegionCode,
        kind: RegionKind
    ): List<RegionModel> {
        return (indexMap[code] ?: emptyList())
            .asSequence()
            .filter { it in filteredRegions && it.kind == kind }
            .sortedBy { it.code.value }
            .toList()
    }

    // ==================== 使用者交互事件 ====================

    fun clearSelected() {
        // The fullness before clearing becomes forceRefresh, so a previously full selection
        // re-copies every section. With no codes selected and isMaxSelected false, every item
        // becomes selected = false and enabled = true.
        _state.update { s ->
            val isFull = s.selectedRegions.size >= s.maxSelectCount
            val emptySelected = s.copy(selectedRegions = emptySet<RegionModel>(), singleSelectedRegion = null)

            // 傳入 set 而非物件
            emptySelected.copy(
                taiwanGroups = syncGroupsWithIds(s.taiwanGroups, s.isSingleSelect, false, isFull, emptySet()),
                foreignGroups = syncGroupsWithIds(s.foreignGroups, s.isSingleSelect, false, isFull, emptySet())
            )
        }
    }

    /**
     * A snapshot whose order follows the set's iteration order.
     */
    fun getAllSelectedRegions() = _state.value.selectedRegions.toList()

    /**
     * 處理子區域 (RegionArea) 的點選
     * 負責：處理選取/取消選取 + 解決區域與區內的透明度連動 + 處理單選模式的標籤顯示
     */
    fun selectArea(item: RegionGroup.RegionArea) {
        _state.update { s ->
            // 1. 決定最終的選取結果
            val newSelection = s.selectedRegions.toMutableSet()
            // The clicked area may be a copy whose name was swapped for the "all" label or whose
            // parent was rewritten. Looking it up by code returns the canonical instance, so
            // contains and remove match the set built from initialSelected. If no match exists, it
            // falls back to the clicked model.
            val area = s.totalRegions.firstOrNull { it.code == item.area.code } ?: item.area

            if (s.isSingleSelect) {
                newSelection.clear()
                newSelection.add(area)
            } else {
                // In multi-select mode a tap toggles the item. A tap on an unselected item while
                // the selection is full changes nothing; for example, with max 2 and {a, b}
                // chosen, tapping c is ignored.
                if (newSelection.contains(area)) {
                    newSelection.remove(area)
                } else if (newSelection.size < s.maxSelectCount) {
                    newSelection.add(area)
                }
            }

            // 規則：當選中並點擊的是「縣市 (PROVINCE_OR_CITY)」時，清除該縣市下方的所有「區 (DISTRICT)」
            // 1. 點擊的是縣市 (PROVINCE_OR_CITY)
            // 2. 點擊後該縣市目前處於「選中」狀態 (newSelection.contains)
            // 3. 該區屬於此縣市 (aa 與 bb 代碼相同)
            if (newSelection.contains(area)) {
                if (item.area.kind == RegionKind.PROVINCE_OR_CITY) {
                    // Selecting a city drops its districts, matched by equal aa and bb, which can
                    // free slots. For example, picking a city with two chosen districts leaves one
                    // entry where there were three.
                    newSelection.removeIf { it.kind == RegionKind.DISTRICT && item.area.code.aa == it.code.aa && item.area.code.bb == it.code.bb }
                }
            }

            // 計算單選時該顯示的標籤
            val labelToShow = if (s.isSingleSelect) newSelection.firstOrNull() else null

            // 2. 判斷是否需要同步更新「其他跳頁」的狀態
            // isMaxSelected 表示 newSelection 的大小是否達到上限
            val isMaxSelected = !s.isSingleSelect && (newSelection.size >= s.maxSelectCount)
            // forceResync fires when fullness flips, for example with max 3 going from 2 to 3
            // chosen, or from 3 to 2. That change alters the enabled flag of almost every item.
            val wasFull = !s.isSingleSelect && (s.selectedRegions.size >= s.maxSelectCount)
            val forceResync = isMaxSelected != wasFull
            val updatedIds = newSelection.map { it.code }.toSet()

            // 3. 局部更新狀態
            val newState = s.copy(
                selectedRegions = newSelection,
                singleSelectedRegion = labelToShow
            )

            newState.copy(
                taiwanGroups = when{
                    // newState keeps the groups of s unchanged, so the visible tab is always
                    // re-synced from its current tree.
                    s.regionType == RegionType.TAIWAN -> {
                        syncGroupsWithIds(newState.taiwanGroups,s.isSingleSelect,isMaxSelected,forceResync,updatedIds)
                    }
                    // The tab not on screen is synced when the full or not-full state flips, or
                    // always in single select. Its selected flags are refreshed on that same occasion.
                    forceResync || s.isSingleSelect -> syncGroupsWithIds(s.taiwanGroups,s.isSingleSelect, isMaxSelected, forceResync, updatedIds)
                    else ->  s.taiwanGroups
                },
                foreignGroups = when{
                    // Mirrors the Taiwan branch for the foreign tab.
                    s.regionType == RegionType.FOREIGN -> {
                        syncGroupsWithIds(newState.foreignGroups,s.isSingleSelect, isMaxSelected, forceResync, updatedIds)
                    }
                    forceResync || s.isSingleSelect -> syncGroupsWithIds(s.foreignGroups,s.isSingleSelect, isMaxSelected, forceResync, updatedIds)
                    else ->  s.foreignGroups
                }
            )
        }
    }

    /**
     * 處理縣市/國家 (RegionGroup) 的點選
     * 負責：切換左側選單的 Selected 狀態，確保只有一個 Group 被選取
     */
    fun selectGroup(item: RegionGroup) {
        // Acts only on the tab on screen. Expansion is exclusive among groups. Tapping the group
        // that is already expanded leaves everything as it is, and a group whose flag flips has
        // all its sections collapsed.
        _state.update { s ->
            val groups = if (s.regionType == RegionType.TAIWAN) s.taiwanGroups else s.foreignGroups

            // 統一更新邏輯：點選某個 Group 時，將它設為 true，其餘設為 false
            val newGroups = groups.map { group ->
                val shouldBeSelected = (group.group.code == item.group.code)

                if (group.selected != shouldBeSelected) {
                    group.copy(
                        selected = shouldBeSelected,
                        // 選取狀態改變時，它底下的第二層 (Sections) 全關
                        sections = group.sections.map { it.copy(selected = false) }
                    )
                } else group
            }

            // 更新對應類型的狀態
            if (s.regionType == RegionType.TAIWAN) s.copy(taiwanGroups = newGroups)
            else s.copy(foreignGroups = newGroups)
        }
    }

    /**
     * 處理第二層區域 (RegionSection) 的點選
     * 負責：同一個父層級（如：台北市）下，同時只能有一個「台北」分段展開選取
     */
    fun selectSection(item: RegionGroup.RegionSection) {
        // Only the group whose code equals the section's parent is touched. This depends on the
        // parent being the group code: rewritten for Taiwan cities, taken from the data for
        // foreign ones. Tapping an open section closes it; tapping a closed one opens it and
        // closes its siblings.
        _state.update { s ->
            val groups = if (s.regionType == RegionType.TAIWAN) s.taiwanGroups else s.foreignGroups

            val newGroups = groups.map { group ->
                // 1. 只管當前點選所屬的「父群組」
                if (group.group.code == item.section.parent) {
                    val newSections = group.sections.map { sec ->
                        // 2. 目標更新：切換點選的分段
                        if (sec.section.code == item.section.code) {
                            sec.copy(selected = !sec.selected)
                        } else {
                            // 3. 自動關閉其他已選中的
                            if (sec.selected) {
                                sec.copy(selected = false)
                            } else {
                                sec
                            }
                        }
                    }
                    group.copy(sections = newSections)
                } else {
                    // 不是同群組，直接原封不動回傳（不用重新建立物件）
                    group
                }
            }

            if (s.regionType == RegionType.TAIWAN) {
                s.copy(taiwanGroups = newGroups)
            } else {
                s.copy(foreignGroups = newGroups)
            }
        }
    }

    /**
     * Switches the tab and resets expansion on both trees: the first group is expanded and every
     * section is collapsed. Selected and enabled flags on items are left as they were.
     */
    fun toggleRegionType() {
        _state.update {
            val newType =
                if (it.regionType == RegionType.TAIWAN) RegionType.FOREIGN else RegionType.TAIWAN

            // 解除所有選取狀態，展開第一個群組
            val clearTaiwan = it.taiwanGroups.mapIndexed { index, group ->
                group.copy(
                    selected = index == 0, // 第一個 (北) 預設展開
                    sections = group.sections.map { sec -> sec.copy(selected = false) }
                )
            }
            val clearForeign = it.foreignGroups.mapIndexed { index, group ->
                group.copy(selected = index == 0, sections = group.sections.map { sec -> sec.copy(selected = false) })
            }

            it.copy(
                regionType = newType,
                taiwanGroups = clearTaiwan,
                foreignGroups = clearForeign
            )
        }
    }
}
