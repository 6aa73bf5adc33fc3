/*
 * Binds the item_dialect_resume layout to typed references for its LinearLayout root and three
 * TextViews. Either inflate overload ends in bind, or callers pass an already inflated view to
 * bind directly. bind looks up each child by ID and builds the holder only when all three are
 * found; otherwise it throws and names the missing view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemDialectResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputLevel;

  @NonNull
  public final TextView titleDialect;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public static ItemDialectResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialectResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below instead, so bind receives the layout's own
    // root either way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_dialect_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemDialectResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView inputLevel,
      @NonNull TextView titleDialect, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.inputLevel = inputLevel;
    this.titleDialect = titleDialect;
    this.tvLevel = tvLevel;
  }

  @NonNull
  public static ItemDialectResumeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first missing view's ID,
    // which the code after the block reports.
    missingId: {
      id = R.id.input_level;
      TextView inputLevel = ViewBindings.findChildViewById(rootView, id);
      if (inputLevel == null) {
        break missingId;
      }

      id = R.id.title_dialect;
      TextView titleDialect = ViewBindings.findChildViewById(rootView, id);
      if (titleDialect == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemDialectResumeBinding((LinearLayout) rootView, inputLevel, titleDialect,
          tvLevel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a failed
    // input_level lookup gives a message ending in id/input_level rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
