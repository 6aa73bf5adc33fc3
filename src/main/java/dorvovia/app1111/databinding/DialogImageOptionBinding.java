/*
 * Binding for the image-option dialog. inflate creates the layout and bind resolves six views by
 * ID: two ConstraintLayout containers, an ImageView and three TextViews. Lookups go in a fixed
 * order, and the first one that comes back null ends the search with a NullPointerException naming
 * that ID. When all six are found, the root is cast to ConstraintLayout and stored with them.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class DialogImageOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clGallery;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvTitle;

  private DialogImageOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clGallery, @NonNull ImageView imgCancel, @NonNull TextView tvCamera, @NonNull TextView tvGallery, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.clGallery = clGallery;
    this.imgCancel = imgCancel;
    this.tvCamera = tvCamera;
    this.tvGallery = tvGallery;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attach; LayoutInflater then drops the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so passing true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id pointing at the missing view.
    // If tvGallery is absent, the exception names tvGallery's resource and tvTitle is never
    // searched.
    missingId: {
      id = R.id.clCamera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clGallery;
      ConstraintLayout clGallery = ViewBindings.findChildViewById(rootView, id);
      if (clGallery == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails if the root is another type.
      return new DialogImageOptionBinding((ConstraintLayout) rootView, clCamera, clGallery, imgCancel, tvCamera, tvGallery, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
