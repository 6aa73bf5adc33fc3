/*
 * Shows a bottom sheet for picking one or more nationalities from a list, with keyword search.
 * newInstance stores the full list, the maximum count and the preselected ids in the fragment
 * arguments under the ARG_ keys. On creation the sheet sets its texts and adapters, then collects
 * the view model's state and forwards clicks and search text back to it. Each state redraws the
 * buttons, switches between the full list and the search results, and in single-select mode
 * reports the chosen item and closes. Results leave only through the Callback given to
 * setCallback, which is cleared in destroy.
 */
package dorvovia.app1111.core_lib.dialog.nationalityPicker

import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.designsystem.extension.getDP
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.android.presentation.extension.launchAndRepeatStarted
import core_lib.databinding.DialogBottomSheetNationalityPickerBinding
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityModel
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *  國籍選單 BottomSheetDialog 類別
 */
class NationalityPickerBottomSheetDialog : BaseBottomSheetDialogFragment<DialogBottomSheetNationalityPickerBinding>(
    inflater = DialogBottomSheetNationalityPickerBinding::inflate
) {

    override val screenHeightPercent: Float = 0.65f
    /**
     * Set through setCallback before showing; destroy sets it back to null, so calls made after
     * that do nothing.
     */
    private var callback: Callback? = null

    private val viewModel: NationalityPickerViewModel by viewModel()
    /**
     * The full list and the search results use separate adapters, so each keeps its own submitted
     * list while only one RecyclerView is visible.
     */
    private val nationalityItemAdapter by lazy { NationalityItemAdapter() }
    private val searchAdapter by lazy { NationalityItemAdapter() }

    interface Callback {
        /**
         * Both methods have empty default bodies, so a caller overrides only the events it needs.
         */
        fun onNationalityPicked(nationality: List<NationalityModel>) { }

        fun onCanceled() { }
    }


    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(callback: Callback): NationalityPickerBottomSheetDialog {
        this.callback = callback
        return this
    }

    /**
     * setupRecyclerView runs inside doInitialized before setObserver, so both adapters are
     * attached before the first state is handled.
     */
    override fun DialogBottomSheetNationalityPickerBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    override fun DialogBottomSheetNationalityPickerBinding.destroy() {
        callback = null
    }

    private fun doInitialized() {
        setupRecyclerView()
    }

    private fun handleUIState(uiState: NationalityPickerViewModel.UiState) = binding.run {
        // update UI
        groupBtn.isVisible = !uiState.isSingleSelect && uiState.searchKeyword.isEmpty()
        // Confirm stays disabled until at least one nationality is selected.
        btnConfirm.isEnabled = uiState.selectedNationality.isNotEmpty()
        // This replaces the plain confirm text set in translatedTextOnView with one that carries
        // the count.
        updateSelectedCountText(selectedCount = uiState.selectedNationality.size, maxSelectCount = uiState.maxSelectCount)

        // RecyclerView List
        val isSearching = uiState.searchKeyword.isNotEmpty()
        rvSearchResult.isVisible = isSearching
        rvNationality.isVisible = isSearching.not()

        // 最外層的佈局，非搜尋時增加底部 padding
        binding.root.updatePadding(bottom =  if (isSearching) 0 else getDP(37))

        // RecyclerView Adapter
        nationalityItemAdapter.submitList(uiState.nationalityItems)
        // Both lists are resubmitted on every state, even the hidden one, so switching views
        // always shows the current selection.
        searchAdapter.submitList(uiState.searchResults)

        // handle Single Selected
        uiState.singleSelectedNationality?.let {
            // Any state with a single selection at once reports that one item and dismisses,
            // without waiting for confirm.
            handleSingleSelected(it)
        }
    }

    // ----------------------------------------
    // Logic
    // ----------------------------------------

    private fun handleSingleSelected(item: NationalityModel) {
        callback?.onNationalityPicked(listOf(item))
        dismiss()
    }

    // ----------------------------------------
    // Setup UI
    // ----------------------------------------

    private fun setListener() {
        binding.sheetHeader.setTrailingIconClick {
            callback?.onCanceled()
            dismiss()
        }
        // Every text change goes to the view model; clearing the field empties the keyword, which
        // brings back the full list.
        binding.tfSearch.setAfterTextChanged { query -> viewModel.searchNationality(query) }
        binding.btnClear.setButtonClick { viewModel.clearSelected() }
        binding.btnConfirm.setButtonClick {
            // The confirmed selection is read straight from the view model rather than from the
            // last UI state.
            callback?.onNationalityPicked(viewModel.getAllSelectedNationality())
            dismiss()
        }
        nationalityItemAdapter.setOnItemClick { viewModel.selectItem(item = it) }
        searchAdapter.setOnItemClick { viewModel.selectItem(item = it) }
    }

    private fun setObserver() {
        // Each emitted state redraws the whole sheet through handleUIState.
        launchAndRepeatStarted({
            viewModel.state.collect { handleUIState(it) }
        })
    }

    private fun setupRecyclerView() {
        binding.rvNationality.adapter = nationalityItemAdapter
        binding.rvSearchResult.adapter = searchAdapter

        listOf(binding.rvNationality, binding.rvSearchResult).forEach { rv ->
            rv.setHasFixedSize(true)
            (rv.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // Both lists get the same 1 dp vertical divider in the border_regular colour.
            rv.addItemDecoration(
                DividerItemDecoration(
                    direction = Direction.VERTICAL,
                    thickness = getDP(1),
                    drawable = ResourceMethod.createDividerDrawable(ContextCompat.getColor(requireContext(), core.designSystem.R.color.border_regular))
                )
            )
        }
    }

    private fun translatedTextOnView() {
        binding.sheetHeader.title = getTranslatedText(core_lib.R.string.picker_select_nationality)
        binding.tfSearch.setHint(getTranslatedText(core_lib.R.string.picker_please_input_keyword))
        binding.btnClear.setText(getTranslatedText(core_lib.R.string.resume_clean))
        binding.btnConfirm.setText(getTranslatedText(core_lib.R.string.g_ok))
    }

    private fun updateSelectedCountText(selectedCount: Int, maxSelectCount: Int) {
        // For example, 2 selected with a maximum of 3 shows the translated confirm text followed
        // by " (2/3)".
        binding.btnConfirm.setText(getTranslatedText(core_lib.R.string.g_ok) + " ($selectedCount/$maxSelectCount)")
    }

    companion object {
        const val ARG_MAX_SELECT_COUNT = "arg_max_select_count"
        const val ARG_TOTAL_NATIONALITY = "arg_total_nationality"
        const val ARG_SELECTED_NATIONALITY_IDS = "arg_selected_nationality_ids"


        /** 國籍選項
         * @param totalNationality: 傳入全部的國籍/選單
         * @param maxSelectCount: 最大的選單數量/選取數量
         * @param selectedNationalityIds: 已選的國籍/選單 id
         */
        @JvmStatic
        fun newInstance(
            totalNationality: List<NationalityModel>,
            @IntRange(from = 1) maxSelectCount: Int = 1,
            selectedNationalityIds: List<Int> = emptyList()
        ): NationalityPickerBottomSheetDialog {
            // The lists are copied into ArrayList so bundleOf can store them in the arguments,
            // apart from the caller's lists.
            return NationalityPickerBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_TOTAL_NATIONALITY to ArrayList(totalNationality),
                    ARG_MAX_SELECT_COUNT to maxSelectCount,
                    ARG_SELECTED_NATIONALITY_IDS to ArrayList(selectedNationalityIds)
                )
            }
        }
    }
}
