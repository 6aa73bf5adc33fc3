/*
 * Shows a bottom sheet with a close button and a help text from a string resource, in which a
 * fixed run of characters is rendered bold, black and tappable. Tapping that run hands its
 * characters to the callback supplied through newInstance, so the caller decides what to do with
 * the number. The binding is created in onCreateView, used by initView from onViewCreated and
 * cleared in onDestroyView.
 */
package dorvovia.app1111.view.CustomView

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentKeepPromisesHelperBottomSheetDialogBinding

/**
 * The click callback is a constructor parameter, so it is supplied through newInstance each time
 * the sheet is created; a sheet recreated by the system gets a no-op callback.
 */
class KeepPromisesHelperBottomSheetDialogFragment(
    private val onNumberClick: (number: String) -> Unit
) : BottomSheetDialogFragment() {

    constructor() : this({})

    private var _binding: FragmentKeepPromisesHelperBottomSheetDialogBinding? = null
    private val binding get() = _binding

    private fun initView() {
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        // If the fragment is detached, activity is null, no text is passed and content2 keeps its
        // layout text.
        setNumberDialTextStyle(binding?.content2, activity?.getString(R.string.keep_promises_helper_content_2), onNumberClick)
    }

    /**
     * Makes a fixed character range of inputText bold and clickable; the text must be at least 22
     * characters or substring throws on click.
     */
    private fun setNumberDialTextStyle(
        textView: TextView?,
        inputText: String?,
        onNumberClick: (phoneNumber: String) -> Unit = {},
    ) {
        if (textView != null && inputText != null) {
            // This span is attached only over the range set below, so onClick fires only for taps
            // on characters 10 to 21.
            val linkText = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Passes characters 10 to 21 of the text to the callback as the number.
                    onNumberClick(inputText.substring(10, 22))
                }

                // Replaces the default link look, which would otherwise colour and underline the
                // range.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.BLACK
                    ds.isUnderlineText = false
                }
            }

            // Without this movement method the TextView does not route taps to the ClickableSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()

            val spannableStringBuilder = SpannableStringBuilder(inputText)

            // End index 22 is exclusive, so both spans cover characters 10 to 21; the inclusive
            // flags matter only if text is later inserted at the range edges, which this code does
            // not do.
            spannableStringBuilder.setSpan(linkText, 10, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                10,
                22,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            textView.text = spannableStringBuilder
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a normal dialog frame with the BottomSheetDialog style resource as its theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentKeepPromisesHelperBottomSheetDialogBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance(onNumberClick: (number: String) -> Unit) =
            KeepPromisesHelperBottomSheetDialogFragment(onNumberClick)
    }
}
