/*
 * Holds typed references to the four named children of a short-answer question layout whose root
 * is a ConstraintLayout: a question TextView, an EditText, a word-count LinearLayout and the
 * txtCount TextView. inflate builds the view tree and hands it to bind. bind looks up each child
 * by ID in a fixed order and either returns a binding holding all of them or throws, naming the
 * first ID it could not find. Every field is final, so a binding keeps the same views for its
 * whole life.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewApplicationShortAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final LinearLayout wordCountLayout;

  private ViewApplicationShortAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull TextView question, @NonNull TextView txtCount,
      @NonNull LinearLayout wordCountLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.question = question;
    this.txtCount = txtCount;
    this.wordCountLayout = wordCountLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationShortAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationShortAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false here and done by addView below. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_application_short_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationShortAnswerQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.word_count_layout;
      LinearLayout wordCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordCountLayout == null) {
        break missingId;
      }

      return new ViewApplicationShortAnswerQuestionBinding((ConstraintLayout) rootView, editText,
          question, txtCount, wordCountLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message names
    // the view. If both edit_text and txt_count are absent, only edit_text is reported, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
