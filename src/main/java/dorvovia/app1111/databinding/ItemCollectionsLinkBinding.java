/*
 * Binds the item_collections_link layout: a RelativeLayout root, four image views and two text
 * views. inflate creates the tree and forwards it to bind. bind reuses the root as collectLayout
 * and then looks up the six children in field order. It builds the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException that names the first missing ID. Each
 * field is final and is set once in the private constructor.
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

public final class ItemCollectionsLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, because bind passes the cast root for both this field and
   * rootView.
   */
  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLinkname;

  @NonNull
  public final TextView linkAddress;

  /**
   * Private, so bind is the only caller, and each argument has passed its null check before this
   * runs.
   */
  private ItemCollectionsLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView imgNext,
      @NonNull ImageView itemDelete, @NonNull ImageView itemEdit, @NonNull ImageView itemIcon,
      @NonNull TextView itemLinkname, @NonNull TextView linkAddress) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.imgNext = imgNext;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemIcon = itemIcon;
    this.itemLinkname = itemLinkname;
    this.linkAddress = linkAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is attached afterwards by addView, so bind
    // always gets the item root. The parent is used only to build layout params while inflating.
    // attachToParent set to true with no parent fails at addView.
    View root = inflater.inflate(R.layout.item_collections_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsLinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A cast and not a search, because the root itself is the collect layout. It can only fail
      // with ClassCastException and never takes the missing-ID path.
      RelativeLayout collectLayout = (RelativeLayout) rootView;

      // Recording each ID before its lookup lets the code after the block report which child was
      // not found once a null result breaks out.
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

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_linkname;
      TextView itemLinkname = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkname == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all six children exist, so the constructor receives no
      // nulls.
      id = R.id.link_address;
      TextView linkAddress = ViewBindings.findChildViewById(rootView, id);
      if (linkAddress == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as collectLayout, so both fields point
      // to the same RelativeLayout.
      return new ItemCollectionsLinkBinding((RelativeLayout) rootView, collectLayout, imgNext,
          itemDelete, itemEdit, itemIcon, itemLinkname, linkAddress);
    }
    // The ID left in id after the break is turned into its resource name, such as
    // package:id/item_edit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
