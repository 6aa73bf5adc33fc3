/*
 * Binds the twenty-one child views of the job condition selection layout to typed final fields.
 * These include cards, a search button, a keyword input, a chip group, a list and several text
 * labels. The two inflate methods create the view tree and then delegate to bind. bind looks up
 * each child by resource ID in field order and passes them all to the private constructor, so a
 * returned binding never holds a null view. A layout lacking any listed ID makes bind throw,
 * naming only the first ID it failed to find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class ViewJobConditionSelectBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the incoming view to ConstraintLayout before storing it
   * here, so this field can never hold another root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView applyKeywordView;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * Material ChipGroup; chips the caller adds as children are arranged by the group and, when
   * checking is enabled on it, have their checked state managed by the group.
   */
  @NonNull
  public final ChipGroup cgRecommendJobCategory;

  @NonNull
  public final MaterialCardView cvRelatedKeyword;

  @NonNull
  public final AppCompatEditText etApplyKeyword;

  @NonNull
  public final MaterialCardView jobCategoryView;

  @NonNull
  public final ImageView locationIcon;

  /**
   * ConstraintLayout Group: it draws nothing itself, and the visibility set on it is applied to
   * every view it references, overriding visibility set on those views one by one.
   */
  @NonNull
  public final Group recommendJobCategoryGroup;

  /**
   * Displays nothing until the caller gives it both an adapter and a layout manager; the binding
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvRelatedKeyword;

  @NonNull
  public final TextView tvApplyKeywordCount;

  @NonNull
  public final TextView tvApplyKeywordTitle;

  @NonNull
  public final AppCompatTextView tvJobCategoryContent;

  @NonNull
  public final TextView tvJobCategoryCount;

  @NonNull
  public final TextView tvJobCategoryTitle;

  @NonNull
  public final TextView tvRecommendJobCategory;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWorkLocationContent;

  @NonNull
  public final TextView tvWorkLocationCount;

  @NonNull
  public final TextView tvWorkLocationTitle;

  @NonNull
  public final MaterialCardView workLocationView;

  /**
   * Private, so instances come only from bind, after all twenty-one lookups have succeeded.
   */
  private ViewJobConditionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView applyKeywordView, @NonNull AppCompatButton btnSearch,
      @NonNull ChipGroup cgRecommendJobCategory, @NonNull MaterialCardView cvRelatedKeyword,
      @NonNull AppCompatEditText etApplyKeyword, @NonNull MaterialCardView jobCategoryView,
      @NonNull ImageView locationIcon, @NonNull Group recommendJobCategoryGroup,
      @NonNull RecyclerView rvRelatedKeyword, @NonNull TextView tvApplyKeywordCount,
      @NonNull TextView tvApplyKeywordTitle, @NonNull AppCompatTextView tvJobCategoryContent,
      @NonNull TextView tvJobCategoryCount, @NonNull TextView tvJobCategoryTitle,
      @NonNull TextView tvRecommendJobCategory, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvWorkLocationContent,
      @NonNull TextView tvWorkLocationCount, @NonNull TextView tvWorkLocationTitle,
      @NonNull MaterialCardView workLocationView) {
    this.rootView = rootView;
    this.applyKeywordView = applyKeywordView;
    this.btnSearch = btnSearch;
    this.cgRecommendJobCategory = cgRecommendJobCategory;
    this.cvRelatedKeyword = cvRelatedKeyword;
    this.etApplyKeyword = etApplyKeyword;
    this.jobCategoryView = jobCategoryView;
    this.locationIcon = locationIcon;
    this.recommendJobCategoryGroup = recommendJobCategoryGroup;
    this.rvRelatedKeyword = rvRelatedKeyword;
    this.tvApplyKeywordCount = tvApplyKeywordCount;
    this.tvApplyKeywordTitle = tvApplyKeywordTitle;
    this.tvJobCategoryContent = tvJobCategoryContent;
    this.tvJobCategoryCount = tvJobCategoryCount;
    this.tvJobCategoryTitle = tvJobCategoryTitle;
    this.tvRecommendJobCategory = tvRecommendJobCategory;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWorkLocationContent = tvWorkLocationContent;
    this.tvWorkLocationCount = tvWorkLocationCount;
    this.tvWorkLocationTitle = tvWorkLocationTitle;
    this.workLocationView = workLocationView;
  }

  /**
   * Returns the root passed to bind, the view that owns all the fields above.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params,
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ViewJobConditionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobConditionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately ignored in this call so that parent only supplies layout
    // params. This keeps root as the layout's own top view; with attach true, inflate would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_job_condition_select, parent, false);
    // Attaching is done by hand when requested; a true flag with a null parent throws
    // NullPointerException from addView after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobConditionSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the exception below. The view locals
    // end with the block, so only id, declared outside it, survives to name the missing view.
    missingId: {
      id = R.id.applyKeywordView;
      // findChildViewById checks the root's children and their subtrees, not the root itself,
      // returning null when no match exists or the root is not a ViewGroup.
      MaterialCardView applyKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (applyKeywordView == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cgRecommendJobCategory;
      ChipGroup cgRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (cgRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.cvRelatedKeyword;
      MaterialCardView cvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.etApplyKeyword;
      AppCompatEditText etApplyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etApplyKeyword == null) {
        break missingId;
      }

      id = R.id.jobCategoryView;
      MaterialCardView jobCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryView == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.recommendJobCategoryGroup;
      // Group is a View subclass with its own ID in the layout, so it is found and null-checked
      // the same way as visible widgets.
      Group recommendJobCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobCategoryGroup == null) {
        break missingId;
      }

      id = R.id.rvRelatedKeyword;
      RecyclerView rvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.tvApplyKeywordCount;
      TextView tvApplyKeywordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyKeywordCount == null) {
        break missingId;
      }

      id = R.id.tvApplyKeywordTitle;
      TextView tvApplyKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyKeywordTitle == null) {
        break missingId;
      }

      id = R.id.tvJobCategoryContent;
      AppCompatTextView tvJobCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategoryContent == null) {
        break missingId;
      }

      id = R.id.tvJobCategoryCount;
      TextView tvJobCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategoryCount == null) {
        break missingId;
      }

      id = R.id.tvJobCategoryTitle;
      TextView tvJobCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendJobCategory;
      TextView tvRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationContent;
      AppCompatTextView tvWorkLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationContent == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationCount;
      TextView tvWorkLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationCount == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationTitle;
      TextView tvWorkLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationTitle == null) {
        break missingId;
      }

      id = R.id.workLocationView;
      MaterialCardView workLocationView = ViewBindings.findChildViewById(rootView, id);
      if (workLocationView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout top view; a different root type would throw
      // ClassCastException after every lookup had succeeded.
      return new ViewJobConditionSelectBinding((ConstraintLayout) rootView, applyKeywordView,
          btnSearch, cgRecommendJobCategory, cvRelatedKeyword, etApplyKeyword, jobCategoryView,
          locationIcon, recommendJobCategoryGroup, rvRelatedKeyword, tvApplyKeywordCount,
          tvApplyKeywordTitle, tvJobCategoryContent, tvJobCategoryCount, tvJobCategoryTitle,
          tvRecommendJobCategory, tvSubtitle, tvTitle, tvWorkLocationContent, tvWorkLocationCount,
          tvWorkLocationTitle, workLocationView);
    }
    // Lookups stop at the first null, so only that ID is reported. For example, if btnSearch is
    // absent, id is still R.id.btnSearch, and getResourceName yields a name such as
    // dorvovia.app1111:id/btnSearch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
