/*
 * Binds the searchbar_item layout. Its root RelativeLayout doubles as one of its named views, and
 * it holds an ImageView and a TextView found beneath it. bind checks the two child ids in order
 * and throws, naming the first one missing. Otherwise the private constructor stores the
 * references.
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

public final class SearchbarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView searchbarItemDone;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout searchbarItemLayout;

  @NonNull
  public final TextView searchbarItemText;

  private SearchbarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView searchbarItemDone, @NonNull RelativeLayout searchbarItemLayout,
      @NonNull TextView searchbarItemText) {
    this.rootView = rootView;
    this.searchbarItemDone = searchbarItemDone;
    this.searchbarItemLayout = searchbarItemLayout;
    this.searchbarItemText = searchbarItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters. The view is added to it only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.searchbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchbarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view for the
    // message below.
    missingId: {
      id = R.id.searchbar_item_done;
      ImageView searchbarItemDone = ViewBindings.findChildViewById(rootView, id);
      if (searchbarItemDone == null) {
        break missingId;
      }

      // The view with this id is the root itself, so it is taken directly with no lookup and no
      // null check. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout searchbarItemLayout = (RelativeLayout) rootView;

      id = R.id.searchbar_item_text;
      TextView searchbarItemText = ViewBindings.findChildViewById(rootView, id);
      if (searchbarItemText == null) {
        break missingId;
      }

      return new SearchbarItemBinding((RelativeLayout) rootView, searchbarItemDone,
          searchbarItemLayout, searchbarItemText);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
