/*
 * Binds the views of task_activity_item to typed final fields. This row holds a RecyclerView, an
 * image, buttons and a project CustomLayoutView. A caller either inflates the layout through one
 * of the two inflate overloads or passes an existing root to bind. Both routes run the same
 * ordered id lookups, so any instance holds every child and no field is null. Nothing here
 * configures the nested RecyclerView. Its adapter and layout manager are left for the caller to
 * set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomLayoutView;

public final class TaskActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityImage;

  /**
   * The view under custom_activity_layout must be the project's CustomLayoutView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomLayoutView customActivityLayout;

  @NonNull
  public final TextView joinActivityBtn;

  @NonNull
  public final LinearLayout otherTaskButton;

  @NonNull
  public final RecyclerView taskRecyclerview;

  @NonNull
  public final LinearLayout taskUrlBtn;

  private TaskActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityImage, @NonNull CustomLayoutView customActivityLayout,
      @NonNull TextView joinActivityBtn, @NonNull LinearLayout otherTaskButton,
      @NonNull RecyclerView taskRecyclerview, @NonNull LinearLayout taskUrlBtn) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.customActivityLayout = customActivityLayout;
    this.joinActivityBtn = joinActivityBtn;
    this.otherTaskButton = otherTaskButton;
    this.taskRecyclerview = taskRecyclerview;
    this.taskUrlBtn = taskUrlBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached: the caller must add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so bind receives the row's own root, not parent. Attaching, when
    // asked, happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.task_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores the id before searching, so a break carries the id of the absent view out
    // of the block. With activity_image present but custom_activity_layout and task_url_btn both
    // absent, the error names custom_activity_layout, the first one checked.
    missingId: {
      id = R.id.activity_image;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.custom_activity_layout;
      CustomLayoutView customActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (customActivityLayout == null) {
        break missingId;
      }

      id = R.id.join_activity_btn;
      TextView joinActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinActivityBtn == null) {
        break missingId;
      }

      id = R.id.other_task_button;
      LinearLayout otherTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (otherTaskButton == null) {
        break missingId;
      }

      id = R.id.task_recyclerview;
      // The RecyclerView is found like any other child; an empty list or missing adapter does not
      // affect binding.
      RecyclerView taskRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerview == null) {
        break missingId;
      }

      id = R.id.task_url_btn;
      LinearLayout taskUrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskUrlBtn == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; another root type fails with
      // ClassCastException at this cast.
      return new TaskActivityItemBinding((RelativeLayout) rootView, activityImage,
          customActivityLayout, joinActivityBtn, otherTaskButton, taskRecyclerview, taskUrlBtn);
    }
    // Converts the failing numeric id into its resource name, so the exception text shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
