/*
 * Gives typed, final references to the views of the list_search_work_item_large layout. inflate
 * loads the layout and hands its root to bind. bind resolves each required child by id in a fixed
 * sequence and only then calls the private constructor; the first lookup that fails ends binding
 * with a NullPointerException naming the absent view's resource. Compared with
 * ListSearchWorkItemBinding, this binding adds detail_content_text, divider, layout_bottom and
 * resume_interview, has no nested binding, and types layout_content as a RelativeLayout. The root
 * is stored twice, once as rootView and once as searchJobMainLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

public final class ListSearchWorkItemLargeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind also passes this same object as searchJobMainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView detailContentText;

  /**
   * Typed only as View, so a view of any class with the divider id satisfies the lookup; callers
   * need a cast to use methods of a subclass.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView resumeInterview;

  /**
   * Filled with the cast root, not with a child found by id, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout searchJobMainLayout;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final ImageView topBadge;

  /**
   * Private, so every instance goes through bind, and each argument has already passed a null
   * check or is the cast root.
   */
  private ListSearchWorkItemLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applicationBoxButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageView collectButton, @NonNull TextView companyNameText,
      @NonNull TextView companySalaryText, @NonNull LinearLayout contentLayout,
      @NonNull TextView detailContentText, @NonNull View divider,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutContent,
      @NonNull CardView layoutItem, @NonNull ImageView menuButton, @NonNull TextView positionText,
      @NonNull TextView postTimeText, @NonNull TextView resumeInterview,
      @NonNull LinearLayout searchJobMainLayout, @NonNull FlexboxLayout tagLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout titleView, @NonNull ImageView topBadge) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.bottomLayout = bottomLayout;
    this.collectButton = collectButton;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.detailContentText = detailContentText;
    this.divider = divider;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.menuButton = menuButton;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.resumeInterview = resumeInterview;
    this.searchJobMainLayout = searchJobMainLayout;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topBadge = topBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchWorkItemLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout parameters on the layout's root element are not applied; the
    // caller attaches the returned view where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchWorkItemLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent is
    // passed only so that root is given layout params matching it.
    View root = inflater.inflate(R.layout.list_search_work_item_large, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchWorkItemLargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first absent view in this sequence decides the message. For example, if both
    // detail_content_text and topBadge are absent, the break happens at detail_content_text and
    // only that name is reported.
    missingId: {
      id = R.id.application_box_button;
      // A view found under this id but of another class fails with ClassCastException at the
      // assignment, not through the null check.
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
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
      // Assigned to plain View, so for this id only absence can fail; no class mismatch is
      // possible.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_item;
      CardView layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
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

      id = R.id.resume_interview;
      TextView resumeInterview = ViewBindings.findChildViewById(rootView, id);
      if (resumeInterview == null) {
        break missingId;
      }

      // Taken from the root by cast, since the child search never examines rootView itself; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout searchJobMainLayout = (LinearLayout) rootView;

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

      // Argument order must match the constructor's parameter list; several parameters share a
      // type, so swapping two would still compile but bind the wrong views.
      return new ListSearchWorkItemLargeBinding((LinearLayout) rootView, applicationBoxButton,
          bottomLayout, collectButton, companyNameText, companySalaryText, contentLayout,
          detailContentText, divider, layoutBottom, layoutContent, layoutItem, menuButton,
          positionText, postTimeText, resumeInterview, searchJobMainLayout, tagLayout, titleText,
          titleView, topBadge);
    }
    // Runs only after a break; id still holds the failing lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
