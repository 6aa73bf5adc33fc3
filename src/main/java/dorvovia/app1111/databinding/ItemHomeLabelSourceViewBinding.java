/*
 * Wraps the root view of the item_home_label_source_view layout and keeps references to its edit
 * image and radio button, so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree and pass it to bind. Callers that already hold the view can call bind directly. Either
 * way, bind is the one place that finds the children and builds the instance, or fails.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeLabelSourceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private ItemHomeLabelSourceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLabelSourceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLabelSourceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes become params
    // for that parent, while adding it stays the caller's choice; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_label_source_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLabelSourceViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.img_edit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only when both lookups return a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemHomeLabelSourceViewBinding((ConstraintLayout) rootView, imgEdit, radioButton);
    }
    // id still holds the lookup that failed, for example img_edit found but radio_button absent
    // gives "Missing required view with ID: dorvovia.app1111:id/radio_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
