/*
 * Wraps one swipe_list_item row by looking up its child views by id once and keeping them in final
 * fields, so callers read them directly instead of searching the view tree again. Both inflate
 * overloads end in bind. bind is also the entry point when a root view already exists. A missing
 * child makes bind throw rather than return a partly filled object.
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
import dorvovia.app1111.view.CustomView.SwipeLayout;

public final class SwipeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as the project's SwipeLayout, so the view found under report_layout must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeLayout reportLayout;

  private SwipeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteButton, @NonNull TextView itemTime,
      @NonNull TextView itemTitle, @NonNull SwipeLayout reportLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching here would make inflate return the
    // parent instead of the layout's root, and bind needs that root. parent still supplies layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.swipe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it holds the view that was not found. Checks
    // run in field order, so if item_time and item_title are both absent, the message names
    // item_time.
    missingId: {
      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.report_layout;
      SwipeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new SwipeListItemBinding((RelativeLayout) rootView, deleteButton, itemTime,
          itemTitle, reportLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
