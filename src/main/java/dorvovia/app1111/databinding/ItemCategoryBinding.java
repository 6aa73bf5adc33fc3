/*
 * Wraps the item_category layout: a LinearLayout root with a delete icon, an inner LinearLayout
 * and a title text. Callers inflate through inflate, or pass an existing root to bind. bind finds
 * each child by ID in a fixed order and builds the binding only when all three are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteCategory;

  @NonNull
  public final LinearLayout layoutItemCategory;

  @NonNull
  public final TextView titleCategory;

  /**
   * Private so that instances come only from bind, where no argument can be null.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteCategory,
      @NonNull LinearLayout layoutItemCategory, @NonNull TextView titleCategory) {
    this.rootView = rootView;
    this.deleteCategory = deleteCategory;
    this.layoutItemCategory = layoutItemCategory;
    this.titleCategory = titleCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added by hand when attachToParent is
    // true. This keeps root as the item's own root for bind. A true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ID is stored before each lookup so that the code after the block knows which view was
      // absent when it gets there through a break.
      id = R.id.delete_category;
      ImageView deleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategory == null) {
        break missingId;
      }

      id = R.id.layout_item_category;
      LinearLayout layoutItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCategory == null) {
        break missingId;
      }

      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      // All three lookups succeeded to get here. The root is cast to LinearLayout only now, so a
      // root of another type throws ClassCastException.
      return new ItemCategoryBinding((LinearLayout) rootView, deleteCategory, layoutItemCategory,
          titleCategory);
    }
    // Reached only through a break. The ID is turned into its resource name so that the message
    // names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
