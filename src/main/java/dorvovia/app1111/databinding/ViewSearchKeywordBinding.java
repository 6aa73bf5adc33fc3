/*
 * Wraps an inflated search-keyword layout whose root is a ConstraintLayout and exposes fifteen of
 * its child views as final fields, so callers read them directly instead of looking each one up.
 * Both inflate overloads inflate the layout resource and hand the root to bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor. A missing child
 * ends in a NullPointerException naming that id. Instances hold only view references and no other
 * state.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class ViewSearchKeywordBinding implements ViewBinding {
  /**
   * The inflated root is kept private and is reached only through getRoot, which is how the
   * binding meets the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkKeywordRecordButton;

  @NonNull
  public final TextView confirmSearchButton;

  @NonNull
  public final AppCompatEditText etSearchBar;

  @NonNull
  public final ImageView ivSearchBarClear;

  @NonNull
  public final TextView keywordRecord;

  @NonNull
  public final ChipGroup keywordRecordChip;

  @NonNull
  public final ConstraintLayout keywordRecordHeaderLayout;

  /**
   * This is a ConstraintLayout Group, not a container: it has no children of its own, and
   * ConstraintLayout applies visibility set on it to the views it references.
   */
  @NonNull
  public final Group keywordRecordLayoutGroup;

  @NonNull
  public final RecyclerView rvKeywordSearchResult;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final LinearLayout searchKeyBar;

  @NonNull
  public final ChipGroup searchTrendsChipGroup;

  @NonNull
  public final TextView searchTrendsList;

  @NonNull
  public final AppCompatTextView tvKeywordHistoryClear;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument for null before it is stored.
   */
  private ViewSearchKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkKeywordRecordButton, @NonNull TextView confirmSearchButton,
      @NonNull AppCompatEditText etSearchBar, @NonNull ImageView ivSearchBarClear,
      @NonNull TextView keywordRecord, @NonNull ChipGroup keywordRecordChip,
      @NonNull ConstraintLayout keywordRecordHeaderLayout, @NonNull Group keywordRecordLayoutGroup,
      @NonNull RecyclerView rvKeywordSearchResult, @NonNull HorizontalScrollView scrollView,
      @NonNull ConstraintLayout searchBarContainer, @NonNull LinearLayout searchKeyBar,
      @NonNull ChipGroup searchTrendsChipGroup, @NonNull TextView searchTrendsList,
      @NonNull AppCompatTextView tvKeywordHistoryClear) {
    this.rootView = rootView;
    this.checkKeywordRecordButton = checkKeywordRecordButton;
    this.confirmSearchButton = confirmSearchButton;
    this.etSearchBar = etSearchBar;
    this.ivSearchBarClear = ivSearchBarClear;
    this.keywordRecord = keywordRecord;
    this.keywordRecordChip = keywordRecordChip;
    this.keywordRecordHeaderLayout = keywordRecordHeaderLayout;
    this.keywordRecordLayoutGroup = keywordRecordLayoutGroup;
    this.rvKeywordSearchResult = rvKeywordSearchResult;
    this.scrollView = scrollView;
    this.searchBarContainer = searchBarContainer;
    this.searchKeyBar = searchKeyBar;
    this.searchTrendsChipGroup = searchTrendsChipGroup;
    this.searchTrendsList = searchTrendsList;
    this.tvKeywordHistoryClear = tvKeywordHistoryClear;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout because bind cast it on
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent is still given so
    // that the root's layout attributes are turned into LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.view_search_keyword, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewSearchKeywordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the lookup that failed. For example, if etSearchBar is absent, the two
    // earlier lookups succeed, id is R.id.etSearchBar, and the later twelve lookups are never
    // tried.
    missingId: {
      id = R.id.check_keyword_record_button;
      TextView checkKeywordRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (checkKeywordRecordButton == null) {
        break missingId;
      }

      id = R.id.confirm_search_button;
      TextView confirmSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSearchButton == null) {
        break missingId;
      }

      id = R.id.etSearchBar;
      AppCompatEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ivSearchBarClear;
      ImageView ivSearchBarClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBarClear == null) {
        break missingId;
      }

      id = R.id.keyword_record;
      TextView keywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecord == null) {
        break missingId;
      }

      id = R.id.keyword_record_chip;
      ChipGroup keywordRecordChip = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordChip == null) {
        break missingId;
      }

      id = R.id.keyword_record_header_layout;
      ConstraintLayout keywordRecordHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordHeaderLayout == null) {
        break missingId;
      }

      id = R.id.keyword_record_layout_group;
      // The Group is a View in the tree and is found by id like the others, so the layout must
      // declare it with this id even though it only references other views.
      Group keywordRecordLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordLayoutGroup == null) {
        break missingId;
      }

      id = R.id.rvKeywordSearchResult;
      RecyclerView rvKeywordSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywordSearchResult == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchBarContainer;
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_key_bar;
      LinearLayout searchKeyBar = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyBar == null) {
        break missingId;
      }

      id = R.id.search_trends_chip_group;
      ChipGroup searchTrendsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTrendsChipGroup == null) {
        break missingId;
      }

      id = R.id.search_trends_list;
      TextView searchTrendsList = ViewBindings.findChildViewById(rootView, id);
      if (searchTrendsList == null) {
        break missingId;
      }

      id = R.id.tvKeywordHistoryClear;
      AppCompatTextView tvKeywordHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordHistoryClear == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned non-null. The cast assumes the root
      // is a ConstraintLayout; any other View that has all these children throws a
      // ClassCastException here instead.
      return new ViewSearchKeywordBinding((ConstraintLayout) rootView, checkKeywordRecordButton,
          confirmSearchButton, etSearchBar, ivSearchBarClear, keywordRecord, keywordRecordChip,
          keywordRecordHeaderLayout, keywordRecordLayoutGroup, rvKeywordSearchResult, scrollView,
          searchBarContainer, searchKeyBar, searchTrendsChipGroup, searchTrendsList,
          tvKeywordHistoryClear);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example ending in id/etSearchBar, rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of inflate and bind need no throws clause or
    // catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
