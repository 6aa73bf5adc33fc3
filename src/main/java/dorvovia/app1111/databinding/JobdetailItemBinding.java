/*
 * Binds the job-detail layout to typed view references. inflate builds R.layout.jobdetail_item and
 * passes its root to bind, which resolves each child id in a fixed order and builds the binding
 * through the private constructor. Two lookups, bottom_bar_layout and content_layout, are not
 * stored as views. Instead, each found view is wrapped in its own binding,
 * JobDetailFooterViewBinding and ViewJobDetailContentBinding, so callers reach those sections
 * through nested fields. The first missing id at any step ends bind with an exception naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

/**
 * The root is a LinearLayout. bind casts to it only after every child id, including both nested
 * sections, has been found.
 */
public final class JobdetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  /**
   * Holds the nested footer binding rather than the view found under bottom_bar_layout, so the
   * footer's children are reached through this object's fields.
   */
  @NonNull
  public final JobDetailFooterViewBinding bottomBarLayout;

  @NonNull
  public final TextView brandsText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView competitionCount;

  /**
   * Holds the nested content binding built from the view under content_layout, not that view
   * itself.
   */
  @NonNull
  public final ViewJobDetailContentBinding contentLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView otherWorkButton;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final TextView positionText2;

  @NonNull
  public final LinearLayout resumeCountLayout;

  @NonNull
  public final TextView resumedText;

  @NonNull
  public final LinearLayout sameJobLayout;

  @NonNull
  public final RecyclerView sameJobRecycle;

  @NonNull
  public final TextView sameJobText;

  @NonNull
  public final TabLayout similarSelectType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarLayout titleLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView updateDate;

  /**
   * Assigns fields without checks; the guarantee that none is null comes from bind, which calls
   * this only after every lookup succeeded.
   */
  private JobdetailItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bodyLayout,
      @NonNull JobDetailFooterViewBinding bottomBarLayout, @NonNull TextView brandsText,
      @NonNull TextView companyNameText, @NonNull TextView competitionCount,
      @NonNull ViewJobDetailContentBinding contentLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView otherWorkButton, @NonNull TextView personCountText,
      @NonNull TextView positionText2, @NonNull LinearLayout resumeCountLayout,
      @NonNull TextView resumedText, @NonNull LinearLayout sameJobLayout,
      @NonNull RecyclerView sameJobRecycle, @NonNull TextView sameJobText,
      @NonNull TabLayout similarSelectType, @NonNull TabLayout tabs,
      @NonNull AppBarLayout titleLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.brandsText = brandsText;
    this.companyNameText = companyNameText;
    this.competitionCount = competitionCount;
    this.contentLayout = contentLayout;
    this.nestedScrollView = nestedScrollView;
    this.otherWorkButton = otherWorkButton;
    this.personCountText = personCountText;
    this.positionText2 = positionText2;
    this.resumeCountLayout = resumeCountLayout;
    this.resumedText = resumedText;
    this.sameJobLayout = sameJobLayout;
    this.sameJobRecycle = sameJobRecycle;
    this.sameJobText = sameJobText;
    this.similarSelectType = similarSelectType;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.toolbarLayout = toolbarLayout;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given parent layout params nor attached, so the
    // caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without attaching. The addView below is the single attach.
    View root = inflater.inflate(R.layout.jobdetail_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // Each missing id breaks out of this labeled block to the throw after it. The constructor call
    // at the end of the block is reached only when every lookup has succeeded.
    missingId: {
      id = R.id.body_layout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      // Kept as a plain View because it is only handed to the nested bind. The null check comes
      // first, so that bind is never given null.
      View bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Any exception it throws propagates out
      // of this method before brandsText and the later ids are checked.
      JobDetailFooterViewBinding binding_bottomBarLayout = JobDetailFooterViewBinding.bind(bottomBarLayout);

      id = R.id.brandsText;
      TextView brandsText = ViewBindings.findChildViewById(rootView, id);
      if (brandsText == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.competition_count;
      TextView competitionCount = ViewBindings.findChildViewById(rootView, id);
      if (competitionCount == null) {
        break missingId;
      }

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Same pattern as the footer: the found view becomes the root of a nested binding, and only
      // that binding is kept for the constructor.
      ViewJobDetailContentBinding binding_contentLayout = ViewJobDetailContentBinding.bind(contentLayout);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.other_work_button;
      TextView otherWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (otherWorkButton == null) {
        break missingId;
      }

      id = R.id.person_count_text;
      TextView personCountText = ViewBindings.findChildViewById(rootView, id);
      if (personCountText == null) {
        break missingId;
      }

      id = R.id.positionText2;
      TextView positionText2 = ViewBindings.findChildViewById(rootView, id);
      if (positionText2 == null) {
        break missingId;
      }

      id = R.id.resume_count_layout;
      LinearLayout resumeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeCountLayout == null) {
        break missingId;
      }

      id = R.id.resumed_text;
      TextView resumedText = ViewBindings.findChildViewById(rootView, id);
      if (resumedText == null) {
        break missingId;
      }

      id = R.id.same_job_layout;
      LinearLayout sameJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameJobLayout == null) {
        break missingId;
      }

      id = R.id.same_job_recycle;
      RecyclerView sameJobRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameJobRecycle == null) {
        break missingId;
      }

      id = R.id.same_job_text;
      TextView sameJobText = ViewBindings.findChildViewById(rootView, id);
      if (sameJobText == null) {
        break missingId;
      }

      id = R.id.similar_select_type;
      TabLayout similarSelectType = ViewBindings.findChildViewById(rootView, id);
      if (similarSelectType == null) {
        break missingId;
      }

      id = R.id.tabs;
      // tabs and similar_select_type are separate TabLayout lookups, and each must be present on
      // its own for bind to succeed.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_layout;
      AppBarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all lookups, so a root of another
      // class fails with ClassCastException only when every id was found.
      return new JobdetailItemBinding((LinearLayout) rootView, bodyLayout,
          binding_bottomBarLayout, brandsText, companyNameText, competitionCount,
          binding_contentLayout, nestedScrollView, otherWorkButton, personCountText, positionText2,
          resumeCountLayout, resumedText, sameJobLayout, sameJobRecycle, sameJobText,
          similarSelectType, tabs, titleLayout, toolbarLayout, updateDate);
    }
    // getResourceName gives the package:type/entry form. For example, a missing update_date yields
    // a message ending in ":id/update_date", since id still holds the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
