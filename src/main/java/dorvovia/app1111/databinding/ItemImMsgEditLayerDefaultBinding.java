/*
 * Wraps the root of the item_im_msg_edit_layer_default layout and holds two image views and one
 * text view. bind resolves them in the order delete image, edit image, message text, and builds
 * the binding only when all three are present. The inflate overloads inflate the layout and then
 * go through bind, so both entry points share the same checks.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemImMsgEditLayerDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEditText;

  @NonNull
  public final TextView tvItemMsg;

  private ItemImMsgEditLayerDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDelete, @NonNull ImageView imageEditText,
      @NonNull TextView tvItemMsg) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageEditText = imageEditText;
    this.tvItemMsg = tvItemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMsgEditLayerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMsgEditLayerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params but is not attached here; attaching happens below only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_im_msg_edit_layer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMsgEditLayerDefaultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each child is plain ImageView or TextView, so any subclass under the same id also passes
      // the cast at assignment.
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_edit_text;
      ImageView imageEditText = ViewBindings.findChildViewById(rootView, id);
      if (imageEditText == null) {
        break missingId;
      }

      id = R.id.tv_item_msg;
      TextView tvItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMsg == null) {
        break missingId;
      }

      // Reached only with three non-null children; a root that is not a ConstraintLayout fails
      // this cast.
      return new ItemImMsgEditLayerDefaultBinding((ConstraintLayout) rootView, imageDelete,
          imageEditText, tvItemMsg);
    }
    // The failed id resolves to a full name such as "dorvovia.app1111:id/image_edit_text"; only
    // the first missing child in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
