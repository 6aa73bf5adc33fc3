/*
 * Binds the item_timely_activity layout's ConstraintLayout root, an AppCompatImageView and two
 * TextViews for content and title to typed fields. Both inflate overloads end in bind, which
 * checks the image, content and title in that order and only then builds the binding. Any absent
 * view throws a NullPointerException naming the missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemTimelyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgActivity;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvActivityTitle;

  private ItemTimelyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgActivity, @NonNull TextView tvActivityContent,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.imgActivity = imgActivity;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params while the inflater leaves the view detached. addView
    // attaches it afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_timely_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelyActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the first absent view. For
    // example, a layout with imgActivity but no tvActivityContent throws for tvActivityContent and
    // skips the title lookup.
    missingId: {
      id = R.id.imgActivity;
      AppCompatImageView imgActivity = ViewBindings.findChildViewById(rootView, id);
      if (imgActivity == null) {
        break missingId;
      }

      id = R.id.tvActivityContent;
      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot. A root of another type throws
      // ClassCastException here.
      return new ItemTimelyActivityBinding((ConstraintLayout) rootView, imgActivity,
          tvActivityContent, tvActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
