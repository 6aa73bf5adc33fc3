/*
 * Binds the item_chat_list_message layout: a ConstraintLayout root with a barrier, a count view,
 * an avatar view and three AppCompat text views. inflate creates the tree and passes it to bind.
 * bind fetches the six children by ID in a fixed order and builds the binding only when all of
 * them exist. If one is missing, bind throws a NullPointerException naming the first absent ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.avatar.AvatarView;
import dorvovia.app1111.core_lib.widget.cascader.QuantityView;

public final class ItemChatListMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a child view in the hierarchy, so bind must find it like any
   * other view and fails if it is missing.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final QuantityView imgCount;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so a binding is only made by bind, after all six lookups have succeeded.
   */
  private ItemChatListMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier endBarrier, @NonNull QuantityView imgCount, @NonNull AvatarView ivAvatar,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.imgCount = imgCount;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching by hand afterwards means root is always the item's
    // root, which bind casts to ConstraintLayout. Passing a null parent while attachToParent is
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_chat_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that, once the block is left through a break, it names
      // the view that was not found.
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.imgCount;
      // Each lookup result is assigned to the declared type of its field, so a view in the tree
      // whose type does not fit that field fails at this point and not later.
      QuantityView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of the root is deferred until every child is found. A non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemChatListMessageBinding((ConstraintLayout) rootView, endBarrier, imgCount,
          ivAvatar, tvMessage, tvName, tvTime);
    }
    // Resolves the failing ID to its resource name, for example package:id/tvTime, so the
    // exception names the view and not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
