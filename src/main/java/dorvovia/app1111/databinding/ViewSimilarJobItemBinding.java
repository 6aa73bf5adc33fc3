/*
 * Binds the similar-job item layout, rooted at a CardView, to seven children: two ImageViews, four
 * TextViews and a plain View. Both inflate overloads produce the root and delegate to bind. bind
 * resolves each child by id and returns a binding only when all seven are present; otherwise it
 * throws a NullPointerException naming the first id not found. getRoot and the public fields then
 * give callers typed access without further lookups.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewSimilarJobItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyName;

  /**
   * Typed as a plain View, so any view class declared with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView workLocation;

  @NonNull
  public final TextView workTreatment;

  /**
   * Only bind constructs instances, so every stored field is known to be non-null.
   */
  private ViewSimilarJobItemBinding(@NonNull CardView rootView,
      @NonNull ImageView applicationBoxButton, @NonNull ImageView collectButton,
      @NonNull TextView companyName, @NonNull View divider, @NonNull TextView jobName,
      @NonNull TextView workLocation, @NonNull TextView workTreatment) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.collectButton = collectButton;
    this.companyName = companyName;
    this.divider = divider;
    this.jobName = jobName;
    this.workLocation = workLocation;
    this.workTreatment = workTreatment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimilarJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimilarJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: if true were passed, inflate would return the parent rather than
    // this layout's root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.view_similar_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimilarJobItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order decides only which id is reported. If both company_name and job_name were missing,
    // the message would name company_name because its lookup comes first.
    missingId: {
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.work_location;
      TextView workLocation = ViewBindings.findChildViewById(rootView, id);
      if (workLocation == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      TextView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      // The cast to CardView matches getRoot's return type; a root of another class throws
      // ClassCastException here.
      return new ViewSimilarJobItemBinding((CardView) rootView, applicationBoxButton, collectButton,
          companyName, divider, jobName, workLocation, workTreatment);
    }
    // getResourceName maps the int id back to its entry name, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
