/*
 * Binds the item_workexperience layout: inflate builds the view tree and hands its root to bind,
 * which looks up an icon and three text views by id and wraps them, with the root, in a holder
 * whose fields never change after construction. The root itself serves as resumeExperienceLayout,
 * so getRoot and that field return the same ConstraintLayout. bind throws at the first absent
 * child, so a returned binding has every field set.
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

public final class ItemWorkexperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ConstraintLayout resumeExperienceLayout;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPositionName;

  private ItemWorkexperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull ConstraintLayout resumeExperienceLayout,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate,
      @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.resumeExperienceLayout = resumeExperienceLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkexperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params and
    // nothing is attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkexperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params for the root
    // without attaching it; attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_workexperience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkexperienceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the last three ids are checked.
      ConstraintLayout resumeExperienceLayout = (ConstraintLayout) rootView;

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPositionName;
      TextView tvPositionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionName == null) {
        break missingId;
      }

      return new ItemWorkexperienceBinding((ConstraintLayout) rootView, imgIcon,
          resumeExperienceLayout, tvCompanyName, tvDate, tvPositionName);
    }
    // Example: if tvDate is absent, id still holds R.id.tvDate, getResourceName returns a name
    // ending in id/tvDate, and tvPositionName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
