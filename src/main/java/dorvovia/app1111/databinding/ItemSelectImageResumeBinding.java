/*
 * Binds item_select_image_resume, holding a ConstraintLayout root with three children: the
 * ConstraintLayout clImageSelector, the AppCompatImageView imgIcon and the AppCompatTextView
 * tvHint. The clImageSelector id is also bound in item_selected_image_resume, but each bind
 * searches only under its own root. Construction runs through bind, which returns a full binding
 * or throws on the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemSelectImageResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImageSelector;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Only bind calls this, with all three children already resolved to non-null views.
   */
  private ItemSelectImageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImageSelector, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.clImageSelector = clImageSelector;
    this.imgIcon = imgIcon;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and by hand, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_select_image_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageResumeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    missingId: {
      // Lookups go clImageSelector, imgIcon, tvHint; if one comes back null, id still holds the id
      // that was being looked up.
      id = R.id.clImageSelector;
      ConstraintLayout clImageSelector = ViewBindings.findChildViewById(rootView, id);
      if (clImageSelector == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      // Assigning to AppCompatImageView casts the found view, so an imgIcon of another class
      // throws ClassCastException rather than producing null.
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root itself must be a ConstraintLayout for
      // this cast.
      return new ItemSelectImageResumeBinding((ConstraintLayout) rootView, clImageSelector, imgIcon,
          tvHint);
    }
    // The message carries the full package:type/entry resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
