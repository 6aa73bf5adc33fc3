/*
 * Binds the item_autobiography_secretary layout: a ConstraintLayout root holding a description
 * text, a right icon and a title. inflate builds the tree and hands it to bind. bind checks that
 * each of the three children is present before it calls the private constructor, so an instance
 * never holds a null field. If a child is absent, bind throws a NullPointerException that names
 * that child.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemAutobiographySecretaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private ItemAutobiographySecretaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView rightIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.rightIcon = rightIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutobiographySecretaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutobiographySecretaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only while inflating; the tree is attached afterwards, so the value
    // returned is always the layout root. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_autobiography_secretary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutobiographySecretaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step records the ID before its lookup. The first lookup that returns null breaks out
      // of the block, and the recorded ID says which view was missing.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is not checked until here. A root that is not a ConstraintLayout throws
      // ClassCastException, and this happens only after all three children were found.
      return new ItemAutobiographySecretaryBinding((ConstraintLayout) rootView, description,
          rightIcon, title);
    }
    // getResourceName converts the failing ID into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
