/*
 * Binds the salary_type_item layout, whose RelativeLayout root also serves as
 * quicklySearchItemLayout, together with its single looked-up child, the TextView
 * quicklySearchListItemText. inflate always passes the new root to bind, and bind throws a
 * NullPointerException naming the id when the text view is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

@SuppressWarnings("all")
public final class SalaryTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here without any lookup.
   */
  @NonNull
  public final RelativeLayout quicklySearchItemLayout;

  @NonNull
  public final TextView quicklySearchListItemText;

  @NonNull
  public static SalaryTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalaryTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout root itself for bind. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.salary_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private SalaryTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout quicklySearchItemLayout,
      @NonNull TextView quicklySearchListItemText) {
    this.rootView = rootView;
    this.quicklySearchItemLayout = quicklySearchItemLayout;
    this.quicklySearchListItemText = quicklySearchListItemText;
  }

  @NonNull
  public static SalaryTypeItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view report.
      RelativeLayout quicklySearchItemLayout = (RelativeLayout) rootView;

      id = R.id.quickly_search_list_item_text;
      TextView quicklySearchListItemText = ViewBindings.findChildViewById(rootView, id);
      if (quicklySearchListItemText == null) {
        break missingId;
      }

      return new SalaryTypeItemBinding((RelativeLayout) rootView, quicklySearchItemLayout,
          quicklySearchListItemText);
    }
    // Reached only when quickly_search_list_item_text is missing, since that is the only id this
    // method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
