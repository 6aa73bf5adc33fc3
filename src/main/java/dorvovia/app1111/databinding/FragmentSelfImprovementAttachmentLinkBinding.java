/*
 * Wraps the tree inflated from R.layout.fragment_self_improvement_attachment_link, exposing twelve
 * descendant views as final public fields, two of them CustomEditText, and the root
 * ConstraintLayout through getRoot. inflate only creates the tree. bind resolves every id in
 * declaration order, builds the instance through the private constructor when all are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

public final class FragmentSelfImprovementAttachmentLinkBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CustomEditText etLink;

  @NonNull
  public final CustomEditText etLinkTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivReminder;

  @NonNull
  public final ConstraintLayout requiredItemLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final AppCompatTextView tvReminderTitle;

  @NonNull
  public final MaterialTextView tvRequired;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only from bind, with every argument already checked non-null, so the public fields are
   * never null.
   */
  private FragmentSelfImprovementAttachmentLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull CustomEditText etLink,
      @NonNull CustomEditText etLinkTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivReminder, @NonNull ConstraintLayout requiredItemLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleBarLayout, @NonNull TextView tvReminder,
      @NonNull AppCompatTextView tvReminderTitle, @NonNull MaterialTextView tvRequired,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etLink = etLink;
    this.etLinkTitle = etLinkTitle;
    this.ivBack = ivBack;
    this.ivReminder = ivReminder;
    this.requiredItemLayout = requiredItemLayout;
    this.title = title;
    this.titleBarLayout = titleBarLayout;
    this.tvReminder = tvReminder;
    this.tvReminderTitle = tvReminderTitle;
    this.tvRequired = tvRequired;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than parent, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_self_improvement_attachment_link, parent, false);
    // Attachment happens here by hand, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because the lookups only search below it and the
   * final cast needs a ConstraintLayout.
   */
  @NonNull
  public static FragmentSelfImprovementAttachmentLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup exits this labelled block and skips the constructor. For example, with
    // bottomLayout, etLink and etLinkTitle found but ivBack missing, id is R.id.ivBack at the
    // break, and the eight later lookups never run.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so this assignment casts its result; if the view with id
      // etLink is not a CustomEditText, ClassCastException is thrown here rather than the
      // missing-view error.
      id = R.id.etLink;
      CustomEditText etLink = ViewBindings.findChildViewById(rootView, id);
      if (etLink == null) {
        break missingId;
      }

      id = R.id.etLinkTitle;
      CustomEditText etLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLinkTitle == null) {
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

      id = R.id.requiredItemLayout;
      ConstraintLayout requiredItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemLayout == null) {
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

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Declared as AppCompatTextView, so a plain TextView under tvReminderTitle would fail the
      // implicit cast on this assignment.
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

      // Reached only after all twelve lookups return non-null.
      return new FragmentSelfImprovementAttachmentLinkBinding((ConstraintLayout) rootView,
          bottomLayout, etLink, etLinkTitle, ivBack, ivReminder, requiredItemLayout, title,
          titleBarLayout, tvReminder, tvReminderTitle, tvRequired, tvSave);
    }
    // Runs only after a break and turns the value left in id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
