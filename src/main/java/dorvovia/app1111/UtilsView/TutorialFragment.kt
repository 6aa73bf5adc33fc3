/*
 * Runs a full-screen dialog that steps the user through a list of tutorial sections, each holding
 * one or more pages, read from the fragment arguments. The current section index and page index
 * are the navigation state: the goTo methods change them and call render, which redraws through
 * updateView. updateView first hides every control, then shows what the section kind needs:
 * BottomControl pages get skip, previous, next and OK buttons, while Image pages advance when the
 * root is tapped and may show a custom button. Leaving the last section, or tapping a custom
 * button, dismisses the dialog and posts a fragment result if a request key was given.
 */
package dorvovia.app1111.UtilsView

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.CustomButtonConfig
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.Data.createView
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentTutorialBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class TutorialFragment : DialogFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the nullable getter
     * turns every UI update outside that window into a no-op.
     */
    private var _binding: FragmentTutorialBinding? = null
    private val binding: FragmentTutorialBinding?
        get() = _binding

    /**
     * Filled from the arguments in onCreate, and must be set before onViewCreated reads it.
     */
    private lateinit var sections: List<TutorialSection>

    private var currentSection: TutorialSection? = null
    /**
     * Together with currentSectionIndex this identifies the page on screen; render reads both.
     */
    private var currentPageIndex: Int = 0
    private var currentSectionIndex: Int = 0

    /**
     * Shows page 0 of the first section; called from onViewCreated, so the binding already exists.
     * The check in onCreate means the list here has at least one section.
     */
    private fun doInitialized() {
        sections.firstOrNull()?.let { section ->
            currentSection = section
            currentSectionIndex = 0
            updateView(section, 0)
        }
    }

    private fun goToNextPage() {
        // Both branches give the last page index, so a section with 3 pages gives 2.
        val maxPage = when (val section = sections[currentSectionIndex]) {
            is TutorialSection.BottomControl -> section.pages.lastIndex
            is TutorialSection.Image -> section.pages.lastIndex
        }
        // Does nothing on the last page; moving past it goes through goToNextSectionOrExit
        // instead.
        if (currentPageIndex < maxPage) {
            currentPageIndex += 1
            render()
        }
    }

    private fun goToNextSectionOrExit() {
        // With 2 sections, index 0 moves to section 1 at page 0, while index 1 dismisses the
        // dialog.
        if (currentSectionIndex + 1 < sections.size) {
            currentSectionIndex += 1
            currentPageIndex = 0
            render()
        } else {
            popBack()
        }
    }

    private fun goToPrevPage() {
        if (currentPageIndex > 0) {
            currentPageIndex -= 1
            render()
        }
    }

    private fun popBack() {
        // A result is posted only when newInstance got a request key; it carries ON_DISMISS set to
        // true.
        arguments?.getString(FRAGMENT_RESULT_REQUEST_KEY)?.let { requestKey ->
            setFragmentResult(
                requestKey = requestKey,
                result = bundleOf(ON_DISMISS to true)
            )
        }
        dismiss()
    }

    private fun render() {
        updateView(sections[currentSectionIndex], currentPageIndex)
    }

    private fun renderCustomButton(config: CustomButtonConfig) {
        binding?.customButtonContainer?.run {
            // Clearing first means repeated renders never stack more than one custom button.
            removeAllViews()
            val view = config.createView(requireContext())
            addView(view)
            view.setOnClickListener {
                // Posts the clicked view's id under CUSTOM_BUTTON_CLICK, then popBack posts
                // ON_DISMISS under the same request key.
                arguments?.getString(FRAGMENT_RESULT_REQUEST_KEY)?.let { requestKey ->
                    setFragmentResult(
                        requestKey = requestKey,
                        result = bundleOf(CUSTOM_BUTTON_CLICK to view.id)
                    )
                }
                popBack()
            }
            visibility = View.VISIBLE
        }
    }

    private fun sendOKEvent(position: Int) {
        // The event name embeds position + 1, so the first page reports as page 1.
        FirebaseAnalyticsManager.sendEvent("”導覽頁_P${position + 1}_完成", CatchLogEvent.CLICK)
    }

    private fun sendPrevPageEvent(position: Int) {
        FirebaseAnalyticsManager.sendEvent("”導覽頁_P${position + 1}_上一頁", CatchLogEvent.CLICK)
    }

    private fun sendSkipEvent(position: Int) {
        FirebaseAnalyticsManager.sendEvent("”導覽頁_P${position + 1}_略過", CatchLogEvent.CLICK)
    }

    private fun updateView(section: TutorialSection, position: Int) {
        // Every control is reset before branching, so nothing from the previous page stays visible
        // or clickable.
        binding?.run {
            bottomControlView.isVisible = false
            btCenterOk.visibility = View.INVISIBLE
            btSkip.isVisible = false
            btPrevPage.isVisible = false
            btNextPage.isVisible = false
            btRightOk.isVisible = false
            guideTextView.isVisible = false
            customButtonContainer.run {
                removeAllViews()
                isVisible = false
            }
            // Removes the tap-to-advance handler an Image page may have set, so BottomControl
            // pages do not inherit it.
            tutorialRootView.setOnClickListener(null)
            when (section) {
                is TutorialSection.BottomControl -> {
                    (section.pages[position] as TutorialSection.Page.WithText).let {
                        tutorialPicView.setImageResource(it.imageResId)
                        guideTextView.run {
                            isVisible = true
                            text = getString(it.textResId)
                        }
                    }
                    bottomControlView.isVisible = true
                    // A single-page section shows only the centre OK button, which moves on to the
                    // next section or exits.
                    if (section.pages.size == 1) {
                        btCenterOk.run {
                            isVisible = true
                            setOnClickListener { goToNextSectionOrExit() }
                        }
                    } else {
                        // For 3 pages: page 0 shows skip and next, page 1 shows previous and next,
                        // and page 2 shows previous and OK.
                        if (position == 0) {
                            btSkip.isVisible = true
                        } else {
                            btPrevPage.isVisible = true
                        }
                        if (position == section.pages.lastIndex) {
                            btRightOk.isVisible = true
                        } else {
                            btNextPage.isVisible = true
                        }
                        // Listeners are set even on hidden buttons; they read currentPageIndex at
                        // click time.
                        btSkip.setOnClickListener {
                            sendSkipEvent(currentPageIndex)
                            goToNextSectionOrExit()
                        }
                        btPrevPage.setOnClickListener {
                            sendPrevPageEvent(currentPageIndex)
                            goToPrevPage()
                        }
                        btNextPage.setOnClickListener {
                            goToNextPage()
                        }
                        btRightOk.setOnClickListener {
                            sendOKEvent(currentPageIndex)
                            goToNextSectionOrExit()
                        }
                    }
                }
                is TutorialSection.Image -> {
                    bottomControlView.isVisible = false
                    section.pages[position].let {
                        // Pages of an Image section must be WithCustomButton; the custom button
                        // appears only when its config is non-null.
                        it as TutorialSection.Page.WithCustomButton
                        tutorialPicView.setImageResource(it.imageResId)
                        it.customButtonConfig?.let { config ->
                            renderCustomButton(config)
                        }
                    }
                    // Before the last page a tap advances one page, which re-renders and replaces
                    // this listener; on the last page it moves to the next section or exits.
                    tutorialRootView.setOnClickListener {
                        if (position < section.pages.lastIndex) {
                            goToNextPage()
                        } else {
                            goToNextSectionOrExit()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 onward the typed getter is used, and earlier versions use the untyped
            // one. A missing list becomes empty, which the check below rejects.
            sections =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableArrayList(
                    SECTIONS_KEY,
                    TutorialSection::class.java
                ) else it.getParcelableArrayList<TutorialSection>(SECTIONS_KEY)) ?: emptyList()
        }
        check(sections.isNotEmpty()) { "TutorialFragment requires non-empty sections" }
        // isCancelable is false, so back presses and outside taps do not dismiss the dialog; only
        // the tutorial's own navigation closes it.
        setStyle(STYLE_NORMAL, R.style.Theme_App_FullScreenDialog)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The callback is dropped together with the view.
        callback = null
    }

    private var callback: Callback? = null
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones triggered by popBack.
        callback?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Lets the dialog draw behind the system bars; the insets listener below puts back
            // only the bottom space.
            WindowCompat.setDecorFitsSystemWindows(it, false)
        }

        binding?.root?.run {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val bottom =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                // Pads the root by the bottom system-bar inset so the bottom controls are not
                // covered; the insets are returned unconsumed.
                view.updatePadding(bottom = bottom)
                insets
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: Callback): TutorialFragment {
        this.callback = callback
        return this
    }

    interface Callback{
        /**
         * The empty default body lets implementers leave it out.
         */
        fun onDismiss(){

        }
    }

    companion object {
        // view onClick callback's fragment result key
        private const val FRAGMENT_RESULT_REQUEST_KEY = "FRAGMENT_RESULT_REQUEST_KEY"
        const val ON_DISMISS = "ON_DISMISS"
        const val CUSTOM_BUTTON_CLICK = "CUSTOM_BUTTON_CLICK"

        private const val SECTIONS_KEY = "SECTIONS_KEY"

        /**
         * The sections are copied into an ArrayList for the bundle; the request key is stored only
         * when it is non-null.
         */
        fun newInstance(
            sections: List<TutorialSection>,
            fragmentResultRequestKey: String? = null,
        ): TutorialFragment {
            return TutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(SECTIONS_KEY, ArrayList(sections))
                    fragmentResultRequestKey?.let {
                        putString(FRAGMENT_RESULT_REQUEST_KEY, it)
                    }
                }
            }
        }
    }
}
