/*
 * Gives typed access to the cover image, play icon and info text of the item_workplace_video
 * layout, whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id and creates the binding only when all
 * three are found. Otherwise it throws a NullPointerException that names the missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemWorkplaceVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgPlayIcon;

  @NonNull
  public final TextView tvInfo;

  private ItemWorkplaceVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCover, @NonNull AppCompatImageView imgPlayIcon,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.imgPlayIcon = imgPlayIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so the parent only supplies layout
    // params and bind still receives the layout root rather than the parent. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_workplace_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceVideoBinding bind(@NonNull View rootView) {
    // On a missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing the error names the
      // first of imgCover, imgPlayIcon and tvInfo.
      id = R.id.imgCover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPlayIcon;
      AppCompatImageView imgPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout. Any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemWorkplaceVideoBinding((ConstraintLayout) rootView, imgCover, imgPlayIcon,
          tvInfo);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
