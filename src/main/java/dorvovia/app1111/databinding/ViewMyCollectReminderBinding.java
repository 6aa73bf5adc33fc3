/*
 * Binds a reminder layout: a ConstraintLayout root holding an ImageView under ivIcon and a
 * TextView under tvReminder. Both inflate paths end in bind, which resolves the two ids in order
 * and fails on the first one missing; the root needs no id and is only cast.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewMyCollectReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvReminder;

  private ViewMyCollectReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyCollectReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyCollectReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching keeps the returned view the layout root, so bind
    // searches the reminder tree rather than the parent.
    View root = inflater.inflate(R.layout.view_my_collect_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyCollectReminderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id at the failed lookup; with ivIcon present and tvReminder absent, the
    // message names tvReminder.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Built only after both checks pass, so neither field is null.
      return new ViewMyCollectReminderBinding((ConstraintLayout) rootView, ivIcon, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
