/*
 * Inflates or wraps the resume_example_layout screen and keeps final references to ten named
 * children: title and bottom bars, a back icon, four text views, a linear layout, a scroll view
 * and a recycler view. inflate hands the new root to bind. bind looks the children up in a fixed
 * order and calls the private constructor only when every one is present, so each public field is
 * non-null on any returned instance.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeExampleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyJobCategory;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView pleaseSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * The constructor only stores references, and it is private so instances come solely from bind,
   * which has already checked every argument.
   */
  private ResumeExampleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyJobCategory, @NonNull ImageView backPressIcon,
      @NonNull RelativeLayout bottomBar, @NonNull LinearLayout linearLayout,
      @NonNull TextView pageTitle, @NonNull TextView pleaseSelect,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView searchButton, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.applyJobCategory = applyJobCategory;
    this.backPressIcon = backPressIcon;
    this.bottomBar = bottomBar;
    this.linearLayout = linearLayout;
    this.pageTitle = pageTitle;
    this.pleaseSelect = pleaseSelect;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return hands callers the RelativeLayout root directly.
    return rootView;
  }

  @NonNull
  public static ResumeExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout
    // parameters until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the manual addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.resume_example_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeExampleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing only the first in the
      // sequence is named. For example, lacking both apply_job_category and title_bar reports
      // apply_job_category.
      id = R.id.apply_job_category;
      // The result type is inferred from the variable, so a view that has this id but is not a
      // TextView throws ClassCastException here instead of producing the missing-view error.
      TextView applyJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (applyJobCategory == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.please_select;
      TextView pleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (pleaseSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded.
      return new ResumeExampleLayoutBinding((RelativeLayout) rootView, applyJobCategory,
          backPressIcon, bottomBar, linearLayout, pageTitle, pleaseSelect, recyclerView, scrollView,
          searchButton, titleBar);
    }
    // The exception names the resource, for example "dorvovia.app1111:id/title_bar" when the
    // title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so callers must
    // catch that type to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
