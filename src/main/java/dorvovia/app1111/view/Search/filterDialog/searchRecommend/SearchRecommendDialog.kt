/*
 * Shows a dialog where the user picks recommended job categories as chips and a work area, either
 * up to three custom addresses or a set of regions, and returns the result through Callback as a
 * copy of the page type's SearchData. All selections live in SearchRecommendViewModel. The
 * fragment collects its state and redraws every section in handleUIState, while listeners send
 * user input back to the view model and, when the job count preview is on, ask for a fresh count.
 * The page type decides which sections show. FirstUse is a two-step flow: chips first, then the
 * work area, with the save button moving between them. Picking a school or a region opens another
 * page and hides the dialog; a fragment result on the back request key shows it again.
 */
package dorvovia.app1111.view.Search.filterDialog.searchRecommend

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.android.designsystem.extension.getDP
import com.android.presentation.base.BaseDialogFragment
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dorvovia.app1111.ChangeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.LocationMethod
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.core_lib.widget.textField.TextFieldView
import dorvovia.app1111.databinding.DialogSearchRecommendBinding
import dorvovia.app1111.databinding.LayoutSearchJobRecommendBinding
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchJobPositionFragment
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.android.presentation.extension.launchAndRepeatStarted
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A full-width dialog whose layout comes from the generated binding. Its state is read from the
 * view model on every emission, so views are never the source of truth for selections.
 */
class SearchRecommendDialog : BaseDialogFragment<DialogSearchRecommendBinding>(DialogSearchRecommendBinding::inflate) {

    companion object {
        /**
         * Keys under which newInstance stores its four arguments in the fragment's bundle.
         */
        const val ARG_COLOR_MODE = "arg_color_mode"
        const val ARG_DATA_MODE = "arg_data_mode"
        const val ARG_TYPE = "arg_type"
        const val ARG_IS_PREVIEW_JOB_COUNT = "arg_is_preview_job_count"

        /**
         * Limits how many custom addresses can be added. The add button stays visible with 2 saved
         * addresses and disappears once there are 3.
         */
        private const val MAX_CUSTOM_ADDRESS_COUNT = 3

        /**
         * Stores every setting in the arguments bundle so it survives fragment recreation.
         * bundleOf accepts AppMode and PageType only if they are a bundle-storable type such as
         * Serializable, Parcelable or an enum; otherwise it throws at runtime.
         */
        @JvmStatic
        fun newInstance(
            colorMode: AppMode,
            dataMode: AppMode,
            pageType: PageType,
            isPreviewJobCount: Boolean,
        ): SearchRecommendDialog {
            return SearchRecommendDialog().apply {
                arguments =
                    bundleOf(
                        ARG_COLOR_MODE to colorMode,
                        ARG_DATA_MODE to dataMode,
                        ARG_TYPE to pageType,
                        ARG_IS_PREVIEW_JOB_COUNT to isPreviewJobCount,
                    )
            }
        }
    }

    /**
     * Receives the final SearchData when the user saves. The empty default body means an
     * implementer may leave it out.
     */
    interface Callback {
        fun onResult(item: SearchData) {}
    }

    /**
     * Overrides the base dialog's size fractions: 98% of the screen width and 80% of its height.
     */
    override var screenWidthPercent = 0.98f

    override var screenHeightPercent = 0.8f

    private val viewModel: SearchRecommendViewModel by viewModel()

    /**
     * Loaded once, on first access. Any exception from ChangeType gives an empty list. With an
     * empty list the school picker never opens, and school codes cannot be turned back into names.
     */
    private val schoolList: ArrayList<BaseOptionType> by lazy {
        runCatching {
            ChangeType.getInstance().schoolList
        }.getOrElse {
            ArrayList()
        }
    }

    /**
     * Fine and coarse location are asked for together. Holding either one counts as granted, both
     * in the launcher result and in checkLocationPermission.
     */
    private val locationPermissions =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

    /**
     * Held until destroy clears it. Results produced after that are dropped by the null-safe
     * calls.
     */
    private var callback: Callback? = null

    /**
     * Registered as a field initializer, because the activity result API needs registration before
     * the fragment is created. Entries are checked in order: the first granted permission starts
     * getCurrentLocation and returns. An empty map, or one where every permission is denied, shows
     * the prompt that leads to app settings.
     */
    private val locationPermissionsLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            it.let {
                if (it.isNotEmpty()) {
                    for (entry in it.entries) {
                        if (entry.value) {
                            getCurrentLocation()

                            return@registerForActivityResult
                        }
                    }
                }

                displayLocationPermissionDialog()
            }
        }

    /**
     * Lazy so that viewModel.colorMode is read only when the adapter is first used during view
     * setup, not when the fragment is constructed.
     */
    private val jobChipAdapter: JobChipAdapter by lazy {
        JobChipAdapter(viewModel.colorMode)
    }

    private val customAddressAdapter: CustomAddressAdapter by lazy {
        CustomAddressAdapter(viewModel.colorMode, schoolList)
    }

    /**
     * Called by the region picker with the chosen cities. They replace the view model's selection
     * as a set, so duplicate entries collapse, and the job count is then refreshed if the preview
     * applies.
     */
    private val regionSearchCallback by lazy {
        SearchCallback { _, list ->
            viewModel.updateSelectedCities(list.toSet())

            checkAndFetchTotalJobSearchCount()
        }
    }

    /**
     * Only the first chosen school is used; an empty list leaves the model unchanged. Coordinates
     * that do not parse become 0.0. The name is also written straight into the field, because
     * initCustomAddressEditPage fills fields only when the editor first opens. runCatching
     * swallows any exception thrown while applying the choice.
     */
    private val schoolSearchCallback by lazy {
        SearchCallback { _, list ->
            val selectedSchool = list.firstOrNull() ?: return@SearchCallback

            runCatching {
                val state = viewModel.state.value as SearchRecommendViewModel.UIState
                val schoolTagModel = state.customAddressEditModel.schoolTagModel

                viewModel.updateCustomAddressModel(
                    schoolTagModel =
                        schoolTagModel.copy(
                            code = selectedSchool.no.toString(),
                            schoolName = selectedSchool.nameA,
                            lat = selectedSchool.lat.toDoubleOrNull() ?: 0.0,
                            long = selectedSchool.lng.toDoubleOrNull() ?: 0.0,
                        ),
                )

                binding.layoutWorkArea.editCustomAddressView.layoutSchoolTag.edSchoolName.setText(selectedSchool.nameA)
            }
        }
    }

    /**
     * The order matters. Texts and page visibility are set before the state observer starts, so
     * the first rendered state sees the right sections. Listeners are attached last. Results on
     * either request key make the dialog visible again after a picker page closes.
     */
    override fun DialogSearchRecommendBinding.initialize(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()

        setOnHiddenChangedResult(
            SearchJobAreaFragment.REQUEST_KEY_GOTO_BACK,
            "SearchJobPositionRequestKeyGotoBack",
        )
    }

    /**
     * Drops the callback so the dialog holds no reference to its caller after the view is
     * destroyed.
     */
    override fun DialogSearchRecommendBinding.destroy() {
        callback = null
    }

    /**
     * Returns the dialog itself, so a call such as newInstance(...).setCallback(cb) can be chained
     * before showing it.
     */
    fun setCallback(callback: Callback): SearchRecommendDialog {
        this.callback = callback
        return this
    }

    /**
     * Puts translated text on every static label. The save label has three cases, checked in
     * order. FirstUse always shows the next-step text, even with the preview on. Otherwise the
     * preview shows save-and-search, and without it the label is plain save.
     */
    private fun translatedTextOnView() =
        with(binding) {
            val dataModel = viewModel.dataModel

            // FAST_ON_JOB switches the title and subtitle to their fast-on-job wording; any other
            // data mode uses the default title and the part-time subtitle.
            val isFastOnJob = dataModel == AppMode.FAST_ON_JOB

            val layoutJobRecommend = layoutJobRecommend

            layoutJobRecommend.tvTitleText.setText(
                if (isFastOnJob) {
                    getTranslatedText(core_lib.R.string.search_personalizedJobRecommend_fastOnJob)
                } else {
                    getTranslatedText(core_lib.R.string.search_personalizedJobRecommend)
                },
            )

            layoutJobRecommend.tvSubtitleText.setText(
                if (isFastOnJob) {
                    getTranslatedText(core_lib.R.string.search_selectInterestedFastOnJobCategory)
                } else {
                    getTranslatedText(core_lib.R.string.search_selectInterestedPartTimeCategory)
                },
            )

            layoutJobRecommend.tvSelectAll.setText(
                getTranslatedText(core_lib.R.string.g_selectAllOption),
            )

            val layoutWorkArea = layoutWorkArea

            layoutWorkArea.tvTitleText.setText(
                getTranslatedText(core_lib.R.string.search_selectNearRegion),
            )

            layoutWorkArea.tvCustomAddressTitle.setText(
                getTranslatedText(core_lib.R.string.search_customAddress),
            )

            layoutWorkArea.btnAddCustomAddress.setText(
                getTranslatedText(core_lib.R.string.search_newAddress),
            )

            layoutWorkArea.tvDividerText.setText(
                getTranslatedText(core_lib.R.string.g_or),
            )

            layoutWorkArea.tvRegionTitle.setText(
                getTranslatedText(core_lib.R.string.search_byRegion),
            )

            layoutWorkArea.btnAddRegion.setText(
                getTranslatedText(core_lib.R.string.search_clickToSelectWorkArea),
            )

            val editCustomAddressView = layoutWorkArea.editCustomAddressView

            editCustomAddressView.sovCustomTag.text = getTranslatedText(core_lib.R.string.search_customLabel)

            editCustomAddressView.sovSchoolTag.text = getTranslatedText(core_lib.R.string.search_schoolLabel)

            editCustomAddressView.sovCurrentLocationTag.text = getTranslatedText(core_lib.R.string.search_currentLocation)

            editCustomAddressView.btnDeleteAddress.setText(
                getTranslatedText(core_lib.R.string.g_delete),
            )

            editCustomAddressView.btnSaveAddress.setText(
                getTranslatedText(core_lib.R.string.resume_save),
            )

            editCustomAddressView.layoutCustomTag.edAddressTag.setTitle(
                getTranslatedText(core_lib.R.string.search_addressLabel),
            )

            editCustomAddressView.layoutCustomTag.edAddressTag.setHint(
                getTranslatedText(core_lib.R.string.search_addressLabelHint),
            )

            editCustomAddressView.layoutCustomTag.edDetailAddress.setTitle(
                getTranslatedText(core_lib.R.string.search_addressDetail),
            )

            editCustomAddressView.layoutCustomTag.edDetailAddress.setHint(
                getTranslatedText(core_lib.R.string.search_addressDetailHint),
            )

            editCustomAddressView.layoutSchoolTag.edSchoolName.setTitle(
                getTranslatedText(core_lib.R.string.search_schoolName),
            )

            editCustomAddressView.layoutSchoolTag.edSchoolName.setHint(
                getTranslatedText(core_lib.R.string.search_clickToSelectSchool),
            )

            editCustomAddressView.layoutCurrentLocationTag.edCurrentLocation.setTitle(
                getTranslatedText(core_lib.R.string.search_currentAddress),
            )

            editCustomAddressView.layoutCurrentLocationTag.edCurrentLocation.setHint(
                getTranslatedText(core_lib.R.string.search_closedLocationPermission),
            )

            btnSave.setText(
                when {
                    viewModel.pageType is PageType.FirstUse -> getTranslatedText(core_lib.R.string.searchResult_nextStep)
                    viewModel.isPreviewJobCount -> getTranslatedText(core_lib.R.string.search_saveAndSearch)
                    else -> getTranslatedText(core_lib.R.string.resume_save)
                },
            )

            tvSkipJobRecommend.setText(
                getTranslatedText(core_lib.R.string.resume_skip),
            )
        }

    /**
     * The dialog is not cancelable, so back presses and outside taps do nothing. Within this class
     * it closes only through the close icon, which FirstUse hides, or through one of the result
     * callbacks. On FirstUse the closing count fetch does nothing, because the work area step is
     * not yet visible.
     */
    private fun doInitialized() =
        with(binding) {
            setCancelable(false)

            imgClose.visibility =
                if (viewModel.pageType is PageType.FirstUse) View.GONE else View.VISIBLE

            initPage()

            setupRecyclerView()

            setupThemeColor()

            checkAndFetchTotalJobSearchCount()
        }

    /**
     * Each handler changes view model state and lets the collected state redraw the views, instead
     * of changing views directly.
     */
    private fun setListener() =
        with(binding) {
            imgClose.setOnClickListener {
                dismiss()
            }

            btnSave.setButtonClick {
                handleSaveButtonClick()
            }

            // Skipping selects every chip before saving. On FirstUse this moves to the work area
            // step with all categories chosen, and the count fetch that follows runs only if that
            // step is now visible.
            tvSkipJobRecommend.setOnClickListener {
                viewModel.selectAllJobChips()

                handleSaveButtonClick()

                checkAndFetchTotalJobSearchCount()
            }

            // Selection changes go through the view model; the adapter shows them only when the
            // next state is submitted.
            jobChipAdapter.setOnItemClick {
                viewModel.updateJobChips(it)

                checkAndFetchTotalJobSearchCount()
            }

            // Select-all or clear-all is decided by the view model. The label is then set to match
            // the result in handleJobChips_selectAllText.
            layoutJobRecommend.tvSelectAll.setOnClickListener {
                viewModel.toggleAllJobChips()

                checkAndFetchTotalJobSearchCount()
            }

            // Passes the inverse of the item's current selected flag, so each tap toggles that
            // address.
            customAddressAdapter.setOnItemCheckClick { position, item ->
                viewModel.selectedCustomAddress(position, !item.selected)

                checkAndFetchTotalJobSearchCount()
            }

            // Opens the editor for the address at that position. The add button below calls the
            // same method with no position to start a new address.
            customAddressAdapter.setOnItemEditClick { position, _ ->
                viewModel.showCustomAddressEdit(position)
            }

            layoutWorkArea.btnAddCustomAddress.setButtonClick { viewModel.showCustomAddressEdit() }

            layoutWorkArea.editCustomAddressView.sovCustomTag.setOnClickListener {
                viewModel.switchCustomAddressSection(SearchRecommendLocationType.CustomLabel)
            }

            layoutWorkArea.editCustomAddressView.sovSchoolTag.setOnClickListener {
                viewModel.switchCustomAddressSection(SearchRecommendLocationType.School)
            }

            layoutWorkArea.editCustomAddressView.sovCurrentLocationTag.setOnClickListener {
                viewModel.switchCustomAddressSection(SearchRecommendLocationType.CurrentLocation)
            }

            // Each change copies the current edit model with the new text.
            // handleSaveAddressButtonState reads the model, not the field, so the save button
            // follows what is typed.
            layoutWorkArea.editCustomAddressView.layoutCustomTag.edAddressTag.setAfterTextChanged {
                val editModel = viewModel.state.value.customAddressEditModel

                viewModel.updateCustomAddressModel(
                    customTagModel =
                        editModel.customTagModel.copy(
                            tagName = it,
                        ),
                )
            }

            layoutWorkArea.editCustomAddressView.layoutCustomTag.edDetailAddress.setAfterTextChanged {
                val editModel = viewModel.state.value.customAddressEditModel

                viewModel.updateCustomAddressModel(
                    customTagModel =
                        editModel.customTagModel.copy(
                            address = it,
                        ),
                )
            }

            // The school field is not typed into (edit mode is turned off when the editor
            // renders); tapping it opens the school picker instead.
            layoutWorkArea.editCustomAddressView.layoutSchoolTag.edSchoolName.setTextFieldContainerClick {
                navigationToSchoolSearchPage()
            }

            layoutWorkArea.editCustomAddressView.layoutCurrentLocationTag.edCurrentLocation.setAfterTextChanged {
                val editModel = viewModel.state.value.customAddressEditModel

                viewModel.updateCustomAddressModel(
                    currentLocationTagModel =
                        editModel.currentLocationTagModel.copy(
                            address = it,
                        ),
                )
            }

            // The location icon always goes through the permission request. The launcher result
            // then decides between fetching the location and showing the settings prompt.
            layoutWorkArea.editCustomAddressView.layoutCurrentLocationTag.edCurrentLocation.setEndingIconClick {
                locationPermissionsLauncher.launch(locationPermissions)
            }

            layoutWorkArea.editCustomAddressView.btnDeleteAddress.setButtonClick {
                handleDeleteAddressButtonClick()
            }

            layoutWorkArea.editCustomAddressView.btnSaveAddress.setButtonClick {
                handleSaveAddressButtonClick()
            }

            // Selects region mode when it is not the current work area type, and deselects it when
            // it is.
            layoutWorkArea.rscRegion.setOnClickListener {
                val state = (viewModel.state.value as SearchRecommendViewModel.UIState)

                viewModel.selectedCity(state.selectedWorkAreaType != SearchRecommendViewModel.SelectWorkAreaType.BY_REGION)

                checkAndFetchTotalJobSearchCount()
            }

            // Both the card's edit icon and the add button open the same region picker with the
            // current cities.
            layoutWorkArea.rscRegion.setFunctionIconClick {
                navigationToWorkAreaPage()
            }

            layoutWorkArea.btnAddRegion.setButtonClick { navigationToWorkAreaPage() }
        }

    /**
     * Only FULL_TIME and PART_TIME get the old theme colors; any other mode returns early and
     * keeps the layout defaults. The explicit Unit type is needed so the early return inside with
     * can leave the whole function.
     */
    private fun setupThemeColor(): Unit =
        with(binding) {
            val colorMode = viewModel.colorMode

            if (colorMode != AppMode.FULL_TIME && colorMode != AppMode.PART_TIME) {
                return
            }

            val primary =
                if (colorMode == AppMode.FULL_TIME) {
                    ContextCompat.getColor(requireContext(), core.designSystem.R.color.old_full_time_primary)
                } else {
                    ContextCompat.getColor(requireContext(), core.designSystem.R.color.old_part_time_primary)
                }

            imgClose.setColorFilter(primary)

            layoutJobRecommend.tvSelectAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    core.designSystem.R.color.border_dark,
                ),
            )

            btnSave.useOldThemeStyle(colorMode, true)

            val editCustomAddressView = layoutWorkArea.editCustomAddressView

            listOf(
                layoutWorkArea.btnAddCustomAddress,
                layoutWorkArea.btnAddRegion,
            ).forEach { it.useOldThemeStyle(colorMode, false) }

            layoutWorkArea.rscRegion.useOldThemeStyle(colorMode)

            editCustomAddressView.sovCustomTag.useOldThemeStyle(colorMode)
            editCustomAddressView.sovSchoolTag.useOldThemeStyle(colorMode)
            editCustomAddressView.sovCurrentLocationTag.useOldThemeStyle(colorMode)
            editCustomAddressView.btnSaveAddress.useOldThemeStyle(colorMode, true)

            editCustomAddressView.layoutSchoolTag.edSchoolName.setTrailingIcon(
                trailingIconTint = ColorStateList.valueOf(primary),
            )

            editCustomAddressView.layoutCurrentLocationTag.edCurrentLocation.setEndingIcon(
                endingIconTint = ColorStateList.valueOf(primary),
            )
        }

    /**
     * FirstUse starts on the chip step with skip visible. JobRecommend shows only chips and
     * WorkArea only the work area; neither shows skip.
     */
    private fun initPage() {
        when (viewModel.pageType) {
            is PageType.FirstUse -> {
                binding.layoutJobRecommend.root.visibility = View.VISIBLE
                binding.layoutWorkArea.root.visibility = View.GONE

                binding.tvSkipJobRecommend.visibility = View.VISIBLE
            }

            is PageType.JobRecommend -> {
                binding.layoutJobRecommend.root.visibility = View.VISIBLE
                binding.layoutWorkArea.root.visibility = View.GONE

                binding.tvSkipJobRecommend.visibility = View.GONE
            }

            is PageType.WorkArea -> {
                binding.layoutJobRecommend.root.visibility = View.GONE
                binding.layoutWorkArea.root.visibility = View.VISIBLE

                binding.tvSkipJobRecommend.visibility = View.GONE
            }
        }
    }

    /**
     * Chips flow left to right and wrap onto new rows from the start edge. Change animations are
     * off, so toggling a chip redraws it in place without a cross-fade. The address list has no
     * item animator at all.
     */
    private fun setupRecyclerView() =
        with(binding) {
            layoutJobRecommend.rvJobChip.layoutManager =
                FlexboxLayoutManager(requireContext()).apply {
                    this.flexDirection = FlexDirection.ROW

                    this.flexWrap = FlexWrap.WRAP

                    this.justifyContent = JustifyContent.FLEX_START

                    this.alignItems = AlignItems.FLEX_START
                }

            layoutJobRecommend.rvJobChip.adapter = jobChipAdapter

            // Spacing between the job chips
            layoutJobRecommend.rvJobChip.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Every chip, including the last one in a row, gets 8dp on its right and
                        // bottom, so the gaps between chips are 8dp both across and down.
                        outRect.right = getDP(8)
                        outRect.bottom = getDP(8)
                    }
                },
            )

            (layoutJobRecommend.rvJobChip.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false

            layoutWorkArea.rvCustomAddress.layoutManager = LinearLayoutManager(requireContext())

            layoutWorkArea.rvCustomAddress.adapter = customAddressAdapter

            layoutWorkArea.rvCustomAddress.addItemDecoration(
                SpacesItemDecoration(
                    Direction.VERTICAL,
                    getDP(12),
                ),
            )

            layoutWorkArea.rvCustomAddress.itemAnimator = null
        }

    /**
     * Each emitted state is passed whole to handleUIState. No partial updates are applied
     * elsewhere.
     */
    private fun setObserver() {
        launchAndRepeatStarted {
            viewModel.state.collect {
                handleUIState(it)
            }
        }
    }

    /**
     * FirstUse result: copies the page's SearchData with both the selected hotkeys and the
     * selected locations, then closes. The two methods below each replace only one of those fields
     * and keep the other from pageType.data.
     */
    private fun callbackAllData() {
        callback?.onResult(
            viewModel.pageType.data.copy(
                _searchRecommendHotkeyList = viewModel.getSelectedHotkeys(),
                _searchRecommendLocations = viewModel.getSelectedLocations(),
            ),
        )

        dismiss()
    }

    private fun callbackSelectedJobChips() {
        callback?.onResult(
            viewModel.pageType.data.copy(_searchRecommendHotkeyList = viewModel.getSelectedHotkeys()),
        )

        dismiss()
    }

    private fun callbackSelectedWorkArea() {
        callback?.onResult(
            viewModel.pageType.data.copy(_searchRecommendLocations = viewModel.getSelectedLocations()),
        )

        dismiss()
    }

    /**
     * Redraws one complete state. The dialog window is hidden rather than dismissed while a picker
     * page is on top, so the fragment and its state remain. The count text is rewritten only when
     * the preview applies to the visible step; otherwise the label set earlier stays.
     */
    private fun handleUIState(uiState: SearchRecommendViewModel.UIState) {
        if (uiState.isHidden) {
            dialog?.hide()
        } else {
            dialog?.show()
        }

        handleSaveButtonState(uiState)

        handleJobChips(uiState.jobChips.toList())

        handleCustomAddress(uiState.selectedCustomAddress, uiState.customAddressEditModel)

        handleWorkRegion(
            cities = uiState.selectedCities.toList(),
            selected =
                uiState.selectedWorkAreaType == SearchRecommendViewModel.SelectWorkAreaType.BY_REGION,
            isShowEdit = uiState.customAddressEditModel.showEditPage,
        )

        if (getCheckSearchable()) {
            handleSearchJobCount(
                count = uiState.searchJobCount,
                isShowEdit = uiState.customAddressEditModel.showEditPage,
            )
        }
    }

    /**
     * The job count preview runs only when it is enabled; on first use it waits until the work area page is shown.
     */
    private fun getCheckSearchable(): Boolean {
        val isFirstUse = viewModel.pageType is PageType.FirstUse

        return if (viewModel.isPreviewJobCount) {
            when (isFirstUse) {
                // With the preview on: on the FirstUse chip step this is false; after save
                // switches to the work area it becomes true.
                true -> binding.layoutWorkArea.root.visibility == View.VISIBLE

                else -> true
            }
        } else {
            false
        }
    }

    /**
     * Every count refresh passes through this gate. The request itself goes through the view
     * model's debounced call rather than being fetched here.
     */
    private fun checkAndFetchTotalJobSearchCount() {
        if (!getCheckSearchable()) {
            return
        }

        viewModel.debounceGetTotalSearchCount()
    }

    /**
     * A negative count, or an open address editor, shows the bare label. Otherwise the display
     * text of the count is added in brackets. Zero still shows, because only negative counts are
     * left out.
     */
    private fun handleSearchJobCount(
        count: Int,
        isShowEdit: Boolean,
    ) {
        val text =
            if (count >= 0 && !isShowEdit) {
                String.format(
                    Locale.getDefault(),
                    "%s (%s)",
                    getTranslatedText(core_lib.R.string.search_saveAndSearch),
                    count.toCountDisplayText(),
                )
            } else {
                getTranslatedText(core_lib.R.string.search_saveAndSearch)
            }

        binding.btnSave.setText(text)
    }

    /**
     * submitList diffs the list in the background. The select-all text is updated in the commit
     * callback, so it matches the list actually shown. toList hands the adapter a new list
     * instance.
     */
    private fun handleJobChips(jobChips: List<SearchRecommendViewModel.JobChipModel>) =
        with(binding.layoutJobRecommend) {
            jobChipAdapter.submitList(jobChips.toList()) {
                handleJobChips_selectAllText(jobChips, this)
            }
        }

    /**
     * Returns at the first unselected chip with the select-all text. When every chip is selected,
     * which includes an empty list, the text becomes the cancel option.
     */
    private fun handleJobChips_selectAllText(
        list: List<SearchRecommendViewModel.JobChipModel>,
        binding: LayoutSearchJobRecommendBinding,
    ) {
        for (chip in list) {
            if (!chip.selected) {
                binding.tvSelectAll.setText(
                    getTranslatedText(core_lib.R.string.g_selectAllOption),
                )

                return
            }
        }

        binding.tvSelectAll.setText(
            getTranslatedText(core_lib.R.string.g_sancelSelectAllOption),
        )
    }

    /**
     * The list shows only when it is not empty and the editor is closed. The add button shows only
     * below the limit, for example 2 of 3, with the editor closed. The editor itself is then
     * rendered from the same model.
     */
    private fun handleCustomAddress(
        addressList: List<SearchRecommendLocation>,
        customAddressEditModel: SearchRecommendViewModel.CustomAddressEditModel,
    ) = with(binding.layoutWorkArea) {
        customAddressAdapter.setData(addressList)

        rvCustomAddress.visibility =
            if (addressList.isNotEmpty() && !customAddressEditModel.showEditPage) {
                View.VISIBLE
            } else {
                View.GONE
            }

        btnAddCustomAddress.visibility =
            if (addressList.size < MAX_CUSTOM_ADDRESS_COUNT && !customAddressEditModel.showEditPage) {
                View.VISIBLE
            } else {
                View.GONE
            }

        initCustomAddressEditPage(customAddressEditModel)
    }

    /**
     * On FirstUse the first press only moves from chips to the work area. The button is then
     * checked again against the current state, because changing visibility produces no new state
     * to collect. A second press, with the work area visible, returns all data. The other page
     * types return their one part and close.
     */
    private fun handleSaveButtonClick() =
        with(binding) {
            val state = viewModel.state.value as SearchRecommendViewModel.UIState
            val pageType = viewModel.pageType

            when (pageType) {
                is PageType.FirstUse -> {
                    when {
                        layoutJobRecommend.root.visibility == View.VISIBLE -> {
                            layoutJobRecommend.root.visibility = View.GONE
                            layoutWorkArea.root.visibility = View.VISIBLE

                            tvSkipJobRecommend.visibility = View.GONE

                            if (viewModel.isPreviewJobCount) {
                                btnSave.setText(getTranslatedText(core_lib.R.string.search_saveAndSearch))

                                checkAndFetchTotalJobSearchCount()
                            } else {
                                btnSave.setText(getTranslatedText(core_lib.R.string.resume_save))
                            }

                            handleSaveButtonState(state)
                        }

                        layoutWorkArea.root.visibility == View.VISIBLE -> {
                            callbackAllData()
                        }
                    }
                }

                is PageType.JobRecommend -> {
                    callbackSelectedJobChips()
                }

                is PageType.WorkArea -> {
                    callbackSelectedWorkArea()
                }
            }
        }

    /**
     * Disabled while an address is being edited. On the chip step it is enabled when any chip is
     * selected or there are no chips. On the work area step it is enabled unless the area type is
     * DEFAULT. Because && binds tighter than ||, each branch reads as (FirstUse and that section
     * visible) or the matching page type.
     */
    private fun handleSaveButtonState(uiState: SearchRecommendViewModel.UIState) {
        binding.btnSave.isEnabled =
            if (uiState.customAddressEditModel.showEditPage) {
                false
            } else if (viewModel.pageType is PageType.FirstUse &&
                binding.layoutJobRecommend.root.visibility == View.VISIBLE ||
                viewModel.pageType is PageType.JobRecommend
            ) {
                uiState.jobChips.any { it.selected } || uiState.jobChips.isEmpty()
            } else if (viewModel.pageType is PageType.FirstUse && binding.layoutWorkArea.root.visibility == View.VISIBLE ||
                viewModel.pageType is PageType.WorkArea
            ) {
                when (uiState.selectedWorkAreaType) {
                    SearchRecommendViewModel.SelectWorkAreaType.DEFAULT -> false

                    else -> true
                }
            } else {
                false
            }
    }

    /**
     * Runs in the view lifecycle scope because checkError suspends. While loading, extra presses
     * are ignored. For a custom label both fields are always checked, so each empty field shows
     * its error before the save decision; if either fails, loading is switched back off. School
     * and current location save at once, since their button is enabled only after isOk passes.
     * Exceptions go to Crashlytics.
     */
    private fun handleSaveAddressButtonClick(): Job =
        with(binding.layoutWorkArea.editCustomAddressView) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    Utils.hideKeyboard(requireActivity(), binding.layoutWorkArea.editCustomAddressView.root)
                    val editModel = viewModel.state.value.customAddressEditModel

                    if (editModel.isLoading) {
                        return@launch
                    }

                    when (editModel.type) {
                        SearchRecommendLocationType.CustomLabel -> {
                            viewModel.setCustomAddressLoading(true)

                            var isValid = true

                            val addressTag = layoutCustomTag.edAddressTag.getInputText()

                            val detailAddressTag = layoutCustomTag.edDetailAddress.getInputText()

                            layoutCustomTag.edAddressTag.checkError(
                                errorText = getTranslatedText(core_lib.R.string.search_inputCustomLabel),
                                condition = {
                                    addressTag.isNotEmpty()
                                },
                                onFailure = {
                                    isValid = false
                                },
                            )

                            layoutCustomTag.edDetailAddress.checkError(
                                errorText = getTranslatedText(core_lib.R.string.search_inputAddressDetail),
                                condition = {
                                    detailAddressTag.isNotEmpty()
                                },
                                // Keep the checked detail address in the edit model
                                onSuccess = {
                                    viewModel.updateCustomAddressModel(
                                        customTagModel =
                                            editModel.customTagModel.copy(
                                                address = detailAddressTag,
                                            ),
                                    )
                                },
                                onFailure = {
                                    isValid = false
                                },
                            )

                            if (isValid) {
                                viewModel.saveCustomAddressModel()
                            } else {
                                viewModel.setCustomAddressLoading(false)
                            }
                        }

                        SearchRecommendLocationType.School -> {
                            viewModel.saveCustomAddressModel()
                        }

                        SearchRecommendLocationType.CurrentLocation -> {
                            viewModel.saveCustomAddressModel()
                        }

                        else -> Unit
                    }

                    checkAndFetchTotalJobSearchCount()
                } catch (e: Throwable) {
                    Firebase.crashlytics.recordException(e)
                }
            }
        }

    /**
     * Asks for confirmation first. Only onConfirm deletes the address being edited and refreshes
     * the count; cancelling leaves everything as it was.
     */
    private fun handleDeleteAddressButtonClick() =
        PromptMessageDialog
            .newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(core_lib.R.string.g_confirm_delete),
                message = getTranslatedText(core_lib.R.string.search_confirmDeleteAddressDelete),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel),
                confirmText = getTranslatedText(core_lib.R.string.g_confirm_delete),
            ).setCallback(
                object : PromptMessageDialog.PromptMessageCallback {
                    override fun onConfirm(checked: Boolean) {
                        viewModel.deleteCustomAddressModel()
                        checkAndFetchTotalJobSearchCount()
                    }
                },
            ).show(childFragmentManager)

    /**
     * Disabled while loading. For the current location, the coordinates must also not both be 0.0.
     * For example, an address typed by hand, with no location fetched, keeps the button disabled.
     * Types not listed are always allowed.
     */
    private fun handleSaveAddressButtonState(model: SearchRecommendViewModel.CustomAddressEditModel) =
        with(binding.layoutWorkArea.editCustomAddressView) {
            btnSaveAddress.isEnabled =
                if (model.isLoading) {
                    false
                } else {
                    val isOk =
                        when (model.type) {
                            SearchRecommendLocationType.CustomLabel -> {
                                layoutCustomTag.edAddressTag.isOk(model.customTagModel.tagName) &&
                                    layoutCustomTag.edDetailAddress.isOk(model.customTagModel.address)
                            }

                            SearchRecommendLocationType.School -> {
                                layoutSchoolTag.edSchoolName.isOk(model.schoolTagModel.schoolName)
                            }

                            SearchRecommendLocationType.CurrentLocation -> {
                                layoutCurrentLocationTag.edCurrentLocation.isOk(model.currentLocationTagModel.address) &&
                                    (
                                        model.currentLocationTagModel.lat != 0.0 ||
                                            model.currentLocationTagModel.long != 0.0
                                    )
                            }

                            else -> {
                                true
                            }
                        }

                    isOk
                }
        }

    /**
     * Fails on blank text, such as only spaces, and on a field that checkError left in the ERROR
     * state.
     */
    private fun TextFieldView.isOk(str: String) =
        str.isNotBlank() &&
            getState() != TextFieldView.TextFieldState.ERROR

    /**
     * The title is the translated count string with the count digits recolored in the mode's
     * active color. Each city shows nameA alone when it already contains nameB, and otherwise
     * nameB/nameA. Exactly one of the region card and the add button shows, depending on whether
     * any city is selected. Both are disabled while the address editor is open.
     */
    private fun handleWorkRegion(
        cities: List<BaseOptionType>,
        selected: Boolean,
        isShowEdit: Boolean,
    ) = with(binding.layoutWorkArea) {
        val size = cities.size

        val activeColor =
            when (viewModel.colorMode) {
                AppMode.FULL_TIME -> ContextCompat.getColor(requireContext(), core.designSystem.R.color.old_full_time_primary)
                AppMode.PART_TIME -> ContextCompat.getColor(requireContext(), core.designSystem.R.color.old_part_time_primary)
                else -> ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_instant_job_primary_start)
            }

        val disableColor = ContextCompat.getColor(requireContext(), core.designSystem.R.color.disable_icon_text)

        rscRegion.setSelected(selected)

        rscRegion.setTitle(
            TextMethod.changeColorFromText(
                LanguageHelper.INSTANCE.getTranslatedText(
                    core_lib.R.string.search_selected_region,
                    size,
                ),
                size.toString(),
                ResourceMethod.generateColorStateList(
                    activeColor,
                    activeColor,
                    activeColor,
                    disableColor,
                ),
            ),
        )

        rscRegion.setContent(
            cities.joinToString(", ") {
                if (it.nameA.contains(it.nameB)) {
                    it.nameA
                } else {
                    it.nameB + "/" + it.nameA
                }
            },
            false,
        )

        rscRegion.setFunctionIcon(
            ContextCompat.getDrawable(requireContext(), core.designSystem.R.drawable.vector_edit_pen),
            true,
        )

        rscRegion.visibility = if (size > 0) View.VISIBLE else View.GONE

        btnAddRegion.visibility = if (size > 0) View.GONE else View.VISIBLE

        rscRegion.isEnabled = !isShowEdit

        btnAddRegion.isEnabled = !isShowEdit
    }

    /**
     * Runs on every state. A closed editor hides the root and every section. An open one shows the
     * section for its type, and a CITY type throws, so CITY must never reach the editor. Field
     * texts are set only when the editor goes from hidden to visible. Because of that early
     * return, redraws while the user types never overwrite the fields.
     */
    private fun initCustomAddressEditPage(model: SearchRecommendViewModel.CustomAddressEditModel) =
        with(binding.layoutWorkArea.editCustomAddressView) {
            if (!model.showEditPage) {
                root.visibility = View.GONE

                setCustomAddressSectionVisibility(custom = false, school = false, current = false)
            } else {
                when (model.type) {
                    SearchRecommendLocationType.CustomLabel -> {
                        setCustomAddressSectionVisibility(custom = true)
                    }

                    SearchRecommendLocationType.School -> {
                        setCustomAddressSectionVisibility(school = true)
                    }

                    SearchRecommendLocationType.CurrentLocation -> {
                        setCustomAddressSectionVisibility(current = true)
                    }

                    SearchRecommendLocationType.CITY -> {
                        throw IllegalStateException("Error Type")
                    }
                }

                handleSaveAddressButtonState(model)

                btnDeleteAddress.isEnabled = !model.isLoading

                btnSaveAddress.setLoading(
                    model.isLoading && model.type == SearchRecommendLocationType.CustomLabel,
                )

                layoutCurrentLocationTag.edCurrentLocation.setEndingIconEnabled(
                    !(model.isLoading && model.type == SearchRecommendLocationType.CurrentLocation),
                )

                layoutCurrentLocationTag.edCurrentLocation.setLoading(
                    model.isLoading && model.type == SearchRecommendLocationType.CurrentLocation,
                )

                sovCustomTag.isEnabled = !model.isLoading

                sovSchoolTag.isEnabled = !model.isLoading

                sovCurrentLocationTag.isEnabled = !model.isLoading

                layoutSchoolTag.edSchoolName.toggleEditMode(false)

                // Delete is offered only when the type being edited matches the shown type. In
                // that case the save button shares the row at width 0; otherwise it wraps its
                // content with a 90dp minimum.
                val allowAddressEdit = model.editType == model.type

                btnDeleteAddress.visibility = if (allowAddressEdit) View.VISIBLE else View.GONE

                applySaveAddressButtonWidth(allowAddressEdit)

                // The fields are filled only when the edit page is opened
                if (root.visibility == View.VISIBLE) {
                    return@with
                }

                root.visibility = View.VISIBLE

                // The stored code is looked up in schoolList to get a translated name. A code that
                // is not numeric, or not in the list, falls back to the stored schoolName.
                val schoolName =
                    model.schoolTagModel.code.toIntOrNull()?.let { id ->
                        schoolList.firstOrNull { it.no == id }?.nameA?.let {
                            LanguageHelper.INSTANCE.getTranslatedText(it)
                        }
                    }
                        ?: model.schoolTagModel.schoolName

                layoutCustomTag.edAddressTag.setText(model.customTagModel.tagName)

                layoutCustomTag.edDetailAddress.setText(model.customTagModel.address)

                layoutSchoolTag.edSchoolName.setText(schoolName)

                layoutCurrentLocationTag.edCurrentLocation.setText(
                    model.currentLocationTagModel.address,
                )
            }
        }

    /**
     * Width 0 with no minimum leaves the size to the parent layout. Otherwise the button wraps its
     * content and is at least 90dp wide. requestLayout applies the new size.
     */
    private fun applySaveAddressButtonWidth(isEditModel: Boolean) =
        with(binding.layoutWorkArea.editCustomAddressView.btnSaveAddress) {
            if (isEditModel) {
                minimumWidth = 0

                updateLayoutParams {
                    width = 0
                }
            } else {
                minimumWidth = getDP(90)

                updateLayoutParams {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            requestLayout()
        }

    /**
     * Every flag defaults to false, so passing one flag shows that section alone. Each tag's
     * selected state follows its section.
     */
    private fun setCustomAddressSectionVisibility(
        custom: Boolean = false,
        school: Boolean = false,
        current: Boolean = false,
    ) = with(binding.layoutWorkArea.editCustomAddressView) {
        layoutCustomTag.root.visibility = if (custom) View.VISIBLE else View.GONE
        sovCustomTag.setSelected(custom)

        layoutSchoolTag.root.visibility = if (school) View.VISIBLE else View.GONE
        sovSchoolTag.setSelected(school)

        layoutCurrentLocationTag.root.visibility = if (current) View.VISIBLE else View.GONE
        sovCurrentLocationTag.setSelected(current)
    }

    private fun navigationToSchoolSearchPage() {
        // With no schools there is no picker to return from, so the dialog is not hidden at all.
        if (schoolList.isEmpty()) {
            return
        }

        viewModel.updateHidden(true)

        val state = viewModel.state.value as SearchRecommendViewModel.UIState
        val schoolTagModel = state.customAddressEditModel.schoolTagModel

        // The saved school is pre-selected. A code that is not numeric gives an empty
        // pre-selection rather than an error.
        val selectedCode = schoolTagModel.code.toIntOrNull()

        val selectedList =
            schoolList.filter {
                selectedCode != null && it.no == selectedCode
            }

        viewModel.dataModel

        val fragment =
            SearchJobPositionFragment().apply {
                setData(
                    schoolList,
                    ArrayList(selectedList),
                    schoolSearchCallback,
                    8,
                    1,
                )
            }

        FragmentSwitchManager.gotoNextPage(
            requireActivity(),
            fragment,
            true,
        )
    }

    /**
     * Hides the dialog and opens the region picker with a copy of the selected cities.
     * regionSearchCallback receives the new choice.
     */
    private fun navigationToWorkAreaPage() {
        val state = viewModel.state.value as SearchRecommendViewModel.UIState

        viewModel.dataModel

        viewModel.updateHidden(true)

        val fragment =
            SearchJobAreaFragment.newInstance(
                ArrayList(state.selectedCities),
                10,
                regionSearchCallback,
            )

        FragmentSwitchManager.gotoNextPage(
            requireActivity(),
            fragment,
            true,
        )
    }

    /**
     * When a picker page posts a result on one of the keys, the dialog is shown again. If the
     * fragment is not yet started, a one-time observer waits for onStart, shows the dialog there
     * and then removes itself.
     */
    private fun setOnHiddenChangedResult(vararg requestKeys: String) {
        for (key in requestKeys) {
            setFragmentResultListener(key) { _, _ ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    viewModel.updateHidden(false)
                } else {
                    viewLifecycleOwner.lifecycle.addObserver(
                        object : DefaultLifecycleObserver {
                            override fun onStart(owner: LifecycleOwner) {
                                viewModel.updateHidden(false)

                                viewLifecycleOwner.lifecycle.removeObserver(this)
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Confirm opens this app's details screen in system settings through a package URI, where the
     * user can grant location access; cancel just closes the prompt.
     */
    private fun displayLocationPermissionDialog() {
        PromptMessageDialog
            .newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(core_lib.R.string.search_openGps),
                message = getTranslatedText(core_lib.R.string.search_searchJobWithOpenGps),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel),
                confirmText = getTranslatedText(core_lib.R.string.g_setting),
            ).setCallback(
                object : PromptMessageDialog.PromptMessageCallback {
                    override fun onConfirm(checked: Boolean) {
                        val intent =
                            Intent(
                                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            ).apply {
                                data = Uri.fromParts("package", requireActivity().packageName, null)
                            }
                        requireActivity().startActivity(intent)
                    }
                },
            ).show(childFragmentManager)
    }

    /**
     * True when any one of the location permissions is granted.
     */
    private fun checkLocationPermission() =
        locationPermissions.firstOrNull { permission ->
            ContextCompat.checkSelfPermission(
                requireActivity(),
                permission,
            ) == PackageManager.PERMISSION_GRANTED
        } != null

    /**
     * Steps in order: switch loading on, check permission again, get a fix, reverse geocode it,
     * and take the first address line. Any failure throws into the catch, including a missing
     * permission, no fix, a geocoder error, or an empty or blank first line. The catch records it,
     * marks the field with the fetch-failed error and switches loading off. On success the address
     * and coordinates are stored together, which is what handleSaveAddressButtonState needs to
     * enable save.
     */
    private fun getCurrentLocation() =
        with(binding.layoutWorkArea.editCustomAddressView.layoutCurrentLocationTag) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    viewModel.setCustomAddressLoading(true)

                    if (!checkLocationPermission()) {
                        throw IllegalStateException("無定位權限")
                    }

                    val location =
                        LocationMethod.getCurrentLocation(
                            requireActivity(),
                        ).getOrElse {
                            throw IllegalStateException(it.toString())
                        }

                    val addresses =
                        LocationMethod.reverseGeocode(
                            requireContext(),
                            location.latitude,
                            location.longitude,
                        ).getOrElse {
                            throw IllegalStateException(it.toString())
                        }

                    val address =
                        addresses.firstOrNull()?.getAddressLine(0)

                    if (address.isNullOrBlank()) {
                        throw IllegalStateException("經緯度轉換地址失敗")
                    }

                    val state = viewModel.state.value as SearchRecommendViewModel.UIState
                    val currentLocationTagModel = state.customAddressEditModel.currentLocationTagModel

                    viewModel.updateCustomAddressModel(
                        currentLocationTagModel =
                            currentLocationTagModel.copy(
                                address = address,
                                lat = location.latitude,
                                long = location.longitude,
                            ),
                    )

                    edCurrentLocation.setText(address)
                    // Clears any earlier fetch error, so isOk no longer sees the ERROR state.
                    edCurrentLocation.checkError(errorText = "", condition = { true })

                    viewModel.setCustomAddressLoading(false)
                } catch (e: Throwable) {
                    Firebase.crashlytics.recordException(e)

                    edCurrentLocation.checkError(
                        errorText = getTranslatedText(core_lib.R.string.search_fetchLocationFailed),
                        condition = { false },
                    )

                    viewModel.setCustomAddressLoading(false)
                }
            }
        }

    /**
     * A passing condition hides the notice, resets the state to DEFAULT, then runs onSuccess. A
     * failing one shows the error text and icon in the danger color, sets ERROR, then runs
     * onFailure. It is suspend only so that onSuccess can suspend.
     */
    private suspend fun TextFieldView.checkError(
        errorText: String,
        condition: () -> Boolean,
        onSuccess: (suspend () -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        if (condition.invoke()) {
            setNoticeVisible(false)

            setState(TextFieldView.TextFieldState.DEFAULT)

            onSuccess?.invoke()
        } else {
            val colorStateList = ContextCompat.getColorStateList(context, core.designSystem.R.color.state_danger)

            setNoticeText(errorText, colorStateList)

            setNoticeIcon(
                ContextCompat.getDrawable(context, core.designSystem.R.drawable.vector_error),
                true,
                colorStateList,
            )

            setNoticeVisible(true)

            setState(TextFieldView.TextFieldState.ERROR)

            onFailure?.invoke()
        }
    }
}
