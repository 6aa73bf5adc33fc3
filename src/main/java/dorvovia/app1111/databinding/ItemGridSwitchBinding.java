/*
 * Wraps the item_grid_switch layout in typed references: a ConstraintLayout root, an
 * AppCompatImageView, a CircleImageView from the app's core_lib widget package, a LinearLayout and
 * two TextViews. Both inflate overloads end in bind, which finds each child by its camel-case ID
 * in turn. bind returns the holder only when all five children exist, and it throws naming the
 * first absent one otherwise.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class ItemGridSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGridMenu;

  @NonNull
  public final CircleImageView imgNotify;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvGridMenu;

  @NonNull
  public final TextView tvNowExperience;

  @NonNull
  public static ItemGridSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, then added by hand when requested. This way
    // bind always receives the item's own root, and parent must be non-null only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemGridSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGridMenu, @NonNull CircleImageView imgNotify,
      @NonNull LinearLayout llType, @NonNull TextView tvGridMenu,
      @NonNull TextView tvNowExperience) {
    this.rootView = rootView;
    this.imgGridMenu = imgGridMenu;
    this.imgNotify = imgNotify;
    this.llType = llType;
    this.tvGridMenu = tvGridMenu;
    this.tvNowExperience = tvNowExperience;
  }

  @NonNull
  public static ItemGridSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgGridMenu;
      // Lookups follow this order and stop at the first null. The declared class of each variable
      // must match the widget the layout uses for that ID, or the assignment throws a
      // ClassCastException.
      AppCompatImageView imgGridMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgGridMenu == null) {
        break missingId;
      }

      id = R.id.imgNotify;
      // The view with this ID must be a CircleImageView or a subclass of it for the typed lookup
      // to succeed.
      CircleImageView imgNotify = ViewBindings.findChildViewById(rootView, id);
      if (imgNotify == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tvGridMenu;
      TextView tvGridMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvGridMenu == null) {
        break missingId;
      }

      id = R.id.tvNowExperience;
      TextView tvNowExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvNowExperience == null) {
        break missingId;
      }

      // All five children were found, and the root is cast to ConstraintLayout, which the layout's
      // outermost view must be.
      return new ItemGridSwitchBinding((ConstraintLayout) rootView, imgGridMenu, imgNotify, llType,
          tvGridMenu, tvNowExperience);
    }
    // The thrown message uses the resource name of the child whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
