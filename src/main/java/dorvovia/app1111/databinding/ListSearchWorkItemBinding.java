/*
 * Holds typed references to the views of the list_search_work_item layout, so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up each required child by id in a fixed order, turns the application box
 * hint view into its own nested binding, and only then calls the private constructor. A lookup
 * that returns null stops binding and throws a NullPointerException naming that view's resource,
 * so an instance exists only when every looked-up view was found. All fields are final and are set
 * once, in the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

public final class ListSearchWorkItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; searchJobMainLayout refers to
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  /**
   * Holds the result of ViewApplicationBoxHintBinding.bind applied to the application_box_hint
   * child, giving typed access to the views inside that child rather than only the child itself.
   */
  @NonNull
  public final ViewApplicationBoxHintBinding applicationBoxHint;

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
  public final FrameLayout layoutContent;

  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  /**
   * Never looked up by id: bind fills it with the root view cast to LinearLayout, so it is the
   * same object getRoot returns.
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
   * Private, so instances come only from bind, which has already rejected a null result for every
   * looked-up argument.
   */
  private ListSearchWorkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applicationBoxButton,
      @NonNull ViewApplicationBoxHintBinding applicationBoxHint,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView collectButton,
      @NonNull TextView companyNameText, @NonNull TextView companySalaryText,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout layoutContent,
      @NonNull CardView layoutItem, @NonNull ImageView menuButton, @NonNull TextView positionText,
      @NonNull TextView postTimeText, @NonNull LinearLayout searchJobMainLayout,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView, @NonNull ImageView topBadge) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.applicationBoxHint = applicationBoxHint;
    this.bottomLayout = bottomLayout;
    this.collectButton = collectButton;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.menuButton = menuButton;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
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
  public static ListSearchWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters against, so those
    // declared on the layout's root element are dropped and the caller must attach the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root and not the parent. The parent is still passed so the root gets layout params that suit
    // that parent.
    View root = inflater.inflate(R.layout.list_search_work_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchWorkItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, so if several views are absent only the first one checked
    // is reported. For example, with both collect_button and title_text absent, id still holds
    // collect_button when the break happens.
    missingId: {
      id = R.id.application_box_button;
      // For these typed lookups, a view with the right id but a different class throws
      // ClassCastException at the assignment instead of reaching the null check.
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.application_box_hint;
      View applicationBoxHint = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxHint == null) {
        break missingId;
      }
      // The hint view is turned into its nested binding as soon as it is found, before the later
      // lookups; any exception from that bind propagates out of this method.
      ViewApplicationBoxHintBinding binding_applicationBoxHint = ViewApplicationBoxHintBinding.bind(applicationBoxHint);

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

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast rather than searched for, because findChildViewById looks only inside the
      // children of rootView; a root that is not a LinearLayout throws ClassCastException here.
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

      return new ListSearchWorkItemBinding((LinearLayout) rootView, applicationBoxButton,
          binding_applicationBoxHint, bottomLayout, collectButton, companyNameText,
          companySalaryText, contentLayout, layoutContent, layoutItem, menuButton, positionText,
          postTimeText, searchJobMainLayout, tagLayout, titleText, titleView, topBadge);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
