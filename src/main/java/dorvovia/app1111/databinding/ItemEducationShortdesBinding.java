/*
 * Holds typed references to the views of the item_education_shortdes layout: a ConstraintLayout
 * root, a Barrier, two ImageViews and three TextViews. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves each child by ID in a fixed order and either returns a
 * complete holder or throws on the first ID it cannot find. educationLayout is not a separate
 * child, because bind assigns it the root itself, so it and getRoot() refer to the same
 * ConstraintLayout.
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

public final class ItemEducationShortdesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView educationDaterange;

  @NonNull
  public final ImageView educationItemDelete;

  @NonNull
  public final ImageView educationItemRight;

  @NonNull
  public final ConstraintLayout educationLayout;

  @NonNull
  public final TextView educationLevelTitle;

  @NonNull
  public final TextView educationSchoolname;

  @NonNull
  public static ItemEducationShortdesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationShortdesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, lets the root take its layout
    // params from parent while bind still gets the layout's root rather than the parent. A null
    // parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_education_shortdes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemEducationShortdesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView educationDaterange,
      @NonNull ImageView educationItemDelete, @NonNull ImageView educationItemRight,
      @NonNull ConstraintLayout educationLayout, @NonNull TextView educationLevelTitle,
      @NonNull TextView educationSchoolname) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.educationDaterange = educationDaterange;
    this.educationItemDelete = educationItemDelete;
    this.educationItemRight = educationItemRight;
    this.educationLayout = educationLayout;
    this.educationLevelTitle = educationLevelTitle;
    this.educationSchoolname = educationSchoolname;
  }

  @NonNull
  public static ItemEducationShortdesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookups run in this fixed order and stop at the first null. If both the barrier and
      // education_schoolname are absent, only the barrier's ID is reported.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.education_daterange;
      TextView educationDaterange = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterange == null) {
        break missingId;
      }

      id = R.id.education_item_delete;
      ImageView educationItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (educationItemDelete == null) {
        break missingId;
      }

      id = R.id.education_item_right;
      ImageView educationItemRight = ViewBindings.findChildViewById(rootView, id);
      if (educationItemRight == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused. id still holds the previous ID, which
      // is harmless because this step has no break.
      ConstraintLayout educationLayout = (ConstraintLayout) rootView;

      id = R.id.education_level_title;
      TextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.education_schoolname;
      TextView educationSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (educationSchoolname == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, so each public field of the holder
      // is non-null.
      return new ItemEducationShortdesBinding((ConstraintLayout) rootView, barrier,
          educationDaterange, educationItemDelete, educationItemRight, educationLayout,
          educationLevelTitle, educationSchoolname);
    }
    // Reached only through a break, with id left at the failed lookup. The NullPointerException
    // carries the resource name, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
