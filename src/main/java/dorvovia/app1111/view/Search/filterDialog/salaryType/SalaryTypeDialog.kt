/*
 * Shows a filter dialog with two lists, salary types and salary items, and returns the user's
 * choice. Clicks in either list toggle a selection in the view model, which exposes a state flow
 * that the dialog collects while started and pushes into both adapters. When the job-count preview
 * is enabled, each toggle also asks the view model for a debounced total count, which then appears
 * in the save button's label. Saving copies both selection lists into the search data, passes it
 * to the callback set through setCallback, and dismisses the dialog.
 */
package dorvovia.app1111.view.Search.filterDialog.salaryType

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.android.designsystem.extension.getDP
import com.android.presentation.base.BaseDialogFragment
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.data.JobData.SearchData
import dorvovia.app1111.core_lib.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.DialogSalaryTypeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class SalaryTypeDialog : BaseDialogFragment<DialogSalaryTypeBinding>(DialogSalaryTypeBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance(colorMode: AppMode, searchData: SearchData, isPreviewJobCount: Boolean): SalaryTypeDialog =
            SalaryTypeDialog().apply {
                // Values go into the fragment arguments so they survive when the fragment is
                // recreated.
                arguments = bundleOf(
                    ARG_COLOR_MODE to colorMode,
                    ARG_SEARCH_DATA to searchData,
                    ARG_IS_PREVIEW_JOB_COUNT to isPreviewJobCount,
                )
            }

        const val ARG_COLOR_MODE = "arg_color_mode"
        const val ARG_SEARCH_DATA = "arg_search_data"
        const val ARG_IS_PREVIEW_JOB_COUNT = "arg_is_preview_job_count"
    }

    /**
     * Cleared in destroy. If it is null when save is clicked, the result is dropped silently and
     * the dialog still closes.
     */
    private var callback: Callback? = null
    private val viewModel: SalaryTypeViewModel by viewModel()

    /**
     * Each list needs its own adapter instance. Lazy creation defers reading the view model's
     * colorMode until first use.
     */
    private val typeAdapter: SalaryTypeAdapter by lazy {
        SalaryTypeAdapter(colorMode = viewModel.colorMode)
    }
    private val itemAdapter: SalaryTypeAdapter by lazy {
        SalaryTypeAdapter(colorMode = viewModel.colorMode)
    }

    override fun DialogSalaryTypeBinding.destroy() {
        callback = null
    }

    /**
     * The order matters: translated labels are set first, so the observer can later replace the
     * save label with the count text.
     */
    override fun DialogSalaryTypeBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    /**
     * Without the preview flag, no count request is made, so the button keeps its plain setting
     * label.
     */
    private fun checkAndFetchTotalJobSearchCount() {
        if (!viewModel.isPreviewJobCount) return
        viewModel.debounceGetTotalSearchCount()
    }

    private fun doInitialized() {
        setupRecyclerView()
        setupThemeColor()
        checkAndFetchTotalJobSearchCount()
    }

    private fun handleSearchJobCount(count: Int) {
        binding.btnSave.setText(
            when {
                count >= 0 -> {
                    String.format(
                        Locale.getDefault(),
                        "%s (%,d)",
                        getTranslatedText(R.string.search_saveAndSearch),
                        count,
                    )
                }

                else -> {
                    getTranslatedText(R.string.search_saveAndSearch)
                }
            }
        )
    }

    private fun handleUIState(uiState: SalaryTypeViewModel.UIState) {
        typeAdapter.submitList(uiState.salaryTypeList)
        itemAdapter.submitList(uiState.salaryItemList)
        // The save label is touched only in preview mode, so otherwise the text set in
        // translatedTextOnView stays.
        if (viewModel.isPreviewJobCount) {
            handleSearchJobCount(count = uiState.searchJobCount)
        }
    }

    private fun setListener() {
        typeAdapter.setOnItemClick { index ->
            viewModel.toggleSalaryType(index)
            checkAndFetchTotalJobSearchCount()
        }

        itemAdapter.setOnItemClick { index ->
            viewModel.toggleSalaryItem(index)
            checkAndFetchTotalJobSearchCount()
        }

        binding.btnSave.setOnClickListener {
            callback?.onResult(
                viewModel.searchData.copy(
                    _fastOnJobSalaryType = ArrayList(viewModel.selectedTypeList),
                    _salaryItem = ArrayList(viewModel.selectedItemList),
                )
            )
            dismiss()
        }
    }

    private fun setObserver() {
        // Collection stops when the view leaves the started state and restarts when it returns.
        launchAndRepeatStarted {
            viewModel.state.collect(::handleUIState)
        }
    }

    private fun setupRecyclerView() {
        binding.rvSalaryType.apply {
            adapter = typeAdapter
            addItemDecoration(SpacesItemDecoration(direction = Direction.VERTICAL, spaceSize = 14.getDP()))
            // Disabling the animator prevents change animations each time a toggle resubmits the
            // list.
            itemAnimator = null
        }
        binding.rvSalaryItem.apply {
            adapter = itemAdapter
            addItemDecoration(SpacesItemDecoration(direction = Direction.VERTICAL, spaceSize = 14.getDP()))
            itemAnimator = null
        }
    }

    private fun setupThemeColor() {
        binding.btnSave.useOldThemeStyle(appMode = viewModel.colorMode, isFilled = true)
    }

    private fun translatedTextOnView() {
        binding.apply {
            tvTitle.text = getTranslatedText(R.string.home_treatment)
            btnSave.setText(
                when {
                    viewModel.isPreviewJobCount -> getTranslatedText(R.string.search_saveAndSearch)
                    else -> getTranslatedText(R.string.g_setting)
                }
            )
        }
    }

    /**
     * Returns this dialog so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback) = apply {
        this.callback = callback
    }

    interface Callback {
        /**
         * The empty default body lets implementers leave onResult unimplemented.
         */
        fun onResult(item: SearchData) {}
    }
}
