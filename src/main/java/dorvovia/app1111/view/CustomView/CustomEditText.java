/*
 * Builds a labelled input row from an inflated layout: a title, either an editable field or a
 * read-only value text, an underline and an optional eye button. checkType switches between the
 * two modes and runs at construction and on every setOnlyText call. The three setEditBackground
 * methods restyle background, title and underline together, and statusError records whether the
 * error style is showing. Text changes from both the field and the value text go through one
 * shared watcher to a single TextWatcherCallBack set by setOnTextChangeListener. The eye button
 * toggles the field between plain and masked text and tracks the current state in its selected
 * flag.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

public class CustomEditText extends RelativeLayout {
    private EditText mEditText;
    private RelativeLayout mSetLayout;
    private TextView mTitle;
    private View mLineView;
    private boolean onlyText = false;
    private TextView mValueText;
    private ImageButton mVisibility;
    private TextWatcherCallBack mCallBack;
    private Context mContext;
    private boolean statusError;
    /**
     * Forwards every event to mCallBack. onTextChanged passes this CustomEditText as the source,
     * while the other two pass the inner EditText even when the change came from the value text.
     */
    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mCallBack.beforeTextChanged(mEditText, s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mCallBack.onTextChanged(CustomEditText.this, s, start, before, count);


        }

        @Override
        public void afterTextChanged(Editable s) {
            mCallBack.afterTextChanged(mEditText, s);
        }
    };

    public CustomEditText(Context context) {
        super(context);
        this.mContext = context;
        setupView();
    }

    /**
     * Applies the underline styling with the sub_line colour.
     */
    public void setmLineViewPadding() {
        setmLineViewPadding(R.color.sub_line);
    }

    /**
     * Replaces the underline's layout params outright, so any size or constraints it had from the
     * inflated layout are lost. The topToBottom constraint is only read when the line's parent is
     * a ConstraintLayout. color is a colour resource id handed to ContextCompat.getColor, not a
     * colour value.
     */
    public void setmLineViewPadding(int color) {
        // The line is 1dp high with 20dp side margins and sits below the
        // setting layout.
        ConstraintLayout.LayoutParams mLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Utils.getdp(mContext, 1));
        mLayoutParams.setMargins(Utils.getdp(mContext, 20), 0, Utils.getdp(mContext, 20), 0);
        mLayoutParams.topToBottom = R.id.custom_item_setLayout;
        mLineView.setBackgroundColor(ContextCompat.getColor(mContext, color));
        mLineView.setLayoutParams(mLayoutParams);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setupView();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setupView();
    }

    /**
     * In text-only mode the value text shows and the field hides. Otherwise the field shows, and a
     * tap on the title focuses it and asks the input method to open the keyboard.
     */
    private void checkType() {
        if (onlyText) {
            mValueText.setVisibility(View.VISIBLE);
            mEditText.setVisibility(GONE);
        } else {
            mValueText.setVisibility(GONE);
            mEditText.setVisibility(VISIBLE);
            mTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mEditText.requestFocus();
                    // A failure to get or use the input method service is caught and printed, so
                    // the tap still leaves focus on the field.
                    try {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The child views must be looked up before checkType runs, because it reads mValueText,
     * mEditText and mTitle.
     */
    private void setupView() {
        inflate(getContext(), R.layout.custom_edittext, this);
        mEditText = findViewById(R.id.custom_item_edittext);
        mSetLayout = findViewById(R.id.custom_item_setLayout);
        mTitle = findViewById(R.id.custom_item_title);
        mLineView = findViewById(R.id.custom_item_lineView);
        mValueText = findViewById(R.id.custom_item_text);
        mVisibility = findViewById(R.id.show_password);
        checkType();
    }

    public EditText getEditText() {
        return mEditText;
    }

    /**
     * Leading and trailing whitespace is removed, so "  ab " returns "ab" and a blank field
     * returns an empty string.
     */
    public String getEditTextContent() {
        return mEditText.getText().toString().trim();
    }

    public TextView getTitle() {
        return mTitle;
    }

    public String getValueText() {
        return mValueText.getText().toString();
    }

    public boolean isStatusError() {
        return statusError;
    }


    /**
     * Shows the eye button with a caller-supplied icon but adds no click handling.
     */
    public void setCustomIcon(Drawable icon) {
        mVisibility.setVisibility(VISIBLE);
        mVisibility.setImageDrawable(icon);
    }

    public void setEditBackgroundEditing() {
        this.mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.on_text_changeing));
        this.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        this.mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue_green));
        statusError = false;
    }

    public void setEditBackgroundError() {
        this.mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.error_edit_red));
        this.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        this.mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.error_line_red));
        statusError = true;
    }

    public void setEditBackgroundNormal() {
        this.mSetLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        this.mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_defult_color));
        this.mLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.edit_line_gray_color));
        statusError = false;
    }

    public void setEditHint(String hint) {
        this.mEditText.setHint(hint);
    }

    /**
     * Replaces every existing input filter with one length filter, so at most max_count characters
     * can be entered.
     */
    public void setEditTextMaxCount(int max_count) {
        this.mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max_count)});
    }

    public void setEditTitle(String title) {
        this.mTitle.setText(title);
    }

    /**
     * Focus listeners are attached to the inner field, so callers see the field's focus changes,
     * not the container's.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mEditText.setOnFocusChangeListener(l);
    }

    /**
     * The same watcher instance is attached to both views and mCallBack is overwritten, so the
     * latest callback receives events from either view.
     */
    public void setOnTextChangeListener(TextWatcherCallBack callBack) {
        mCallBack = callBack;
        mEditText.addTextChangedListener(mTextChangeListener);
        mValueText.addTextChangedListener(mTextChangeListener);
    }

    public void setOnlyText(boolean onlyText) {
        this.onlyText = onlyText;
        checkType();
    }

    public void setValueHint(String hint) {
        mValueText.setHint(hint);
    }

    public void setValueText(String text) {
        mValueText.setText(text);
    }

    /**
     * Shows the eye button in the visible state: plain text, open-eye icon and selected set to
     * true. Each tap flips all three together.
     */
    public void showFromRegister() {
        mVisibility.setVisibility(VISIBLE);
        mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye));
        mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mVisibility.setSelected(true);
        mVisibility.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mVisibility.isSelected()) {
                    mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye));
                    mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mVisibility.setSelected(true);
                } else {
                    mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye2));
                    mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mVisibility.setSelected(false);
                }
                // After the transformation changes, the cursor is moved back to the end of the
                // text.
                mEditText.setSelection(mEditText.getText().length());
            }
        });
    }

    /**
     * Unlike showFromRegister, this leaves the starting icon and transformation as they are, so
     * the first tap's result depends on the button's current selected state. Passing false only
     * hides the button.
     */
    public void showVisibility(boolean flag) {
        if (flag) {

            mVisibility.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mVisibility.isSelected()) {
                        mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye));
                        mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        mVisibility.setSelected(true);
                    } else {
                        mVisibility.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_view_22_gray_eye2));
                        mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        mVisibility.setSelected(false);
                    }
                    mEditText.setSelection(mEditText.getText().length());
                }
            });
            mVisibility.setVisibility(VISIBLE);
        } else
            mVisibility.setVisibility(GONE);

    }
}
