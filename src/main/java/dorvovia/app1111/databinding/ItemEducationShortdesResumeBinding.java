/*
 * Builds a holder of typed references for the item_education_shortdes_resume layout: a
 * LinearLayout root, two nested LinearLayouts and eight TextViews. The inflate overloads create
 * the layout and pass its root to bind, which looks up all ten children by ID. bind returns the
 * holder only when every lookup succeeds; otherwise it stops at the first missing view and throws
 * with that view's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemEducationShortdesResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView educationDaterange;

  @NonNull
  public final LinearLayout educationDepartmentLayout;

  @NonNull
  public final TextView educationDescription;

  @NonNull
  public final TextView educationGraduation;

  @NonNull
  public final LinearLayout educationInfoLayout;

  @NonNull
  public final TextView educationInfoText;

  @NonNull
  public final TextView educationLevelTitle;

  @NonNull
  public final TextView educationMajor;

  @NonNull
  public final TextView educationMinor;

  @NonNull
  public final TextView educationSchoolname;

  @NonNull
  public static ItemEducationShortdesResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationShortdesResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. When attachToParent is true, the root
    // is then added as the last child of parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_education_shortdes_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemEducationShortdesResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView educationDaterange, @NonNull LinearLayout educationDepartmentLayout,
      @NonNull TextView educationDescription, @NonNull TextView educationGraduation,
      @NonNull LinearLayout educationInfoLayout, @NonNull TextView educationInfoText,
      @NonNull TextView educationLevelTitle, @NonNull TextView educationMajor,
      @NonNull TextView educationMinor, @NonNull TextView educationSchoolname) {
    this.rootView = rootView;
    this.educationDaterange = educationDaterange;
    this.educationDepartmentLayout = educationDepartmentLayout;
    this.educationDescription = educationDescription;
    this.educationGraduation = educationGraduation;
    this.educationInfoLayout = educationInfoLayout;
    this.educationInfoText = educationInfoText;
    this.educationLevelTitle = educationLevelTitle;
    this.educationMajor = educationMajor;
    this.educationMinor = educationMinor;
    this.educationSchoolname = educationSchoolname;
  }

  @NonNull
  public static ItemEducationShortdesResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten required children are checked in this order. A layout missing both
      // education_graduation and education_minor reports only education_graduation, since the
      // block exits at the first null.
      id = R.id.education_daterange;
      TextView educationDaterange = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterange == null) {
        break missingId;
      }

      id = R.id.education_department_layout;
      // Unlike the root, this LinearLayout is a child found by ID. The generic lookup is typed by
      // the assignment target, so a view of another class under this ID fails with a
      // ClassCastException at this line.
      LinearLayout educationDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.education_description;
      TextView educationDescription = ViewBindings.findChildViewById(rootView, id);
      if (educationDescription == null) {
        break missingId;
      }

      id = R.id.education_graduation;
      TextView educationGraduation = ViewBindings.findChildViewById(rootView, id);
      if (educationGraduation == null) {
        break missingId;
      }

      id = R.id.education_info_layout;
      // This is a second nested LinearLayout, distinct from both the root and
      // education_department_layout. Each needs its own ID for the lookup to succeed.
      LinearLayout educationInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoLayout == null) {
        break missingId;
      }

      id = R.id.education_info_text;
      TextView educationInfoText = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoText == null) {
        break missingId;
      }

      id = R.id.education_level_title;
      TextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.education_major;
      TextView educationMajor = ViewBindings.findChildViewById(rootView, id);
      if (educationMajor == null) {
        break missingId;
      }

      id = R.id.education_minor;
      TextView educationMinor = ViewBindings.findChildViewById(rootView, id);
      if (educationMinor == null) {
        break missingId;
      }

      id = R.id.education_schoolname;
      TextView educationSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (educationSchoolname == null) {
        break missingId;
      }

      // Each field receives a view that passed its null check above. The root cast assumes the
      // layout's outermost view is a LinearLayout.
      return new ItemEducationShortdesResumeBinding((LinearLayout) rootView, educationDaterange,
          educationDepartmentLayout, educationDescription, educationGraduation,
          educationInfoLayout, educationInfoText, educationLevelTitle, educationMajor,
          educationMinor, educationSchoolname);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly one view,
    // the earliest missing one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
