/*
 * Shows one resume section as a card with a title row and a content area holding either one-line
 * text rows or a single custom view. The content area, its divider and the title arrow change
 * visibility together: with content the arrow is hidden, and without content it shows. The sync
 * button and the incomplete-status label share the space by the title. setStatusVisible chooses
 * between them and falls back to the sync button state read from XML. Calls that change titleArrow
 * overwrite one another, so whichever of setContentVisible and setSyncButtonVisible runs last
 * decides whether it shows.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.android.designsystem.extension.getDP
import com.google.android.material.card.MaterialCardView
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ViewResumeDetailItemBinding

class ResumeDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = ViewResumeDetailItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only from the syncButtonVisible attribute. setStatusVisible reads it to restore the
     * button after the status label is hidden, and setSyncButtonVisible does not update it.
     */
    private var syncButtonVisible = false

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ResumeDetailItemView, 0, 0
        )
        try {
            val title = array.getString(R.styleable.ResumeDetailItemView_title).orEmpty() // 標題
            val titleColor = array.getColor(R.styleable.ResumeDetailItemView_titleColor, 0) // 標題文字顏色
            val titleSize =
                array.getDimension(R.styleable.ResumeDetailItemView_titleSize, Utils.spToPx(context, 16F)) // 標題文字大小
            val titleIcon = array.getResourceId(R.styleable.ResumeDetailItemView_titleIcon, 0) // 左側icon
            val content = array.getString(R.styleable.ResumeDetailItemView_content).orEmpty() // 內容文字
            array.getColor(R.styleable.ResumeDetailItemView_contentColor, 0) // 內容文字顏色
            syncButtonVisible =
                array.getBoolean(R.styleable.ResumeDetailItemView_syncButtonVisible, false) // 同步按鈕是否顯示
            array.getDimension(R.styleable.ResumeDetailItemView_contentSize, Utils.spToPx(context, 14F)) // 內容文字大小

            setTitle(title)
            if (titleColor != 0) {
                setTitleColor(titleColor)
            }
            setTitleSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            setTitleIcon(titleIcon)
            // Dividers are drawn only between children, so a single content row gets no gap and n
            // rows get n - 1.
            binding.content.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            binding.content.dividerDrawable = ResourceMethod.createSpaceDrawable(0, 0, 2.getDP())
            setContent(content)
            // Runs after setContent, so its arrow setting wins: with content and no sync button,
            // the arrow ends up visible.
            setSyncButtonVisible(syncButtonVisible)
        } finally {
            array.recycle()
        }
    }

    /**
     * Goes through setContentList, so an empty string hides the content area just as an empty list
     * does.
     */
    fun setContent(text: CharSequence) {
        setContentList(listOf(text))
    }

    fun setContent(view: View?) {
        // Earlier rows or views are removed first, so each call replaces the content; null hides
        // the content area.
        binding.content.removeAllViews()
        if (view != null) {
            setContentVisible(true)
            binding.content.addView(view)
        } else {
            setContentVisible(false)
        }
    }

    fun setContentList(textList: List<CharSequence>) {
        binding.content.removeAllViews()
        // Content shows if at least one entry is non-empty. For example, ["", "Taipei"] shows two
        // rows with the first one blank, while ["", ""] hides the area.
        if (textList.isNullOrEmpty() || textList.all { it.isEmpty() }) {
            setContentVisible(false)
        } else {
            setContentVisible(true)
            textList.forEach { content ->
                binding.content.addView(TextView(context).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.spToPx(context, 14F))
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    text = content
                })
            }
        }
    }

    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.contentGroup.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.titleArrow.visibility = View.GONE
        } else {
            binding.contentGroup.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.titleArrow.visibility = View.VISIBLE
        }
    }

    fun setIncompleteText(text: CharSequence?) {
        binding.incompleteText.text = text
    }

    /**
     * Showing the status label always hides the sync button. Hiding the label brings the button
     * back only if the XML attribute asked for it.
     */
    fun setStatusVisible(visible: Boolean) {
        if (visible) {
            binding.incompleteText.visibility = View.VISIBLE
            binding.syncButton.visibility = View.GONE
        } else {
            binding.incompleteText.visibility = View.GONE
            setSyncButtonVisible(syncButtonVisible)
        }
    }

    fun setSyncButtonClickListener(listener: OnClickListener) {
        binding.syncButton.setOnClickListener(listener)
    }

    fun setSyncButtonText(text: CharSequence?) {
        binding.syncButtonText.text = text
    }

    fun setSyncButtonVisible(visible: Boolean) {
        if (visible) {
            binding.syncButton.visibility = View.VISIBLE
            binding.titleArrow.visibility = View.GONE
        } else {
            binding.syncButton.visibility = View.GONE
            binding.titleArrow.visibility = View.VISIBLE
        }
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.title.setTextColor(color)
    }

    fun setTitleIcon(icon: Int) {
        binding.titleIcon.setImageResource(icon)
    }

    fun setTitleSize(unit: Int, size: Float) {
        binding.title.setTextSize(unit, size)
    }
}
