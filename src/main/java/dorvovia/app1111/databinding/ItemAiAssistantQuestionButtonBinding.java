/*
 * Binds the item_ai_assistant_question_button layout to typed references for its two custom views,
 * a QuantityView and a SelectedOptionView, under a ConstraintLayout root. Either inflate overload
 * creates the tree and calls bind. bind looks both views up in turn and either builds an instance
 * or throws a NullPointerException naming the first one not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.cascader.QuantityView;
import dorvovia.app1111.core_lib.widget.textField.SelectedOptionView;

public final class ItemAiAssistantQuestionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuantityView qvNotify;

  @NonNull
  public final SelectedOptionView sovQuestion;

  private ItemAiAssistantQuestionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuantityView qvNotify, @NonNull SelectedOptionView sovQuestion) {
    this.rootView = rootView;
    this.qvNotify = qvNotify;
    this.sovQuestion = sovQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAssistantQuestionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAssistantQuestionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below if requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_ai_assistant_question_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAssistantQuestionButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported below.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names qvNotify, not sovQuestion.
      id = R.id.qvNotify;
      QuantityView qvNotify = ViewBindings.findChildViewById(rootView, id);
      if (qvNotify == null) {
        break missingId;
      }

      id = R.id.sovQuestion;
      SelectedOptionView sovQuestion = ViewBindings.findChildViewById(rootView, id);
      if (sovQuestion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a ConstraintLayout.
      return new ItemAiAssistantQuestionButtonBinding((ConstraintLayout) rootView, qvNotify,
          sovQuestion);
    }
    // Reached only through a break, so id is the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
