/*
 * A toolbar view that inflates its own layout into itself and reads its XML attributes once, at
 * construction. Those attributes set the title and subtitle (text, colour, visibility), the
 * unread-count badge, and the image, tint and visibility of three icons. After that, callers
 * change text through setTitle, setSubtitle and setCount, and attach tap handlers with the three
 * click setters. The only state kept beyond the views is maxCount. init fills it from XML before
 * the first setCount, so the badge's cap applies from the start.
 */
package dorvovia.app1111.core_lib.widget.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import core_lib.R
import core_lib.databinding.WidgetChatNavigationViewBinding

/**
 * 聊天室的上方導覽列：左側返回、標題與副標題、未讀數，右側的兩個圖示。
 */
class ChatNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attach set to true makes the inflated views children of this layout.
     * Because it is a property initializer, it runs before init, so the views exist when the
     * attributes are applied.
     */
    private val binding = WidgetChatNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var maxCount = 99

    init {
        // No default style resource is given, so only the theme attribute passed in defStyleAttr
        // can supply defaults.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ChatNavigationView, defStyleAttr, 0)
        try {
            with(binding) {
                tvTitle.text = array.getString(R.styleable.ChatNavigationView_chatNavigationView_title).orEmpty()
                // Colours, drawables and tints are applied only when their attribute is present;
                // otherwise the layout's own values stay.
                array.getColorStateList(R.styleable.ChatNavigationView_chatNavigationView_titleColor)?.let { tvTitle.setTextColor(it) }
                tvTitle.isVisible = array.getBoolean(R.styleable.ChatNavigationView_chatNavigationView_titleVisible, true)
                tvSubtitle.text = array.getString(R.styleable.ChatNavigationView_chatNavigationView_subtitle).orEmpty()
                array.getColorStateList(R.styleable.ChatNavigationView_chatNavigationView_subtitleColor)?.let { tvSubtitle.setTextColor(it) }
                // The title and leading icon default to visible; the subtitle, trailing icon and
                // ending icon default to hidden.
                tvSubtitle.isVisible = array.getBoolean(R.styleable.ChatNavigationView_chatNavigationView_subtitleVisible, false)
                // This must run before setCount on the next line, which caps the count against it.
                maxCount = array.getInt(R.styleable.ChatNavigationView_chatNavigationView_maxCount, 99)
                setCount(array.getInt(R.styleable.ChatNavigationView_chatNavigationView_count, 0))
                array.getDrawable(R.styleable.ChatNavigationView_chatNavigationView_leadingIcon)?.let { imgLeadingIcon.setImageDrawable(it) }
                array.getColorStateList(R.styleable.ChatNavigationView_chatNavigationView_leadingIconTint)?.let { ImageViewCompat.setImageTintList(imgLeadingIcon, it) }
                imgLeadingIcon.isVisible = array.getBoolean(R.styleable.ChatNavigationView_chatNavigationView_leadingIconVisible, true)
                array.getDrawable(R.styleable.ChatNavigationView_chatNavigationView_trailingIcon)?.let { imgTrailingIcon.setImageDrawable(it) }
                array.getColorStateList(R.styleable.ChatNavigationView_chatNavigationView_trailingIconTint)?.let { ImageViewCompat.setImageTintList(imgTrailingIcon, it) }
                imgTrailingIcon.isVisible = array.getBoolean(R.styleable.ChatNavigationView_chatNavigationView_trailingIconVisible, false)
                array.getDrawable(R.styleable.ChatNavigationView_chatNavigationView_endingIcon)?.let { imgEndingIcon.setImageDrawable(it) }
                array.getColorStateList(R.styleable.ChatNavigationView_chatNavigationView_endingIconTint)?.let { ImageViewCompat.setImageTintList(imgEndingIcon, it) }
                imgEndingIcon.isVisible = array.getBoolean(R.styleable.ChatNavigationView_chatNavigationView_endingIconVisible, false)
            }
        } finally {
            // Placed in finally so the TypedArray is recycled even if one of the reads throws.
            array.recycle()
        }
    }

    /**
     * Shows the title even when the new text is empty, unlike setSubtitle.
     */
    fun setTitle(title: CharSequence) {
        binding.tvTitle.text = title
        binding.tvTitle.isVisible = true
    }

    fun setSubtitle(subtitle: CharSequence) {
        binding.tvSubtitle.text = subtitle
        binding.tvSubtitle.isVisible = subtitle.isNotEmpty()
    }

    /** 未讀數：0 以下隱藏，超過上限顯示「上限+」 */
    fun setCount(count: Int) {
        // With maxCount 99, a count of 150 shows "99+" and 99 shows "99". A count of 0 or below
        // still sets its text but stays hidden.
        binding.tvCount.text = if (count > maxCount) "$maxCount+" else count.toString()
        binding.tvCount.isVisible = count > 0
    }

    /**
     * Each call replaces the earlier listener. It does not change visibility, so the trailing and
     * ending icons must be made visible through XML before they can be tapped.
     */
    fun setLeadingIconClick(click: () -> Unit) =
        binding.imgLeadingIcon.setOnClickListener { click.invoke() }

    fun setTrailingIconClick(click: () -> Unit) =
        binding.imgTrailingIcon.setOnClickListener { click.invoke() }

    fun setEndingIconClick(click: () -> Unit) =
        binding.imgEndingIcon.setOnClickListener { click.invoke() }
}
