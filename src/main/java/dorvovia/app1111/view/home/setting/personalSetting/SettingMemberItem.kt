/*
 * A compound settings row that inflates its own layout into itself and sets it up from XML
 * attributes. The init block reads the title, subtitle and trailing text, plus four visibility
 * flags. Subtitle and divider are visible by default; trailing text and switch are hidden by
 * default. The setters change text later, and the switch reports changes through one stored
 * callback.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import dorvovia.app1111.R
import dorvovia.app1111.databinding.WidgetSettingMemberItemBinding

/**
 * 會員設定頁的一列：標題、副標題、右側文字與開關
 */
class SettingMemberItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding = WidgetSettingMemberItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSwitchCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingMemberItem)
        array.getString(R.styleable.SettingMemberItem_settingMemberItem_title)?.let { setTitle(it) }
        array.getString(R.styleable.SettingMemberItem_settingMemberItem_subtitle)?.let { setSubtitle(it) }
        // setTrailingText forces the text visible, but the flag read below then overrides it.
        // Example: trailing text set in XML with trailingTextVisible left unset ends up hidden.
        array.getString(R.styleable.SettingMemberItem_settingMemberItem_trailingText)?.let { setTrailingText(it) }
        binding.tvSubtitle.visibility =
            if (array.getBoolean(R.styleable.SettingMemberItem_settingMemberItem_subtitleVisible, true)) View.VISIBLE else View.GONE
        binding.tvTrailingText.visibility =
            if (array.getBoolean(R.styleable.SettingMemberItem_settingMemberItem_trailingTextVisible, false)) View.VISIBLE else View.GONE
        binding.switchView.visibility =
            if (array.getBoolean(R.styleable.SettingMemberItem_settingMemberItem_switchVisible, false)) View.VISIBLE else View.GONE
        binding.divider.visibility =
            if (array.getBoolean(R.styleable.SettingMemberItem_settingMemberItem_dividerVisible, true)) View.VISIBLE else View.GONE
        // The TypedArray must be recycled after the last read; reading from it afterwards is not
        // allowed.
        array.recycle()

        // 只有使用者切換時才通知，程式設定狀態不通知
        binding.switchView.setOnCheckedChangeListener { isChecked, isUserInput ->
            if (isUserInput) onSwitchCheckedChangeListener?.invoke(isChecked)
        }
    }

    fun setTitle(title: CharSequence) {
        binding.tvTitle.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        binding.tvSubtitle.text = subtitle
    }

    fun setTrailingText(text: CharSequence, @ColorInt color: Int? = null) {
        binding.tvTrailingText.text = text
        binding.tvTrailingText.visibility = View.VISIBLE
        // A null color keeps the text color the view already has.
        color?.let { binding.tvTrailingText.setTextColor(it) }
    }

    fun setSwitchChecked(checked: Boolean) {
        binding.switchView.setChecked(checked)
    }

    fun setOnSwitchCheckedChangeListener(listener: (Boolean) -> Unit) {
        // Only one listener is kept, and a later call replaces the earlier one. The switch
        // listener in init reads this field when the event fires, so setting it after construction
        // works.
        onSwitchCheckedChangeListener = listener
    }
}
