/*
 * Binds the resume_dialog_magicsuccess layout, a LinearLayout root with one required TextView.
 * inflate creates the root and hands it to bind. bind finds the title by id or throws naming that
 * id, then casts the root and builds the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeDialogMagicsuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view this binding exposes; bind fails unless R.id.resume_dialog_title is
   * present under the root.
   */
  @NonNull
  public final TextView resumeDialogTitle;

  @NonNull
  public static ResumeDialogMagicsuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ResumeDialogMagicsuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_dialog_magicsuccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogMagicsuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so any missing-view error from this method always names
      // resume_dialog_title.
      id = R.id.resume_dialog_title;
      TextView resumeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeDialogTitle == null) {
        break missingId;
      }

      // The cast follows the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ResumeDialogMagicsuccessBinding((LinearLayout) rootView, resumeDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ResumeDialogMagicsuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resumeDialogTitle) {
    this.rootView = rootView;
    this.resumeDialogTitle = resumeDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
