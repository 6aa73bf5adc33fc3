/*
 * Turns the item_job_category_section layout into typed references: inflate builds the view tree
 * and passes its root to bind, which finds the clBody, covItem and fbItem children by ID and
 * stores them with the root. A missing child aborts binding with a NullPointerException naming its
 * ID, so an instance exists only with every field filled.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.cascader.GroupOptionView;

public final class ItemJobCategorySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final GroupOptionView covItem;

  @NonNull
  public final FlexboxLayout fbItem;

  /**
   * Private, so bind is the only producer of instances and no field can hold a view that was not
   * found.
   */
  private ItemJobCategorySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull GroupOptionView covItem,
      @NonNull FlexboxLayout fbItem) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.covItem = covItem;
    this.fbItem = fbItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below still lets the inflater use parent for layout
    // parameters; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobCategorySectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view: with
    // clBody found but covItem absent, the message names covItem.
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

      id = R.id.fbItem;
      FlexboxLayout fbItem = ViewBindings.findChildViewById(rootView, id);
      if (fbItem == null) {
        break missingId;
      }

      return new ItemJobCategorySectionBinding((ConstraintLayout) rootView, clBody, covItem,
          fbItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
