/*
 * Wraps view_part_time_home_search_bar, a layout with a LinearLayout root that holds a text field
 * and two images, so callers reach those children through typed fields. The inflate overloads
 * create the tree and hand its root to bind. bind checks the three required children in turn and
 * returns a binding only when all of them are found. Otherwise it throws with the resource name of
 * the missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewPartTimeHomeSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final EditText searchText;

  private ViewPartTimeHomeSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearButton, @NonNull ImageView searchBarImg,
      @NonNull EditText searchText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchBarImg = searchBarImg;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartTimeHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartTimeHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately rather than through the inflater because, when it attaches, the
    // inflater returns the parent and not the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.view_part_time_home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPartTimeHomeSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, and id still
    // holds the last id tried. For example, if clear_button is found but search_bar_img is absent,
    // the message names search_bar_img.
    missingId: {
      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ViewPartTimeHomeSearchBarBinding((LinearLayout) rootView, clearButton,
          searchBarImg, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
