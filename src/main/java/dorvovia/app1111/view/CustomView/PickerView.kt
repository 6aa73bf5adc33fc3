/*
 * Builds a labelled picker field from a layout attached to this ConstraintLayout: a title, a
 * content text with a hint, a right-hand icon, a bottom line and an error label. XML attributes
 * are read once at construction and passed through the same public setters that callers use later.
 * setError switches the title, background and bottom line between a normal look and a red error
 * look, and uses defaultTextColor to put the title colour back. Callers read content text back
 * with getContent and watch it through added text watchers.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ViewPickerBinding

class PickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * source order, so the views already exist when the attributes are applied.
     */
    private val binding = ViewPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept so setError can put the title back to its styled colour when the error clears; the
     * layout's own title colour when no titleColor attribute is given.
     */
    private var defaultTextColor = 0

    init {
        // Attributes come only from the XML tag, with no default style. The array is recycled in
        // finally even if a setter throws.
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PickerView, 0, 0
        )
        try {
            val title = array.getString(R.styleable.PickerView_title).orEmpty() // 標題
            defaultTextColor = array.getColor(R.styleable.PickerView_titleColor, binding.pickerTitle.currentTextColor) // 標題文字顏色
            // getDimension returns pixels, and the fallback is converted with spToPx, which is why
            // both sizes are applied with COMPLEX_UNIT_PX rather than as sp.
            val titleSize =
                array.getDimension(R.styleable.PickerView_titleSize, Utils.spToPx(context, 14F)) // 標題文字大小

            val content = array.getString(R.styleable.PickerView_content).orEmpty() // 內容文字
            val contentHint = array.getString(R.styleable.PickerView_contentHint).orEmpty() // 內容提示文字
            val contentColor = array.getColor(R.styleable.PickerView_contentColor, 0) // 內容文字顏色
            val contentHintColor = array.getColor(R.styleable.PickerView_contentHintColor, 0) // 內容提示文字顏色
            val contentSize = // 內容文字大小
                array.getDimension(R.styleable.PickerView_contentSize, Utils.spToPx(context, 16F))

            val rightIcon = array.getResourceId(R.styleable.PickerView_rightIcon, 0) // 右側icon

            setTitle(title)
            // Falls back to the layout's own title colour when no titleColor attribute is given,
            // unlike the content colours below.
            setTitleColor(defaultTextColor)
            setTitleSize(TypedValue.COMPLEX_UNIT_PX, titleSize)

            setContent(content)
            setContentHint(contentHint)
            // A colour of 0 is taken to mean the attribute is absent, so the layout's own content
            // colours stay. A fully transparent colour therefore cannot be set from XML.
            if (contentColor != 0) {
                setContentColor(contentColor)
            }
            if (contentHintColor != 0) {
                setContentHintColor(contentHintColor)
            }
            setContentSize(TypedValue.COMPLEX_UNIT_PX, contentSize)

            setRightIcon(rightIcon)
        } finally {
            array.recycle()
        }
    }

    /**
     * Watchers accumulate on the content view; each call adds one more rather than replacing the
     * last.
     */
    fun addContentTextChangedListener(listener: TextWatcher?) {
        binding.pickerContent.addTextChangedListener(listener)
    }

    fun getContent() = binding.pickerContent.text.toString()

    fun setContent(content: String?) {
        binding.pickerContent.setText(content)
    }

    fun setContentColor(@ColorInt color: Int) {
        binding.pickerContent.setTextColor(color)
    }

    fun setContentHint(contentHint: String?) {
        binding.pickerContent.hint = contentHint
    }

    fun setContentHintColor(@ColorInt color: Int) {
        binding.pickerContent.setHintTextColor(color)
    }

    fun setContentSize(unit: Int, size: Float) {
        binding.pickerContent.setTextSize(unit, size)
    }

    /**
     * Null or empty text clears the error: the background turns transparent, the bottom line grey,
     * the title goes back to defaultTextColor and the label is hidden. Any other text shows the
     * label with the red look. A colour passed to setTitleColor after construction is lost when an
     * error clears, because defaultTextColor is set only in init.
     */
    fun setError(errorText: String?) {
        binding.errorText.text = errorText
        if (errorText.isNullOrEmpty()) {
            binding.inputLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.pickerTitle.setTextColor(defaultTextColor)
            binding.bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_gray_color))
            binding.errorText.visibility = View.GONE
        } else {
            binding.inputLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.error_edit_red))
            binding.pickerTitle.setTextColor(ContextCompat.getColor(context, R.color.error_line_red))
            binding.bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.error_line_red))
            binding.errorText.visibility = View.VISIBLE
        }
    }

    fun setOnRightIconClickListener(listener: OnClickListener?) {
        binding.rightIcon.setOnClickListener(listener)
    }

    fun setRightIcon(@DrawableRes icon: Int) {
        binding.rightIcon.setImageResource(icon)
    }

    fun setTitle(title: String?) {
        binding.pickerTitle.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.pickerTitle.setTextColor(color)
    }

    fun setTitleSize(unit: Int, size: Float) {
        binding.pickerTitle.setTextSize(unit, size)
    }
}
