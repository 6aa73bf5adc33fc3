/*
 * Shows a title-less dialog whose title text and leading info icon are tinted with a color passed
 * through the arguments, and whose description contains one tappable phrase. Tapping the phrase
 * does not open anything here: it posts a fragment result under FRAGMENT_RESULT_REQUEST_KEY,
 * carrying a fixed address string under LINK_TEXT_CLICK, so whoever listens on that key decides
 * what to do. The view binding exists only between onCreateView and onDestroyView, and every
 * access goes through safe calls.
 */
package dorvovia.app1111.view.CustomView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentSelfEmployedReminderDialogBinding

class SelfEmployedReminderDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view hierarchy; binding stays nullable, so calls made after the view is gone silently do
     * nothing.
     */
    private var _binding: FragmentSelfEmployedReminderDialogBinding? = null
    private val binding get() = _binding

    companion object {
        /**
         * The host must register a fragment result listener with this request key to receive
         * clicks; LINK_TEXT_CLICK is the bundle key of the string value.
         */
        const val FRAGMENT_RESULT_REQUEST_KEY = "fragment_result_request_key"
        const val LINK_TEXT_CLICK = "link_text_click"
        const val TITLE_COLOR = "title_color"

        @JvmStatic
        fun newInstance(@ColorInt titleColor: Int): SelfEmployedReminderDialogFragment {
            return SelfEmployedReminderDialogFragment().apply {
                arguments = bundleOf(TITLE_COLOR to titleColor)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelfEmployedReminderDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent window
        // background lets the layout's own background define the visible shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.closeButton?.setOnClickListener { dismiss() }

        // The whole setup needs a Context, so it is skipped if the fragment is not attached to an
        // activity.
        activity?.let {
            // If the argument is absent the color falls back to 0, which is fully transparent.
            val color = arguments?.getInt(TITLE_COLOR) ?: 0
            binding?.title?.setTextColor(color)
            val drawable = AppCompatResources.getDrawable(it, R.drawable.icon_info_normal)!!
            val wrappedDrawable = DrawableCompat.wrap(drawable)
            // SRC_IN keeps the icon's alpha shape and replaces its pixels with the title color.
            wrappedDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
            binding?.title?.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedDrawable, null, null, null)

            val linkText = it.getString(R.string.self_employed_message_link_text)
            // The link text is inserted as a format argument, so the message contains it and the
            // span can be placed by searching for it.
            val fullMessage = it.getString(R.string.self_employed_message, linkText)
            val spannableString = SpannableString(fullMessage)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    setFragmentResult(
                        FRAGMENT_RESULT_REQUEST_KEY,
                        bundleOf(LINK_TEXT_CLICK to "https://forum.example/discussTopic.asp?cat=hrfriend&id=347500")
                    )
                }

                override fun updateDrawState(drawState: TextPaint) {
                    super.updateDrawState(drawState)
                    // Called after super so the link keeps the underline set by ClickableSpan but
                    // uses the black text color instead of the theme's link color.
                    drawState.color = ContextCompat.getColor(it, R.color.black_text_color)
                }
            }
            // The message must contain linkText; only its first occurrence becomes clickable.
            spannableString.setSpan(
                clickableSpan,
                spannableString.indexOf(linkText),
                spannableString.indexOf(linkText) + linkText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan.
            binding?.description?.movementMethod = LinkMovementMethod.getInstance()
            binding?.description?.text = spannableString
        }
    }
}
