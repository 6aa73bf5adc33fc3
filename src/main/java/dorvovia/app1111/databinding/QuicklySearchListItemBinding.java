/*
 * Binds a list row whose root RelativeLayout holds an image and a text view, exposing both
 * children and the root as final fields. inflate creates the row and passes it to bind, which
 * takes the root as the row layout and then finds the two children by id. A missing child stops
 * bind with an exception naming its id.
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

/**
 * The root appears twice: as rootView for getRoot and as quicklySearchItemLayout.
 */
public final class QuicklySearchListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout quicklySearchItemLayout;

  @NonNull
  public final ImageView quicklySearchListItemImg;

  @NonNull
  public final TextView quicklySearchListItemText;

  /**
   * Private, so every instance is built by bind after both children were found.
   */
  private QuicklySearchListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout quicklySearchItemLayout, @NonNull ImageView quicklySearchListItemImg,
      @NonNull TextView quicklySearchListItemText) {
    this.rootView = rootView;
    this.quicklySearchItemLayout = quicklySearchItemLayout;
    this.quicklySearchListItemImg = quicklySearchListItemImg;
    this.quicklySearchListItemText = quicklySearchListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuicklySearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so the row root itself comes back for bind. The parent still provides
   * layout params, and parent must be non-null if attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static QuicklySearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quickly_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklySearchListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself rather than looked up, so no id check is made for it. The cast
      // requires the root to be a RelativeLayout.
      RelativeLayout quicklySearchItemLayout = (RelativeLayout) rootView;

      // The image is checked before the text. If both are missing, only the image id is reported.
      id = R.id.quickly_search_list_item_img;
      ImageView quicklySearchListItemImg = ViewBindings.findChildViewById(rootView, id);
      if (quicklySearchListItemImg == null) {
        break missingId;
      }

      id = R.id.quickly_search_list_item_text;
      TextView quicklySearchListItemText = ViewBindings.findChildViewById(rootView, id);
      if (quicklySearchListItemText == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded. rootView and quicklySearchItemLayout receive
      // the same object.
      return new QuicklySearchListItemBinding((RelativeLayout) rootView, quicklySearchItemLayout,
          quicklySearchListItemImg, quicklySearchListItemText);
    }
    // Names the id that failed, using the id value left over from the last lookup before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
