/*
 * Binds a school-experience row by inflating a ConstraintLayout and exposing seven views. Six of
 * them are children found by id, and one is the root itself under a second name. inflate leads to
 * bind, which checks the children in order and throws naming the first missing id. The root is
 * cast to ConstraintLayout both for educationLayout and for the holder's root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewSchoolExperienceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Refers to the same object as the root, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout educationLayout;

  @NonNull
  public final TextView positionName;

  private ViewSchoolExperienceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull Barrier barrier, @NonNull TextView clubName,
      @NonNull TextView dateRange, @NonNull ImageView deleteButton,
      @NonNull ConstraintLayout educationLayout, @NonNull TextView positionName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.barrier = barrier;
    this.clubName = clubName;
    this.dateRange = dateRange;
    this.deleteButton = deleteButton;
    this.educationLayout = educationLayout;
    this.positionName = positionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSchoolExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSchoolExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching through addView requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_school_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSchoolExperienceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks here to the error code. If arrow_icon and club_name are both absent,
    // arrow_icon is reported because it is checked first.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, because ViewBindings.findChildViewById
      // searches only the root's children and would not match the root. The cast runs before
      // position_name is checked, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when that child is also missing.
      ConstraintLayout educationLayout = (ConstraintLayout) rootView;

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      return new ViewSchoolExperienceItemBinding((ConstraintLayout) rootView, arrowIcon, barrier,
          clubName, dateRange, deleteButton, educationLayout, positionName);
    }
    // Resolves the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
