/*
 * Binds the bottom_sheet_item_one layout to typed fields. The inflate methods build the view tree
 * and pass it to bind. bind looks up a check box, a text view and an image view under the root and
 * wraps them with the root. The root RelativeLayout is exposed both through getRoot and as
 * itemLayout, so both refer to the same view. If any required child is absent, bind throws instead
 * of returning a partial binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class BottomSheetItemOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemDone;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final ImageView singleChecked;

  @NonNull
  public static BottomSheetItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only lets the root's layout parameters be
    // built for it, and attaching is done by hand below. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BottomSheetItemOneBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox itemDone,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemText,
      @NonNull ImageView singleChecked) {
    this.rootView = rootView;
    this.itemDone = itemDone;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.singleChecked = singleChecked;
  }

  @NonNull
  public static BottomSheetItemOneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first
    // missing view. For example, if item_done is found but item_text is absent, the exception
    // names item_text.
    missingId: {
      id = R.id.item_done;
      CheckBox itemDone = ViewBindings.findChildViewById(rootView, id);
      if (itemDone == null) {
        break missingId;
      }

      // itemLayout is the root itself, not a child lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, once item_done has been found.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.single_checked;
      ImageView singleChecked = ViewBindings.findChildViewById(rootView, id);
      if (singleChecked == null) {
        break missingId;
      }

      return new BottomSheetItemOneBinding((RelativeLayout) rootView, itemDone, itemLayout,
          itemText, singleChecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
