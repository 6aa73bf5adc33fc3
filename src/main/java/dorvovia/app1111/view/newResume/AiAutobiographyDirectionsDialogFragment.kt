/*
 * A dialog that shows usage tips for generating an AI autobiography and reports when the user
 * confirms. newInstance puts an AiAutobiographyDirectionsData into the arguments. onViewCreated
 * sets the title and button texts, then builds a bulleted tip list from that data's gptUsedCount
 * and gptMaxCount if the data is present. Start posts true under
 * "ai_autobiography_directions_dialog_confirm_button_click" to the request key
 * "ai_autobiography_list_fragment_request_key" and dismisses, while cancel only dismisses. onStart
 * sizes the window to 80% of the screen width.
 */
package dorvovia.app1111.view.newResume

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import core_lib.R

import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.FragmentAiAutobiographyDirectionsDialogBinding
import dorvovia.app1111.view.newResume.data.AiAutobiographyDirectionsData

class AiAutobiographyDirectionsDialogFragment : DialogFragment() {

    private var _binding: FragmentAiAutobiographyDirectionsDialogBinding? = null
    private val binding: FragmentAiAutobiographyDirectionsDialogBinding? get() = _binding

    /**
     * Finds the first occurrence of text in the whole builder. If two tips share the same text, or
     * one tip contains another, the bullet lands on the earlier match. Every caller appends the
     * text before calling, so the text is always found.
     */
    private fun addBulletPoint(builder: SpannableStringBuilder, text: String) {
        val start = builder.toString().indexOf(text)
        val end = start + text.length
        // A BulletSpan styles the whole paragraph its range falls in, with an 8 dp gap between the
        // bullet and the text.
        builder.setSpan(BulletSpan(Utils.dpToPx(8)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The varargs are spread through unchanged to LanguageHelper's format arguments.
     */
    fun getTranslatedText(@StringRes strRes: Int, vararg formatArgs: Any): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)
    }

    private fun initView() {
        binding?.hintTitle?.text = getTranslatedText(R.string.g_tips)
        binding?.cancelButton?.text = getTranslatedText(R.string.g_cancel)
        binding?.startButton?.text = getTranslatedText(R.string.resume_startUsing)
    }

    private fun setRemindView(gptUsedCount: Int, gptMaxCount: Int) {
        val builder = SpannableStringBuilder()
        val remindText1 = getTranslatedText(R.string.resume_checkBeforeSubmission)
        val remindText2 = getTranslatedText(R.string.resume_moreDetailsBetterMatch)
        // Gets gptMaxCount - 1 and gptMaxCount as its format arguments, so a max of 3 passes 2 and
        // 3.
        val remindText3 = getTranslatedText(
            R.string.resume_emailUnverifiedOneTrial,
            gptMaxCount - 1,
            gptMaxCount
        )
        val remindText4 = getTranslatedText(R.string.resume_remembersLastTwoGenerations)
        // Gets the raw used and max counts, for example 1 and 3.
        val remindText5 = getTranslatedText(
            R.string.resume_generationCountTips,
            gptUsedCount,
            gptMaxCount
        )
        // Two newlines between tips put each tip in its own paragraph, which is the unit
        // BulletSpan marks.
        builder.append(remindText1)
            .append('\n')
            .append('\n')
            .append(remindText2)
            .append('\n')
            .append('\n')
            .append(remindText3)
            .append('\n')
            .append('\n')
            .append(remindText4)
            .append('\n')
            .append('\n')
            .append(remindText5)
            .append('\n')

        // These calls must come after all appends, because positions are looked up in the finished
        // text.
        addBulletPoint(builder, remindText1)
        addBulletPoint(builder, remindText2)
        addBulletPoint(builder, remindText3)
        addBulletPoint(builder, remindText4)
        addBulletPoint(builder, remindText5)

        binding?.remindText?.text = builder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and only removes the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            FragmentAiAutobiographyDirectionsDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // If the fragment has no activity, the window keeps its default size. A 1080 px screen
        // gives 864 px.
        activity?.let {
            val screenWidth = Utils.getScreenWidth(it)
            val width = (screenWidth * 0.8).toInt() // 設定寬度為螢幕寬度的 80%
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // If the key holds a parcelable of another type, the safe cast yields null, and the remind
        // text keeps whatever the layout defines.
        if (arguments?.containsKey(ARG_DIRECTIONS_DATA) == true) {
            val data: AiAutobiographyDirectionsData? =
                arguments?.getParcelable<Parcelable>(ARG_DIRECTIONS_DATA) as? AiAutobiographyDirectionsData

            data?.run {
                setRemindView(gptUsedCount, gptMaxCount)
            }
        }

        binding?.startButton?.setOnClickListener {
            // These literal keys must match the listener registered by the receiving fragment.
            setFragmentResult(
                "ai_autobiography_list_fragment_request_key",
                bundleOf("ai_autobiography_directions_dialog_confirm_button_click" to true)
            )
            dismiss()
        }

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val ARG_DIRECTIONS_DATA = "directions_data"

        @JvmStatic
        fun newInstance(data: AiAutobiographyDirectionsData) =
            AiAutobiographyDirectionsDialogFragment().apply {
                arguments = bundleOf(ARG_DIRECTIONS_DATA to data)
            }
    }

}
