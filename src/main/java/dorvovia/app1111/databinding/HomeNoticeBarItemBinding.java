/*
 * Binds the home_notice_bar_item layout: a CardView, three TextViews, an ImageView, a
 * RelativeLayout and a bare View under a ConstraintLayout root. inflate builds the tree and hands
 * its root to bind, which resolves the seven children one by one in a fixed order. The first child
 * that is not found ends the search and is reported by resource name in a NullPointerException. As
 * a result, a binding either has every field set or is never created. The root has no public field
 * and is reached only through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HomeNoticeBarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerCountText;

  @NonNull
  public final CardView homeItem;

  @NonNull
  public final TextView homeItemCount;

  @NonNull
  public final RelativeLayout homeItemCountLayout;

  @NonNull
  public final ImageView homeItemImage;

  @NonNull
  public final TextView homeItemText;

  /**
   * Typed as a plain View, so any view class under red_bg satisfies bind.
   */
  @NonNull
  public final View redBg;

  /**
   * Private; bind is the only caller, and it passes only views it has already found to be
   * non-null.
   */
  private HomeNoticeBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerCountText, @NonNull CardView homeItem, @NonNull TextView homeItemCount,
      @NonNull RelativeLayout homeItemCountLayout, @NonNull ImageView homeItemImage,
      @NonNull TextView homeItemText, @NonNull View redBg) {
    this.rootView = rootView;
    this.centerCountText = centerCountText;
    this.homeItem = homeItem;
    this.homeItemCount = homeItemCount;
    this.homeItemCountLayout = homeItemCountLayout;
    this.homeItemImage = homeItemImage;
    this.homeItemText = homeItemText;
    this.redBg = redBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoticeBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNoticeBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters here; attaching follows as a
    // separate step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_notice_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNoticeBarItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order and id is set before each one; if both center_count_text and
      // home_item are absent, only center_count_text is reported.
      id = R.id.center_count_text;
      TextView centerCountText = ViewBindings.findChildViewById(rootView, id);
      if (centerCountText == null) {
        break missingId;
      }

      id = R.id.home_item;
      CardView homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.home_item_count;
      TextView homeItemCount = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCount == null) {
        break missingId;
      }

      id = R.id.home_item_count_layout;
      RelativeLayout homeItemCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCountLayout == null) {
        break missingId;
      }

      id = R.id.home_item_image;
      ImageView homeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (homeItemImage == null) {
        break missingId;
      }

      id = R.id.home_item_text;
      TextView homeItemText = ViewBindings.findChildViewById(rootView, id);
      if (homeItemText == null) {
        break missingId;
      }

      id = R.id.red_bg;
      View redBg = ViewBindings.findChildViewById(rootView, id);
      if (redBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups; a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new HomeNoticeBarItemBinding((ConstraintLayout) rootView, centerCountText, homeItem,
          homeItemCount, homeItemCountLayout, homeItemImage, homeItemText, redBg);
    }
    // getResourceName yields the full package:type/name of the id that failed, for use in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
