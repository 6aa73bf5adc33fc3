/*
 * Binds the views of the fragment_edit_self_improvement layout to typed fields so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or call bind directly on a root they already have. bind
 * looks up each required child by ID in a fixed order and builds the instance only when every one
 * is found. Otherwise it throws, naming the first ID that was missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

/**
 * Holds one final reference per required view. Nothing is reassigned after construction, so one
 * instance stays tied to one inflated root for its whole life.
 */
public final class FragmentEditSelfImprovementBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attachmentRecyclerView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton btnAddAttachment;

  @NonNull
  public final LinearLayout dateRangeLayout;

  /**
   * The five CustomEditText fields hold the form inputs. Each is typed as the app's own widget, so
   * the view with that ID in the layout must be that class or a subclass.
   */
  @NonNull
  public final CustomEditText etCourseName;

  @NonNull
  public final CustomEditText etEndDate;

  @NonNull
  public final CustomEditText etOrganName;

  @NonNull
  public final CustomEditText etStartDate;

  @NonNull
  public final CustomEditText etTrainingResult;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final SwitchCompat swImproving;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvAttachmentCount;

  @NonNull
  public final TextView tvAttachmentTitle;

  @NonNull
  public final AppCompatTextView tvImproving;

  @NonNull
  public final MaterialTextView tvOptional;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final AppCompatTextView tvReminderTitle;

  @NonNull
  public final MaterialTextView tvRequired;

  @NonNull
  public final TextView tvSave;

  private FragmentEditSelfImprovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentRecyclerView, @NonNull ConstraintLayout bottomLayout,
      @NonNull MaterialButton btnAddAttachment, @NonNull LinearLayout dateRangeLayout,
      @NonNull CustomEditText etCourseName, @NonNull CustomEditText etEndDate,
      @NonNull CustomEditText etOrganName, @NonNull CustomEditText etStartDate,
      @NonNull CustomEditText etTrainingResult, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivReminder, @NonNull SwitchCompat swImproving,
      @NonNull TextView title, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvAttachmentCount, @NonNull TextView tvAttachmentTitle,
      @NonNull AppCompatTextView tvImproving, @NonNull MaterialTextView tvOptional,
      @NonNull TextView tvReminder, @NonNull AppCompatTextView tvReminderTitle,
      @NonNull MaterialTextView tvRequired, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.attachmentRecyclerView = attachmentRecyclerView;
    this.bottomLayout = bottomLayout;
    this.btnAddAttachment = btnAddAttachment;
    this.dateRangeLayout = dateRangeLayout;
    this.etCourseName = etCourseName;
    this.etEndDate = etEndDate;
    this.etOrganName = etOrganName;
    this.etStartDate = etStartDate;
    this.etTrainingResult = etTrainingResult;
    this.ivBack = ivBack;
    this.ivReminder = ivReminder;
    this.swImproving = swImproving;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.tvAttachmentCount = tvAttachmentCount;
    this.tvAttachmentTitle = tvAttachmentTitle;
    this.tvImproving = tvImproving;
    this.tvOptional = tvOptional;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same root passed to bind. Fragments usually return this from onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching. The root then gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentEditSelfImprovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSelfImprovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate always returns the layout's own
    // root rather than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_self_improvement, parent, false);
    // A true attachToParent needs a non-null parent, because the root is added to it here by hand.
    // The add happens before bind, so a bind failure leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first one that is absent. If several
   * are missing, only the earliest in this sequence is reported.
   */
  @NonNull
  public static FragmentEditSelfImprovementBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read the last ID
    // that was tried.
    int id;
    // Each break jumps past the return to the error path below, with id left set to the view that
    // was not found.
    missingId: {
      id = R.id.attachmentRecyclerView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is assigned straight to the declared widget type, so a view of the
      // wrong class fails with a cast error rather than a null.
      RecyclerView attachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnAddAttachment;
      MaterialButton btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.dateRangeLayout;
      LinearLayout dateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeLayout == null) {
        break missingId;
      }

      id = R.id.etCourseName;
      CustomEditText etCourseName = ViewBindings.findChildViewById(rootView, id);
      if (etCourseName == null) {
        break missingId;
      }

      id = R.id.etEndDate;
      CustomEditText etEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etEndDate == null) {
        break missingId;
      }

      id = R.id.etOrganName;
      CustomEditText etOrganName = ViewBindings.findChildViewById(rootView, id);
      if (etOrganName == null) {
        break missingId;
      }

      id = R.id.etStartDate;
      CustomEditText etStartDate = ViewBindings.findChildViewById(rootView, id);
      if (etStartDate == null) {
        break missingId;
      }

      id = R.id.etTrainingResult;
      CustomEditText etTrainingResult = ViewBindings.findChildViewById(rootView, id);
      if (etTrainingResult == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivReminder;
      AppCompatImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.swImproving;
      SwitchCompat swImproving = ViewBindings.findChildViewById(rootView, id);
      if (swImproving == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarLayout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tvAttachmentCount;
      TextView tvAttachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentCount == null) {
        break missingId;
      }

      id = R.id.tvAttachmentTitle;
      TextView tvAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentTitle == null) {
        break missingId;
      }

      id = R.id.tvImproving;
      AppCompatTextView tvImproving = ViewBindings.findChildViewById(rootView, id);
      if (tvImproving == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      MaterialTextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminderTitle;
      AppCompatTextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      MaterialTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all children were found.
      return new FragmentEditSelfImprovementBinding((ConstraintLayout) rootView,
          attachmentRecyclerView, bottomLayout, btnAddAttachment, dateRangeLayout, etCourseName,
          etEndDate, etOrganName, etStartDate, etTrainingResult, ivBack, ivReminder, swImproving,
          title, titleBarLayout, tvAttachmentCount, tvAttachmentTitle, tvImproving, tvOptional,
          tvReminder, tvReminderTitle, tvRequired, tvSave);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. For
    // example, a missing etEndDate is reported as package:id/etEndDate.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so the failure matches the @NonNull contract the fields
    // promise. A message would read "Missing required view with ID: " followed by the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
