/*
 * Binds the view_add_bonus_reminder layout to twenty-one typed fields under a ConstraintLayout
 * root: two buttons, several LinearLayout sections, a ConstraintLayout named closeButton, and many
 * text views for the resume, company, position, date range and work experience details. inflate
 * parses the layout and passes the root to bind, which looks up each id in declaration order and
 * constructs the binding only once all twenty-one are present. A single missing id anywhere in the
 * list makes bind throw, so every variant of this layout, such as a qualified resource version,
 * must define all of these ids.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class ViewAddBonusReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addBonusButton;

  /**
   * addBonusReminderView is a LinearLayout inside the root, not the root itself; getRoot returns
   * the enclosing ConstraintLayout.
   */
  @NonNull
  public final LinearLayout addBonusReminderView;

  /**
   * bonusItemLayout and requiredItemLayout are LinearLayout containers that bind only finds. Any
   * child rows added to them come from callers.
   */
  @NonNull
  public final LinearLayout bonusItemLayout;

  /**
   * closeButton is typed as a ConstraintLayout, so clicks are handled on that container.
   */
  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final LinearLayout requiredItemLayout;

  @NonNull
  public final Button resumeConfirmButton;

  @NonNull
  public final TextView resumeConfirmMessage;

  /**
   * Three LinearLayout sections, resumeImportConfirmLayout here plus requiredItemLayout and
   * resumeUpdateReminderLayout, are all bound at once. bind does not choose which one is visible.
   */
  @NonNull
  public final LinearLayout resumeImportConfirmLayout;

  @NonNull
  public final TextView resumeName;

  /**
   * resumeNameEditIcon is a TextView, not an ImageView, so whatever it shows comes from its text
   * or from drawables set in the layout.
   */
  @NonNull
  public final TextView resumeNameEditIcon;

  @NonNull
  public final LinearLayout resumeUpdateReminderLayout;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvResumePreview;

  @NonNull
  public final TextView tvResumeReview;

  @NonNull
  public final TextView workExperienceTotal;

  /**
   * title and description are declared after workExperienceTotal and are likewise checked last in
   * bind, matching the constructor's argument order.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * The constructor takes twenty-two parameters, root first, in the same order bind passes them.
   * Swapping two arguments of the same type, such as two TextViews, would still compile but fill
   * the wrong fields.
   */
  private ViewAddBonusReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Button addBonusButton, @NonNull LinearLayout addBonusReminderView, @NonNull LinearLayout bonusItemLayout, @NonNull ConstraintLayout closeButton, @NonNull TextView companyName, @NonNull TextView dateRange, @NonNull TextView positionName, @NonNull LinearLayout requiredItemLayout, @NonNull Button resumeConfirmButton, @NonNull TextView resumeConfirmMessage, @NonNull LinearLayout resumeImportConfirmLayout, @NonNull TextView resumeName, @NonNull TextView resumeNameEditIcon, @NonNull LinearLayout resumeUpdateReminderLayout, @NonNull TextView titleBack, @NonNull TextView tvMore, @NonNull TextView tvResumePreview, @NonNull TextView tvResumeReview, @NonNull TextView workExperienceTotal, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.addBonusButton = addBonusButton;
    this.addBonusReminderView = addBonusReminderView;
    this.bonusItemLayout = bonusItemLayout;
    this.closeButton = closeButton;
    this.companyName = companyName;
    this.dateRange = dateRange;
    this.positionName = positionName;
    this.requiredItemLayout = requiredItemLayout;
    this.resumeConfirmButton = resumeConfirmButton;
    this.resumeConfirmMessage = resumeConfirmMessage;
    this.resumeImportConfirmLayout = resumeImportConfirmLayout;
    this.resumeName = resumeName;
    this.resumeNameEditIcon = resumeNameEditIcon;
    this.resumeUpdateReminderLayout = resumeUpdateReminderLayout;
    this.titleBack = titleBack;
    this.tvMore = tvMore;
    this.tvResumePreview = tvResumePreview;
    this.tvResumeReview = tvResumeReview;
    this.workExperienceTotal = workExperienceTotal;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddBonusReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned free-standing, and its layout_ attributes
    // are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddBonusReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so that layout params are created. The view is added to parent by the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_add_bonus_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddBonusReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twenty-one lookups writes id first and breaks out on null, so the throw after
    // the block always names the first missing view. With only description absent, all twenty
    // earlier views are found before the break.
    missingId: {
      id = R.id.addBonusButton;
      Button addBonusButton = ViewBindings.findChildViewById(rootView, id);
      if (addBonusButton == null) {
        break missingId;
      }

      id = R.id.addBonusReminderView;
      LinearLayout addBonusReminderView = ViewBindings.findChildViewById(rootView, id);
      if (addBonusReminderView == null) {
        break missingId;
      }

      id = R.id.bonusItemLayout;
      LinearLayout bonusItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusItemLayout == null) {
        break missingId;
      }

      // The found view is assigned to a ConstraintLayout variable, so the layout must declare
      // closeButton as that type or the assignment fails with ClassCastException.
      id = R.id.closeButton;
      ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.positionName;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.requiredItemLayout;
      LinearLayout requiredItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemLayout == null) {
        break missingId;
      }

      id = R.id.resumeConfirmButton;
      Button resumeConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmButton == null) {
        break missingId;
      }

      id = R.id.resumeConfirmMessage;
      TextView resumeConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (resumeConfirmMessage == null) {
        break missingId;
      }

      id = R.id.resumeImportConfirmLayout;
      LinearLayout resumeImportConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportConfirmLayout == null) {
        break missingId;
      }

      id = R.id.resumeName;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resumeNameEditIcon;
      TextView resumeNameEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (resumeNameEditIcon == null) {
        break missingId;
      }

      id = R.id.resumeUpdateReminderLayout;
      LinearLayout resumeUpdateReminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeUpdateReminderLayout == null) {
        break missingId;
      }

      id = R.id.titleBack;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvResumePreview;
      TextView tvResumePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvResumePreview == null) {
        break missingId;
      }

      id = R.id.tvResumeReview;
      TextView tvResumeReview = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeReview == null) {
        break missingId;
      }

      id = R.id.workExperienceTotal;
      TextView workExperienceTotal = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTotal == null) {
        break missingId;
      }

      // findChildViewById returns the first match it finds below the root. If another view
      // elsewhere in the layout shared the id title or description, that view would be bound
      // instead.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. rootView must itself be a
      // ConstraintLayout for this cast.
      return new ViewAddBonusReminderBinding((ConstraintLayout) rootView, addBonusButton, addBonusReminderView, bonusItemLayout, closeButton, companyName, dateRange, positionName, requiredItemLayout, resumeConfirmButton, resumeConfirmMessage, resumeImportConfirmLayout, resumeName, resumeNameEditIcon, resumeUpdateReminderLayout, titleBack, tvMore, tvResumePreview, tvResumeReview, workExperienceTotal, title, description);
    }
    // getResourceName yields the full resource name of the failed id, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
