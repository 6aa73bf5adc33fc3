/*
 * Binds the chose_item_image layout, a RelativeLayout root with two text views and an image view.
 * The inflate methods produce the tree and call bind. bind resolves the three children in order
 * and stops at the first absent one. It reports that child through its resource name, which it
 * looks up from the root's resources.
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

public final class ChoseItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemContext;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public static ChoseItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters, but it receives the root only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.chose_item_image, parent, false);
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

  private ChoseItemImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemContext,
      @NonNull ImageView itemImage, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContext = itemContext;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ChoseItemImageBinding bind(@NonNull View rootView) {
    int id;
    // The order is item_context, item_image, item_title, and id is set before each search. For
    // example, if the first two are found but item_title is absent, id holds item_title's ID and
    // the message names it.
    missingId: {
      id = R.id.item_context;
      TextView itemContext = ViewBindings.findChildViewById(rootView, id);
      if (itemContext == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast only after all children resolve; a non-RelativeLayout root fails here
      // with ClassCastException.
      return new ChoseItemImageBinding((RelativeLayout) rootView, itemContext, itemImage,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
