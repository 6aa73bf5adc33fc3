/*
 * Gives typed access to the 43 child views of the result_search_job_list_layout resource, looked
 * up once by id so callers can use fields instead of repeated lookups. Both inflate overloads
 * build the view tree from that resource, optionally add it to a parent, and hand its root to
 * bind. bind finds each id below that root and calls the private constructor only when every view
 * is present. The root must be a ConstraintLayout and each found view must match its field's type.
 * All fields are final and set once, and getRoot returns the root that bind received.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;
import dorvovia.app1111.view.CustomView.CircleTextView;
import dorvovia.app1111.view.CustomView.StickyView;

/**
 * Implements ViewBinding, whose only required method is getRoot. Instances can be created only
 * through bind, directly or through inflate, because the constructor is private, so every instance
 * has passed the full set of lookups.
 */
public final class ResultSearchJobListLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the first view found under the root with the matching id. It is
   * never null, because bind throws before construction if any lookup fails. Fields are final, so
   * a binding never switches to other views; inflating or binding again creates a new instance.
   */
  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final ExtendedFloatingActionButton applicationBoxButton;

  @NonNull
  public final CircleTextView applicationBoxCount;

  @NonNull
  public final LinearLayout areaOptionLayout;

  @NonNull
  public final Chip chipCommendButton;

  @NonNull
  public final ChipGroup chipGroupLayout;

  @NonNull
  public final Chip chipUpToDateButton;

  @NonNull
  public final LinearLayout conditionLayout;

  /**
   * Declared as StickyView, so the element with this id in the layout must be a StickyView or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final StickyView customStickyRecyclerView;

  @NonNull
  public final LinearLayout fastOnJobCategoryOptionLayout;

  /**
   * Typed as LinearLayout, so the element carrying this id must be a LinearLayout or a subclass.
   * Click handling goes through the plain View methods it inherits.
   */
  @NonNull
  public final LinearLayout gotoMatchButton;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final AppCompatImageView imageAreaOption;

  @NonNull
  public final AppCompatImageView imageWorkType;

  /**
   * Typed as LinearLayout even though imgSortingNew next to it is an ImageView. Changing the
   * element type in the layout requires changing this field, the constructor parameter and the
   * local in bind together.
   */
  @NonNull
  public final LinearLayout imgItemSortingNew;

  @NonNull
  public final ImageView imgSortingNew;

  @NonNull
  public final AppCompatImageView ivFastOnJobCategoryOption;

  @NonNull
  public final AppCompatImageView ivWorkLocationOption;

  @NonNull
  public final ConstraintLayout layoutJobSearch;

  @NonNull
  public final ConstraintLayout layoutVoiceSearch;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resetFilterLayout;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final LinearLayout searchJobList;

  @NonNull
  public final ConstraintLayout searchKeyword;

  @NonNull
  public final TextView searchKeywordText;

  @NonNull
  public final AppCompatButton searchNullButton;

  @NonNull
  public final LinearLayout searchNullLayout;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final LinearLayout subscriptSuccessLayout;

  @NonNull
  public final TextView textAdvancedSearch;

  @NonNull
  public final TextView textAreaOption;

  @NonNull
  public final TextView textGoSee;

  @NonNull
  public final TextView textSubscriptSuccess;

  @NonNull
  public final TextView textWorkType;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvFastOnJobCategoryOption;

  @NonNull
  public final TextView tvItemSorting;

  @NonNull
  public final TextView tvWorkLocationOption;

  @NonNull
  public final LinearLayout workLocationOptionLayout;

  @NonNull
  public final LinearLayout workTypeLayout;

  /**
   * Takes the root and then the 43 child views in the same order as the fields. Many parameters
   * share a type (14 TextView and 12 LinearLayout), so the compiler would not catch two swapped
   * arguments in the call from bind. Keep that call's order in step with this list.
   */
  private ResultSearchJobListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView,
      @NonNull ExtendedFloatingActionButton applicationBoxButton,
      @NonNull CircleTextView applicationBoxCount, @NonNull LinearLayout areaOptionLayout,
      @NonNull Chip chipCommendButton, @NonNull ChipGroup chipGroupLayout,
      @NonNull Chip chipUpToDateButton, @NonNull LinearLayout conditionLayout,
      @NonNull StickyView customStickyRecyclerView,
      @NonNull LinearLayout fastOnJobCategoryOptionLayout, @NonNull LinearLayout gotoMatchButton,
      @NonNull ImageView icBack, @NonNull AppCompatImageView imageAreaOption,
      @NonNull AppCompatImageView imageWorkType, @NonNull LinearLayout imgItemSortingNew,
      @NonNull ImageView imgSortingNew, @NonNull AppCompatImageView ivFastOnJobCategoryOption,
      @NonNull AppCompatImageView ivWorkLocationOption, @NonNull ConstraintLayout layoutJobSearch,
      @NonNull ConstraintLayout layoutVoiceSearch, @NonNull AppCompatImageView moreButton,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout resetFilterLayout,
      @NonNull ImageView searchBarImg, @NonNull LinearLayout searchJobList,
      @NonNull ConstraintLayout searchKeyword, @NonNull TextView searchKeywordText,
      @NonNull AppCompatButton searchNullButton, @NonNull LinearLayout searchNullLayout,
      @NonNull TextView searchNullText, @NonNull LinearLayout subscriptSuccessLayout,
      @NonNull TextView textAdvancedSearch, @NonNull TextView textAreaOption,
      @NonNull TextView textGoSee, @NonNull TextView textSubscriptSuccess,
      @NonNull TextView textWorkType, @NonNull FrameLayout titleLayout, @NonNull TextView titleName,
      @NonNull TextView tvFastOnJobCategoryOption, @NonNull TextView tvItemSorting,
      @NonNull TextView tvWorkLocationOption, @NonNull LinearLayout workLocationOptionLayout,
      @NonNull LinearLayout workTypeLayout) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // rejected any missing view first.
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.applicationBoxButton = applicationBoxButton;
    this.applicationBoxCount = applicationBoxCount;
    this.areaOptionLayout = areaOptionLayout;
    this.chipCommendButton = chipCommendButton;
    this.chipGroupLayout = chipGroupLayout;
    this.chipUpToDateButton = chipUpToDateButton;
    this.conditionLayout = conditionLayout;
    this.customStickyRecyclerView = customStickyRecyclerView;
    this.fastOnJobCategoryOptionLayout = fastOnJobCategoryOptionLayout;
    this.gotoMatchButton = gotoMatchButton;
    this.icBack = icBack;
    this.imageAreaOption = imageAreaOption;
    this.imageWorkType = imageWorkType;
    this.imgItemSortingNew = imgItemSortingNew;
    this.imgSortingNew = imgSortingNew;
    this.ivFastOnJobCategoryOption = ivFastOnJobCategoryOption;
    this.ivWorkLocationOption = ivWorkLocationOption;
    this.layoutJobSearch = layoutJobSearch;
    this.layoutVoiceSearch = layoutVoiceSearch;
    this.moreButton = moreButton;
    this.refreshLayout = refreshLayout;
    this.resetFilterLayout = resetFilterLayout;
    this.searchBarImg = searchBarImg;
    this.searchJobList = searchJobList;
    this.searchKeyword = searchKeyword;
    this.searchKeywordText = searchKeywordText;
    this.searchNullButton = searchNullButton;
    this.searchNullLayout = searchNullLayout;
    this.searchNullText = searchNullText;
    this.subscriptSuccessLayout = subscriptSuccessLayout;
    this.textAdvancedSearch = textAdvancedSearch;
    this.textAreaOption = textAreaOption;
    this.textGoSee = textGoSee;
    this.textSubscriptSuccess = textSubscriptSuccess;
    this.textWorkType = textWorkType;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvFastOnJobCategoryOption = tvFastOnJobCategoryOption;
    this.tvItemSorting = tvItemSorting;
    this.tvWorkLocationOption = tvWorkLocationOption;
    this.workLocationOptionLayout = workLocationOptionLayout;
    this.workTypeLayout = workTypeLayout;
  }

  /**
   * Overrides the ViewBinding contract and returns the outer ConstraintLayout rather than a plain
   * View, so callers get the concrete type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received. For a binding made by inflate, this is the inflated layout's
    // own root, never the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent to build
   * layout parameters from, so the root's own layout_ attributes are not applied until the view is
   * added somewhere.
   */
  @NonNull
  public static ResultSearchJobListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a parent be given so the root gets layout parameters generated for that parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ResultSearchJobListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching is wanted. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind would then
    // search the wrong view and fail the cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.result_search_job_list_layout, parent, false);
    // Attaching by hand after inflation gives the same result as attachToRoot true, while root
    // still points at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any addView. A missing view therefore throws while the root is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from the inflate methods. The view must be a ConstraintLayout
   * containing all 43 ids beneath it. Returns a new binding or throws a NullPointerException
   * naming the first id that was not found.
   */
  @NonNull
  public static ResultSearchJobListLayoutBinding bind(@NonNull View rootView) {
    // Every lookup leaves the block on the first missing view, keeping its id for the error.
    int id;
    // A labeled block lets each failed check jump past the return to the error code below. The
    // only ways out are the return of a finished binding or a break with id still holding the
    // failed lookup's value.
    missingId: {
      // Lookups run in the same alphabetical order as the fields. This order decides which id the
      // error names when several views are missing.
      id = R.id.aiAssistantView;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when nothing matches. If the match has another type,
      // the assignment to this typed local throws a ClassCastException rather than breaking to the
      // error path.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.application_box_button;
      ExtendedFloatingActionButton applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.application_box_count;
      CircleTextView applicationBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxCount == null) {
        break missingId;
      }

      id = R.id.area_option_layout;
      LinearLayout areaOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaOptionLayout == null) {
        break missingId;
      }

      id = R.id.chip_commend_button;
      Chip chipCommendButton = ViewBindings.findChildViewById(rootView, id);
      if (chipCommendButton == null) {
        break missingId;
      }

      id = R.id.chip_group_layout;
      ChipGroup chipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLayout == null) {
        break missingId;
      }

      id = R.id.chip_up_to_date_button;
      Chip chipUpToDateButton = ViewBindings.findChildViewById(rootView, id);
      if (chipUpToDateButton == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.custom_sticky_recyclerView;
      StickyView customStickyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customStickyRecyclerView == null) {
        break missingId;
      }

      // Example: if the first nine views exist but this id is absent, id holds
      // R.id.fastOnJobCategoryOptionLayout when the break runs. None of the later 33 lookups are
      // attempted, and the exception names only this id.
      id = R.id.fastOnJobCategoryOptionLayout;
      LinearLayout fastOnJobCategoryOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastOnJobCategoryOptionLayout == null) {
        break missingId;
      }

      id = R.id.goto_match_button;
      LinearLayout gotoMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoMatchButton == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image_area_option;
      AppCompatImageView imageAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (imageAreaOption == null) {
        break missingId;
      }

      id = R.id.image_work_type;
      AppCompatImageView imageWorkType = ViewBindings.findChildViewById(rootView, id);
      if (imageWorkType == null) {
        break missingId;
      }

      id = R.id.img_item_sorting_new;
      LinearLayout imgItemSortingNew = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSortingNew == null) {
        break missingId;
      }

      id = R.id.img_sorting_new;
      ImageView imgSortingNew = ViewBindings.findChildViewById(rootView, id);
      if (imgSortingNew == null) {
        break missingId;
      }

      id = R.id.ivFastOnJobCategoryOption;
      AppCompatImageView ivFastOnJobCategoryOption = ViewBindings.findChildViewById(rootView, id);
      if (ivFastOnJobCategoryOption == null) {
        break missingId;
      }

      id = R.id.ivWorkLocationOption;
      AppCompatImageView ivWorkLocationOption = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLocationOption == null) {
        break missingId;
      }

      id = R.id.layout_job_search;
      ConstraintLayout layoutJobSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSearch == null) {
        break missingId;
      }

      id = R.id.layout_voice_search;
      ConstraintLayout layoutVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSearch == null) {
        break missingId;
      }

      id = R.id.more_button;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // A SwipeRefreshLayout is found here like any other child. Its own content view is not
      // tracked by this binding unless it is one of the ids listed.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reset_filter_layout;
      LinearLayout resetFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_job_list;
      LinearLayout searchJobList = ViewBindings.findChildViewById(rootView, id);
      if (searchJobList == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      ConstraintLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_keyword_text;
      TextView searchKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordText == null) {
        break missingId;
      }

      id = R.id.search_null_button;
      AppCompatButton searchNullButton = ViewBindings.findChildViewById(rootView, id);
      if (searchNullButton == null) {
        break missingId;
      }

      id = R.id.search_null_layout;
      LinearLayout searchNullLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNullLayout == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.subscript_success_layout;
      LinearLayout subscriptSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptSuccessLayout == null) {
        break missingId;
      }

      id = R.id.text_advanced_search;
      TextView textAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (textAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.text_area_option;
      TextView textAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (textAreaOption == null) {
        break missingId;
      }

      id = R.id.text_go_see;
      TextView textGoSee = ViewBindings.findChildViewById(rootView, id);
      if (textGoSee == null) {
        break missingId;
      }

      id = R.id.text_subscript_success;
      TextView textSubscriptSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptSuccess == null) {
        break missingId;
      }

      id = R.id.text_work_type;
      TextView textWorkType = ViewBindings.findChildViewById(rootView, id);
      if (textWorkType == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tvFastOnJobCategoryOption;
      TextView tvFastOnJobCategoryOption = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOnJobCategoryOption == null) {
        break missingId;
      }

      id = R.id.tv_item_sorting;
      TextView tvItemSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSorting == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationOption;
      TextView tvWorkLocationOption = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationOption == null) {
        break missingId;
      }

      id = R.id.workLocationOptionLayout;
      LinearLayout workLocationOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLocationOptionLayout == null) {
        break missingId;
      }

      // Last of the 43 checks. Reaching the return below means every earlier lookup produced a
      // non-null view of the expected type.
      id = R.id.work_type_layout;
      LinearLayout workTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTypeLayout == null) {
        break missingId;
      }

      // The root is cast only at this point, after all children were found. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException here rather than the missing-view
      // error. Arguments follow the constructor's parameter order exactly.
      return new ResultSearchJobListLayoutBinding((ConstraintLayout) rootView, aiAssistantView,
          applicationBoxButton, applicationBoxCount, areaOptionLayout, chipCommendButton,
          chipGroupLayout, chipUpToDateButton, conditionLayout, customStickyRecyclerView,
          fastOnJobCategoryOptionLayout, gotoMatchButton, icBack, imageAreaOption, imageWorkType,
          imgItemSortingNew, imgSortingNew, ivFastOnJobCategoryOption, ivWorkLocationOption,
          layoutJobSearch, layoutVoiceSearch, moreButton, refreshLayout, resetFilterLayout,
          searchBarImg, searchJobList, searchKeyword, searchKeywordText, searchNullButton,
          searchNullLayout, searchNullText, subscriptSuccessLayout, textAdvancedSearch,
          textAreaOption, textGoSee, textSubscriptSuccess, textWorkType, titleLayout, titleName,
          tvFastOnJobCategoryOption, tvItemSorting, tvWorkLocationOption, workLocationOptionLayout,
          workTypeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the usual package:type/entry form, which is easier to trace back to the layout than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly filled binding. The message holds exactly one id, even if several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
