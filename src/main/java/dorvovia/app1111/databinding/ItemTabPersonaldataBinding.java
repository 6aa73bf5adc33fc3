/*
 * Binds the item_tab_personaldata layout's RelativeLayout root and its three children to typed
 * final fields. Both inflate overloads funnel into bind, which looks the children up in a fixed
 * order. It builds the binding only when all three exist, and otherwise throws with the name of
 * the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemTabPersonaldataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hintNeedwrite;

  @NonNull
  public final RelativeLayout layoutTabbtn;

  @NonNull
  public final TextView tabTitle;

  private ItemTabPersonaldataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hintNeedwrite, @NonNull RelativeLayout layoutTabbtn,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.hintNeedwrite = hintNeedwrite;
    this.layoutTabbtn = layoutTabbtn;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPersonaldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPersonaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, when requested, is done by addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_tab_personaldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPersonaldataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id pointing at the view
    // that was not found. For example, if hint_needwrite is found but layout_tabbtn is not, the
    // throw below names layout_tabbtn and tab_title is never searched.
    missingId: {
      id = R.id.hint_needwrite;
      ImageView hintNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (hintNeedwrite == null) {
        break missingId;
      }

      id = R.id.layout_tabbtn;
      RelativeLayout layoutTabbtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabbtn == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, matching getRoot's return type.
      return new ItemTabPersonaldataBinding((RelativeLayout) rootView, hintNeedwrite, layoutTabbtn,
          tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
