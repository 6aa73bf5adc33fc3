/*
 * Turns an inflated fragment_search_fast_on_job layout into one object with a typed, non-null
 * field for each required child view of the job search screen. These fields cover the keyword bar,
 * the history area, and the rows for job category, work location, dates, work time, treatment and
 * the near-MRT switch. Both inflate overloads build the tree and pass it to bind. bind resolves
 * every id in one fixed order and either calls the private constructor or throws an exception
 * naming the first id it could not find. The keyword_layout child is handed to
 * ViewSearchKeywordBinding.bind, and the resulting nested binding is stored instead of the raw
 * view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * Instances come only from bind, so once constructed every field refers to a real view under the
 * root.
 */
public final class FragmentSearchFastOnJobBinding implements ViewBinding {
  /**
   * The layout's top view, typed as RelativeLayout because bind casts its argument to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout endDateLayout;

  /**
   * Typed as the app's own CircleImageView, so the layout must declare that class at this id or
   * the assignment in bind fails with a cast error.
   */
  @NonNull
  public final CircleImageView ivJobCategoryCount;

  @NonNull
  public final CircleImageView ivWorkLocationCount;

  @NonNull
  public final RelativeLayout jobCategoryLayout;

  /**
   * Holds a nested binding rather than a View; callers reach the keyword bar's inner views through
   * this object's own fields.
   */
  @NonNull
  public final ViewSearchKeywordBinding keywordLayout;

  @NonNull
  public final RelativeLayout nearMrtLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final LinearLayout searchButtonLayout;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RelativeLayout startDateLayout;

  /**
   * SwitchCompat from AppCompat; a platform Switch at this id would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat swNearMrt;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateContent;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvJobCategory;

  @NonNull
  public final TextView tvJobCategoryContent;

  @NonNull
  public final TextView tvLocationByHeader;

  /**
   * Typed as AppCompatTextView rather than TextView, so the layout must use that subclass at this
   * id.
   */
  @NonNull
  public final AppCompatTextView tvNearMrt;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateContent;

  @NonNull
  public final TextView tvWorkConditionHeader;

  @NonNull
  public final TextView tvWorkLocation;

  @NonNull
  public final TextView tvWorkLocationContent;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWorkTimeContent;

  @NonNull
  public final TextView tvWorkTimeHeader;

  @NonNull
  public final TextView tvWorkTreatment;

  @NonNull
  public final TextView tvWorkTreatmentContent;

  @NonNull
  public final RelativeLayout workLocationLayout;

  @NonNull
  public final RelativeLayout workTimeLayout;

  @NonNull
  public final RelativeLayout workTreatmentLayout;

  /**
   * Private, so bind is the single entry point and has already null-checked every argument; the
   * parameter order must match the argument list in bind.
   */
  private FragmentSearchFastOnJobBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout endDateLayout, @NonNull CircleImageView ivJobCategoryCount,
      @NonNull CircleImageView ivWorkLocationCount, @NonNull RelativeLayout jobCategoryLayout,
      @NonNull ViewSearchKeywordBinding keywordLayout, @NonNull RelativeLayout nearMrtLayout,
      @NonNull ImageView removeKeyword, @NonNull ImageView searchBarImg,
      @NonNull LinearLayout searchButtonLayout, @NonNull LinearLayout searchHistory,
      @NonNull RelativeLayout searchKeyword, @NonNull LinearLayout searchKeywordLayout,
      @NonNull TextView searchText, @NonNull RelativeLayout startDateLayout,
      @NonNull SwitchCompat swNearMrt, @NonNull TextView tvClear, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateContent, @NonNull TextView tvHistory,
      @NonNull TextView tvJobCategory, @NonNull TextView tvJobCategoryContent,
      @NonNull TextView tvLocationByHeader, @NonNull AppCompatTextView tvNearMrt,
      @NonNull TextView tvSearch, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateContent, @NonNull TextView tvWorkConditionHeader,
      @NonNull TextView tvWorkLocation, @NonNull TextView tvWorkLocationContent,
      @NonNull TextView tvWorkTime, @NonNull TextView tvWorkTimeContent,
      @NonNull TextView tvWorkTimeHeader, @NonNull TextView tvWorkTreatment,
      @NonNull TextView tvWorkTreatmentContent, @NonNull RelativeLayout workLocationLayout,
      @NonNull RelativeLayout workTimeLayout, @NonNull RelativeLayout workTreatmentLayout) {
    this.rootView = rootView;
    this.endDateLayout = endDateLayout;
    this.ivJobCategoryCount = ivJobCategoryCount;
    this.ivWorkLocationCount = ivWorkLocationCount;
    this.jobCategoryLayout = jobCategoryLayout;
    this.keywordLayout = keywordLayout;
    this.nearMrtLayout = nearMrtLayout;
    this.removeKeyword = removeKeyword;
    this.searchBarImg = searchBarImg;
    this.searchButtonLayout = searchButtonLayout;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchText = searchText;
    this.startDateLayout = startDateLayout;
    this.swNearMrt = swNearMrt;
    this.tvClear = tvClear;
    this.tvEndDate = tvEndDate;
    this.tvEndDateContent = tvEndDateContent;
    this.tvHistory = tvHistory;
    this.tvJobCategory = tvJobCategory;
    this.tvJobCategoryContent = tvJobCategoryContent;
    this.tvLocationByHeader = tvLocationByHeader;
    this.tvNearMrt = tvNearMrt;
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
    this.tvStartDateContent = tvStartDateContent;
    this.tvWorkConditionHeader = tvWorkConditionHeader;
    this.tvWorkLocation = tvWorkLocation;
    this.tvWorkLocationContent = tvWorkLocationContent;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeContent = tvWorkTimeContent;
    this.tvWorkTimeHeader = tvWorkTimeHeader;
    this.tvWorkTreatment = tvWorkTreatment;
    this.tvWorkTreatmentContent = tvWorkTreatmentContent;
    this.workLocationLayout = workLocationLayout;
    this.workTimeLayout = workTimeLayout;
    this.workTreatmentLayout = workTreatmentLayout;
  }

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentSearchFastOnJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Give a parent when the caller's container should supply layout params; pass attachToParent
   * true only when that parent is not null.
   */
  @NonNull
  public static FragmentSearchFastOnJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_search_fast_on_job, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so one failure reports one name even if several views
   * are absent.
   */
  @NonNull
  public static FragmentSearchFastOnJobBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A labeled block lets each null check break straight to the exception code after it, skipping
    // the constructor.
    missingId: {
      // The first lookup; the order of lookups decides which id is reported when more than one is
      // missing.
      id = R.id.endDateLayout;
      RelativeLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.ivJobCategoryCount;
      CircleImageView ivJobCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (ivJobCategoryCount == null) {
        break missingId;
      }

      id = R.id.ivWorkLocationCount;
      CircleImageView ivWorkLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLocationCount == null) {
        break missingId;
      }

      id = R.id.jobCategoryLayout;
      RelativeLayout jobCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryLayout == null) {
        break missingId;
      }

      id = R.id.keyword_layout;
      // Kept as a plain View, because only its presence is checked here before its own binding
      // takes over.
      View keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }
      // Binds the included keyword layout; any failure inside that call propagates out of this
      // bind unchanged.
      ViewSearchKeywordBinding binding_keywordLayout = ViewSearchKeywordBinding.bind(keywordLayout);

      // The lookups continue after the nested bind, so a missing nearMrtLayout is found only after
      // keyword_layout has been bound.
      id = R.id.nearMrtLayout;
      RelativeLayout nearMrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtLayout == null) {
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

      id = R.id.search_button_layout;
      LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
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

      id = R.id.startDateLayout;
      RelativeLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.swNearMrt;
      SwitchCompat swNearMrt = ViewBindings.findChildViewById(rootView, id);
      if (swNearMrt == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateContent;
      TextView tvEndDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateContent == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvJobCategory;
      TextView tvJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategory == null) {
        break missingId;
      }

      id = R.id.tvJobCategoryContent;
      TextView tvJobCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategoryContent == null) {
        break missingId;
      }

      id = R.id.tvLocationByHeader;
      TextView tvLocationByHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationByHeader == null) {
        break missingId;
      }

      id = R.id.tvNearMrt;
      AppCompatTextView tvNearMrt = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMrt == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateContent;
      TextView tvStartDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateContent == null) {
        break missingId;
      }

      id = R.id.tvWorkConditionHeader;
      TextView tvWorkConditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkConditionHeader == null) {
        break missingId;
      }

      id = R.id.tvWorkLocation;
      TextView tvWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocation == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationContent;
      TextView tvWorkLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationContent == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.tvWorkTimeContent;
      TextView tvWorkTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeContent == null) {
        break missingId;
      }

      id = R.id.tvWorkTimeHeader;
      TextView tvWorkTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeHeader == null) {
        break missingId;
      }

      id = R.id.tvWorkTreatment;
      TextView tvWorkTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTreatment == null) {
        break missingId;
      }

      id = R.id.tvWorkTreatmentContent;
      TextView tvWorkTreatmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTreatmentContent == null) {
        break missingId;
      }

      id = R.id.workLocationLayout;
      RelativeLayout workLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLocationLayout == null) {
        break missingId;
      }

      id = R.id.workTimeLayout;
      RelativeLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, none of the locals can be null.
      id = R.id.workTreatmentLayout;
      RelativeLayout workTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentLayout == null) {
        break missingId;
      }

      // Builds the binding with the cast root; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentSearchFastOnJobBinding((RelativeLayout) rootView, endDateLayout,
          ivJobCategoryCount, ivWorkLocationCount, jobCategoryLayout, binding_keywordLayout,
          nearMrtLayout, removeKeyword, searchBarImg, searchButtonLayout, searchHistory,
          searchKeyword, searchKeywordLayout, searchText, startDateLayout, swNearMrt, tvClear,
          tvEndDate, tvEndDateContent, tvHistory, tvJobCategory, tvJobCategoryContent,
          tvLocationByHeader, tvNearMrt, tvSearch, tvStartDate, tvStartDateContent,
          tvWorkConditionHeader, tvWorkLocation, tvWorkLocationContent, tvWorkTime,
          tvWorkTimeContent, tvWorkTimeHeader, tvWorkTreatment, tvWorkTreatmentContent,
          workLocationLayout, workTimeLayout, workTreatmentLayout);
    }
    // id still holds the last value assigned before the break, so the name shown is exactly the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, for example one ending in ":id/tvClear",
    // signals a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
