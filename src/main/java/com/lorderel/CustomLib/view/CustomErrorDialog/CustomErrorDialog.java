/*
 * Shows an error message in a dialog built from the custom_error_dialog layout. The constructor
 * stores the text, onCreate builds the window, and setupView fills the error_word label and makes
 * the close_button image dismiss the dialog.
 */
package com.lorderel.CustomLib.view.CustomErrorDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomErrorDialog extends Dialog {
    /**
     * Kept until onCreate, because the label it fills does not exist before setContentView.
     */
    String errorText;

    public CustomErrorDialog(@NonNull Context context, String errorText) {
        super(context);
        this.errorText = errorText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs the no-title request before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_error_dialog);

        // A transparent window background lets the layout's own background show without the
        // default dialog frame. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must run after setContentView so that findViewById can reach the inflated views.
        setupView();


    }

    private void setupView() {
        TextView errorLabel = findViewById(R.id.error_word);
        errorLabel.setText(errorText);
        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }
}
