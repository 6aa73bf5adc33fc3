/*
 * Binds the item_apply_header layout to typed references. inflate creates the view tree, and bind
 * locates its one required TextView, exposing the layout id similar_hint_text as the field
 * similarHintText alongside the ConstraintLayout root.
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

public final class ItemApplyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView similarHintText;

  private ItemApplyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView similarHintText) {
    this.rootView = rootView;
    this.similarHintText = similarHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only informs layout params. The addView below
    // runs solely when attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_apply_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.similar_hint_text;
      TextView similarHintText = ViewBindings.findChildViewById(rootView, id);
      if (similarHintText == null) {
        break missingId;
      }

      return new ItemApplyHeaderBinding((ConstraintLayout) rootView, similarHintText);
    }
    // getResourceName turns the id into its full form, such as package:id/similar_hint_text, so
    // the message names the layout id rather than the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
