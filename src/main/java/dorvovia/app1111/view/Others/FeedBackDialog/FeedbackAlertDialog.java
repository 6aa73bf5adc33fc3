/*
 * Shows a dialog with one text field whose text is passed to a callback when the user submits.
 * newInstance stores the callback and the initial text in static fields, so it must be called
 * before the dialog is shown, and the latest call applies to every instance. onCreateView fills
 * the field with that text, restricts what can be typed, attaches a watcher that mirrors the
 * current length into a counter, and wires the dismiss and submit buttons. Submitting empty text
 * shows an error message instead of calling back, and submit does not close the dialog.
 */
package dorvovia.app1111.view.Others.FeedBackDialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dorvovia.app1111.InterViewCallback.FeedBackEditCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackAlertDialog extends DialogFragment {

    public static final String TAG = "FeedbackAlertDialog";
    private static FeedBackEditCallBack mCallBack;
    private static String mEditHint;
    private EditText editText;
    private TextView count;
    private TextView feedTextRule;

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Shows the dialog under the fixed TAG, so the fragment manager can find it again by that tag.
     */
    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    public static FeedbackAlertDialog newInstance(FeedBackEditCallBack callBack, String editHint) {
        FeedbackAlertDialog fragment = new FeedbackAlertDialog();
        mCallBack = callBack;
        mEditHint = editHint;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_feedback_upload, container, false);
        try {
            Dialog dialog = getDialog();
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            editText = (EditText) view.findViewById(R.id.item_edittext);
            // Only digits, letters, CJK characters and whitespace are accepted
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    Pattern pattern = Pattern.compile("[0-9|a-zA-Z|\u4e00-\u9fa5|\\s]+");
                    Matcher matcher = pattern.matcher(source.toString());
                    if (!matcher.matches()) {
                        return "";
                    }
                    return null;
                }
            };
            // Filters run in array order, so input is first cut to 20 characters and then checked
            // against the pattern. The setText call below passes through both filters too.
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(20), filter};
            editText.setFilters(filters);
            editText.setText(mEditHint);
            editText.setSelection(editText.getText().length());
            // The watcher is attached after setText, so the initial text does not trigger it. It
            // writes to count, which is only assigned further down.
            editText.addTextChangedListener(watcher);

        } catch (Exception e) {
            e.getStackTrace();
        }

        count = (TextView) view.findViewById(R.id.feed_back_count);
        // Sets the counter to the initial text's length here because the watcher did not run for
        // that text; a null hint shows 0.
        count.setText(String.valueOf(mEditHint == null ? 0 : mEditHint.length()));
        TextView dismiss = (TextView) view.findViewById(R.id.dismiss_btn);
        dismiss.setOnClickListener(view1 -> dismiss());

        TextView submit = (TextView) view.findViewById(R.id.submit_btn);
        feedTextRule = view.findViewById(R.id.data_name_rule);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Utils.hideKeyboard(getActivity(), editText);
                    String text = editText.getText().toString();
                    // Empty text turns the rule line red, shows the please-input message and
                    // returns without calling the callback.
                    if (TextUtils.isEmpty(text)) {
                        feedTextRule.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_line_red));
                        feedTextRule.setText(getActivity().getResources().getText(R.string.please_input_content));
                        return;
                    }
                    mCallBack.onFeedBackDataCallBack(text);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });

        return view;
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            count.setText(String.valueOf(length));

        }
    };
}
