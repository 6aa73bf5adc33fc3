/*
 * Binds the views of the custom_alert_dialog layout to typed, non-null fields, so dialog code can
 * reach them without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and passes the new root to bind, or pass an already inflated root straight to bind. bind
 * checks each required child in a fixed order. It either builds an instance holding the root plus
 * all fifteen child views, or throws naming the first id it could not find. The fields are final,
 * so a built instance never changes which views it refers to.
 */
package com.lorderel.CustomLib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout countlyaout;

  @NonNull
  public final Button dialogDismiss;

  /**
   * Typed as EditText, so the view with id dialog_editText in this layout must be an EditText or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText dialogEditText;

  @NonNull
  public final Button dialogEnter;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View didverLine;

  @NonNull
  public final View line;

  @NonNull
  public final TextView maxCount;

  @NonNull
  public final CheckBox notRemindAgain;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout singlebutton;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor itself does no checks.
   */
  private CustomAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView additionText,
      @NonNull TextView countText, @NonNull LinearLayout countlyaout, @NonNull Button dialogDismiss,
      @NonNull EditText dialogEditText, @NonNull Button dialogEnter, @NonNull ImageView dialogImg,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle, @NonNull View didverLine,
      @NonNull View line, @NonNull TextView maxCount, @NonNull CheckBox notRemindAgain,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout singlebutton) {
    this.rootView = rootView;
    this.additionText = additionText;
    this.countText = countText;
    this.countlyaout = countlyaout;
    this.dialogDismiss = dialogDismiss;
    this.dialogEditText = dialogEditText;
    this.dialogEnter = dialogEnter;
    this.dialogImg = dialogImg;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.didverLine = didverLine;
    this.line = line;
    this.maxCount = maxCount;
    this.notRemindAgain = notRemindAgain;
    this.relativeLayout = relativeLayout;
    this.singlebutton = singlebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root itself and attachment happens
    // explicitly below; passing parent still lets the inflater create layout params from it.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the id of the failed lookup after a
    // break.
    int id;
    // Each lookup breaks out of this block at the first missing view, so only the first absent id
    // in this order is reported. For example, if both dialog_img and max_count are missing, the
    // error names dialog_img, because it is checked earlier.
    missingId: {
      id = R.id.addition_text;
      TextView additionText = ViewBindings.findChildViewById(rootView, id);
      if (additionText == null) {
        break missingId;
      }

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
      EditText dialogEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditText == null) {
        break missingId;
      }

      id = R.id.dialog_enter;
      Button dialogEnter = ViewBindings.findChildViewById(rootView, id);
      if (dialogEnter == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      ImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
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

      id = R.id.max_count;
      TextView maxCount = ViewBindings.findChildViewById(rootView, id);
      if (maxCount == null) {
        break missingId;
      }

      id = R.id.not_remind_again;
      CheckBox notRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (notRemindAgain == null) {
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

      // Reached only when all fifteen lookups succeeded; the cast fails if the layout root is not
      // a LinearLayout.
      return new CustomAlertDialogBinding((LinearLayout) rootView, additionText, countText,
          countlyaout, dialogDismiss, dialogEditText, dialogEnter, dialogImg, dialogMessage,
          dialogTitle, didverLine, line, maxCount, notRemindAgain, relativeLayout, singlebutton);
    }
    // getResourceName turns the numeric id into its resource name for the message; for an id
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
