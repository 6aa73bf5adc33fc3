/*
 * Binds the company_place_adapter layout to a holder with two required child views: an image shown
 * through CustomImageView and a separate ImageView. inflate creates the tree and passes its root
 * to bind, which finds both views by id, or throws a NullPointerException naming the first id that
 * is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class CompanyPlaceAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView companyImage;

  @NonNull
  public final ImageView videoImage;

  private CompanyPlaceAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView companyImage, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.companyImage = companyImage;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyPlaceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyPlaceAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.company_place_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyPlaceAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_image;
      CustomImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name exactly as declared in the layout; renaming it
      // there breaks this lookup.
      id = R.id.video_Image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout must keep that as its top element or
      // the cast throws.
      return new CompanyPlaceAdapterBinding((ConstraintLayout) rootView, companyImage, videoImage);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
