/*
 * Holds the salary filter dialog's state: two toggleable lists of salary options, plus a job count
 * for the current selection. Both lists are built once, from condition types stored as JSON in
 * preferences, and each option starts selected if its number is in the incoming search data.
 * Toggles replace the matching list inside the single UIState flow. The job count is fetched
 * through a 100 ms debounce that reads the selections when it fires, so rapid toggles lead to one
 * count request.
 */
package dorvovia.app1111.view.Search.filterDialog.salaryType

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.search.JobVacanciesType
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.SearchHelper
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SalaryTypeViewModel(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * Each argument falls back to a default when the saved state lacks it.
     */
    val colorMode: AppMode = handle.get("arg_color_mode") ?: AppMode.FULL_TIME

    val searchData: SearchData = handle.get("arg_search_data") ?: SearchData()

    val isPreviewJobCount: Boolean = handle["arg_is_preview_job_count"] ?: false

    private var searchDebounceJob: Job? = null

    /**
     * A blank preference or any parse failure gives null, which leaves both option lists empty
     * rather than failing construction.
     */
    private val allSearchConditionTypeData: AllSearchConditionTypeData? by lazy(NONE) {
        runCatching {
            PreferenceHelper.searchConditionTypeList.ifBlank { null }?.run {
                Gson().fromJson(this, AllSearchConditionTypeData::class.java)
            }
        }.getOrNull()
    }

    private val validSalaryTypeList: List<SalaryModel> by lazy(NONE) {
        // Options are matched to existing selections by number, so a selected number with no
        // stored option is dropped.
        val selected = searchData.fastOnJobSalaryType.map { it.no }.toSet()
        val defaults = allSearchConditionTypeData?.arrSalaryTypeFastOnJob.orEmpty()

        defaults.map { data ->
            SalaryModel(
                item = BaseMenuType(
                    data.no,
                    data.des
                ),
                selected = selected.contains(data.no)
            )
        }
    }

    private val validSalaryItemList: List<SalaryModel> by lazy(NONE) {
        val selected = searchData.salaryItem.map { it.no }.toSet()
        val defaults = allSearchConditionTypeData?.arrSalaryItem.orEmpty()

        defaults.map { data ->
            SalaryModel(
                item = BaseMenuType(
                    data.no,
                    data.des
                ),
                selected = selected.contains(data.no)
            )
        }
    }


    /**
     * Built after the lazy lists and the arguments they read; the count stays 0 until a debounced
     * request returns.
     */
    private val _state = MutableStateFlow(
        UIState(
            salaryTypeList = validSalaryTypeList,
            salaryItemList = validSalaryItemList,
            searchJobCount = 0
        )
    )
    val state: StateFlow<UIState> = _state.asStateFlow()

    override fun onCleared() {
        super.onCleared()

        // Stops a pending count request from updating state after the ViewModel is gone.
        searchDebounceJob?.cancel()
        searchDebounceJob = null
    }

    /**
     * Both toggles share one path; the flag picks salaryTypeList (true) or salaryItemList (false).
     */
    fun toggleSalaryItem(no: Int) = updateList(_state, false, no)

    fun toggleSalaryType(no: Int) = updateList(_state, true, no)

    /**
     * Computed on each read from the latest state, so it always matches the last toggle.
     */
    val selectedItemList: List<BaseMenuType>
        get() {
            return _state.value.salaryItemList.filter { it.selected }.map { it.item }
        }

    val selectedTypeList: List<BaseMenuType>
        get() {
            return _state.value.salaryTypeList.filter { it.selected }.map { it.item }
        }

    private fun updateList(
        flow: MutableStateFlow<UIState>,
        isType: Boolean,
        no: Int
    ) {

        val uiState = flow.value
        val list: List<SalaryModel> = if (isType) uiState.salaryTypeList
        else uiState.salaryItemList

        val updateIndex = list.indexOfFirst { model -> model.item.no == no }
        // A number not in the list is ignored and no new state is emitted.
        if (updateIndex == -1) return

        // Builds a new list rather than changing the old one; flipping one entry, e.g. selected
        // false to true, makes a UIState unequal to the old one, so the StateFlow emits it.
        val newList = list.toMutableList().apply {
            val newItem = this[updateIndex].let { model ->
                model.copy(selected = !model.selected)
            }
            this[updateIndex] = newItem
        }.toList()

        flow.value = if (isType) uiState.copy(salaryTypeList = newList)
        else uiState.copy(salaryItemList = newList)
    }

    data class UIState(
        val salaryTypeList: List<SalaryModel>,
        val salaryItemList: List<SalaryModel>,
        val searchJobCount: Int
    )

    data class SalaryModel(
        val item: BaseMenuType,
        val selected: Boolean,
    )

    /*JOB COUNT*/
    fun debounceGetTotalSearchCount() {
        /**
         * Each call cancels the previous one, so only a call followed by 100 ms without another
         * call goes on to request a count.
         */
        searchDebounceJob?.cancel()

        searchDebounceJob = viewModelScope.launch {
            try {
                delay(100)

                // Shadows the property; the copy forces the fast-on-job type and carries the
                // selections as they are after the delay.
                val searchData = searchData.copy(
                    _type = JobVacanciesType.FAST_ON_JOB.code,
                    _fastOnJobSalaryType = selectedTypeList.toCollection(ArrayList()),
                    _salaryItem = selectedItemList.toCollection(ArrayList())
                )

                SearchHelper.getJobSearchTotalCount(searchData) { count ->
                    runCatching {
                        // The count only replaces searchJobCount, and any error while updating is
                        // swallowed.
                        _state.update { uiState ->
                            uiState.copy(searchJobCount = count)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Cancellation from a newer call or from onCleared is expected and is not
                // reported.
                if (e !is CancellationException) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }
}
