/*
 * A top navigation bar built on ConstraintLayout, showing an optional leading icon, a title with
 * its own icon, and a trailing icon and trailing text. The init block reads XML attributes into
 * the public properties and then calls applyAll to push every value onto the inflated child views.
 * Each property setter skips values equal to the current one and otherwise re-applies only the
 * group it belongs to: title, title icon, leading icon, trailing icon or trailing text. Child
 * views come from a lazily inflated binding, reached only through private getters.
 */
package dorvovia.app1111.core_lib.widget.navigation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import core_lib.R
import core_lib.databinding.WidgetNavigationViewBinding

import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme

/**
 * 版面頂端導覽
 *
 * app:navigationView_title-> title (Text)
 * app:navigationView_titleVisible-> titleVisible (Boolean, default=true)
 * app:navigationView_titleIcon-> titleIcon (Drawable)
 * app:navigationView_titleIconVisible-> titleIconVisible (Boolean, default=titleIcon not null)
 * app:navigationView_titleIconTint-> titleIconTint (ColorStateList)
 * app:navigationView_leadingIcon-> leadingIcon (Drawable)
 * app:navigationView_leadingIconVisible-> leadingIconVisible (Boolean, default=leadingIcon not null)
 * app:navigationView_leadingIconTint-> leadingIconTint (ColorStateList)
 * app:navigationView_trailingIcon-> trailingIcon (Drawable)
 * app:navigationView_trailingIconVisible-> trailingIconVisible (Boolean, default=trailingIcon not null)
 * app:navigationView_trailingIconTint-> trailingIconTint (ColorStateList)
 * app:navigationView_trailingText-> trailingText (Text)
 * app:navigationView_trailingTextColor->trailingTextColor (ColorStateList)
 * app:navigationView_trailingTextVisible-> trailingTextVisible (Boolean, default=trailingText.length>0)
 */
class NavigationView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    // region Member Var
    private val binding: WidgetNavigationViewBinding by lazy {
        // Inflates the layout and attaches it to this view on first access, which happens inside
        // the first apply call. Every private view getter below goes through this binding.
        WidgetNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    // endregion

    // region Property
    var leadingIcon: Drawable? = null
        set(value) {
            // Setting the same value again returns early, so nothing is re-applied. Every setter
            // below follows the same guard, then stores the field, then calls its group's apply
            // method.
            if (field == value) return
            field = value
            applyLeadingIcon()
        }
    /**
     * A null tint is never pushed to the image view, so setting this back to null leaves any tint
     * already applied in place.
     */
    var leadingIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyLeadingIcon()
        }
    /**
     * Defaults to false here, but init replaces it with whether leadingIcon is non-null unless the
     * XML says otherwise.
     */
    var leadingIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyLeadingIcon()
        }

    /**
     * Applied after the text appearance in applyTitle, so a non-null value overrides the colour
     * that the appearance sets.
     */
    var titleColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    var titleIcon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitleIcon()
        }
    var titleIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTitleIcon()
        }
    var titleIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTitleIcon()
        }

    /**
     * Zero means "no appearance"; applyTitle skips it, so resetting to 0 does not undo an
     * appearance already applied to the view.
     */
    @StyleRes
    var titleTextAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }

    var trailingIcon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }
    var trailingIconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }
    var trailingIconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTrailingIcon()
        }

    @StyleRes
    var trailingTextAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }
    var trailingTextColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }
    var trailingTextVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }
    /**
     * Visibility of the title also depends on this text: an empty title hides the view even when
     * titleVisible is true.
     */
    var title: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }
    var titleVisible: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            applyTitle()
        }
    /**
     * An empty string also hides the trailing text view, whatever trailingTextVisible says.
     */
    var trailingText: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            applyTrailingText()
        }
    // endregion

    // region Ctor
    init {
        // Reads attributes with defStyleAttr and no default style resource. The array is recycled
        // in the finally block even if a read throws.
        val array: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NavigationView,
            defStyleAttr, 0
        )
        try {
            // A missing attribute becomes an empty string, so title is never null.
            title = array.getString(R.styleable.NavigationView_navigationView_title) ?: ""
            titleColor = array.getColorStateList(R.styleable.NavigationView_navigationView_titleColor)
            titleVisible =
                array.getBoolean(R.styleable.NavigationView_navigationView_titleVisible, true)
            titleTextAppearance = array.getResourceId(
                R.styleable.NavigationView_navigationView_titleTextAppearance,
                0
            )

            // Must be read before titleIconVisible, because its default comes from this value. For
            // example, an icon with no visibility attribute gives true, and no icon gives false.
            titleIcon =
                array.getDrawable(R.styleable.NavigationView_navigationView_titleIcon)
            titleIconVisible = array.getBoolean(
                R.styleable.NavigationView_navigationView_titleIconVisible,
                titleIcon != null
            )
            titleIconTint =
                array.getColorStateList(R.styleable.NavigationView_navigationView_titleIconTint)

            // The same ordering rule holds here: leadingIconVisible defaults to whether this
            // drawable is non-null.
            leadingIcon =
                array.getDrawable(R.styleable.NavigationView_navigationView_leadingIcon)
            leadingIconVisible = array.getBoolean(
                R.styleable.NavigationView_navigationView_leadingIconVisible,
                leadingIcon != null
            )
            leadingIconTint =
                array.getColorStateList(R.styleable.NavigationView_navigationView_leadingIconTint)

            trailingIcon =
                array.getDrawable(R.styleable.NavigationView_navigationView_trailingIcon)
            trailingIconVisible = array.getBoolean(
                R.styleable.NavigationView_navigationView_trailingIconVisible,
                trailingIcon != null
            )
            trailingIconTint =
                array.getColorStateList(R.styleable.NavigationView_navigationView_trailingIconTint)

            // Read before trailingTextVisible, which defaults to true only when this text is
            // non-empty.
            trailingText = array.getString(R.styleable.NavigationView_navigationView_trailingText) ?: ""
            trailingTextColor =
                array.getColorStateList(R.styleable.NavigationView_navigationView_trailingTextColor)
            trailingTextVisible = array.getBoolean(
                R.styleable.NavigationView_navigationView_trailingTextVisible,
                trailingText.isNotEmpty()
            )
            trailingTextAppearance = array.getResourceId(
                R.styleable.NavigationView_navigationView_trailingTextTextAppearance,
                0
            )
            // Setters that meet a value equal to the field's default return without applying
            // anything. This call makes sure every view is inflated and set, even when no
            // attributes were given.
            applyAll()
        } finally {
            array.recycle()
        }
    }
    // endregion

    // region Private Method
    private fun applyAll() {
        // The five groups share no state, so their order does not change the result.
        applyTitle()
        applyTitleIcon()
        applyLeadingIcon()
        applyTrailingIcon()
        applyTrailingText()
    }

    private fun applyLeadingIcon() {
        imgLeadingIcon.setImageDrawable(leadingIcon)
        imgLeadingIcon.isVisible = leadingIconVisible
        // Only a non-null tint is set, so the drawable keeps its own colours until a tint is
        // given.
        if (leadingIconTint != null) imgLeadingIcon.imageTintList =
            leadingIconTint
    }

    private fun applyTitle() {
        // setTextAppearance(int) takes only a style resource id, so 0 is skipped. It runs before
        // the colour so that titleColor can override the appearance's colour.
        if (titleTextAppearance != 0) tvTitle.setTextAppearance(titleTextAppearance)
        tvTitle.text = title
        titleColor?.let { tvTitle.setTextColor(it) }
        // The view becomes GONE unless both the flag is true and the text is non-empty. For
        // example, titleVisible true with title "" hides it.
        tvTitle.isVisible = titleVisible && tvTitle.text.isNullOrEmpty().not()
    }

    /**
     * This works the same way as applyLeadingIcon: titleIconVisible alone decides visibility, even
     * when titleIcon is null.
     */
    private fun applyTitleIcon() {
        imgTitleIcon.setImageDrawable(titleIcon)
        imgTitleIcon.isVisible = titleIconVisible
        if (titleIconTint != null) imgTitleIcon.imageTintList =
            titleIconTint
    }

    /**
     * Visibility follows trailingIconVisible alone. A null trailingIconTint leaves the current
     * tint on the view.
     */
    private fun applyTrailingIcon() {
        imgTrailingIcon.setImageDrawable(trailingIcon)
        imgTrailingIcon.isVisible = trailingIconVisible
        if (trailingIconTint != null) imgTrailingIcon.imageTintList =
            trailingIconTint
    }

    /**
     * The order matches applyTitle: appearance first, then text, then an explicit colour.
     */
    private fun applyTrailingText() {
        if (trailingTextAppearance != 0) tvTrailingText.setTextAppearance(
            trailingTextAppearance
        )
        tvTrailingText.text = trailingText
        trailingTextColor?.let { tvTrailingText.setTextColor(it) }
        // The view is shown only when the flag is true and the text is non-empty.
        tvTrailingText.isVisible = trailingTextVisible && tvTrailingText.text.isNullOrEmpty().not()
    }

    /**
     * Each access goes through the lazy binding, so the first read of any of these getters
     * triggers inflation.
     */
    private val imgLeadingIcon: AppCompatImageView
        get() = binding.imgLeadingIcon

    private val imgTitleIcon: AppCompatImageView
        get() = binding.imgTitleIcon

    private val imgTrailingIcon: AppCompatImageView
        get() = binding.imgTrailingIcon

    private val tvTitle: TextView
        get() = binding.tvTitle

    private val tvTrailingText: TextView
        get() = binding.tvTrailingText
    // endregion

    // region Public Method
    fun setLeadingIconClick(click: () -> Unit) =
        imgLeadingIcon.setOnClickListener { click.invoke() }

    /**
     * Each call replaces any earlier listener on the title icon view. The lambda is called with no
     * arguments and ignores the clicked view.
     */
    fun setTitleIconClick(click: () -> Unit) =
        imgTitleIcon.setOnClickListener { click.invoke() }

    /**
     * This replaces the trailing icon's click listener. Clicks arrive only while the icon is
     * visible.
     */
    fun setTrailingIconClick(click: () -> Unit) =
        imgTrailingIcon.setOnClickListener { click.invoke() }

    /**
     * This replaces the trailing text's listener. The listener stays attached even while the text
     * is empty and hidden.
     */
    fun setTrailingTextClick(click: () -> Unit) =
        tvTrailingText.setOnClickListener { click.invoke() }
    // endregion
}
