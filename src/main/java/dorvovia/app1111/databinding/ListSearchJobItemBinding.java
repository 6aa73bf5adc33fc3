/*
 * Wraps the list_search_job_item layout and exposes its views as typed, non-null fields. inflate
 * creates the tree from the layout resource and passes its root to bind. bind resolves each child
 * by ID in a fixed order and builds the instance only after all of them are found. The root here
 * is a FrameLayout, and no child is wrapped in a nested binding. A missing child stops bind at
 * that ID and raises a NullPointerException carrying its resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * A view binding for the list_search_job_item layout.
 */
public final class ListSearchJobItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot. bind also casts this same view into
   * searchJobMainLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final ImageView applicationBoxButtonBottom;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView collectButtonBottom;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailContentText;

  /**
   * Typed as plain View, so a view of any class with ID divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemMainLayout;

  @NonNull
  public final RelativeLayout listlayout;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final RelativeLayout otherViewLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView postTimeTextBottom;

  @NonNull
  public final TextView resumeInterview;

  /**
   * Not found by ID: it is the root view cast to FrameLayout, and so it is identical to rootView.
   */
  @NonNull
  public final FrameLayout searchJobMainLayout;

  @NonNull
  public final RelativeLayout swipeLayout;

  /**
   * FlexboxLayout comes from the flexbox library. The layout must declare this class or a subclass
   * for ID tag_layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final ImageView topBadge;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Called only from bind once all lookups have passed, so every field it stores is non-null. It
   * performs no validation itself.
   */
  private ListSearchJobItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applicationBoxButton, @NonNull ImageView applicationBoxButtonBottom,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView collectButton,
      @NonNull ImageView collectButtonBottom, @NonNull TextView companyNameText,
      @NonNull TextView companySalaryText, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailContentText, @NonNull View divider,
      @NonNull LinearLayout itemMainLayout, @NonNull RelativeLayout listlayout,
      @NonNull ImageView menuButton, @NonNull RelativeLayout otherViewLayout,
      @NonNull TextView positionText, @NonNull TextView postTimeText,
      @NonNull TextView postTimeTextBottom, @NonNull TextView resumeInterview,
      @NonNull FrameLayout searchJobMainLayout, @NonNull RelativeLayout swipeLayout,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView, @NonNull ImageView topBadge,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.applicationBoxButtonBottom = applicationBoxButtonBottom;
    this.bottomLayout = bottomLayout;
    this.collectButton = collectButton;
    this.collectButtonBottom = collectButtonBottom;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.detailContentText = detailContentText;
    this.divider = divider;
    this.itemMainLayout = itemMainLayout;
    this.listlayout = listlayout;
    this.menuButton = menuButton;
    this.otherViewLayout = otherViewLayout;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.postTimeTextBottom = postTimeTextBottom;
    this.resumeInterview = resumeInterview;
    this.searchJobMainLayout = searchJobMainLayout;
    this.swipeLayout = swipeLayout;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topBadge = topBadge;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no parent-derived layout parameters and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ListSearchJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, even when a parent is given, so the parent is used
    // only to derive layout parameters for the root. Attaching is done separately with addView,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_search_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached path end in the same bind call, so each throws the same
    // exception for a missing view.
    return bind(root);
  }

  @NonNull
  public static ListSearchJobItemBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup. It is assigned before each lookup, so after a break it
    // identifies the failing view for the error message.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. Example: if every view
    // from application_box_button through divider is found but item_main_layout is not, the
    // eleventh step breaks with id equal to R.id.item_main_layout.
    missingId: {
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.application_box_button_bottom;
      ImageView applicationBoxButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButtonBottom == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collectButton;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collectButton_bottom;
      ImageView collectButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (collectButtonBottom == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.companySalaryText;
      TextView companySalaryText = ViewBindings.findChildViewById(rootView, id);
      if (companySalaryText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detail_content_text;
      TextView detailContentText = ViewBindings.findChildViewById(rootView, id);
      if (detailContentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_main_layout;
      LinearLayout itemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLayout == null) {
        break missingId;
      }

      id = R.id.listlayout;
      RelativeLayout listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.other_view_layout;
      RelativeLayout otherViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherViewLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.postTimeText;
      TextView postTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      id = R.id.postTimeText_bottom;
      TextView postTimeTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (postTimeTextBottom == null) {
        break missingId;
      }

      id = R.id.resume_interview;
      TextView resumeInterview = ViewBindings.findChildViewById(rootView, id);
      if (resumeInterview == null) {
        break missingId;
      }

      // Uses the root directly, without an ID lookup or null check. A root that is not a
      // FrameLayout causes a ClassCastException here, before swipe_layout and the later IDs are
      // checked.
      FrameLayout searchJobMainLayout = (FrameLayout) rootView;

      id = R.id.swipe_layout;
      RelativeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBadge;
      ImageView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only if no step broke out. Both rootView and searchJobMainLayout receive the root,
      // cast to FrameLayout.
      return new ListSearchJobItemBinding((FrameLayout) rootView, applicationBoxButton,
          applicationBoxButtonBottom, bottomLayout, collectButton, collectButtonBottom,
          companyNameText, companySalaryText, contentLayout, detailContentText, divider,
          itemMainLayout, listlayout, menuButton, otherViewLayout, positionText, postTimeText,
          postTimeTextBottom, resumeInterview, searchJobMainLayout, swipeLayout, tagLayout,
          titleText, titleView, topBadge, topLayout);
    }
    // Converts the ID from the failing step into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means bind either returns a complete binding or
    // fails, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
