/*
 * Binds the computer_item view tree, a LinearLayout root holding two TextViews, to typed fields so
 * callers reach the score and title views without doing their own id lookups. Both inflate
 * overloads build the view and then call bind, which looks up each child and fails at once if one
 * is absent.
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

public final class ComputerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtScoreComputer;

  @NonNull
  public final TextView txtTitleComputerItem;

  @NonNull
  public static ComputerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComputerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and the view
    // is added only when asked; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.computer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ComputerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtScoreComputer, @NonNull TextView txtTitleComputerItem) {
    this.rootView = rootView;
    this.txtScoreComputer = txtScoreComputer;
    this.txtTitleComputerItem = txtTitleComputerItem;
  }

  @NonNull
  public static ComputerItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup leaves this block on the first null, so only the first missing id is reported;
    // if neither view exists, the error names txt_score_computer.
    missingId: {
      id = R.id.txt_score_computer;
      TextView txtScoreComputer = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreComputer == null) {
        break missingId;
      }

      id = R.id.txt_title_computer_item;
      TextView txtTitleComputerItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleComputerItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which is the type
      // getRoot returns.
      return new ComputerItemBinding((LinearLayout) rootView, txtScoreComputer,
          txtTitleComputerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
