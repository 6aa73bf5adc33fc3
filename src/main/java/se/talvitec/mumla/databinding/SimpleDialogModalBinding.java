/*
 * Holds the views of a simple dialog layout: a MaterialCardView root with two buttons, a close
 * image and two text views. inflate builds the tree from R.layout.simple_dialog_modal and passes
 * it to bind. bind finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first one missing, so a returned binding always has all five views.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import se.talvitec.mumla.R;

public final class SimpleDialogModalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private SimpleDialogModalBinding(@NonNull MaterialCardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull AppCompatImageView imgClose,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgClose = imgClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters for the card. Attachment is left to the flag
    // below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDialogModalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path; falling through to the
    // return means every view was found.
    missingId: {
      // Search order is cancel button, confirm button, close image, description, title. For
      // example, if both buttons are missing, btnCancel is the ID reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imgClose;
      // The close control is requested as AppCompatImageView, so the view with this ID must be of
      // that type.
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root raises
      // ClassCastException here.
      return new SimpleDialogModalBinding((MaterialCardView) rootView, btnCancel, btnConfirm,
          imgClose, tvDescription, tvTitle);
    }
    // id holds the value set just before the failed lookup, which getResourceName converts into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
