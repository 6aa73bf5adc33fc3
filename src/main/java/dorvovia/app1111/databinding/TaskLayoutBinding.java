/*
 * Binds the two children of task_layout, a LinearLayout and a RecyclerView, to final fields under
 * a RelativeLayout root. Callers inflate through one of the two overloads or bind an existing
 * root. Either way bind verifies both children, so a caller holding an instance can switch between
 * the list and the other layout without null checks.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TaskLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notActivityLayout;

  @NonNull
  public final RecyclerView taskActivityRecyclerview;

  private TaskLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notActivityLayout,
      @NonNull RecyclerView taskActivityRecyclerview) {
    this.rootView = rootView;
    this.notActivityLayout = notActivityLayout;
    this.taskActivityRecyclerview = taskActivityRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. not_activity_layout
    // is checked first, so if both children are absent only it is named.
    missingId: {
      id = R.id.not_activity_layout;
      LinearLayout notActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (notActivityLayout == null) {
        break missingId;
      }

      id = R.id.task_activity_recyclerview;
      RecyclerView taskActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskActivityRecyclerview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new TaskLayoutBinding((RelativeLayout) rootView, notActivityLayout,
          taskActivityRecyclerview);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
