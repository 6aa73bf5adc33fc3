/*
 * Binds the resume import confirmation layout, whose root is a ConstraintLayout holding a confirm
 * button and a message text. Both inflate overloads end in bind, which finds the two children by
 * ID and reuses the root itself as resumeConfirmLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class ViewResumeDetailResumeImportConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton resumeConfirmButton;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout resumeConfirmLayout;

  @NonNull
  public final TextView resumeConfirmMessage;

  private ViewResumeDetailResumeImportConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton resumeConfirmButton, @NonNull ConstraintLayout resumeConfirmLayout,
      @NonNull TextView resumeConfirmMessage) {
    this.rootView = rootView;
    this.resumeConfirmButton = resumeConfirmButton;
    this.resumeConfirmLayout = resumeConfirmLayout;
    this.resumeConfirmMessage = resumeConfirmMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailResumeImportConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent for layout params and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailResumeImportConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so this returns the inflated root rather than the parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_resume_detail_resume_import_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailResumeImportConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resume_confirm_button;
      MaterialButton resumeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException instead of the missing-ID exception.
      ConstraintLayout resumeConfirmLayout = (ConstraintLayout) rootView;

      id = R.id.resume_confirm_message;
      TextView resumeConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmMessage == null) {
        break missingId;
      }

      return new ViewResumeDetailResumeImportConfirmBinding((ConstraintLayout) rootView,
          resumeConfirmButton, resumeConfirmLayout, resumeConfirmMessage);
    }
    // id still holds the ID of the lookup that returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
