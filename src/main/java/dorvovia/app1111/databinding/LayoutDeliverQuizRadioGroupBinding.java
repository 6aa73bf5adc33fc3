/*
 * Gives typed access to the layout_deliver_quiz_radio_group layout: a LinearLayout root with a
 * RadioGroup container and a TextView. inflate builds the view tree and passes its root to bind.
 * bind finds both children by id and returns the binding, or throws NullPointerException with the
 * name of the first missing id.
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

public final class LayoutDeliverQuizRadioGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup quizContentLayout;

  @NonNull
  public final TextView quizContentText;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private LayoutDeliverQuizRadioGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup quizContentLayout, @NonNull TextView quizContentText) {
    this.rootView = rootView;
    this.quizContentLayout = quizContentLayout;
    this.quizContentText = quizContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the layout root comes back; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizRadioGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      id = R.id.quizContentLayout;
      // Assigned as a RadioGroup, so the view under quizContentLayout must be one here or the
      // assignment throws ClassCastException; the check-group binding reads the same id as a
      // LinearLayout.
      RadioGroup quizContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizContentLayout == null) {
        break missingId;
      }

      id = R.id.quizContentText;
      TextView quizContentText = ViewBindings.findChildViewById(rootView, id);
      if (quizContentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDeliverQuizRadioGroupBinding((LinearLayout) rootView, quizContentLayout,
          quizContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
