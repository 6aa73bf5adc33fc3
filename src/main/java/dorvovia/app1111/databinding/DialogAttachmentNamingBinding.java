/*
 * Holds typed references to the views of the dialog_attachment_naming layout, whose top view is a
 * CardView. Both inflate overloads build the view tree and pass it to bind. bind looks up eight
 * child views by id in a fixed order and either throws on the first one absent or wraps them all
 * in one instance with final fields. getRoot returns the top view for placing in a window or
 * parent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class DialogAttachmentNamingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvFileNameCount;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvReminder;

  private DialogAttachmentNamingBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull AppCompatEditText etInput, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvFileNameCount,
      @NonNull TextView tvFileTitle, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.divider = divider;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDialogTitle = tvDialogTitle;
    this.tvFileNameCount = tvFileNameCount;
    this.tvFileTitle = tvFileTitle;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentNamingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentNamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply LayoutParams, while
    // the returned view stays the inflated root rather than the parent. Attaching is done
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_attachment_naming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentNamingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvFileNameCount;
      TextView tvFileNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameCount == null) {
        break missingId;
      }

      id = R.id.tvFileTitle;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a layout whose top view is not a CardView
      // throws ClassCastException here.
      return new DialogAttachmentNamingBinding((CardView) rootView, divider, etInput, tvCancel,
          tvConfirm, tvDialogTitle, tvFileNameCount, tvFileTitle, tvReminder);
    }
    // If tvConfirm and tvReminder are both absent, id still holds R.id.tvConfirm at the break, so
    // only that view is reported, by its full package:id/tvConfirm name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
