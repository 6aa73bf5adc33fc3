/*
 * Binds the interview_no_data_layout layout, whose root must be a LinearLayout, to its one
 * required child, the AppCompatButton noticeFindJob. inflate builds the tree and passes the root
 * to bind, which either returns the binding or throws a NullPointerException naming the missing
 * ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class InterviewNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton noticeFindJob;

  private InterviewNoDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton noticeFindJob) {
    this.rootView = rootView;
    this.noticeFindJob = noticeFindJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent may be null only while attachToParent is false.
    View root = inflater.inflate(R.layout.interview_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the error path after the block can name it.
      id = R.id.notice_find_job;
      AppCompatButton noticeFindJob = ViewBindings.findChildViewById(rootView, id);
      if (noticeFindJob == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a LinearLayout.
      return new InterviewNoDataLayoutBinding((LinearLayout) rootView, noticeFindJob);
    }
    // Only the button lookup can break out, so this message always names notice_find_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
