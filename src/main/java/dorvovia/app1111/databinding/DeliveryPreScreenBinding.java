/*
 * Binding for the screen shown before applying. inflate builds the layout and bind finds the two
 * LinearLayout blocks by ID, failing with a NullPointerException that names the first ID not
 * found. Only the three-argument inflate exists here, so a caller must always give a parent and
 * say whether to attach.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Typed references to the views of R.layout.delivery_pre_screen (the no-resume and question blocks
 * shown before applying), rooted at a LinearLayout.
 */
public final class DeliveryPreScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mNoResumeLayout;

  @NonNull
  public final LinearLayout mQuestionLayout;

  private DeliveryPreScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mNoResumeLayout, @NonNull LinearLayout mQuestionLayout) {
    this.rootView = rootView;
    this.mNoResumeLayout = mNoResumeLayout;
    this.mQuestionLayout = mQuestionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryPreScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters. addView attaches the view when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_pre_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryPreScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure path after the block reports the one that
    // was missing.
    missingId: {
      id = R.id.m_no_resume_layout;
      LinearLayout mNoResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNoResumeLayout == null) {
        break missingId;
      }

      id = R.id.m_question_layout;
      LinearLayout mQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mQuestionLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new DeliveryPreScreenBinding((LinearLayout) rootView, mNoResumeLayout, mQuestionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
