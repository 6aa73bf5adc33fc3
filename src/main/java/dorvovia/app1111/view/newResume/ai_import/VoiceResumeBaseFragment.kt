/*
 * Shared base for the voice-resume screens: subclasses get helpers that log events under the
 * voice-resume log name, show a prompt dialog whose buttons call optional lambdas, switch pages
 * with a fade-out, and start looping loading or logo videos picked by dark mode. On every resume
 * the window background is repainted with the voice-resume background color. The video URIs are
 * built lazily on first use, so they need an attached context and keep the dark-mode choice made
 * at that moment.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.R as core_libR
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.widget.LogoVideoView
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.manager.DarkModeManager
import dorvovia.app1111.manager.FragmentSwitchManager

abstract class VoiceResumeBaseFragment : JobBaseFragment() {


    protected fun callApiCatchLog(
        event: CatchLogEvent = CatchLogEvent.CLICK,
        itemName: String,
        otd: String? = null,
    ) {
        // Every event is tagged with CatchLogName.JOB_VOICE_RESUME, so callers supply only the
        // event type, item name and optional otd.
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_VOICE_RESUME,
            event,
            itemName,
            otd,
        )
    }

    protected fun displayDialog(
        title: String,
        message: String,
        confirmText: String,
        cancelText: String = getTranslatedText(core_libR.string.g_cancel),
        isSingleButton: Boolean = false,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        // Note the argument order: an empty string fills the fourth slot, and the cancel text
        // comes before the confirm text.
        val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            baseActivity,
            title,
            message,
            "",
            cancelText,
            confirmText,
            isSingleButton
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(isChecked: Boolean) {
                onConfirm?.invoke()
            }

            override fun onCancel(isChecked: Boolean) {
                onCancel?.invoke()
            }

            // In single-button mode the lone button acts as confirm; otherwise a press here calls
            // neither lambda.
            override fun onSingleButton(isChecked: Boolean) {
                if (isSingleButton) {
                    onConfirm?.invoke()
                }
            }
        })
        // Showing through childFragmentManager ties the dialog to this fragment rather than to the
        // activity.
        dialog.show(childFragmentManager)
    }

    /**
     * Only the exit animation is set; the enter and both pop animations are 0, meaning none.
     */
    protected fun fadeOutPageAndGotoNextPage(fragment: JobBaseFragment) {
        FragmentSwitchManager.gotoNextPage(
            baseActivity,
            fragment,
            enterAnim = 0,
            exitAnim = android.R.anim.fade_out,
            popEnterAnim = 0,
            popExitAnim = 0
        )
    }

    /**
     * Being lazy, dark mode is read once per fragment instance, and requireContext throws if this
     * is first used while the fragment is detached.
     */
    private val loadingVideoUri: Uri by lazy {
        val videoRes =
            if (DarkModeManager.isDarkMode(baseActivity)) R.raw.voice_resume_loading_dark else R.raw.voice_resume_loading_light
        "android.resource://${requireContext().packageName}/$videoRes".toUri()
    }

    protected fun LogoVideoView.initializeLoading() {
        // viewLifecycleOwner throws before the view exists, so call this only after the view is
        // created; playback then follows the view's lifecycle.
        bindToLifecycle(viewLifecycleOwner)
        setVideoURIWhenReady(loadingVideoUri,
            loop = true
        )
    }

    private val logoVideoUri: Uri by lazy {
        val videoRes =
            if (DarkModeManager.isDarkMode(baseActivity)) R.raw.voice_resume_logo_dark else R.raw.voice_resume_logo_light
        "android.resource://${requireContext().packageName}/$videoRes".toUri()
    }

    protected fun LogoVideoView.initializeLogo() {
        bindToLifecycle(viewLifecycleOwner)
        setVideoURIWhenReady(logoVideoUri,
            loop = true
        )
    }

    override fun onResume() {
        super.onResume()

        // 將視窗背景設為語音履歷頁面的背景色
        val window = activity?.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    (baseActivity),
                    R.color.core_voice_resume_fragment_background
                )
            )
        )
    }

    /**
     * 以淡入淡出的動畫顯示或隱藏視圖
     *
     * @param isFadeIn 是否執行淡入效果
     * @param gone 隱藏時是否將視圖設置為 GONE (false 則設置為 INVISIBLE)
     */
    internal fun View.visibleWithAnim(isFadeIn: Boolean, gone: Boolean = true) {
        if (isFadeIn) {
            // Alpha is reset to 0 first, so the fade always starts from transparent, even if the
            // view was already showing.
            alpha = 0f
            isVisible = true
            animate().alpha(1f).setDuration(ANIMATION_FADE_DURATION).start()
        } else {
            animate()
                .alpha(0f)
                .setDuration(ANIMATION_FADE_DURATION)
                .withEndAction {
                    // Visibility changes only after the fade finishes, so the view stays in layout
                    // for the whole 300 ms.
                    visibility = if (gone) View.GONE else View.INVISIBLE
                }
                .start()
        }
    }

    companion object {
        /**
         * Duration in milliseconds, shared by fade-in and fade-out.
         */
        private const val ANIMATION_FADE_DURATION = 300L
    }
}
