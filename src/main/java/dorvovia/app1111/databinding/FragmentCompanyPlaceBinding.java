/*
 * Binds the fragment_company_place layout: a ConstraintLayout root holding an action bar
 * container, a back image, a list and a title text. Both inflate methods end in bind. bind
 * resolves the four children in field order and stops at the first missing one with a
 * NullPointerException carrying its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentCompanyPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionBar;

  /**
   * Uses the same R.id.imgBack as FragmentChangePasswordBinding. The lookup is limited to this
   * rootView, so the shared id does not clash.
   */
  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rvCompanyPlace;

  @NonNull
  public final TextView tvTitle;

  private FragmentCompanyPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionBar, @NonNull AppCompatImageView imgBack,
      @NonNull RecyclerView rvCompanyPlace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clActionBar = clActionBar;
    this.imgBack = imgBack;
    this.rvCompanyPlace = rvCompanyPlace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it carries no container layout parameters until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. attachToParent decides
    // below whether it is added to parent.
    View root = inflater.inflate(R.layout.fragment_company_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyPlaceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Example: if rvCompanyPlace is absent, clActionBar and imgBack are found first. The block
    // then exits with id equal to R.id.rvCompanyPlace, and tvTitle is never looked up.
    missingId: {
      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvCompanyPlace;
      RecyclerView rvCompanyPlace = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanyPlace == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCompanyPlaceBinding((ConstraintLayout) rootView, clActionBar, imgBack,
          rvCompanyPlace, tvTitle);
    }
    // The name is built only after the block exits, so this lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
