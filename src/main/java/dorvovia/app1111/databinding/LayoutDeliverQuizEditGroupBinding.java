/*
 * Gives typed access to the layout_deliver_quiz_edit_group layout: a LinearLayout root with an
 * EditText, a LinearLayout container and two TextViews. inflate builds the tree and passes its
 * root to bind, which finds the four children by id in a fixed order. bind returns the binding, or
 * throws NullPointerException naming the first id it could not find. Two of the ids,
 * layout_deliver_quiz_edit_item and txt_count, are spelled in snake case while their fields are in
 * camel case.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText layoutDeliverQuizEditItem;

  @NonNull
  public final LinearLayout quizContentLayout;

  @NonNull
  public final TextView quizContentText;

  @NonNull
  public final TextView txtCount;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private LayoutDeliverQuizEditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText layoutDeliverQuizEditItem, @NonNull LinearLayout quizContentLayout,
      @NonNull TextView quizContentText, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.layoutDeliverQuizEditItem = layoutDeliverQuizEditItem;
    this.quizContentLayout = quizContentLayout;
    this.quizContentText = quizContentText;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what bind receives; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizEditGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id in "id".
    int id;
    missingId: {
      // Checked first: if this EditText and txt_count are both missing, the error names
      // layout_deliver_quiz_edit_item.
      id = R.id.layout_deliver_quiz_edit_item;
      // The generic lookup is cast on assignment, so a view of another type under this id throws
      // ClassCastException here.
      EditText layoutDeliverQuizEditItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliverQuizEditItem == null) {
        break missingId;
      }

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

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout.
      return new LayoutDeliverQuizEditGroupBinding((LinearLayout) rootView,
          layoutDeliverQuizEditItem, quizContentLayout, quizContentText, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
