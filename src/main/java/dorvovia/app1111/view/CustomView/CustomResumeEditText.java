/*
 * A form field built from one inflated layout: a title with an icon, three alternative edit boxes,
 * a read-only text, an underline, an error message and a background container. One edit box is the
 * active one: edText once setmEditText has picked it, otherwise mEditText. Hint, length limit,
 * focus listener and text watcher are attached to whichever box is active at the moment of the
 * call. Three styling methods switch between normal, editing and error looks, and statusError
 * records which of them ran last. Call setmEditText before the other setters, because anything
 * attached earlier stays on the box that was active then.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;

public class CustomResumeEditText extends RelativeLayout {
    private TextView mTitle;
    private ImageView titleImg;
    /**
     * Alternative editors inflated together; setmEditText makes at most one of them visible and
     * points edText at it.
     */
    private EditText mEditText, mEditTextEN, mEditTextMail;
    private TextView itemText;
    private View mLineView;
    private RelativeLayout mSetLayout;
    private boolean statusError;
    private TextView errText;
    private Context mContext;
    /**
     * These colours are resolved during setup and can be replaced by the setters below; a new
     * value only shows on the next setEditBackgroundEditing or setEditBackgroundError call.
     */
    private int editingBackgroundColor;
    private int errorBackgroundColor;
    /**
     * Read from the titleColor attribute; setEditBackgroundNormal and setTitleColorNormal restore
     * the title to this colour after the editing or error looks have changed it.
     */
    private int defaultTitleTextColor;
    private TextWatcherCallBack mCallBack;
    private TextView bindCode;

    /**
     * Stays null until setmEditText runs; every method that reads it falls back to mEditText while
     * it is null.
     */
    private EditText edText;

    public CustomResumeEditText(Context context) {
        super(context);
        this.mContext = context;
        setupView(null, 0);
    }

    public CustomResumeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setupView(attrs, 0);
    }

    public CustomResumeEditText(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        setupView(attrs, defStyle);
    }

    private void initDefaultBackgroundColors() {
        editingBackgroundColor = ContextCompat.getColor(mContext, R.color.on_text_changeing);
        errorBackgroundColor = ContextCompat.getColor(mContext, R.color.error_edit_red);
    }

    /**
     * The layout must be inflated into this view before the findViewById lookups, or they would
     * all return null.
     */
    private void setupView(AttributeSet attrs, int defStyle) {
        View.inflate(getContext(), R.layout.custom_resume_edittext, this);
        mEditText = (EditText) findViewById(R.id.custom_item_edittext);
        mEditTextEN = findViewById(R.id.custom_item_edittext_en);
        mEditTextMail = findViewById(R.id.custom_item_edittext_mail);
        itemText = findViewById(R.id.custom_item_text);
        mSetLayout = (RelativeLayout) findViewById(R.id.custom_item_setLayout);
        errText = (TextView) findViewById(R.id.err_text);
        mTitle = (TextView) findViewById(R.id.custom_item_title);
        titleImg = (ImageView) findViewById(R.id.title_img);
        mLineView = findViewById(R.id.custom_item_lineView);
        bindCode = (TextView) findViewById(R.id.get_bind_code);

        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CustomResumeEditText, defStyle, 0);

        // When the attribute is missing, including the no-attrs constructor that passes null, the
        // title falls back to text_defult_color.
        defaultTitleTextColor = typedArray.getColor(
                R.styleable.CustomResumeEditText_titleColor,
                ContextCompat.getColor(getContext(), R.color.text_defult_color));

        mTitle.setTextColor(defaultTitleTextColor);
        initDefaultBackgroundColors();
        // The TypedArray is returned to the system here, so it must not be read after this line.
        typedArray.recycle();
    }

    public TextView getBindCode() {
        return bindCode;
    }

    /**
     * Returns the active box, so callers always reach the same editor that hint, filter and
     * listeners use.
     */
    public EditText getEditText() {
        if (edText != null) {
            return edText;
        }else {
            return mEditText;
        }
    }

    public TextView getItemText() {
        return itemText;
    }

    public String getText() {
        return getEditText().getText().toString();
    }

    public TextView getTitle() {
        return mTitle;
    }

    public ImageView getTitleImg() {
        return titleImg;
    }

    public RelativeLayout getmSetLayout() {
        return mSetLayout;
    }

    public boolean isStatusError() {
        return statusError;
    }

    /**
     * Swaps every editor for the plain text view, but leaves edText unchanged, so getEditText and
     * getText still read a hidden box.
     */
    public void isTextView(){
        mEditText.setVisibility(GONE);
        mEditTextEN.setVisibility(GONE);
        mEditTextMail.setVisibility(GONE);
        itemText.setVisibility(VISIBLE);
    }

    public void setEditBackgroundEditing() {
        mSetLayout.setBackgroundColor(editingBackgroundColor);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_green));
        errText.setVisibility(GONE);
        // Both the editing look and the normal look clear the error flag; only
        // setEditBackgroundError sets it.
        statusError = false;
    }

    public void setEditBackgroundError() {
        mSetLayout.setBackgroundColor(errorBackgroundColor);
        mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        errText.setVisibility(VISIBLE);
        statusError = true;
    }

    public void setEditBackgroundNormal() {
        mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        mTitle.setTextColor(defaultTitleTextColor);
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.edit_line_gray_color));
        errText.setVisibility(GONE);
        statusError = false;
    }

    public void setEditHint(String str) {
        if (edText != null) {
            edText.setHint(str);
        }else {
            mEditText.setHint(str);
        }
    }

    public void setEditTitle(String str) {
        mTitle.setText(str);
    }

    public void setEditTitleHtml(String str) {
        mTitle.setText(Html.fromHtml(str));
    }

    /**
     * Stores the resolved colour only; nothing is repainted until setEditBackgroundEditing is
     * called.
     */
    public void setEditingBackgroundColorRes(@ColorRes int colorRes) {
        editingBackgroundColor = ContextCompat.getColor(mContext, colorRes);
    }

    public void setErrText(String str) {
        errText.setText(str);
    }

    public void setErrorBackgroundColorRes(@ColorRes int colorRes) {
        errorBackgroundColor = ContextCompat.getColor(mContext, colorRes);
    }


    /**
     * setFilters replaces the box's whole filter array, so any earlier filters on that box are
     * dropped; for example, count 10 caps input at 10 characters.
     */
    public void setMaxCount(int count) {
        if (edText != null) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(count);
            edText.setFilters(FilterArray);
        }else {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(count);
            mEditText.setFilters(FilterArray);
        }
    }

    /**
     * Does not call super, so the listener goes to the active box and the read-only text, not to
     * this layout. The box is made unfocusable and its focus listener is removed, so a tap fires a
     * click instead of opening the keyboard.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        getEditText().setFocusable(false);
        getEditText().setOnFocusChangeListener(null);
        getEditText().setOnClickListener(listener);
        itemText.setOnClickListener(listener);
    }

    /**
     * Also forwards to the active box instead of this layout, so focus events come from the inner
     * editor.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        if (edText != null) {
            edText.setOnFocusChangeListener(focusChangeListener);
        }else {
            mEditText.setOnFocusChangeListener(focusChangeListener);
        }
    }

    /**
     * The callback is replaced, but the shared watcher is added again on each call, so calling
     * this twice on the same box delivers every change twice to the latest callback.
     */
    public void setOnTextChangeListener(TextWatcherCallBack call) {
        mCallBack = call;
        if (edText != null) {
            edText.addTextChangedListener(mTextChangeListener);
        }else {
            mEditText.addTextChangedListener(mTextChangeListener);
        }
    }

    /**
     * One watcher shared by every box; it only reaches mCallBack because setOnTextChangeListener
     * assigns the callback before it registers the watcher.
     */
    private TextWatcher mTextChangeListener = new TextWatcher() {

        public void afterTextChanged(Editable s) {
            if (edText != null) {
                mCallBack.afterTextChanged(edText, s);
            }else {
                mCallBack.afterTextChanged(mEditText, s);
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

            if (edText != null) {
                mCallBack.beforeTextChanged(edText, s, start, count, after);
            }else {
                mCallBack.beforeTextChanged(mEditText, s, start, count, after);
            }
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Unlike the before and after hooks, this one passes the whole compound view, not the
            // inner EditText.
            mCallBack.onTextChanged(CustomResumeEditText.this, s, start, before, count);
        }
    };

    public void setTitleColorNormal() {
        mTitle.setTextColor(defaultTitleTextColor);
    }

    public void setTitleImg(int res) {
        titleImg.setImageResource(res);
    }

    /**
     * Type 0 picks the plain box, 1 the EN box and 2 the mail box. Any other value hides all three
     * while still making mEditText active. The read-only text is hidden in every case.
     */
    public void setmEditText(int type) {
        mEditText.setVisibility(type == 0 ? VISIBLE : GONE);
        mEditTextEN.setVisibility(type == 1 ? VISIBLE : GONE);
        mEditTextMail.setVisibility(type == 2 ? VISIBLE : GONE);
        itemText.setVisibility(GONE);
        if (type == 1) {
            edText = mEditTextEN;
        }else if (type == 2){
            edText = mEditTextMail;
        }else {
            edText = mEditText;
        }
    }

}
