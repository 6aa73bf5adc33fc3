/*
 * Shows one similar job's title, company, location, salary and description in a bottom sheet,
 * coloured for the current app mode. The data arrives as a Parcelable argument set by newInstance
 * and is read lazily when the views are filled in. Setup runs from initialize, and onStart resizes
 * the sheet once its dialog exists. The sheet's only button just dismisses it.
 */
package dorvovia.app1111.view.Application

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorvovia.app1111.Data.SimilarJobDetailView
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.FragmentSimilarDetailDialogListDialogBinding
import dorvovia.app1111.helper.AppModeHelper

@StabilityInferred(parameters = 0)
class SimilarDetailDialogFragment : BaseBottomSheetDialogFragment<FragmentSimilarDetailDialogListDialogBinding>(FragmentSimilarDetailDialogListDialogBinding::inflate){
    // ============================================================================================
    // Property
    // ============================================================================================
    private val similarApplyJobsData: SimilarJobDetailView by lazy {
        // Arguments hold the data so that it survives the fragment being recreated.
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions read an untyped
            // Parcelable and cast it, turning a wrong type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_JOB_DETAIL_VIEW_DATA, SimilarJobDetailView::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_JOB_DETAIL_VIEW_DATA) as? SimilarJobDetailView
            }
        } ?: SimilarJobDetailView("", "", "", "", AppMode.FULL_TIME, "")
    }
    /**
     * Resolved when the fragment is constructed. NONE shares the full-time blue, and the when
     * covers every AppMode so no else branch is needed.
     */
    @ColorRes private val primaryColorRes: Int = when (AppModeHelper.getAppMode()) {
        AppMode.FULL_TIME, AppMode.NONE ->  R.color.blue_color
        AppMode.PART_TIME ->  R.color.home_part_time_blue_color
        AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
    }
    // ============================================================================================
    // life cycle
    // ============================================================================================
    override fun FragmentSimilarDetailDialogListDialogBinding.initialize(view: View, savedInstanceState: Bundle?) {
            // Colours and text are set before the click listener is attached.
            doInitialized()
            setListener()
    }

    override fun FragmentSimilarDetailDialogListDialogBinding.destroy() {

    }

    private fun doInitialized(){
        val binding = binding
        // The colour is resolved from the resource id here because a Context is needed.
        val primaryColor = ContextCompat.getColor(requireContext(), primaryColorRes)
        binding.companyName.setTextColor(primaryColor)
        binding.salaryText.setTextColor(primaryColor)
        // The next-step button is drawn as a solid circle in the mode colour.
        binding.nextStepText.background = ResourceMethod.createSolidCircleDrawable(primaryColor)
        // Only part-time jobs get the header-style label backgrounds, and other modes keep the
        // layout defaults. This follows the job's own mode, not the app mode used for the colour.
        if (similarApplyJobsData.appMode == AppMode.PART_TIME) {
            val background = ContextCompat.getDrawable(requireContext(), R.drawable.job_detail_header_text_background)
            binding.locationLabel.background = background
            binding.salaryLabel.background = background
            binding.contentLabel.background = background
        }
        // With missing arguments all of these fields are empty strings from the fallback object.
        binding.jobTitle.text = similarApplyJobsData.jobTitle
        binding.companyName.text = similarApplyJobsData.companyName
        binding.locationText.text = similarApplyJobsData.location
        binding.salaryText.text = similarApplyJobsData.salary
        binding.contentText.text = similarApplyJobsData.jobDescription
    }
    private fun setListener(){
        // Nothing is returned to the caller, so the dialog only closes.
        binding.nextStepText.setOnClickListener { dismiss() }
    }

    /**
     * Sizing happens here because the dialog and its bottom-sheet view exist by onStart.
     */
    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog or the Material sheet view is not found, the
        // default size is kept.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // Peek and full height are set to the same value, so the sheet opens at its full size.
            // For example, a 2000 px tall screen gives 2000 × 0.80 = 1600 px.
            behavior.peekHeight = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
            // Removes the sheet's own background so only the layout's drawing shows behind the
            // content.
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            bottomSheet.layoutParams.height = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
        }
    }
    // ============================================================================================
    // companion object
    // ============================================================================================
    companion object {
        /**
         * Share of the screen height used for the sheet.
         */
        private const val HEIGHT_FRACTION = 0.80f
        private const val ARG_JOB_DETAIL_VIEW_DATA = "ARG_JOB_DETAIL_VIEW_DATA"
        /**
         * Builds the fragment with its data in arguments rather than a constructor, as fragments
         * are recreated through the no-argument constructor.
         */
        fun newInstance(similarJobDetailView: SimilarJobDetailView): SimilarDetailDialogFragment {
            return SimilarDetailDialogFragment().apply {
                arguments = bundleOf(ARG_JOB_DETAIL_VIEW_DATA to similarJobDetailView)
            }
        }
    }

}
