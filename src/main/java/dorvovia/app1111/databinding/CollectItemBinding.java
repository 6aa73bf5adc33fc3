/*
 * Binds the collect_item layout: a LinearLayout root with two image views, a text view and a plain
 * View. The inflate methods build the tree and call bind. bind checks the four children in order
 * and throws at the first missing one, naming it by resource ID. A successful binding wraps the
 * root and all four children.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final TextView txtCollectItem;

  @NonNull
  public final View viewLine;

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached, with no container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; adding the root to it happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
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

  private CollectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgList, @NonNull TextView txtCollectItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgList = imgList;
    this.txtCollectItem = txtCollectItem;
    this.viewLine = viewLine;
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is img_folder, img_list, txt_collect_item, view_line, with id set before each
    // search. For example, if img_folder and img_list are found but txt_collect_item is absent,
    // the message names txt_collect_item.
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.txt_collect_item;
      TextView txtCollectItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      // viewLine is typed as plain View, so any view with this ID is accepted and no narrower type
      // is required.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CollectItemBinding((LinearLayout) rootView, imgFolder, imgList, txtCollectItem,
          viewLine);
    }
    // id always holds the ID of the view that came back null, because each assignment precedes its
    // search and the block is left at once on a miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
