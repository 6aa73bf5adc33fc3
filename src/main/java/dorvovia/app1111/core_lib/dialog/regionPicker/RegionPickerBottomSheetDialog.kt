/*
 * Shows a bottom sheet where the user picks regions from two tabs of grouped regions, with either
 * a single choice or several up to a limit. newInstance stores the region list, the limit and the
 * preselected codes as fragment arguments. The view model's state flow drives all rendering in
 * handleUIState, while clicks on tabs, groups, sections, areas and buttons only forward to the
 * view model. Results leave through the optional Callback, and the dialog then dismisses itself.
 * On setup, text is set first, then the views, then the state collector, then the listeners.
 */
package dorvovia.app1111.core_lib.dialog.regionPicker

import android.os.Bundle
import android.view.View

import androidx.annotation.IntRange
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator

import com.android.designsystem.extension.getDP
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.android.presentation.extension.launchAndRepeatStarted
import com.google.android.material.bottomsheet.BottomSheetBehavior

import core_lib.R
import core_lib.databinding.DialogBottomSheetRegionPickerViewBinding

import dorvovia.app1111.core_lib.dialog.regionPicker.adapter.RegionGroupAdapter
import dorvovia.app1111.core_lib.dialog.regionPicker.adapter.RegionSectionAdapter
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionCode
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionGroup
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionModel
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionType
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.extension.resolveBottomSheetDialogScrollConflict
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.core_lib.widget.tabLayout.TabsItem

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionPickerBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetRegionPickerViewBinding>(
        DialogBottomSheetRegionPickerViewBinding::inflate
    ) {

    companion object {
        const val ARG_TOTAL_REGIONS = "arg_total_regions"
        const val ARG_MAX_SELECT_COUNT = "arg_max_select_count"
        const val ARG_SELECTED_REGION_IDS = "arg_selected_region_ids"

        @JvmStatic
        fun newInstance(
            totalRegions: List<RegionModel>,
            @IntRange(from = 1) maxSelectCount: Int = 1,
            selectedRegionIds: List<Int> = emptyList()
        ) =
            RegionPickerBottomSheetDialog().apply {
                // Preselected ids are converted with RegionCode.of before storing, so the
                // arguments hold codes rather than raw ints; both lists are copied into
                // ArrayLists.
                arguments = bundleOf(
                    ARG_TOTAL_REGIONS to ArrayList(totalRegions),
                    ARG_MAX_SELECT_COUNT to maxSelectCount,
                    ARG_SELECTED_REGION_IDS to ArrayList(selectedRegionIds.map { RegionCode.of(it) })
                )
            }

    }

    /**
     * Cleared in destroy, and every call uses ?., so a missing callback just skips reporting while
     * dismissing still happens.
     */
    private var callback: Callback? = null

    private val viewModel by viewModel<RegionPickerViewModel>()


    private val groupAdapter by lazy { RegionGroupAdapter() }
    private val sectionAdapter by lazy { RegionSectionAdapter() }

    /**
     * Fraction of the screen height, so 0.8f is 80%.
     */
    override val screenHeightPercent = 0.8f

    override fun DialogBottomSheetRegionPickerViewBinding.destroy() {
        callback = null
    }

    override fun DialogBottomSheetRegionPickerViewBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    private fun doInitialized() = binding.run {
        val tabItems = listOf(
            TabsItem(getTranslatedText(R.string.picker_domestic)),
            TabsItem(getTranslatedText(R.string.picker_foreign))
        )
        // The tab handler ignores which tab was chosen and flips the region type, which relies on
        // there being exactly two tabs.
        tabLayout.setItems(
            items = tabItems,
            onTabSelected = { viewModel.toggleRegionType() }
        )
        setupRecyclerView()
    }

    private fun handleSingleSelected(item: RegionModel) {
        callback?.onRegionPicked(listOf(item))
        dismiss()
    }

    private fun handleUIState(uiState: RegionPickerViewModel.UiState) = binding.run {
        //單選時隱藏
        groupBtn.isVisible = uiState.isSingleSelect.not()
        // With 2 of 5 chosen, the confirm button is enabled and reads the translated OK label
        // followed by " (2/5)"; with none chosen it is disabled.
        btnConfirm.isEnabled = uiState.selectedRegions.isNotEmpty()
        updateSelectedCountText(uiState.selectedRegions.size, uiState.maxSelectCount)
        updateListData(uiState)

        // Badge indices 0 and 1 follow the tab order built in doInitialized; with 3 selected of
        // which 1 passes fromTaiwan, the badges show 1 and 2.
        val taiwanCount = uiState.selectedRegions.count { regionModel -> RegionCode.fromTaiwan(regionModel.code) }
        val foreignCount = uiState.selectedRegions.size - taiwanCount
        tabLayout.updateBadgeCount(0, taiwanCount)
        tabLayout.updateBadgeCount(1, foreignCount)

        // Any state carrying a single selected region reports it and closes the sheet at once,
        // without waiting for the confirm button.
        uiState.singleSelectedRegion?.let { item ->
            handleSingleSelected(item)
        }
    }

    private fun setListener() = binding.run {
        // The close icon reports a cancel before dismissing, so the caller can tell it apart from
        // a confirmed pick.
        sheetHeader.setTrailingIconClick {
            callback?.onCanceled()
            dismiss()
        }
        btnClear.setButtonClick {
            viewModel.clearSelected()
        }
        btnConfirm.setButtonClick {
            // Confirm reports whatever the view model returns from getAllSelectedRegions, not the
            // list held in the last rendered state.
            callback?.onRegionPicked(viewModel.getAllSelectedRegions())
            dismiss()
        }

        groupAdapter.setOnItemClick { data: RegionGroup ->
            viewModel.selectGroup(data)
        }
        sectionAdapter.setOnSectionItemClick { data: RegionGroup.RegionSection ->
            viewModel.selectSection(data)
        }
        sectionAdapter.setOnAreaItemClick { data: RegionGroup.RegionArea ->
            viewModel.selectArea(data)
        }
    }

    private fun setObserver() {
        launchAndRepeatStarted({
            viewModel.state.collect {
                handleUIState(it)
            }
        })
    }

    /**
     * The behavior is null when the dialog or its sheet view is not found, and scroll-conflict
     * handling is then skipped for both lists.
     */
    private fun setupRecyclerView() = binding.run {
        //取得 BottomSheet 實例
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }

        rvGroup.run {
            behavior?.let { resolveBottomSheetDialogScrollConflict(it) }
            adapter = groupAdapter
            setHasFixedSize(true)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        rvSection.run {
            behavior?.let { resolveBottomSheetDialogScrollConflict(it) }
            adapter = sectionAdapter
            setHasFixedSize(true)
            itemAnimator = null
            // Adds 10 dp of vertical spacing between section items.
            addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, 10.getDP()))
        }
    }


    private fun translatedTextOnView() = binding.run {
        sheetHeader.title = getTranslatedText(R.string.picker_select_area)
        btnClear.setText(getTranslatedText(R.string.resume_clean))
        btnConfirm.setText(getTranslatedText(R.string.g_ok))
    }


    private fun updateListData(uiState: RegionPickerViewModel.UiState) {
        val groupList = when (uiState.regionType) {
            RegionType.TAIWAN -> uiState.taiwanGroups
            RegionType.FOREIGN -> uiState.foreignGroups
        }
        // Only the first group flagged selected supplies sections; if none is selected, null is
        // submitted to the section adapter.
        val sections = groupList.firstOrNull { it.selected }?.sections

        groupAdapter.submitList(groupList)
        sectionAdapter.submitList(sections)
    }

    /**
     * This replaces the plain label set in translatedTextOnView as soon as the first state
     * arrives.
     */
    private fun updateSelectedCountText(selectedCount: Int, maxCount: Int) {
        binding.btnConfirm.setText(
            getTranslatedText(R.string.g_ok) + " ($selectedCount/$maxCount)"
        )
    }


    /**
     * Returns the dialog itself, so it can be chained after newInstance.
     */
    fun setCallback(callback: Callback) = apply {
        this.callback = callback
    }

    /**
     * Both methods default to doing nothing, so a caller overrides only the events it needs.
     */
    interface Callback {
        fun onRegionPicked(regions: List<RegionModel>) = Unit
        fun onCanceled() = Unit
    }


}
