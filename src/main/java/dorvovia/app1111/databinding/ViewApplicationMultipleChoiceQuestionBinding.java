/*
 * Binds a LinearLayout root and the two views found by id beneath it, options_layout and question.
 * inflate builds the layout and calls bind. bind looks up options_layout first, then question, and
 * the first one that is missing stops binding with a NullPointerException that names it.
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

/**
 * Holds the views of view_application_multiple_choice_question: the question text and the layout
 * the option check boxes are added to.
 */
public final class ViewApplicationMultipleChoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView question;

  private ViewApplicationMultipleChoiceQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionsLayout, @NonNull TextView question) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationMultipleChoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the view with addView, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_application_multiple_choice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationMultipleChoiceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves the id of the view that was not found.
    missingId: {
      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ViewApplicationMultipleChoiceQuestionBinding((LinearLayout) rootView, optionsLayout, question);
    }
    // Failure path shared by both lookups: the numeric id becomes its full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
