/*
 * Builds a confirm dialog from a custom layout, filling in a title, an HTML message, optional HTML
 * addition text, an optional input box with a character counter, an image and two buttons from
 * values that the static factories store. The factories save their arguments through setData and
 * make the dialog non-cancelable. No view is touched until onCreate inflates the layout and calls
 * setupView, so setNeedCount must run before the first show, while setMaxCount, setImage and
 * setmEditTextHint only act after it. The check button hands the typed text, or no text, to a
 * CustomDialogCallBack; the dismiss button runs the optional CustomDialogCancelCallBack; both then
 * dismiss.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomAlertDialogNew extends Dialog {
    public static final String TAG = "CustomAlertDialogNew";

    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private String mTitle;
    private String mValue;
    private boolean mNeedEdit = false;
    private String editText = "";
    private String mCheckText;
    private String mDismissText;
    private TextView maxCount;
    private TextView countText;
    private TextView mAdditionText;
    private EditText mEditText;
    /**
     * Defaults to true, so the counter row shows in edit mode unless setNeedCount(false) is called
     * before the dialog is first shown.
     */
    private boolean mNeedCount = true;
    private Button dismissBtn;
    private Button mCheckButton;
    private CustomDialogCallBack mCallback;
    private CustomDialogCancelCallBack mCancelCallBack;
    private String mAddition;
    private View lineView;
    private CheckBox notRemindAgain;
    private ImageView dialogImg;
    private String editHint;

    /**
     * Plain message or input dialog with no dismiss label, addition text or cancel callback; the
     * empty hint string is still applied, because setupView only skips a null hint.
     */
    public static CustomAlertDialogNew newInstance(Context _context, String title, String value, boolean needEdit, CustomDialogCallBack callback){
        CustomAlertDialogNew dialog = new CustomAlertDialogNew(_context);
        dialog.setData(_context,title,value,needEdit,"",null,callback,null,null,"",null);
        dialog.setDialogCancelable(false);
        return dialog;
    }

    /**
     * Two-button message dialog without an input box; setupView hides the box and never fills it,
     * so a check press goes to the no-argument callback unless the layout gives the box text.
     */
    public static CustomAlertDialogNew newInstance(Context _context, String title, String value,
                                                   String checkText, CustomDialogCallBack callback, String dismissBtnText,
                                                   CustomDialogCancelCallBack cancelCallBack){
        CustomAlertDialogNew dialog = new CustomAlertDialogNew(_context);
        dialog.setData(_context,title,value,false,"",checkText, callback, dismissBtnText,null,"",cancelCallBack);
        dialog.setDialogCancelable(false);
        return dialog;
    }

    public static CustomAlertDialogNew newInstance(Context _context, String title, String value, boolean needEdit, String editText,
                                                   String checkText, CustomDialogCallBack callback, String dismissBtnText,
                                                   CustomDialogCancelCallBack cancelCallBack){
        CustomAlertDialogNew dialog = new CustomAlertDialogNew(_context);
        dialog.setData(_context,title,value,needEdit,editText,checkText, callback, dismissBtnText,null,"",cancelCallBack);
        dialog.setDialogCancelable(false);
        return dialog;
    }

    /**
     * Full factory: a null additionText hides the addition line, while any other value, even an
     * empty string, shows it.
     */
    public static CustomAlertDialogNew newInstance(Context _context, String title, String value,
                                                   boolean needEdit, String editText,
                                                   String checkText, CustomDialogCallBack callback, String dismissBtnText,
                                                   String additionText, String editHint,CustomDialogCancelCallBack cancelCallBack){
        CustomAlertDialogNew dialog = new CustomAlertDialogNew(_context);
        dialog.setData(_context,title,value,needEdit,editText,checkText,callback, dismissBtnText, additionText,editHint,cancelCallBack);
        dialog.setDialogCancelable(false);
        return dialog;
    }

    public CustomAlertDialogNew(@NonNull Context context) {
        super(context);
    }

    protected CustomAlertDialogNew(@NonNull Context context, boolean cancelable,
                                   @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only stores values, because the views do not exist until onCreate inflates the layout.
     */
    private void setData(Context _context, String title, String value, boolean needEdit,
                         String editText, String checkText, CustomDialogCallBack callback,
                         String dismissBtnText, String additionText, String editHint, CustomDialogCancelCallBack cancelCallBack){
        mCallback = callback;
        mContext = _context;
        mTitle = title;
        mValue = value;
        mNeedEdit = needEdit;
        // editText is held per instance, so each dialog keeps its own input text.
        this.editText = editText;
        mCheckText = checkText;
        mDismissText = dismissBtnText;
        mCancelCallBack = cancelCallBack;
        this.mAddition = additionText;
        this.editHint = editHint;
    }

    /**
     * Must run after setContentView, since every findViewById here depends on the inflated layout.
     */
    private void setupView(){
        lineView = findViewById(R.id.line);
        dismissBtn = findViewById(R.id.dialog_dismiss);

        LinearLayout buttonArea = findViewById(R.id.singlebutton);
        LinearLayout countArea = findViewById(R.id.countlyaout);
        mCheckButton = findViewById(R.id.dialog_enter);
        if(mCheckText != null && !mCheckText.isEmpty()){
            mCheckButton.setText(mCheckText);
        }

        // The listener is set before the empty-input check at the end, because setOnClickListener
        // makes the button clickable again and would undo setClickable(false) if it ran later.
        mCheckButton.setOnClickListener(dialogCallBack);

        dialogImg = findViewById(R.id.dialog_img);

        mEditText = findViewById(R.id.dialog_editText);
        maxCount = findViewById(R.id.max_count);
        countText = findViewById(R.id.count_text);
        mAdditionText = findViewById(R.id.addition_text);
        notRemindAgain = findViewById(R.id.not_remind_again);

        TextView titleText = findViewById(R.id.dialog_title);
        TextView valueText = findViewById(R.id.dialog_message);

        titleText.setText(mTitle);

        if(mValue != null && !mValue.isEmpty()) {
            valueText.setVisibility(View.VISIBLE);
            // The message is parsed as HTML, so markup such as bold tags is rendered rather than
            // shown literally.
            valueText.setText(Html.fromHtml(mValue));
        } else {
            valueText.setVisibility(View.GONE);
        }

        if(mAddition == null) {
            mAdditionText.setVisibility(View.GONE);
        } else {
            mAdditionText.setVisibility(View.VISIBLE);
            mAdditionText.setText(Html.fromHtml(mAddition));
        }

        if(editHint != null){
            mEditText.setHint(editHint);
        }

        // With no callback only one button is used: the check-button row is hidden and the dismiss
        // button takes the check label, or the confirm string, in blue-green; a non-empty dismiss
        // text set further down still replaces that label.
        if(mCallback == null){
            buttonArea.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(mCheckText)){
                dismissBtn.setText(mCheckText);

            } else {
                dismissBtn.setText(mContext.getResources().getText(R.string.confirm));
            }
            dismissBtn.setTextColor(ContextCompat.getColor(mContext, R.color.blue_green));
        }

        if(mNeedEdit) {
            if(!mNeedCount){
                countArea.setVisibility(View.GONE);
                // Without a counter the input is still capped, at 3000 characters.
                mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
            } else {
                countArea.setVisibility(View.VISIBLE);
            }
            mEditText.setText(editText);

            // Shows the initial length clamped to the max from the layout, since setMaxCount
            // cannot have run yet; for example a max of 100 and 140 starting characters shows 100.
            // The layout's max text must parse as an int or this throws NumberFormatException.
            countText.setText(String.valueOf(Math.min(Integer.parseInt(maxCount.getText().toString()),editText.length())));
            mEditText.setVisibility(View.VISIBLE);
            // The watcher is added only in edit mode, so the counter and the check button's state
            // follow typing only then.
            mEditText.addTextChangedListener(textWatcher);
        } else {
            mEditText.setVisibility(View.GONE);
            countArea.setVisibility(View.GONE);
        }

        if(mDismissText != null && !mDismissText.isEmpty()){
            dismissBtn.setText(mDismissText);
        }

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cancel callback runs before dismiss, while the dialog is still showing.
                if(mCancelCallBack != null) {
                    mCancelCallBack.cancelCallBack();
                }
                dismiss();
            }
        });
        // Repeats the no-counter rule outside the edit branch, so the hidden count row and the
        // 3000 cap hold whether or not editing is on.
        if(!mNeedCount){
            countArea.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }

        // A visible but empty box leaves the check button unclickable and gray until the text
        // watcher sees a character.
        if(mEditText.getVisibility() == View.VISIBLE && mEditText.length() <=0) {
            mCheckButton.setClickable(false);
            mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
    }

    //彈到是否不再提醒
    public CheckBox getNotRemindAgain(){
        return notRemindAgain;
    }

    /**
     * true hides the dismiss button and its divider; both change only once the views exist, and
     * with no callback the divider is hidden whatever the argument.
     */
    public void setSingleConfirmButton(boolean single){
        if(dismissBtn != null) {
            dismissBtn.setVisibility(single ? View.GONE : View.VISIBLE);
            lineView.setVisibility(single ? View.GONE : View.VISIBLE);
        }

        if(mCallback == null){
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or Android throws when the feature is requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
        // Clears the window's default background so that only the layout's own drawing shows.
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setupView();
    }

    private View.OnClickListener dialogCallBack = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Non-empty text hides the keyboard and goes to dataCallBack(input); empty text goes
            // to the no-argument dataCallBack when a callback is set. The dialog is dismissed in
            // both cases.
            String input = String.valueOf(mEditText.getText());
            if(!input.isEmpty()) {
                hideKeyboardFrom(mContext, mEditText);
                mCallback.dataCallBack(input);


            } else {
                if(mCallback != null) {
                    mCallback.dataCallBack();
                }
            }

            dismiss();
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables the check button and gives it the button colour while there is any text;
            // clearing the box grays it out and disables it again.
            if(s.toString().length() > 0){
                mCheckButton.setClickable(true);
                mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
            } else {
                mCheckButton.setClickable(false);
                mCheckButton.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the raw length; unlike the initial value it is not clamped, but any
            // LengthFilter already limits what can be typed.
            countText.setText(String.valueOf(s.length()));
        }
    };

    private static void hideKeyboardFrom(Context context, View view) {
        // Uses the view's window token with flags 0 to close the soft keyboard for that window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setDialogCancelable(boolean isCancelable) {
        // Any exception from setCancelable is printed and ignored, so the factories always return
        // a dialog.
        try {
            setCancelable(isCancelable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only after onCreate, when mEditText exists; it updates the shown max and replaces
     * every filter, so it also drops the 3000 cap.
     */
    public void setMaxCount(int maxCount) {
        if(mEditText != null) {
            this.maxCount.setText(String.valueOf(maxCount));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        }
    }

    public void setmEditTextHint(String hint) {
        if(mEditText != null) {
          mEditText.setHint(hint);
        }
    }

    /**
     * Read only in setupView, so a call after the dialog is first shown has no effect.
     */
    public void setNeedCount(boolean needCount) {
        this.mNeedCount = needCount;
    }

    /**
     * Works only after onCreate, when dialogImg has been found.
     */
    public void setImage(int resId) {
        if(dialogImg != null) {
            dialogImg.setImageResource(resId);
        }
    }
}
