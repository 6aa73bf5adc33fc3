/*
 * Binds a layout whose root is a NestedScrollView and exposes twelve public fields: eleven child
 * views and one nested binding. Both inflate overloads inflate R.layout.layout_search_work_area
 * and pass the result to bind, which can also be called on a view inflated elsewhere. bind looks
 * up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing with that ID's resource name. The editCustomAddressView field holds a binding for an
 * included layout instead of a raw view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.radio.RadioSelectCardView;

public final class LayoutSearchWorkAreaBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. bind casts the view it receives to NestedScrollView, so the
   * layout's top element must have that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MainButtonView btnAddCustomAddress;

  @NonNull
  public final MainButtonView btnAddRegion;

  @NonNull
  public final ConstraintLayout clDivider;

  /**
   * Built by rebinding the included child view, so callers reach the inner views through that
   * binding's fields instead of searching a plain View.
   */
  @NonNull
  public final LayoutEditCustomAddressBinding editCustomAddressView;

  @NonNull
  public final MaterialDivider leftDivider;

  @NonNull
  public final MaterialDivider rightDivider;

  @NonNull
  public final RadioSelectCardView rscRegion;

  @NonNull
  public final RecyclerView rvCustomAddress;

  @NonNull
  public final TextView tvCustomAddressTitle;

  @NonNull
  public final TextView tvDividerText;

  @NonNull
  public final TextView tvRegionTitle;

  @NonNull
  public final TextView tvTitleText;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private LayoutSearchWorkAreaBinding(@NonNull NestedScrollView rootView,
      @NonNull MainButtonView btnAddCustomAddress, @NonNull MainButtonView btnAddRegion,
      @NonNull ConstraintLayout clDivider, @NonNull LayoutEditCustomAddressBinding editCustomAddressView,
      @NonNull MaterialDivider leftDivider, @NonNull MaterialDivider rightDivider,
      @NonNull RadioSelectCardView rscRegion, @NonNull RecyclerView rvCustomAddress,
      @NonNull TextView tvCustomAddressTitle, @NonNull TextView tvDividerText,
      @NonNull TextView tvRegionTitle, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.btnAddCustomAddress = btnAddCustomAddress;
    this.btnAddRegion = btnAddRegion;
    this.clDivider = clDivider;
    this.editCustomAddressView = editCustomAddressView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.rscRegion = rscRegion;
    this.rvCustomAddress = rvCustomAddress;
    this.tvCustomAddressTitle = tvCustomAddressTitle;
    this.tvDividerText = tvDividerText;
    this.tvRegionTitle = tvRegionTitle;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchWorkAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false inflate the view with no parent layout parameters and leave it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchWorkAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater never attaches the view itself. A non-null
    // parent still supplies the root's layout parameters, and when attachment is requested it
    // happens through addView below.
    View root = inflater.inflate(R.layout.layout_search_work_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchWorkAreaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step sets id before it looks the view up and breaks out on null. For example, if
    // btnAddRegion is absent, id equals R.id.btnAddRegion when control reaches the throw, and the
    // later lookups never run.
    missingId: {
      id = R.id.btnAddCustomAddress;
      MainButtonView btnAddCustomAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomAddress == null) {
        break missingId;
      }

      id = R.id.btnAddRegion;
      MainButtonView btnAddRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRegion == null) {
        break missingId;
      }

      id = R.id.clDivider;
      ConstraintLayout clDivider = ViewBindings.findChildViewById(rootView, id);
      if (clDivider == null) {
        break missingId;
      }

      id = R.id.editCustomAddressView;
      View editCustomAddressView = ViewBindings.findChildViewById(rootView, id);
      if (editCustomAddressView == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's own bind, and any exception thrown there
      // propagates directly instead of going through missingId.
      LayoutEditCustomAddressBinding binding_editCustomAddressView = LayoutEditCustomAddressBinding.bind(editCustomAddressView);

      id = R.id.leftDivider;
      MaterialDivider leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.rightDivider;
      MaterialDivider rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.rscRegion;
      RadioSelectCardView rscRegion = ViewBindings.findChildViewById(rootView, id);
      if (rscRegion == null) {
        break missingId;
      }

      id = R.id.rvCustomAddress;
      RecyclerView rvCustomAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomAddressTitle;
      TextView tvCustomAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvDividerText;
      TextView tvDividerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerText == null) {
        break missingId;
      }

      id = R.id.tvRegionTitle;
      TextView tvRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if rootView is not a
      // NestedScrollView.
      return new LayoutSearchWorkAreaBinding((NestedScrollView) rootView, btnAddCustomAddress,
          btnAddRegion, clDivider, binding_editCustomAddressView, leftDivider, rightDivider,
          rscRegion, rvCustomAddress, tvCustomAddressTitle, tvDividerText, tvRegionTitle,
          tvTitleText);
    }
    // Reached only through a break. It turns the numeric ID into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
