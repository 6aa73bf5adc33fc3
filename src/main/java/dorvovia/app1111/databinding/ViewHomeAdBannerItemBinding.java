/*
 * Binds the view_home_ad_banner_item layout, a ConstraintLayout holding a single
 * ShapeableImageView, to a typed field. The inflate overloads create the tree and call bind, which
 * finds the image and wraps both root and image. With only one child to check, bind tests it
 * directly instead of chaining lookups.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import dorvovia.app1111.R;

public final class ViewHomeAdBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public static ViewHomeAdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeAdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because inflation is unattached. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_ad_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewHomeAdBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public static ViewHomeAdBannerItemBinding bind(@NonNull View rootView) {
    // A single required child needs no labelled block. A missing image throws at once with its
    // resource name in the message.
    int id = R.id.image;
    ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout for this cast to succeed.
    return new ViewHomeAdBannerItemBinding((ConstraintLayout) rootView, image);
  }
}
