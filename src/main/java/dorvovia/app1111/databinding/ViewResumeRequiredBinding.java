/*
 * Wraps a LinearLayout root holding four ResumeDetailItemView children. inflate builds the view
 * tree and hands it to bind. bind resolves the four children by id in a fixed order and throws a
 * NullPointerException naming the first one not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.ResumeDetailItemView;

public final class ViewResumeRequiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four fields share the ResumeDetailItemView type, so a view found under one of these ids
   * but of another class fails with ClassCastException at assignment in bind.
   */
  @NonNull
  public final ResumeDetailItemView basicInfoView;

  @NonNull
  public final ResumeDetailItemView educationInfoView;

  @NonNull
  public final ResumeDetailItemView jobConditionView;

  @NonNull
  public final ResumeDetailItemView workExperienceView;

  private ViewResumeRequiredBinding(@NonNull LinearLayout rootView,
      @NonNull ResumeDetailItemView basicInfoView,
      @NonNull ResumeDetailItemView educationInfoView,
      @NonNull ResumeDetailItemView jobConditionView,
      @NonNull ResumeDetailItemView workExperienceView) {
    this.rootView = rootView;
    this.basicInfoView = basicInfoView;
    this.educationInfoView = educationInfoView;
    this.jobConditionView = jobConditionView;
    this.workExperienceView = workExperienceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is left to addView below, which requires
    // a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_resume_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeRequiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // On the first null lookup, control breaks out to the error code with id still set. If
    // education_info_view and job_condition_view are both missing, education_info_view is
    // reported.
    missingId: {
      id = R.id.basic_info_view;
      ResumeDetailItemView basicInfoView = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoView == null) {
        break missingId;
      }

      id = R.id.education_info_view;
      ResumeDetailItemView educationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoView == null) {
        break missingId;
      }

      id = R.id.job_condition_view;
      ResumeDetailItemView jobConditionView = ViewBindings.findChildViewById(rootView, id);
      if (jobConditionView == null) {
        break missingId;
      }

      id = R.id.work_experience_view;
      ResumeDetailItemView workExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new ViewResumeRequiredBinding((LinearLayout) rootView, basicInfoView,
          educationInfoView, jobConditionView, workExperienceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
