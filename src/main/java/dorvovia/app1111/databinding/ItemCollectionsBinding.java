/*
 * Binds the item_collections layout: a RelativeLayout root and four required children, three image
 * views and a file-name text. inflate builds the tree and calls bind. bind uses the root itself as
 * collectLayout, then looks up the children one by one. It calls the private constructor only when
 * all four children are found, so no field is ever null. A missing child causes a
 * NullPointerException that names its ID.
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

public final class ItemCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as the root, because bind assigns the cast root to this field.
   */
  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemFilename;

  @NonNull
  public final ImageView itemFilepic;

  /**
   * Private, so every instance comes from bind with every view checked.
   */
  private ItemCollectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView imgNext,
      @NonNull ImageView itemDelete, @NonNull TextView itemFilename, @NonNull ImageView itemFilepic) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.imgNext = imgNext;
    this.itemDelete = itemDelete;
    this.itemFilename = itemFilename;
    this.itemFilepic = itemFilepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call and is done by addView afterwards. This keeps
    // the returned view as the item root, which bind requires. A null parent with attachToParent
    // set to true throws at addView.
    View root = inflater.inflate(R.layout.item_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // collectLayout is the root, so it is cast and not looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, before any child is checked.
      RelativeLayout collectLayout = (RelativeLayout) rootView;

      // id is set before each lookup, so a break from any failed lookup leaves id naming the
      // absent view, for example R.id.item_delete.
      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_filename;
      TextView itemFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemFilename == null) {
        break missingId;
      }

      id = R.id.item_filepic;
      ImageView itemFilepic = ViewBindings.findChildViewById(rootView, id);
      if (itemFilepic == null) {
        break missingId;
      }

      // All four children were found. The root is cast again for the private rootView field and
      // refers to the same object as collectLayout.
      return new ItemCollectionsBinding((RelativeLayout) rootView, collectLayout, imgNext,
          itemDelete, itemFilename, itemFilepic);
    }
    // Resolves the first missing ID to its resource name for the exception. Lookups after it do
    // not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
