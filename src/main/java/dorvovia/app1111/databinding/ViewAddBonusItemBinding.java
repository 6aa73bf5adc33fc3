/*
 * Gives typed access to the view_add_bonus_item layout: two buttons, addButton and editButton, an
 * icon image and a title text view, under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind resolves the four ids in turn and either returns the filled binding or throws,
 * naming the first missing view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class ViewAddBonusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addButton and editButton are separate views. bind sets no visibility, so which one is shown is
   * left to callers.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ViewAddBonusItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button addButton, @NonNull Button editButton, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.editButton = editButton;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddBonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddBonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation. If attachToParent is true, the root is appended to parent
    // with addView after its layout params have been built.
    View root = inflater.inflate(R.layout.view_add_bonus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddBonusItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run addButton, editButton, icon, title. With icon missing, the two buttons are found
    // and the exception names icon.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found. Casting rootView requires the layout's root element to be a
      // ConstraintLayout.
      return new ViewAddBonusItemBinding((ConstraintLayout) rootView, addButton, editButton, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
