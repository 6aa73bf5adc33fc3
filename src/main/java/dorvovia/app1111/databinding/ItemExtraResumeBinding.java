/*
 * Maps the item_extra_resume layout onto a holder with a LinearLayout root, one nested
 * LinearLayout and five TextViews. Some children reuse the education_* ID names found in other
 * layouts, but the lookups here search only inside this root. Callers either inflate through one
 * of the overloads, which forward to bind, or call bind on an existing view. bind returns a holder
 * only when all six children are present.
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

public final class ItemExtraResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView educationDaterange;

  @NonNull
  public final TextView educationDaterangeTitle;

  @NonNull
  public final TextView educationLevelTitle;

  @NonNull
  public final TextView extraJob;

  @NonNull
  public final LinearLayout extraJobLayout;

  @NonNull
  public final TextView extraJobTitle;

  @NonNull
  public static ItemExtraResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind can be called on it directly. Attaching is a
    // separate addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_extra_resume, parent, false);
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

  private ItemExtraResumeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView educationDaterange, @NonNull TextView educationDaterangeTitle,
      @NonNull TextView educationLevelTitle, @NonNull TextView extraJob,
      @NonNull LinearLayout extraJobLayout, @NonNull TextView extraJobTitle) {
    this.rootView = rootView;
    this.educationDaterange = educationDaterange;
    this.educationDaterangeTitle = educationDaterangeTitle;
    this.educationLevelTitle = educationLevelTitle;
    this.extraJob = extraJob;
    this.extraJobLayout = extraJobLayout;
    this.extraJobTitle = extraJobTitle;
  }

  @NonNull
  public static ItemExtraResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the lookup is scoped to this root, the same ID name can also appear in other
      // layouts without conflict.
      id = R.id.education_daterange;
      TextView educationDaterange = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterange == null) {
        break missingId;
      }

      id = R.id.education_daterange_title;
      TextView educationDaterangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterangeTitle == null) {
        break missingId;
      }

      id = R.id.education_level_title;
      TextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.extra_job;
      TextView extraJob = ViewBindings.findChildViewById(rootView, id);
      if (extraJob == null) {
        break missingId;
      }

      id = R.id.extra_job_layout;
      // extra_job_layout is a nested LinearLayout child, distinct from the root returned by
      // getRoot().
      LinearLayout extraJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraJobLayout == null) {
        break missingId;
      }

      id = R.id.extra_job_title;
      TextView extraJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraJobTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to LinearLayout, and any
      // other root type throws a ClassCastException.
      return new ItemExtraResumeBinding((LinearLayout) rootView, educationDaterange,
          educationDaterangeTitle, educationLevelTitle, extraJob, extraJobLayout, extraJobTitle);
    }
    // A break leaves id at the first missing child, for example extra_job when extra_job and
    // extra_job_title are both absent, and that name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
