/*
 * Shows the application questions for one position and lets the user answer them before saving.
 * The quizzes arrive as a JSON string in the fragment arguments and are parsed into a mutable
 * list. Each quiz becomes radio buttons, check boxes or a text field according to its quiz type.
 * Widget listeners write answers straight into those shared Quiz objects and then recheck the save
 * button, which is enabled only while every recognised quiz has an answer. Saving passes the list
 * to ApplicationBoxDataHolder, posts a fragment result carrying the position id, and navigates
 * back.
 */
package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.model.Quiz
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterVerticalSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.FragmentApplicationQuestionBinding
import dorvovia.app1111.databinding.ViewApplicationMultipleChoiceQuestionBinding
import dorvovia.app1111.databinding.ViewApplicationQuestionCheckBoxBinding
import dorvovia.app1111.databinding.ViewApplicationQuestionRadioButtonBinding
import dorvovia.app1111.databinding.ViewApplicationShortAnswerQuestionBinding
import dorvovia.app1111.databinding.ViewApplicationTrueFalseQuestionBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder

@StabilityInferred(parameters = 0)
class ApplicationQuestionFragment : JobBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; everything goes through the nullable
     * binding, so widget updates that arrive after the view is destroyed do nothing.
     */
    private var _binding: FragmentApplicationQuestionBinding? = null
    private val binding get() = _binding
    /**
     * Read from the arguments on every access, and 0 when the arguments or the key are missing.
     */
    private val positionId get() = arguments?.getInt(POSITION_ID) ?: 0
    /**
     * Filled in onViewCreated; the same Quiz instances are mutated by the widget listeners,
     * checked by isFillOutComplete and handed to the saver.
     */
    private val quizzes = mutableListOf<Quiz>()
    private val questionLayout get() = binding?.questionLayout
    /**
     * Lazy because it needs baseActivity; it is resolved on first use. NONE shares the full-time
     * colour.
     */
    private val primaryColor by lazy {
        val resId = when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.NONE -> R.color.blue_color
            AppMode.PART_TIME -> R.color.part_time_blue_color
            AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
        }
        ContextCompat.getColor(baseActivity, resId)
    }
    override val edgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    @SuppressLint("RestrictedApi")
    private fun addQuizCheckView(quiz: Quiz) {
        val checkboxBinding = ViewApplicationMultipleChoiceQuestionBinding.inflate(LayoutInflater.from(baseActivity)).apply {
            question.text = appendRequiredText(quiz.question)
            for (option in quiz.options) {
                val checkBox = ViewApplicationQuestionCheckBoxBinding.inflate(LayoutInflater.from(baseActivity)).root.apply {
                    buttonTintList = ResourceMethod.generateCheckedColorStateList(
                        primaryColor,
                        ContextCompat.getColor(baseActivity, R.color.checkbox_gray_color)
                    )
                    tag = option.answerValue
                    text = option.answerText
                    // The saved checked state is applied before the listener is attached, so
                    // restoring it does not fire the listener.
                    isChecked = option.isChecked
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        val answerValue = buttonView.tag as Int
                        // Matches by answerValue, so when two options share a value only the first
                        // one found is updated.
                        val findOption = quiz.options.find { it.answerValue == answerValue }
                        findOption?.isChecked = isChecked
                        setSaveButtonState()
                    }
                }
                optionsLayout.addView(checkBox)
            }
        }
        questionLayout?.addView(checkboxBinding.root)
    }

    /**
     * The saved answer is shown before the watcher is attached, so setting the initial text does
     * not rewrite singleAnswer.
     */
    private fun addQuizEditView(quiz: Quiz) {
        val editTextBinding = ViewApplicationShortAnswerQuestionBinding.inflate(LayoutInflater.from(baseActivity)).apply {
            question.text = appendRequiredText(quiz.question)
            editText.setText(quiz.singleAnswer)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Stores the URL-coded form of the text, and that stored value is what the
                    // emptiness check in isFillOutComplete sees.
                    quiz.singleAnswer = Utils.stringToUrlCode(s.toString())
                    setSaveButtonState()
                }
                override fun afterTextChanged(s: Editable) {
                    // Counts the raw characters in the field, not the coded answer.
                    val size = s.toString().length
                    txtCount.text = size.toString()
                }
            })
            txtCount.setTextColor(primaryColor)
        }
        questionLayout?.addView(editTextBinding.root)
    }

    @SuppressLint("RestrictedApi")
    private fun addQuizRadioView(quiz: Quiz) {
        val radioGroupBinding = ViewApplicationTrueFalseQuestionBinding.inflate(LayoutInflater.from(baseActivity)).apply {
            // Two or fewer options, for example a true/false pair, sit side by side; three or more
            // are stacked.
            if (quiz.options.size <= 2) {
                radioGroup.orientation = LinearLayout.HORIZONTAL
            } else {
                radioGroup.orientation = LinearLayout.VERTICAL
            }
            question.text = appendRequiredText(quiz.question)
            for (option in quiz.options) {
                val radioButton = ViewApplicationQuestionRadioButtonBinding.inflate(LayoutInflater.from(baseActivity)).root.apply {
                    buttonTintList = ResourceMethod.generateCheckedColorStateList(
                        primaryColor,
                        ContextCompat.getColor(baseActivity, R.color.checkbox_gray_color)
                    )
                    tag = option.answerValue
                    text = option.answerText
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        val answerValue = buttonView.tag as Int
                        val findOption = quiz.options.find { it.answerValue == answerValue }
                        findOption?.isChecked = isChecked
                        // Only the newly checked button writes singleAnswer. The RadioGroup also
                        // unchecks the previous button, and that call only clears its option's
                        // flag.
                        if (isChecked) quiz.singleAnswer = findOption?.answerValue.toString()
                        setSaveButtonState()
                    }
                }
                // Added to the group before it is checked, so the group can keep only one button
                // checked. Here the listener is already attached, so restoring a checked option
                // updates the quiz and the save button while the list is still being built.
                radioGroup.addView(radioButton)
                radioButton.isChecked = option.isChecked
            }
        }
        questionLayout?.addView(radioGroupBinding.root)
    }

    /**
     * Appends the translated required marker after a space and styles the marker up to the end of
     * the string. Example: for a 4-character question the marker starts at index 5.
     */
    private fun appendRequiredText(text: String): SpannableString {
        val requiredText = getTranslatedText(CoreR.string.resume_requiredWithBrackets)
        val fullText = "$text $requiredText"
        // indexOf finds the first match, so if the question text already contains the marker, the
        // styling starts at that earlier point.
        val requiredTextIndex = fullText.indexOf(requiredText)

        val spannableString = SpannableString(fullText)
        // Despite the variable name, this applies Typeface.NORMAL to the marker.
        val boldSpan = StyleSpan(Typeface.NORMAL)
        spannableString.setSpan(
            boldSpan,
            requiredTextIndex,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            CenterVerticalSpan(baseActivity, 14, primaryColor),
            requiredTextIndex,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Called by every answer listener and once after all views are built. It swaps both the
     * enabled flag and the circle background colour.
     */
    internal fun setSaveButtonState() {
        if (isFillOutComplete()) {
            binding?.saveButton?.isEnabled = true
            binding?.saveButton?.background = ResourceMethod.createSolidCircleDrawable(primaryColor)
        } else {
            binding?.saveButton?.isEnabled = false
            binding?.saveButton?.background = ResourceMethod.createSolidCircleDrawable(
                ContextCompat.getColor(baseActivity, R.color.button_gray)
            )
        }
    }

    /**
     * Returns false at the first quiz without an answer. Quizzes of any other type are skipped,
     * and an empty list counts as complete.
     */
    private fun isFillOutComplete(): Boolean {
        for (quiz in quizzes) {
            when {
                quiz.quizType == ApplicationBoxQuizType.SINGLE_CHOICE.value -> {
                    var isChecked = false
                    // A null options list leaves isChecked false, so the quiz counts as
                    // unanswered.
                    quiz.options?.let { options ->
                        for (option in options) {
                            if (option.isChecked) {
                                isChecked = true
                                break
                            }
                        }
                    }
                    if (!isChecked) return false
                }
                // Multi-choice follows the same rule as single choice: at least one checked option
                // is enough.
                quiz.quizType == ApplicationBoxQuizType.MULTI_CHOICE.value -> {
                    var isChecked = false
                    quiz.options?.let { options ->
                        for (option in options) {
                            if (option.isChecked) {
                                isChecked = true
                                break
                            }
                        }
                    }
                    if (!isChecked) return false
                }
                quiz.quizType == ApplicationBoxQuizType.SHORT_ANSWER.value -> {
                    val answer = quiz.singleAnswer
                    // Only an empty string fails here; an answer made only of spaces counts as
                    // filled.
                    if (answer.isEmpty()) return false
                }
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentApplicationQuestionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.saveButton?.text = getTranslatedText(CoreR.string.applicationbox_quiz_save)
        binding?.titleBack?.setOnClickListener {
            gotoBack()
        }
        binding?.positionName?.text = arguments?.getString(POSITION_NAME)
        // The TypeToken keeps the List<Quiz> element type so Gson builds Quiz objects. If the
        // argument is missing, the list stays empty and the save button starts enabled.
        arguments?.getString(QUIZZES)?.let { quizzesJson ->
            val type = object : TypeToken<List<Quiz>>() { }.type
            val quizData = Gson().fromJson<List<Quiz>>(quizzesJson, type)
            this.quizzes.addAll(quizData)
        }
        binding?.saveButton?.setOnClickListener {
            // Saves the same objects the listeners edited. The result nests the position id inside
            // a bundle under "fill_out_complete", sent on the application box request key.
            ApplicationBoxDataHolder.INSTANCE.saveQuizzesAndAnswers(baseActivity, positionId, quizzes)
            setFragmentResult(
                "application_box_fragment_request_key",
                bundleOf("fill_out_complete" to bundleOf("position_id" to positionId))
            )
            gotoBack()
        }
        // A quiz of an unrecognised type gets no view, and isFillOutComplete ignores it as well.
        for (quiz in quizzes) {
            when {
                quiz.quizType == ApplicationBoxQuizType.SINGLE_CHOICE.value -> addQuizRadioView(quiz)
                quiz.quizType == ApplicationBoxQuizType.MULTI_CHOICE.value -> addQuizCheckView(quiz)
                quiz.quizType == ApplicationBoxQuizType.SHORT_ANSWER.value -> addQuizEditView(quiz)
            }
        }
        // Sets the button state from the restored answers once every quiz view exists.
        setSaveButtonState()
    }

    companion object {
        private const val POSITION_ID = "position_id"
        private const val POSITION_NAME = "position_name"
        private const val QUIZZES = "quizzes"

        /**
         * The quizzes travel as a JSON string inside the Bundle. The fragment therefore edits its
         * own parsed copies, not the caller's objects.
         */
        fun newInstance(positionId: Int, positionName: String, quizzes: List<Quiz>) : ApplicationQuestionFragment {
            return ApplicationQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(POSITION_ID, positionId)
                    putString(POSITION_NAME, positionName)
                    putString(QUIZZES, Gson().toJson(quizzes))
                }
            }
        }
    }
}
