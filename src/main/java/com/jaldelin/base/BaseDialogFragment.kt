/*
 * Base for dialogs built from a view binding. onCreateView inflates the binding with the
 * constructor's function, subclasses set it up in initialize and release it in destroy, and it
 * exists only between those calls. onViewCreated sets full-screen or wrap-content window
 * attributes, then onStart, which runs later, replaces the non-full-screen size with one taken
 * from the screen fractions. show and dismissSafe skip or downgrade framework calls once the
 * fragment manager has saved its state.
 */
package com.jaldelin.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import timber.log.Timber
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws IllegalStateException.
     */
    protected val binding: VB get() = checkNotNull(_binding)

    protected abstract fun initialize(binding: VB, view: View, savedInstanceState: Bundle?)
    protected abstract fun destroy(binding: VB)

    protected open val screenWidthPercent: Float = 0.8f
    protected open val screenHeightPercent: Float = 0f
    protected open val useFullScreen: Boolean = false


    fun dismissSafe() {
        // Once state is saved a plain dismiss would throw, so the state-loss variant is used. An
        // unattached fragment can only close its dialog directly.
        if (isAdded && !parentFragmentManager.isStateSaved) { // ✅ 確認有附加
            dismiss()
        } else if (isAdded) {
            dismissAllowingStateLoss()
        } else {
            dialog?.dismiss()
        }
    }

    // 取得目前設定的寬高（僅以比例計算）
    private fun computeTargetSize(): Pair<Int, Int> {
        val wP = screenWidthPercent.coerceIn(0f, 1f)
        val hP = screenHeightPercent.coerceIn(0f, 1f)
        val dm = resources.displayMetrics

        // Fractions are clamped to 0..1, so 0.8 on a 1080-pixel-wide screen gives 864. A tiny
        // fraction that truncates to 0 is raised to 1 pixel.
        val width = if (wP == 0f) ViewGroup.LayoutParams.WRAP_CONTENT
        else (dm.widthPixels * wP).toInt().coerceAtLeast(1)

        val height = if (hP == 0f) ViewGroup.LayoutParams.WRAP_CONTENT
        else (dm.heightPixels * hP).toInt().coerceAtLeast(1)

        return width to height
    }

    private fun setFullScreenEnabled() {
        val lp = dialog?.window?.attributes
        dialog?.window?.let { window ->
            if (useFullScreen) {
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT   // 全螢幕
                lp?.height = WindowManager.LayoutParams.MATCH_PARENT
            } else {
                lp?.width = WindowManager.LayoutParams.WRAP_CONTENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window.attributes = lp
        }
    }

    fun show(fm: FragmentManager): BaseDialogFragment<VB> = try {
        // The tag is the subclass name, so a second instance of the same class is not shown while
        // one is attached.
        val tag = this::class.java.simpleName
        if (!fm.isStateSaved) {
            val fragment = fm.findFragmentByTag(tag)
            // 同一標籤的對話框已顯示時不再重複顯示
            if (fragment == null || !fragment.isAdded) {
                show(fm, tag)
            }
        }
        this
    } catch (t: Throwable) {
        Timber.e(t)
        this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = this.inflater(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // destroy runs before the binding is cleared so subclasses can still reach their views.
        destroy(binding)
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        if (!useFullScreen) {
            dialog?.window?.let { window ->
                val (w, h) = computeTargetSize()
                window.setLayout(w, h)              // 直接用計算好的寬高（非全螢幕）
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullScreenEnabled()

        initialize(binding, view, savedInstanceState)
    }
}
