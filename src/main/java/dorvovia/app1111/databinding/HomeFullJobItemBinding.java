/*
 * Binds the views of the home_full_job_item layout to typed final fields, so callers can reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. The FrameLayout root is exposed
 * twice, through getRoot and as searchJobMainLayout, and both refer to the same object. The
 * constructor is private, so instances come only from bind, once every view has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

public final class HomeFullJobItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout itemMainLayout;

  @NonNull
  public final CardView listlayout;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final RelativeLayout otherViewLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final FlexboxLayout searchConditionInfoLayout;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child,
   * so this field can never cause a missing-view error.
   */
  @NonNull
  public final FrameLayout searchJobMainLayout;

  @NonNull
  public final RelativeLayout swipeLayout;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final ImageView topBadge;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private so that instances exist only after bind has found every view; each argument is stored
   * unchanged and none is checked again here.
   */
  private HomeFullJobItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applicationBoxButton, @NonNull ImageView collectButton,
      @NonNull TextView companyNameText, @NonNull TextView companySalaryText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout itemMainLayout,
      @NonNull CardView listlayout, @NonNull RelativeLayout locationLayout,
      @NonNull RelativeLayout otherViewLayout, @NonNull TextView positionText,
      @NonNull TextView postTimeText, @NonNull FlexboxLayout searchConditionInfoLayout,
      @NonNull FrameLayout searchJobMainLayout, @NonNull RelativeLayout swipeLayout,
      @NonNull FlexboxLayout tagLayout, @NonNull ImageView topBadge,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.collectButton = collectButton;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.itemMainLayout = itemMainLayout;
    this.listlayout = listlayout;
    this.locationLayout = locationLayout;
    this.otherViewLayout = otherViewLayout;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.searchConditionInfoLayout = searchConditionInfoLayout;
    this.searchJobMainLayout = searchJobMainLayout;
    this.swipeLayout = swipeLayout;
    this.tagLayout = tagLayout;
    this.topBadge = topBadge;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFullJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFullJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is passed only so the root's layout parameters are built for it;
    // attaching is left to the next step, and with attachToParent true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.home_full_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing it still throws, even though the root
    // may already be added to the parent.
    return bind(root);
  }

  @NonNull
  public static HomeFullJobItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the id that failed;
      // lookups run in this order, so if both application_box_button and collectButton are absent,
      // only application_box_button is reported.
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.collectButton;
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

      id = R.id.item_main_layout;
      LinearLayout itemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLayout == null) {
        break missingId;
      }

      id = R.id.listlayout;
      CardView listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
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

      id = R.id.search_condition_info_layout;
      FlexboxLayout searchConditionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionInfoLayout == null) {
        break missingId;
      }

      // The root is taken as it is rather than looked up; a root that is not a FrameLayout fails
      // here with ClassCastException instead of the missing-view error.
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

      // Reached only when all sixteen lookups succeeded; the root is cast again here, and this
      // cast cannot fail because the same cast already passed above.
      return new HomeFullJobItemBinding((FrameLayout) rootView, applicationBoxButton,
          collectButton, companyNameText, companySalaryText, contentLayout, itemMainLayout,
          listlayout, locationLayout, otherViewLayout, positionText, postTimeText,
          searchConditionInfoLayout, searchJobMainLayout, swipeLayout, tagLayout, topBadge,
          topLayout);
    }
    // Reached only through a break, so id is the id of the first missing view; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get no partial binding: a layout that lacks any required view ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
