/*
 * Gives typed access to the fragment_main_guide layout under a ConstraintLayout root: two
 * Guidelines, a CircleIndicator from the circleindicator library, and two included layouts exposed
 * as ViewJobConditionSelectBinding and ViewWorkTypeSelectBinding. bind looks up the five children
 * in field order and wraps each include in its own binding as soon as it is found. It throws
 * NullPointerException naming the first absent id. inflate builds the layout and delegates to
 * bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentMainGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are found like any other child view, so a layout without bottom_guideline fails
   * bind even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * A nested binding for the included layout rather than the include view itself;
   * workTypeSelectView below is held the same way.
   */
  @NonNull
  public final ViewJobConditionSelectBinding jobConditionSelectView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ViewWorkTypeSelectBinding workTypeSelectView;

  private FragmentMainGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull CircleIndicator circleIndicator,
      @NonNull ViewJobConditionSelectBinding jobConditionSelectView,
      @NonNull Guideline topGuideline, @NonNull ViewWorkTypeSelectBinding workTypeSelectView) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.circleIndicator = circleIndicator;
    this.jobConditionSelectView = jobConditionSelectView;
    this.topGuideline = topGuideline;
    this.workTypeSelectView = workTypeSelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainGuideBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run in the same order as the fields, so when several views are absent the message
    // names the earliest. With circle_indicator and top_guideline both gone, only circle_indicator
    // is reported.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.circle_indicator;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.jobConditionSelectView;
      View jobConditionSelectView = ViewBindings.findChildViewById(rootView, id);
      if (jobConditionSelectView == null) {
        break missingId;
      }
      // The include must be found before it is wrapped, and its binding is built before
      // top_guideline is checked.
      ViewJobConditionSelectBinding binding_jobConditionSelectView = ViewJobConditionSelectBinding.bind(jobConditionSelectView);

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.workTypeSelectView;
      View workTypeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (workTypeSelectView == null) {
        break missingId;
      }
      ViewWorkTypeSelectBinding binding_workTypeSelectView = ViewWorkTypeSelectBinding.bind(workTypeSelectView);

      return new FragmentMainGuideBinding((ConstraintLayout) rootView, bottomGuideline,
          circleIndicator, binding_jobConditionSelectView, topGuideline, binding_workTypeSelectView);
    }
    // id keeps the value set just before the failed lookup, so the thrown message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
