/*
 * Shows one tab: a title whose text style and gray shade follow the view's selected state, plus a
 * badge shown only for a positive count. The badge cap set by setBadgeMaxCount reaches the badge
 * only on the next setBadgeCount call, so set the cap first.
 */
package dorvovia.app1111.core_lib.widget.tabLayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import core.designSystem.R
import core_lib.databinding.WidgetTabsViewBinding
import dorvovia.app1111.core_lib.widget.cascader.QuantityView

internal class TabsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated and attached on first access, so the first setter or setSelected call creates the
    // children.
    private val binding: WidgetTabsViewBinding by lazy {
        WidgetTabsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val tvTitle: TextView
        get() {
            return binding.tvTitle
        }
    private val qvBadge: QuantityView
        get() {
            return binding.qvBadge
        }
    private var maxBadgeCount: Int = DEFAULT_MAX_BADGE_COUNT

    private fun toggleSelectedState(isSelected: Boolean) {
        tvTitle.setTextAppearance(if (isSelected) R.style.Text_App_Subhead16 else R.style.Text_App_Body14)
        // Set after setTextAppearance, which can apply the style's own text color.
        tvTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.general_gray_primary else R.color.general_gray_tertiary
            )
        )
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        toggleSelectedState(selected)
    }

    fun setTitleText(text: String) {
        tvTitle.text = text
    }

    fun setBadgeCount(count: Int) {
        qvBadge.isVisible = (count > 0)
        qvBadge.maxQuantity = maxBadgeCount
        qvBadge.quantity = count
    }

    fun setBadgeMaxCount(count: Int) {
        // Non-positive caps fall back to 999: 0 gives 999, 50 gives 50.
        maxBadgeCount = count.takeIf { it > 0 } ?: DEFAULT_MAX_BADGE_COUNT
    }

    companion object {
        private const val DEFAULT_MAX_BADGE_COUNT = 999
    }
}
