/*
 * Turns the repository's activity stream for one view key into the sheet's UI state. load starts a
 * coroutine in viewModelScope that shows Loading only when nothing is cached. It then maps each
 * emitted list to Empty or Loaded and publishes the result through a read-only StateFlow. Each
 * non-empty emission also marks that key's activities as viewed.
 */
package com.android.presentation.dialog.activitySheet

import androidx.lifecycle.viewModelScope
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.data.repository.ActivityRepository
import com.android.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActivitySheetViewModel(
    private val activityRepository: ActivityRepository,
) : BaseViewModel() {

    private val _uiState = MutableStateFlow<ActivityUiState>(ActivityUiState.Loading)
    val uiState: StateFlow<ActivityUiState> = _uiState.asStateFlow()


    /**
     * Every call launches another collector; collectors from earlier calls are not cancelled here
     * and all write the same state.
     */
    fun load(viewKey: ActivityViewKey) {
        viewModelScope.launch {
            // When a cached result exists, the current state stays on screen rather than switching
            // to Loading before the first emission.
            if (!activityRepository.hasCached()) _uiState.update { ActivityUiState.Loading }

            activityRepository.observeByViewKey(viewKey)
                .collect { activities ->
                    _uiState.update {
                        if (activities.isEmpty()) {
                            ActivityUiState.Empty
                        } else {
                            // Showing a non-empty list counts as viewing it
                            activityRepository.markActivityAsViewed(viewKey)
                            ActivityUiState.Loaded(activities)
                        }
                    }
                }
        }
    }

    sealed interface ActivityUiState {

        data object Loading : ActivityUiState

        data object Empty : ActivityUiState


        data class Loaded(
            val activities: List<ActivityModel>
        ) : ActivityUiState
    }
}
