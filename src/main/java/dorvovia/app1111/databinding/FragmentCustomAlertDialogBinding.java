/*
 * Binds the fragment_custom_alert_dialog layout, whose root is a LinearLayout and not a
 * ConstraintLayout, so getRoot and the cast in bind both use LinearLayout. The binding exposes
 * nine children: two LinearLayouts, two Buttons, three TextViews and two plain Views. bind
 * resolves them in order and returns a holder whose fields never change when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing resource. The inflate
 * methods only create the view tree and pass its root to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentCustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button dialogDismiss;

  @NonNull
  public final Button dialogEnter;

  @NonNull
  public final TextView dialogFirstMessage;

  @NonNull
  public final TextView dialogSecondMessage;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Declared as a plain View, so any widget with this id satisfies the lookup. For the Button and
   * TextView fields, a view of another type would fail with ClassCastException when it is assigned
   * in bind.
   */
  @NonNull
  public final View didverLine;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout singlebutton;

  private FragmentCustomAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button dialogDismiss,
      @NonNull Button dialogEnter, @NonNull TextView dialogFirstMessage,
      @NonNull TextView dialogSecondMessage, @NonNull TextView dialogTitle,
      @NonNull View didverLine, @NonNull View line, @NonNull LinearLayout singlebutton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dialogDismiss = dialogDismiss;
    this.dialogEnter = dialogEnter;
    this.dialogFirstMessage = dialogFirstMessage;
    this.dialogSecondMessage = dialogSecondMessage;
    this.dialogTitle = dialogTitle;
    this.didverLine = didverLine;
    this.line = line;
    this.singlebutton = singlebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the dialog root is returned detached and
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view returned is the dialog's own root even when parent
    // is given. Adding it to parent happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_custom_alert_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomAlertDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Example: if dialog_enter is missing, bottom_layout and dialog_dismiss are found first. The
    // block then exits with id equal to R.id.dialog_enter, and the remaining six lookups are
    // skipped.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.dialog_first_message;
      TextView dialogFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstMessage == null) {
        break missingId;
      }

      id = R.id.dialog_second_message;
      TextView dialogSecondMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.didver_line;
      View didverLine = ViewBindings.findChildViewById(rootView, id);
      if (didverLine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.singlebutton;
      LinearLayout singlebutton = ViewBindings.findChildViewById(rootView, id);
      if (singlebutton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // LinearLayout, matching the rootView field.
      return new FragmentCustomAlertDialogBinding((LinearLayout) rootView, bottomLayout,
          dialogDismiss, dialogEnter, dialogFirstMessage, dialogSecondMessage, dialogTitle,
          didverLine, line, singlebutton);
    }
    // Resolves the id recorded at the break into its resource name, so the exception text names
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
