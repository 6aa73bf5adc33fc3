/*
 * Binds the item_add_resume_method layout to typed fields. The root ConstraintLayout is published
 * twice, privately as rootView and publicly as clRoot, and bind looks up four children by ID. A
 * missing child stops binding with a NullPointerException naming its ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemAddResumeMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeatureStatus;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind after each lookup has succeeded.
   */
  private ItemAddResumeMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView imgIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvFeatureStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.tvDescription = tvDescription;
    this.tvFeatureStatus = tvFeatureStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddResumeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddResumeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, so the flag must be
    // false when parent is null.
    View root = inflater.inflate(R.layout.item_add_resume_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddResumeMethodBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that the message after the block can name a missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class fails at once with
      // ClassCastException, before any ID is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // findChildViewById returns null when nothing matches, and a match of another class fails
      // its cast.
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFeatureStatus;
      TextView tvFeatureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and clRoot receive the same object, so getRoot() and clRoot are interchangeable.
      return new ItemAddResumeMethodBinding((ConstraintLayout) rootView, clRoot, imgIcon,
          tvDescription, tvFeatureStatus, tvName);
    }
    // For example, if tvFeatureStatus is missing, imgIcon and tvDescription are found, id stays at
    // R.id.tvFeatureStatus, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
