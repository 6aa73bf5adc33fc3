/*
 * Binds the resume update reminder layout: a ConstraintLayout root containing a message text, a
 * chip header text and a ChipGroup. inflate builds the view tree and passes its root to bind. bind
 * casts the root, then looks up the three children in order, throwing with the resource name of
 * the first one that is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class ViewResumeDetailResumeUpdateReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself; bind assigns it by cast, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout resumeConfirmLayout;

  @NonNull
  public final TextView resumeConfirmMessage;

  @NonNull
  public final ChipGroup resumeUpdateReminderChipGroup;

  @NonNull
  public final TextView resumeUpdateReminderChipHeader;

  private ViewResumeDetailResumeUpdateReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout resumeConfirmLayout, @NonNull TextView resumeConfirmMessage,
      @NonNull ChipGroup resumeUpdateReminderChipGroup,
      @NonNull TextView resumeUpdateReminderChipHeader) {
    this.rootView = rootView;
    this.resumeConfirmLayout = resumeConfirmLayout;
    this.resumeConfirmMessage = resumeConfirmMessage;
    this.resumeUpdateReminderChipGroup = resumeUpdateReminderChipGroup;
    this.resumeUpdateReminderChipHeader = resumeUpdateReminderChipHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailResumeUpdateReminderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload for a view that is not yet placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeDetailResumeUpdateReminderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. When attachToParent
    // is true, root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_resume_detail_resume_update_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeDetailResumeUpdateReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root of the wrong type raises
      // ClassCastException and never reaches the missing-ID path.
      ConstraintLayout resumeConfirmLayout = (ConstraintLayout) rootView;

      id = R.id.resume_confirm_message;
      TextView resumeConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmMessage == null) {
        break missingId;
      }

      // Lookups run in field order, so when several IDs are missing, the exception names only the
      // earliest; for example, the message view is reported before the chip group.
      id = R.id.resume_update_reminder_chip_group;
      ChipGroup resumeUpdateReminderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderChipGroup == null) {
        break missingId;
      }

      id = R.id.resume_update_reminder_chip_header;
      TextView resumeUpdateReminderChipHeader = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderChipHeader == null) {
        break missingId;
      }

      return new ViewResumeDetailResumeUpdateReminderBinding((ConstraintLayout) rootView,
          resumeConfirmLayout, resumeConfirmMessage, resumeUpdateReminderChipGroup,
          resumeUpdateReminderChipHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
