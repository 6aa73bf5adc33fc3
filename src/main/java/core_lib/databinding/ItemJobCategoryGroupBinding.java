/*
 * Binds the views of the item_job_category_group layout to typed final fields. Both inflate
 * overloads inflate the layout and hand its root to bind, which looks up four child ids in a fixed
 * order. bind returns a binding with every field set when all four are found. Otherwise it throws
 * with the name of the first id that was missing.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.cascader.GroupOptionView;

public final class ItemJobCategoryGroupBinding implements ViewBinding {
  /**
   * Root of the layout, distinct from clBody: this is the root passed to bind, while clBody is a
   * ConstraintLayout found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final GroupOptionView covItem;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RecyclerView rvCategory;

  private ItemJobCategoryGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull GroupOptionView covItem,
      @NonNull MaterialDivider divider, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.covItem = covItem;
    this.divider = divider;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachment is done once, by
    // addView below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCategoryGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, so id names the failing view. For
    // example, if clBody and covItem are found but divider is not, id equals R.id.divider and
    // rvCategory is never looked up.
    missingId: {
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.covItem;
      GroupOptionView covItem = ViewBindings.findChildViewById(rootView, id);
      if (covItem == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemJobCategoryGroupBinding((ConstraintLayout) rootView, clBody, covItem, divider,
          rvCategory);
    }
    // Resolves the failing id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
