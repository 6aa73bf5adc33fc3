/*
 * Binds the unfinish_resume_tip_item layout, under a ConstraintLayout root: the text views
 * goDetail and resumeName, a plain View called line, and a Button called taskButton. Either
 * inflate overload ends in bind. bind checks that all four children exist before the private
 * constructor stores them.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class UnfinishResumeTipItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goDetail;

  /**
   * line is declared as a plain View, so only general View methods, such as visibility or
   * background, are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final Button taskButton;

  private UnfinishResumeTipItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goDetail, @NonNull View line, @NonNull TextView resumeName, @NonNull Button taskButton) {
    this.rootView = rootView;
    this.goDetail = goDetail;
    this.line = line;
    this.resumeName = resumeName;
    this.taskButton = taskButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfinishResumeTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnfinishResumeTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent with attach false gives the root layout params matched to that
    // parent without adding it. The addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.unfinish_resume_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnfinishResumeTipItemBinding bind(@NonNull View rootView) {
    int id;
    // goDetail, line, resumeName and taskButton are found in that order. id is updated before each
    // lookup so the error path can name the missing view.
    missingId: {
      id = R.id.goDetail;
      TextView goDetail = ViewBindings.findChildViewById(rootView, id);
      if (goDetail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.resumeName;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.taskButton;
      Button taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      return new UnfinishResumeTipItemBinding((ConstraintLayout) rootView, goDetail, line, resumeName, taskButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
