/*
 * Binds item_selected_image_resume, holding a ConstraintLayout root, a ConstraintLayout
 * clImageSelector and two AppCompatImageViews, imgPreview and imgRemove. Both inflate paths funnel
 * into bind, which resolves the three ids in order and either builds the binding or throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSelectedImageResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageSelector;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imgRemove;

  /**
   * Private, so bind is the only way to build an instance, and it guarantees all three views are
   * non-null.
   */
  private ItemSelectedImageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageSelector, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imgRemove) {
    this.rootView = rootView;
    this.clImageSelector = clImageSelector;
    this.imgPreview = imgPreview;
    this.imgRemove = imgRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedImageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout params of the root are dropped; callers placing the view
    // in a ViewGroup should use the overload taking a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedImageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater so root is always this layout's ConstraintLayout, which bind
    // casts; the parent only lends layout params.
    View root = inflater.inflate(R.layout.item_selected_image_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedImageResumeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // clImageSelector is checked first, then imgPreview, then imgRemove; the earliest missing
      // one is the one reported.
      id = R.id.clImageSelector;
      ConstraintLayout clImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (clImageSelector == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      // The found view is cast on assignment, so an imgPreview that is not an AppCompatImageView
      // throws ClassCastException.
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgRemove;
      AppCompatImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ItemSelectedImageResumeBinding((ConstraintLayout) rootView, clImageSelector,
          imgPreview, imgRemove);
    }
    // getResourceName resolves the int stored in id to its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
