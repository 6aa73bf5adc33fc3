/*
 * Wraps the search_job layout so callers reach its child views through typed final fields instead
 * of repeated id lookups. The inflate overloads build the view tree, optionally add it to a
 * parent, and always finish in bind. bind fetches each child by id in a fixed order, passes the
 * keyword_layout child to ViewSearchKeywordBinding, and only then calls the private constructor.
 * If any lookup fails, bind throws with the name of the first missing id, so no instance is built
 * from a partial tree. Every field is assigned once in the constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

/**
 * Instances come only from bind, directly or through inflate, so each field refers to a view found
 * in the bound tree.
 */
public final class SearchJobBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to RelativeLayout; getRoot exposes it under that narrower
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View hotKeyLine;

  @NonNull
  public final TextView hotKeyword;

  @NonNull
  public final RelativeLayout hotListLayout;

  @NonNull
  public final ImageView imageArea;

  /**
   * A nested binding rather than a View; its own fields reach the views inside the keyword_layout
   * child.
   */
  @NonNull
  public final ViewSearchKeywordBinding keywordLayout;

  @NonNull
  public final TextView moreJob;

  @NonNull
  public final LinearLayout moreJobLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final TextView searchArea;

  @NonNull
  public final RelativeLayout searchAreaLayout;

  @NonNull
  public final TextView searchBarArea;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchBarType;

  @NonNull
  public final TextView searchBarWork;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchButtonClear;

  @NonNull
  public final LinearLayout searchButtonLayout;

  @NonNull
  public final RelativeLayout searchCondition;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final RelativeLayout searchTypeLayout;

  @NonNull
  public final TextView searchWork;

  @NonNull
  public final RelativeLayout searchWorkLayout;

  @NonNull
  public final TextView tvHistory;

  /**
   * With no parent, the layout's root is inflated without a parent ViewGroup to resolve its
   * layout_ attributes against, and the result is left detached.
   */
  @NonNull
  public static SearchJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; attaching is
    // always left to the step below.
    View root = inflater.inflate(R.layout.search_job, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call on it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root directly means a missing child id fails here, and the root may
    // already have been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, not a copy or a lookup.
    return rootView;
  }

  /**
   * Private, so the only path to an instance is through bind's checks; the argument order must
   * match the call at the end of bind exactly, since many parameters share a type and a swap would
   * still compile.
   */
  private SearchJobBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup hotKeyKeywordChip, @NonNull View hotKeyLine,
      @NonNull TextView hotKeyword, @NonNull RelativeLayout hotListLayout,
      @NonNull ImageView imageArea, @NonNull ViewSearchKeywordBinding keywordLayout,
      @NonNull TextView moreJob, @NonNull LinearLayout moreJobLayout,
      @NonNull ImageView removeKeyword, @NonNull TextView searchArea,
      @NonNull RelativeLayout searchAreaLayout, @NonNull TextView searchBarArea,
      @NonNull ImageView searchBarImg, @NonNull TextView searchBarType,
      @NonNull TextView searchBarWork, @NonNull TextView searchButton,
      @NonNull TextView searchButtonClear, @NonNull LinearLayout searchButtonLayout,
      @NonNull RelativeLayout searchCondition, @NonNull LinearLayout searchHistory,
      @NonNull RelativeLayout searchKeyword, @NonNull LinearLayout searchKeywordLayout,
      @NonNull TextView searchText, @NonNull TextView searchType,
      @NonNull RelativeLayout searchTypeLayout, @NonNull TextView searchWork,
      @NonNull RelativeLayout searchWorkLayout, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyLine = hotKeyLine;
    this.hotKeyword = hotKeyword;
    this.hotListLayout = hotListLayout;
    this.imageArea = imageArea;
    this.keywordLayout = keywordLayout;
    this.moreJob = moreJob;
    this.moreJobLayout = moreJobLayout;
    this.removeKeyword = removeKeyword;
    this.searchArea = searchArea;
    this.searchAreaLayout = searchAreaLayout;
    this.searchBarArea = searchBarArea;
    this.searchBarImg = searchBarImg;
    this.searchBarType = searchBarType;
    this.searchBarWork = searchBarWork;
    this.searchButton = searchButton;
    this.searchButtonClear = searchButtonClear;
    this.searchButtonLayout = searchButtonLayout;
    this.searchCondition = searchCondition;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchText = searchText;
    this.searchType = searchType;
    this.searchTypeLayout = searchTypeLayout;
    this.searchWork = searchWork;
    this.searchWorkLayout = searchWorkLayout;
    this.tvHistory = tvHistory;
  }

  /**
   * Searches the views below rootView, not rootView itself, for each required id and throws
   * NullPointerException on the first one absent; a layout that lacks, say, search_button fails
   * here rather than later at first use.
   */
  @NonNull
  public static SearchJobBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The id is stored before each lookup so that, when a lookup returns null and the block is
      // left, id already holds the id that failed.
      id = R.id.hot_key_keyword_chip;
      ChipGroup hotKeyKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyKeywordChip == null) {
        break missingId;
      }

      id = R.id.hotKey_line;
      // The result is accepted as any View subtype, so this check only tests presence; the typed
      // lookups before and after it also depend on the views having the expected class.
      View hotKeyLine = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyLine == null) {
        break missingId;
      }

      id = R.id.hot_keyword;
      TextView hotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyword == null) {
        break missingId;
      }

      id = R.id.hot_list_layout;
      RelativeLayout hotListLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotListLayout == null) {
        break missingId;
      }

      id = R.id.image_area;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.keyword_layout;
      // Found as a plain View because it is bound as a whole by ViewSearchKeywordBinding below
      // rather than used directly.
      View keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from that call itself and does not pass
      // through the missingId path, so its message refers to the inner layout's ids.
      ViewSearchKeywordBinding binding_keywordLayout = ViewSearchKeywordBinding.bind(keywordLayout);

      id = R.id.more_job;
      TextView moreJob = ViewBindings.findChildViewById(rootView, id);
      if (moreJob == null) {
        break missingId;
      }

      id = R.id.more_job_layout;
      LinearLayout moreJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreJobLayout == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_area;
      TextView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_area_layout;
      RelativeLayout searchAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_area;
      TextView searchBarArea = ViewBindings.findChildViewById(rootView, id);
      if (searchBarArea == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_bar_type;
      TextView searchBarType = ViewBindings.findChildViewById(rootView, id);
      if (searchBarType == null) {
        break missingId;
      }

      id = R.id.search_bar_work;
      TextView searchBarWork = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWork == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_button_clear;
      TextView searchButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonClear == null) {
        break missingId;
      }

      id = R.id.search_button_layout;
      LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
        break missingId;
      }

      id = R.id.search_condition;
      RelativeLayout searchCondition = ViewBindings.findChildViewById(rootView, id);
      if (searchCondition == null) {
        break missingId;
      }

      id = R.id.search_history;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      RelativeLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_keyword_layout;
      LinearLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      RelativeLayout searchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_work;
      TextView searchWork = ViewBindings.findChildViewById(rootView, id);
      if (searchWork == null) {
        break missingId;
      }

      id = R.id.search_work_layout;
      RelativeLayout searchWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkLayout == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only after every lookup has passed; the cast then requires the layout root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new SearchJobBinding((RelativeLayout) rootView, hotKeyKeywordChip, hotKeyLine,
          hotKeyword, hotListLayout, imageArea, binding_keywordLayout, moreJob, moreJobLayout,
          removeKeyword, searchArea, searchAreaLayout, searchBarArea, searchBarImg, searchBarType,
          searchBarWork, searchButton, searchButtonClear, searchButtonLayout, searchCondition,
          searchHistory, searchKeyword, searchKeywordLayout, searchText, searchType,
          searchTypeLayout, searchWork, searchWorkLayout, tvHistory);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/more_job when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of the inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
