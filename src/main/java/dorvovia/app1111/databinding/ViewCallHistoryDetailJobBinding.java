/*
 * Binds a call-history job card layout rooted at a FrameLayout, exposing a ConstraintLayout
 * container, a MaterialCardView and five TextViews: tvCompany, tvInfo, tvJobTitle, tvUpdateDate
 * and tvViewJob. Both inflate overloads lead into bind, so a freshly inflated view and an existing
 * view passed in directly go through the same checks. bind looks up the seven children one at a
 * time and keeps the current ID in a local so that any failure can be reported by name. It builds
 * the binding only after every lookup succeeds.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewCallHistoryDetailJobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Held as a MaterialCardView. A view of another class under that ID makes the assignment in bind
   * throw ClassCastException rather than be reported as missing.
   */
  @NonNull
  public final MaterialCardView cvViewJob;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final TextView tvViewJob;

  private ViewCallHistoryDetailJobBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MaterialCardView cvViewJob,
      @NonNull TextView tvCompany, @NonNull TextView tvInfo, @NonNull TextView tvJobTitle,
      @NonNull TextView tvUpdateDate, @NonNull TextView tvViewJob) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cvViewJob = cvViewJob;
    this.tvCompany = tvCompany;
    this.tvInfo = tvInfo;
    this.tvJobTitle = tvJobTitle;
    this.tvUpdateDate = tvUpdateDate;
    this.tvViewJob = tvViewJob;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallHistoryDetailJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the returned root is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallHistoryDetailJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_call_history_detail_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallHistoryDetailJobBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The labeled block lets each null check leave with a single break, carrying the last assigned
    // id to the error path below. The block cannot end normally, because it ends in return.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cvViewJob;
      MaterialCardView cvViewJob = ViewBindings.findChildViewById(rootView, id);
      if (cvViewJob == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateDate;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.tvViewJob;
      TextView tvViewJob = ViewBindings.findChildViewById(rootView, id);
      if (tvViewJob == null) {
        break missingId;
      }

      return new ViewCallHistoryDetailJobBinding((FrameLayout) rootView, clContainer, cvViewJob,
          tvCompany, tvInfo, tvJobTitle, tvUpdateDate, tvViewJob);
    }
    // Reached only through a break, so id is always the ID whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
