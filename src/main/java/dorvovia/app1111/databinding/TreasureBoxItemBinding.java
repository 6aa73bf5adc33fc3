/*
 * Binds R.layout.treasure_box_item, whose LinearLayout root holds two TextViews and a
 * CustomImageView as required children. bind looks these up, reports the first missing ID with a
 * NullPointerException, and otherwise returns a binding whose treasureItemMain field is the root
 * itself.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

public final class TreasureBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boxTitle;

  @NonNull
  public final TextView boxTitleContent;

  @NonNull
  public final CustomImageView treasureItemImage;

  /**
   * Refers to the same object as the private rootView, which makes the root reachable through a
   * public field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout treasureItemMain;

  private TreasureBoxItemBinding(@NonNull LinearLayout rootView, @NonNull TextView boxTitle,
      @NonNull TextView boxTitleContent, @NonNull CustomImageView treasureItemImage,
      @NonNull LinearLayout treasureItemMain) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.boxTitleContent = boxTitleContent;
    this.treasureItemImage = treasureItemImage;
    this.treasureItemMain = treasureItemMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the item root; attaching with addView
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.treasure_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureBoxItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.box_title;
      TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.box_title_content;
      TextView boxTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (boxTitleContent == null) {
        break missingId;
      }

      // The result is cast to CustomImageView, so a view of another class at this ID throws
      // ClassCastException instead of reaching the missing-ID path.
      id = R.id.treasure_item_image;
      CustomImageView treasureItemImage = ViewBindings.findChildViewById(rootView, id);
      if (treasureItemImage == null) {
        break missingId;
      }

      // This field needs no lookup because it is the root itself; it can never be missing, and
      // both constructor arguments below are the same object.
      LinearLayout treasureItemMain = (LinearLayout) rootView;

      return new TreasureBoxItemBinding((LinearLayout) rootView, boxTitle, boxTitleContent,
          treasureItemImage, treasureItemMain);
    }
    // Reached only through a break, so id names one of the three child lookups, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
