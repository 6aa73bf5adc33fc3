/*
 * A compound text input widget that inflates one layout holding an edit field, a title, a notice
 * row with text and icon, leading, trailing, ending and clear icons, and a progress ring. The init
 * block reads XML attributes once into private fields. After that, each public setter updates its
 * fields and calls the matching apply method, which pushes every stored field onto the child
 * views, so these calls can be repeated safely. A single TextFieldState, changed through setState
 * by focus, clicks, edits, setEnabled or callers, picks the backgrounds and the default notice
 * colors and icon. In PASSWORD mode the trailing icon switches the input type between hidden and
 * visible password.
 */
package dorvovia.app1111.core_lib.widget.textField

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import core_lib.R
import core_lib.databinding.WidgetTextFieldViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme

/**
 * The superclass receives the context returned by resolveContextFromAndroidTheme(attrs). The
 * view's context property is that value, and the inflater, the styled attribute read and every
 * resource lookup below use it.
 */
class TextFieldView @JvmOverloads constructor(
    baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(
    baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr
) {

    /**
     * Reading this forces the binding to inflate. Writes made directly to it are not stored in
     * this class's fields. For example, a hint set on it is replaced by the stored hint the next
     * time the text becomes empty.
     */
    val editText: AppCompatEditText
        get() = binding.edInput

    /**
     * Only DEFAULT, PRESSED, EDITING and DISABLED are set internally; FILLED and ERROR come only
     * from callers through setState. DEFAULT and FILLED share one style, as do PRESSED and
     * EDITING.
     */
    enum class TextFieldState {
        DEFAULT, PRESSED, EDITING, DISABLED, FILLED, ERROR
    }

    /**
     * The codes match the integer read from the trailingIconType XML attribute.
     */
    enum class TrailingIconType(val code: Int) {
        CUSTOM(0),
        PASSWORD(1);

        companion object {
            private val map: Map<Int, TrailingIconType> =
                entries.associateBy { it.code }

            /**
             * An unknown code falls back to CUSTOM, so `TrailingIconType find 7` yields CUSTOM.
             */
            infix fun find(code: Int): TrailingIconType {
                return map[code] ?: CUSTOM
            }
        }
    }

    /**
     * Called on every setState call, even when the state does not change, so repeated taps deliver
     * PRESSED each time. It is still null during init, so the state set there is not reported.
     */
    var onStateChangedListener: ((TextFieldState) -> Unit)? = null

    /**
     * Inflates with attachToRoot true, so the views become children of this layout. The first
     * access happens in init through applyEditTextAttrs.
     */
    private val binding by lazy { WidgetTextFieldViewBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Each getter reads through the binding, so these stay valid once the lazy binding exists.
     */
    private val bgShadow get() = binding.bgShadow
    private val clMain get() = binding.clMain
    private val clNotice get() = binding.clNotice
    private val edInput get() = binding.edInput
    private val imgClearIcon get() = binding.imgClearIcon
    private val imgEndingIcon get() = binding.imgEndingIcon
    private val imgLeadingIcon get() = binding.imgLeadingIcon
    private val imgNoticeIcon get() = binding.imgNoticeIcon
    private val imgTrailingIcon get() = binding.imgTrailingIcon
    private val ringProgress get() = binding.ringProgress
    private val tvNoticeText get() = binding.tvNoticeText
    private val tvTitle get() = binding.tvTitle

    /**
     * Stored copies of the text values, defaulting to empty. The stored hint is reused by the text
     * watcher to restore the hint whenever the field becomes empty.
     */
    private var text: CharSequence = ""
    private var hint: CharSequence = ""
    private var title: CharSequence = ""
    private var noticeText: CharSequence = ""
    /**
     * Receives the trimmed text from getInputText after every edit.
     */
    private var onAfterTextChanged: ((String) -> Unit)? = null
    private var trailingIconType: TrailingIconType = TrailingIconType.CUSTOM
    /**
     * setState compares against this, so restyling happens only on a real change.
     */
    private var currentState: TextFieldState = TextFieldState.DEFAULT
    private var textColor: ColorStateList? = null
    private var hintColor: ColorStateList? = null
    /**
     * A value of 0 means no appearance; every apply method skips 0.
     */
    private var textAppearance: Int = 0
    private var titleColor: ColorStateList? = null
    private var titleTextAppearance: Int = 0
    private var titleVisible: Boolean = false
    private var noticeTextColor: ColorStateList? = null
    private var noticeTextAppearance: Int = 0
    private var noticeIcon: Drawable? = null
    private var noticeIconVisible: Boolean = false
    private var noticeIconTint: ColorStateList? = null
    private var noticeVisible: Boolean = false
    /**
     * The false default is replaced in init, where the XML attribute defaults to true.
     */
    private var clearable = false
    private var leadingIcon: Drawable? = null
    private var leadingIconVisible: Boolean = false
    private var leadingIconTint: ColorStateList? = null
    private var trailingIcon: Drawable? = null
    private var trailingIconVisible: Boolean = false
    private var trailingIconTint: ColorStateList? = null
    private var endingIcon: Drawable? = null
    private var endingIconVisible: Boolean = false
    private var endingIconTint: ColorStateList? = null
    private var isLoading: Boolean = false
    /**
     * Guards against attaching a second text watcher if setupClearIconBehavior runs again.
     */
    private var textWatcherAdded = false
    /**
     * Only meaningful in PASSWORD mode; it is reset to false (hidden) each time that mode is
     * entered.
     */
    private var passwordVisible = false
    /**
     * Null means the attribute was not given, so the edit field keeps its own value. The hasValue
     * checks in init leave these null when the attribute is absent.
     */
    private var inputTypeAttr: Int? = null
    private var imeOptionsAttr: Int? = null
    private var linesAttr: Int? = null
    private var maxLinesAttr: Int? = null
    private var minLinesAttr: Int? = null
    private var maxLengthAttr: Int? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextFieldView, defStyleAttr, 0
        ).apply {
            try {
                // getString gives null for an absent attribute, which becomes an empty string
                // here.
                text = getString(R.styleable.TextFieldView_android_text) ?: ""
                textColor = getColorStateList(R.styleable.TextFieldView_android_textColor)
                hint = getString(R.styleable.TextFieldView_android_hint) ?: ""
                hintColor = getColorStateList(R.styleable.TextFieldView_android_textColorHint)
                textAppearance = getResourceId(R.styleable.TextFieldView_android_textAppearance, 0)
                title = getString(R.styleable.TextFieldView_textFieldView_title) ?: ""
                titleColor = getColorStateList(R.styleable.TextFieldView_textFieldView_titleColor)
                titleTextAppearance =
                    getResourceId(R.styleable.TextFieldView_textFieldView_titleTextAppearance, 0)
                titleVisible =
                    getBoolean(R.styleable.TextFieldView_textFieldView_titleVisible, false)
                noticeText = getString(R.styleable.TextFieldView_textFieldView_noticeText) ?: ""
                noticeTextColor =
                    getColorStateList(R.styleable.TextFieldView_textFieldView_noticeTextColor)
                noticeTextAppearance =
                    getResourceId(R.styleable.TextFieldView_textFieldView_noticeTextAppearance, 0)
                noticeIcon = getDrawable(R.styleable.TextFieldView_textFieldView_noticeIcon)
                // Visibility defaults to whether a drawable was supplied: a noticeIcon with no
                // noticeIconVisible attribute is shown. The same rule applies to the leading,
                // trailing and ending icons.
                noticeIconVisible = getBoolean(
                    R.styleable.TextFieldView_textFieldView_noticeIconVisible, noticeIcon != null
                )
                noticeIconTint =
                    getColorStateList(R.styleable.TextFieldView_textFieldView_noticeIconTint)
                noticeVisible =
                    getBoolean(R.styleable.TextFieldView_textFieldView_noticeVisible, false)
                clearable = getBoolean(R.styleable.TextFieldView_textFieldView_clearable, true)
                leadingIcon = getDrawable(R.styleable.TextFieldView_textFieldView_leadingIcon)
                leadingIconVisible = getBoolean(
                    R.styleable.TextFieldView_textFieldView_leadingIconVisible,
                    leadingIcon != null
                )
                leadingIconTint =
                    getColorStateList(R.styleable.TextFieldView_textFieldView_leadingIconTint)
                trailingIcon = getDrawable(R.styleable.TextFieldView_textFieldView_trailingIcon)
                trailingIconVisible = getBoolean(
                    R.styleable.TextFieldView_textFieldView_trailingIconVisible,
                    trailingIcon != null
                )
                trailingIconTint =
                    getColorStateList(R.styleable.TextFieldView_textFieldView_trailingIconTint)
                // The current code (CUSTOM) is the fallback, so an absent attribute keeps CUSTOM.
                trailingIconType = TrailingIconType find getInt(
                    R.styleable.TextFieldView_textFieldView_trailingIconType,
                    trailingIconType.code
                )
                endingIcon = getDrawable(R.styleable.TextFieldView_textFieldView_endingIcon)
                endingIconVisible = getBoolean(
                    R.styleable.TextFieldView_textFieldView_endingIconVisible, endingIcon != null
                )
                endingIconTint =
                    getColorStateList(R.styleable.TextFieldView_textFieldView_endingIconTint)
                isLoading = getBoolean(R.styleable.TextFieldView_textFieldView_isLoading, false)
                if (hasValue(R.styleable.TextFieldView_android_inputType)) {
                    inputTypeAttr = getInt(R.styleable.TextFieldView_android_inputType, 0)
                }
                if (hasValue(R.styleable.TextFieldView_android_imeOptions)) {
                    imeOptionsAttr = getInt(R.styleable.TextFieldView_android_imeOptions, 0)
                }
                if (hasValue(R.styleable.TextFieldView_android_lines)) {
                    linesAttr = getInt(R.styleable.TextFieldView_android_lines, 1)
                }
                if (hasValue(R.styleable.TextFieldView_android_maxLines)) {
                    maxLinesAttr = getInt(R.styleable.TextFieldView_android_maxLines, Int.MAX_VALUE)
                }
                if (hasValue(R.styleable.TextFieldView_android_minLines)) {
                    minLinesAttr = getInt(R.styleable.TextFieldView_android_minLines, 1)
                }
                if (hasValue(R.styleable.TextFieldView_android_maxLength)) {
                    maxLengthAttr = getInt(R.styleable.TextFieldView_android_maxLength, Int.MAX_VALUE)
                }

                // Order matters. applyEditTextAttrs sets the XML input type and the line flags
                // first. setTrailingIconType(PASSWORD) then replaces the whole input type with a
                // text password, so in password mode the inputType attribute and any multi-line
                // flag are dropped.
                applyEditTextAttrs()
                applyTitleAttrs()
                applyNoticeAttrs()
                applyLeadingIconAttrs()
                applyTrailingIconAttrs()
                setTrailingIconType(trailingIconType)
                applyEndingIconAttrs()
                applyLoadingAttrs()
                setClearable(clearable)
                setupClearIconBehavior()
                setupFocusStateListener()

                // This calls the overridden setEnabled, which calls setState. With true the state
                // stays DEFAULT, so applyStateStyle does not run and the backgrounds stay as
                // inflated. With false the DISABLED styling is applied.
                isEnabled = getBoolean(R.styleable.TextFieldView_android_enabled, true)
            } finally {
                // Recycled in finally so the typed array is released even if a read or apply call
                // throws.
                recycle()
            }
        }
    }

    /**
     * The clear icon also needs focus, enabled views and non-empty text, so turning this on does
     * not by itself show the icon.
     */
    fun setClearable(value: Boolean) {
        clearable = value

        updateClearIconVisibility()
    }

    /**
     * super.setEnabled runs first so the apply methods below read the new isEnabled when choosing
     * the disabled tint. Re-enabling always resets the state to DEFAULT, so an ERROR state is
     * lost. The ending icon's enabled flag is left to setEndingIconEnabled; only its tint changes
     * here.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        setState(if (enabled) TextFieldState.DEFAULT else TextFieldState.DISABLED)

        clMain.isEnabled = enabled

        edInput.isEnabled = enabled

        imgClearIcon.isEnabled = enabled
        imgLeadingIcon.isEnabled = enabled
        imgTrailingIcon.isEnabled = enabled

        applyLeadingIconAttrs()
        applyTrailingIconAttrs()
        applyEndingIconAttrs()

        updateClearIconVisibility()
    }

    /**
     * Each parameter defaults to the current value, so setLeadingIcon(leadingIconVisible = false)
     * keeps the drawable and tint. The setTrailingIcon and setEndingIcon setters below follow the
     * same pattern.
     */
    fun setLeadingIcon(
        leadingIcon: Drawable? = this.leadingIcon,
        leadingIconVisible: Boolean = this.leadingIconVisible,
        leadingIconTint: ColorStateList? = this.leadingIconTint
    ) {
        this.leadingIcon = leadingIcon
        this.leadingIconVisible = leadingIconVisible
        this.leadingIconTint = leadingIconTint
        applyLeadingIconAttrs()
    }

    /**
     * Replaces any earlier listener on the leading icon.
     */
    fun setLeadingIconClick(click: () -> Unit) {
        imgLeadingIcon.setOnClickListener { click() }
    }

    fun setImeOptions(options: Int) {
        imeOptionsAttr = options
        edInput.imeOptions = options
    }

    /**
     * The value replaces the whole input type, including any multi-line flag added by
     * applyLineConstraints, until a line setter runs again. It does not change trailingIconType.
     */
    fun setInputType(type: Int) {
        inputTypeAttr = type
        edInput.inputType = type
    }

    /**
     * Values below 1 become 1. For example, 0 gives min = max = 1, which makes the field
     * single-line in applyLineConstraints.
     */
    fun setLinesCount(lines: Int) {
        linesAttr = lines.coerceAtLeast(1)
        applyLineConstraints()
    }

    /**
     * Raises max to at least the new min: min 3 with max 2 gives max 3. A null max is treated as
     * Int.MAX_VALUE and stays unlimited. A fixed line count still overrides both.
     */
    fun setMinLinesCount(lines: Int) {
        minLinesAttr = lines.coerceAtLeast(1)
        maxLinesAttr = (maxLinesAttr ?: Int.MAX_VALUE).coerceAtLeast(minLinesAttr!!)
        applyLineConstraints()
    }

    /**
     * Lowers min to at most the new max: max 2 with min 4 gives min 2. A null min starts from 1.
     */
    fun setMaxLinesCount(lines: Int) {
        maxLinesAttr = lines.coerceAtLeast(1)
        minLinesAttr = (minLinesAttr ?: 1).coerceAtMost(maxLinesAttr!!).coerceAtLeast(1)
        applyLineConstraints()
    }

    /**
     * Setting a listener on the edit field replaces the one installed by setupFocusStateListener.
     * After this call, taps on the field no longer set PRESSED.
     */
    fun setTextFieldContainerClick(click: OnClickListener) {
        arrayOf(
            clMain, edInput
        ).forEach { it.setOnClickListener(click) }
    }

    fun setTrailingIcon(
        trailingIcon: Drawable? = this.trailingIcon,
        trailingIconVisible: Boolean = this.trailingIconVisible,
        trailingIconTint: ColorStateList? = this.trailingIconTint
    ) {
        this.trailingIcon = trailingIcon
        this.trailingIconVisible = trailingIconVisible
        this.trailingIconTint = trailingIconTint
        applyTrailingIconAttrs()
    }

    /**
     * Ignored in PASSWORD mode, where the icon's listener toggles password visibility. Leaving
     * PASSWORD later clears the trailing icon's listener to null, so it must be set again after
     * that.
     */
    fun setTrailingIconClick(click: () -> Unit) {
        if (trailingIconType == TrailingIconType.PASSWORD) return

        imgTrailingIcon.setOnClickListener { click() }
    }

    /**
     * Entering PASSWORD always starts hidden and replaces the input type with text password.
     * Leaving PASSWORD clears only the variation bits and keeps the class and flags, so text with
     * password becomes plain text. A switch from CUSTOM to CUSTOM only reapplies the icon.
     */
    fun setTrailingIconType(type: TrailingIconType) {
        val wasPassword = trailingIconType == TrailingIconType.PASSWORD
        trailingIconType = type
        if (type == TrailingIconType.PASSWORD) {
            passwordVisible = false
            inputTypeAttr = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
            edInput.inputType = inputTypeAttr!!
            imgTrailingIcon.setOnClickListener { trailingIconClickWithPasswordType() }
        } else if (wasPassword) {
            inputTypeAttr = edInput.inputType and InputType.TYPE_MASK_VARIATION.inv()
            edInput.inputType = inputTypeAttr!!
            imgTrailingIcon.setOnClickListener(null)
        }
        applyTrailingIconAttrs()
    }

    /**
     * Passing an explicit null color makes getNoticeTextColor choose a color from the current
     * state.
     */
    fun setNoticeText(
        noticeText: CharSequence = this.noticeText,
        noticeTextColor: ColorStateList? = this.noticeTextColor,
        @StyleRes noticeTextAppearance: Int = this.noticeTextAppearance
    ) {
        this.noticeText = noticeText
        this.noticeTextColor = noticeTextColor
        this.noticeTextAppearance = noticeTextAppearance
        applyNoticeAttrs()
    }

    /**
     * A null drawable or tint falls back to the state-based defaults in getNoticeIconDrawable and
     * getNoticeIconTint.
     */
    fun setNoticeIcon(
        noticeIcon: Drawable? = this.noticeIcon,
        noticeIconVisible: Boolean = this.noticeIconVisible,
        noticeIconTint: ColorStateList? = this.noticeIconTint
    ) {
        this.noticeIcon = noticeIcon
        this.noticeIconVisible = noticeIconVisible
        this.noticeIconTint = noticeIconTint
        applyNoticeAttrs()
    }

    /**
     * Shows or hides the whole notice row; the icon inside it has its own visibility flag.
     */
    fun setNoticeVisible(noticeVisible: Boolean = this.noticeVisible) {
        this.noticeVisible = noticeVisible
        applyNoticeAttrs()
    }

    fun setTitle(
        title: CharSequence = this.title,
        titleColor: ColorStateList? = this.titleColor,
        @StyleRes titleTextAppearance: Int = this.titleTextAppearance,
        titleVisible: Boolean = this.titleVisible
    ) {
        this.title = title
        this.titleColor = titleColor
        this.titleTextAppearance = titleTextAppearance
        this.titleVisible = titleVisible
        applyTitleAttrs()
    }

    /**
     * The notice is reapplied on a change because its default color and icon depend on whether the
     * state is ERROR.
     */
    fun setState(newState: TextFieldState) {
        if (currentState != newState) {
            currentState = newState
            applyStateStyle()
            applyNoticeAttrs()
        }
        onStateChangedListener?.invoke(currentState)
    }

    fun setEndingIcon(
        endingIcon: Drawable? = this.endingIcon,
        endingIconVisible: Boolean = this.endingIconVisible,
        endingIconTint: ColorStateList? = this.endingIconTint
    ) {
        this.endingIcon = endingIcon
        this.endingIconVisible = endingIconVisible
        this.endingIconTint = endingIconTint
        applyEndingIconAttrs()
    }

    fun setEndingIconClick(click: () -> Unit) {
        imgEndingIcon.setOnClickListener { click() }
    }

    /**
     * setEnabled does not touch this flag, so the ending icon stays clickable while the field is
     * disabled unless this is called.
     */
    fun setEndingIconEnabled(enabled: Boolean) {
        imgEndingIcon.isEnabled = enabled
    }

    /**
     * Fired from the text watcher after every change, including setText and the clear icon, with
     * trimmed text.
     */
    fun setAfterTextChanged(listener: (String) -> Unit) {
        onAfterTextChanged = listener
    }

    fun setLoading(isLoading: Boolean = this.isLoading) {
        this.isLoading = isLoading
        applyLoadingAttrs()
    }

    /**
     * Surrounding whitespace is removed, so "  ab " returns "ab" and a blank field returns an
     * empty string.
     */
    fun getInputText(): String {
        return edInput.text.toString().trim()
    }

    /**
     * Clearing focus triggers the focus listener. That listener hides the clear icon and returns
     * the state to DEFAULT unless it is DISABLED or ERROR. Turning edit mode on does not request
     * focus.
     */
    fun toggleEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            edInput.isFocusable = true
            edInput.isFocusableInTouchMode = true
        } else {
            edInput.isFocusable = false
            edInput.isFocusableInTouchMode = false
            edInput.clearFocus()
        }
    }

    fun setHint(
        hint: CharSequence = this.hint, hintColor: ColorStateList? = this.hintColor
    ) {
        this.hint = hint
        this.hintColor = hintColor
        hintColor?.let { edInput.setHintTextColor(it) }
        edInput.hint = hint
    }

    fun getState(): TextFieldState {
        return currentState
    }

    /**
     * setText fires the text watcher. That moves an ERROR state to EDITING, updates the hint and
     * clear icon, and calls the after-text listener.
     */
    fun setText(
        text: CharSequence = this.text,
        textColor: ColorStateList? = this.textColor
    ) {
        this.text = text
        this.textColor = textColor
        textColor?.let { edInput.setTextColor(it) }
        edInput.setText(text)
        // The cursor is placed after the stored text, which a max length filter may have shortened.
        edInput.setSelection(edInput.text?.length ?: 0)
    }

    /**
     * An explicit color wins. Otherwise ERROR uses state_danger and every other state uses
     * state_info. The icon drawable and tint below follow the same rule.
     */
    private fun getNoticeTextColor(): ColorStateList? {
        return noticeTextColor ?: if (currentState == TextFieldState.ERROR) {
            ContextCompat.getColorStateList(context, core.designSystem.R.color.state_danger)
        } else {
            ContextCompat.getColorStateList(context, core.designSystem.R.color.state_info)
        }
    }

    private fun getNoticeIconDrawable(): Drawable? {
        return noticeIcon ?: if (currentState == TextFieldState.ERROR) {
            ContextCompat.getDrawable(
                context, core.designSystem.R.drawable.vector_error
            )
        } else {
            ContextCompat.getDrawable(
                context, core.designSystem.R.drawable.vector_info
            )
        }
    }

    private fun getNoticeIconTint(): ColorStateList? {
        return noticeIconTint ?: if (currentState == TextFieldState.ERROR) {
            ContextCompat.getColorStateList(context, core.designSystem.R.color.state_danger)
        } else {
            ContextCompat.getColorStateList(context, core.designSystem.R.color.state_info)
        }
    }

    /**
     * The appearance is applied before the color so that an explicit color overrides any color the
     * appearance sets.
     */
    private fun applyTitleAttrs() {
        if (titleTextAppearance != 0) {
            tvTitle.setTextAppearance(titleTextAppearance)
        }
        titleColor?.let { tvTitle.setTextColor(it) }
        tvTitle.text = title
        tvTitle.isVisible = titleVisible
    }

    /**
     * Runs on every state change, so default colors and icons follow the state unless explicit
     * values are stored.
     */
    private fun applyNoticeAttrs() {
        if (noticeTextAppearance != 0) {
            tvNoticeText.setTextAppearance(noticeTextAppearance)
        }
        tvNoticeText.setTextColor(getNoticeTextColor())
        tvNoticeText.text = noticeText
        imgNoticeIcon.setImageDrawable(getNoticeIconDrawable())
        imgNoticeIcon.isVisible = noticeIconVisible
        imgNoticeIcon.imageTintList = getNoticeIconTint()
        clNotice.isVisible = noticeVisible
    }

    /**
     * Called only from init. Blank hint or text is skipped, so a hint of "   " leaves the field's
     * own hint in place.
     */
    private fun applyEditTextAttrs() {
        if (textAppearance != 0) {
            edInput.setTextAppearance(textAppearance)
        }
        textColor?.let { edInput.setTextColor(it) }
        hintColor?.let { edInput.setHintTextColor(it) }
        if (hint.isNotBlank()) {
            edInput.hint = hint
        }
        if (text.isNotBlank()) {
            edInput.setText(text)
        }
        inputTypeAttr?.let { edInput.inputType = it }
        imeOptionsAttr?.let { edInput.imeOptions = it }
        applyLineConstraints()
        applyMaxLength()
    }

    /**
     * Example: a line count of 3 gives min = max = 3 and sets the multi-line flag. No fixed count
     * with min 4 and max 2 gives max 4. A line count of 0 is ignored by takeIf, so min and max are
     * used instead.
     */
    private fun applyLineConstraints() {
        val fixedLines = linesAttr?.takeIf { it >= 1 }
        val min = fixedLines ?: (minLinesAttr ?: edInput.minLines).coerceAtLeast(1)
        // Missing values fall back to the edit field's current min and max lines. Both are clamped
        // to at least 1, and max is never below min.
        val max = (fixedLines ?: (maxLinesAttr ?: edInput.maxLines).coerceAtLeast(1)).coerceAtLeast(min)
        edInput.minLines = min
        edInput.maxLines = max
        fixedLines?.let { edInput.setLines(it) }
        // A single line scrolls horizontally and drops the multi-line input flag
        val singleLine = min == 1 && max == 1
        edInput.setHorizontallyScrolling(singleLine)
        if (!singleLine) edInput.ellipsize = null
        with(edInput) {
            val its = inputType
            val nit = when (singleLine) {
                true -> its and InputType.TYPE_TEXT_FLAG_MULTI_LINE.inv()
                else -> its or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            // The input type is written only when the flag actually changes.
            if (nit != its) inputType = nit
        }
    }

    /**
     * A null max length becomes -1, which removes any existing length filter. A max length of 0
     * keeps a filter that accepts no characters.
     */
    private fun applyMaxLength() {
        val maxLen = maxLengthAttr ?: -1
        if (maxLen >= 0) {
            replaceFilter(edInput, InputFilter.LengthFilter(maxLen))
        } else {
            // The typed null fixes the reified type to LengthFilter, so only length filters are
            // removed.
            replaceFilter(edInput, null as InputFilter.LengthFilter?)
        }
    }

    /**
     * While disabled, the disable_icon_text tint overrides the stored tint. Re-enabling restores
     * the stored tint, because setEnabled calls this again.
     */
    private fun applyLeadingIconAttrs() {
        imgLeadingIcon.setImageDrawable(leadingIcon)
        imgLeadingIcon.isVisible = leadingIconVisible
        imgLeadingIcon.imageTintList = if (!isEnabled) {
            ContextCompat.getColorStateList(context, core.designSystem.R.color.disable_icon_text)
        } else {
            leadingIconTint
        }
    }

    private fun applyTrailingIconAttrs() {
        when (trailingIconType) {
            TrailingIconType.CUSTOM -> {
                imgTrailingIcon.setImageDrawable(trailingIcon)
                imgTrailingIcon.isVisible = trailingIconVisible
                imgTrailingIcon.imageTintList = if (!isEnabled) {
                    ContextCompat.getColorStateList(
                        context,
                        core.designSystem.R.color.disable_icon_text
                    )
                } else {
                    trailingIconTint
                }
            }

            // The stored trailing drawable and visibility are ignored here; the eye icon is always
            // shown.
            TrailingIconType.PASSWORD -> {
                togglePasswordIcon()
                imgTrailingIcon.isVisible = true
                imgTrailingIcon.imageTintList = if (!isEnabled) {
                    ContextCompat.getColorStateList(
                        context,
                        core.designSystem.R.color.disable_icon_text
                    )
                } else {
                    ContextCompat.getColorStateList(
                        context,
                        core.designSystem.R.color.general_full_time_primary_start
                    )
                }
            }
        }
    }

    private fun applyEndingIconAttrs() {
        imgEndingIcon.setImageDrawable(endingIcon)
        imgEndingIcon.isVisible = endingIconVisible
        imgEndingIcon.imageTintList = if (!isEnabled) {
            ContextCompat.getColorStateList(context, core.designSystem.R.color.disable_icon_text)
        } else {
            endingIconTint
        }
    }

    private fun applyLoadingAttrs() {
        ringProgress.isVisible = isLoading
    }

    /**
     * Only DISABLED turns the edit field off. DISABLED and ERROR both remove the shadow
     * background.
     */
    private fun applyStateStyle() {
        when (currentState) {
            TextFieldState.DEFAULT, TextFieldState.FILLED -> {
                clMain.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_text_field_default
                )
                bgShadow.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_text_field_shadow_default
                )
                edInput.isEnabled = true
            }

            TextFieldState.PRESSED, TextFieldState.EDITING -> {
                clMain.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_text_field_default
                )
                bgShadow.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_text_field_shadow_editing
                )
                edInput.isEnabled = true
            }

            TextFieldState.DISABLED -> {
                clMain.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_text_field_disabled
                )
                bgShadow.background = null
                edInput.isEnabled = false
            }

            TextFieldState.ERROR -> {
                clMain.background = ContextCompat.getDrawable(
                    context, R.drawable.bg_text_field_error
                )
                bgShadow.background = null
                edInput.isEnabled = true
            }
        }
    }

    /**
     * Removes every filter of type T, keeps the others in order, and appends the new filter at the
     * end. Null entries in the current array are dropped.
     */
    private inline fun <reified T : InputFilter> replaceFilter(
        editText: EditText,
        newFilter: T?,
    ) {
        val current = editText.filters?.filterNotNull().orEmpty().toMutableList()
        val cleaned = current.filterNot { it is T }.toTypedArray()

        editText.filters = if (newFilter != null) cleaned + newFilter else cleaned
    }

    /**
     * The click listener is replaced on each call, while the watcher is added at most once.
     */
    private fun setupClearIconBehavior() {
        imgClearIcon.setOnClickListener {
            // Clearing fires the watcher, which restores the hint and sends an empty string to the
            // after-text listener. requestFocus keeps the field focused for more typing.
            edInput.text?.clear()
            edInput.requestFocus()
        }

        if (!textWatcherAdded) {
            edInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Any edit leaves ERROR for EDITING. This restyles the field and, unless
                    // explicit notice values are stored, switches the notice back to the info
                    // defaults.
                    if (currentState == TextFieldState.ERROR) setState(TextFieldState.EDITING)
                    updateClearIconVisibility()
                    // The stored hint shows only while the field is empty, and it is removed once
                    // text exists.
                    edInput.hint = if (s.isNullOrEmpty()) hint else null
                    onAfterTextChanged?.invoke(getInputText())
                }
            })
            textWatcherAdded = true
        }

        updateClearIconVisibility()
    }

    private fun setupFocusStateListener() {
        edInput.setOnClickListener { setState(TextFieldState.PRESSED) }

        // Gaining focus gives EDITING and losing it gives DEFAULT. DISABLED and ERROR are kept, so
        // focus changes never end an error.
        edInput.setOnFocusChangeListener { _, hasFocus ->
            updateClearIconVisibility()
            if (currentState != TextFieldState.DISABLED && currentState != TextFieldState.ERROR) {
                setState(if (hasFocus) TextFieldState.EDITING else TextFieldState.DEFAULT)
            }
        }
    }

    /**
     * vector_eye_close is shown while the password is visible and vector_eye while it is hidden.
     */
    private fun togglePasswordIcon() {
        if (trailingIconType != TrailingIconType.PASSWORD) return
        imgTrailingIcon.setImageResource(
            if (passwordVisible) core.designSystem.R.drawable.vector_eye_close else core.designSystem.R.drawable.vector_eye
        )
    }

    private fun trailingIconClickWithPasswordType() {
        passwordVisible = !passwordVisible
        // Only the variation bits change, while the class and flags are kept. For example, text
        // with password becomes text with visible password, and the reverse on the next tap.
        val its = edInput.inputType and InputType.TYPE_MASK_VARIATION.inv()
        val nit = its or if (passwordVisible) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        edInput.inputType = nit
        // Moves the cursor to the end of the text after the input type is replaced.
        edInput.setSelection(edInput.text?.length ?: 0)
        togglePasswordIcon()
    }

    private fun updateClearIconVisibility() {
        // For example, a focused, enabled, focusable and clearable field shows the icon once it
        // holds "a". The icon hides again when the text is emptied, when focus is lost, or after
        // toggleEditMode(false).
        val visible = clearable && isEnabled && edInput.isEnabled && edInput.isFocusable && edInput.isFocusableInTouchMode && edInput.hasFocus() && !edInput.text.isNullOrEmpty()
        imgClearIcon.isVisible = visible
    }
}
