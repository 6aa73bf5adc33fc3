/*
 * Shows an intro page for building a resume by voice. Once the view exists it fills the texts,
 * then runs a timed sequence that reveals the title, the tips and the start button, while a
 * background job loads resume search condition data and logs a screen view. Tapping close logs an
 * event and goes back. Tapping start logs an event, hides the controls and moves the logo to the
 * top with a constraint transition; only when that transition ends does it open the record page
 * with the stored resume count. Every view access goes through the binding, which exists only
 * between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.android.designsystem.extension.getDP
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentVoiceResumeIntroBinding
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceResumeIntroFragment : VoiceResumeBaseFragment() {

    companion object {
        private const val ARG_IS_NEW_FLOW =
            "ARG_HAS_AUDIO_PERMISSION_BEFORE_NAVIGATION"
        private const val ARG_HAS_RESUME_COUNT = "ARG_HAS_RESUME_COUNT"

        /**
         * Length of the logo's ChangeBounds transition; navigation to the record page waits for it
         * to end.
         */
        private const val ANIMATION_TRANSITION_DURATION: Long = 600

        /**
         * 動畫上的每步等待時間
         */
        private const val ANIMATION_STEP_DURATION = 1200L

        /**
         * Stores both values in the arguments bundle, so they survive recreation and are read back
         * lazily by isNewFlow and hasResumeCount.
         */
        @JvmStatic
        fun newInstance(isNewFlow: Boolean, hasResumeCount: Int) =
            VoiceResumeIntroFragment().apply {
                arguments = bundleOf(
                    ARG_IS_NEW_FLOW to isNewFlow, ARG_HAS_RESUME_COUNT to hasResumeCount
                )
            }
    }

    private var _binding: FragmentVoiceResumeIntroBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code that may run late must
     * not touch it.
     */
    private val binding: FragmentVoiceResumeIntroBinding
        get() = _binding!!

    /**
     * Falls back to false without arguments; it decides the first title text in
     * translatedTextOnView and the title's alignment and visibility in doInitialized.
     */
    internal val isNewFlow: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_NEW_FLOW) ?: false
    }

    /**
     * Falls back to 0 without arguments and is only passed on to the record page.
     */
    private val hasResumeCount: Int by lazy {
        arguments?.getInt(ARG_HAS_RESUME_COUNT) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceResumeIntroBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before doInitialized so the initial texts are in place before the timed sequence
        // starts replacing them.
        translatedTextOnView()

        doInitialized()
        setListener()
    }

    private fun setListener() {
        binding.apply {
            imgClose.setOnClickListener {
                getString(R.string.event_create_voice_resume_leave).also { eventName ->
                    callApiCatchLog(itemName = eventName)
                }
                gotoBack(
                    FragmentSwitchManager.getTag(
                        VoiceResumeIntroFragment::class
                    ), true
                )
            }

            clStartButton.setOnClickListener {
                getString(R.string.event_create_voice_resume_next).also { eventName ->
                    callApiCatchLog(itemName = eventName)
                }

                // Disables the start button and hides every control before the logo moves, so the
                // start button cannot be tapped again during the 600 ms transition.
                clStartButton.isEnabled = false
                imgClose.visibleWithAnim(false)
                tvUserWelcomeText.visibleWithAnim(false)
                sclText.visibleWithAnim(false)
                clStartButton.visibleWithAnim(false)

                // The next page is created only in the end callback, so it opens after the logo
                // finishes moving, and not at all if the fragment is not resumed by then.
                animateVideoViewToTargetState {
                    fadeOutPageAndGotoNextPage(
                        VoiceResumeRecordFragment.newInstance(
                            hasResumeCount
                        )
                    )
                }
            }
        }
    }

    private fun doInitialized() = with(binding) {
        // Both child jobs run concurrently in the view lifecycle scope, so the animation does not
        // wait for the data fetch, and both are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            launch(Dispatchers.IO) {
                // Any failure in the fetch or the log call is swallowed here; a failed fetch also
                // skips the screen view log, because the log comes after it.
                runCatching {
                    ResumeDataHolder.INSTANCE.fetchResumeSearchConditionData(baseActivity)

                    getString(R.string.event_create_voice_resume).also { eventName ->
                        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, eventName)
                    }
                }
            }

            launch(Dispatchers.Main) {
                videoLogo.initializeLogo()

                // Trace: the new flow gives a start-aligned, hidden title; otherwise the title is
                // a centered, visible welcome text at 24sp.
                tvContentTitle.apply {
                    textSize = 24f
                    when (isNewFlow) {
                        true -> {
                            gravity = Gravity.START
                            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        }

                        false -> {
                            gravity = Gravity.CENTER
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                        }
                    }
                }
                tvContentTitle.visibleWithAnim(!isNewFlow)
                tvContentMessage.visibleWithAnim(false)

                // At 1200 ms the title switches to the help text at 20sp, start-aligned in both
                // flows, and is shown.
                delay(ANIMATION_STEP_DURATION)
                tvContentTitle.apply {
                    text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportLetMeHelpYou)
                    textSize = 20f
                    gravity = Gravity.START
                    textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
                tvContentTitle.visibleWithAnim(true)

                // At 2400 ms the title and message switch to the two tips, the welcome line is
                // hidden, and the message and start button appear, ending the sequence.
                delay(ANIMATION_STEP_DURATION)
                tvContentTitle.text =
                    getTranslatedText(core_lib.R.string.resume_aiVoiceImportStartTips1)
                tvContentMessage.text =
                    getTranslatedText(core_lib.R.string.resume_aiVoiceImportStartTips2)

                tvUserWelcomeText.visibleWithAnim(false, false)
                tvContentMessage.visibleWithAnim(true)

                /**
                 * 開始建立履歷按鈕
                 */
                clStartButton.visibleWithAnim(true)
            }
        }
    }

    private fun translatedTextOnView() {
        binding.apply {
            tvUserWelcomeText.text = getTranslatedText(
                core_lib.R.string.resume_aiVoiceImportHello, UserPreference.getUserData()?.name ?: ""
            )
            // The new flow starts straight on the help text, the same text the sequence sets at
            // 1200 ms.
            tvContentTitle.text = if (isNewFlow) {
                getTranslatedText(core_lib.R.string.resume_aiVoiceImportLetMeHelpYou)
            } else {
                getTranslatedText(core_lib.R.string.resume_aiVoiceImportWelcome)
            }
            tvStartBtnText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportStartToBuild)
        }
    }

    /**
     * 將動畫物件，變更到目標樣貌
     *
     * @param targetSizeDp 目標寬度，預設為100dp
     * @param marginTopDp 目標距離頂部距離，預設為32dp
     */
    private fun animateVideoViewToTargetState(
        targetSizeDp: Int = 100.getDP(), marginTopDp: Int = 32.getDP(), onEnd: (() -> Unit)? = null
    ) {
        // Starts from the layout's current constraints, so only the logo's size and position
        // change.
        val constraintSet = ConstraintSet().apply {
            clone(binding.root)

            constrainWidth(R.id.videoLogo, targetSizeDp)
            constrainHeight(R.id.videoLogo, targetSizeDp)

            connect(R.id.videoLogo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginTopDp)
            // Clearing the bottom link stops the logo from being held between top and bottom, so
            // it sits marginTopDp below the parent top.
            clear(R.id.videoLogo, ConstraintSet.BOTTOM)

            // Linking both start and end to the parent keeps the targetSizeDp square horizontally
            // centered.
            connect(R.id.videoLogo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.videoLogo, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        // Must be called before applyTo so that ChangeBounds records the current bounds and
        // animates to the new ones over 600 ms.
        TransitionManager.beginDelayedTransition(
            binding.root, ChangeBounds().apply {
                interpolator = FastOutSlowInInterpolator()
                duration = ANIMATION_TRANSITION_DURATION
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        // The callback runs only while the fragment is resumed; if the fragment
                        // was paused when the transition ended, onEnd is dropped.
                        if (isResumed) {
                            onEnd?.invoke()
                        }

                        // Removing the listener here means this callback runs at most once for
                        // this transition.
                        transition.removeListener(this)
                    }

                    override fun onTransitionStart(transition: Transition) {}

                    override fun onTransitionCancel(transition: Transition) {}

                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionResume(transition: Transition) {}
                })
            })

        constraintSet.applyTo(binding.root)
    }
}
