/*
 * Gives typed access to the views of the fragment_work_information layout. inflate builds the view
 * tree from that layout and hands it to bind, which looks up each required id under the root and
 * stops at the first one that is absent. Five of the ids are wrapped in
 * LayoutWorkInformationItemBinding objects built by that class's own bind; the scroll view, tab
 * row, title text and pager are kept as plain views. The constructor is private and only bind
 * calls it, so an instance exists only once every id has been found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class FragmentWorkInformationBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts whatever root it is given to this type at
   * the end, so a root of another type passes every lookup and then fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included view, not the view itself. laborPlatform and the
   * three workplace fields below are held the same way.
   */
  @NonNull
  public final LayoutWorkInformationItemBinding companyInfoVideo;

  @NonNull
  public final LayoutWorkInformationItemBinding laborPlatform;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout tabInfoNewsDots;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpInfoNews;

  @NonNull
  public final LayoutWorkInformationItemBinding workplaceEnglish;

  @NonNull
  public final LayoutWorkInformationItemBinding workplaceExperience;

  @NonNull
  public final LayoutWorkInformationItemBinding workplaceInfo;

  private FragmentWorkInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWorkInformationItemBinding companyInfoVideo,
      @NonNull LayoutWorkInformationItemBinding laborPlatform, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tabInfoNewsDots, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpInfoNews, @NonNull LayoutWorkInformationItemBinding workplaceEnglish,
      @NonNull LayoutWorkInformationItemBinding workplaceExperience,
      @NonNull LayoutWorkInformationItemBinding workplaceInfo) {
    this.rootView = rootView;
    this.companyInfoVideo = companyInfoVideo;
    this.laborPlatform = laborPlatform;
    this.scrollView = scrollView;
    this.tabInfoNewsDots = tabInfoNewsDots;
    this.tvTitle = tvTitle;
    this.vpInfoNews = vpInfoNews;
    this.workplaceEnglish = workplaceEnglish;
    this.workplaceExperience = workplaceExperience;
    this.workplaceInfo = workplaceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. attachToRoot stays false, so
    // the root is added to parent only in the next step and only when asked.
    View root = inflater.inflate(R.layout.fragment_work_information, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if an id is missing the exception is thrown with root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so the error names
      // the first missing id. For example, if only tvTitle is absent, the four lookups before it
      // succeed, id holds R.id.tvTitle at the break, and the views already found are dropped.
      id = R.id.companyInfoVideo;
      View companyInfoVideo = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoVideo == null) {
        break missingId;
      }
      // The nested bind runs as soon as the view is found, so a failure inside it stops this
      // method before any later id here is checked.
      LayoutWorkInformationItemBinding binding_companyInfoVideo = LayoutWorkInformationItemBinding.bind(companyInfoVideo);

      id = R.id.laborPlatform;
      View laborPlatform = ViewBindings.findChildViewById(rootView, id);
      if (laborPlatform == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding binding_laborPlatform = LayoutWorkInformationItemBinding.bind(laborPlatform);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabInfoNewsDots;
      TabLayout tabInfoNewsDots = ViewBindings.findChildViewById(rootView, id);
      if (tabInfoNewsDots == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpInfoNews;
      ViewPager2 vpInfoNews = ViewBindings.findChildViewById(rootView, id);
      if (vpInfoNews == null) {
        break missingId;
      }

      id = R.id.workplaceEnglish;
      View workplaceEnglish = ViewBindings.findChildViewById(rootView, id);
      if (workplaceEnglish == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding binding_workplaceEnglish = LayoutWorkInformationItemBinding.bind(workplaceEnglish);

      id = R.id.workplaceExperience;
      View workplaceExperience = ViewBindings.findChildViewById(rootView, id);
      if (workplaceExperience == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding binding_workplaceExperience = LayoutWorkInformationItemBinding.bind(workplaceExperience);

      id = R.id.workplaceInfo;
      View workplaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (workplaceInfo == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding binding_workplaceInfo = LayoutWorkInformationItemBinding.bind(workplaceInfo);

      return new FragmentWorkInformationBinding((ConstraintLayout) rootView, binding_companyInfoVideo,
          binding_laborPlatform, scrollView, tabInfoNewsDots, tvTitle, vpInfoNews,
          binding_workplaceEnglish, binding_workplaceExperience, binding_workplaceInfo);
    }
    // getResourceName returns the full package:type/entry form, so in the tvTitle case the message
    // ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
