/*
 * Binds the item_workplace_labor_platform layout, a ConstraintLayout root holding one image and
 * two text views. inflate creates the views and bind looks up imgLabor, tvDate and tvTitle in that
 * order, stopping at the first absent one and throwing with its resource name, or else returning a
 * holder over the three children and the root.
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

public final class ItemWorkplaceLaborPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLabor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemWorkplaceLaborPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLabor, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLabor = imgLabor;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkplaceLaborPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from its layout_ attributes and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkplaceLaborPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for attachToParent, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_workplace_labor_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkplaceLaborPlatformBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgLabor;
      AppCompatImageView imgLabor = ViewBindings.findChildViewById(rootView, id);
      if (imgLabor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all three lookups succeed.
      return new ItemWorkplaceLaborPlatformBinding((ConstraintLayout) rootView, imgLabor, tvDate,
          tvTitle);
    }
    // Example: if only tvTitle is absent, imgLabor and tvDate were found, id holds R.id.tvTitle,
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
