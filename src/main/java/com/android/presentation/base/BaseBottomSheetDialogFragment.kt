/*
 * Base for bottom sheet fragments whose view comes from a binding made by the constructor's
 * inflate function. The binding exists from onCreateView to onDestroyView, and subclasses use it
 * in initialize and release it in destroy. When the dialog shows, the sheet container gets a
 * transparent background and the dragging setting. On each start, a positive height fraction fixes
 * the sheet's height and expands it. show adds at most one instance per class-name tag and reports
 * failures to Crashlytics.
 */
package com.android.presentation.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because the backing field is
     * null then.
     */
    protected val binding: VB get() = _binding!!

    protected open val isDraggable: Boolean = true
    /**
     * Fraction of display height. Zero or below keeps the default height. The value is not
     * clamped, so above 1 gives a sheet taller than the screen.
     */
    protected open val screenHeightPercent: Float = 0f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up only once the dialog shows.
        dialog.setOnShowListener { dialogInterface ->
            setupBottomSheet(dialogInterface)
        }
        return dialog
    }

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Skips setup if the Material container id is not found in the dialog.
        val bottomSheet: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        behavior.isDraggable = isDraggable
    }

    protected abstract fun VB.initialize(view: View, savedInstanceState: Bundle?)
    protected abstract fun VB.destroy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = this.inflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initialize(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // destroy runs before the field is cleared so subclasses can still use the binding.
        binding.destroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the height is applied again after each restart.
        if (screenHeightPercent > 0f) {
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
            val screenHeight = requireContext().resources.displayMetrics.heightPixels
            // Example: 2400 px display height at 0.6 gives 1440 px.
            val targetHeight = (screenHeight * screenHeightPercent).toInt()
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = targetHeight
            bottomSheet.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Peek height equals the full height and the state is expanded, so the sheet opens at
            // that height.
            behavior.peekHeight = targetHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The tag is the simple class name, so a second instance of the same class is not shown while
     * one is added. The fragment is returned for chaining.
     */
    fun show(fm: FragmentManager): BaseBottomSheetDialogFragment<VB> {
        runCatching {
            val tag = this::class.java.simpleName
            // This return leaves show itself, so no transaction is committed once state is saved.
            if (fm.isStateSaved) return this
            val existing = fm.findFragmentByTag(tag)
            if (existing == null || !existing.isAdded) {
                show(fm, tag)
            }
        }.onFailure { throwable ->
            Firebase.crashlytics.recordException(throwable)
        }
        return this
    }
}
