/*
 * Binds the work experience entry layout, a LinearLayout root with four text views for company,
 * date range, position and total. inflate produces the root, and bind finds the four texts by ID,
 * building the binding only if all of them are present.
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

public final class ViewResumeDetailWorkExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView workExperienceTotal;

  /**
   * Private; bind is the only caller and supplies every view already checked for null.
   */
  private ViewResumeDetailWorkExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView companyName, @NonNull TextView dateRange, @NonNull TextView positionName,
      @NonNull TextView workExperienceTotal) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.dateRange = dateRange;
    this.positionName = positionName;
    this.workExperienceTotal = workExperienceTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so the returned view is the inflated LinearLayout itself; adding
    // it to parent is done separately when requested.
    View root = inflater.inflate(R.layout.view_resume_detail_work_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailWorkExperienceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the exception path below can report which of the four
    // IDs failed. For example, if company_name is found but date_range is not, the message names
    // R.id.date_range.
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.work_experience_total;
      TextView workExperienceTotal = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTotal == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing child is reported before a
      // root of the wrong type would be.
      return new ViewResumeDetailWorkExperienceBinding((LinearLayout) rootView, companyName,
          dateRange, positionName, workExperienceTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
