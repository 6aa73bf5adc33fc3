/*
 * Binds the home_no_data_layout views: an image, a text, a refresh button and a RelativeLayout
 * under a ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind
 * finds each child in a set order and stops at the first absent one with a NullPointerException
 * that names it. The root is exposed both through getRoot and as noDataMainLayout, and the two
 * refer to the same object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HomeNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeNodataImg;

  @NonNull
  public final RelativeLayout noDataLayout;

  /**
   * Same object as the root; bind assigns it by cast, not by lookup, so it is never reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout noDataMainLayout;

  @NonNull
  public final TextView nodataText;

  /**
   * A view of another class under refreshButton makes the assignment in bind throw
   * ClassCastException, because the generic result of findChildViewById is cast to AppCompatButton
   * at the call site.
   */
  @NonNull
  public final AppCompatButton refreshButton;

  private HomeNoDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homeNodataImg, @NonNull RelativeLayout noDataLayout,
      @NonNull ConstraintLayout noDataMainLayout, @NonNull TextView nodataText,
      @NonNull AppCompatButton refreshButton) {
    this.rootView = rootView;
    this.homeNodataImg = homeNodataImg;
    this.noDataLayout = noDataLayout;
    this.noDataMainLayout = noDataMainLayout;
    this.nodataText = nodataText;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given; attaching is a separate step, so
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.home_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNoDataLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.home_nodata_img;
      ImageView homeNodataImg = ViewBindings.findChildViewById(rootView, id);
      if (homeNodataImg == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first two
      // lookups have already succeeded.
      ConstraintLayout noDataMainLayout = (ConstraintLayout) rootView;

      id = R.id.nodata_text;
      TextView nodataText = ViewBindings.findChildViewById(rootView, id);
      if (nodataText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      AppCompatButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new HomeNoDataLayoutBinding((ConstraintLayout) rootView, homeNodataImg, noDataLayout,
          noDataMainLayout, nodataText, refreshButton);
    }
    // Because id was reassigned before each lookup, it names the first lookup that failed; for
    // example, if the image and the RelativeLayout were found but nodata_text was not, the message
    // names nodata_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
