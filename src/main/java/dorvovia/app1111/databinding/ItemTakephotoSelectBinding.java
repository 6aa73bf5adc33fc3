/*
 * Binds the item_takephoto_select layout, a RelativeLayout root with a photo ImageView and a title
 * TextView, to typed fields. Inflation always goes through bind. bind reuses the root as
 * itemSelectphoto and requires both children before it calls the private constructor.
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

public final class ItemTakephotoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemSelectphoto;

  @NonNull
  public final ImageView ivItemPhoto;

  @NonNull
  public final TextView tvItemTitle;

  private ItemTakephotoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSelectphoto, @NonNull ImageView ivItemPhoto,
      @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.itemSelectphoto = itemSelectphoto;
    this.ivItemPhoto = ivItemPhoto;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakephotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakephotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_takephoto_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakephotoSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as itemSelectphoto, so no lookup is needed for it. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before any child is checked.
      RelativeLayout itemSelectphoto = (RelativeLayout) rootView;

      // id is set before each lookup, so the failure path below reports exactly the view that was
      // missing, checking the photo first and then the title.
      id = R.id.iv_item_photo;
      ImageView ivItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPhoto == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new ItemTakephotoSelectBinding((RelativeLayout) rootView, itemSelectphoto, ivItemPhoto,
          tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
