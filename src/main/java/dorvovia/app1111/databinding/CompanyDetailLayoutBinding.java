/*
 * Wraps the company_detail_layout view tree so callers get typed references to its children
 * instead of repeated id lookups. Either inflate overload produces a root view and hands it to
 * bind, which resolves every required child by id and only then calls the private constructor. A
 * lookup that returns null aborts binding with a NullPointerException naming the resource, so any
 * instance that exists has every field set. One child is wrapped in its own nested binding rather
 * than held as a plain view, and the root itself must be a LinearLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.MarqueeView;
import dorvovia.app1111.view.CustomView.LogoView;

/**
 * All references are final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from; a freshly inflated tree needs a new binding.
 */
public final class CompanyDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot(), which returns it typed as
   * LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView companyBanner;

  @NonNull
  public final TextView companyBrand;

  @NonNull
  public final LogoView companyLogo;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final RecyclerView detailContentRecycler;

  /**
   * Holds the binding returned by ViewHandpickedBinding.bind for the handpickedLayout child, so
   * its inner views are reached through this object rather than through a View field.
   */
  @NonNull
  public final ViewHandpickedBinding handpickedLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout marqueeViewContainer;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView sameCompanyRecycle;

  @NonNull
  public final TextView sameCompanyText;

  @NonNull
  public final RelativeLayout sameLayout;

  @NonNull
  public final LogoView stampImg;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppBarLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titlebarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvRelatedNews;

  @NonNull
  public final TextView vacancies;

  private CompanyDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout bottomBarLayout,
      @NonNull ImageView collectButton, @NonNull ImageView companyBanner,
      @NonNull TextView companyBrand, @NonNull LogoView companyLogo,
      @NonNull TextView companyNameText, @NonNull RecyclerView detailContentRecycler,
      @NonNull ViewHandpickedBinding handpickedLayout, @NonNull ImageView icBack,
      @NonNull FrameLayout mapContainer, @NonNull FrameLayout mapLayout,
      @NonNull MarqueeView marqueeView, @NonNull LinearLayout marqueeViewContainer,
      @NonNull ImageView moreButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView sameCompanyRecycle, @NonNull TextView sameCompanyText,
      @NonNull RelativeLayout sameLayout, @NonNull LogoView stampImg, @NonNull TabLayout tabs,
      @NonNull RelativeLayout titleBar, @NonNull AppBarLayout titleLayout,
      @NonNull TextView titleName, @NonNull RelativeLayout titlebarLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvRelatedNews,
      @NonNull TextView vacancies) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.collectButton = collectButton;
    this.companyBanner = companyBanner;
    this.companyBrand = companyBrand;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.detailContentRecycler = detailContentRecycler;
    this.handpickedLayout = handpickedLayout;
    this.icBack = icBack;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.marqueeView = marqueeView;
    this.marqueeViewContainer = marqueeViewContainer;
    this.moreButton = moreButton;
    this.nestedScrollView = nestedScrollView;
    this.sameCompanyRecycle = sameCompanyRecycle;
    this.sameCompanyText = sameCompanyText;
    this.sameLayout = sameLayout;
    this.stampImg = stampImg;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titlebarLayout = titlebarLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRelatedNews = tvRelatedNews;
    this.vacancies = vacancies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with no parent, the root's layout
   * attributes are not turned into LayoutParams, and the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static CompanyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's layout
    // attributes, but attachToRoot is always false here, so the inflated root itself is returned
    // rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.company_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching and searches only the descendants of root, so the result is
    // the same whether or not the view was added to the parent.
    return bind(root);
  }

  /**
   * Resolves children in a fixed order, and the id variable always holds the id of the lookup in
   * progress, so when one returns null the message names the first missing view. Example: if
   * body_layout is found and bottom_bar_layout is absent, the block exits with id set to
   * R.id.bottom_bar_layout. The exception then reads "Missing required view with ID: " followed by
   * a name such as dorvovia.app1111:id/bottom_bar_layout.
   */
  @NonNull
  public static CompanyDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A break jumps past the return to the throw below; the block cannot be left any other way
    // because it ends in a return.
    missingId: {
      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.company_banner;
      ImageView companyBanner = ViewBindings.findChildViewById(rootView, id);
      if (companyBanner == null) {
        break missingId;
      }

      id = R.id.companyBrand;
      TextView companyBrand = ViewBindings.findChildViewById(rootView, id);
      if (companyBrand == null) {
        break missingId;
      }

      id = R.id.company_logo;
      LogoView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.detail_content_recycler;
      RecyclerView detailContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailContentRecycler == null) {
        break missingId;
      }

      id = R.id.handpickedLayout;
      View handpickedLayout = ViewBindings.findChildViewById(rootView, id);
      if (handpickedLayout == null) {
        break missingId;
      }
      // Hands the found view to ViewHandpickedBinding.bind before the remaining lookups continue;
      // the nested binding, not the raw view, is what goes into the constructor.
      ViewHandpickedBinding binding_handpickedLayout = ViewHandpickedBinding.bind(handpickedLayout);

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.marqueeViewContainer;
      LinearLayout marqueeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeViewContainer == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.same_company_recycle;
      RecyclerView sameCompanyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyRecycle == null) {
        break missingId;
      }

      id = R.id.same_company_text;
      TextView sameCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyText == null) {
        break missingId;
      }

      id = R.id.same_layout;
      RelativeLayout sameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLayout == null) {
        break missingId;
      }

      id = R.id.stamp_img;
      LogoView stampImg = ViewBindings.findChildViewById(rootView, id);
      if (stampImg == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      AppBarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titlebar_layout;
      RelativeLayout titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_related_news;
      TextView tvRelatedNews = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedNews == null) {
        break missingId;
      }

      id = R.id.vacancies;
      TextView vacancies = ViewBindings.findChildViewById(rootView, id);
      if (vacancies == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      return new CompanyDetailLayoutBinding((LinearLayout) rootView, bodyLayout, bottomBarLayout,
          collectButton, companyBanner, companyBrand, companyLogo, companyNameText,
          detailContentRecycler, binding_handpickedLayout, icBack, mapContainer, mapLayout,
          marqueeView, marqueeViewContainer, moreButton, nestedScrollView, sameCompanyRecycle,
          sameCompanyText, sameLayout, stampImg, tabs, titleBar, titleLayout, titleName,
          titlebarLayout, toolbar, toolbarLayout, tvRelatedNews, vacancies);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
