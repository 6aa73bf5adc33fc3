/*
 * Wraps one inflated R.layout.resume_recruitcondition_view tree and exposes its views as typed,
 * non-null fields, so callers need no findViewById calls or casts. Callers get an instance from
 * inflate, which builds the view tree and then hands it to bind, or by passing an existing tree
 * straight to bind. bind looks up every required id in a fixed order and calls the private
 * constructor only when all of them are found. If any id is absent, no binding is returned and a
 * NullPointerException names the first missing resource.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CustomEditText;

public final class ResumeRecruitconditionViewBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and it is the same object as
   * recruitconditionLayout because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final ChipGroup cgRecommendJobCategory;

  @NonNull
  public final MaterialCardView cvRelatedKeyword;

  @NonNull
  public final AppCompatRadioButton doJobNowNo;

  @NonNull
  public final RadioGroup doJobNowRadioGroup;

  @NonNull
  public final TextView doJobNowTitle;

  @NonNull
  public final AppCompatRadioButton doJobNowYes;

  @NonNull
  public final CustomEditText etCanWorkDay;

  @NonNull
  public final CustomEditText etIndustryKind;

  @NonNull
  public final CustomEditText etJobApplyKeyword;

  @NonNull
  public final CustomEditText etJobArea;

  @NonNull
  public final CustomEditText etJobCategory;

  @NonNull
  public final CustomEditText etJobDescription;

  @NonNull
  public final CustomEditText etJobType;

  @NonNull
  public final CustomEditText etSalary;

  @NonNull
  public final CustomEditText etVacation;

  @NonNull
  public final CustomEditText etWorkTime;

  @NonNull
  public final TextView jobCount;

  @NonNull
  public final AppCompatRadioButton rbAgree;

  @NonNull
  public final AppCompatRadioButton rbUnagree;

  /**
   * A ConstraintLayout Group holds no views itself; it applies visibility and elevation changes to
   * the views it references, so toggling it shows or hides the recommended-category block
   * together.
   */
  @NonNull
  public final Group recommendJobCategoryGroup;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this field and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout recruitconditionLayout;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final RecyclerView rvRelatedKeyword;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleWishOfDispatch;

  @NonNull
  public final TextView tvChosewrite;

  @NonNull
  public final TextView tvNeedwrite;

  @NonNull
  public final TextView tvRecommendJobCategory;

  @NonNull
  public final TextView tvUnfilledPrompt;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each argument
   * is non-null; the constructor only stores references and checks nothing.
   */
  private ResumeRecruitconditionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull View bottomShadow,
      @NonNull ChipGroup cgRecommendJobCategory, @NonNull MaterialCardView cvRelatedKeyword,
      @NonNull AppCompatRadioButton doJobNowNo, @NonNull RadioGroup doJobNowRadioGroup,
      @NonNull TextView doJobNowTitle, @NonNull AppCompatRadioButton doJobNowYes,
      @NonNull CustomEditText etCanWorkDay, @NonNull CustomEditText etIndustryKind,
      @NonNull CustomEditText etJobApplyKeyword, @NonNull CustomEditText etJobArea,
      @NonNull CustomEditText etJobCategory, @NonNull CustomEditText etJobDescription,
      @NonNull CustomEditText etJobType, @NonNull CustomEditText etSalary,
      @NonNull CustomEditText etVacation, @NonNull CustomEditText etWorkTime,
      @NonNull TextView jobCount, @NonNull AppCompatRadioButton rbAgree,
      @NonNull AppCompatRadioButton rbUnagree, @NonNull Group recommendJobCategoryGroup,
      @NonNull ConstraintLayout recruitconditionLayout, @NonNull RelativeLayout resumeTitleBar,
      @NonNull RecyclerView rvRelatedKeyword, @NonNull TextView save, @NonNull TextView saveButton,
      @NonNull TextView title, @NonNull ImageView titleBack, @NonNull TextView titleWishOfDispatch,
      @NonNull TextView tvChosewrite, @NonNull TextView tvNeedwrite,
      @NonNull TextView tvRecommendJobCategory, @NonNull TextView tvUnfilledPrompt) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomShadow = bottomShadow;
    this.cgRecommendJobCategory = cgRecommendJobCategory;
    this.cvRelatedKeyword = cvRelatedKeyword;
    this.doJobNowNo = doJobNowNo;
    this.doJobNowRadioGroup = doJobNowRadioGroup;
    this.doJobNowTitle = doJobNowTitle;
    this.doJobNowYes = doJobNowYes;
    this.etCanWorkDay = etCanWorkDay;
    this.etIndustryKind = etIndustryKind;
    this.etJobApplyKeyword = etJobApplyKeyword;
    this.etJobArea = etJobArea;
    this.etJobCategory = etJobCategory;
    this.etJobDescription = etJobDescription;
    this.etJobType = etJobType;
    this.etSalary = etSalary;
    this.etVacation = etVacation;
    this.etWorkTime = etWorkTime;
    this.jobCount = jobCount;
    this.rbAgree = rbAgree;
    this.rbUnagree = rbUnagree;
    this.recommendJobCategoryGroup = recommendJobCategoryGroup;
    this.recruitconditionLayout = recruitconditionLayout;
    this.resumeTitleBar = resumeTitleBar;
    this.rvRelatedKeyword = rvRelatedKeyword;
    this.save = save;
    this.saveButton = saveButton;
    this.title = title;
    this.titleBack = titleBack;
    this.titleWishOfDispatch = titleWishOfDispatch;
    this.tvChosewrite = tvChosewrite;
    this.tvNeedwrite = tvNeedwrite;
    this.tvRecommendJobCategory = tvRecommendJobCategory;
    this.tvUnfilledPrompt = tvUnfilledPrompt;
  }

  /**
   * Returns the layout's top view, which callers pass to setContentView or return from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container; use the three-argument overload when a parent is available.
   */
  @NonNull
  public static ResumeRecruitconditionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ResumeRecruitconditionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.resume_recruitcondition_view, parent, false);
    // Attaching manually after inflation keeps root pointing at this layout's top view, which bind
    // needs to cast to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, including plain inflation, ends in the same id checks, so a layout missing any
    // expected view fails here rather than later when a field is used.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout and a ConstraintLayout, or the casts below throw
   * ClassCastException. Each lookup searches only the descendants of rootView, and the result's
   * type comes from the local variable, so a view with the right id but a different class also
   * fails with a ClassCastException.
   */
  @NonNull
  public static ResumeRecruitconditionViewBinding bind(@NonNull View rootView) {
    // CHECKSTYLE:OFF
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out to the error
    // code after the block, and id still holds the id that was being checked at that moment.
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so only one missing id is
      // reported per call; for example, if both job_count and save were absent, only job_count
      // would be named.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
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

      id = R.id.doJobNowNo;
      AppCompatRadioButton doJobNowNo = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowNo == null) {
        break missingId;
      }

      id = R.id.doJobNowRadioGroup;
      RadioGroup doJobNowRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowRadioGroup == null) {
        break missingId;
      }

      id = R.id.doJobNowTitle;
      TextView doJobNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowTitle == null) {
        break missingId;
      }

      id = R.id.doJobNowYes;
      AppCompatRadioButton doJobNowYes = ViewBindings.findChildViewById(rootView, id);
      if (doJobNowYes == null) {
        break missingId;
      }

      id = R.id.etCanWorkDay;
      CustomEditText etCanWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (etCanWorkDay == null) {
        break missingId;
      }

      id = R.id.etIndustryKind;
      CustomEditText etIndustryKind = ViewBindings.findChildViewById(rootView, id);
      if (etIndustryKind == null) {
        break missingId;
      }

      id = R.id.etJobApplyKeyword;
      CustomEditText etJobApplyKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etJobApplyKeyword == null) {
        break missingId;
      }

      id = R.id.etJobArea;
      CustomEditText etJobArea = ViewBindings.findChildViewById(rootView, id);
      if (etJobArea == null) {
        break missingId;
      }

      id = R.id.etJobCategory;
      CustomEditText etJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (etJobCategory == null) {
        break missingId;
      }

      id = R.id.etJobDescription;
      CustomEditText etJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (etJobDescription == null) {
        break missingId;
      }

      id = R.id.etJobType;
      CustomEditText etJobType = ViewBindings.findChildViewById(rootView, id);
      if (etJobType == null) {
        break missingId;
      }

      id = R.id.etSalary;
      CustomEditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.etVacation;
      CustomEditText etVacation = ViewBindings.findChildViewById(rootView, id);
      if (etVacation == null) {
        break missingId;
      }

      id = R.id.etWorkTime;
      CustomEditText etWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (etWorkTime == null) {
        break missingId;
      }

      id = R.id.job_count;
      TextView jobCount = ViewBindings.findChildViewById(rootView, id);
      if (jobCount == null) {
        break missingId;
      }

      id = R.id.rb_agree;
      AppCompatRadioButton rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.rb_unagree;
      AppCompatRadioButton rbUnagree = ViewBindings.findChildViewById(rootView, id);
      if (rbUnagree == null) {
        break missingId;
      }

      id = R.id.recommendJobCategoryGroup;
      Group recommendJobCategoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (recommendJobCategoryGroup == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because a search of the root's children cannot
      // match the root's own id.
      ConstraintLayout recruitconditionLayout = (ConstraintLayout) rootView;

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.rvRelatedKeyword;
      RecyclerView rvRelatedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedKeyword == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_wish_of_dispatch;
      TextView titleWishOfDispatch = ViewBindings.findChildViewById(rootView, id);
      if (titleWishOfDispatch == null) {
        break missingId;
      }

      id = R.id.tvChosewrite;
      TextView tvChosewrite = ViewBindings.findChildViewById(rootView, id);
      if (tvChosewrite == null) {
        break missingId;
      }

      id = R.id.tvNeedwrite;
      TextView tvNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedwrite == null) {
        break missingId;
      }

      id = R.id.tvRecommendJobCategory;
      TextView tvRecommendJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendJobCategory == null) {
        break missingId;
      }

      id = R.id.tvUnfilledPrompt;
      TextView tvUnfilledPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfilledPrompt == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument
      // satisfies its @NonNull annotation.
      return new ResumeRecruitconditionViewBinding((ConstraintLayout) rootView, bottomLayout,
          bottomShadow, cgRecommendJobCategory, cvRelatedKeyword, doJobNowNo, doJobNowRadioGroup,
          doJobNowTitle, doJobNowYes, etCanWorkDay, etIndustryKind, etJobApplyKeyword, etJobArea,
          etJobCategory, etJobDescription, etJobType, etSalary, etVacation, etWorkTime, jobCount,
          rbAgree, rbUnagree, recommendJobCategoryGroup, recruitconditionLayout, resumeTitleBar,
          rvRelatedKeyword, save, saveButton, title, titleBack, titleWishOfDispatch, tvChosewrite,
          tvNeedwrite, tvRecommendJobCategory, tvUnfilledPrompt);
    }
    // getResourceName turns the numeric id kept in id into its full resource name, so the message
    // identifies the view in the layout XML rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised instead of returning null, because callers of bind and
    // inflate dereference the result without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // CHECKSTYLE:ON
  }
}
