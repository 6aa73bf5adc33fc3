/*
 * Gives typed access to the item_home_label_button layout, whose ConstraintLayout root holds one
 * required AppCompatButton. Both inflate overloads forward the inflated root to bind, which
 * returns a holder when the button is found and throws otherwise.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeLabelButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton searchNullBtn;

  @NonNull
  public static ItemHomeLabelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLabelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_home_label_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemHomeLabelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton searchNullBtn) {
    this.rootView = rootView;
    this.searchNullBtn = searchNullBtn;
  }

  @NonNull
  public static ItemHomeLabelButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required child, a missing search_null_btn is the only path to the exception
      // below.
      id = R.id.search_null_btn;
      AppCompatButton searchNullBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchNullBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different outermost view type throws a
      // ClassCastException here.
      return new ItemHomeLabelButtonBinding((ConstraintLayout) rootView, searchNullBtn);
    }
    // id can only be search_null_btn at this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
