/*
 * Shows a dialog with an email address and a single button that dismisses it. setData supplies the
 * text before show. onSaveInstanceState stores it under KEY_EMAIL_TEXT and onCreate reads it back,
 * so the text survives recreation of the fragment.
 */
package dorvovia.app1111.view.Login.Register;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import dorvovia.app1111.R;

/**
 * 註冊後的Email提示
 * */
public class RegisterAlert extends DialogFragment {
    /**
     * Fixed tag used by show(manager), so FragmentManager can find the dialog under this name.
     */
    private static final String TAG = "RegisterAlert";
    private static final String KEY_EMAIL_TEXT = "emailText";
    private String emailText;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    public void show(@NonNull FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored only on recreation; a fresh instance depends on setData having been called
        // before show.
        if (savedInstanceState != null) {
            emailText = savedInstanceState.getString(KEY_EMAIL_TEXT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View bindView = inflater.inflate(R.layout.register_alert_dialog, container, false);

        try {
            // A transparent window background lets the layout's own background shape show. Any
            // exception here is caught so the view is still returned.
            Dialog dialog = getDialog();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }


        TextView emailTextView = bindView.findViewById(R.id.dialog_email_text);
        TextView singleBtn = bindView.findViewById(R.id.single_button);

        singleBtn.setOnClickListener((v)->{
            dismiss();
        });
        // If emailText is null, the TextView is left empty.
        emailTextView.setText(emailText);

        return bindView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the onCreate restore has something to read after process or configuration
        // recreation.
        outState.putString(KEY_EMAIL_TEXT, emailText);
    }

    /**
     * Must be called before show for a fresh dialog; the value set here is then kept across
     * recreation.
     */
    public void setData(String fromTargetView) {
        emailText = fromTargetView;
    }
}
