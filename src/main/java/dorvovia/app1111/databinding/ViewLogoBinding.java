/*
 * Binds the view_logo layout, whose views are inflated directly into a parent supplied by the
 * caller. That parent then serves as the root: bind searches it for imageView, square_image and
 * textView, and throws, naming the first one that is missing. No overload without a parent exists.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class ViewLogoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CustomImageView squareImage;

  @NonNull
  public final TextView textView;

  private ViewLogoBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView,
      @NonNull CustomImageView squareImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.squareImage = squareImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLogoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory, because the layout's views are added straight into it and it becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // binding parent afterwards finds them as its children.
    inflater.inflate(R.layout.view_logo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, and id holds that failed id when the block exits.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.square_image;
      CustomImageView squareImage = ViewBindings.findChildViewById(rootView, id);
      if (squareImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is kept as is, so getRoot returns whatever view bind received.
      return new ViewLogoBinding(rootView, imageView, squareImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
