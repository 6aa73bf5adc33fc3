/*
 * Binds the star_test_item layout's question text, radio group, four radio buttons and two
 * progress bars to final fields on one object. inflate builds the view tree and hands it to bind,
 * while bind alone serves a tree that was inflated elsewhere. bind checks eight ids in a set
 * order, throws naming the first one it cannot find, and otherwise wraps the LinearLayout root
 * together with the found views.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class StarTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton answer1;

  @NonNull
  public final RadioButton answer2;

  @NonNull
  public final RadioButton answer3;

  @NonNull
  public final RadioButton answer4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarFull;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RadioGroup radioGroup;

  private StarTestItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton answer1,
      @NonNull RadioButton answer2, @NonNull RadioButton answer3, @NonNull RadioButton answer4,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarFull,
      @NonNull TextView questionText, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.progressBar = progressBar;
    this.progressBarFull = progressBarFull;
    this.questionText = questionText;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own top view because attachToRoot is false; parent is passed only so
    // its layout params are applied.
    View root = inflater.inflate(R.layout.star_test_item, parent, false);
    // A true flag with a null parent fails here, since the view is added to parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarTestItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent, answer1 is reported before
      // any later id.
      id = R.id.answer1;
      RadioButton answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      RadioButton answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      RadioButton answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      RadioButton answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_full;
      ProgressBar progressBarFull = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFull == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Every child was found, but the root itself must still be a LinearLayout or this cast
      // throws.
      return new StarTestItemBinding((LinearLayout) rootView, answer1, answer2, answer3, answer4,
          progressBar, progressBarFull, questionText, radioGroup);
    }
    // Converts the int id left by the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
