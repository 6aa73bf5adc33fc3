/*
 * Binds the item_lock_company_search layout, a ConstraintLayout root with a LogoView and three
 * TextViews, to typed fields. The inflate overloads inflate the layout and pass the root to bind,
 * which checks for each child in turn. The first id it cannot find stops the whole binding with an
 * exception that names that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class ItemLockCompanySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child typed as the app's own LogoView. A view under that id of another class would
   * cause a ClassCastException at lookup.
   */
  @NonNull
  public final LogoView logoView;

  @NonNull
  public final TextView tvAreaText;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvWorkType;

  private ItemLockCompanySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LogoView logoView, @NonNull TextView tvAreaText, @NonNull TextView tvCompanyName,
      @NonNull TextView tvWorkType) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.tvAreaText = tvAreaText;
    this.tvCompanyName = tvCompanyName;
    this.tvWorkType = tvWorkType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item root as the return value. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lock_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockCompanySearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child can be reported.
    int id;
    // Any null lookup breaks out of this block, so the only way to reach the throw below is a
    // missing child.
    missingId: {
      id = R.id.logoView;
      LogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tvAreaText;
      TextView tvAreaText = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaText == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvWorkType;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast needs the root to be a ConstraintLayout.
      return new ItemLockCompanySearchBinding((ConstraintLayout) rootView, logoView, tvAreaText,
          tvCompanyName, tvWorkType);
    }
    // Example: with logoView and tvAreaText present but tvCompanyName absent, id still holds
    // R.id.tvCompanyName and tvWorkType is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
