/*
 * Binds the two required children of the custom_error_dialog layout, close_button and error_word,
 * to typed fields. inflate creates the view tree and hands it to bind, which checks both views
 * before constructing the binding.
 */
package com.lorderel.CustomLib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.R;

public final class CustomErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView errorWord;

  private CustomErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView errorWord) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.errorWord = errorWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent only when asked; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // close_button is checked first, so if both views are missing, the message names close_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_word;
      TextView errorWord = ViewBindings.findChildViewById(rootView, id);
      if (errorWord == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CustomErrorDialogBinding((LinearLayout) rootView, closeButton, errorWord);
    }
    // Turns the missing numeric id into its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
