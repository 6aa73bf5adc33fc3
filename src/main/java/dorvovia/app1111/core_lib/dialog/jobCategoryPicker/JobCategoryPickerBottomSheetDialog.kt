/*
 * Shows a bottom sheet for picking job categories in either single or multi-select mode.
 * newInstance packs the full category list, the selection limit and the preselected codes into the
 * fragment arguments. Once the view exists, taps from the group list, the search list, the search
 * field and the selected chips go to JobCategoryViewModel. Each UiState the view model emits is
 * redrawn by handleUIState. The result leaves through Callback, either on confirm, when the state
 * carries a single selected job, or as a cancel from the header icon.
 */
package dorvovia.app1111.core_lib.dialog.jobCategoryPicker

import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.designsystem.extension.DP
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.android.presentation.extension.launchAndRepeatStarted
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core_lib.R
import core_lib.databinding.DialogBottomSheetJobCategoryPickerViewBinding
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.adapter.JobCategoryGroupAdapter
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.adapter.JobCategorySearchAdapter
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryCode
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryGroup
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryModel
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.extension.resolveBottomSheetDialogScrollConflict
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

class JobCategoryPickerBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetJobCategoryPickerViewBinding>(
        DialogBottomSheetJobCategoryPickerViewBinding::inflate
    ) {

    companion object {
        /**
         * Bundle keys for the three values that newInstance stores in the fragment arguments.
         */
        const val ARG_MAX_SELECT_COUNT = "arg_max_select_count"
        const val ARG_TOTAL_JOB_CATEGORIES = "arg_total_job_categories"
        const val ARG_SELECTED_JOB_CATEGORY_IDS = "arg_selected_job_category_ids"

        @JvmStatic
        fun newInstance(
            totalJobCategories: List<JobCategoryModel>,
            @IntRange(from = 1) maxSelectCount: Int = 1,
            selectedJobCategoryIds: List<Int> = listOf()
        ): JobCategoryPickerBottomSheetDialog {
            // The lists are wrapped in ArrayList because bundleOf accepts only Bundle-storable
            // types; bundleOf throws IllegalArgumentException for any other value. Selected ids
            // are converted to JobCategoryCode before storing.
            return JobCategoryPickerBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_TOTAL_JOB_CATEGORIES to ArrayList(totalJobCategories),
                    ARG_MAX_SELECT_COUNT to maxSelectCount,
                    ARG_SELECTED_JOB_CATEGORY_IDS to ArrayList(selectedJobCategoryIds.map { JobCategoryCode.of(it) })
                )
            }
        }
    }

    /**
     * screenHeightPercent
     * 預設為 0.8（80% of screen）
     */
    override val screenHeightPercent: Float = 0.8f

    /**
     * Both methods have empty default bodies, so a host overrides only the events it cares about.
     */
    interface Callback {
        /**
         * 取消
         */
        fun onCanceled() {
        }

        /**
         * 選取工作清單分類
         *
         * @param jobCategories 工作分類
         */
        fun onJobCategoryPicked(jobCategories: List<JobCategoryModel>) {
        }
    }

    /**
     * Set through setCallback and cleared in destroy, so the dialog holds no host reference once
     * its binding is torn down.
     */
    private var callback: Callback? = null

    /**
     * Used for single-select mode: it reports a one-item list and then closes the sheet without
     * waiting for confirm.
     */
    private fun handleSingleSelected(item: JobCategoryModel) {
        callback?.onJobCategoryPicked(listOf(item))
        dismiss()
    }

    private val viewModel: JobCategoryViewModel by viewModel()

    private val groupAdapter by lazy { JobCategoryGroupAdapter() }
    private val searchAdapter by lazy { JobCategorySearchAdapter() }

    override fun DialogBottomSheetJobCategoryPickerViewBinding.destroy() {
        callback = null
    }

    override fun DialogBottomSheetJobCategoryPickerViewBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The adapters are attached in doInitialized before the observer starts submitting lists,
        // and listeners are wired last.
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    private fun doInitialized() {
        setupRecyclerView()
    }

    /**
     * Returns null when the state has no single selected job, and Unit after it has reported one
     * and dismissed.
     */
    private fun handleUIState(uiState: JobCategoryViewModel.UiState): Unit? {
        // The group button shows only in multi-select mode while no search keyword is entered.
        binding.groupBtn.isVisible = !uiState.isSingleSelect && uiState.searchKeyword.isEmpty()

        binding.btnConfirm.isEnabled = uiState.selectedJobCategories.isNotEmpty()

        updateSelectedCountText(uiState.selectedJobCategories.size, uiState.maxSelectCount)

        // A non-empty keyword shows search results in place of the grouped list, so exactly one of
        // the two lists is visible.
        binding.rvSearchResult.isVisible = uiState.searchKeyword.isNotEmpty()
        binding.rvJobCategory.isVisible = uiState.searchKeyword.isEmpty()

        // With keyword "a" the bottom padding is 0; with an empty keyword it is 37dp.
        binding.root.updatePadding(
            bottom = if (uiState.searchKeyword.isNotEmpty()) {
                0
            } else {
                37.DP
            }
        )

        groupAdapter.submitList(uiState.jobCategoryGroups)
        searchAdapter.submitList(uiState.searchResults)

        updatedSelectedView(uiState.selectedJobCategories.toList())

        return uiState.singleSelectedJob?.let { job ->
            handleSingleSelected(job)
        }
    }

    private fun setListener() {
        binding.sheetHeader.setTrailingIconClick {
            callback?.onCanceled()
            dismiss()
        }

        // Every text change, including clearing the field, is passed to the view model as a new
        // search.
        binding.tfSearch.setAfterTextChanged { text ->
            viewModel.searchJobCategory(text)
        }

        binding.svAIRecommend.setOnClickListener {
            binding.svAIRecommend.toggleExpanded()
        }

        binding.svSelected.setOnClickListener {
            binding.svSelected.toggleExpanded()
        }

        binding.btnClear.setButtonClick {
            viewModel.clearSelected()
        }

        // Confirm sends the view model's full selection, not the visible chips, and then closes
        // the sheet.
        binding.btnConfirm.setButtonClick {
            callback?.onJobCategoryPicked(viewModel.getAllSelectedJobCategories())
            dismiss()
        }

        groupAdapter.apply {
            setOnGroupItemClick { item ->
                viewModel.selectGroup(item)
            }

            setOnSectionItemClick { item ->
                viewModel.selectSection(item)
            }

            setOnJobItemClick { item ->
                viewModel.selectItem(item)
            }
        }

        searchAdapter.setOnItemClick { item ->
            viewModel.selectItem(item)
        }
    }

    private fun setObserver() {
        // Each emitted state is rendered in full, so the view holds no selection state of its own.
        launchAndRepeatStarted({
            viewModel.state.collect { uiState ->
                handleUIState(uiState)
            }
        })
    }

    private fun setupRecyclerView() {
        // Looks up the Material bottom sheet container inside the dialog. If the dialog or view is
        // absent, behavior is null and the scroll-conflict step below is skipped.
        val behavior = (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))?.let {
            BottomSheetBehavior.from(it)
        }

        binding.rvJobCategory.apply {
            behavior?.let { resolveBottomSheetDialogScrollConflict(it) }
            adapter = groupAdapter
            setHasFixedSize(true)
            // Removing the animator stops group expand and select updates from animating row
            // changes.
            this.itemAnimator = null
        }

        binding.rvSearchResult.apply {
            behavior?.let { resolveBottomSheetDialogScrollConflict(it) }
            adapter = searchAdapter
            setHasFixedSize(true)
            (this.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            // Adds a 1dp vertical divider tinted with the design system's regular border color
            // between search results.
            addItemDecoration(
                DividerItemDecoration(
                    Direction.VERTICAL,
                    1.DP,
                    drawable = ResourceMethod.createDividerDrawable(
                        ContextCompat.getColor(
                            requireContext(),
                            core.designSystem.R.color.border_regular
                        )
                    )
                )
            )
        }
    }

    /*
     * Internal Methods
     */

    private fun translatedTextOnView() {
        binding.sheetHeader.title = getTranslatedText(R.string.picker_select_job_category)
        binding.tfSearch.setHint(getTranslatedText(R.string.picker_quick_search_job_category))
        binding.svAIRecommend.setText(getTranslatedText(R.string.picker_ai_recommend_job_category))
        binding.btnClear.setText(getTranslatedText(R.string.resume_clean))
        binding.btnConfirm.setText(getTranslatedText(R.string.g_ok))
    }

    /**
     * Example: current 2 and max 5 set the selected header to the translated "already selected"
     * text with "2" recolored, and the confirm label to the translated OK text followed by
     * "(2/5)".
     */
    private fun updateSelectedCountText(current: Int, max: Int) {
        binding.svSelected.setText(
            TextMethod.changeColorFromText(
                getTranslatedText(R.string.picker_already_selected, current),
                current.toString(),
                ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_full_time_primary_start)
            )
        )

        binding.btnConfirm.setText("${getTranslatedText(R.string.g_ok)} ($current/$max)")
    }

    private fun updatedSelectedView(
        items: List<JobCategoryModel>
    ): Boolean {
        // Builds one chip per selected category with a cross icon. Tapping a chip sends the
        // category to selectItem as an already-selected Item, the same entry point used by list
        // taps.
        return binding.svSelected.applySelectedView(
            items
        ) { item, data, _ ->
            item.text = data.name
            item.setSelected(false)
            item.icon = ContextCompat.getDrawable(requireContext(), core.designSystem.R.drawable.vector_cross)
            item.iconVisible = true
            item.setOnClickListener {
                viewModel.selectItem(
                    JobCategoryGroup.Item(
                        selected = true,
                        enabled = true,
                        model = data
                    )
                )
            }
        }
    }

    /**
     * Returns this so it can be chained after newInstance before the dialog is shown.
     */
    fun setCallback(callback: Callback): JobCategoryPickerBottomSheetDialog {
        this.callback = callback
        return this
    }
}
