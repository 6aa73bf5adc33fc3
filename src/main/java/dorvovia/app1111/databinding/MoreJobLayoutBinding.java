/*
 * Wraps the view tree inflated from R.layout.more_job_layout in one object whose final fields
 * point straight at the views found under fixed ids, so callers read them directly instead of
 * searching the tree each time. Control always ends in bind: the one-argument inflate delegates to
 * the three-argument one, which inflates the layout and passes its root there, and callers holding
 * a root inflated some other way call bind themselves. bind looks up every required id in a set
 * order, wraps two included sub-layouts in their own binding objects, and passes all results to
 * the private constructor; if any lookup comes back empty it throws a NullPointerException naming
 * the first id it could not find. Nothing changes after construction, and getRoot hands back the
 * ConstraintLayout the whole tree hangs from.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Implements ViewBinding, whose one obligation is getRoot; the class is final and its constructor
 * private, so every instance comes from bind in this class.
 */
public final class MoreJobLayoutBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts the View it was given
   * to ConstraintLayout, so a root of any other class makes bind throw ClassCastException, but
   * only after every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the constructor and is non-null by construction, because
   * bind only reaches the constructor after every lookup has returned a view; code reading these
   * fields needs no null checks.
   */
  @NonNull
  public final RelativeLayout activityBar;

  /**
   * A LinearLayout, while most container fields here are RelativeLayouts. The declared type has to
   * agree with the view class the layout puts at this id, or the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout allSearchTypeLayout;

  /**
   * The field name follows the id R.id.basic_onditions letter for letter. Renaming the id in the
   * layout means changing the R.id reference in bind too, or the lookup stops compiling.
   */
  @NonNull
  public final TextView basicOnditions;

  /**
   * One of the two CheckBox fields; callers read and set checked state through them directly. Both
   * are required, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final CheckBox checkBoxAlreadySaw;

  @NonNull
  public final CheckBox checkBoxSend;

  /**
   * Typed as TextView rather than a button class, so only TextView and View methods, such as
   * setOnClickListener, are reachable through this field.
   */
  @NonNull
  public final TextView clearBtn;

  /**
   * First of many triples in this class: a TextView under the plain id, a RelativeLayout under the
   * same id with _layout appended, and a second TextView with _text appended. Each of the three is
   * found separately by its own id.
   */
  @NonNull
  public final TextView compSkill;

  @NonNull
  public final RelativeLayout compSkillLayout;

  @NonNull
  public final TextView compSkillText;

  @NonNull
  public final TextView companyCapital;

  @NonNull
  public final RelativeLayout companyCapitalLayout;

  @NonNull
  public final TextView companyCapitalText;

  /**
   * A single TextView with no _layout or _text partner id, like companySystem below.
   */
  @NonNull
  public final TextView companyCondition;

  @NonNull
  public final TextView companyReply;

  @NonNull
  public final RelativeLayout companyReplyLayout;

  @NonNull
  public final TextView companyReplyText;

  @NonNull
  public final TextView companySystem;

  @NonNull
  public final TextView companyType;

  @NonNull
  public final RelativeLayout companyTypeLayout;

  @NonNull
  public final TextView companyTypeText;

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

  /**
   * The six exclude-company fields are all separate ids. Their types are mixed: four TextViews,
   * excludeCompanyLayout a RelativeLayout and excludeCompanyLayoutNew a LinearLayout, so a
   * reference of one layout type cannot hold the other.
   */
  @NonNull
  public final TextView excludeCompany;

  @NonNull
  public final TextView excludeCompanyCount;

  @NonNull
  public final TextView excludeCompanyCountNew;

  @NonNull
  public final RelativeLayout excludeCompanyLayout;

  @NonNull
  public final LinearLayout excludeCompanyLayoutNew;

  @NonNull
  public final TextView excludeCompanyNew;

  @NonNull
  public final TextView excludeIndustry;

  @NonNull
  public final TextView excludeIndustryCount;

  @NonNull
  public final TextView excludeIndustryCountNew;

  /**
   * excludeIndustryLayout, excludeIndustryLayoutNew and excludeIndustryNew are all LinearLayouts.
   * So excludeIndustryNew is a container, unlike excludeCompanyNew, which is a TextView.
   */
  @NonNull
  public final LinearLayout excludeIndustryLayout;

  @NonNull
  public final LinearLayout excludeIndustryLayoutNew;

  @NonNull
  public final LinearLayout excludeIndustryNew;

  @NonNull
  public final TextView excludeKey;

  @NonNull
  public final TextView excludeKeyNew;

  /**
   * excludeLayout and excludeTradeLayout are RelativeLayouts found under their own ids,
   * independent of the exclude-company and exclude-industry views above.
   */
  @NonNull
  public final RelativeLayout excludeLayout;

  @NonNull
  public final RelativeLayout excludeTradeLayout;

  @NonNull
  public final TextView foreignLanguage;

  @NonNull
  public final RelativeLayout foreignLanguageLayout;

  @NonNull
  public final TextView foreignLanguageText;

  /**
   * The only AppCompatButton field. The view at R.id.guide_button must be an AppCompatButton, or a
   * subclass of it, at runtime, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton guideButton;

  @NonNull
  public final RelativeLayout guideLayout;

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

  /**
   * One of the three ImageView fields, alongside imgCancel and searchBarImg.
   */
  @NonNull
  public final ImageView imageArea;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView industryCategory;

  @NonNull
  public final RelativeLayout industryCategoryLayout;

  /**
   * industryCategoryMatch, its _layout and its _text share a prefix with the industryCategory
   * triple, but all six are distinct ids, each checked on its own in bind.
   */
  @NonNull
  public final TextView industryCategoryMatch;

  @NonNull
  public final RelativeLayout industryCategoryMatchLayout;

  @NonNull
  public final TextView industryCategoryMatchText;

  @NonNull
  public final TextView industryCategoryText;

  /**
   * This pair has _layout and _text ids but no plain interview_from_home id, so there is no third
   * field for it.
   */
  @NonNull
  public final RelativeLayout interviewFromHomeLayout;

  @NonNull
  public final TextView interviewFromHomeText;

  /**
   * interviewTitleText and keywordTitleText are standalone TextViews with no partner layout ids.
   */
  @NonNull
  public final TextView interviewTitleText;

  @NonNull
  public final TextView keywordTitleText;

  /**
   * Holds a binding object rather than a View. bind finds the view under
   * R.id.layout_include_resume_work and passes it to JobResumeApplicationBinding.bind, so the
   * views inside that sub-layout are reached through the fields of the object stored here.
   */
  @NonNull
  public final JobResumeApplicationBinding layoutIncludeResumeWork;

  @NonNull
  public final TextView management;

  @NonNull
  public final RelativeLayout managementLayout;

  @NonNull
  public final TextView managementText;

  /**
   * A LinearLayout under R.id.match_more_layout, with no TextView partners.
   */
  @NonNull
  public final LinearLayout matchMoreLayout;

  /**
   * Same arrangement as layoutIncludeResumeWork. The view found under R.id.near_mrt_layout is
   * handed whole to ViewNearMrtBinding.bind, and the resulting binding is stored instead of the
   * view.
   */
  @NonNull
  public final ViewNearMrtBinding nearMrtLayout;

  @NonNull
  public final TextView personalCondition;

  @NonNull
  public final TextView professionCertify;

  @NonNull
  public final RelativeLayout professionCertifyLayout;

  @NonNull
  public final TextView professionCertifyText;

  @NonNull
  public final TextView searchArea;

  @NonNull
  public final RelativeLayout searchAreaLayout;

  /**
   * searchBarArea, searchBarImg, searchBarType and searchBarWork have no _layout partners. By
   * contrast, searchArea, searchType and searchWork each come with a RelativeLayout under the
   * matching _layout id.
   */
  @NonNull
  public final TextView searchBarArea;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchBarType;

  @NonNull
  public final TextView searchBarWork;

  /**
   * Typed as TextView despite the name; the type comes from the lookup in bind, so only TextView
   * methods are available.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RelativeLayout searchButtonLayout;

  /**
   * A RelativeLayout, not a TextView, looked up under R.id.search_keyword.
   */
  @NonNull
  public final RelativeLayout searchKeyword;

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
  public final TextView specialCondition;

  @NonNull
  public final RelativeLayout specialConditionLayout;

  @NonNull
  public final TextView specialConditionText;

  @NonNull
  public final TextView titleName;

  /**
   * The five tv-prefixed fields come from camelCase ids such as R.id.tvAlreadyHideCompany, unlike
   * the snake_case ids behind every other field, so field name and id are spelled the same here.
   */
  @NonNull
  public final TextView tvAlreadyHideCompany;

  @NonNull
  public final TextView tvAlreadyHideCount;

  @NonNull
  public final TextView tvCompanyHideCount;

  @NonNull
  public final TextView tvExcludeIndustry;

  @NonNull
  public final TextView tvIndustryHideCount;

  /**
   * Another triple, following the same plain, _layout and _text id pattern under the wfh_type
   * prefix.
   */
  @NonNull
  public final TextView wfhType;

  @NonNull
  public final RelativeLayout wfhTypeLayout;

  @NonNull
  public final TextView wfhTypeText;

  @NonNull
  public final TextView workExperience;

  @NonNull
  public final RelativeLayout workExperienceLayout;

  @NonNull
  public final TextView workExperienceText;

  /**
   * workKeyword and workNotKeyword are two separate triples. Their six ids are looked up
   * independently, so either group can be missing without affecting the other's lookups.
   */
  @NonNull
  public final TextView workKeyword;

  @NonNull
  public final RelativeLayout workKeywordLayout;

  @NonNull
  public final TextView workKeywordText;

  @NonNull
  public final TextView workNotKeyword;

  @NonNull
  public final RelativeLayout workNotKeywordLayout;

  @NonNull
  public final TextView workNotKeywordText;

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

  @NonNull
  public final TextView workWelfare;

  @NonNull
  public final RelativeLayout workWelfareLayout;

  @NonNull
  public final TextView workWelfareText;

  /**
   * Private and called only from bind. The parameters are positional and many neighbours share the
   * type TextView, so reordering them here without reordering the call in bind still compiles but
   * silently binds fields to the wrong views.
   */
  private MoreJobLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityBar, @NonNull LinearLayout allSearchTypeLayout,
      @NonNull TextView basicOnditions, @NonNull CheckBox checkBoxAlreadySaw,
      @NonNull CheckBox checkBoxSend, @NonNull TextView clearBtn, @NonNull TextView compSkill,
      @NonNull RelativeLayout compSkillLayout, @NonNull TextView compSkillText,
      @NonNull TextView companyCapital, @NonNull RelativeLayout companyCapitalLayout,
      @NonNull TextView companyCapitalText, @NonNull TextView companyCondition,
      @NonNull TextView companyReply, @NonNull RelativeLayout companyReplyLayout,
      @NonNull TextView companyReplyText, @NonNull TextView companySystem,
      @NonNull TextView companyType, @NonNull RelativeLayout companyTypeLayout,
      @NonNull TextView companyTypeText, @NonNull TextView department,
      @NonNull RelativeLayout departmentLayout, @NonNull TextView departmentText,
      @NonNull TextView education, @NonNull RelativeLayout educationLayout,
      @NonNull TextView educationText, @NonNull TextView excludeCompany,
      @NonNull TextView excludeCompanyCount, @NonNull TextView excludeCompanyCountNew,
      @NonNull RelativeLayout excludeCompanyLayout,
      @NonNull LinearLayout excludeCompanyLayoutNew, @NonNull TextView excludeCompanyNew,
      @NonNull TextView excludeIndustry, @NonNull TextView excludeIndustryCount,
      @NonNull TextView excludeIndustryCountNew, @NonNull LinearLayout excludeIndustryLayout,
      @NonNull LinearLayout excludeIndustryLayoutNew, @NonNull LinearLayout excludeIndustryNew,
      @NonNull TextView excludeKey, @NonNull TextView excludeKeyNew,
      @NonNull RelativeLayout excludeLayout, @NonNull RelativeLayout excludeTradeLayout,
      @NonNull TextView foreignLanguage, @NonNull RelativeLayout foreignLanguageLayout,
      @NonNull TextView foreignLanguageText, @NonNull AppCompatButton guideButton,
      @NonNull RelativeLayout guideLayout, @NonNull TextView holidaySystem,
      @NonNull RelativeLayout holidaySystemLayout, @NonNull TextView holidaySystemText,
      @NonNull TextView identityCategory, @NonNull RelativeLayout identityCategoryLayout,
      @NonNull TextView identityCategoryText, @NonNull ImageView imageArea,
      @NonNull ImageView imgCancel, @NonNull TextView industryCategory,
      @NonNull RelativeLayout industryCategoryLayout, @NonNull TextView industryCategoryMatch,
      @NonNull RelativeLayout industryCategoryMatchLayout,
      @NonNull TextView industryCategoryMatchText, @NonNull TextView industryCategoryText,
      @NonNull RelativeLayout interviewFromHomeLayout,
      @NonNull TextView interviewFromHomeText, @NonNull TextView interviewTitleText,
      @NonNull TextView keywordTitleText, @NonNull JobResumeApplicationBinding layoutIncludeResumeWork,
      @NonNull TextView management, @NonNull RelativeLayout managementLayout,
      @NonNull TextView managementText, @NonNull LinearLayout matchMoreLayout,
      @NonNull ViewNearMrtBinding nearMrtLayout, @NonNull TextView personalCondition,
      @NonNull TextView professionCertify, @NonNull RelativeLayout professionCertifyLayout,
      @NonNull TextView professionCertifyText, @NonNull TextView searchArea,
      @NonNull RelativeLayout searchAreaLayout, @NonNull TextView searchBarArea,
      @NonNull ImageView searchBarImg, @NonNull TextView searchBarType,
      @NonNull TextView searchBarWork, @NonNull TextView searchButton,
      @NonNull RelativeLayout searchButtonLayout, @NonNull RelativeLayout searchKeyword,
      @NonNull TextView searchText, @NonNull TextView searchType,
      @NonNull RelativeLayout searchTypeLayout, @NonNull TextView searchWork,
      @NonNull RelativeLayout searchWorkLayout, @NonNull TextView specialCondition,
      @NonNull RelativeLayout specialConditionLayout, @NonNull TextView specialConditionText,
      @NonNull TextView titleName, @NonNull TextView tvAlreadyHideCompany,
      @NonNull TextView tvAlreadyHideCount, @NonNull TextView tvCompanyHideCount,
      @NonNull TextView tvExcludeIndustry, @NonNull TextView tvIndustryHideCount,
      @NonNull TextView wfhType, @NonNull RelativeLayout wfhTypeLayout,
      @NonNull TextView wfhTypeText, @NonNull TextView workExperience,
      @NonNull RelativeLayout workExperienceLayout, @NonNull TextView workExperienceText,
      @NonNull TextView workKeyword, @NonNull RelativeLayout workKeywordLayout,
      @NonNull TextView workKeywordText, @NonNull TextView workNotKeyword,
      @NonNull RelativeLayout workNotKeywordLayout, @NonNull TextView workNotKeywordText,
      @NonNull TextView workTime, @NonNull RelativeLayout workTimeLayout,
      @NonNull TextView workTimeText, @NonNull TextView workTreatment,
      @NonNull RelativeLayout workTreatmentLayout, @NonNull TextView workTreatmentText,
      @NonNull TextView workWelfare, @NonNull RelativeLayout workWelfareLayout,
      @NonNull TextView workWelfareText) {
    // Plain assignments with no checks. The non-null annotations are upheld by the only caller,
    // bind, which gets here only after every lookup has succeeded.
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.allSearchTypeLayout = allSearchTypeLayout;
    this.basicOnditions = basicOnditions;
    this.checkBoxAlreadySaw = checkBoxAlreadySaw;
    this.checkBoxSend = checkBoxSend;
    this.clearBtn = clearBtn;
    this.compSkill = compSkill;
    this.compSkillLayout = compSkillLayout;
    this.compSkillText = compSkillText;
    this.companyCapital = companyCapital;
    this.companyCapitalLayout = companyCapitalLayout;
    this.companyCapitalText = companyCapitalText;
    this.companyCondition = companyCondition;
    this.companyReply = companyReply;
    this.companyReplyLayout = companyReplyLayout;
    this.companyReplyText = companyReplyText;
    this.companySystem = companySystem;
    this.companyType = companyType;
    this.companyTypeLayout = companyTypeLayout;
    this.companyTypeText = companyTypeText;
    this.department = department;
    this.departmentLayout = departmentLayout;
    this.departmentText = departmentText;
    this.education = education;
    this.educationLayout = educationLayout;
    this.educationText = educationText;
    this.excludeCompany = excludeCompany;
    this.excludeCompanyCount = excludeCompanyCount;
    this.excludeCompanyCountNew = excludeCompanyCountNew;
    this.excludeCompanyLayout = excludeCompanyLayout;
    this.excludeCompanyLayoutNew = excludeCompanyLayoutNew;
    this.excludeCompanyNew = excludeCompanyNew;
    this.excludeIndustry = excludeIndustry;
    this.excludeIndustryCount = excludeIndustryCount;
    this.excludeIndustryCountNew = excludeIndustryCountNew;
    this.excludeIndustryLayout = excludeIndustryLayout;
    this.excludeIndustryLayoutNew = excludeIndustryLayoutNew;
    this.excludeIndustryNew = excludeIndustryNew;
    this.excludeKey = excludeKey;
    this.excludeKeyNew = excludeKeyNew;
    this.excludeLayout = excludeLayout;
    this.excludeTradeLayout = excludeTradeLayout;
    this.foreignLanguage = foreignLanguage;
    this.foreignLanguageLayout = foreignLanguageLayout;
    this.foreignLanguageText = foreignLanguageText;
    this.guideButton = guideButton;
    this.guideLayout = guideLayout;
    this.holidaySystem = holidaySystem;
    this.holidaySystemLayout = holidaySystemLayout;
    this.holidaySystemText = holidaySystemText;
    this.identityCategory = identityCategory;
    this.identityCategoryLayout = identityCategoryLayout;
    this.identityCategoryText = identityCategoryText;
    this.imageArea = imageArea;
    this.imgCancel = imgCancel;
    this.industryCategory = industryCategory;
    this.industryCategoryLayout = industryCategoryLayout;
    this.industryCategoryMatch = industryCategoryMatch;
    this.industryCategoryMatchLayout = industryCategoryMatchLayout;
    this.industryCategoryMatchText = industryCategoryMatchText;
    this.industryCategoryText = industryCategoryText;
    this.interviewFromHomeLayout = interviewFromHomeLayout;
    this.interviewFromHomeText = interviewFromHomeText;
    this.interviewTitleText = interviewTitleText;
    this.keywordTitleText = keywordTitleText;
    // Stores the nested binding object built in bind, not the raw View found under
    // R.id.layout_include_resume_work.
    this.layoutIncludeResumeWork = layoutIncludeResumeWork;
    this.management = management;
    this.managementLayout = managementLayout;
    this.managementText = managementText;
    this.matchMoreLayout = matchMoreLayout;
    // Likewise stores the ViewNearMrtBinding built in bind rather than the view under
    // R.id.near_mrt_layout.
    this.nearMrtLayout = nearMrtLayout;
    this.personalCondition = personalCondition;
    this.professionCertify = professionCertify;
    this.professionCertifyLayout = professionCertifyLayout;
    this.professionCertifyText = professionCertifyText;
    this.searchArea = searchArea;
    this.searchAreaLayout = searchAreaLayout;
    this.searchBarArea = searchBarArea;
    this.searchBarImg = searchBarImg;
    this.searchBarType = searchBarType;
    this.searchBarWork = searchBarWork;
    this.searchButton = searchButton;
    this.searchButtonLayout = searchButtonLayout;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
    this.searchType = searchType;
    this.searchTypeLayout = searchTypeLayout;
    this.searchWork = searchWork;
    this.searchWorkLayout = searchWorkLayout;
    this.specialCondition = specialCondition;
    this.specialConditionLayout = specialConditionLayout;
    this.specialConditionText = specialConditionText;
    this.titleName = titleName;
    this.tvAlreadyHideCompany = tvAlreadyHideCompany;
    this.tvAlreadyHideCount = tvAlreadyHideCount;
    this.tvCompanyHideCount = tvCompanyHideCount;
    this.tvExcludeIndustry = tvExcludeIndustry;
    this.tvIndustryHideCount = tvIndustryHideCount;
    this.wfhType = wfhType;
    this.wfhTypeLayout = wfhTypeLayout;
    this.wfhTypeText = wfhTypeText;
    this.workExperience = workExperience;
    this.workExperienceLayout = workExperienceLayout;
    this.workExperienceText = workExperienceText;
    this.workKeyword = workKeyword;
    this.workKeywordLayout = workKeywordLayout;
    this.workKeywordText = workKeywordText;
    this.workNotKeyword = workNotKeyword;
    this.workNotKeywordLayout = workNotKeywordLayout;
    this.workNotKeywordText = workNotKeywordText;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
    this.workTimeText = workTimeText;
    this.workTreatment = workTreatment;
    this.workTreatmentLayout = workTreatmentLayout;
    this.workTreatmentText = workTreatmentText;
    this.workWelfare = workWelfare;
    this.workWelfareLayout = workWelfareLayout;
    this.workWelfareText = workWelfareText;
  }

  /**
   * Part of the ViewBinding contract. It returns the same ConstraintLayout on every call: the top
   * of the tree that every public field points into, and the view a caller attaches or hands to
   * the framework.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument overload with a null parent and false. With no parent,
   * LayoutInflater cannot build LayoutParams for the root, so layout_ attributes on the layout's
   * root element are ignored.
   */
  @NonNull
  public static MoreJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.more_job_layout against parent, adds the root to it if asked, then binds.
   * Precondition: parent may be null only when attachToParent is false.
   */
  @NonNull
  public static MoreJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. When parent is given, it still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.more_job_layout, parent, false);
    // Attaching is done here by hand so that root, not parent, is what bind receives. With
    // attachToParent true and parent null, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, whether it came from inflate or from
   * elsewhere. It returns a new binding on success and never returns null; failure always ends in
   * an exception.
   */
  @NonNull
  public static MoreJobLayoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A labeled block used as a forward jump. Every failed lookup breaks out of it, skipping the
    // return at its end and landing on the error lines; the block finishes normally only by
    // returning the new binding.
    missingId: {
      // Example: if the tree has activity_bar but not all_search_type_layout, the first check
      // passes, id is then set to R.id.all_search_type_layout, the second lookup returns null, and
      // the exception names that id. Views missing further down are not reported in the same
      // exception.
      id = R.id.activity_bar;
      // findChildViewById has a generic return type, so the cast to RelativeLayout happens at this
      // assignment. A view of the wrong class at this id throws ClassCastException here instead of
      // returning null.
      RelativeLayout activityBar = ViewBindings.findChildViewById(rootView, id);
      if (activityBar == null) {
        break missingId;
      }

      id = R.id.all_search_type_layout;
      LinearLayout allSearchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (allSearchTypeLayout == null) {
        break missingId;
      }

      // The order of these checks decides which missing id is reported. It matches the order of
      // the fields and of the constructor parameters, so adding a view at the matching place in
      // all three lists keeps them easy to compare.
      id = R.id.basic_onditions;
      TextView basicOnditions = ViewBindings.findChildViewById(rootView, id);
      if (basicOnditions == null) {
        break missingId;
      }

      // The assignment casts to CheckBox. A view of any other class at R.id.check_box_already_saw
      // throws ClassCastException, which is not routed through the missing-id message.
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

      // Each id of the triple is checked on its own. A layout holding comp_skill_layout but
      // lacking comp_skill fails here, before comp_skill_layout is ever looked up.
      id = R.id.comp_skill;
      TextView compSkill = ViewBindings.findChildViewById(rootView, id);
      if (compSkill == null) {
        break missingId;
      }

      id = R.id.comp_skill_layout;
      RelativeLayout compSkillLayout = ViewBindings.findChildViewById(rootView, id);
      if (compSkillLayout == null) {
        break missingId;
      }

      id = R.id.comp_skill_text;
      TextView compSkillText = ViewBindings.findChildViewById(rootView, id);
      if (compSkillText == null) {
        break missingId;
      }

      id = R.id.company_capital;
      TextView companyCapital = ViewBindings.findChildViewById(rootView, id);
      if (companyCapital == null) {
        break missingId;
      }

      id = R.id.company_capital_layout;
      RelativeLayout companyCapitalLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyCapitalLayout == null) {
        break missingId;
      }

      id = R.id.company_capital_text;
      TextView companyCapitalText = ViewBindings.findChildViewById(rootView, id);
      if (companyCapitalText == null) {
        break missingId;
      }

      id = R.id.company_condition;
      TextView companyCondition = ViewBindings.findChildViewById(rootView, id);
      if (companyCondition == null) {
        break missingId;
      }

      id = R.id.company_reply;
      TextView companyReply = ViewBindings.findChildViewById(rootView, id);
      if (companyReply == null) {
        break missingId;
      }

      id = R.id.company_reply_layout;
      RelativeLayout companyReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyReplyLayout == null) {
        break missingId;
      }

      id = R.id.company_reply_text;
      TextView companyReplyText = ViewBindings.findChildViewById(rootView, id);
      if (companyReplyText == null) {
        break missingId;
      }

      id = R.id.company_system;
      TextView companySystem = ViewBindings.findChildViewById(rootView, id);
      if (companySystem == null) {
        break missingId;
      }

      id = R.id.company_type;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.company_type_layout;
      RelativeLayout companyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeLayout == null) {
        break missingId;
      }

      id = R.id.company_type_text;
      TextView companyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeText == null) {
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

      id = R.id.exclude_company;
      TextView excludeCompany = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompany == null) {
        break missingId;
      }

      id = R.id.exclude_company_count;
      TextView excludeCompanyCount = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyCount == null) {
        break missingId;
      }

      id = R.id.exclude_company_count_new;
      TextView excludeCompanyCountNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyCountNew == null) {
        break missingId;
      }

      // Requested as a RelativeLayout, while excludeCompanyLayoutNew just below is requested as a
      // LinearLayout; each must match the class the layout puts at its id.
      id = R.id.exclude_company_layout;
      RelativeLayout excludeCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyLayout == null) {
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

      id = R.id.exclude_industry;
      TextView excludeIndustry = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustry == null) {
        break missingId;
      }

      id = R.id.exclude_industry_count;
      TextView excludeIndustryCount = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryCount == null) {
        break missingId;
      }

      id = R.id.exclude_industry_count_new;
      TextView excludeIndustryCountNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryCountNew == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout;
      LinearLayout excludeIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayout == null) {
        break missingId;
      }

      id = R.id.exclude_industry_layout_new;
      LinearLayout excludeIndustryLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayoutNew == null) {
        break missingId;
      }

      // Requested as a LinearLayout even though excludeCompanyNew, the similarly named lookup
      // above, is a TextView.
      id = R.id.exclude_industry_new;
      LinearLayout excludeIndustryNew = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryNew == null) {
        break missingId;
      }

      id = R.id.exclude_key;
      TextView excludeKey = ViewBindings.findChildViewById(rootView, id);
      if (excludeKey == null) {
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

      id = R.id.exclude_trade_layout;
      RelativeLayout excludeTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeTradeLayout == null) {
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

      // Requested as AppCompatButton; any other class at this id fails the typed assignment.
      id = R.id.guide_button;
      AppCompatButton guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      RelativeLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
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

      // First of the ImageView lookups; imgCancel follows directly, and searchBarImg comes later.
      id = R.id.image_area;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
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

      id = R.id.industry_category_match;
      TextView industryCategoryMatch = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryMatch == null) {
        break missingId;
      }

      id = R.id.industry_category_match_layout;
      RelativeLayout industryCategoryMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryMatchLayout == null) {
        break missingId;
      }

      id = R.id.industry_category_match_text;
      TextView industryCategoryMatchText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryMatchText == null) {
        break missingId;
      }

      id = R.id.industry_category_text;
      TextView industryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryText == null) {
        break missingId;
      }

      id = R.id.interview_from_home_layout;
      RelativeLayout interviewFromHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewFromHomeLayout == null) {
        break missingId;
      }

      id = R.id.interview_from_home_text;
      TextView interviewFromHomeText = ViewBindings.findChildViewById(rootView, id);
      if (interviewFromHomeText == null) {
        break missingId;
      }

      id = R.id.interview_title_text;
      TextView interviewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (interviewTitleText == null) {
        break missingId;
      }

      id = R.id.keyword_title_text;
      TextView keywordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitleText == null) {
        break missingId;
      }

      // Looked up as a plain View, because only its presence matters here. The view is then handed
      // to another binding class instead of being stored.
      id = R.id.layout_include_resume_work;
      View layoutIncludeResumeWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeResumeWork == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches what it
      // throws. A failure inside it therefore surfaces before the management views are checked,
      // and without the missing-id message built below.
      JobResumeApplicationBinding binding_layoutIncludeResumeWork = JobResumeApplicationBinding.bind(layoutIncludeResumeWork);

      // id is overwritten here, so the error lines can only name the included layout's id when the
      // include itself is missing, not when a view inside it is.
      id = R.id.management;
      TextView management = ViewBindings.findChildViewById(rootView, id);
      if (management == null) {
        break missingId;
      }

      id = R.id.management_layout;
      RelativeLayout managementLayout = ViewBindings.findChildViewById(rootView, id);
      if (managementLayout == null) {
        break missingId;
      }

      id = R.id.management_text;
      TextView managementText = ViewBindings.findChildViewById(rootView, id);
      if (managementText == null) {
        break missingId;
      }

      id = R.id.match_more_layout;
      LinearLayout matchMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchMoreLayout == null) {
        break missingId;
      }

      // Same two-step handling as the resume include: find the view under R.id.near_mrt_layout,
      // stop if it is absent, otherwise bind it.
      id = R.id.near_mrt_layout;
      View nearMrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtLayout == null) {
        break missingId;
      }
      // As with the first include, anything this call throws propagates straight out of bind.
      ViewNearMrtBinding binding_nearMrtLayout = ViewNearMrtBinding.bind(nearMrtLayout);

      id = R.id.personal_condition;
      TextView personalCondition = ViewBindings.findChildViewById(rootView, id);
      if (personalCondition == null) {
        break missingId;
      }

      id = R.id.profession_certify;
      TextView professionCertify = ViewBindings.findChildViewById(rootView, id);
      if (professionCertify == null) {
        break missingId;
      }

      id = R.id.profession_certify_layout;
      RelativeLayout professionCertifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (professionCertifyLayout == null) {
        break missingId;
      }

      id = R.id.profession_certify_text;
      TextView professionCertifyText = ViewBindings.findChildViewById(rootView, id);
      if (professionCertifyText == null) {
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

      id = R.id.search_button_layout;
      RelativeLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
        break missingId;
      }

      // Requested as a RelativeLayout, not as a TextView like most other search_ ids.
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

      id = R.id.special_condition;
      TextView specialCondition = ViewBindings.findChildViewById(rootView, id);
      if (specialCondition == null) {
        break missingId;
      }

      id = R.id.special_condition_layout;
      RelativeLayout specialConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialConditionLayout == null) {
        break missingId;
      }

      id = R.id.special_condition_text;
      TextView specialConditionText = ViewBindings.findChildViewById(rootView, id);
      if (specialConditionText == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // camelCase id, unlike the snake_case ids before and after this group of five.
      id = R.id.tvAlreadyHideCompany;
      TextView tvAlreadyHideCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHideCompany == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHideCount;
      TextView tvAlreadyHideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHideCount == null) {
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

      id = R.id.wfh_type;
      TextView wfhType = ViewBindings.findChildViewById(rootView, id);
      if (wfhType == null) {
        break missingId;
      }

      id = R.id.wfh_type_layout;
      RelativeLayout wfhTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wfhTypeLayout == null) {
        break missingId;
      }

      id = R.id.wfh_type_text;
      TextView wfhTypeText = ViewBindings.findChildViewById(rootView, id);
      if (wfhTypeText == null) {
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

      id = R.id.work_keyword;
      TextView workKeyword = ViewBindings.findChildViewById(rootView, id);
      if (workKeyword == null) {
        break missingId;
      }

      id = R.id.work_keyword_layout;
      RelativeLayout workKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (workKeywordLayout == null) {
        break missingId;
      }

      id = R.id.work_keyword_text;
      TextView workKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (workKeywordText == null) {
        break missingId;
      }

      id = R.id.work_not_keyword;
      TextView workNotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (workNotKeyword == null) {
        break missingId;
      }

      id = R.id.work_not_keyword_layout;
      RelativeLayout workNotKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (workNotKeywordLayout == null) {
        break missingId;
      }

      id = R.id.work_not_keyword_text;
      TextView workNotKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (workNotKeywordText == null) {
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

      id = R.id.work_welfare;
      TextView workWelfare = ViewBindings.findChildViewById(rootView, id);
      if (workWelfare == null) {
        break missingId;
      }

      id = R.id.work_welfare_layout;
      RelativeLayout workWelfareLayout = ViewBindings.findChildViewById(rootView, id);
      if (workWelfareLayout == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every id was found, and control falls through
      // to the return.
      id = R.id.work_welfare_text;
      TextView workWelfareText = ViewBindings.findChildViewById(rootView, id);
      if (workWelfareText == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. The arguments are positional and must follow the
      // constructor's parameter order exactly, including the two nested bindings in place of their
      // raw views.
      return new MoreJobLayoutBinding((ConstraintLayout) rootView, activityBar, allSearchTypeLayout,
          basicOnditions, checkBoxAlreadySaw, checkBoxSend, clearBtn, compSkill, compSkillLayout,
          compSkillText, companyCapital, companyCapitalLayout, companyCapitalText, companyCondition,
          companyReply, companyReplyLayout, companyReplyText, companySystem, companyType,
          companyTypeLayout, companyTypeText, department, departmentLayout, departmentText,
          education, educationLayout, educationText, excludeCompany, excludeCompanyCount,
          excludeCompanyCountNew, excludeCompanyLayout, excludeCompanyLayoutNew, excludeCompanyNew,
          excludeIndustry, excludeIndustryCount, excludeIndustryCountNew, excludeIndustryLayout,
          excludeIndustryLayoutNew, excludeIndustryNew, excludeKey, excludeKeyNew, excludeLayout,
          excludeTradeLayout, foreignLanguage, foreignLanguageLayout, foreignLanguageText,
          guideButton, guideLayout, holidaySystem, holidaySystemLayout, holidaySystemText,
          identityCategory, identityCategoryLayout, identityCategoryText, imageArea, imgCancel,
          industryCategory, industryCategoryLayout, industryCategoryMatch,
          industryCategoryMatchLayout, industryCategoryMatchText, industryCategoryText,
          interviewFromHomeLayout, interviewFromHomeText, interviewTitleText, keywordTitleText,
          binding_layoutIncludeResumeWork, management, managementLayout, managementText,
          matchMoreLayout, binding_nearMrtLayout, personalCondition, professionCertify,
          professionCertifyLayout, professionCertifyText, searchArea, searchAreaLayout,
          searchBarArea, searchBarImg, searchBarType, searchBarWork, searchButton,
          searchButtonLayout, searchKeyword, searchText, searchType, searchTypeLayout, searchWork,
          searchWorkLayout, specialCondition, specialConditionLayout, specialConditionText,
          titleName, tvAlreadyHideCompany, tvAlreadyHideCount, tvCompanyHideCount,
          tvExcludeIndustry, tvIndustryHideCount, wfhType, wfhTypeLayout, wfhTypeText,
          workExperience, workExperienceLayout, workExperienceText, workKeyword,
          workKeywordLayout, workKeywordText, workNotKeyword, workNotKeywordLayout,
          workNotKeywordText, workTime, workTimeLayout, workTimeText, workTreatment,
          workTreatmentLayout, workTreatmentText, workWelfare, workWelfareLayout, workWelfareText);
    }
    // Reached only through a break. getResources().getResourceName turns the failing id into its
    // package:type/entry form, ending in id/ followed by the entry name used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resource
    // name, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
