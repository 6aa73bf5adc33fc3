/*
 * Binds the two children of the item_lock_company_data layout, an image view and a TextView under
 * a ConstraintLayout root, to final fields. Both inflate methods route through bind. bind looks up
 * the children in field order and throws on the first one it cannot find.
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

public final class ItemLockCompanyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTradeLockDelete;

  @NonNull
  public final TextView tvTradeLockTitle;

  private ItemLockCompanyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTradeLockDelete, @NonNull TextView tvTradeLockTitle) {
    this.rootView = rootView;
    this.imgTradeLockDelete = imgTradeLockDelete;
    this.tvTradeLockTitle = tvTradeLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only as a source of layout params. The addView below attaches it instead,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_lock_company_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockCompanyDataBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child can be reported.
    int id;
    missingId: {
      id = R.id.imgTradeLockDelete;
      AppCompatImageView imgTradeLockDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgTradeLockDelete == null) {
        break missingId;
      }

      id = R.id.tvTradeLockTitle;
      TextView tvTradeLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeLockTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new ItemLockCompanyDataBinding((ConstraintLayout) rootView, imgTradeLockDelete,
          tvTradeLockTitle);
    }
    // If imgTradeLockDelete is missing, id still holds its value and tvTradeLockTitle is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
