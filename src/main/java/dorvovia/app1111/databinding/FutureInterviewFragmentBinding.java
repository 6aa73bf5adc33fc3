/*
 * Binds the future_interview_fragment layout, whose root must be a LinearLayout, to a RecyclerView
 * and one included view. inflate builds the tree, and bind resolves the two ids in order. The
 * included view is passed to InterviewNoDataLayoutBinding.bind, so the field holds that binding
 * rather than the view.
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

public final class FutureInterviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView futureInterviewRecyclerView;

  @NonNull
  public final InterviewNoDataLayoutBinding interviewNoDataLayout;

  private FutureInterviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView futureInterviewRecyclerView,
      @NonNull InterviewNoDataLayoutBinding interviewNoDataLayout) {
    this.rootView = rootView;
    this.futureInterviewRecyclerView = futureInterviewRecyclerView;
    this.interviewNoDataLayout = interviewNoDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureInterviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to parent below, and only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.future_interview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureInterviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The recycler is checked first, so if both ids are missing the error names
      // future_interview_recycler_view.
      id = R.id.future_interview_recycler_view;
      RecyclerView futureInterviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (futureInterviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.interview_no_data_layout;
      View interviewNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoDataLayout == null) {
        break missingId;
      }
      // A failure inside the nested bind ends this method before the instance is built.
      InterviewNoDataLayoutBinding binding_interviewNoDataLayout = InterviewNoDataLayoutBinding.bind(interviewNoDataLayout);

      // The cast requires the root to be a LinearLayout, or it throws a ClassCastException after
      // both lookups succeed.
      return new FutureInterviewFragmentBinding((LinearLayout) rootView, futureInterviewRecyclerView,
          binding_interviewNoDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
