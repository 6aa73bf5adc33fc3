/*
 * Binds the custom_resume_dialog layout, whose root is a LinearLayout, to twenty-two typed
 * children. These are two buttons, three edit fields, one image button, eight text views, five
 * linear layouts, two relative layouts and one plain view. Both inflate overloads feed bind, which
 * resolves every ID before building the object, so a binding either holds all twenty-two views or
 * is never created. The fields are final and public, so callers can read and change the widgets
 * directly, while the references stay tied to the tree passed to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomResumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dialogBtnGap;

  @NonNull
  public final TextView dialogDateMessage;

  @NonNull
  public final Button dialogDismiss;

  @NonNull
  public final Button dialogEnter;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogPasswordMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView dialogUrlMessage;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout resumeCopyUrlLayout;

  @NonNull
  public final RelativeLayout resumeHintDialogView;

  @NonNull
  public final LinearLayout resumeOpenDateLayout;

  @NonNull
  public final TextView resumeOpenDateText;

  @NonNull
  public final LinearLayout resumeOpenTipLayout;

  @NonNull
  public final TextView resumeOpenTipText;

  @NonNull
  public final LinearLayout resumePasswordLayout;

  @NonNull
  public final ImageButton showPassword;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final TextView textUrlAddress;

  /**
   * Takes the root and the twenty-two children in the same order bind finds them; it is private so
   * that every argument has already passed bind's null checks.
   */
  private CustomResumeDialogBinding(@NonNull LinearLayout rootView, @NonNull View dialogBtnGap,
      @NonNull TextView dialogDateMessage, @NonNull Button dialogDismiss,
      @NonNull Button dialogEnter, @NonNull TextView dialogMessage,
      @NonNull TextView dialogPasswordMessage, @NonNull TextView dialogTitle,
      @NonNull TextView dialogUrlMessage, @NonNull EditText endDate,
      @NonNull LinearLayout layoutMessage, @NonNull EditText passwordEdit,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout resumeCopyUrlLayout,
      @NonNull RelativeLayout resumeHintDialogView, @NonNull LinearLayout resumeOpenDateLayout,
      @NonNull TextView resumeOpenDateText, @NonNull LinearLayout resumeOpenTipLayout,
      @NonNull TextView resumeOpenTipText, @NonNull LinearLayout resumePasswordLayout,
      @NonNull ImageButton showPassword, @NonNull EditText startDate,
      @NonNull TextView textUrlAddress) {
    this.rootView = rootView;
    this.dialogBtnGap = dialogBtnGap;
    this.dialogDateMessage = dialogDateMessage;
    this.dialogDismiss = dialogDismiss;
    this.dialogEnter = dialogEnter;
    this.dialogMessage = dialogMessage;
    this.dialogPasswordMessage = dialogPasswordMessage;
    this.dialogTitle = dialogTitle;
    this.dialogUrlMessage = dialogUrlMessage;
    this.endDate = endDate;
    this.layoutMessage = layoutMessage;
    this.passwordEdit = passwordEdit;
    this.relativeLayout = relativeLayout;
    this.resumeCopyUrlLayout = resumeCopyUrlLayout;
    this.resumeHintDialogView = resumeHintDialogView;
    this.resumeOpenDateLayout = resumeOpenDateLayout;
    this.resumeOpenDateText = resumeOpenDateText;
    this.resumeOpenTipLayout = resumeOpenTipLayout;
    this.resumeOpenTipText = resumeOpenTipText;
    this.resumePasswordLayout = resumePasswordLayout;
    this.showPassword = showPassword;
    this.startDate = startDate;
    this.textUrlAddress = textUrlAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored, without any new lookup.
    return rootView;
  }

  @NonNull
  public static CustomResumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomResumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, because an attached inflate returns the parent rather than the
    // dialog root that bind needs.
    View root = inflater.inflate(R.layout.custom_resume_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation and requires a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomResumeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Twenty-two lookups run in sequence. Any null result breaks out with id holding the failed
    // ID, and the return inside the block runs only when all of them succeed.
    missingId: {
      // IDs are checked in alphabetical order of their names, and that order decides which one is
      // reported when several are absent. For example, with both start_date and end_date missing,
      // end_date is checked first and is the one named.
      id = R.id.dialog_btn_gap;
      View dialogBtnGap = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnGap == null) {
        break missingId;
      }

      id = R.id.dialog_date_message;
      TextView dialogDateMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogDateMessage == null) {
        break missingId;
      }

      id = R.id.dialog_dismiss;
      Button dialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_enter;
      Button dialogEnter = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnter == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_password_message;
      TextView dialogPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordMessage == null) {
        break missingId;
      }

      // The two-button dialog binding also uses the dialog_title ID; each bind searches only under
      // its own root, so the shared name does not mix the layouts.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_url_message;
      TextView dialogUrlMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogUrlMessage == null) {
        break missingId;
      }

      id = R.id.end_date;
      EditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resume_copy_url_layout;
      LinearLayout resumeCopyUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeCopyUrlLayout == null) {
        break missingId;
      }

      id = R.id.resume_hint_dialog_view;
      RelativeLayout resumeHintDialogView = ViewBindings.findChildViewById(rootView, id);
      if (resumeHintDialogView == null) {
        break missingId;
      }

      id = R.id.resume_open_date_layout;
      LinearLayout resumeOpenDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeOpenDateLayout == null) {
        break missingId;
      }

      id = R.id.resume_open_date_text;
      TextView resumeOpenDateText = ViewBindings.findChildViewById(rootView, id);
      if (resumeOpenDateText == null) {
        break missingId;
      }

      id = R.id.resume_open_tip_layout;
      LinearLayout resumeOpenTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeOpenTipLayout == null) {
        break missingId;
      }

      id = R.id.resume_open_tip_text;
      TextView resumeOpenTipText = ViewBindings.findChildViewById(rootView, id);
      if (resumeOpenTipText == null) {
        break missingId;
      }

      id = R.id.resume_password_layout;
      LinearLayout resumePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumePasswordLayout == null) {
        break missingId;
      }

      // CustomEdittextBinding also binds show_password; here it resolves to the image button
      // inside this dialog's own tree.
      id = R.id.show_password;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.start_date;
      EditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.text_url_address;
      TextView textUrlAddress = ViewBindings.findChildViewById(rootView, id);
      if (textUrlAddress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Each typed assignment above likewise throws
      // ClassCastException if the view found under an ID has a different class.
      return new CustomResumeDialogBinding((LinearLayout) rootView, dialogBtnGap, dialogDateMessage,
          dialogDismiss, dialogEnter, dialogMessage, dialogPasswordMessage, dialogTitle,
          dialogUrlMessage, endDate, layoutMessage, passwordEdit, relativeLayout,
          resumeCopyUrlLayout, resumeHintDialogView, resumeOpenDateLayout, resumeOpenDateText,
          resumeOpenTipLayout, resumeOpenTipText, resumePasswordLayout, showPassword, startDate,
          textUrlAddress);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view. For example, text_url_address, the last ID checked, can only be reported after all
    // twenty-one earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
