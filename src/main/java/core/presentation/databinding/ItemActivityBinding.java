/*
 * Gives typed access to the views of the item_activity layout, whose root is a
 * TouchBlockFrameLayout. inflate builds the tree, can add it to a parent, and passes it to bind.
 * bind looks up ten children by id and takes the root by a cast, and only then calls the private
 * constructor. A returned instance therefore always holds eleven non-null view references, and
 * getRoot() and root point to the same object.
 */
package core.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.designsystem.widget.viewGroup.TouchBlockFrameLayout;

import core.presentation.R;

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final TouchBlockFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  /**
   * Holds the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final TouchBlockFrameLayout root;

  @NonNull
  public final Space spaceButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's layout attributes get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item's own root; with true the inflater would
    // return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate never reaches this branch because
      // it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TouchBlockFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemActivityBinding(@NonNull TouchBlockFrameLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgLeftArrow,
      @NonNull AppCompatImageView imgRightArrow, @NonNull TouchBlockFrameLayout root,
      @NonNull Space spaceButton, @NonNull TextView tvContent, @NonNull TextView tvLeftButton,
      @NonNull TextView tvRightButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.imgLeftArrow = imgLeftArrow;
    this.imgRightArrow = imgRightArrow;
    this.root = root;
    this.spaceButton = spaceButton;
    this.tvContent = tvContent;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each step stores the id before it searches, so breaking out at any null leaves id naming
    // that view; the last statement of the block returns, so the code after it runs only on a
    // failed lookup.
    missingId: {
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLeftArrow;
      AppCompatImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      // The root is not searched for: it is rootView itself, cast once here and passed twice to
      // the constructor, as rootView and as root.
      TouchBlockFrameLayout root = (TouchBlockFrameLayout) rootView;

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeftButton;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tvRightButton;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first is reported;
      // for example, with both imgClose and tvTitle absent, the message names imgClose.
      return new ItemActivityBinding((TouchBlockFrameLayout) rootView, clButton, imgBanner, imgClose,
          imgLeftArrow, imgRightArrow, root, spaceButton, tvContent, tvLeftButton, tvRightButton,
          tvTitle);
    }
    // getResourceName gives the qualified package:type/name form of the failing id, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
