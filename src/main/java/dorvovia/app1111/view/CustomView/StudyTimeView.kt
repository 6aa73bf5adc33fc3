/*
 * Compound view: a vertical LinearLayout filled from one layout that holds a title, a start time
 * field, an end time field with an underline each, and an error text. Callers set the title, texts
 * and hints, read the two times back as strings, and switch between error and normal styling with
 * setBackgroundError and setBackgroundNormal. The error message itself is set separately through
 * setErrorText.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewStudyTimeBinding

class StudyTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * LinearLayout, so the layout's own root should suit that merge.
     */
    private val binding: ViewStudyTimeBinding =
        ViewStudyTimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ResumeDetailItemView,
            0,
            0,
        ).recycle()
    }

    /**
     * Returns the current field content as a plain String, an empty one when nothing has been set.
     */
    fun getStudyEndTimeText(): String {
        return binding.studyEndTime.text.toString()
    }

    fun getStudyStartTimeText(): String {
        return binding.studyStartTime.text.toString()
    }

    /**
     * Marks the whole block red: background, title and both underlines, then shows errorText; the
     * message shown is whatever setErrorText last set.
     */
    fun setBackgroundError() {
        binding.mainLayout.setBackgroundColor(
            ContextCompat.getColor(this.context, R.color.error_edit_red)
        )
        binding.title.setTextColor(ContextCompat.getColor(this.context, R.color.error_line_red))
        binding.studyStartTimeBottomLine.setBackgroundColor(
            ContextCompat.getColor(this.context, R.color.error_line_red)
        )
        binding.studyEndTimeBottomLine.setBackgroundColor(
            ContextCompat.getColor(this.context, R.color.error_line_red)
        )
        binding.errorText.visibility = View.VISIBLE
    }

    /**
     * Undoes setBackgroundError and also clears the backgrounds of both time fields; GONE hides
     * the error text without leaving empty space.
     */
    fun setBackgroundNormal() {
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent))
        binding.title.setTextColor(
            ContextCompat.getColor(
                this.context,
                R.color.normal_text_color
            )
        )
        binding.studyStartTime.setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.transparent
            )
        )
        binding.studyEndTime.setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.transparent
            )
        )
        binding.studyStartTimeBottomLine.setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.edit_line_gray_color
            )
        )
        binding.studyEndTimeBottomLine.setBackgroundColor(
            ContextCompat.getColor(
                this.context,
                R.color.edit_line_gray_color
            )
        )
        binding.errorText.visibility = View.GONE
    }

    /**
     * Only changes the text; visibility is controlled by the two background methods.
     */
    fun setErrorText(text: CharSequence?) {
        binding.errorText.text = text
    }

    fun setStudyEndTimeHint(text: CharSequence?) {
        binding.studyEndTime.hint = text
    }

    fun setStudyEndTimeText(text: CharSequence?) {
        binding.studyEndTime.text = text
    }

    fun setStudyStartTimeHint(text: CharSequence?) {
        binding.studyStartTime.hint = text
    }

    fun setStudyStartTimeText(text: CharSequence?) {
        binding.studyStartTime.text = text
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
