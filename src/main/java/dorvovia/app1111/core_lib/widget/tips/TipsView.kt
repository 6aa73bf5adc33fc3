/*
 * A tip widget that shows a title, an icon, body text with a confirm button, and a chevron that
 * expands or collapses the body (clBody). The init block reads XML attributes into private fields,
 * and the apply* methods copy those fields onto the inflated binding's views. Each public setter
 * updates its fields and then calls the matching apply method. isExpanded holds the expand state,
 * and applyExpandCollapseIconAttrs reads it, so it must be updated before that method runs.
 * setExpanded either flips the body's visibility at once or runs a bounds and fade transition
 * along with a chevron fade-swap.
 */
package dorvovia.app1111.core_lib.widget.tips

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import core_lib.R
import core_lib.databinding.WidgetTipsViewBinding

import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.widget.button.MainButtonView

/**
 * The superclass receives the context returned by resolveContextFromAndroidTheme, so every later
 * use of `context` (inflation, styled attributes, fallback colors and drawables) goes through that
 * context, not baseContext.
 */
class TipsView
  @JvmOverloads
  constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
  ) : ConstraintLayout(
      baseContext.resolveContextFromAndroidTheme(attrs),
      attrs,
      defStyleAttr,
    ) {
    // Inflated lazily and attached to this view. The getters below read through it each time, so
    // the first apply* call in init triggers the inflation.
    private val binding by lazy {
      WidgetTipsViewBinding.inflate(
        LayoutInflater.from(
          context,
        ),
        this,
        true,
      )
    }

    private val btnConfirm: MainButtonView get() = binding.btnConfirm
    private val clBody: ConstraintLayout get() = binding.clBody
    private val imgExpandIcon: AppCompatImageView get() = binding.imgExpandIcon
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tvText: TextView get() = binding.tvText
    private val tvTips: TextView get() = binding.tvTips

    // These fields keep the last requested values. They feed the apply* methods and also serve as
    // the default arguments of the public setters.
    private var title: CharSequence = ""
    private var content: CharSequence = ""
    private var confirmText: CharSequence = ""
    // When false, setExpanded ignores every change, though the initialExpanded attribute is still
    // applied in init.
    private var expandEnabled: Boolean = true

    private var titleColor: ColorStateList? = null

    @StyleRes
    private var titleAppearance: Int = 0
    private var contentColor: ColorStateList? = null

    @StyleRes
    private var contentAppearance: Int = 0
    private var icon: Drawable? = null
    private var iconTint: ColorStateList? = null
    private var iconVisible: Boolean = false
    private var collapseIcon: Drawable? = null
    private var collapseIconTint: ColorStateList? = null
    private var expandIcon: Drawable? = null
    private var expandIconTint: ColorStateList? = null
    // If the XML omits the visibility attribute, the chevron shows only when both expandIcon and
    // collapseIcon were given. For example, setting only expandIcon leaves it hidden.
    private var expandCollapseIconVisible: Boolean = false

    var isExpanded: Boolean = false
      private set

    companion object {
      /**
       * Used for the body transition. The chevron's fade-out and fade-in take 125 ms each, which
       * together also come to 250 ms.
       */
      private const val ANIM_DURATION = 250L
    }

    init {
      setClickable(true)
      setFocusable(true)

      // Styled attributes are read with defStyleRes 0. The finally block recycles the TypedArray
      // even if reading or applying throws.
      context.theme.obtainStyledAttributes(
        attrs,
        R.styleable.TipsView,
        defStyleAttr,
        0,
      ).run {
        try {
          title = getString(R.styleable.TipsView_tipsView_title) ?: ""
          titleColor = getColorStateList(R.styleable.TipsView_tipsView_titleColor)
          titleAppearance = getResourceId(R.styleable.TipsView_tipsView_titleAppearance, 0)
          content = getString(R.styleable.TipsView_tipsView_content) ?: ""
          contentColor = getColorStateList(R.styleable.TipsView_tipsView_contentColor)
          contentAppearance =
            getResourceId(R.styleable.TipsView_tipsView_contentAppearance, 0)
          confirmText = getString(R.styleable.TipsView_tipsView_confirmText) ?: ""
          icon = getDrawable(R.styleable.TipsView_tipsView_icon)
          iconTint = getColorStateList(R.styleable.TipsView_tipsView_iconTint)
          // Defaults to whether an icon drawable was supplied, so giving an icon alone makes it
          // visible.
          iconVisible = (getBoolean(R.styleable.TipsView_tipsView_iconVisible, icon != null))
          collapseIcon = getDrawable(R.styleable.TipsView_tipsView_collapseIcon)
          collapseIconTint = getColorStateList(R.styleable.TipsView_tipsView_collapseIconTint)
          expandIcon = getDrawable(R.styleable.TipsView_tipsView_expandIcon)
          expandIconTint = getColorStateList(R.styleable.TipsView_tipsView_expandIconTint)
          expandCollapseIconVisible =
            getBoolean(
              R.styleable.TipsView_tipsView_expandCollapseIconVisible,
              (expandIcon != null && collapseIcon != null),
            )
          // Set directly, bypassing the expandEnabled check that setExpanded applies.
          isExpanded = getBoolean(R.styleable.TipsView_tipsView_initialExpanded, false)
          expandEnabled = getBoolean(R.styleable.TipsView_tipsView_expandEnabled, true)

          applyTitleAttrs()
          applyContentAttrs()
          applyButtonAttrs()
          applyIconAttrs()
          applyExpandCollapseIconAttrs()
          // The initial state is applied without animation, so no transition plays on creation.
          applyExpandCollapseImmediate(isExpanded)
        } finally {
          recycle()
        }
      }
    }

    // The default arguments keep the current values, so a named call such as setTitle(titleColor =
    // c) changes only the color and reapplies the title, appearance and color.
    fun setTitle(
      title: CharSequence = this.title,
      titleColor: ColorStateList? = this.titleColor,
      @StyleRes titleAppearance: Int = this.titleAppearance,
    ) {
      this.title = title
      this.titleColor = titleColor
      this.titleAppearance = titleAppearance
      applyTitleAttrs()
    }

    fun setIcon(
      icon: Drawable? = this.icon,
      iconTint: ColorStateList? = this.iconTint,
      iconVisible: Boolean = this.iconVisible,
    ) {
      this.icon = icon
      this.iconTint = iconTint
      this.iconVisible = iconVisible
      applyIconAttrs()
    }

    fun setContent(
      content: CharSequence = this.content,
      contentColor: ColorStateList? = this.contentColor,
      @StyleRes contentAppearance: Int = this.contentAppearance,
    ) {
      this.content = content
      this.contentColor = contentColor
      this.contentAppearance = contentAppearance
      applyContentAttrs()
    }

    fun setButtonText(confirmText: CharSequence = this.confirmText) {
      this.confirmText = confirmText
      applyButtonAttrs()
    }

    fun setExpandCollapseIcon(
      collapseIcon: Drawable? = this.collapseIcon,
      collapseIconTint: ColorStateList? = this.collapseIconTint,
      expandIcon: Drawable? = this.expandIcon,
      expandIconTint: ColorStateList? = this.expandIconTint,
      iconVisible: Boolean = this.expandCollapseIconVisible,
    ) {
      this.collapseIcon = collapseIcon
      this.collapseIconTint = collapseIconTint
      this.expandIcon = expandIcon
      this.expandIconTint = expandIconTint
      this.expandCollapseIconVisible = iconVisible
      applyExpandCollapseIconAttrs()
    }

    // Does nothing when the state is unchanged or expanding is disabled. isExpanded is assigned
    // before either apply path because the chevron's icon and tint are chosen from it.
    fun setExpanded(expanded: Boolean, animate: Boolean = true) {
      if (isExpanded != expanded && expandEnabled) {
        isExpanded = expanded
        if (animate) {
          applyAnimateExpandCollapse(expanded)
        } else {
          applyExpandCollapseImmediate(expanded)
        }
      }
    }

    // Subject to the same expandEnabled gate as setExpanded, so toggling a disabled view has no
    // effect.
    fun toggleExpanded(animate: Boolean = true) = setExpanded(!isExpanded, animate)

    fun setConfirmButtonClick(onClick: () -> Unit) =
      btnConfirm.setButtonClick(onClick)

    private fun applyContentAttrs() {
      // A 0 appearance is skipped. The appearance is applied before the color, so the explicit or
      // gray fallback color always wins over any color in the appearance.
      contentAppearance.takeIf { it != 0 }?.let(tvTips::setTextAppearance)
      tvTips.setTextColor(
        contentColor ?: ContextCompat.getColorStateList(
          context,
          core.designSystem.R.color.general_gray_primary,
        ),
      )
      tvTips.text = content
    }

    private fun applyTitleAttrs() {
      // Same ordering as applyContentAttrs: the appearance first, then the color, which overrides
      // it.
      titleAppearance.takeIf { it != 0 }?.let(tvText::setTextAppearance)
      tvText.setTextColor(
        titleColor ?: ContextCompat.getColorStateList(
          context,
          core.designSystem.R.color.general_gray_primary,
        ),
      )
      tvText.text = title
    }

    private fun applyButtonAttrs() {
      btnConfirm.setText(confirmText)
    }

    // Uses the expand icon and tint when expanded and the collapse ones otherwise. Without custom
    // values it falls back to the gray tint with a chevron up or down.
    private fun applyExpandCollapseIconAttrs() {
      imgExpandIcon.isVisible = expandCollapseIconVisible
      imgExpandIcon.imageTintList =
        if (isExpanded) {
          expandIconTint ?: ContextCompat.getColorStateList(
            context,
            core.designSystem.R.color.general_gray_primary,
          )
        } else {
          collapseIconTint ?: ContextCompat.getColorStateList(
            context,
            core.designSystem.R.color.general_gray_primary,
          )
        }
      imgExpandIcon.setImageDrawable(
        if (isExpanded) {
          expandIcon ?: ContextCompat.getDrawable(
            context,
            core.designSystem.R.drawable.vector_chevron_up,
          )
        } else {
          collapseIcon ?: ContextCompat.getDrawable(
            context,
            core.designSystem.R.drawable.vector_chevron_down,
          )
        },
      )
    }

    private fun applyIconAttrs() {
      imgIcon.isVisible = iconVisible
      imgIcon.imageTintList =
        iconTint ?: ContextCompat.getColorStateList(
          context,
          core.designSystem.R.color.general_gray_primary,
        )
      imgIcon.setImageDrawable(
        icon ?: ContextCompat.getDrawable(context, core.designSystem.R.drawable.vector_info_fill),
      )
    }

    // Sets the body's visibility and the chevron in one step, with no animation.
    private fun applyExpandCollapseImmediate(isExpand: Boolean) {
      clBody.isVisible = isExpand
      applyExpandCollapseIconAttrs()
    }

    // Builds a transition of bounds changes plus a fade targeted only at clBody (fade in when
    // expanding, out when collapsing), then runs the chevron's alpha sequence alongside it.
    private fun applyAnimateExpandCollapse(isExpand: Boolean) {
      val transitionSet =
        TransitionSet().apply {
          duration = ANIM_DURATION
          addTransition(ChangeBounds())
          addTransition(
            Fade(if (isExpand) Fade.IN else Fade.OUT).addTarget(clBody),
          )
        }

      // The expand icon fades out, swaps to the new state's icon, then fades back in.
      val hideExpandIcon =
        ObjectAnimator.ofFloat(imgExpandIcon, View.ALPHA, 0f).apply { duration = 125 }
      val showExpandIcon =
        ObjectAnimator.ofFloat(imgExpandIcon, View.ALPHA, 1f).apply { duration = 125 }

      AnimatorSet().apply {
        // The chevron first fades to 0 over 125 ms. When that ends, applyExpandCollapseIconAttrs
        // swaps in the drawable for the already-updated isExpanded, and the chevron then fades
        // back to 1. The swap therefore happens while the icon is invisible.
        play(showExpandIcon).after(hideExpandIcon)
        hideExpandIcon.addListener(
          object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
              applyExpandCollapseIconAttrs()
            }
          },
        )
        // Both ObjectAnimators were given only an end value, so they start from the current alpha.
        // Resetting it to 1 makes the fade-out always start from full opacity.
        imgExpandIcon.alpha = 1f
        // The transition is begun on the parent so ChangeBounds also animates the size change of
        // this view within its siblings; when the parent is not a ViewGroup this view is used.
        TransitionManager.beginDelayedTransition((parent as? ViewGroup) ?: this@TipsView, transitionSet)
        // The visibility change must come after beginDelayedTransition so the transition captures
        // the before and after layouts and animates between them.
        clBody.isVisible = isExpand
        // Starts the chevron sequence. The layout transition runs on the next frame independently
        // of it.
        start()
      }
    }
  }
