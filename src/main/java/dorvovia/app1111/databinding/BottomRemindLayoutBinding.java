/*
 * Wraps the bottom_remind_layout view tree in an object that holds typed, final references to its
 * FrameLayout root and thirteen child views. Both inflate methods build the tree from the layout
 * resource and pass it to bind. bind looks up each child by id once and hands all of them to the
 * private constructor. Callers can also call bind directly on a tree they inflated themselves, and
 * the object stays tied to that one tree without searching it again.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class BottomRemindLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collectionsNotice;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView littleReminder;

  @NonNull
  public final TextView modifyEmail;

  @NonNull
  public final ImageView noticeArrow;

  @NonNull
  public final TextView noticeView;

  @NonNull
  public final LinearLayout resumeCollectionNoticeView;

  @NonNull
  public final LinearLayout resumeCollectionhint;

  @NonNull
  public final TextView resumeTvhint1;

  @NonNull
  public final TextView resumeTvhint2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the same tree and is non-null.
   */
  private BottomRemindLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collectionsNotice, @NonNull LinearLayout hintLayout,
      @NonNull TextView littleReminder, @NonNull TextView modifyEmail,
      @NonNull ImageView noticeArrow, @NonNull TextView noticeView,
      @NonNull LinearLayout resumeCollectionNoticeView,
      @NonNull LinearLayout resumeCollectionhint, @NonNull TextView resumeTvhint1,
      @NonNull TextView resumeTvhint2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.collectionsNotice = collectionsNotice;
    this.hintLayout = hintLayout;
    this.littleReminder = littleReminder;
    this.modifyEmail = modifyEmail;
    this.noticeArrow = noticeArrow;
    this.noticeView = noticeView;
    this.resumeCollectionNoticeView = resumeCollectionNoticeView;
    this.resumeCollectionhint = resumeCollectionhint;
    this.resumeTvhint1 = resumeTvhint1;
    this.resumeTvhint2 = resumeTvhint2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root have no container to build
    // layout params from; use the three-argument form when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent while leaving the attaching to the step below.
    View root = inflater.inflate(R.layout.bottom_remind_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout: a root of another type fails the FrameLayout cast at the end
   * with a ClassCastException, and a required child missing from its subtree ends in the
   * NullPointerException below.
   */
  @NonNull
  public static BottomRemindLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported; if both
      // hint_layout and text5 were missing, id would still hold R.id.hint_layout when the block is
      // left.
      id = R.id.collections_notice;
      LinearLayout collectionsNotice = ViewBindings.findChildViewById(rootView, id);
      if (collectionsNotice == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.little_reminder;
      TextView littleReminder = ViewBindings.findChildViewById(rootView, id);
      if (littleReminder == null) {
        break missingId;
      }

      id = R.id.modify_email;
      TextView modifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (modifyEmail == null) {
        break missingId;
      }

      id = R.id.notice_arrow;
      ImageView noticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (noticeArrow == null) {
        break missingId;
      }

      id = R.id.notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.resume_collectionNotice_view;
      LinearLayout resumeCollectionNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeCollectionNoticeView == null) {
        break missingId;
      }

      id = R.id.resume_collectionhint;
      LinearLayout resumeCollectionhint = ViewBindings.findChildViewById(rootView, id);
      if (resumeCollectionhint == null) {
        break missingId;
      }

      id = R.id.resume_tvhint1;
      TextView resumeTvhint1 = ViewBindings.findChildViewById(rootView, id);
      if (resumeTvhint1 == null) {
        break missingId;
      }

      id = R.id.resume_tvhint2;
      TextView resumeTvhint2 = ViewBindings.findChildViewById(rootView, id);
      if (resumeTvhint2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so every field of the new
      // binding is set.
      return new BottomRemindLayoutBinding((FrameLayout) rootView, collectionsNotice, hintLayout,
          littleReminder, modifyEmail, noticeArrow, noticeView, resumeCollectionNoticeView,
          resumeCollectionhint, resumeTvhint1, resumeTvhint2, text3, text4, text5);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // ends in something like id/modify_email rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
