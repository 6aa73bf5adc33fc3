/*
 * Wraps the item_string_select layout, a RelativeLayout root holding a title TextView, in typed
 * fields. Both inflate overloads end in bind, the only caller of the private constructor, and bind
 * throws at once if the title view is absent.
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

public final class ItemStringSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemSelectphoto;

  @NonNull
  public final TextView tvItemTitle;

  private ItemStringSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSelectphoto, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemSelectphoto = itemSelectphoto;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_string_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringSelectBinding bind(@NonNull View rootView) {
    // itemSelectphoto is the root itself, so it and getRoot return the same view. A root that is
    // not a RelativeLayout throws ClassCastException here.
    RelativeLayout itemSelectphoto = (RelativeLayout) rootView;

    int id = R.id.tv_item_title;
    TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvItemTitle == null) {
      // getResourceName gives the id in its package:id/name form, so the exception message names
      // the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStringSelectBinding((RelativeLayout) rootView, itemSelectphoto, tvItemTitle);
  }
}
