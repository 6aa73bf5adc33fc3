/*
 * Binds the search_job_list layout to typed view references. inflate builds the view tree from
 * R.layout.search_job_list and hands its root to bind. bind looks up each required child by id and
 * stops at the first one that is absent; otherwise it passes every found view to the private
 * constructor. The resulting object holds the root plus one final reference per child, so callers
 * reach views through fields instead of repeated lookups. bind can also be called directly on a
 * tree inflated elsewhere, as long as its root is a RelativeLayout and every listed id is present
 * beneath it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

/**
 * Instances come only from inflate or bind, because the constructor is private. A binding keeps
 * strong references to every bound view, and so to the whole tree, for as long as it is held.
 */
public final class SearchJobListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed as RelativeLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null. bind calls the constructor only after each
   * lookup has returned a view, so no field is ever left null.
   */
  @NonNull
  public final TextView commendButton;

  @NonNull
  public final LinearLayout companyDuty;

  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout gotoMatchButton;

  @NonNull
  public final ImageView imageAreaOption;

  @NonNull
  public final ImageView imageWorkType;

  @NonNull
  public final ImageView imgItemFilter;

  @NonNull
  public final ImageView imgItemSorting;

  @NonNull
  public final ImageView imgItemSortingNew;

  @NonNull
  public final ImageView imgItemType;

  @NonNull
  public final TextView itemFilter;

  @NonNull
  public final RelativeLayout itemFilterLayout;

  @NonNull
  public final TextView itemSorting;

  @NonNull
  public final RelativeLayout itemSortingLayout;

  @NonNull
  public final RelativeLayout itemSortingLayoutNew;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout listTitleBar;

  @NonNull
  public final RelativeLayout listTitleBarNew;

  /**
   * Declared as AppCompatButton rather than a plain Button, so the layout element with this id has
   * to be that class or a subclass. Any other view type makes the lookup in bind fail with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AppCompatButton loginNowButton;

  @NonNull
  public final RelativeLayout notLoginPairLayout;

  /**
   * This AndroidX SwipeRefreshLayout is required by bind like every other field, so a layout
   * without it cannot be bound at all.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final LinearLayout resetFilter;

  @NonNull
  public final TextView searchAllCount;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchFinishCount;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final TextView searchKeywordText;

  @NonNull
  public final TextView searchNullButton;

  @NonNull
  public final LinearLayout searchNullLayout;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final TextView searchText;

  /**
   * StickyView comes from the app's own view package. Its type is checked the same way as the
   * platform widgets when bind assigns the lookup result to a local of this type.
   */
  @NonNull
  public final StickyView sticky;

  @NonNull
  public final LinearLayout subscriptSuccessLayout;

  @NonNull
  public final TextView textAreaOption;

  @NonNull
  public final TextView textWorkType;

  @NonNull
  public final LinearLayout titleBarIconLayout;

  @NonNull
  public final LinearLayout titleBarLeftIcon;

  @NonNull
  public final LinearLayout toolbarSubscript;

  @NonNull
  public final TextView tvAdvancedSearch;

  @NonNull
  public final TextView tvGoSee;

  @NonNull
  public final TextView tvLoginToPair;

  @NonNull
  public final TextView tvPairSuccess;

  @NonNull
  public final TextView upToDateButton;

  @NonNull
  public final LinearLayout workType;

  /**
   * Stores each argument unchanged and does no lookups or checks of its own. It relies on bind
   * having found every view first.
   */
  private SearchJobListBinding(@NonNull RelativeLayout rootView, @NonNull TextView commendButton,
      @NonNull LinearLayout companyDuty, @NonNull RelativeLayout countLayout,
      @NonNull LinearLayout filterLayout, @NonNull LinearLayout gotoMatchButton,
      @NonNull ImageView imageAreaOption, @NonNull ImageView imageWorkType,
      @NonNull ImageView imgItemFilter, @NonNull ImageView imgItemSorting,
      @NonNull ImageView imgItemSortingNew, @NonNull ImageView imgItemType,
      @NonNull TextView itemFilter, @NonNull RelativeLayout itemFilterLayout,
      @NonNull TextView itemSorting, @NonNull RelativeLayout itemSortingLayout,
      @NonNull RelativeLayout itemSortingLayoutNew, @NonNull LinearLayout listLayout,
      @NonNull RelativeLayout listTitleBar, @NonNull RelativeLayout listTitleBarNew,
      @NonNull AppCompatButton loginNowButton, @NonNull RelativeLayout notLoginPairLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView removeKeyword,
      @NonNull LinearLayout resetFilter, @NonNull TextView searchAllCount,
      @NonNull ImageView searchBarImg, @NonNull TextView searchFinishCount,
      @NonNull RelativeLayout searchKeyword, @NonNull TextView searchKeywordText,
      @NonNull TextView searchNullButton, @NonNull LinearLayout searchNullLayout,
      @NonNull TextView searchNullText, @NonNull TextView searchText, @NonNull StickyView sticky,
      @NonNull LinearLayout subscriptSuccessLayout, @NonNull TextView textAreaOption,
      @NonNull TextView textWorkType, @NonNull LinearLayout titleBarIconLayout,
      @NonNull LinearLayout titleBarLeftIcon, @NonNull LinearLayout toolbarSubscript,
      @NonNull TextView tvAdvancedSearch, @NonNull TextView tvGoSee,
      @NonNull TextView tvLoginToPair, @NonNull TextView tvPairSuccess,
      @NonNull TextView upToDateButton, @NonNull LinearLayout workType) {
    this.rootView = rootView;
    this.commendButton = commendButton;
    this.companyDuty = companyDuty;
    this.countLayout = countLayout;
    this.filterLayout = filterLayout;
    this.gotoMatchButton = gotoMatchButton;
    this.imageAreaOption = imageAreaOption;
    this.imageWorkType = imageWorkType;
    this.imgItemFilter = imgItemFilter;
    this.imgItemSorting = imgItemSorting;
    this.imgItemSortingNew = imgItemSortingNew;
    this.imgItemType = imgItemType;
    this.itemFilter = itemFilter;
    this.itemFilterLayout = itemFilterLayout;
    this.itemSorting = itemSorting;
    this.itemSortingLayout = itemSortingLayout;
    this.itemSortingLayoutNew = itemSortingLayoutNew;
    this.listLayout = listLayout;
    this.listTitleBar = listTitleBar;
    this.listTitleBarNew = listTitleBarNew;
    this.loginNowButton = loginNowButton;
    this.notLoginPairLayout = notLoginPairLayout;
    this.refreshLayout = refreshLayout;
    this.removeKeyword = removeKeyword;
    this.resetFilter = resetFilter;
    this.searchAllCount = searchAllCount;
    this.searchBarImg = searchBarImg;
    this.searchFinishCount = searchFinishCount;
    this.searchKeyword = searchKeyword;
    this.searchKeywordText = searchKeywordText;
    this.searchNullButton = searchNullButton;
    this.searchNullLayout = searchNullLayout;
    this.searchNullText = searchNullText;
    this.searchText = searchText;
    this.sticky = sticky;
    this.subscriptSuccessLayout = subscriptSuccessLayout;
    this.textAreaOption = textAreaOption;
    this.textWorkType = textWorkType;
    this.titleBarIconLayout = titleBarIconLayout;
    this.titleBarLeftIcon = titleBarLeftIcon;
    this.toolbarSubscript = toolbarSubscript;
    this.tvAdvancedSearch = tvAdvancedSearch;
    this.tvGoSee = tvGoSee;
    this.tvLoginToPair = tvLoginToPair;
    this.tvPairSuccess = tvPairSuccess;
    this.upToDateButton = upToDateButton;
    this.workType = workType;
  }

  /**
   * Returns the same root instance on every call. After the one-argument inflate, this view has no
   * parent until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the XML are not resolved
   * against any container. The caller must attach the returned root itself.
   */
  @NonNull
  public static SearchJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so parent only supplies layout parameters and attaching
    // is done explicitly below. This keeps root pointing at the layout's own top view; with
    // attachToRoot true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.search_job_list, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView is called on null
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and throws on the first one absent under rootView. For example, if
   * neither commend_button nor work_type exists, the message names commend_button because that
   * check comes first. A root that is not a RelativeLayout fails with ClassCastException at the
   * final cast, and only after all lookups succeed.
   */
  @NonNull
  public static SearchJobListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The labeled block lets every failed check jump to the shared error path with id still
    // holding the failing resource id, avoiding a nested condition for each view.
    missingId: {
      // id is reassigned before each lookup, so at any break it names exactly the view whose
      // lookup just returned null.
      id = R.id.commend_button;
      // findChildViewById is generic, so its result is cast to the local's declared type here. A
      // view that exists with the right id but a different class throws ClassCastException instead
      // of reaching the null check.
      TextView commendButton = ViewBindings.findChildViewById(rootView, id);
      if (commendButton == null) {
        break missingId;
      }

      id = R.id.company_duty;
      LinearLayout companyDuty = ViewBindings.findChildViewById(rootView, id);
      if (companyDuty == null) {
        break missingId;
      }

      id = R.id.count_layout;
      RelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.goto_match_button;
      LinearLayout gotoMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoMatchButton == null) {
        break missingId;
      }

      id = R.id.image_area_option;
      ImageView imageAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (imageAreaOption == null) {
        break missingId;
      }

      id = R.id.image_work_type;
      ImageView imageWorkType = ViewBindings.findChildViewById(rootView, id);
      if (imageWorkType == null) {
        break missingId;
      }

      id = R.id.img_item_filter;
      ImageView imgItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFilter == null) {
        break missingId;
      }

      id = R.id.img_item_sorting;
      ImageView imgItemSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSorting == null) {
        break missingId;
      }

      id = R.id.img_item_sorting_new;
      ImageView imgItemSortingNew = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSortingNew == null) {
        break missingId;
      }

      id = R.id.img_item_type;
      ImageView imgItemType = ViewBindings.findChildViewById(rootView, id);
      if (imgItemType == null) {
        break missingId;
      }

      id = R.id.item_filter;
      TextView itemFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }

      id = R.id.item_filter_layout;
      RelativeLayout itemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterLayout == null) {
        break missingId;
      }

      id = R.id.item_sorting;
      TextView itemSorting = ViewBindings.findChildViewById(rootView, id);
      if (itemSorting == null) {
        break missingId;
      }

      id = R.id.item_sorting_layout;
      RelativeLayout itemSortingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSortingLayout == null) {
        break missingId;
      }

      id = R.id.item_sorting_layout_new;
      RelativeLayout itemSortingLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (itemSortingLayoutNew == null) {
        break missingId;
      }

      // Resource ids are not all snake case: listLayout, refreshLayout and the tv ids keep
      // camelCase names, and the fields follow them. Renaming an id in the layout means renaming
      // the R.id reference here too, or this line no longer compiles.
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_title_bar;
      RelativeLayout listTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (listTitleBar == null) {
        break missingId;
      }

      id = R.id.list_title_bar_new;
      RelativeLayout listTitleBarNew = ViewBindings.findChildViewById(rootView, id);
      if (listTitleBarNew == null) {
        break missingId;
      }

      id = R.id.login_now_button;
      AppCompatButton loginNowButton = ViewBindings.findChildViewById(rootView, id);
      if (loginNowButton == null) {
        break missingId;
      }

      id = R.id.not_login_pair_layout;
      RelativeLayout notLoginPairLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLoginPairLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.reset_filter;
      LinearLayout resetFilter = ViewBindings.findChildViewById(rootView, id);
      if (resetFilter == null) {
        break missingId;
      }

      id = R.id.search_all_count;
      TextView searchAllCount = ViewBindings.findChildViewById(rootView, id);
      if (searchAllCount == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_finish_count;
      TextView searchFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (searchFinishCount == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      RelativeLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_keyword_text;
      TextView searchKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordText == null) {
        break missingId;
      }

      id = R.id.search_null_button;
      TextView searchNullButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.sticky;
      StickyView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      id = R.id.subscript_success_layout;
      LinearLayout subscriptSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptSuccessLayout == null) {
        break missingId;
      }

      id = R.id.text_area_option;
      TextView textAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (textAreaOption == null) {
        break missingId;
      }

      id = R.id.text_work_type;
      TextView textWorkType = ViewBindings.findChildViewById(rootView, id);
      if (textWorkType == null) {
        break missingId;
      }

      id = R.id.title_bar_icon_layout;
      LinearLayout titleBarIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarIconLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_left_icon;
      LinearLayout titleBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_subscript;
      LinearLayout toolbarSubscript = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubscript == null) {
        break missingId;
      }

      id = R.id.tvAdvancedSearch;
      TextView tvAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.tvGoSee;
      TextView tvGoSee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSee == null) {
        break missingId;
      }

      id = R.id.tvLoginToPair;
      TextView tvLoginToPair = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginToPair == null) {
        break missingId;
      }

      id = R.id.tvPairSuccess;
      TextView tvPairSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvPairSuccess == null) {
        break missingId;
      }

      id = R.id.up_to_date_button;
      TextView upToDateButton = ViewBindings.findChildViewById(rootView, id);
      if (upToDateButton == null) {
        break missingId;
      }

      // This is the last lookup. Adding a required view means adding a check in this sequence, a
      // constructor parameter and a field, all in matching order.
      id = R.id.work_type;
      LinearLayout workType = ViewBindings.findChildViewById(rootView, id);
      if (workType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in the constructor's
      // parameter order: many neighbours share a type, so a swap would compile but bind views to
      // the wrong fields.
      return new SearchJobListBinding((RelativeLayout) rootView, commendButton, companyDuty,
          countLayout, filterLayout, gotoMatchButton, imageAreaOption, imageWorkType,
          imgItemFilter, imgItemSorting, imgItemSortingNew, imgItemType, itemFilter,
          itemFilterLayout, itemSorting, itemSortingLayout, itemSortingLayoutNew, listLayout,
          listTitleBar, listTitleBarNew, loginNowButton, notLoginPairLayout, refreshLayout,
          removeKeyword, resetFilter, searchAllCount, searchBarImg, searchFinishCount, searchKeyword,
          searchKeywordText, searchNullButton, searchNullLayout, searchNullText, searchText, sticky,
          subscriptSuccessLayout, textAreaOption, textWorkType, titleBarIconLayout,
          titleBarLeftIcon, toolbarSubscript, tvAdvancedSearch, tvGoSee, tvLoginToPair,
          tvPairSuccess, upToDateButton, workType);
    }
    // Resolves the numeric id to its full resource name, so the error identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
