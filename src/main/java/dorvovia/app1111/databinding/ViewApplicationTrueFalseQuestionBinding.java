/*
 * Binds a true/false question layout rooted at a LinearLayout, exposing its question TextView and
 * a RadioGroup. Both inflate overloads pass the new tree to bind. bind resolves question and then
 * radio_group by ID and builds the binding only when both exist; otherwise it throws, naming the
 * missing one.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewApplicationTrueFalseQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView question;

  @NonNull
  public final RadioGroup radioGroup;

  private ViewApplicationTrueFalseQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView question, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.question = question;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params from a container; use
    // the three-argument form to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationTrueFalseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_application_true_false_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationTrueFalseQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when both
      // children were found.
      return new ViewApplicationTrueFalseQuestionBinding((LinearLayout) rootView, question,
          radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
