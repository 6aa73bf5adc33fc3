/*
 * Wraps the resume_dialog_resumenocomplete layout, whose root is a LinearLayout with no child
 * views bound. inflate creates the root and passes it to bind, which checks for null, casts the
 * root and stores it. getRoot is the only way to reach the view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class ResumeDialogResumenocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ResumeDialogResumenocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation; if attachToParent is true, parent must be
   * non-null for the following addView.
   */
  @NonNull
  public static ResumeDialogResumenocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_dialog_resumenocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogResumenocompleteBinding bind(@NonNull View rootView) {
    // No child lookups exist here, so this null check is the only validation, and it reports the
    // parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails this cast with ClassCastException.
    return new ResumeDialogResumenocompleteBinding((LinearLayout) rootView);
  }

  private ResumeDialogResumenocompleteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
