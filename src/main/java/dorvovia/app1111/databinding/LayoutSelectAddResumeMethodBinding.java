/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a title TextView, exposed as
 * final fields. The inflate overloads inflate R.layout.layout_select_add_resume_method and
 * delegate to bind, which checks both children by ID and throws, naming the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutSelectAddResumeMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAddResumeMethod;

  @NonNull
  public final TextView tvSelectAddResumeTitle;

  private LayoutSelectAddResumeMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAddResumeMethod, @NonNull TextView tvSelectAddResumeTitle) {
    this.rootView = rootView;
    this.rvAddResumeMethod = rvAddResumeMethod;
    this.tvSelectAddResumeTitle = tvSelectAddResumeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectAddResumeMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectAddResumeMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the parent, when given, only supplies layout parameters
    // during inflation.
    View root = inflater.inflate(R.layout.layout_select_add_resume_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectAddResumeMethodBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is checked first, so if both children are absent, the exception names
    // rvAddResumeMethod. id keeps whichever lookup failed for the message below.
    missingId: {
      id = R.id.rvAddResumeMethod;
      RecyclerView rvAddResumeMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvAddResumeMethod == null) {
        break missingId;
      }

      id = R.id.tvSelectAddResumeTitle;
      TextView tvSelectAddResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddResumeTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or a
      // ClassCastException follows.
      return new LayoutSelectAddResumeMethodBinding((ConstraintLayout) rootView, rvAddResumeMethod,
          tvSelectAddResumeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
