/*
 * Gives typed access to the layout_deliver_quiz_check_group layout: a LinearLayout root holding a
 * LinearLayout container and a TextView. inflate builds the tree from the layout resource and
 * hands its root to bind. bind finds both children by id in turn and returns the binding, or
 * throws NullPointerException with the resource name of the first id not found.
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

public final class LayoutDeliverQuizCheckGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quizContentLayout;

  @NonNull
  public final TextView quizContentText;

  /**
   * Reached only from bind, after both children were found.
   */
  private LayoutDeliverQuizCheckGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quizContentLayout, @NonNull TextView quizContentText) {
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
  public static LayoutDeliverQuizCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizCheckGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not the parent, comes back; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_check_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizCheckGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Checked first, so with both children absent the error names quizContentLayout.
      id = R.id.quizContentLayout;
      LinearLayout quizContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizContentLayout == null) {
        break missingId;
      }

      id = R.id.quizContentText;
      TextView quizContentText = ViewBindings.findChildViewById(rootView, id);
      if (quizContentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutDeliverQuizCheckGroupBinding((LinearLayout) rootView, quizContentLayout,
          quizContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
