/*
 * A collapsible selector widget: a label, an expand/collapse icon and a height-capped scroll area
 * of selected-option chips that is shown or hidden. The init block reads styled attributes into
 * private fields, and the apply helpers push those fields into the views of the inflated binding.
 * The public setters update the same fields and rerun the same helpers. The icon's drawable and
 * tint are chosen from isExpanded, so that flag must change before any helper runs. An animated
 * change runs a layout transition on the parent while the icon fades out, swaps and fades back in.
 */
package dorvovia.app1111.core_lib.widget.textField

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
import androidx.core.widget.NestedScrollView

import com.android.designsystem.extension.getDP
import com.google.android.flexbox.FlexboxLayout

import core_lib.R
import core_lib.databinding.WidgetSelectViewBinding

import dorvovia.app1111.core_lib.extension.applyChildren
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme

import kotlin.jvm.JvmOverloads

/**
 * The superclass gets the context returned by resolveContextFromAndroidTheme(attrs), not
 * baseContext, so every later use of context (inflation, styled attributes, fallback colours) goes
 * through that result.
 */
class SelectView @JvmOverloads constructor(baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
    ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {
    /**
     * Inflation is attached to this view and happens on first access, which is normally the
     * applyTextAttrs call inside init; every view accessor below reads from this binding.
     */
    private val binding: WidgetSelectViewBinding by lazy {
        WidgetSelectViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val imgExpandIcon: AppCompatImageView
        get() = binding.imgExpandIcon
    private val fbSelected: FlexboxLayout
        get() = binding.fbSelected
    private val scrollContainer: NestedScrollView
        get() = binding.scrollContainer
    private val tvText: TextView
        get() = binding.tvText

    companion object {
        private const val ANIM_DURATION = 250L
        private const val DEFAULT_MAX_HEIGHT_DP = 200
    }

    var isExpanded: Boolean = false
        private set
    private var text: CharSequence = ""
    /**
     * The cap is in pixels, converted from DEFAULT_MAX_HEIGHT_DP through getDP;
     * setMaxScrollHeight(null) replaces it with Integer.MAX_VALUE.
     */
    private var maxScrollHeight: Int = DEFAULT_MAX_HEIGHT_DP.getDP()

    private var textColor: ColorStateList? = null
    private var textAppearance: Int = 0

    private var collapseIcon: Drawable? = null
    private var collapseIconTint: ColorStateList? = null
    private var expandIcon: Drawable? = null
    private var expandIconTint: ColorStateList? = null
    private var iconVisible: Boolean = false

    init {
        isClickable = true
        isFocusable = true
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SelectView,
            defStyleAttr,
            0,
        )
        // Any exception thrown while reading attributes or applying them is swallowed, leaving the
        // remaining fields at their defaults; the array is still recycled after the block.
        runCatching {
            text = array.getString(R.styleable.SelectView_selectView_text).orEmpty()
            textColor = array.getColorStateList(R.styleable.SelectView_selectView_textColor)
            textAppearance = array.getResourceId(R.styleable.SelectView_selectView_textAppearance, 0)
            collapseIcon = array.getDrawable(R.styleable.SelectView_selectView_collapseIcon)
            collapseIconTint = array.getColorStateList(R.styleable.SelectView_selectView_collapseIconTint)
            expandIcon = array.getDrawable(R.styleable.SelectView_selectView_expandIcon)
            expandIconTint = array.getColorStateList(R.styleable.SelectView_selectView_expandIconTint)
            // 如果沒有帶展開或收起的 icon，則不會設為可見
            iconVisible = array.getBoolean(R.styleable.SelectView_selectView_iconVisible, !(expandIcon == null || collapseIcon == null))
            // This only seeds the flag; the matching visibility and icon are set by
            // applyExpandCollapseImmediate below, without animation.
            isExpanded = array.getBoolean(R.styleable.SelectView_selectView_initialExpanded, false)

            applyTextAttrs()
            applyIconAttrs()
            applyMaxHeight()

            applyExpandCollapseImmediate(isExpanded)
        }
        array.recycle()
    }

    /**
     * Called by setExpanded only after isExpanded has been updated, so the icon swap in the
     * listener picks up the new state.
     */
    private fun applyAnimateExpandCollapse(isExpand: Boolean) {
        val set = TransitionSet().apply {
            duration = ANIM_DURATION
            addTransition(ChangeBounds())
            addTransition(
                Fade(if (isExpand) Fade.MODE_IN else Fade.MODE_OUT)
                    .addTarget(scrollContainer),
            )
        }

        // Alpha: 1 -> 0 -> 1, the icon is swapped once it has faded out
        val fadeOut = ObjectAnimator.ofFloat(imgExpandIcon, View.ALPHA, 0f).apply {
            // Each half lasts 125 ms, so the whole fade-out and fade-in of the icon spans the same
            // 250 ms as the layout transition.
            duration = ANIM_DURATION / 2
        }
        val fadeIn = ObjectAnimator.ofFloat(imgExpandIcon, View.ALPHA, 1f).apply {
            duration = ANIM_DURATION / 2
        }
        val iconAnimSet = AnimatorSet().apply {
            play(fadeIn).after(fadeOut)
            // The drawable and tint are swapped at the end of the fade-out, while the icon is
            // fully transparent, so the change is hidden before the fade-in starts.
            fadeOut.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    applyIconAttrs()
                }
            })
        }
        // Forces the icon to full opacity so the fade-out always starts from 1.
        imgExpandIcon.alpha = 1f

        // beginDelayedTransition must run before the visibility change below so the transition
        // captures both states. It animates the parent, so siblings shift smoothly as this view's
        // height changes. If the view has no ViewGroup parent, no layout transition runs.
        (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it, set) }

        scrollContainer.visibility = if (isExpand) VISIBLE else GONE
        iconAnimSet.start()
    }

    /**
     * Used at init and for non-animated changes; it sets the container's final visibility and icon
     * in one step.
     */
    private fun applyExpandCollapseImmediate(isExpand: Boolean) {
        scrollContainer.visibility = if (isExpand) VISIBLE else GONE
        applyIconAttrs()
    }

    /**
     * Visibility follows iconVisible. The drawable and tint follow isExpanded. A null custom icon
     * falls back to the chevron-up or chevron-down drawable, and a null tint falls back to
     * general_gray_primary.
     */
    private fun applyIconAttrs() {
        imgExpandIcon.run {
            visibility = if (iconVisible) VISIBLE else GONE
            imageTintList = if (isExpanded) {
                expandIconTint ?: ContextCompat.getColorStateList(
                    this@SelectView.context,
                    core.designSystem.R.color.general_gray_primary,
                )
            } else {
                collapseIconTint ?: ContextCompat.getColorStateList(
                    this@SelectView.context,
                    core.designSystem.R.color.general_gray_primary,
                )
            }
            setImageDrawable(
                if (isExpanded) {
                    expandIcon ?: ContextCompat.getDrawable(this@SelectView.context, core.designSystem.R.drawable.vector_chevron_up)
                } else {
                    collapseIcon ?: ContextCompat.getDrawable(this@SelectView.context, core.designSystem.R.drawable.vector_chevron_down)
                },
            )
        }
    }

    /**
     * LayoutParams here is ConstraintLayout.LayoutParams; matchConstraintMaxHeight limits the
     * container only while its height is a match-constraint dimension. Assigning the params back
     * makes the view apply the new limit.
     */
    private fun applyMaxHeight() {
        (scrollContainer.layoutParams as LayoutParams).apply {
            matchConstraintMaxHeight = maxScrollHeight
            scrollContainer.layoutParams = this
        }
    }

    private fun applyTextAttrs() {
        tvText.apply {
            // A zero resource id skips setTextAppearance and keeps the current appearance. The
            // colour is set afterwards, so an explicit or fallback colour always overrides any
            // colour from the appearance.
            if (textAppearance == 0) null else textAppearance.also { setTextAppearance(it) }
            setTextColor(
                textColor ?: ContextCompat.getColorStateList(
                    this@SelectView.context,
                    core.designSystem.R.color.general_gray_primary,
                ),
            )
            setText(this@SelectView.text)
        }
    }

    /**
     * 根據傳入的 List 自動產生 [SelectedOptionView]，
     * 並透過 [viewBinder] 在每個 View 建立後，對 View 與資料做綁定。
     * 最後會回傳是否成功 `post` 捲動的 Boolean。
     *
     * @param T 資料型別
     * @param items 資料集合
     * @param viewBinder 當每個動態產生的 [SelectedOptionView] 準備好後，透過此函式把對應資料綁定到 View 上
     * @return 是否已成功 `post` 將捲軸滑動到最底部的動作
     */
    fun <T> applySelectedView(
        items: List<T>,
        viewBinder: (SelectedOptionView, T, Int) -> Unit,
    ): Boolean {
        // applyChildren builds one SelectedOptionView per item through the factory, giving each a
        // wrap-content size with a 10 dp right margin and an 8 dp bottom margin. viewBinder then
        // binds that view to its item and an Int.
        fbSelected.applyChildren(
            items = items,
            viewFactory = {
                SelectedOptionView(fbSelected.context).also { view ->
                    view.layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        rightMargin = 10.getDP()
                        bottomMargin = 8.getDP()
                    }
                }
            },
            viewBinder = viewBinder,
        )
        // The scroll is posted so that it runs after layout, once the scroll container's first
        // child has its new height. Scrolling to that height lands at the bottom because the
        // scroll position is clamped.
        return scrollContainer.post {
            scrollContainer.smoothScrollTo(0, scrollContainer.getChildAt(0).height)
        }
    }

    /**
     * Each parameter defaults to the stored value, so a caller can change one attribute and keep
     * the rest. The icon is reapplied right away for the current isExpanded.
     */
    fun setExpandCollapseIcon(
        collapseIcon: Drawable? = this.collapseIcon,
        collapseIconTint: ColorStateList? = this.collapseIconTint,
        expandIcon: Drawable? = this.expandIcon,
        expandIconTint: ColorStateList? = this.expandIconTint,
        iconVisible: Boolean = this.iconVisible,
    ) {
        this.collapseIcon = collapseIcon
        this.collapseIconTint = collapseIconTint
        this.expandIcon = expandIcon
        this.expandIconTint = expandIconTint
        this.iconVisible = iconVisible

        applyIconAttrs()
    }

    /**
     * 設定展開或收起
     */
    fun setExpanded(expanded: Boolean, animate: Boolean = true) {
        // Asking for the current state does nothing, so no animation replays. The flag is set
        // before either apply path because applyIconAttrs reads it.
        if (isExpanded == expanded) return
        isExpanded = expanded
        if (animate) applyAnimateExpandCollapse(expanded) else applyExpandCollapseImmediate(expanded)
    }

    fun setMaxScrollHeight(height: Int?) {
        // Passing null removes the cap in practice; for example, 300 gives a 300-pixel maximum,
        // with no dp conversion.
        maxScrollHeight = height ?: Integer.MAX_VALUE
        applyMaxHeight()
    }

    /**
     * Update the text displayed by this view. The appearance (text size, color, etc) of the text is managed
     * by the [TextView] running inside this view so a new [TextAppearance] can be provided if desired; if
     * no appearance is provided the current setting will be left as-is. Similar logic applies to the value
     * of the text.
     *
     * @see TextView.setTextAppearance
     * @see TextView.setText
     */
    fun setText(
        text: CharSequence = this.text,
        textColor: ColorStateList? = this.textColor,
        @StyleRes textAppearance: Int = this.textAppearance,
    ) {
        // The values are stored so that later calls relying on the defaults reuse them.
        this.text = text
        this.textColor = textColor
        this.textAppearance = textAppearance
        applyTextAttrs()
    }

    fun toggleExpanded(animate: Boolean = true) {
        // Inverts the current state and forwards animate to setExpanded, so the same equal-state
        // check and animation path apply.
        setExpanded(!isExpanded, animate)
    }
}
