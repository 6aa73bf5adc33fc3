/*
 * Renders one row of a cascading option list as a ConstraintLayout with a text, an icon and a
 * badge, in one of two modes. ITEM shows a check badge while selected and hides the icon. GROUP
 * shows a count badge when the count is positive, plus a chevron that switches between collapse
 * and expand drawables. Init reads the styled attributes and hands them to setType, which runs
 * every apply step and ends in refreshBadgeState. setSelected reaches the same refresh, and the
 * group setters do nothing unless the type is already GROUP.
 */
package dorvovia.app1111.core_lib.widget.cascader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.google.android.material.shape.MaterialShapeDrawable

import core_lib.R
import core_lib.databinding.WidgetGroupOptionViewBinding

import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod

class GroupOptionView @JvmOverloads constructor(
  baseContext: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

  enum class Type(val code: Int) {
    ITEM(0),
    GROUP(1),
    ;

    /**
     * find builds a code-to-entry map on every call; for example, find(1) gives GROUP.
     */
    companion object {
      // 依 code 找對應的 Type，找不到時為 ITEM
      fun find(code: Int) = Type.entries.associateBy(Type::code)[code] ?: ITEM
    }
  }

  /**
   * Inflated and attached to this view on first access, normally the setType call in init; the
   * getters below read through it.
   */
  private val binding by lazy { WidgetGroupOptionViewBinding.inflate(LayoutInflater.from(context), this, true) }
  private val clRoot get() = binding.clRoot
  private val imgIcon get() = binding.imgIcon
  private val qvBadge get() = binding.qvBadge
  private val tvText get() = binding.tvText

  /**
   * Apply steps read these stored values, so a later setType or selection change redraws from
   * them.
   */
  private var type = Type.ITEM
  private var text: CharSequence = ""
  private var groupBadge: Int = 0
  private var groupBadgeBackgroundColor: Int? = null
  /**
   * Has no initializer, like groupMaxBadge; init assigns both before any apply step reads them.
   */
  private var groupBadgeTextColor: Int
  private var groupCollapseIcon: Drawable? = null
  private var groupCollapseIconTint: ColorStateList? = null
  private var groupExpandIcon: Drawable? = null
  private var groupExpandIconTint: ColorStateList? = null
  private var groupIconVisible: Boolean = false
  private var groupMaxBadge: Int
  private var textAppearance: Int = 0
  private var textColor: ColorStateList? = null
  private var backgroundStateColor: ColorStateList? = null

  // 背景顏色
  private val defaultBackgroundStateColor
    get() = ResourceMethod.generateColorStateList(
      normal = context.themeColor(R.attr.background_primary),
      selected = context.themeColor(R.attr.background_primary),
      pressed = ContextCompat.getColor(context, core.designSystem.R.color.general_white_gray_primary),
      disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled),
    )

  // 文字顏色
  private val defaultTextColor
    get() = ResourceMethod.generateColorStateList(
      normal = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary),
      selected = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary),
      pressed = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary),
      disabled = ContextCompat.getColor(
        context,
        core.designSystem.R.color.disable_icon_text,
      ),
    )

  init {
    type = Type.ITEM
    text = ""
    groupMaxBadge = DEFAULT_MAX_BADGE_COUNT
    groupBadgeTextColor = Color.WHITE

    isClickable = true
    isFocusable = true

    // Reads the GroupOptionView styleable from the XML attributes and defStyleAttr, with no
    // default style resource.
    val array = context.theme.obtainStyledAttributes(attrs, R.styleable.GroupOptionView, defStyleAttr, 0)
    // runCatching logs any failure while reading attributes, so a bad attribute leaves the
    // remaining fields at their defaults. recycle() below still runs either way.
    runCatching {
      backgroundStateColor = array.getColorStateList(R.styleable.GroupOptionView_groupOptionView_background)
      text = array.getString(R.styleable.GroupOptionView_groupOptionView_text).orEmpty()
      textColor = array.getColorStateList(R.styleable.GroupOptionView_groupOptionView_textColor)
      textAppearance = array.getResourceId(R.styleable.GroupOptionView_groupOptionView_textTextAppearance, 0)

      // A count of 0 or less keeps the GROUP badge hidden.
      groupBadge = array.getInt(R.styleable.GroupOptionView_groupOptionView_group_badge, 0)
      groupMaxBadge =
        array.getInt(R.styleable.GroupOptionView_groupOptionView_group_maxBadge, DEFAULT_MAX_BADGE_COUNT)
      groupCollapseIcon = array.getDrawable(R.styleable.GroupOptionView_groupOptionView_group_collapseIcon)
      groupCollapseIconTint =
        array.getColorStateList(R.styleable.GroupOptionView_groupOptionView_group_collapseIconTint)
      groupExpandIcon = array.getDrawable(R.styleable.GroupOptionView_groupOptionView_group_expandIcon)
      groupExpandIconTint =
        array.getColorStateList(R.styleable.GroupOptionView_groupOptionView_group_expandIconTint)
      groupIconVisible = array.getBoolean(R.styleable.GroupOptionView_groupOptionView_group_iconVisible, false)

      // The fallback is type.ordinal, which is 0 here and maps to ITEM; setType then applies every
      // field read above in one pass.
      setType(Type.find(array.getInt(R.styleable.GroupOptionView_groupOptionView_type, type.ordinal)))
    }.onFailure { Log.e("GroupOptionView", "Failed to read or apply GroupOptionView attributes", it) }
    array.recycle()
  }

  // region 動畫

  private fun applyAnimateExpandCollapse() {
    // Only GROUP rows animate. Each half of the fade takes ANIM_DURATION / 2, which is 125 ms, so
    // the whole swap takes 250 ms.
    if (type != Type.GROUP) return
    val hideAnimator = ObjectAnimator.ofFloat(imgIcon, View.ALPHA, 0f).apply {
      duration = ANIM_DURATION / 2
    }
    val showAnimator = ObjectAnimator.ofFloat(imgIcon, View.ALPHA, 1f).apply {
      duration = ANIM_DURATION / 2
    }
    AnimatorSet().apply {
      // The show fade starts only after the hide fade ends.
      play(showAnimator).after(hideAnimator)
      hideAnimator.addListener(object : AnimatorListenerAdapter() {
        // Swaps drawable and tint while alpha is 0, so the switch itself is not seen.
        override fun onAnimationEnd(animation: Animator) {
          applyGroupIcon()
        }
      })
      // A single-value ObjectAnimator reads its start value when it starts, so this makes the hide
      // fade begin from full opacity even if an earlier run was cut short.
      imgIcon.alpha = 1f
    }.start()
  }

  // endregion 動畫

  // region Type == Type.ITEM

  // 顯示選取時的icon
  private fun applyItemBadge() {
    // The icon is set on each call because the GROUP badge step clears it with setIcon(null).
    qvBadge.isVisible = isSelected && type == Type.ITEM
    qvBadge.setIcon(core.designSystem.R.drawable.vector_ok)
  }

  // 顯示時為GONE
  private fun applyItemIcon() {
    imgIcon.isGone = true
  }

  // endregion Type == Type.ITEM

  // region Type == Type.GROUP

  // 顯示文字
  private fun applyGroupBadge() {
    // Needs both a positive count and the GROUP type; the max is passed before the quantity.
    qvBadge.isVisible = groupBadge > 0 && type == Type.GROUP
    qvBadge.setIcon(null)
    qvBadge.setMaxQuantity(groupMaxBadge)
    qvBadge.setQuantity(groupBadge)
  }

  private fun applyGroupBadgeAttrs() {
    // Sets visibility by count alone, whatever the type. In setType, refreshBadgeState runs
    // afterwards and decides the final visibility.
    qvBadge.isVisible = groupBadge > 0
    qvBadge.setMaxQuantity(groupMaxBadge)
    qvBadge.setQuantity(groupBadge)
  }

  // 標籤顏色
  private fun applyGroupBadgeTint() {
    // A null color falls back to the theme's general_primary_start, resolved on each call.
    qvBadge.setBackgroundColor(groupBadgeBackgroundColor ?: context.themeColor(R.attr.general_primary_start))
    qvBadge.setTextColor(groupBadgeTextColor)
  }

  private fun applyGroupIcon() {
    // Selected means expanded. For example, a selected row with no custom icon gets
    // vector_chevron_up, and an unselected one gets vector_chevron_right. Both use the
    // general_gray_tertiary tint unless a tint was given.
    imgIcon.isVisible = groupIconVisible && type == Type.GROUP
    val imgIconTint =
            when {
              isSelected -> groupExpandIconTint ?: ContextCompat.getColorStateList(context, core.designSystem.R.color.general_gray_tertiary)
              else -> groupCollapseIconTint ?: ContextCompat.getColorStateList(context,core.designSystem.R.color.general_gray_tertiary)
            }
    imgIcon.imageTintList = imgIconTint
    val imgIconDrawable =
            when {
              isSelected -> groupExpandIcon ?: ContextCompat.getDrawable(context,core.designSystem.R.drawable.vector_chevron_up)
              else -> groupCollapseIcon ?: ContextCompat.getDrawable(context,core.designSystem.R.drawable.vector_chevron_right)
            }
    imgIcon.setImageDrawable(imgIconDrawable)
  }

  // endregion Type == Type.GROUP

  // region 共用UI

  private fun applyTextAttrs() {
    // A textAppearance of 0 skips the call. The color is set after the appearance, so the given or
    // default color overrides the appearance's color.
    if (textAppearance != 0) tvText.setTextAppearance(textAppearance)
    tvText.setTextColor(textColor ?: defaultTextColor)
    tvText.text = text
  }

  private fun applyBackgroundStateColor() {
    // Creates a MaterialShapeDrawable only when there is no background, so the tint list has
    // something to tint. A null list uses the default, rebuilt from the theme each time.
    if (clRoot.background == null) clRoot.background = MaterialShapeDrawable()
    clRoot.backgroundTintList = backgroundStateColor ?: defaultBackgroundStateColor
  }

  // region type 或 selected 變更時會反應的配置

  private fun refreshBadgeState() {
    // ITEM applies its icon state at once, but GROUP leaves the icon to the fade, which swaps it
    // halfway through.
    when (type) {
      Type.ITEM -> {
        applyItemBadge()
        applyItemIcon()
      }

      Type.GROUP -> {
        applyGroupBadge()
        applyAnimateExpandCollapse()
      }
    }
  }

  /**
   * Every apply step runs, so this also redraws the whole row. The shared badge steps come before
   * refreshBadgeState, whose type-specific visibility wins.
   */
  fun setType(type: Type) {
    this.type = type

    applyBackgroundStateColor()
    applyTextAttrs()

    applyGroupBadgeAttrs()
    applyGroupBadgeTint()

    refreshBadgeState()
  }

  override fun setSelected(selected: Boolean) {
    // Unchanged values return early, so repeated calls do not restart the GROUP fade.
    if (isSelected == selected) return
    super.setSelected(selected)
    refreshBadgeState()
  }
  // endregion type 或 selected 變更時會反應的配置

  // region aac attrs

  override fun setEnabled(enabled: Boolean) {
    // Passes enabled to each child so their own state lists can reach the disabled state.
    super.setEnabled(enabled)
    clRoot.isEnabled = enabled
    tvText.isEnabled = enabled
    qvBadge.isEnabled = enabled
    imgIcon.isEnabled = enabled
  }

  /**
   * With no argument the stored list is reapplied, and passing null returns to the default colors.
   */
  fun setBackgroundColor(backgroundStateColor: ColorStateList? = this.backgroundStateColor) {
    this.backgroundStateColor = backgroundStateColor
    applyBackgroundStateColor()
  }

  fun setText(
    text: CharSequence = this.text,
    textColor: ColorStateList? = this.textColor,
    @StyleRes textAppearance: Int = this.textAppearance,
  ) {
    // Omitted arguments keep their stored values. A null textColor falls back to the default,
    // while textAppearance 0 keeps the current appearance.
    this.text = text
    this.textColor = textColor
    this.textAppearance = textAppearance
    applyTextAttrs()
  }

  // region type == GROUP 才顯示或者才有作用時

  fun setGroupBadgeBackground(
    @ColorInt groupBadgeBackgroundColor: Int? = this.groupBadgeBackgroundColor,
    @ColorInt groupBadgeTextColor: Int = this.groupBadgeTextColor,
  ) {
    // On ITEM rows the values are not stored, so a later setType(GROUP) still uses the earlier
    // ones.
    if (this.type != Type.GROUP) return
    this.groupBadgeBackgroundColor = groupBadgeBackgroundColor
    this.groupBadgeTextColor = groupBadgeTextColor
    applyGroupBadgeTint()
  }

  fun setGroupBadge(
    groupBadge: Int = this.groupBadge,
    groupMaxBadge: Int = this.groupMaxBadge,
  ) {
    if (this.type != Type.GROUP) return
    this.groupBadge = groupBadge
    this.groupMaxBadge = groupMaxBadge
    // Applies visibility and count at once; for example, groupBadge 0 hides the badge.
    applyGroupBadge()
  }

  fun setGroupIcon(
    groupCollapseIcon: Drawable? = this.groupCollapseIcon,
    groupCollapseIconTint: ColorStateList? = this.groupCollapseIconTint,
    groupExpandIcon: Drawable? = this.groupExpandIcon,
    groupExpandIconTint: ColorStateList? = this.groupExpandIconTint,
    groupIconVisible: Boolean = this.groupIconVisible,
  ) {
    if (this.type != Type.GROUP) return
    this.groupCollapseIcon = groupCollapseIcon
    this.groupCollapseIconTint = groupCollapseIconTint
    this.groupExpandIcon = groupExpandIcon
    this.groupExpandIconTint = groupExpandIconTint
    this.groupIconVisible = groupIconVisible

    // Applies the icon at once, without the fade, which runs only on type or selection changes.
    applyGroupIcon()
  }

  // endregion

  // endregion aac attrs

  // endregion 共用UI

  companion object {
    /**
     * Serves as the field default and as the attribute fallback.
     */
    private const val DEFAULT_MAX_BADGE_COUNT = 99
    /**
     * Total fade time in milliseconds, split evenly between the hide and the show.
     */
    private const val ANIM_DURATION = 250L
  }
}
