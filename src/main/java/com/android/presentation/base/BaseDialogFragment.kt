/*
 * Base for dialog fragments whose view comes from a binding made by the constructor's inflate
 * function, which subclasses fill in initialize and release in destroy. onCreateView makes the
 * window background transparent. onViewCreated sets the window to MATCH_PARENT or WRAP_CONTENT.
 * Unless full screen is on, onStart then resizes the window to fractions of the display.
 * dismissSafe chooses a dismissal that fits the fragment's state, and show adds at most one
 * instance per class-name tag.
 */
package com.android.presentation.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws outside the onCreateView to onDestroyView span.
     */
    protected val binding: VB get() = _binding!!

    /**
     * When true, onStart keeps the MATCH_PARENT size set in onViewCreated.
     */
    protected open val useFullScreen: Boolean = false
    /**
     * Width and height fractions are clamped to 0..1 in computeTargetSize. Zero means WRAP_CONTENT
     * on that axis.
     */
    protected open val screenWidthPercent: Float = 0.8f
    protected open val screenHeightPercent: Float = 0f

    /**
     * For dialogs that are not full screen, the WRAP_CONTENT set here is replaced in onStart.
     */
    private fun setFullScreenEnabled() {
        val dialogWindow = dialog?.window ?: return
        val layoutParams = dialogWindow.attributes
        if (useFullScreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialogWindow.attributes = layoutParams
    }

    /**
     * Uses a plain dismiss when a commit is allowed and allows state loss once state is saved. If
     * the fragment is not added, it only closes the Dialog object.
     */
    fun dismissSafe() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            dismiss()
        } else if (isAdded) {
            dismissAllowingStateLoss()
        } else {
            dialog?.dismiss()
        }
    }

    protected abstract fun VB.initialize(view: View, savedInstanceState: Bundle?)
    protected abstract fun VB.destroy()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = this.inflater(inflater, container, false)
        // Makes the window background transparent so only the binding's root is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // destroy runs while the binding is still set.
        binding.destroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (!useFullScreen) {
            val window = dialog?.window ?: return
            // Applied on every start, after the size set in onViewCreated.
            val (width, height) = computeTargetSize()
            window.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFullScreenEnabled()
        binding.initialize(view, savedInstanceState)
    }

    private fun computeTargetSize(): Pair<Int, Int> {
        val wPct = screenWidthPercent.coerceIn(0f, 1f)
        val hPct = screenHeightPercent.coerceIn(0f, 1f)
        val metrics = resources.displayMetrics
        // Example: 1080 px width at 0.8 gives 864 px. A tiny nonzero fraction still gives at least
        // 1 px.
        val widthPx = if (wPct == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else (metrics.widthPixels * wPct).toInt().coerceAtLeast(1)
        val heightPx = if (hPct == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else (metrics.heightPixels * hPct).toInt().coerceAtLeast(1)
        return widthPx to heightPx
    }

    /**
     * Skips showing if state is saved or an instance with the same class-name tag is added,
     * records failures to Crashlytics, and returns this fragment.
     */
    fun show(fm: FragmentManager): BaseDialogFragment<VB> {
        runCatching {
            val tag = this::class.java.simpleName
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
