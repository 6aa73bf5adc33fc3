/*
 * Builds a simpler variant of the same dialog from a second layout: a title, a message set as a
 * CharSequence so its styling is kept, an input box whose counter row is always hidden, and check
 * and dismiss buttons. The factories write fields directly and make the dialog non-cancelable;
 * onCreate inflates the layout, and setupView copies the fields into the views. The check button
 * sends the typed text, or nothing, to the CustomDialogCallBack and dismisses; the dismiss button
 * runs the optional cancel callback first.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomAlertDialogNoCount extends Dialog {
    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();

    private TextView mTitleText;
    private TextView mValueText;
    private EditText mEditText;
    private String mTitle;
    private CharSequence mValue;
    private boolean mNeedEdit = false;
    private String editText = "";
    private String mEditHint;
    private String mCheckText;
    private String mDismissText;
    private TextView countText;
    private LinearLayout mCountLayout;
    private boolean mNeedCount = true;
    private Button mCheckButton;
    private CustomDialogCallBack mCallback;
    private CustomDialogCancelCallBack mCancelCallBack;

    /**
     * Sets the check label from checkText and leaves the dismiss text null, so the dismiss label
     * comes from the string resources; no cancel callback is set.
     */
    public static CustomAlertDialogNoCount newInstance(Context _context, String title, CharSequence value, boolean needEdit,
                                                       String editText, String checkText, CustomDialogCallBack callback){
        CustomAlertDialogNoCount dialog = new CustomAlertDialogNoCount(_context);
        dialog.mCallback = callback;
        dialog.mTitle = title;
        dialog.mValue = value;
        dialog.mNeedEdit = needEdit;
        dialog.editText = editText;
        dialog.setmCancelCallBack(null);
        dialog.setButtonString(checkText,null);
        dialog.setDialogCancelable(false);
        return dialog;
    }

    /**
     * Same as the factory above without edit text: the input box starts empty and the check
     * button keeps its layout label.
     */
    public static CustomAlertDialogNoCount newInstance(Context _context, String title, CharSequence value, boolean needEdit,
                                                       CustomDialogCallBack callback){
        CustomAlertDialogNoCount dialog = new CustomAlertDialogNoCount(_context);
        dialog.mCallback = callback;
        dialog.mTitle = title;
        dialog.mValue = value;
        dialog.mNeedEdit = needEdit;
        dialog.editText = "";
        dialog.setDialogCancelable(false);
        return dialog;
    }

    public CustomAlertDialogNoCount(@NonNull Context context) {
        super(context);
    }

    private void setButtonString(String checkText, String dismissBtnText){
        mCheckText = checkText;
        mDismissText = dismissBtnText;
    }

    private void setmCancelCallBack(CustomDialogCancelCallBack mCancelCallBack){
        this.mCancelCallBack = mCancelCallBack;
    }

    /**
     * Must run after setContentView, because every view here comes from the inflated layout.
     */
    private void setupView(){
        Button dismissBtn = findViewById(R.id.dialog_dismiss);

        LinearLayout buttonArea = findViewById(R.id.singlebutton);
        mCountLayout = findViewById(R.id.countlyaout);
        mCheckButton = findViewById(R.id.dialog_enter);
        if(mCheckText != null && !mCheckText.isEmpty()){
            mCheckButton.setText(mCheckText);
        }

        mCheckButton.setOnClickListener(dialogCallBack);

        mEditText = findViewById(R.id.dialog_editText);
        countText = findViewById(R.id.count_text);
        mTitleText = findViewById(R.id.dialog_title);
        mValueText = findViewById(R.id.dialog_message);

        mTitleText.setText(mTitle);
        // Set as a CharSequence without HTML parsing, so spans already in the value are kept.
        mValueText.setText(mValue);

        // With no callback the button row is hidden and the dismiss button reads confirm; with a
        // callback it reads cancel. A non-empty mDismissText replaces either label below.
        buttonArea.setVisibility(mCallback == null ? View.GONE : View.VISIBLE);

        dismissBtn.setText(getContext().getResources().getText(mCallback == null ? R.string.confirm : R.string.cancel));

        mEditText.setText(editText);
        if(mEditHint != null){
            mEditText.setHint(mEditHint);
        }
        // The count is filled in from the starting text even though its row is hidden on the next
        // line.
        countText.setText(String.valueOf(editText.length()));
        mCountLayout.setVisibility(View.GONE);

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
        // a null watcher would make every later text change throw
        if(mNeedEdit){
            mEditText.addTextChangedListener(textWatcher);
        }
        if(!mNeedCount){
            mCountLayout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, or Android throws when the feature is requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog_no_count);
        // Clears the window's default background so that only the layout's own drawing shows.
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupView();
    }

    private View.OnClickListener dialogCallBack = new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Non-empty text hides the keyboard and is passed to dataCallBack(input); empty text
            // calls the no-argument dataCallBack. The dialog is dismissed afterwards either way.
            String input = String.valueOf(mEditText.getText());
            if(!input.isEmpty()){
                hideKeyboardFrom(CustomAlertDialogNoCount.this.getContext(), mEditText);
                mCallback.dataCallBack(input);
            } else {
                mCallback.dataCallBack();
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

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the hidden counter equal to the current text length.
            countText.setText(String.valueOf(s.length()));
        }
    };


    /**
     * Returns null until onCreate has found the views.
     */
    public View getEdit(){
        return mEditText;
    }

    private static void hideKeyboardFrom(Context context, View view) {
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
     * Before show the hint is kept, and setupView puts it on the edit box.
     */
    public void setmEditTextHint(String hint) {
        mEditHint = hint;
        if(mEditText != null){
            mEditText.setHint(hint);
        }
    }
}
