/*
 * Connects the views of the more_work_layout resource to typed, final fields so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree without attaching
 * it, optionally add it to the parent, and then hand the root to bind. bind looks up each required
 * id under the root in a fixed order, wraps the two included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. The first id that is not found stops
 * the sequence and is reported by resource name in a NullPointerException, so a constructed
 * binding never holds a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * Holds one reference per bound view plus the root. Every field is final and assigned only in the
 * constructor, so an instance is tied to the single view tree it was built from; a new tree needs
 * a new call to bind or inflate. The constructor is private, so bind is the only way to get an
 * instance.
 */
public final class MoreWorkLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root view to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityBar;

  @NonNull
  public final TextView basicOnditions;

  @NonNull
  public final CheckBox checkBoxAlreadySaw;

  @NonNull
  public final CheckBox checkBoxSend;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView companyRestriction;

  @NonNull
  public final TextView department;

  @NonNull
  public final RelativeLayout departmentLayout;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final TextView education;

  @NonNull
  public final RelativeLayout educationLayout;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView excludeCompanyCountNew;

  @NonNull
  public final LinearLayout excludeCompanyLayoutNew;

  @NonNull
  public final TextView excludeCompanyNew;

  @NonNull
  public final TextView excludeIndustryCountNew;

  @NonNull
  public final LinearLayout excludeIndustryLayoutNew;

  /**
   * Declared as LinearLayout, unlike the TextView fields next to it. bind's lookup infers its type
   * from this declaration, so the view carrying exclude_industry_new in the layout must be a
   * LinearLayout or a subclass, or the assignment in bind fails with ClassCastException rather
   * than reporting a missing view.
   */
  @NonNull
  public final LinearLayout excludeIndustryNew;

  @NonNull
  public final TextView excludeKeyNew;

  @NonNull
  public final RelativeLayout excludeLayout;

  @NonNull
  public final TextView foreignLanguage;

  @NonNull
  public final RelativeLayout foreignLanguageLayout;

  @NonNull
  public final TextView foreignLanguageText;

  @NonNull
  public final TextView holidaySystem;

  @NonNull
  public final RelativeLayout holidaySystemLayout;

  @NonNull
  public final TextView holidaySystemText;

  @NonNull
  public final TextView identityCategory;

  @NonNull
  public final RelativeLayout identityCategoryLayout;

  @NonNull
  public final TextView identityCategoryText;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView industryCategory;

  @NonNull
  public final RelativeLayout industryCategoryLayout;

  @NonNull
  public final TextView industryCategoryText;

  /**
   * Holds a nested binding, not a raw view. bind finds the include's root view by
   * layout_include_resume_part and passes it to JobResumeApplicationBinding.bind, so callers reach
   * that part of the screen through this object.
   */
  @NonNull
  public final JobResumeApplicationBinding layoutIncludeResumePart;

  @NonNull
  public final TextView location;

  /**
   * Nested binding built the same way as layoutIncludeResumePart: the view found under
   * near_mrt_layout is handed to ViewNearMrtBinding.bind and only the result is stored.
   */
  @NonNull
  public final ViewNearMrtBinding nearMrtLayout;

  @NonNull
  public final TextView partTimePeriod;

  @NonNull
  public final RelativeLayout partTimePeriodLayout;

  @NonNull
  public final TextView partTimePeriodText;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchBarWork;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RelativeLayout searchButtonLayout;

  @NonNull
  public final RelativeLayout searchCondition;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchWork;

  /**
   * Typed as the core_lib CircleImageView, so the view under search_work_count must be that class
   * or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView searchWorkCount;

  @NonNull
  public final RelativeLayout searchWorkLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvAlreadyExcludeCompany;

  @NonNull
  public final TextView tvAlreadyExcludeIndustry;

  @NonNull
  public final TextView tvCompanyHideCount;

  @NonNull
  public final TextView tvExcludeIndustry;

  @NonNull
  public final TextView tvIndustryHideCount;

  @NonNull
  public final TextView workArea;

  /**
   * Same type rule as searchWorkCount: the view under work_area_count must be a CircleImageView.
   */
  @NonNull
  public final CircleImageView workAreaCount;

  @NonNull
  public final RelativeLayout workAreaLayout;

  @NonNull
  public final TextView workAreaText;

  @NonNull
  public final TextView workExperience;

  @NonNull
  public final RelativeLayout workExperienceLayout;

  @NonNull
  public final TextView workExperienceText;

  @NonNull
  public final TextView workRestriction;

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

  private MoreWorkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityBar, @NonNull TextView basicOnditions,
      @NonNull CheckBox checkBoxAlreadySaw, @NonNull CheckBox checkBoxSend,
      @NonNull TextView clearBtn, @NonNull TextView companyRestriction, @NonNull TextView department,
      @NonNull RelativeLayout departmentLayout, @NonNull TextView departmentText,
      @NonNull TextView education, @NonNull RelativeLayout educationLayout,
      @NonNull TextView educationText, @NonNull TextView excludeCompanyCountNew,
      @NonNull LinearLayout excludeCompanyLayoutNew, @NonNull TextView excludeCompanyNew,
      @NonNull TextView excludeIndustryCountNew, @NonNull LinearLayout excludeIndustryLayoutNew,
      @NonNull LinearLayout excludeIndustryNew, @NonNull TextView excludeKeyNew,
      @NonNull RelativeLayout excludeLayout, @NonNull TextView foreignLanguage,
      @NonNull RelativeLayout foreignLanguageLayout, @NonNull TextView foreignLanguageText,
      @NonNull TextView holidaySystem, @NonNull RelativeLayout holidaySystemLayout,
      @NonNull TextView holidaySystemText, @NonNull TextView identityCategory,
      @NonNull RelativeLayout identityCategoryLayout, @NonNull TextView identityCategoryText,
      @NonNull ImageView imgCancel, @NonNull TextView industryCategory,
      @NonNull RelativeLayout industryCategoryLayout, @NonNull TextView industryCategoryText,
      @NonNull JobResumeApplicationBinding layoutIncludeResumePart, @NonNull TextView location,
      @NonNull ViewNearMrtBinding nearMrtLayout, @NonNull TextView partTimePeriod,
      @NonNull RelativeLayout partTimePeriodLayout, @NonNull TextView partTimePeriodText,
      @NonNull ImageView searchBarImg, @NonNull TextView searchBarWork,
      @NonNull TextView searchButton, @NonNull RelativeLayout searchButtonLayout,
      @NonNull RelativeLayout searchCondition, @NonNull RelativeLayout searchKeyword,
      @NonNull TextView searchText, @NonNull TextView searchWork,
      @NonNull CircleImageView searchWorkCount, @NonNull RelativeLayout searchWorkLayout,
      @NonNull TextView titleName, @NonNull TextView tvAlreadyExcludeCompany,
      @NonNull TextView tvAlreadyExcludeIndustry, @NonNull TextView tvCompanyHideCount,
      @NonNull TextView tvExcludeIndustry, @NonNull TextView tvIndustryHideCount,
      @NonNull TextView workArea, @NonNull CircleImageView workAreaCount,
      @NonNull RelativeLayout workAreaLayout, @NonNull TextView workAreaText,
      @NonNull TextView workExperience, @NonNull RelativeLayout workExperienceLayout,
      @NonNull TextView workExperienceText, @NonNull TextView workRestriction,
      @NonNull TextView workTime, @NonNull RelativeLayout workTimeLayout,
      @NonNull TextView workTimeText, @NonNull TextView workTreatment,
      @NonNull RelativeLayout workTreatmentLayout, @NonNull TextView workTreatmentText) {
    // The assignments only copy references. The order of these statements does not matter, but
    // each field must be paired with the parameter of the same name.
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.basicOnditions = basicOnditions;
    this.checkBoxAlreadySaw = checkBoxAlreadySaw;
    this.checkBoxSend = checkBoxSend;
    this.clearBtn = clearBtn;
    this.companyRestriction = companyRestriction;
    this.department = department;
    this.departmentLayout = departmentLayout;
    this.departmentText = departmentText;
    this.education = education;
    this.educationLayout = educationLayout;
    this.educationText = educationText;
    this.excludeCompanyCountNew = excludeCompanyCountNew;
    this.excludeCompanyLayoutNew = excludeCompanyLayoutNew;
    this.excludeCompanyNew = excludeCompanyNew;
    this.excludeIndustryCountNew = excludeIndustryCountNew;
    this.excludeIndustryLayoutNew = excludeIndustryLayoutNew;
    this.excludeIndustryNew = excludeIndustryNew;
    this.excludeKeyNew = excludeKeyNew;
    this.excludeLayout = excludeLayout;
    this.foreignLanguage = foreignLanguage;
    this.foreignLanguageLayout = foreignLanguageLayout;
    this.foreignLanguageText = foreignLanguageText;
    this.holidaySystem = holidaySystem;
    this.holidaySystemLayout = holidaySystemLayout;
    this.holidaySystemText = holidaySystemText;
    this.identityCategory = identityCategory;
    this.identityCategoryLayout = identityCategoryLayout;
    this.identityCategoryText = identityCategoryText;
    this.imgCancel = imgCancel;
    this.industryCategory = industryCategory;
    this.industryCategoryLayout = industryCategoryLayout;
    this.industryCategoryText = industryCategoryText;
    // Stores the nested binding that bind already built for the included layout. Both nested
    // bindings are created inside bind before this constructor runs.
    this.layoutIncludeResumePart = layoutIncludeResumePart;
    this.location = location;
    this.nearMrtLayout = nearMrtLayout;
    this.partTimePeriod = partTimePeriod;
    this.partTimePeriodLayout = partTimePeriodLayout;
    this.partTimePeriodText = partTimePeriodText;
    this.searchBarImg = searchBarImg;
    this.searchBarWork = searchBarWork;
    this.searchButton = searchButton;
    this.searchButtonLayout = searchButtonLayout;
    this.searchCondition = searchCondition;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
    this.searchWork = searchWork;
    this.searchWorkCount = searchWorkCount;
    this.searchWorkLayout = searchWorkLayout;
    this.titleName = titleName;
    this.tvAlreadyExcludeCompany = tvAlreadyExcludeCompany;
    this.tvAlreadyExcludeIndustry = tvAlreadyExcludeIndustry;
    this.tvCompanyHideCount = tvCompanyHideCount;
    this.tvExcludeIndustry = tvExcludeIndustry;
    this.tvIndustryHideCount = tvIndustryHideCount;
    this.workArea = workArea;
    this.workAreaCount = workAreaCount;
    this.workAreaLayout = workAreaLayout;
    this.workAreaText = workAreaText;
    this.workExperience = workExperience;
    this.workExperienceLayout = workExperienceLayout;
    this.workExperienceText = workExperienceText;
    this.workRestriction = workRestriction;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
    this.workTimeText = workTimeText;
    this.workTreatment = workTreatment;
    this.workTreatmentLayout = workTreatmentLayout;
    this.workTreatmentText = workTreatmentText;
  }

  /**
   * Satisfies the ViewBinding interface, so code that only knows the interface can still get the
   * top-level view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received. After the one-argument inflate this
    // view has no parent, and the caller must add it to a hierarchy.
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment. Without a parent, LayoutInflater does not
   * build LayoutParams from the root element's layout attributes, so those attributes have no
   * effect until the view is added somewhere.
   */
  @NonNull
  public static MoreWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build correct LayoutParams for the root even if
   * attachToParent is false. Callers such as adapters or fragments that attach later can pass
   * false.
   */
  @NonNull
  public static MoreWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs the
    // layout root to search beneath it and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.more_work_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because the add below calls it
    // directly.
    if (attachToParent) {
      // Attaches the root after inflation with the LayoutParams that inflate built from parent.
      // The result matches inflating with attachment, but the layout root is kept in hand.
      parent.addView(root);
    }
    // The binding is built from the layout root whether or not it was attached, so both inflate
    // paths apply the same missing-view checks as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from more_work_layout and does no inflation of its own.
   * The root passed in must itself be a ConstraintLayout, and every listed id must be found
   * beneath it.
   */
  @NonNull
  public static MoreWorkLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; the exception below names its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup fails and the code breaks out, the
      // variable still holds the failing id for the error message. Lookups run in a fixed order,
      // so when several views are missing only the first is reported. For example, if both
      // clear_btn and work_time are absent, the message names clear_btn, because it is checked
      // earlier.
      id = R.id.activity_bar;
      // findChildViewById is generic and infers its return type from the declared local. It
      // returns null when nothing matches, and that null is what triggers the break.
      RelativeLayout activityBar = ViewBindings.findChildViewById(rootView, id);
      if (activityBar == null) {
        break missingId;
      }

      id = R.id.basic_onditions;
      TextView basicOnditions = ViewBindings.findChildViewById(rootView, id);
      if (basicOnditions == null) {
        break missingId;
      }

      id = R.id.check_box_already_saw;
      CheckBox checkBoxAlreadySaw = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAlreadySaw == null) {
        break missingId;
      }

      id = R.id.check_box_send;
      CheckBox checkBoxSend = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSend == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.company_restriction;
      TextView companyRestriction = ViewBindings.findChildViewById(rootView, id);
      if (companyRestriction == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.department_layout;
      RelativeLayout departmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.department_text;
      TextView departmentText = ViewBindings.findChildViewById(rootView, id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.education;
      TextView education = ViewBindings.findChildViewById(rootView, id);
      if (education == null) {
        break missingId;
      }

      id = R.id.education_layout;
      RelativeLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      // Lookups continue in sequence. Each found view is kept only in a local until all 69 checks
      // have passed, so a failure part way through leaves no partly built binding behind.
      id = R.id.exclude_company_count_new;
      TextView excludeCompanyCountNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyCountNew == null) {
        break missingId;
      }

      id = R.id.exclude_company_layout_new;
      LinearLayout excludeCompanyLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyLayoutNew == null) {
        break missingId;
      }

      id = R.id.exclude_company_new;
      TextView excludeCompanyNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_count_new;
      TextView excludeIndustryCountNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryCountNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout_new;
      LinearLayout excludeIndustryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayoutNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_new;
      LinearLayout excludeIndustryNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryNew == null) {
        break missingId;
      }

      id = R.id.exclude_key_new;
      TextView excludeKeyNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeKeyNew == null) {
        break missingId;
      }

      id = R.id.exclude_layout;
      RelativeLayout excludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeLayout == null) {
        break missingId;
      }

      id = R.id.foreign_language;
      TextView foreignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguage == null) {
        break missingId;
      }

      id = R.id.foreign_language_layout;
      RelativeLayout foreignLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageLayout == null) {
        break missingId;
      }

      id = R.id.foreign_language_text;
      TextView foreignLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (foreignLanguageText == null) {
        break missingId;
      }

      id = R.id.holiday_system;
      TextView holidaySystem = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystem == null) {
        break missingId;
      }

      id = R.id.holiday_system_layout;
      RelativeLayout holidaySystemLayout = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystemLayout == null) {
        break missingId;
      }

      id = R.id.holiday_system_text;
      TextView holidaySystemText = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystemText == null) {
        break missingId;
      }

      id = R.id.identity_category;
      TextView identityCategory = ViewBindings.findChildViewById(rootView, id);
      if (identityCategory == null) {
        break missingId;
      }

      id = R.id.identity_category_layout;
      RelativeLayout identityCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityCategoryLayout == null) {
        break missingId;
      }

      id = R.id.identity_category_text;
      TextView identityCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (identityCategoryText == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.industry_category;
      TextView industryCategory = ViewBindings.findChildViewById(rootView, id);
      if (industryCategory == null) {
        break missingId;
      }

      id = R.id.industry_category_layout;
      RelativeLayout industryCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryLayout == null) {
        break missingId;
      }

      id = R.id.industry_category_text;
      TextView industryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryText == null) {
        break missingId;
      }

      id = R.id.layout_include_resume_part;
      // Fetched as a plain View because only its presence is checked here. It is typed indirectly
      // when it is wrapped in the nested binding below.
      View layoutIncludeResumePart = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeResumePart == null) {
        break missingId;
      }
      // The nested bind is called as soon as its root is found, before the remaining lookups in
      // this method run. Any exception it throws therefore stops this method before later ids are
      // checked.
      JobResumeApplicationBinding binding_layoutIncludeResumePart = JobResumeApplicationBinding.bind(layoutIncludeResumePart);

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.near_mrt_layout;
      // Checked like layout_include_resume_part: a missing include root breaks out with
      // near_mrt_layout as the reported id.
      View nearMrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtLayout == null) {
        break missingId;
      }
      // The nested binding takes the place of the raw view in the constructor call, so the field
      // is typed ViewNearMrtBinding and not View.
      ViewNearMrtBinding binding_nearMrtLayout = ViewNearMrtBinding.bind(nearMrtLayout);

      id = R.id.part_time_period;
      TextView partTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (partTimePeriod == null) {
        break missingId;
      }

      id = R.id.part_time_period_layout;
      RelativeLayout partTimePeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTimePeriodLayout == null) {
        break missingId;
      }

      id = R.id.part_time_period_text;
      TextView partTimePeriodText = ViewBindings.findChildViewById(rootView, id);
      if (partTimePeriodText == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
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

      id = R.id.search_button_layout;
      RelativeLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
        break missingId;
      }

      id = R.id.search_condition;
      RelativeLayout searchCondition = ViewBindings.findChildViewById(rootView, id);
      if (searchCondition == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      RelativeLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_work;
      TextView searchWork = ViewBindings.findChildViewById(rootView, id);
      if (searchWork == null) {
        break missingId;
      }

      id = R.id.search_work_count;
      // The generic lookup casts to CircleImageView at this assignment. A view with this id but a
      // different class fails here with ClassCastException, not through the missing-id path.
      CircleImageView searchWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkCount == null) {
        break missingId;
      }

      id = R.id.search_work_layout;
      RelativeLayout searchWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // These ids are in camel case, unlike the underscored ids above, and must be matched exactly
      // as written in the layout resource. Renaming them there without changing them here makes
      // the lookup return null.
      id = R.id.tvAlreadyExcludeCompany;
      TextView tvAlreadyExcludeCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyExcludeCompany == null) {
        break missingId;
      }

      id = R.id.tvAlreadyExcludeIndustry;
      TextView tvAlreadyExcludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyExcludeIndustry == null) {
        break missingId;
      }

      id = R.id.tvCompanyHideCount;
      TextView tvCompanyHideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyHideCount == null) {
        break missingId;
      }

      id = R.id.tvExcludeIndustry;
      TextView tvExcludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeIndustry == null) {
        break missingId;
      }

      id = R.id.tvIndustryHideCount;
      TextView tvIndustryHideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryHideCount == null) {
        break missingId;
      }

      id = R.id.work_area;
      TextView workArea = ViewBindings.findChildViewById(rootView, id);
      if (workArea == null) {
        break missingId;
      }

      id = R.id.work_area_count;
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

      id = R.id.work_experience;
      TextView workExperience = ViewBindings.findChildViewById(rootView, id);
      if (workExperience == null) {
        break missingId;
      }

      id = R.id.work_experience_layout;
      RelativeLayout workExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceLayout == null) {
        break missingId;
      }

      id = R.id.work_experience_text;
      TextView workExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceText == null) {
        break missingId;
      }

      id = R.id.work_restriction;
      TextView workRestriction = ViewBindings.findChildViewById(rootView, id);
      if (workRestriction == null) {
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

      // This is the last of the 69 lookups. Reaching the return below means every required view
      // and both include roots were found.
      id = R.id.work_treatment_text;
      TextView workTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. A root of another
      // class therefore passes every id check and then fails here with ClassCastException, not
      // with the missing-view message.
      return new MoreWorkLayoutBinding((ConstraintLayout) rootView, activityBar, basicOnditions,
          checkBoxAlreadySaw, checkBoxSend, clearBtn, companyRestriction, department,
          departmentLayout, departmentText, education, educationLayout, educationText,
          excludeCompanyCountNew, excludeCompanyLayoutNew, excludeCompanyNew,
          excludeIndustryCountNew, excludeIndustryLayoutNew, excludeIndustryNew, excludeKeyNew,
          excludeLayout, foreignLanguage, foreignLanguageLayout, foreignLanguageText, holidaySystem,
          holidaySystemLayout, holidaySystemText, identityCategory, identityCategoryLayout,
          identityCategoryText, imgCancel, industryCategory, industryCategoryLayout,
          industryCategoryText, binding_layoutIncludeResumePart, location, binding_nearMrtLayout,
          partTimePeriod, partTimePeriodLayout, partTimePeriodText, searchBarImg, searchBarWork,
          searchButton, searchButtonLayout, searchCondition, searchKeyword, searchText, searchWork,
          searchWorkCount, searchWorkLayout, titleName, tvAlreadyExcludeCompany,
          tvAlreadyExcludeIndustry, tvCompanyHideCount, tvExcludeIndustry, tvIndustryHideCount,
          workArea, workAreaCount, workAreaLayout, workAreaText, workExperience,
          workExperienceLayout, workExperienceText, workRestriction, workTime, workTimeLayout,
          workTimeText, workTreatment, workTreatmentLayout, workTreatmentText);
    }
    // This line is reached only through a break, so id holds the first id that was not found.
    // getResourceName turns it into the package:type/entry form; for example, a missing
    // check_box_send gives a name ending in id/check_box_send, which makes the message readable
    // without decoding a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a binding
    // whose non-null fields could be missing. The message joins the fixed prefix and the resource
    // name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
