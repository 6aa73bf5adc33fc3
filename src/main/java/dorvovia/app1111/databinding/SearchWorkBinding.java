/*
 * Keeps typed references to the views of the search_work layout so callers can use them without
 * their own lookups. inflate builds the view tree from R.layout.search_work and passes its root to
 * bind. bind finds each required child by id, wraps the keyword_layout view in a nested
 * ViewSearchKeywordBinding, and then calls the private constructor, which only stores what it is
 * given. A binding therefore exists only after every lookup has succeeded, so each public field is
 * final and non-null. getRoot returns the RelativeLayout that bind received.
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
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class SearchWorkBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the view it is given to RelativeLayout, so a root of
   * any other type fails with a ClassCastException before a binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  @NonNull
  public final View hotKeyLine;

  @NonNull
  public final TextView hotKeyword;

  @NonNull
  public final RelativeLayout hotListLayout;

  /**
   * This is a nested binding, not a View. bind finds the keyword_layout view and passes it to
   * ViewSearchKeywordBinding.bind, so the included layout's children are reached through this
   * object.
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
  public final ImageView searchBarImg;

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
  public final TextView tvHistory;

  @NonNull
  public final TextView workArea;

  @NonNull
  public final CircleImageView workAreaCount;

  @NonNull
  public final RelativeLayout workAreaLayout;

  @NonNull
  public final TextView workAreaText;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final RelativeLayout workTimeLayout;

  @NonNull
  public final TextView workTimeText;

  @NonNull
  public final TextView workTreatment;

  @NonNull
  public final RelativeLayout workTreatmentLayout;

  @NonNull
  public final TextView workTreatmentText;

  /**
   * The constructor is private, and bind is its only caller. It stores each argument as given and
   * runs no checks of its own, because it relies on bind having already rejected every null
   * lookup.
   */
  private SearchWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup hotKeyKeywordChip, @NonNull View hotKeyLine, @NonNull TextView hotKeyword,
      @NonNull RelativeLayout hotListLayout, @NonNull ViewSearchKeywordBinding keywordLayout,
      @NonNull TextView moreJob, @NonNull LinearLayout moreJobLayout,
      @NonNull ImageView removeKeyword, @NonNull ImageView searchBarImg,
      @NonNull TextView searchButton, @NonNull TextView searchButtonClear,
      @NonNull LinearLayout searchButtonLayout, @NonNull RelativeLayout searchCondition,
      @NonNull LinearLayout searchHistory, @NonNull RelativeLayout searchKeyword,
      @NonNull LinearLayout searchKeywordLayout, @NonNull TextView searchText,
      @NonNull TextView tvHistory, @NonNull TextView workArea,
      @NonNull CircleImageView workAreaCount, @NonNull RelativeLayout workAreaLayout,
      @NonNull TextView workAreaText, @NonNull TextView workTime,
      @NonNull RelativeLayout workTimeLayout, @NonNull TextView workTimeText,
      @NonNull TextView workTreatment, @NonNull RelativeLayout workTreatmentLayout,
      @NonNull TextView workTreatmentText) {
    this.rootView = rootView;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyLine = hotKeyLine;
    this.hotKeyword = hotKeyword;
    this.hotListLayout = hotListLayout;
    this.keywordLayout = keywordLayout;
    this.moreJob = moreJob;
    this.moreJobLayout = moreJobLayout;
    this.removeKeyword = removeKeyword;
    this.searchBarImg = searchBarImg;
    this.searchButton = searchButton;
    this.searchButtonClear = searchButtonClear;
    this.searchButtonLayout = searchButtonLayout;
    this.searchCondition = searchCondition;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchText = searchText;
    this.tvHistory = tvHistory;
    this.workArea = workArea;
    this.workAreaCount = workAreaCount;
    this.workAreaLayout = workAreaLayout;
    this.workAreaText = workAreaText;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
    this.workTimeText = workTimeText;
    this.workTreatment = workTreatment;
    this.workTreatmentLayout = workTreatmentLayout;
    this.workTreatmentText = workTreatmentText;
  }

  /**
   * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container. The root therefore gets no layout parameters from a parent,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static SearchWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's layout
    // parameters for that parent's type without adding the view yet. Adding happens separately,
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.search_work, parent, false);
    // When attachToParent is true, parent has to be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a lookup fails and bind throws, the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static SearchWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. The checks run in this fixed order, so if both more_job and work_time are missing,
    // only more_job appears in the message.
    missingId: {
      id = R.id.hot_key_keyword_chip;
      ChipGroup hotKeyKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyKeywordChip == null) {
        break missingId;
      }

      id = R.id.hotKey_line;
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

      id = R.id.keyword_layout;
      // The included layout is first fetched as a plain View and null-checked. A missing include
      // is then reported under keyword_layout before any nested binding is attempted.
      View keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view, and that object, not the raw View, is
      // what the keywordLayout field holds.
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

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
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

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.work_area;
      TextView workArea = ViewBindings.findChildViewById(rootView, id);
      if (workArea == null) {
        break missingId;
      }

      id = R.id.work_area_count;
      // findChildViewById returns whatever type the variable asks for. A view with this id that is
      // not a CircleImageView would fail here with a ClassCastException rather than be reported as
      // missing.
      CircleImageView workAreaCount = ViewBindings.findChildViewById(rootView, id);
      if (workAreaCount == null) {
        break missingId;
      }

      id = R.id.work_area_layout;
      RelativeLayout workAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAreaLayout == null) {
        break missingId;
      }

      id = R.id.work_area_text;
      TextView workAreaText = ViewBindings.findChildViewById(rootView, id);
      if (workAreaText == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      RelativeLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.work_time_text;
      TextView workTimeText = ViewBindings.findChildViewById(rootView, id);
      if (workTimeText == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      TextView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      id = R.id.work_treatment_layout;
      RelativeLayout workTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentLayout == null) {
        break missingId;
      }

      id = R.id.work_treatment_text;
      TextView workTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentText == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. This is also where rootView is
      // cast to RelativeLayout for the root field.
      return new SearchWorkBinding((RelativeLayout) rootView, hotKeyKeywordChip, hotKeyLine,
          hotKeyword, hotListLayout, binding_keywordLayout, moreJob, moreJobLayout, removeKeyword,
          searchBarImg, searchButton, searchButtonClear, searchButtonLayout, searchCondition,
          searchHistory, searchKeyword, searchKeywordLayout, searchText, tvHistory, workArea,
          workAreaCount, workAreaLayout, workAreaText, workTime, workTimeLayout, workTimeText,
          workTreatment, workTreatmentLayout, workTreatmentText);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
