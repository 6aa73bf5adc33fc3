/*
 * Gives typed access to the eight views of the quickly_search_finish layout, one of them the app's
 * CustomStepLayout. Instances come from inflate, which inflates the layout and passes the root on
 * to bind, or from bind on a tree already inflated. bind finds each id in order, builds the
 * instance from the views it found, and throws with the name of the first id that is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomStepLayout;

public final class QuicklySearchFinishBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the other views are public fields found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final CustomStepLayout customStepLayout;

  @NonNull
  public final TextView jobOpportunity;

  @NonNull
  public final LinearLayout quicklyFirstTitle;

  @NonNull
  public final RelativeLayout rotationLayout;

  @NonNull
  public final TextView searchStatusCount;

  @NonNull
  public final RelativeLayout searchStatusLayout;

  @NonNull
  public final TextView workCount;

  /**
   * Private, so callers go through bind, which checks each view for null before calling it.
   */
  private QuicklySearchFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerText, @NonNull CustomStepLayout customStepLayout,
      @NonNull TextView jobOpportunity, @NonNull LinearLayout quicklyFirstTitle,
      @NonNull RelativeLayout rotationLayout, @NonNull TextView searchStatusCount,
      @NonNull RelativeLayout searchStatusLayout, @NonNull TextView workCount) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.customStepLayout = customStepLayout;
    this.jobOpportunity = jobOpportunity;
    this.quicklyFirstTitle = quicklyFirstTitle;
    this.rotationLayout = rotationLayout;
    this.searchStatusCount = searchStatusCount;
    this.searchStatusLayout = searchStatusLayout;
    this.workCount = workCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuicklySearchFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuicklySearchFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root for bind, and the parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.quickly_search_finish, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklySearchFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each of the eight lookups; if, for example, center_text is found but
    // custom_step_layout is not, the exception reports custom_step_layout.
    missingId: {
      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.custom_step_layout;
      // If the view with this id is not a CustomStepLayout, the assignment throws
      // ClassCastException before the null check runs.
      CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customStepLayout == null) {
        break missingId;
      }

      id = R.id.job_opportunity;
      TextView jobOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (jobOpportunity == null) {
        break missingId;
      }

      id = R.id.quickly_first_title;
      LinearLayout quicklyFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (quicklyFirstTitle == null) {
        break missingId;
      }

      id = R.id.rotation_layout;
      RelativeLayout rotationLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotationLayout == null) {
        break missingId;
      }

      id = R.id.search_status_count;
      TextView searchStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (searchStatusCount == null) {
        break missingId;
      }

      id = R.id.search_status_layout;
      RelativeLayout searchStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchStatusLayout == null) {
        break missingId;
      }

      id = R.id.work_count;
      TextView workCount = ViewBindings.findChildViewById(rootView, id);
      if (workCount == null) {
        break missingId;
      }

      // The root of the layout must be a RelativeLayout, or this cast throws after all eight
      // lookups succeed.
      return new QuicklySearchFinishBinding((RelativeLayout) rootView, centerText, customStepLayout,
          jobOpportunity, quicklyFirstTitle, rotationLayout, searchStatusCount, searchStatusLayout,
          workCount);
    }
    // Converts the failing numeric id into a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
