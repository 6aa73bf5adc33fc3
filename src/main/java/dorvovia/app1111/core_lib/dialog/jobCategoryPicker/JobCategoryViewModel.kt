/*
 * Holds the state of a job category picker. It reads the full category list, the preselected codes
 * and a selection cap from the SavedStateHandle. From these it builds a three-level tree: each
 * super category group holds one section per category, and each section holds the category item
 * followed by its job title items. All state is exposed as one UiState StateFlow. selectItem and
 * clearSelected change the selection set, re-sync the selected and enabled flags through
 * syncGroupsWithIds, and then rerun the search on the synced tree so search results carry the same
 * flags. selectGroup and selectSection only toggle the tree's own selected flags.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker

import androidx.lifecycle.SavedStateHandle
import com.android.presentation.base.BaseViewModel
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryCode
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryGroup
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryKind
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryModel
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class JobCategoryViewModel(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * A missing argument gives an empty list, and then every derived tree and search result is
     * empty too.
     */
    private val initialJobCategories: List<JobCategoryModel> =
        handle.get<ArrayList<JobCategoryModel>>(JobCategoryPickerBottomSheetDialog.ARG_TOTAL_JOB_CATEGORIES)?.toList()
            ?: emptyList()

    /**
     * This must stay lazy. maxSelect is declared below, and an eager initializer would read it as
     * 0, so take(0) would drop every preselection. It is first read in init, after maxSelect is
     * set. Example: with codes {A, B, C} and maxSelect 2, only the first two matching models in
     * list order are kept. Codes with no model are ignored.
     */
    private val initialSelected: Set<JobCategoryModel> by lazy {
        handle.get<ArrayList<JobCategoryCode>>(JobCategoryPickerBottomSheetDialog.ARG_SELECTED_JOB_CATEGORY_IDS)
            ?.toSet()
            ?.let { ids ->
                initialJobCategories
                    .filter { it.code in ids }
                    .distinct()
                    .take(maxSelect)
                    .toSet()
            }
            ?: emptySet()
    }

    /**
     * An absent, zero or negative argument becomes 1, which switches the picker into single-select
     * mode.
     */
    private val maxSelect: Int = (handle.get<Int>(JobCategoryPickerBottomSheetDialog.ARG_MAX_SELECT_COUNT) ?: 1)
        .coerceAtLeast(1)

    /**
     * Groups every model under its parent code, so children of any code come from one map lookup.
     */
    private val indexMap: Map<JobCategoryCode?, List<JobCategoryModel>> by lazy {
        initialJobCategories.groupBy { it.parent }
    }

    /**
     * These are the roots of the tree, ordered by code value.
     */
    private val superCategoryGroups: List<JobCategoryModel> by lazy {
        initialJobCategories
            .filter { it.kind == JobCategoryKind.SUPER_CATEGORY }
            .sortedBy { it.code.value }
    }

    /**
     * selectedJobCategories is the source of truth. The per-item selected and enabled flags inside
     * jobCategoryGroups and searchResults are copies derived from it. singleSelectedJob is only
     * non-null in single-select mode.
     */
    data class UiState(
        val totalJobCategories: List<JobCategoryModel> = emptyList(),
        val selectedJobCategories: Set<JobCategoryModel> = emptySet(),
        val singleSelectedJob: JobCategoryModel? = null,
        val maxSelectCount: Int = 1,
        val isSingleSelect: Boolean = true,
        val jobCategoryGroups: List<JobCategoryGroup> = emptyList(),
        val searchKeyword: String = "",
        val searchResults: List<JobCategoryGroup.Item> = emptyList(),
    )

    private val _state: MutableStateFlow<UiState>
    val state: StateFlow<UiState>

    init {
        val singleSelect = maxSelect == 1
        /**
         * The initial tree is built from the preselection, so preselected items start selected and
         * the cap-based enabling already applies.
         */
        val initialGroups = buildGroup(initialSelected.map { it.code }.toSet())
        _state = MutableStateFlow(
            UiState(
                totalJobCategories = initialJobCategories,
                selectedJobCategories = initialSelected,
                maxSelectCount = maxSelect,
                isSingleSelect = singleSelect,
                jobCategoryGroups = initialGroups
            )
        )
        state = _state.asStateFlow()
    }

    /**
     * Enabling rules in multi-select mode: a category item is enabled until the cap is reached,
     * and after that only if it is selected. A job title is disabled while its category is
     * selected, and at the cap it is enabled only if it is selected itself. In single-select mode
     * every item is enabled.
     */
    private fun buildGroup(selectedIds: Set<JobCategoryCode>): List<JobCategoryGroup> {
        val single = maxSelect == 1
        val reachedMax = selectedIds.size >= maxSelect

        return superCategoryGroups.map { superCat ->
            val categories = getFilteredAndSortedCategories(superCat.code, JobCategoryKind.CATEGORY)
            val sections = categories.map { category ->
                val jobTitles = getFilteredAndSortedCategories(category.code, JobCategoryKind.JOB_TITLE)
                val categoryItems = listOf(
                    JobCategoryGroup.Item(
                        selected = category.code in selectedIds,
                        enabled = when {
                            single || !reachedMax -> true
                            else -> category.code in selectedIds
                        },
                        model = category
                    )
                ) + jobTitles.map { title ->
                    JobCategoryGroup.Item(
                        selected = title.code in selectedIds,
                        // a selected category disables its own job titles
                        enabled = when {
                            single -> true
                            reachedMax -> title.code in selectedIds
                            else -> category.code !in selectedIds
                        },
                        model = title
                    )
                }
                // Sections and groups start with selected false. Only selectSection and
                // selectGroup change that flag.
                JobCategoryGroup.JobCategorySection(
                    selected = false,
                    section = category,
                    items = categoryItems
                )
            }
            JobCategoryGroup(
                selected = false,
                group = superCat,
                sections = sections
            )
        }
    }

    /**
     * Returns the children of code that have the given kind, sorted by code value. An unknown code
     * gives an empty list.
     */
    private fun getFilteredAndSortedCategories(
        code: JobCategoryCode,
        kind: JobCategoryKind
    ): List<JobCategoryModel> = indexMap[code]
        .orEmpty()
        .asSequence()
        .filter { it in initialJobCategories && it.kind == kind }
        .sortedBy { it.code.value }
        .toList()

    /**
     * Sync jobCategoryGroups with given selectedIds.
     * Returns a new JobCategoryGroup list.
     */
    private fun syncGroupsWithIds(
        groups: List<JobCategoryGroup>,
        isSingleSelect: Boolean,
        stateReachedMax: Boolean,
        selectedStructureChanged: Boolean,
        newSelectedIds: Set<JobCategoryCode>
    ): List<JobCategoryGroup> {
        // Applies the same enabling rules as buildGroup to an existing tree. Items, sections and
        // groups whose flags are unchanged are kept as the same instances. When
        // selectedStructureChanged is true, every section and group is copied anyway.
        val updatedGroups = groups.map { group ->
            var groupsChanged = selectedStructureChanged
            val updatedSections = group.sections.map { section ->
                val parentItems = section.items
                // The first item of a section is its category item, because buildGroup puts it
                // first. An empty section is returned unchanged.
                val parentItem = parentItems.firstOrNull() ?: return@map section
                val parentSelected = parentItem.model.code in newSelectedIds
                var sectionChanged = selectedStructureChanged
                val updatedItems = parentItems.map { item ->
                    val newSelected = item.model.code in newSelectedIds
                    val isJobTitle = item.model.kind == JobCategoryKind.JOB_TITLE
                    val newEnabled = when {
                        isSingleSelect -> true
                        stateReachedMax -> newSelected
                        // A job title whose parent category is selected stays disabled below the
                        // cap.
                        isJobTitle && parentSelected -> false
                        else -> true
                    }
                    if (item.selected == newSelected && item.enabled == newEnabled) item
                    else {
                        sectionChanged = true
                        item.copy(selected = newSelected, enabled = newEnabled)
                    }
                }
                if (sectionChanged) {
                    groupsChanged = true
                    section.copy(items = updatedItems)
                } else section
            }
            if (groupsChanged) group.copy(sections = updatedSections) else group
        }
        return updatedGroups
    }

    /**
     * stateReachedMax is false and no id is selected, so every item ends up enabled. wasMax forces
     * a fresh copy of the tree if the old selection was at the cap.
     */
    fun clearSelected() = _state.update { state ->
        val emptySet = emptySet<JobCategoryModel>()
        val wasMax = state.selectedJobCategories.size >= state.maxSelectCount
        val syncedGroups = syncGroupsWithIds(
            groups = state.jobCategoryGroups,
            isSingleSelect = state.isSingleSelect,
            stateReachedMax = false,
            selectedStructureChanged = wasMax,
            newSelectedIds = emptySet.map { it.code }.toSet()
        )
        state.copy(
            selectedJobCategories = emptySet,
            singleSelectedJob = null,
            jobCategoryGroups = syncedGroups,
            searchResults = searchItemsWithKeyword(state.searchKeyword, syncedGroups)
        )
    }

    /**
     * Returns a snapshot list of the current selection.
     */
    fun getAllSelectedJobCategories(): List<JobCategoryModel> = _state.value.selectedJobCategories.toList()

    /**
     * The search runs over the current tree, so its results carry up-to-date selected and enabled
     * flags.
     */
    fun searchJobCategory(keyword: String) = _state.update { state ->
        state.copy(
            searchKeyword = keyword,
            searchResults = searchItemsWithKeyword(keyword, state.jobCategoryGroups)
        )
    }

    private fun searchItemsWithKeyword(
        keyword: String,
        groups: List<JobCategoryGroup>
    ): List<JobCategoryGroup.Item> {
        // An empty keyword clears the results. The keyword is not trimmed, so a single space still
        // searches for a space.
        if (keyword.isEmpty()) return emptyList()
        val sections = groups.flatMap { it.sections }
        val items = sections.flatMap { it.items }
        return items.filter {
            val m = it.model
            // Only category and job title models can match.
            val eligibleKind = m.kind == JobCategoryKind.CATEGORY || m.kind == JobCategoryKind.JOB_TITLE
            // Both sides are lowercased with Locale.ROOT, so matching does not depend on device
            // locale case rules.
            val lower = keyword.lowercase(Locale.ROOT)
            eligibleKind && (
                    m.name.lowercase(Locale.ROOT).contains(lower) ||
                    m.chsAlike.lowercase(Locale.ROOT).contains(lower) ||
                    m.codeAlike.lowercase(Locale.ROOT).contains(lower) ||
                    m.chsNameA.lowercase(Locale.ROOT).contains(lower) ||
                    m.codeDefinition.lowercase(Locale.ROOT).contains(lower)
            )
        }
    }

    /**
     * Toggles the tapped group and clears any other selected group, which keeps at most one group
     * selected. In both changed groups every section is reset to unselected.
     */
    fun selectGroup(item: JobCategoryGroup) = _state.update { state ->
        val updatedGroups = state.jobCategoryGroups.map { group ->
            when {
                group.group.code == item.group.code -> group.copy(
                    selected = !group.selected,
                    sections = group.sections.map { it.copy(selected = false) }
                )
                group.selected -> group.copy(
                    selected = false,
                    sections = group.sections.map { it.copy(selected = false) }
                )
                else -> group
            }
        }
        state.copy(jobCategoryGroups = updatedGroups)
    }

    /**
     * In single-select mode the tapped model replaces the selection. In multi-select mode it is
     * toggled. An add at the cap is ignored, leaving the set unchanged.
     */
    fun selectItem(item: JobCategoryGroup.Item) = _state.update { state ->
        val newSelected = state.selectedJobCategories.toMutableSet().apply {
            when {
                state.isSingleSelect -> {
                    clear()
                    add(item.model)
                }

                contains(item.model) -> remove(item.model)
                size < state.maxSelectCount -> add(item.model)
            }
            // a selected category replaces its own job titles
            if (contains(item.model) && item.model.kind == JobCategoryKind.CATEGORY) {
                // Job titles that share both aa and bb with the newly selected category are
                // dropped, so the new size can be smaller than the old one.
                removeIf {
                    it.kind == JobCategoryKind.JOB_TITLE &&
                    item.model.code.aa == it.code.aa &&
                    item.model.code.bb == it.code.bb
                }
            }
        }
        val newSingleSelectedJob = when {
            // In single-select mode the set holds at most one model, so first() is that model.
            state.isSingleSelect && newSelected.isNotEmpty() -> newSelected.first()
            else -> null
        }

        val oldSize = state.selectedJobCategories.size
        // The cap is only tracked in multi-select mode. Example: maxSelect 3, old size 2 and one
        // add gives wasMax false and nowMax true. selectedStructureChanged then becomes true and
        // every section is copied.
        val wasMax = !state.isSingleSelect && oldSize >= state.maxSelectCount
        val newSize = newSelected.size
        val nowMax = !state.isSingleSelect && newSize >= state.maxSelectCount
        val selectedStructureChanged = wasMax != nowMax
        val stateReachedMax = nowMax
        val selectedIds = newSelected.map { it.code }.toSet()
        val syncedGroups = syncGroupsWithIds(
            groups = state.jobCategoryGroups,
            isSingleSelect = state.isSingleSelect,
            stateReachedMax = stateReachedMax,
            selectedStructureChanged = selectedStructureChanged,
            newSelectedIds = selectedIds
        )
        // Search results are rebuilt from the synced tree so their flags match the new selection.
        val updatedSearchResults = searchItemsWithKeyword(
            keyword = state.searchKeyword,
            groups = syncedGroups
        )
        state.copy(
            selectedJobCategories = newSelected,
            singleSelectedJob = newSingleSelectedJob,
            jobCategoryGroups = syncedGroups,
            searchResults = updatedSearchResults
        )
    }

    /**
     * Only the group whose code equals the section's parent is touched. Within it the tapped
     * section is toggled and any other selected section is cleared, so at most one section per
     * group is selected.
     */
    fun selectSection(item: JobCategoryGroup.JobCategorySection) = _state.update { state ->
        val parentCode = item.section.parent
        val updatedGroups = state.jobCategoryGroups.map { group ->
            if (group.group.code != parentCode) group
            else {
                val updatedSections = group.sections.map { section ->
                    when {
                        section.section.code == item.section.code ->
                            section.copy(selected = !section.selected)
                        section.selected -> section.copy(selected = false)
                        else -> section
                    }
                }
                group.copy(sections = updatedSections)
            }
        }
        state.copy(jobCategoryGroups = updatedGroups)
    }

}
