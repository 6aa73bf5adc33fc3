/*
 * Holds and edits the state of a search filter dialog: job chips, custom addresses, selected
 * cities, which kind of work area is active, and a preview count of matching jobs. The starting
 * state comes from SavedStateHandle arguments through a chain of lazy values: pageType.data's
 * locations split into a city block and custom addresses, which then become selected ids, city
 * options and the starting UIState. Every mutating method replaces the whole immutable UIState
 * through update or updateAndGet on the one MutableStateFlow, and the UI observes it as a
 * StateFlow. getSelectedHotkeys and getSelectedLocations turn the current snapshot back into
 * search data. debounceGetTotalSearchCount uses that data and writes the returned count back into
 * state.
 */
package dorvovia.app1111.view.Search.filterDialog.searchRecommend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.filterToSearchRecommendCity
import com.lorderel.api.data.JobData.filterToSearchRecommendLocations
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.ChangeType
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.MarketingListDataHolder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class SearchRecommendViewModel(
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Defaults to FULL_TIME when the argument is absent. It picks the marketing list that
     * validJobChips reads: FAST_ON_JOB uses the gig list, and any other mode uses the hot list.
     */
    val dataModel: AppMode =
        handle["arg_data_mode"] ?: AppMode.FULL_TIME

    /**
     * When the argument is absent, a FirstUse page with an empty SearchData is used. pageType.data
     * is the source of every initial selection below.
     */
    val pageType: PageType =
        handle["arg_type"] ?: PageType.FirstUse(data = SearchData())

    val isPreviewJobCount: Boolean =
        handle["arg_is_preview_job_count"] ?: false

    /**
     * These lazies are unsynchronized, and the chain is forced while _state is built during
     * construction, so each one is first read on the constructing thread.
     */
    private val recommendLocations by lazy(LazyThreadSafetyMode.NONE) {
        this@SearchRecommendViewModel.pageType.data.searchRecommendLocations
    }

    /**
     * Null when the page data carries no locations. Otherwise it is whatever
     * filterToSearchRecommendCity extracts.
     */
    private val cityBlock by lazy(LazyThreadSafetyMode.NONE) {
        this@SearchRecommendViewModel.recommendLocations?.filterToSearchRecommendCity()
    }

    /**
     * City codes are parsed as Int and codes that do not parse are dropped. For example, codes
     * "1", "x" and "3" give {1, 3}. A missing city block gives an empty set.
     */
    private val selectedCityIds by lazy(LazyThreadSafetyMode.NONE) {
        this@SearchRecommendViewModel.cityBlock?.data
            ?.mapNotNull { it.code.toIntOrNull() }
            ?.toSet()
            .orEmpty()
    }

    /**
     * Falls back to an empty list when there are no locations, so later code never deals with
     * null.
     */
    private val customAddresses by lazy(LazyThreadSafetyMode.NONE) {
        val listData =
            this@SearchRecommendViewModel.recommendLocations?.filterToSearchRecommendLocations()
        listData.orEmpty()
    }

    /**
     * Uses the default synchronized lazy, unlike its neighbours. Only options with status true
     * survive. A chip starts selected when the page's hotkey list contains an equal option. toSet
     * keeps the source order.
     */
    private val validJobChips by lazy {
        val hotkeysFromPage = pageType.data.searchRecommendHotkeyList.orEmpty().toSet()
        val allJobOptions = if (dataModel == AppMode.FAST_ON_JOB) {
            MarketingListDataHolder.INSTANCE.gigListData
        } else {
            MarketingListDataHolder.INSTANCE.hotListData
        }
        allJobOptions.filter { it.status }.map { option ->
            JobChipModel(option, hotkeysFromPage.contains(option))
        }.toSet()
    }

    /**
     * Skips the global city lookup entirely when no ids were parsed. Ids with no matching city
     * option are silently dropped, so the result can be smaller than selectedCityIds.
     */
    private val validSelectedCities by lazy(LazyThreadSafetyMode.NONE) {
        if (selectedCityIds.isEmpty()) {
            emptySet()
        } else {
            ChangeType.getInstance().cityList.optionTranslate()
                .filter { selectedCityIds.contains(it.no) }.toSet()
        }
    }

    private val validSelectedCustomAddress by lazy(LazyThreadSafetyMode.NONE) {
        this@SearchRecommendViewModel.customAddresses
    }

    /**
     * A selected custom address takes priority over a selected city block. If both are selected,
     * the result is CUSTOM_ADDRESS.
     */
    private val validSelectedWorkAreaType by lazy(LazyThreadSafetyMode.NONE) {
        when {
            this@SearchRecommendViewModel.customAddresses.any { it.selected } -> SelectWorkAreaType.CUSTOM_ADDRESS
            this@SearchRecommendViewModel.cityBlock?.selected == true -> SelectWorkAreaType.BY_REGION
            else -> SelectWorkAreaType.DEFAULT
        }
    }

    /**
     * searchJobCount starts at -1 and stays there until debounceGetTotalSearchCount delivers a
     * count.
     */
    private val _state = MutableStateFlow(
        UIState(
            isHidden = false,
            jobChips = validJobChips,
            customAddressEditModel = CustomAddressEditModel(),
            selectedCustomAddress = this@SearchRecommendViewModel.validSelectedCustomAddress,
            selectedCities = validSelectedCities,
            selectedWorkAreaType = validSelectedWorkAreaType,
            searchJobCount = -1
        )
    )
    val state: StateFlow<UIState> = _state.asStateFlow()

    /**
     * Read separately from dataModel, but it falls back to the same FULL_TIME default.
     */
    val colorMode: AppMode = handle.get<AppMode>("arg_color_mode") ?: AppMode.FULL_TIME

    /**
     * Returns the items of the selected chips, in the set's iteration order.
     */
    fun getSelectedHotkeys() = _state.value.jobChips.filter { it.selected }.map { it.item }

    /**
     * Emits the stored custom addresses unchanged, then always appends one CITY entry, even when
     * no city is chosen. That entry's selected flag is true only when BY_REGION is active. For
     * example, city no 5 named A under BY_REGION yields a CITY entry with data [Data("5", 0.0,
     * 0.0, "A")].
     */
    fun getSelectedLocations(): List<SearchRecommendLocation> {
        val stateSnapshot = _state.value
        return buildList {
            addAll(stateSnapshot.selectedCustomAddress)
            add(
                SearchRecommendLocation(
                    type = SearchRecommendLocationType.CITY.code,
                    selected = stateSnapshot.selectedWorkAreaType == SelectWorkAreaType.BY_REGION,
                    data = stateSnapshot.selectedCities.map {
                        SearchRecommendLocation.Data(
                            code = it.no.toString(),
                            lat = 0.0,
                            lon = 0.0,
                            name = it.name,
                        )
                    }
                )
            )
        }
    }

    /**
     * Touches only the loading flag of the edit model; the rest of the state is kept.
     */
    fun setCustomAddressLoading(isLoading: Boolean) {
        _state.updateAndGet { current ->
            current.copy(
                customAddressEditModel = current.customAddressEditModel.copy(
                    isLoading = isLoading
                )
            )
        }
    }

    /**
     * Defaults are read from the current state at call time, so a caller may pass just one tag
     * model and the others keep their present values.
     */
    fun updateCustomAddressModel(
        customTagModel: CustomAddressTagModel.CustomTagModel = _state.value.customAddressEditModel.customTagModel,
        schoolTagModel: CustomAddressTagModel.SchoolTagModel = _state.value.customAddressEditModel.schoolTagModel,
        currentLocationTagModel: CustomAddressTagModel.CurrentLocationTagModel = _state.value.customAddressEditModel.currentLocationTagModel
    ) {
        _state.updateAndGet { current ->
            current.copy(
                customAddressEditModel = current.customAddressEditModel.copy(
                    customTagModel = customTagModel,
                    schoolTagModel = schoolTagModel,
                    currentLocationTagModel = currentLocationTagModel
                )
            )
        }
    }

    fun saveCustomAddressModel() {
        // Builds one location from the editor's active section and then stores it in the list.
        _state.update { current ->
            val newList = current.selectedCustomAddress.toMutableList()
            // The active section type decides which tag model is used; the other two models are
            // ignored.
            val selectedCustomAddress = when (current.customAddressEditModel.type) {
                SearchRecommendLocationType.CustomLabel -> {
                    SearchRecommendLocation(
                        type = SearchRecommendLocationType.CustomLabel.code,
                        selected = true,
                        data = listOf(
                            SearchRecommendLocation.Data(
                                code = current.customAddressEditModel.customTagModel.address,
                                lat = current.customAddressEditModel.customTagModel.lat,
                                lon = current.customAddressEditModel.customTagModel.long,
                                name = current.customAddressEditModel.customTagModel.tagName
                            )
                        )
                    )
                }

                SearchRecommendLocationType.School -> {
                    SearchRecommendLocation(
                        type = SearchRecommendLocationType.School.code,
                        selected = true,
                        data = listOf(
                            SearchRecommendLocation.Data(
                                code = current.customAddressEditModel.schoolTagModel.code,
                                lat = current.customAddressEditModel.schoolTagModel.lat,
                                lon = current.customAddressEditModel.schoolTagModel.long,
                                name = current.customAddressEditModel.schoolTagModel.schoolName
                            )
                        )
                    )
                }

                // A current-location entry stores the address as its code and leaves the name
                // empty.
                SearchRecommendLocationType.CurrentLocation -> {
                    SearchRecommendLocation(
                        type = SearchRecommendLocationType.CurrentLocation.code,
                        selected = true,
                        data = listOf(
                            SearchRecommendLocation.Data(
                                code = current.customAddressEditModel.currentLocationTagModel.address,
                                lat = current.customAddressEditModel.currentLocationTagModel.lat,
                                lon = current.customAddressEditModel.currentLocationTagModel.long,
                                name = ""
                            )
                        )
                    )
                }

                else -> {
                    // Any other type adds nothing. The edit page still closes below and the work
                    // area still becomes CUSTOM_ADDRESS.
                    null
                }
            }
            selectedCustomAddress?.let {
                val originalSize = newList.size
                // An index inside the list replaces that entry, and anything else appends. For
                // example, with 2 entries, itemPos 1 replaces the second entry, while itemPos -1
                // or 2 appends a third.
                val editIndex = current.customAddressEditModel.itemPos
                val itemToRemoveIndex =
                    if (editIndex >= 0 && editIndex < originalSize) editIndex else null
                if (itemToRemoveIndex != null) {
                    newList[itemToRemoveIndex] = it
                } else {
                    newList.add(it)
                }
            }
            // The saved entry is always selected=true, and other entries keep their flags. The
            // editor closes, loading is reset, and the work area becomes CUSTOM_ADDRESS.
            current.copy(
                customAddressEditModel = current.customAddressEditModel.copy(
                    showEditPage = false,
                    isLoading = false
                ),
                selectedCustomAddress = newList,
                selectedWorkAreaType = SelectWorkAreaType.CUSTOM_ADDRESS
            )
        }
    }

    /**
     * Removes the entry at itemPos only when it is inside the list. Otherwise the list is
     * unchanged, but the editor still closes.
     */
    fun deleteCustomAddressModel() {
        _state.update { current ->
            val originalSize = current.selectedCustomAddress.size
            val newList = current.selectedCustomAddress.toMutableList().also {
                val indexToRemove = current.customAddressEditModel.itemPos
                if (indexToRemove >= 0 && indexToRemove < originalSize) {
                    it.removeAt(indexToRemove)
                }
            }
            current.copy(
                customAddressEditModel = current.customAddressEditModel.copy(
                    showEditPage = false,
                    isLoading = false
                ),
                selectedCustomAddress = newList,
                selectedWorkAreaType = if (
                    newList.any { it.selected }
                ) {
                    SelectWorkAreaType.CUSTOM_ADDRESS
                } else {
                    SelectWorkAreaType.DEFAULT
                }
            )
        }
    }

    /**
     * Deselecting the last selected address falls back to DEFAULT, not to BY_REGION.
     */
    fun selectedCustomAddress(position: Int, isSelected: Boolean) {
        _state.update { uiState ->
            when {
                // skip if original state is empty list
                uiState.selectedCustomAddress.isEmpty() ||
                // skip if position is out of list range
                position < 0 || position >= uiState.selectedCustomAddress.size ||
                // skip if target item is already in isSelected state
                uiState.selectedCustomAddress[position].selected == isSelected -> uiState
                else -> {
                    // A new list is built because the state objects are treated as immutable and
                    // replaced, not modified in place.
                    val updated = uiState.selectedCustomAddress.toMutableList()
                    updated[position] = updated[position].copy(selected = isSelected)
                    val updatedList = updated.toList()
                    uiState.copy(
                        selectedCustomAddress = updatedList,
                        selectedWorkAreaType = if (updatedList.any { it.selected }) {
                            SelectWorkAreaType.CUSTOM_ADDRESS
                        } else {
                            SelectWorkAreaType.DEFAULT
                        }
                    )
                }
            }
        }
    }

    fun selectAllJobChips() {
        // LinkedHashSet, sized to the current set, keeps the chips in their original order.
        _state.update { uiState ->
            val updatedJobChips = uiState.jobChips.mapTo(LinkedHashSet(uiState.jobChips.size)) {
                it.copy(selected = true)
            }
            uiState.copy(jobChips = updatedJobChips)
        }
    }

    /**
     * If every chip is selected, all are cleared; otherwise all become selected. For example, 3
     * chips with 2 selected become all 3 selected, and a second call clears them. An empty set
     * stays empty.
     */
    fun toggleAllJobChips() {
        _state.update { uiState ->
            val isAllSelected = uiState.jobChips.isNotEmpty() && uiState.jobChips.all { it.selected }
            val updatedJobChips = uiState.jobChips.mapTo(LinkedHashSet(uiState.jobChips.size)) {
                it.copy(selected = !isAllSelected)
            }
            uiState.copy(jobChips = updatedJobChips)
        }
    }

    fun switchCustomAddressSection(type: SearchRecommendLocationType) {
        _state.update { uiState ->
            when {
                // Returns the same state when the section is unchanged. The tag models stay as
                // they are, so values typed into another section survive a switch.
                uiState.customAddressEditModel.type == type -> uiState
                else -> uiState.copy(
                    customAddressEditModel = uiState.customAddressEditModel.copy(type = type)
                )
            }
        }
    }

    /**
     * The default -1, or any index outside the list, gives a null item. That opens a blank
     * CustomLabel form with editType null. A valid index prefills only the tag model matching the
     * item's type from its first data entry, and resets the other two to defaults.
     */
    fun showCustomAddressEdit(position: Int = -1) {
        _state.update { current ->
            val originalList = current.selectedCustomAddress
            val item = originalList.getOrNull(position)
            // This is the item's string code, compared with each type's code below and converted
            // back with fromCode.
            val type = item?.type ?: SearchRecommendLocationType.CustomLabel.code
            val data = item?.data?.firstOrNull()
            val customTagModel = if (type == SearchRecommendLocationType.CustomLabel.code) {
                CustomAddressTagModel.CustomTagModel(
                    tagName = data?.name.orEmpty(),
                    address = data?.code.orEmpty(),
                    lat = data?.lat ?: 0.0,
                    long = data?.lon ?: 0.0
                )
            } else {
                CustomAddressTagModel.CustomTagModel()
            }
            val schoolTagModel = if (type == SearchRecommendLocationType.School.code) {
                CustomAddressTagModel.SchoolTagModel(
                    code = data?.code.orEmpty(),
                    schoolName = data?.name.orEmpty(),
                    lat = data?.lat ?: 0.0,
                    long = data?.lon ?: 0.0
                )
            } else {
                CustomAddressTagModel.SchoolTagModel()
            }
            val currentLocationTagModel = if (type == SearchRecommendLocationType.CurrentLocation.code) {
                CustomAddressTagModel.CurrentLocationTagModel(
                    address = data?.code.orEmpty(),
                    lat = data?.lat ?: 0.0,
                    long = data?.lon ?: 0.0
                )
            } else {
                CustomAddressTagModel.CurrentLocationTagModel()
            }
            val customAddressModel = current.customAddressEditModel.copy(
                itemPos = position,
                showEditPage = true,
                editType = item?.let {
                    // Records the type the edited entry had before editing. It stays null for a
                    // new entry.
                    SearchRecommendLocationType.fromCode(it.type)
                },
                type = SearchRecommendLocationType.fromCode(type),
                customTagModel = customTagModel,
                schoolTagModel = schoolTagModel,
                currentLocationTagModel = currentLocationTagModel
            )
            current.copy(customAddressEditModel = customAddressModel)
        }
    }

    /**
     * Selecting the region deselects every custom address, because both cannot be active together.
     * Deselecting leaves the addresses as they are, and the work area becomes CUSTOM_ADDRESS if
     * one is still selected, else DEFAULT.
     */
    fun selectedCity(isSelected: Boolean) {
        _state.update { current ->
            val updatedCustomAddress = if (isSelected && current.selectedCustomAddress.any { it.selected }) {
                current.selectedCustomAddress.map { it.copy(selected = false) }
            } else {
                current.selectedCustomAddress
            }
            current.copy(
                selectedCustomAddress = updatedCustomAddress,
                selectedWorkAreaType = when {
                    isSelected -> SelectWorkAreaType.BY_REGION
                    updatedCustomAddress.any { it.selected } -> SelectWorkAreaType.CUSTOM_ADDRESS
                    else -> SelectWorkAreaType.DEFAULT
                }
            )
        }
    }

    /**
     * Always deselects the custom addresses, even for an empty city set. An empty set therefore
     * ends as DEFAULT, since no address stays selected.
     */
    fun updateSelectedCities(cities: Set<BaseOptionType>) {
        _state.update { current ->
            val updatedCustomAddress = if (current.selectedCustomAddress.any { it.selected }) {
                current.selectedCustomAddress.map { it.copy(selected = false) }
            } else {
                current.selectedCustomAddress
            }
            current.copy(
                selectedCustomAddress = updatedCustomAddress,
                selectedCities = cities,
                selectedWorkAreaType = when {
                    cities.isNotEmpty() -> SelectWorkAreaType.BY_REGION
                    updatedCustomAddress.any { it.selected } -> SelectWorkAreaType.CUSTOM_ADDRESS
                    else -> SelectWorkAreaType.DEFAULT
                }
            )
        }
    }

    /**
     * Flips the chip whose item equals model.item. The passed model's own selected flag is
     * ignored.
     */
    fun updateJobChips(model: JobChipModel) {
        _state.update { uiState ->
            val updatedJobChips = uiState.jobChips.mapTo(LinkedHashSet(uiState.jobChips.size)) {
                if (it.item == model.item) it.copy(selected = !it.selected) else it
            }
            uiState.copy(jobChips = updatedJobChips)
        }
    }

    fun updateHidden(isHidden: Boolean) {
        _state.update { uiState ->
            uiState.copy(isHidden = isHidden)
        }
    }

    /**
     * Only the latest launched count request is kept, so the next call can cancel it.
     */
    private var searchDebounceJob: Job? = null

    /**
     * Each call cancels the pending one, so calls less than 100 ms apart collapse into one
     * request. For example, three calls 30 ms apart send one request about 100 ms after the last
     * call. Selections are read after the delay, so the newest state is used.
     */
    fun debounceGetTotalSearchCount() {
        searchDebounceJob?.cancel()
        searchDebounceJob = viewModelScope.launch {
            try {
                delay(100L)
                val searchData = pageType.data.copy(
                    _searchRecommendHotkeyList = getSelectedHotkeys(),
                    _searchRecommendLocations = getSelectedLocations()
                )
                // The count arrives through a callback. Any exception thrown while writing it into
                // state is swallowed by runCatching.
                SearchHelper.getJobSearchTotalCount(searchData) { totalCount ->
                    runCatching {
                        _state.update { it.copy(searchJobCount = totalCount) }
                    }
                }
            } catch (e: Throwable) {
                // On the JVM, the coroutine cancellation exception is
                // java.util.concurrent.CancellationException. A cancel during delay is therefore
                // not reported; other failures are recorded.
                if (e !is CancellationException) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * viewModelScope cancels its coroutines when the ViewModel is cleared. The explicit cancel and
     * null also drop the job reference held here.
     */
    override fun onCleared() {
        super.onCleared()
        searchDebounceJob?.cancel()
        searchDebounceJob = null
    }

    /**
     * One immutable snapshot of the dialog. Every change produces a copy, so StateFlow observers
     * see whole states.
     */
    data class UIState(
        val isHidden: Boolean,
        val jobChips: Set<JobChipModel>,
        val customAddressEditModel: CustomAddressEditModel,
        val selectedCustomAddress: List<SearchRecommendLocation>,
        val selectedCities: Set<BaseOptionType>,
        val selectedWorkAreaType: SelectWorkAreaType,
        val searchJobCount: Int,
    )

    /**
     * itemPos -1 marks a new entry. type is the section shown in the editor, and editType is the
     * original type of the entry being edited.
     */
    data class CustomAddressEditModel(
        val itemPos: Int = -1,
        val showEditPage: Boolean = false,
        val isLoading: Boolean = false,
        val editType: SearchRecommendLocationType? = null,
        val type: SearchRecommendLocationType = SearchRecommendLocationType.CustomLabel,
        val customTagModel: CustomAddressTagModel.CustomTagModel = CustomAddressTagModel.CustomTagModel(),
        val schoolTagModel: CustomAddressTagModel.SchoolTagModel = CustomAddressTagModel.SchoolTagModel(),
        val currentLocationTagModel: CustomAddressTagModel.CurrentLocationTagModel = CustomAddressTagModel.CurrentLocationTagModel()
    )

    /**
     * One form model per editor section. All three are kept in the edit model at once, and saving
     * reads only the one matching the active type.
     */
    sealed class CustomAddressTagModel {

        data class CustomTagModel(
            val tagName: String = "",
            val address: String = "",
            val lat: Double = 0.0,
            val long: Double = 0.0,
        ) : CustomAddressTagModel()

        data class SchoolTagModel(
            val code: String = "",
            val schoolName: String = "",
            val lat: Double = 0.0,
            val long: Double = 0.0,
        ) : CustomAddressTagModel()

        data class CurrentLocationTagModel(
            val address: String = "",
            val lat: Double = 0.0,
            val long: Double = 0.0
        ) : CustomAddressTagModel()
    }

    /**
     * selected takes part in equality, so chips with the same item but different flags are
     * different set members.
     */
    data class JobChipModel(
        val item: GetMarketingListResponse.Item,
        val selected: Boolean
    )

    /**
     * DEFAULT means neither custom addresses nor a region is driving the work area.
     */
    enum class SelectWorkAreaType {
        DEFAULT,
        CUSTOM_ADDRESS,
        BY_REGION,
    }
}
