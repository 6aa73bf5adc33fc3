/*
 * Binds the view_application_box_header_item layout: a ConstraintLayout root holding a check box,
 * two buttons and four text views, each found by id and kept in a public final field. Callers
 * either inflate the layout, optionally adding it to a parent, or pass an already inflated root to
 * bind. Both paths end in bind, which throws a NullPointerException naming the first id it cannot
 * find. The item layout's binding uses the same seven ids and view types.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class ViewApplicationBoxHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button fillOutButton;

  @NonNull
  public final TextView otherInfo;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView updatedAt;

  private ViewApplicationBoxHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView companyName, @NonNull Button deleteButton, @NonNull Button fillOutButton, @NonNull TextView otherInfo, @NonNull TextView positionName, @NonNull TextView updatedAt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.companyName = companyName;
    this.deleteButton = deleteButton;
    this.fillOutButton = fillOutButton;
    this.otherInfo = otherInfo;
    this.positionName = positionName;
    this.updatedAt = updatedAt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationBoxHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationBoxHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_application_box_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationBoxHeaderItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was being searched for.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below. The block itself
    // ends in a return, so control reaches that path only through a break.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fillOutButton;
      Button fillOutButton = ViewBindings.findChildViewById(rootView, id);
      if (fillOutButton == null) {
        break missingId;
      }

      id = R.id.otherInfo;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.positionName;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.updatedAt;
      TextView updatedAt = ViewBindings.findChildViewById(rootView, id);
      if (updatedAt == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast fails if the root is not a
      // ConstraintLayout.
      return new ViewApplicationBoxHeaderItemBinding((ConstraintLayout) rootView, checkBox, companyName, deleteButton, fillOutButton, otherInfo, positionName, updatedAt);
    }
    // Turns the stored numeric id into its full resource name. For example, if checkBox was found
    // but companyName is absent, the message names companyName's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
