/*
 * Gives typed access to the views of the layout_pt_home layout, so callers reach them without
 * repeated lookups. Either inflate method turns the layout resource into a view tree and hands its
 * root to bind. bind finds each required child by id and passes them all to the private
 * constructor, and it can also be called on a tree inflated elsewhere. The first lookup that finds
 * nothing stops binding with an exception naming that id, so a returned binding has every field
 * set. The child with id search_layout is exposed as its own ViewHomeSearchBinding rather than as
 * a plain view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Instances never change after construction, because every field is final and set once in the
 * constructor, so one binding can be kept for as long as its view tree is in use.
 */
public final class LayoutPtHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot with the ConstraintLayout type; bind casts the
   * root to this type, so a root view of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CircleIndicator3 homeAdIndicator;

  @NonNull
  public final ViewPager2 homeAdViewPager;

  @NonNull
  public final HorizontalScrollView hsHomeSwitch;

  @NonNull
  public final AppCompatImageView imgMapFindJob;

  @NonNull
  public final RecyclerView jobRecyclerview;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout pickCategory;

  @NonNull
  public final AppCompatImageView pickCategoryArrow;

  @NonNull
  public final TextView pickCategoryText;

  @NonNull
  public final LinearLayout pickRegion;

  @NonNull
  public final AppCompatImageView pickRegionArrow;

  @NonNull
  public final TextView pickRegionText;

  @NonNull
  public final LinearLayout pickTime;

  @NonNull
  public final AppCompatImageView pickTimeArrow;

  @NonNull
  public final TextView pickTimeText;

  @NonNull
  public final LinearLayout pickTreatment;

  @NonNull
  public final AppCompatImageView pickTreatmentArrow;

  @NonNull
  public final TextView pickTreatmentText;

  @NonNull
  public final LinearLayout recommendConditionsCollection;

  @NonNull
  public final HorizontalScrollView recommendConditionsScrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  /**
   * Unlike the other fields this is a nested binding, not a view; the included layout's root and
   * children are reached through it, and it is built by ViewHomeSearchBinding.bind on the view
   * whose id is search_layout.
   */
  @NonNull
  public final ViewHomeSearchBinding searchLayout;

  @NonNull
  public final RelativeLayout searchNullLayout;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final TextView searchRecordText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeListContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeTabContainer;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView tvFastOnJobBtn;

  @NonNull
  public final TextView tvFullTimeBtn;

  @NonNull
  public final TextView tvPartTimeBtn;

  private LayoutPtHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull ConstraintLayout clHeader,
      @NonNull CircleIndicator3 homeAdIndicator, @NonNull ViewPager2 homeAdViewPager,
      @NonNull HorizontalScrollView hsHomeSwitch, @NonNull AppCompatImageView imgMapFindJob,
      @NonNull RecyclerView jobRecyclerview, @NonNull LinearLayout moreButton,
      @NonNull AppCompatImageView moreIcon, @NonNull TextView moreText,
      @NonNull LinearLayout optionsLayout, @NonNull LinearLayout pickCategory,
      @NonNull AppCompatImageView pickCategoryArrow, @NonNull TextView pickCategoryText,
      @NonNull LinearLayout pickRegion, @NonNull AppCompatImageView pickRegionArrow,
      @NonNull TextView pickRegionText, @NonNull LinearLayout pickTime,
      @NonNull AppCompatImageView pickTimeArrow, @NonNull TextView pickTimeText,
      @NonNull LinearLayout pickTreatment, @NonNull AppCompatImageView pickTreatmentArrow,
      @NonNull TextView pickTreatmentText,
      @NonNull LinearLayout recommendConditionsCollection,
      @NonNull HorizontalScrollView recommendConditionsScrollView,
      @NonNull LinearLayout searchBar, @NonNull ImageView searchBarImg,
      @NonNull LinearLayout searchKeywordLayout, @NonNull ViewHomeSearchBinding searchLayout,
      @NonNull RelativeLayout searchNullLayout, @NonNull TextView searchNullText,
      @NonNull TextView searchRecordText, @NonNull TextView searchText,
      @NonNull ShimmerFrameLayout shimmerHomeListContainer,
      @NonNull ShimmerFrameLayout shimmerHomeTabContainer, @NonNull ImageView topBackground,
      @NonNull TextView tvFastOnJobBtn, @NonNull TextView tvFullTimeBtn,
      @NonNull TextView tvPartTimeBtn) {
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.clHeader = clHeader;
    this.homeAdIndicator = homeAdIndicator;
    this.homeAdViewPager = homeAdViewPager;
    this.hsHomeSwitch = hsHomeSwitch;
    this.imgMapFindJob = imgMapFindJob;
    this.jobRecyclerview = jobRecyclerview;
    this.moreButton = moreButton;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.optionsLayout = optionsLayout;
    this.pickCategory = pickCategory;
    this.pickCategoryArrow = pickCategoryArrow;
    this.pickCategoryText = pickCategoryText;
    this.pickRegion = pickRegion;
    this.pickRegionArrow = pickRegionArrow;
    this.pickRegionText = pickRegionText;
    this.pickTime = pickTime;
    this.pickTimeArrow = pickTimeArrow;
    this.pickTimeText = pickTimeText;
    this.pickTreatment = pickTreatment;
    this.pickTreatmentArrow = pickTreatmentArrow;
    this.pickTreatmentText = pickTreatmentText;
    this.recommendConditionsCollection = recommendConditionsCollection;
    this.recommendConditionsScrollView = recommendConditionsScrollView;
    this.searchBar = searchBar;
    this.searchBarImg = searchBarImg;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchLayout = searchLayout;
    this.searchNullLayout = searchNullLayout;
    this.searchNullText = searchNullText;
    this.searchRecordText = searchRecordText;
    this.searchText = searchText;
    this.shimmerHomeListContainer = shimmerHomeListContainer;
    this.shimmerHomeTabContainer = shimmerHomeTabContainer;
    this.topBackground = topBackground;
    this.tvFastOnJobBtn = tvFastOnJobBtn;
    this.tvFullTimeBtn = tvFullTimeBtn;
    this.tvPartTimeBtn = tvPartTimeBtn;
  }

  /**
   * Returns the same view that bind received, already cast, so callers can place it on screen or
   * add it to a container without a cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the layout_
   * attributes on the XML root are not applied, and the returned root is left unattached.
   */
  @NonNull
  public static LayoutPtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the parent produce layout params from
    // the root's XML attributes. Attaching is left to addView below, so the value returned here is
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_pt_home, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks required views one at a time in a fixed order, each with a typed lookup and a null
   * check. On success it builds the binding from all found views, and on the first missing one it
   * throws at once, so the later views are never looked up.
   */
  @NonNull
  public static LayoutPtHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block turns into a readable name.
    int id;
    // A break from this block skips the return at its end and lands on the throw below, so the
    // code after the block runs only when some lookup came back null.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it names exactly the view
      // that was not found.
      id = R.id.aiAssistantView;
      // The lookup searches the descendants of rootView; its generic result is assigned to a typed
      // local, so a view that has this id but a different class fails with a ClassCastException
      // rather than returning null.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.job_recyclerview;
      RecyclerView jobRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobRecyclerview == null) {
        break missingId;
      }

      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.pick_category;
      LinearLayout pickCategory = ViewBindings.findChildViewById(rootView, id);
      if (pickCategory == null) {
        break missingId;
      }

      id = R.id.pick_category_arrow;
      AppCompatImageView pickCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickCategoryArrow == null) {
        break missingId;
      }

      id = R.id.pick_category_text;
      TextView pickCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (pickCategoryText == null) {
        break missingId;
      }

      id = R.id.pick_region;
      LinearLayout pickRegion = ViewBindings.findChildViewById(rootView, id);
      if (pickRegion == null) {
        break missingId;
      }

      id = R.id.pick_region_arrow;
      AppCompatImageView pickRegionArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickRegionArrow == null) {
        break missingId;
      }

      id = R.id.pick_region_text;
      TextView pickRegionText = ViewBindings.findChildViewById(rootView, id);
      if (pickRegionText == null) {
        break missingId;
      }

      id = R.id.pick_time;
      LinearLayout pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.pick_time_arrow;
      AppCompatImageView pickTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeArrow == null) {
        break missingId;
      }

      id = R.id.pick_time_text;
      TextView pickTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeText == null) {
        break missingId;
      }

      id = R.id.pick_treatment;
      LinearLayout pickTreatment = ViewBindings.findChildViewById(rootView, id);
      if (pickTreatment == null) {
        break missingId;
      }

      id = R.id.pick_treatment_arrow;
      AppCompatImageView pickTreatmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickTreatmentArrow == null) {
        break missingId;
      }

      id = R.id.pick_treatment_text;
      TextView pickTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (pickTreatmentText == null) {
        break missingId;
      }

      id = R.id.recommend_conditions_collection;
      LinearLayout recommendConditionsCollection = ViewBindings.findChildViewById(rootView, id);
      if (recommendConditionsCollection == null) {
        break missingId;
      }

      id = R.id.recommend_conditions_scroll_view;
      HorizontalScrollView recommendConditionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recommendConditionsScrollView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_keyword_layout;
      LinearLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Fetched as a plain View because it is the root of an included layout; its type is checked
      // only through the nested binding built next.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included layout and can throw its own
      // missing-view exception before any of the later ids here are checked.
      ViewHomeSearchBinding binding_searchLayout = ViewHomeSearchBinding.bind(searchLayout);

      id = R.id.search_null_layout;
      RelativeLayout searchNullLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNullLayout == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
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

      id = R.id.shimmer_home_list_container;
      ShimmerFrameLayout shimmerHomeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeListContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_home_tab_container;
      ShimmerFrameLayout shimmerHomeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeTabContainer == null) {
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

      // Reached only when every lookup above succeeded. The root is cast to ConstraintLayout, and
      // the nested search binding is passed in place of the raw search_layout view.
      return new LayoutPtHomeBinding((ConstraintLayout) rootView, aiAssistantView, clHeader,
          homeAdIndicator, homeAdViewPager, hsHomeSwitch, imgMapFindJob, jobRecyclerview,
          moreButton, moreIcon, moreText, optionsLayout, pickCategory, pickCategoryArrow,
          pickCategoryText, pickRegion, pickRegionArrow, pickRegionText, pickTime, pickTimeArrow,
          pickTimeText, pickTreatment, pickTreatmentArrow, pickTreatmentText,
          recommendConditionsCollection, recommendConditionsScrollView, searchBar, searchBarImg,
          searchKeywordLayout, binding_searchLayout, searchNullLayout, searchNullText,
          searchRecordText, searchText, shimmerHomeListContainer, shimmerHomeTabContainer,
          topBackground, tvFastOnJobBtn, tvFullTimeBtn, tvPartTimeBtn);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if more_icon is
    // found but more_text is not, id still holds R.id.more_text, and the message ends with
    // ":id/more_text".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with this message, not as a null field, so
    // a caller that wants to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
