/*
 * Binds the part_treat_sheet_item layout, a RelativeLayout root holding an ImageView and a
 * TextView. inflate produces the root and passes it to bind. bind looks up the two child IDs and
 * reuses the root itself as optionsItemLayout, throwing a NullPointerException that names the ID
 * if either child is missing.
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

public final class PartTreatSheetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView optionsItemChecked;

  @NonNull
  public final RelativeLayout optionsItemLayout;

  @NonNull
  public final TextView optionsItemText;

  private PartTreatSheetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView optionsItemChecked, @NonNull RelativeLayout optionsItemLayout,
      @NonNull TextView optionsItemText) {
    this.rootView = rootView;
    this.optionsItemChecked = optionsItemChecked;
    this.optionsItemLayout = optionsItemLayout;
    this.optionsItemText = optionsItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartTreatSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartTreatSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and, when asked, added to the parent afterwards; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.part_treat_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartTreatSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if both children are absent only options_item_checked is
      // reported.
      id = R.id.options_item_checked;
      ImageView optionsItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (optionsItemChecked == null) {
        break missingId;
      }

      // No lookup here: the root itself is stored as optionsItemLayout, so this field and getRoot
      // return the same object. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout optionsItemLayout = (RelativeLayout) rootView;

      id = R.id.options_item_text;
      TextView optionsItemText = ViewBindings.findChildViewById(rootView, id);
      if (optionsItemText == null) {
        break missingId;
      }

      return new PartTreatSheetItemBinding((RelativeLayout) rootView, optionsItemChecked,
          optionsItemLayout, optionsItemText);
    }
    // id holds whichever ID was assigned last before the break, so the message names the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
