/*
 * A compound text-input widget: a ConstraintLayout that inflates a title, an input field, an end
 * icon, an underline, a counter and an error label, and exposes properties whose setters push
 * values straight into those views. The init block reads XML attributes through those same
 * setters, then installs listeners, refreshes the counter and applies the editable state. Typing
 * flows through a TextWatcher into the counter and the doAfterTextChanged callback. Focus changes
 * switch the styling between editing, error and normal by running the validation rules, where the
 * first matching rule wins. Clicks on the container and on the inner field share one wrapper
 * listener.
 */
package dorvovia.app1111.UtilsView.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TextKeyListener
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import dorvovia.app1111.R
import dorvovia.app1111.databinding.LayoutCustomEditTextBinding

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the views become children of this layout. It is declared
     * first so that every property setter called from init can already reach it.
     */
    private val binding: LayoutCustomEditTextBinding =
        LayoutCustomEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    val editText: AppCompatEditText = binding.etInput

    /**
     * Initial values of these properties only fill the backing field. The setter, and so the view
     * update, runs only on a later assignment, for example from the XML attributes in init.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
            // An empty title hides the label with GONE, so it takes no space in the layout.
            binding.tvTitle.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    var titleColor: Int = ContextCompat.getColor(context, R.color.core_resume_edit_text_title)
        set(value) {
            field = value
            // Keeps defaultTitleColor in step, so setEditBackgroundNormal restores the latest
            // chosen color after the error or editing styles.
            defaultTitleColor = value
            binding.tvTitle.setTextColor(value)
        }

    var titleSize: Float = 13f
        set(value) {
            field = value
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    var hint: String = ""
        set(value) {
            field = value
            binding.etInput.hint = value
        }

    var hintColor: Int = ContextCompat.getColor(context, R.color.core_resume_edit_text_hint)
        set(value) {
            field = value
            binding.etInput.setHintTextColor(value)
        }

    var textSize: Float = 16f
        set(value) {
            field = value
            binding.etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }

    var endIconDrawable: Drawable? = null
        set(value) {
            field = value
            // The main drawable also becomes the masked-state icon that togglePasswordVisibility
            // restores when it hides the text again.
            endIconDrawableHidden = value
            binding.ivEndIcon.setImageDrawable(value)
            binding.ivEndIcon.visibility = if (value != null) View.VISIBLE else View.GONE
            // Reapplies the current tint to the newly set drawable.
            ImageViewCompat.setImageTintList(binding.ivEndIcon, endIconTint)
        }

    /**
     * Icon shown while the password is unmasked. It is only swapped in by togglePasswordVisibility
     * and is never shown directly.
     */
    private var endIconDrawableVisible: Drawable? = null
    private var endIconDrawableHidden: Drawable? = null
    var endIconTint: ColorStateList? = null
        set(value) {
            field = value
            ImageViewCompat.setImageTintList(binding.ivEndIcon, value)
        }

    var maxLength: Int = 0
        set(value) {
            field = value
            // Replaces the whole filters array, so a value of 0 or less removes every input filter
            // on the field.
            binding.etInput.filters = if (value > 0)
                arrayOf(InputFilter.LengthFilter(value))
            else
                arrayOf()
            updateCounter()
        }

    /**
     * Assigned only from the XML attribute in init. Its setter reapplies focus, cursor and
     * keyboard settings and rebuilds the click wrapper.
     */
    private var isEditable: Boolean = true
        set(value) {
            field = value
            updateEditableSettings()
        }

    var showCounter: Boolean = false
        set(value) {
            field = value
            updateCounter()
        }

    var doAfterTextChanged: ((String) -> Unit)? = null

    /**
     * Enabling it routes end-icon clicks to the toggle, which still notifies endIconClickListener
     * afterwards. Disabling it restores a plain forward to endIconClickListener.
     */
    var passwordToggleEnabled: Boolean = false
        set(value) {
            field = value
            if (value) {
                setupPasswordToggle()
            } else {
                binding.ivEndIcon.setOnClickListener {
                    endIconClickListener?.invoke()
                }
            }
        }

    private var isPasswordVisible = false

    private var defaultTitleColor = ContextCompat.getColor(context, R.color.core_resume_edit_text_title)
    private var defaultHintColor = ContextCompat.getColor(context, R.color.core_resume_edit_text_hint)

    enum class CounterMode { AUTO, MANUAL }

    private var counterMode: CounterMode = CounterMode.AUTO
    private var manualCounterText: CharSequence? = null

    /**
     * Default AUTO-mode formatter. setCounterFormatter(null) rebuilds this same lambda.
     */
    private var counterFormatter: (Context, Int, Int) -> CharSequence = { ctx, curr, max ->
        getColoredCounterText(ctx, curr, max)
    }

    private var validationRules: List<ErrorRule> = emptyList()

    // Shows the first matching rule's error; returns true if any rule matched.
    private fun applyErrorRules(text: String, rules: List<ErrorRule>): Boolean {
        // Rule order matters. With an empty-text rule listed before a minimum-length rule, empty
        // input shows only the empty-text message.
        for (rule in rules) {
            if (rule.condition(text)) {
                setEditBackgroundError(rule.message)
                return true
            }
        }
        // When no rule matches, the error styling is cleared back to normal.
        setEditBackgroundNormal()
        return false
    }

    private var itemClickListener: (() -> Unit)? = null

    private var endIconClickListener: (() -> Unit)? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0).apply {
            try {
                title = getString(R.styleable.CustomEditText_title).orEmpty()
                // A value of -1 marks the attribute as absent, so the current default color is
                // kept.
                getColor(R.styleable.CustomEditText_titleColor, -1).takeIf { it != -1 }?.let {
                    titleColor = it
                    defaultTitleColor = it
                }

                // Sizes are read in pixels and converted to sp
                getDimensionPixelSize(R.styleable.CustomEditText_titleSize, -1).takeIf { it != -1 }?.let {
                    // Worked example: a 14sp attribute on a screen with a font scale factor of 2
                    // arrives as 28 px, and 28 / 2 gives back 14 sp.
                    this@CustomEditText.titleSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.toFloat(),
                        resources.displayMetrics
                    ) / TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        1f,
                        resources.displayMetrics
                    )
                }

                hint = getString(R.styleable.CustomEditText_hint).orEmpty()
                getColor(R.styleable.CustomEditText_hintColor, -1).takeIf { it != -1 }?.let {
                    hintColor = it
                    defaultHintColor = it
                }
                getDimensionPixelSize(R.styleable.CustomEditText_textSize, -1).takeIf { it != -1 }?.let {
                    this@CustomEditText.textSize = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.toFloat(),
                        resources.displayMetrics
                    ) / TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        1f,
                        resources.displayMetrics
                    )
                }

                // Goes through the endIconDrawable setter, so the icon also becomes visible,
                // tinted and stored as the masked-state drawable.
                getResourceId(R.styleable.CustomEditText_endIconDrawable, -1).takeIf { it != -1 }?.let {
                    endIconDrawable = ContextCompat.getDrawable(context, it)
                }
                getResourceId(R.styleable.CustomEditText_endIconDrawableVisible, -1).takeIf { it != -1 }
                    ?.let {
                        endIconDrawableVisible = ContextCompat.getDrawable(context, it)
                    }

                getColorStateList(R.styleable.CustomEditText_endIconTint)?.let {
                    endIconTint = it
                }

                // Always assigned, so with no attribute the value 0 clears the filters and the
                // counter shows a maximum of 0.
                maxLength = getInt(R.styleable.CustomEditText_maxLength, 0)
                isEditable = getBoolean(R.styleable.CustomEditText_editable, true)
                showCounter = getBoolean(R.styleable.CustomEditText_showCounter, false)
                // This is set before setupListeners runs, so when it is true the toggle click
                // listener installed here survives the check in setupListeners.
                passwordToggleEnabled = getBoolean(R.styleable.CustomEditText_passwordToggleEnabled, false)
            } finally {
                recycle()
            }
        }

        // Listeners are attached only after every attribute has been applied, so the setter calls
        // above never trigger the TextWatcher or the focus logic.
        setupListeners()
        updateCounter()
        updateEditableSettings()
    }

    private fun setupListeners() {
        setOnFocusChangeListener()

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This also fires for programmatic changes made through the text property, so the
            // counter and doAfterTextChanged follow those too.
            override fun afterTextChanged(s: Editable?) {
                updateCounter()
                doAfterTextChanged?.invoke(s.toString())
            }
        })

        if (!passwordToggleEnabled) {
            binding.ivEndIcon.setOnClickListener {
                endIconClickListener?.invoke()
            }
        }

        updateClickBehavior()
    }

    private fun setupPasswordToggle() {
        // The toggle always starts in the masked state, whatever the previous visibility was.
        isPasswordVisible = false
        binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.ivEndIcon.setOnClickListener {
            togglePasswordVisibility()
        }
    }

    private fun togglePasswordVisibility() {
        isPasswordVisible = !isPasswordVisible

        // Changing the transformation method resets the cursor, so keep it in place
        val selectionStart = binding.etInput.selectionStart

        if (isPasswordVisible) {
            binding.etInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // If no visible drawable was supplied, the icon is left unchanged.
            endIconDrawableVisible?.let { binding.ivEndIcon.setImageDrawable(it) }
        } else {
            binding.etInput.transformationMethod = PasswordTransformationMethod.getInstance()
            endIconDrawableHidden?.let { binding.ivEndIcon.setImageDrawable(it) }
        }

        // Restores the cursor saved before the transformation method changed.
        binding.etInput.setSelection(selectionStart)

        // The external end-icon listener runs after each toggle, once the new state has been
        // applied.
        endIconClickListener?.invoke()
    }

    private fun updateClickBehavior() {
        // Both branches call itemClickListener. The editable branch first moves focus into the
        // inner field.
        val wrapperClick = OnClickListener {
            if (isEditable) {
                binding.etInput.requestFocus()
                itemClickListener?.invoke()
            } else {
                itemClickListener?.invoke()
            }
        }

        // Calls super so the override below is bypassed. Going through the override would wrap
        // this listener into itemClickListener, and the wrapper would then end up calling itself.
        super.setOnClickListener(wrapperClick)
        // The inner field is clickable even when read-only, so its taps must reach the same
        // wrapper.
        binding.etInput.setOnClickListener(wrapperClick)
    }

    private fun updateCounter() {
        if (!showCounter) {
            binding.tvCounter.visibility = View.GONE
            return
        }
        binding.tvCounter.visibility = View.VISIBLE
        when (counterMode) {
            CounterMode.AUTO -> {
                // Reads through the text property, which gives an empty string when the field has
                // no text.
                val currentLength = text.length
                // For example, 5 characters with maxLength 10 produce "5/10" with the 5 in blue.
                binding.tvCounter.text = counterFormatter(context, currentLength, maxLength)
            }

            CounterMode.MANUAL -> {
                // A null manual text leaves the counter empty.
                binding.tvCounter.text = manualCounterText
            }
        }
    }

    private fun updateEditableSettings() {
        if (isEditable) {
            binding.etInput.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
                isCursorVisible = true
                isEnabled = true
                showSoftInputOnFocus = true
                keyListener = TextKeyListener.getInstance()
            }
        } else {
            binding.etInput.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                // A read-only field stays clickable and enabled so taps still reach the wrapper
                // listener. Focus, cursor, soft keyboard and key input are all switched off.
                isClickable = true
                isCursorVisible = false
                isEnabled = true
                showSoftInputOnFocus = false
                keyListener = null
            }
        }

        // The wrapper checks isEditable only when it runs, so rebuilding it here keeps the
        // listener in place after each change.
        updateClickBehavior()
    }

    var text: String
        get() = binding.etInput.text?.toString().orEmpty()
        set(value) {
            // setText fires the TextWatcher, which updates the counter and calls
            // doAfterTextChanged.
            binding.etInput.setText(value)
        }

    fun isValid(): Boolean {
        // Returns true when no rule matches. As a side effect it immediately shows the error
        // styling, or clears it.
        return !applyErrorRules(binding.etInput.text?.toString().orEmpty(), validationRules)
    }

    fun setCounterFormatter(formatter: ((context: Context, current: Int, max: Int) -> CharSequence)?) {
        counterFormatter = formatter ?: { ctx, curr, max -> getColoredCounterText(ctx, curr, max) }
        updateCounter()
    }

    fun setCounterText(text: CharSequence) {
        // The counter stays in manual mode until useAutoCounter is called, and it still shows only
        // when showCounter is true.
        counterMode = CounterMode.MANUAL
        manualCounterText = text
        updateCounter()
    }

    fun useAutoCounter() {
        counterMode = CounterMode.AUTO
        updateCounter()
    }

    fun setEditBackgroundError(message: String) {
        binding.inputContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.core_resume_edit_text_error_background)
        )
        // Only the displayed title color changes. defaultTitleColor is kept, so
        // setEditBackgroundNormal can restore it.
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(context, R.color.error_line_red)
        )
        binding.underline.setBackgroundColor(
            ContextCompat.getColor(context, R.color.error_line_red)
        )
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    fun setEditBackgroundNormal() {
        binding.inputContainer.setBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent)
        )
        binding.tvTitle.setTextColor(defaultTitleColor)

        binding.underline.setBackgroundColor(
            ContextCompat.getColor(context, R.color.core_resume_edit_text_underline)
        )
        binding.tvError.visibility = View.GONE
    }

    private fun getColoredCounterText(
        context: Context,
        currentLength: Int,
        maxLength: Int
    ): SpannableString {
        // Only the digits of the current length get colored. For example, 12/10 colors "12" with
        // the error variant, 3/10 colors "3" blue, and 0/10 stays uncolored.
        val content = "$currentLength/$maxLength"
        val spannable = SpannableString(content)

        when {
            // With maxLength 0, every length, including 0, reaches this branch.
            currentLength >= maxLength -> {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.core_resume_edit_text_error_variant
                        )
                    ),
                    0,
                    currentLength.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The half-open range excludes both 0 and maxLength, and the branch above has already
            // handled maxLength and beyond.
            currentLength in 1..<maxLength -> {
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
                    0,
                    currentLength.toString().length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            else -> {}
        }

        return spannable
    }

    fun setValidationRules(rules: List<ErrorRule>?) {
        // With null or an empty list, isValid returns true and losing focus always shows the
        // normal styling.
        validationRules = rules ?: emptyList()
    }

    fun setEndIconClickListener(listener: (() -> Unit)?) {
        endIconClickListener = listener
    }

    fun setPasswordToggleDrawables(hiddenDrawable: Drawable?, visibleDrawable: Drawable?) {
        endIconDrawableHidden = hiddenDrawable
        endIconDrawableVisible = visibleDrawable

        // The icon updates at once to match the current state. Unlike the endIconDrawable setter,
        // this does not change visibility or tint, and a null drawable clears the image.
        if (isPasswordVisible) {
            binding.ivEndIcon.setImageDrawable(visibleDrawable)
        } else {
            binding.ivEndIcon.setImageDrawable(hiddenDrawable)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Adapts the View listener into a lambda that passes this layout as the clicked view. A
        // null listener leaves taps only focusing the field when it is editable.
        itemClickListener = listener?.let { { it.onClick(this) } }
        updateClickBehavior()
    }

    // Validates the input when it loses focus
    private fun setOnFocusChangeListener() {
        binding.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus hides any error message shown before.
                setEditBackgroundEditing()
            } else {
                val currentText = binding.etInput.text?.toString().orEmpty()
                // The labeled return leaves the focus lambda at the first matching rule and skips
                // the normal styling. This matches the first-match behavior of applyErrorRules.
                run {
                    validationRules.forEach { rule ->
                        if (rule.condition(currentText)) {
                            setEditBackgroundError(rule.message)
                            return@setOnFocusChangeListener
                        }
                    }
                    setEditBackgroundNormal()
                }
            }
        }
    }

    private fun setEditBackgroundEditing() {
        binding.inputContainer.setBackgroundColor(
            ContextCompat.getColor(context, R.color.core_resume_edit_text_editing_background)
        )
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(context, R.color.button_color)
        )
        binding.underline.setBackgroundColor(
            ContextCompat.getColor(context, R.color.blue_green)
        )
        // Editing hides the error label, and the next focus loss validates the input again.
        binding.tvError.visibility = View.GONE
    }
}
