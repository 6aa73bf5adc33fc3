/*
 * Holds the text views of task_detail_item, under a RelativeLayout root, in final fields so a
 * caller can fill a task's texts without repeated searches. Every path to an instance, via either
 * inflate overload or a direct bind call, runs bind's ordered checks and throws on the first
 * absent child.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TaskDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskTitle;

  private TaskDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView taskBtn,
      @NonNull TextView taskContent, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.taskBtn = taskBtn;
    this.taskContent = taskContent;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so bind gets the row's root rather than parent; the later addView
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so it names the missing view on break. Checks go
    // task_btn, task_content, task_title, so with the last two both absent the message names
    // task_content.
    missingId: {
      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new TaskDetailItemBinding((RelativeLayout) rootView, taskBtn, taskContent, taskTitle);
    }
    // getResourceName turns the numeric id into package:type/entry text for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
