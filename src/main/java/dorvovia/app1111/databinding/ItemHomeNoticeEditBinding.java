/*
 * Wraps the root of the item_home_notice_edit layout and holds a check box, two images and a name
 * text. bind looks the four children up in a fixed order and builds the instance only if every one
 * is found. The inflate overloads inflate the layout and then call bind, so a layout missing any
 * child fails at inflation time rather than on later use.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeNoticeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatImageView imgMove;

  @NonNull
  public final TextView tvName;

  private ItemHomeNoticeEditBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView imgIcon, @NonNull AppCompatImageView imgMove,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgIcon = imgIcon;
    this.imgMove = imgMove;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent without attaching so the parent supplies layout params, then add it
    // only if asked; attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run checkBox, imgIcon, imgMove, tvName; the first missing one stops the search, so
      // if imgIcon and tvName are both absent only imgIcon is reported.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgMove;
      AppCompatImageView imgMove = ViewBindings.findChildViewById(rootView, id);
      if (imgMove == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four references are non-null at this point, matching the NonNull fields; the root cast
      // fails with ClassCastException for any other root type.
      return new ItemHomeNoticeEditBinding((ConstraintLayout) rootView, checkBox, imgIcon, imgMove,
          tvName);
    }
    // getResourceName turns the failed id into its full name, such as
    // "dorvovia.app1111:id/imgMove", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
