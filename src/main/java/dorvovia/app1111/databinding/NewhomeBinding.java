/*
 * Holds typed references to the views of the newhome layout, so callers reach them as fields
 * instead of repeated lookups. Either inflate overload builds the view tree from R.layout.newhome
 * and passes its root to bind. bind looks up each required id under that root and hands every
 * found view to the private constructor. All fields are final and set only there, so a binding
 * does not change after it is built. If any lookup fails, bind throws with the resource name of
 * the first missing id, and no partly filled binding is returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.FrostGlassView;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Implementing ViewBinding lets code that only knows the interface call getRoot; the root returned
 * is the ConstraintLayout that bind casts its argument to.
 */
public final class NewhomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FrostGlassView frostGlassView;

  @NonNull
  public final CircleIndicator3 homeAdIndicator;

  /**
   * Two separate ViewPager2 fields, this one and viewPager, are bound to different ids; nothing in
   * this class connects either of them to homeAdIndicator.
   */
  @NonNull
  public final ViewPager2 homeAdViewPager;

  /**
   * A nested binding rather than a View: the included layout's own views are reached through this
   * object, and its root is the view found under the homeErrorLayout id.
   */
  @NonNull
  public final HomeNoDataLayoutBinding homeErrorLayout;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final LinearLayout homeTabContainer;

  @NonNull
  public final HorizontalScrollView hsHomeSwitch;

  @NonNull
  public final AppCompatImageView imgMapFindJob;

  @NonNull
  public final RecyclerView noticeBar;

  @NonNull
  public final ConstraintLayout noticeBarLayout;

  @NonNull
  public final RelativeLayout noticeSettingLayout;

  @NonNull
  public final AppCompatImageView searchBarImg;

  @NonNull
  public final LinearLayout searchKeyword;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  @NonNull
  public final TextView searchRecordText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final AppCompatImageView settingButton;

  /**
   * One of three ShimmerFrameLayout fields, each bound to its own id; this class only stores them
   * and never starts or stops a shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerHomeListContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeNoticeContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeTabContainer;

  @NonNull
  public final AppCompatImageView speechSearchButton;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView tvFastOnJobBtn;

  @NonNull
  public final TextView tvFullTimeBtn;

  @NonNull
  public final TextView tvPartTimeBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as the
   * TextViews, the AppCompatImageViews and the two ViewPager2s, so swapping two of them in the
   * call from bind would still compile but bind the wrong views.
   */
  private NewhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull AppBarLayout appbarLayout,
      @NonNull ConstraintLayout clHeader, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView editIcon, @NonNull FrostGlassView frostGlassView,
      @NonNull CircleIndicator3 homeAdIndicator, @NonNull ViewPager2 homeAdViewPager,
      @NonNull HomeNoDataLayoutBinding homeErrorLayout, @NonNull TabLayout homeTab,
      @NonNull LinearLayout homeTabContainer, @NonNull HorizontalScrollView hsHomeSwitch,
      @NonNull AppCompatImageView imgMapFindJob, @NonNull RecyclerView noticeBar,
      @NonNull ConstraintLayout noticeBarLayout, @NonNull RelativeLayout noticeSettingLayout,
      @NonNull AppCompatImageView searchBarImg, @NonNull LinearLayout searchKeyword,
      @NonNull LinearLayout searchKeywordLayout, @NonNull TextView searchRecordText,
      @NonNull TextView searchText, @NonNull AppCompatImageView settingButton,
      @NonNull ShimmerFrameLayout shimmerHomeListContainer,
      @NonNull ShimmerFrameLayout shimmerHomeNoticeContainer,
      @NonNull ShimmerFrameLayout shimmerHomeTabContainer,
      @NonNull AppCompatImageView speechSearchButton, @NonNull ImageView topBackground,
      @NonNull TextView tvFastOnJobBtn, @NonNull TextView tvFullTimeBtn,
      @NonNull TextView tvPartTimeBtn, @NonNull ViewPager2 viewPager) {
    // Only references are stored, so each field is the same object that sits in the inflated tree,
    // and changes made through a field show on screen.
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.appbarLayout = appbarLayout;
    this.clHeader = clHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.editIcon = editIcon;
    this.frostGlassView = frostGlassView;
    this.homeAdIndicator = homeAdIndicator;
    this.homeAdViewPager = homeAdViewPager;
    this.homeErrorLayout = homeErrorLayout;
    this.homeTab = homeTab;
    this.homeTabContainer = homeTabContainer;
    this.hsHomeSwitch = hsHomeSwitch;
    this.imgMapFindJob = imgMapFindJob;
    this.noticeBar = noticeBar;
    this.noticeBarLayout = noticeBarLayout;
    this.noticeSettingLayout = noticeSettingLayout;
    this.searchBarImg = searchBarImg;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchRecordText = searchRecordText;
    this.searchText = searchText;
    this.settingButton = settingButton;
    this.shimmerHomeListContainer = shimmerHomeListContainer;
    this.shimmerHomeNoticeContainer = shimmerHomeNoticeContainer;
    this.shimmerHomeTabContainer = shimmerHomeTabContainer;
    this.speechSearchButton = speechSearchButton;
    this.topBackground = topBackground;
    this.tvFastOnJobBtn = tvFastOnJobBtn;
    this.tvFullTimeBtn = tvFullTimeBtn;
    this.tvPartTimeBtn = tvPartTimeBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, so it can be attached, measured or removed like
    // any other view.
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static NewhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToParent false lets the root's layout params be resolved against
    // parent while attaching is left to the next step. If attachToParent is true and parent is
    // null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.newhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static NewhomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the same order as the fields, so when several ids are missing, only the first
    // in this order is reported.
    missingId: {
      id = R.id.aiAssistantView;
      // findChildViewById searches beneath rootView and returns null when the id is absent, which
      // is the only failure checked. The view type comes from the assignment, so a view with the
      // right id but a different class fails here with a ClassCastException instead of the
      // missing-view error.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.frostGlassView;
      FrostGlassView frostGlassView = ViewBindings.findChildViewById(rootView, id);
      if (frostGlassView == null) {
        break missingId;
      }

      id = R.id.home_ad_indicator;
      CircleIndicator3 homeAdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeAdIndicator == null) {
        break missingId;
      }

      id = R.id.home_ad_view_pager;
      ViewPager2 homeAdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeAdViewPager == null) {
        break missingId;
      }

      id = R.id.homeErrorLayout;
      // Looked up as a plain View because only its id matters here; its inner views are bound in
      // the next step.
      View homeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorLayout == null) {
        break missingId;
      }
      // Binds the included layout through its own binding class, and that object, not the raw
      // view, is what the constructor receives.
      HomeNoDataLayoutBinding binding_homeErrorLayout = HomeNoDataLayoutBinding.bind(homeErrorLayout);

      id = R.id.home_tab;
      TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_tab_container;
      LinearLayout homeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTabContainer == null) {
        break missingId;
      }

      id = R.id.hsHomeSwitch;
      HorizontalScrollView hsHomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hsHomeSwitch == null) {
        break missingId;
      }

      id = R.id.imgMapFindJob;
      AppCompatImageView imgMapFindJob = ViewBindings.findChildViewById(rootView, id);
      if (imgMapFindJob == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      RecyclerView noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.notice_bar_layout;
      ConstraintLayout noticeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeBarLayout == null) {
        break missingId;
      }

      id = R.id.notice_setting_layout;
      RelativeLayout noticeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      AppCompatImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      LinearLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_keyword_layout;
      LinearLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
        break missingId;
      }

      id = R.id.search_record_text;
      TextView searchRecordText = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordText == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.setting_button;
      AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.shimmer_home_list_container;
      ShimmerFrameLayout shimmerHomeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeListContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_home_notice_container;
      ShimmerFrameLayout shimmerHomeNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeNoticeContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_home_tab_container;
      ShimmerFrameLayout shimmerHomeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeTabContainer == null) {
        break missingId;
      }

      id = R.id.speech_search_button;
      AppCompatImageView speechSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (speechSearchButton == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tvFastOnJobBtn;
      TextView tvFastOnJobBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOnJobBtn == null) {
        break missingId;
      }

      id = R.id.tvFullTimeBtn;
      TextView tvFullTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTimeBtn == null) {
        break missingId;
      }

      id = R.id.tvPartTimeBtn;
      TextView tvPartTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only when all lookups succeed. The cast throws a ClassCastException
      // if the root passed to bind is not a ConstraintLayout.
      return new NewhomeBinding((ConstraintLayout) rootView, aiAssistantView, appbarLayout,
          clHeader, coordinatorLayout, editIcon, frostGlassView, homeAdIndicator, homeAdViewPager,
          binding_homeErrorLayout, homeTab, homeTabContainer, hsHomeSwitch, imgMapFindJob, noticeBar,
          noticeBarLayout, noticeSettingLayout, searchBarImg, searchKeyword, searchKeywordLayout,
          searchRecordText, searchText, settingButton, shimmerHomeListContainer,
          shimmerHomeNoticeContainer, shimmerHomeTabContainer, speechSearchButton, topBackground,
          tvFastOnJobBtn, tvFullTimeBtn, tvPartTimeBtn, viewPager);
    }
    // After a break, id still holds the failing lookup. For example, if search_text is absent,
    // every check before it passes, id equals R.id.search_text, and the resource name ends in
    // id/search_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException that carries the missing view's resource name, not a
    // checked exception, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
