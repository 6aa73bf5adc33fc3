/*
 * Binds pass_interview_fragment, whose LinearLayout root contains an included sub-layout and a
 * RecyclerView. bind finds the included layout's root by ID and delegates to
 * InterviewNoDataLayoutBinding.bind for its contents. It then finds the RecyclerView. A missing ID
 * at this level throws with that ID's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class PassInterviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view: the included layout's own child views are reached
   * through it, and its root is the view found under interview_no_data_layout.
   */
  @NonNull
  public final InterviewNoDataLayoutBinding interviewNoDataLayout;

  @NonNull
  public final RecyclerView passInterviewRecyclerView;

  private PassInterviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull InterviewNoDataLayoutBinding interviewNoDataLayout,
      @NonNull RecyclerView passInterviewRecyclerView) {
    this.rootView = rootView;
    this.interviewNoDataLayout = interviewNoDataLayout;
    this.passInterviewRecyclerView = passInterviewRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pass_interview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassInterviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.interview_no_data_layout;
      View interviewNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoDataLayout == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates
      // unchanged. That bind runs before passInterviewRecyclerView is looked up.
      InterviewNoDataLayoutBinding binding_interviewNoDataLayout = InterviewNoDataLayoutBinding.bind(interviewNoDataLayout);

      id = R.id.pass_interview_recycler_view;
      RecyclerView passInterviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (passInterviewRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; only the child IDs are checked beforehand, not the
      // root's type.
      return new PassInterviewFragmentBinding((LinearLayout) rootView,
          binding_interviewNoDataLayout, passInterviewRecyclerView);
    }
    // Reached only through a break, so id is either interview_no_data_layout or
    // pass_interview_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
