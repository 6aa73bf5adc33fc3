/*
 * Wraps the notice_deliver_detail layout in an object whose fields point straight at its required
 * child views. Callers either inflate the layout through one of the two inflate methods or pass an
 * already-inflated tree to bind; both routes end in bind, which checks the eleven children one by
 * one and constructs the binding only when all are present. The binding is immutable once built.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeDeliverDetailBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView applicationList;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RelativeLayout jobPositionLayout;

  @NonNull
  public final TextView noStatusText;

  @NonNull
  public final RelativeLayout noStatusTextLayout;

  @NonNull
  public final TextView noticeCompanyName;

  @NonNull
  public final RelativeLayout noticeCompanyToolbar;

  @NonNull
  public final TextView noticePositionTitle;

  @NonNull
  public final TextView snapshotResume;

  @NonNull
  public final RelativeLayout snapshotResumeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * for null.
   */
  private NoticeDeliverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView applicationList, @NonNull ImageView backPressIcon,
      @NonNull RelativeLayout jobPositionLayout, @NonNull TextView noStatusText,
      @NonNull RelativeLayout noStatusTextLayout, @NonNull TextView noticeCompanyName,
      @NonNull RelativeLayout noticeCompanyToolbar, @NonNull TextView noticePositionTitle,
      @NonNull TextView snapshotResume, @NonNull RelativeLayout snapshotResumeLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applicationList = applicationList;
    this.backPressIcon = backPressIcon;
    this.jobPositionLayout = jobPositionLayout;
    this.noStatusText = noStatusText;
    this.noStatusTextLayout = noStatusTextLayout;
    this.noticeCompanyName = noticeCompanyName;
    this.noticeCompanyToolbar = noticeCompanyToolbar;
    this.noticePositionTitle = noticePositionTitle;
    this.snapshotResume = snapshotResume;
    this.snapshotResumeLayout = snapshotResumeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDeliverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDeliverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root; with a non-null parent that
    // root still receives the parent's layout params. When attachToParent is true, parent must not
    // be null because addView is called on it.
    View root = inflater.inflate(R.layout.notice_deliver_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDeliverDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labelled block acts as an early exit: a failed lookup breaks out, while full success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.application_list;
      RecyclerView applicationList = ViewBindings.findChildViewById(rootView, id);
      if (applicationList == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.job_position_layout;
      RelativeLayout jobPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionLayout == null) {
        break missingId;
      }

      // Ids are matched as declared in the layout, mixed case included; renaming one there changes
      // the R.id constant this line must use.
      id = R.id.noStatusText;
      TextView noStatusText = ViewBindings.findChildViewById(rootView, id);
      if (noStatusText == null) {
        break missingId;
      }

      id = R.id.noStatusTextLayout;
      RelativeLayout noStatusTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (noStatusTextLayout == null) {
        break missingId;
      }

      id = R.id.notice_company_name;
      TextView noticeCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyName == null) {
        break missingId;
      }

      id = R.id.notice_company_toolbar;
      RelativeLayout noticeCompanyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyToolbar == null) {
        break missingId;
      }

      id = R.id.notice_position_title;
      TextView noticePositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticePositionTitle == null) {
        break missingId;
      }

      id = R.id.snapshot_resume;
      TextView snapshotResume = ViewBindings.findChildViewById(rootView, id);
      if (snapshotResume == null) {
        break missingId;
      }

      id = R.id.snapshot_resume_Layout;
      RelativeLayout snapshotResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapshotResumeLayout == null) {
        break missingId;
      }

      // Lookups are scoped to this root, so an id that other layouts also declare resolves only to
      // the view inside this tree.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout root; any other root type throws
      // ClassCastException even though every child was found.
      return new NoticeDeliverDetailBinding((ConstraintLayout) rootView, applicationList,
          backPressIcon, jobPositionLayout, noStatusText, noStatusTextLayout, noticeCompanyName,
          noticeCompanyToolbar, noticePositionTitle, snapshotResume, snapshotResumeLayout,
          titleText);
    }
    // Example: if back_press_icon is missing, id holds R.id.back_press_icon here and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
