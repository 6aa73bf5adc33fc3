/*
 * Binds the views of the custom_alert_dialog_no_count layout to typed, non-null fields. inflate
 * inflates the layout and forwards the root to bind, and bind can also be called directly on an
 * existing root. bind resolves eleven required child views in a fixed order. It either constructs
 * the binding or throws a NullPointerException naming the first missing id.
 */
package com.lorderel.CustomLib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.R;

public final class CustomAlertDialogNoCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout countlyaout;

  @NonNull
  public final Button dialogDismiss;

  /**
   * Typed as MultiAutoCompleteTextView, so the view with id dialog_editText in this layout must be
   * that class or a subclass. The generic return of findChildViewById is cast on assignment in
   * bind, so a mismatched type throws ClassCastException there.
   */
  @NonNull
  public final MultiAutoCompleteTextView dialogEditText;

  @NonNull
  public final Button dialogEnter;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View didverLine;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout singlebutton;

  /**
   * Only bind calls this, after confirming that each view exists; no null checks are repeated
   * here.
   */
  private CustomAlertDialogNoCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText, @NonNull LinearLayout countlyaout, @NonNull Button dialogDismiss,
      @NonNull MultiAutoCompleteTextView dialogEditText, @NonNull Button dialogEnter,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull View didverLine,
      @NonNull View line, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout singlebutton) {
    this.rootView = rootView;
    this.countText = countText;
    this.countlyaout = countlyaout;
    this.dialogDismiss = dialogDismiss;
    this.dialogEditText = dialogEditText;
    this.dialogEnter = dialogEnter;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.didverLine = didverLine;
    this.line = line;
    this.relativeLayout = relativeLayout;
    this.singlebutton = singlebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogNoCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogNoCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent separately,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog_no_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogNoCountBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the block knows which one
    // was missing.
    int id;
    // The first null lookup breaks to the throw below, and later ids are not checked. For example,
    // with dialog_title and line both absent, only dialog_title is reported.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.countlyaout;
      LinearLayout countlyaout = ViewBindings.findChildViewById(rootView, id);
      if (countlyaout == null) {
        break missingId;
      }

      id = R.id.dialog_dismiss;
      Button dialogDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismiss == null) {
        break missingId;
      }

      id = R.id.dialog_editText;
      MultiAutoCompleteTextView dialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.singlebutton;
      LinearLayout singlebutton = ViewBindings.findChildViewById(rootView, id);
      if (singlebutton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new CustomAlertDialogNoCountBinding((LinearLayout) rootView, countText, countlyaout,
          dialogDismiss, dialogEditText, dialogEnter, dialogMessage, dialogTitle, didverLine, line,
          relativeLayout, singlebutton);
    }
    // Converts the failing numeric id into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
