/*
 * Binds quickly_area_item, a RelativeLayout root with two TextViews and a nested RelativeLayout.
 * bind looks the three up by ID in field order. It either returns a fully populated binding or
 * throws a NullPointerException naming the first missing ID.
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

public final class QuicklyAreaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView positionB;

  /**
   * Unlike the root, this RelativeLayout is found by lookup, so it must be a descendant with the
   * ID position_bor; it is a separate view from getRoot.
   */
  @NonNull
  public final RelativeLayout positionBor;

  @NonNull
  public final TextView totalCount;

  private QuicklyAreaItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView positionB,
      @NonNull RelativeLayout positionBor, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.positionB = positionB;
    this.positionBor = positionBor;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuicklyAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuicklyAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent can supply layout parameters while the
    // layout's own root, not the parent, is returned.
    View root = inflater.inflate(R.layout.quickly_area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklyAreaItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.positionB;
      TextView positionB = ViewBindings.findChildViewById(rootView, id);
      if (positionB == null) {
        break missingId;
      }

      id = R.id.position_bor;
      RelativeLayout positionBor = ViewBindings.findChildViewById(rootView, id);
      if (positionBor == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      return new QuicklyAreaItemBinding((RelativeLayout) rootView, positionB, positionBor,
          totalCount);
    }
    // getResourceName turns the numeric ID into its package:id/name form, for example ending in
    // id/total_count when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
