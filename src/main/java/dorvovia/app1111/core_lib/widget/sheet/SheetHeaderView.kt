/*
 * A bottom-sheet header built on ConstraintLayout with a grabber, leading icon, title, trailing
 * icon and trailing text. Each public property keeps its own state, and its setter returns early
 * on an unchanged value before calling an apply function that copies that state into the inflated
 * child views. On construction, the init block reads the SheetHeaderView styleable attributes into
 * those properties and then calls applyAll(), so every child reflects the attributes even where a
 * setter returned early. Clicks on the icons and the trailing text are passed to caller lambdas.
 */
package dorvovia.app1111.core_lib.widget.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.designsystem.extension.getDP
import core_lib.R
import core_lib.databinding.WidgetSheetHeaderViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme

class SheetHeaderView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs) , attrs, defStyleAttr) {

    /**
     * The layout is inflated and attached to this view the first time any child getter runs, which
     * in practice happens inside init through the first setter or applyAll().
     */
    private val binding by lazy {
        WidgetSheetHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each getter reads through the lazy binding, so after the first access it only returns the
     * already-inflated child.
     */
    private val imgGrabber: AppCompatImageView get() = binding.imgGrabber
    private val imgLeadingIcon: AppCompatImageView get() = binding.imgLeadingIcon
    private val imgTrailingIcon: AppCompatImageView get() = binding.imgTrailingIcon
    private val tvTitle: TextView get() = binding.tvTitle
    private val tvTrailingText: TextView get() = binding.tvTrailingText

    /** Header title */
    var title: CharSequence = ""
        set(value) {
            // Returning on equal values means that reassigning the same title never triggers
            // applyTitle(), and with it the text appearance is not reapplied.
            if (field == value)
                return
            field = value
            applyTitle()
        }

    /** Header title color picker */
    var titleColor: ColorStateList? = null
        set(value) {
            if (field == value)
                return
            field = value
            applyTitle()
        }

    /** Visibility of title */
    var titleVisible: Boolean = true
        set(value) {
            if (field == value)
                return
            field = value
            applyTitle()
        }

    /** Title text appearance */
    @StyleRes
    var titleTextAppearance: Int = 0
        set(value) {
            if (field == value)
                return
            field = value
            applyTitle()
        }

    /** If true, title will be align left with leading icon, otherwise title will center align */
    var titleInLeft: Boolean = false
        set(value) {
            if (field == value)
                return
            field = value
            // Only gravity and padding depend on this flag, so the rest of the title state is not
            // touched.
            applyTitleGravityAndPadding()
        }

    /** Leading icon drawable */
    var leadingIcon: Drawable? = null
        set(value) {
            // This comparison uses identity, so reassigning the same Drawable instance after
            // mutating it does not call applyLeadingIcon() again.
            if (field === value)
                return
            field = value
            applyLeadingIcon()
        }

    /** Visibility of leading icon */
    var leadingIconVisible: Boolean = false
        set(value) {
            if (field == value)
                return
            // applyLeadingIcon() also recomputes the title padding, because a left-aligned title
            // indents only while the leading icon is visible.
            field = value
            applyLeadingIcon()
        }

    /** leading icon tint color picker */
    var leadingIconTint: ColorStateList? = null
        set(value) {
            if (field == value)
                return
            // applyLeadingIconTint() ignores null, so setting this back to null leaves the
            // previously applied tint on the image.
            field = value
            applyLeadingIconTint()
        }

    /** Trailing icon drawable */
    var trailingIcon: Drawable? = null
        set(value) {
            if (field == value)
                return
            field = value
            applyTrailingIcon()
        }

    /** Visibility of trailing icon */
    var trailingIconVisible: Boolean = false
        set(value) {
            if (field == value)
                return
            field = value
            // Visibility here depends only on the flag, not on whether a drawable is set, so a
            // visible icon with a null drawable still takes its place in the layout.
            applyTrailingIcon()
        }

    /** trailing icon tint color picker */
    var trailingIconTint: ColorStateList? = null
        set(value) {
            if (field == value)
                return
            field = value
            applyTrailingIconTint()
        }

    /** Trailing text */
    var trailingText: CharSequence = ""
        set(value) {
            if (field == value)
                return
            field = value
            applyTrailingText()
        }

    /** Visibility for trailing text */
    var trailingTextVisible: Boolean = false
        set(value) {
            if (field == value)
                return
            field = value
            applyTrailingText()
        }

    /** Trailing text color picker */
    var trailingTextColor: ColorStateList? = null
        set(value) {
            if (field == value)
                return
            field = value
            applyTrailingText()
        }

    /** Trailing text appearance */
    @StyleRes
    var trailingTextAppearance: Int = 0
        set(value) {
            if (field == value)
                return
            field = value
            applyTrailingText()
        }

    /** Visibility of grabber (the small toggle on the top of sheet) */
    var grabberVisible: Boolean = true
        set(value) {
            if (field == value)
                return
            field = value
            // GONE rather than INVISIBLE, so a hidden grabber takes no space in the header.
            imgGrabber.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        // defStyleRes is 0, so values come only from the XML attributes, the defStyleAttr theme
        // attribute and the theme. The TypedArray must stay open until recycle() below.
        val attr = context.theme.obtainStyledAttributes(attrs, R.styleable.SheetHeaderView, defStyleAttr, 0)

        // Any exception thrown while reading attributes or applying them is logged, so the view
        // stays on its defaults. Without applyAll() at the end, views that skipped their setter
        // would keep their layout state.
        runCatching {
            title = attr.getString(R.styleable.SheetHeaderView_sheetHeaderView_title).orEmpty()
            titleColor = attr.getColorStateList(R.styleable.SheetHeaderView_sheetHeaderView_titleColor)
            titleVisible = attr.getBoolean(R.styleable.SheetHeaderView_sheetHeaderView_titleVisible, true)
            titleTextAppearance = attr.getResourceId(R.styleable.SheetHeaderView_sheetHeaderView_titleTextAppearance, 0)
            titleInLeft = attr.getBoolean(R.styleable.SheetHeaderView_sheetHeaderView_titleInLeft, false)

            leadingIcon = attr.getDrawable(R.styleable.SheetHeaderView_sheetHeaderView_leadingIcon)
            // The visibility default follows whether a drawable was supplied. For example, an icon
            // with no leadingIconVisible attribute gives true, and no icon gives false.
            leadingIconVisible = attr.getBoolean(R.styleable.SheetHeaderView_sheetHeaderView_leadingIconVisible, leadingIcon != null)
            leadingIconTint = attr.getColorStateList(R.styleable.SheetHeaderView_sheetHeaderView_leadingIconTint)

            trailingIcon = attr.getDrawable(R.styleable.SheetHeaderView_sheetHeaderView_trailingIcon)
            trailingIconVisible = attr.getBoolean(R.styleable.SheetHeaderView_sheetHeaderView_trailingIconVisible, trailingIcon != null)
            trailingIconTint = attr.getColorStateList(R.styleable.SheetHeaderView_sheetHeaderView_trailingIconTint)

            trailingText = attr.getString(R.styleable.SheetHeaderView_sheetHeaderView_trailingText).orEmpty()
            trailingTextColor = attr.getColorStateList(R.styleable.SheetHeaderView_sheetHeaderView_trailingTextColor)
            // The visibility default is true only when the trailing text attribute was non-empty.
            trailingTextVisible = attr.getBoolean(R.styleable.SheetHeaderView_sheetHeaderView_trailingTextVisible, trailingText.isNotEmpty())
            trailingTextAppearance = attr.getResourceId(R.styleable.SheetHeaderView_sheetHeaderView_trailingTextTextAppearance, 0)

            grabberVisible = attr.getBoolean(R.styleable.SheetHeaderView_sheetHeaderView_grabberVisibility, true)

            applyAll()
        }.onFailure { Log.e("SheetHeaderView", "Failed to read or apply SheetHeaderView attributes", it) }

        // This runs after runCatching, so the TypedArray is released even when reading the
        // attributes failed.
        attr.recycle()
    }

    /**
     * Apply To All Field
     */
    private fun applyAll() {
        // The grabber has no apply function of its own, so its visibility is set inline here.
        // applyLeadingIcon() runs applyTitleGravityAndPadding() a second time, which gives the
        // same result.
        imgGrabber.visibility = if (grabberVisible) View.VISIBLE else View.GONE
        applyTitle()
        applyTitleGravityAndPadding()
        applyLeadingIcon()
        applyLeadingIconTint()
        applyTrailingIcon()
        applyTrailingIconTint()
        applyTrailingText()
    }

    private fun applyLeadingIcon() {
        imgLeadingIcon.setImageDrawable(leadingIcon)
        imgLeadingIcon.visibility = if (leadingIconVisible) View.VISIBLE else View.GONE
        applyTitleGravityAndPadding()
    }

    private fun applyLeadingIconTint() {
        leadingIconTint?.let {
            imgLeadingIcon.imageTintList = it
        }
    }

    private fun applyTitle() {
        // The appearance is applied before the color, so a non-null titleColor overrides the
        // appearance's color. A value of 0 leaves whatever appearance was last applied.
        if (titleTextAppearance != 0)
            tvTitle.setTextAppearance(titleTextAppearance)
        tvTitle.text = title
        titleColor?.let {
            tvTitle.setTextColor(it)
        }
        // The title is shown only if it is flagged visible and has text. For example, titleVisible
        // = true with title "" gives GONE.
        tvTitle.visibility = if (titleVisible && !tvTitle.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun applyTitleGravityAndPadding() {
        // With the title left-aligned and no leading icon, the left padding is 0.getDP(). With the
        // leading icon visible, the left padding becomes 40.getDP(). Top, right and bottom padding
        // are kept as they are.
        if (titleInLeft) {
            tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            tvTitle.setPadding(
                if (!leadingIconVisible) 0.getDP() else 40.getDP(),
                tvTitle.paddingTop,
                tvTitle.paddingRight,
                tvTitle.paddingBottom
            )
        } else {
            // A centered title always gets 40.getDP() of left padding, whether or not the leading
            // icon is visible.
            tvTitle.gravity = Gravity.CENTER
            tvTitle.setPadding(
                40.getDP(),
                tvTitle.paddingTop,
                tvTitle.paddingRight,
                tvTitle.paddingBottom
            )
        }
    }

    private fun applyTrailingIcon() {
        imgTrailingIcon.setImageDrawable(trailingIcon)
        imgTrailingIcon.visibility = if (trailingIconVisible) View.VISIBLE else View.GONE
    }

    private fun applyTrailingIconTint() {
        // As with the leading tint, null is skipped rather than cleared.
        trailingIconTint?.let {
            imgTrailingIcon.imageTintList = it
        }
    }

    private fun applyTrailingText() {
        if (trailingTextAppearance != 0)
            // The order is the same as in applyTitle(): appearance first, then an explicit color
            // that overrides it.
            tvTrailingText.setTextAppearance(trailingTextAppearance)
        tvTrailingText.text = trailingText
        trailingTextColor?.let {
            tvTrailingText.setTextColor(it)
        }
        // Hidden unless trailingTextVisible is true and the text is non-empty. For example,
        // setting trailingText to "Done" after construction, while the flag is still false, keeps
        // the text hidden.
        tvTrailingText.visibility = if (trailingTextVisible && !tvTrailingText.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each call replaces the image view's previous listener, and setting a listener also makes the
     * view clickable.
     */
    fun setLeadingIconClick(click: () -> Unit) {
        imgLeadingIcon.setOnClickListener {
            click()
        }
    }

    /**
     * The previous trailing icon listener is replaced, not added to.
     */
    fun setTrailingIconClick(click: () -> Unit) {
        imgTrailingIcon.setOnClickListener {
            click()
        }
    }

    /**
     * The listener is attached to the TextView even while trailing text is GONE, so it takes
     * effect once the text is shown.
     */
    fun setTrailingTextClick(click: () -> Unit) {
        tvTrailingText.setOnClickListener {
            click()
        }
    }
}
