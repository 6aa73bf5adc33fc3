/*
 * Bottom sheet dialog that hosts a WebViewFragment for a URL from its arguments and sizes itself
 * to 90% of the height from Utils.getHeightPixels. The child fragment reports its scroll offset,
 * which the sheet uses to block drag-down gestures while the page is scrolled, and reports job
 * codes, which are forwarded to searchJobCallback before the sheet closes. dismissListener fires
 * on every dismissal. Both callbacks are plain properties, so the caller has to set them on each
 * instance it shows.
 */
package dorvovia.app1111.view.CustomView

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.databinding.WebBottomSheetLayoutBinding

class WebBottomSheet : BottomSheetDialogFragment() {

    private lateinit var url: String
    private var needLogin = true
    private var _binding: WebBottomSheetLayoutBinding? = null
    /**
     * checkNotNull throws IllegalStateException when accessed before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Last vertical scroll offset of the web page, 0 at the top; written by the child's scroll
     * listener and read by the sheet callback.
     */
    private var currentWebViewScrollY = 0

    // 傳遞職缺代碼
    var searchJobCallback: ((String) -> Unit)? = null

    // 儲存監聽 dismiss()
    var dismissListener: (() -> Unit)? = null

    companion object {

        private const val BOTTOM_SHEET_URL_KEY = "BOTTOM_SHEET_URL_KEY"
        private const val BOTTOM_SHEET_NEED_LOGIN_KEY = "BOTTOM_SHEET_NEED_LOGIN_KEY"
        /**
         * Example: with a height of 2000 px, the sheet height and peek height both become 1800 px.
         */
        private const val HEIGHT_FRACTION = 0.9f

        fun newInstance(url: String, needLogin: Boolean): WebBottomSheet {
            return WebBottomSheet().apply {
                this.arguments = Bundle().apply {
                    putString(BOTTOM_SHEET_URL_KEY, url)
                    putBoolean(BOTTOM_SHEET_NEED_LOGIN_KEY, needLogin)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WebBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super for every dismissal path, including the close button and the job-code
        // callback.
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing URL becomes an empty string, and a missing flag defaults to requiring login.
        url = arguments?.getString(BOTTOM_SHEET_URL_KEY) ?: ""
        needLogin = arguments?.getBoolean(BOTTOM_SHEET_NEED_LOGIN_KEY) ?: true
        dialog?.window?.attributes?.windowAnimations = R.style.HomeADBottomAnimation

        binding.closeBtn.setOnClickListener { dismiss() }

        // The child WebViewFragment gets an empty second argument, and its callbacks capture this
        // sheet.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.web_bottom_sheet_container,
                WebViewFragment.newInstance(
                    url,
                    "",
                    needLogin
                ).apply {
                    setScrollListener { _, _, scrollY, _, _ ->
                        currentWebViewScrollY = scrollY
                    }

                    // The code is forwarded first and dismiss follows, so dismissListener runs
                    // after searchJobCallback.
                    setSearchJobCallback {
                        searchJobCallback?.invoke(it)
                        dismiss()
                    }
                }
            )
            .commit()

        // Looks up the Material dialog's internal sheet container; if it is not found, no resizing
        // or drag handling is installed.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.also { bottomSheet ->
                bottomSheet.layoutParams.height = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
                BottomSheetBehavior.from(bottomSheet).also { behavior ->
                    behavior.peekHeight = (Utils.getHeightPixels(activity) * HEIGHT_FRACTION).toInt()
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // If a drag starts while the page is scrolled down, the sheet snaps
                            // back to expanded, so the gesture does not pull the sheet down; at
                            // scrollY 0 the drag proceeds and can close it.
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                if (currentWebViewScrollY > 0) {
                                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                                }
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
                // Makes the container transparent so the inflated layout's background defines the
                // sheet's look.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
    }
}
