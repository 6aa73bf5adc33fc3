/*
 * Binds the job_resume_application layout, whose ConstraintLayout root contains a CheckBox and a
 * TextView that must both be present. inflate inflates the layout and delegates to bind. bind uses
 * the root itself as acceptResumeLayout and resolves the two children by id in order. It throws on
 * the first id it cannot find, so a returned binding always has all fields set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class JobResumeApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout acceptResumeLayout;

  @NonNull
  public final CheckBox checkBoxAcceptResume;

  @NonNull
  public final TextView tvAcceptResume;

  @NonNull
  public static JobResumeApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobResumeApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the layout root for bind. Attaching is done
    // separately, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_resume_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobResumeApplicationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The root serves as acceptResumeLayout with no lookup, and the cast requires the root to be
      // a ConstraintLayout.
      ConstraintLayout acceptResumeLayout = (ConstraintLayout) rootView;

      // The found view must be a CheckBox or a subclass, otherwise the assignment's cast throws
      // ClassCastException rather than the missing-view error.
      id = R.id.check_box_accept_resume;
      CheckBox checkBoxAcceptResume = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAcceptResume == null) {
        break missingId;
      }

      id = R.id.tv_accept_resume;
      TextView tvAcceptResume = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptResume == null) {
        break missingId;
      }

      // rootView and acceptResumeLayout are passed the same object, so getRoot and the public
      // field return one view.
      return new JobResumeApplicationBinding((ConstraintLayout) rootView, acceptResumeLayout,
          checkBoxAcceptResume, tvAcceptResume);
    }
    // The resource name of the first missing id, for example check_box_accept_resume when that
    // child is absent, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private JobResumeApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptResumeLayout, @NonNull CheckBox checkBoxAcceptResume,
      @NonNull TextView tvAcceptResume) {
    this.rootView = rootView;
    this.acceptResumeLayout = acceptResumeLayout;
    this.checkBoxAcceptResume = checkBoxAcceptResume;
    this.tvAcceptResume = tvAcceptResume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
