/*
 * Holds typed references to the views of the match_condition_more_fragment layout, so callers
 * reach each child without repeated lookups. The two inflate overloads turn that layout into a
 * view tree and pass it to bind. bind finds every required child by ID and then builds the binding
 * through the private constructor, or throws and names the first ID it could not find. Every field
 * is final and set once, so an instance always describes one inflated tree; a new tree needs a new
 * binding from bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Implements the ViewBinding contract, whose only requirement is getRoot. Instances are created
 * only through bind, because the constructor is private, so every public field is set to a view
 * that bind actually found.
 */
public final class MatchConditionMoreFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. If the layout's top element is some other
   * class, bind fails with a ClassCastException at the constructor call. This happens only after
   * all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the element with this ID in the layout must be a LinearLayout or
   * a subclass of it. A mismatch shows up as a ClassCastException inside bind, not as a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout allSearchTypeLayout;

  /**
   * Many fields come in triples that share a stem: a TextView, a RelativeLayout named with Layout,
   * and a TextView named with Text. Examples are compSkill, compSkillLayout and compSkillText. The
   * binding ties only IDs to fields and enforces no relation between the members of a triple.
   */
  @NonNull
  public final TextView compSkill;

  @NonNull
  public final RelativeLayout compSkillLayout;

  @NonNull
  public final TextView compSkillText;

  @NonNull
  public final TextView companyCondition;

  @NonNull
  public final TextView companySystem;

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
  public final TextView employeeCount;

  @NonNull
  public final RelativeLayout employeeCountLayout;

  @NonNull
  public final TextView employeeCountText;

  /**
   * A RelativeLayout that has no matching label or Text field in this class. Only the container
   * itself is reachable through the binding.
   */
  @NonNull
  public final RelativeLayout excludeCarLayout;

  @NonNull
  public final TextView excludeCompany;

  /**
   * The two Count TextViews sit next to the exclude company and exclude industry fields. They are
   * plain TextViews, so any number shown in them is set by callers as text.
   */
  @NonNull
  public final TextView excludeCompanyCount;

  @NonNull
  public final RelativeLayout excludeCompanyLayout;

  @NonNull
  public final TextView excludeIndustry;

  @NonNull
  public final TextView excludeIndustryCount;

  /**
   * Unlike most of the other Layout fields, this one is a LinearLayout, not a RelativeLayout. Code
   * that casts it or adds rules to it must respect that type.
   */
  @NonNull
  public final LinearLayout excludeIndustryLayout;

  @NonNull
  public final TextView excludeKey;

  @NonNull
  public final TextView excludeSend;

  @NonNull
  public final RelativeLayout excludeSendLayout;

  @NonNull
  public final TextView foreignLanguage;

  @NonNull
  public final RelativeLayout foreignLanguageLayout;

  @NonNull
  public final TextView foreignLanguageText;

  /**
   * Typed as AppCompatButton, so the element with the guide_button ID must be that class or a
   * subclass of it.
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
  public final TextView keywordTitleText;

  @NonNull
  public final TextView management;

  @NonNull
  public final RelativeLayout managementLayout;

  @NonNull
  public final TextView managementText;

  @NonNull
  public final LinearLayout matchMoreLayout;

  @NonNull
  public final TextView personalCondition;

  @NonNull
  public final TextView professionCertify;

  @NonNull
  public final RelativeLayout professionCertifyLayout;

  @NonNull
  public final TextView professionCertifyText;

  /**
   * The two radio fields are typed RadioButton, so callers can read or set their checked state
   * directly. Any grouping between them comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton radioExcludeSend;

  @NonNull
  public final RadioButton radioNoExcludeSend;

  /**
   * Typed only as TextView despite its name. Callers get TextView and View methods without a cast,
   * and a Button in the layout would still match because Button extends TextView.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView specialCondition;

  @NonNull
  public final RelativeLayout specialConditionLayout;

  @NonNull
  public final TextView specialConditionText;

  @NonNull
  public final TextView wfh;

  @NonNull
  public final RelativeLayout wfhLayout;

  @NonNull
  public final TextView wfhText;

  /**
   * workExcludeKeyword and workExcludeKeywordText have no field named workExcludeKeywordLayout.
   * The nearby container is workNotKeywordLayout, so code that walks the triples by name must
   * handle this stem on its own.
   */
  @NonNull
  public final TextView workExcludeKeyword;

  @NonNull
  public final TextView workExcludeKeywordText;

  @NonNull
  public final TextView workExperience;

  @NonNull
  public final RelativeLayout workExperienceLayout;

  @NonNull
  public final TextView workExperienceText;

  @NonNull
  public final TextView workKeyword;

  @NonNull
  public final RelativeLayout workKeywordLayout;

  @NonNull
  public final TextView workKeywordText;

  @NonNull
  public final RelativeLayout workNotKeywordLayout;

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
   * Private, so bind is the only way to create an instance, and every argument here is a view that
   * bind has already checked for null. The parameters have the same order as bind's argument list.
   * Many neighbouring parameters share a type, so swapping two of them would still compile and
   * would wire the wrong view to a field.
   */
  private MatchConditionMoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allSearchTypeLayout, @NonNull TextView compSkill,
      @NonNull RelativeLayout compSkillLayout, @NonNull TextView compSkillText,
      @NonNull TextView companyCondition, @NonNull TextView companySystem,
      @NonNull TextView department, @NonNull RelativeLayout departmentLayout,
      @NonNull TextView departmentText, @NonNull TextView education,
      @NonNull RelativeLayout educationLayout, @NonNull TextView educationText,
      @NonNull TextView employeeCount, @NonNull RelativeLayout employeeCountLayout,
      @NonNull TextView employeeCountText, @NonNull RelativeLayout excludeCarLayout,
      @NonNull TextView excludeCompany, @NonNull TextView excludeCompanyCount,
      @NonNull RelativeLayout excludeCompanyLayout, @NonNull TextView excludeIndustry,
      @NonNull TextView excludeIndustryCount, @NonNull LinearLayout excludeIndustryLayout,
      @NonNull TextView excludeKey, @NonNull TextView excludeSend,
      @NonNull RelativeLayout excludeSendLayout, @NonNull TextView foreignLanguage,
      @NonNull RelativeLayout foreignLanguageLayout, @NonNull TextView foreignLanguageText,
      @NonNull AppCompatButton guideButton, @NonNull RelativeLayout guideLayout,
      @NonNull TextView holidaySystem, @NonNull RelativeLayout holidaySystemLayout,
      @NonNull TextView holidaySystemText, @NonNull TextView keywordTitleText,
      @NonNull TextView management, @NonNull RelativeLayout managementLayout,
      @NonNull TextView managementText, @NonNull LinearLayout matchMoreLayout,
      @NonNull TextView personalCondition, @NonNull TextView professionCertify,
      @NonNull RelativeLayout professionCertifyLayout, @NonNull TextView professionCertifyText,
      @NonNull RadioButton radioExcludeSend, @NonNull RadioButton radioNoExcludeSend,
      @NonNull TextView saveButton, @NonNull TextView specialCondition,
      @NonNull RelativeLayout specialConditionLayout, @NonNull TextView specialConditionText,
      @NonNull TextView wfh, @NonNull RelativeLayout wfhLayout, @NonNull TextView wfhText,
      @NonNull TextView workExcludeKeyword, @NonNull TextView workExcludeKeywordText,
      @NonNull TextView workExperience, @NonNull RelativeLayout workExperienceLayout,
      @NonNull TextView workExperienceText, @NonNull TextView workKeyword,
      @NonNull RelativeLayout workKeywordLayout, @NonNull TextView workKeywordText,
      @NonNull RelativeLayout workNotKeywordLayout, @NonNull TextView workTime,
      @NonNull RelativeLayout workTimeLayout, @NonNull TextView workTimeText,
      @NonNull TextView workTreatment, @NonNull RelativeLayout workTreatmentLayout,
      @NonNull TextView workTreatmentText, @NonNull TextView workWelfare,
      @NonNull RelativeLayout workWelfareLayout, @NonNull TextView workWelfareText) {
    // Plain field assignments with no checks. Each reference must come from the same tree as
    // rootView, which bind ensures by searching only under that root.
    this.rootView = rootView;
    this.allSearchTypeLayout = allSearchTypeLayout;
    this.compSkill = compSkill;
    this.compSkillLayout = compSkillLayout;
    this.compSkillText = compSkillText;
    this.companyCondition = companyCondition;
    this.companySystem = companySystem;
    this.department = department;
    this.departmentLayout = departmentLayout;
    this.departmentText = departmentText;
    this.education = education;
    this.educationLayout = educationLayout;
    this.educationText = educationText;
    this.employeeCount = employeeCount;
    this.employeeCountLayout = employeeCountLayout;
    this.employeeCountText = employeeCountText;
    this.excludeCarLayout = excludeCarLayout;
    this.excludeCompany = excludeCompany;
    this.excludeCompanyCount = excludeCompanyCount;
    this.excludeCompanyLayout = excludeCompanyLayout;
    this.excludeIndustry = excludeIndustry;
    this.excludeIndustryCount = excludeIndustryCount;
    this.excludeIndustryLayout = excludeIndustryLayout;
    this.excludeKey = excludeKey;
    this.excludeSend = excludeSend;
    this.excludeSendLayout = excludeSendLayout;
    this.foreignLanguage = foreignLanguage;
    this.foreignLanguageLayout = foreignLanguageLayout;
    this.foreignLanguageText = foreignLanguageText;
    this.guideButton = guideButton;
    this.guideLayout = guideLayout;
    this.holidaySystem = holidaySystem;
    this.holidaySystemLayout = holidaySystemLayout;
    this.holidaySystemText = holidaySystemText;
    this.keywordTitleText = keywordTitleText;
    this.management = management;
    this.managementLayout = managementLayout;
    this.managementText = managementText;
    this.matchMoreLayout = matchMoreLayout;
    this.personalCondition = personalCondition;
    this.professionCertify = professionCertify;
    this.professionCertifyLayout = professionCertifyLayout;
    this.professionCertifyText = professionCertifyText;
    this.radioExcludeSend = radioExcludeSend;
    this.radioNoExcludeSend = radioNoExcludeSend;
    this.saveButton = saveButton;
    this.specialCondition = specialCondition;
    this.specialConditionLayout = specialConditionLayout;
    this.specialConditionText = specialConditionText;
    this.wfh = wfh;
    this.wfhLayout = wfhLayout;
    this.wfhText = wfhText;
    this.workExcludeKeyword = workExcludeKeyword;
    this.workExcludeKeywordText = workExcludeKeywordText;
    this.workExperience = workExperience;
    this.workExperienceLayout = workExperienceLayout;
    this.workExperienceText = workExperienceText;
    this.workKeyword = workKeyword;
    this.workKeywordLayout = workKeywordLayout;
    this.workKeywordText = workKeywordText;
    this.workNotKeywordLayout = workNotKeywordLayout;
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
   * The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, not a copy or a wrapper. Attaching it to a
    // parent therefore attaches the views that all the other fields point to.
    return rootView;
  }

  /**
   * A convenience overload for when no parent exists yet. It inflates without a parent and never
   * attaches, so the caller must add getRoot to a container later.
   */
  @NonNull
  public static MatchConditionMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for the parent means the root's layout parameters are not built against any
    // container. The false flag means no attach is tried, which avoids calling addView on a null
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView on
   * it. With a null parent this throws NullPointerException after inflation.
   */
  @NonNull
  public static MatchConditionMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach.
    // LayoutInflater returns the parent, not the new view, when it attaches for you. Keeping false
    // makes root the inflated layout itself, which is what bind needs, while passing parent still
    // lets it create suitable layout parameters.
    View root = inflater.inflate(R.layout.match_condition_more_fragment, parent, false);
    // The attach is done by hand after inflation, so the returned binding's root is the same in
    // both cases. The only difference is whether the root is already a child of parent.
    if (attachToParent) {
      // addView uses the layout parameters that inflate built from parent. A parent that already
      // has a parent would make this call throw IllegalStateException, which follows from the
      // usual View rule.
      parent.addView(root);
    }
    // bind runs after any attach, but it searches only under root, so the result does not depend
    // on whether attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any View, including one inflated elsewhere, as long as it holds every required ID
   * beneath it. There are sixty-nine child lookups in all. A failure ends in a thrown exception,
   * so the method never returns null or a partly filled binding.
   */
  @NonNull
  public static MatchConditionMoreFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block gives every failed lookup a single exit. A break skips the constructor call
    // and falls through to the error code below, with id still holding the ID that failed. For
    // example, if comp_skill is absent, all_search_type_layout is found first, id is then set to
    // R.id.comp_skill, the lookup returns null, and the break leaves id at R.id.comp_skill.
    missingId: {
      // The lookups run in the order written, which is alphabetical by ID name. When several views
      // are missing, only the first in that order is reported. id is assigned before each lookup
      // so the error path always names the view that just failed.
      id = R.id.all_search_type_layout;
      // findChildViewById is generic, and its result type is taken from this local's declared
      // type. A view of the wrong class therefore throws ClassCastException at this assignment
      // instead of returning null, and the labeled break never runs in that case.
      LinearLayout allSearchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (allSearchTypeLayout == null) {
        break missingId;
      }

      id = R.id.comp_skill;
      // A null result here means no descendant of rootView has this ID. That can happen when the
      // view was passed from another layout, or when a layout variant lacks the element.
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

      id = R.id.company_condition;
      TextView companyCondition = ViewBindings.findChildViewById(rootView, id);
      if (companyCondition == null) {
        break missingId;
      }

      id = R.id.company_system;
      TextView companySystem = ViewBindings.findChildViewById(rootView, id);
      if (companySystem == null) {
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

      id = R.id.employee_count;
      TextView employeeCount = ViewBindings.findChildViewById(rootView, id);
      if (employeeCount == null) {
        break missingId;
      }

      id = R.id.employee_count_layout;
      RelativeLayout employeeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (employeeCountLayout == null) {
        break missingId;
      }

      id = R.id.employee_count_text;
      TextView employeeCountText = ViewBindings.findChildViewById(rootView, id);
      if (employeeCountText == null) {
        break missingId;
      }

      id = R.id.exclude_car_layout;
      // Checked like every other child, even though no label or Text field goes with it. Removing
      // this element from the layout makes bind throw.
      RelativeLayout excludeCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeCarLayout == null) {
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

      id = R.id.exclude_company_layout;
      RelativeLayout excludeCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeCompanyLayout == null) {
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

      id = R.id.exclude_industry_layout;
      // This lookup fails by cast, not by null, if the layout declares this ID on a
      // RelativeLayout, because the local is typed LinearLayout.
      LinearLayout excludeIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeIndustryLayout == null) {
        break missingId;
      }

      id = R.id.exclude_key;
      TextView excludeKey = ViewBindings.findChildViewById(rootView, id);
      if (excludeKey == null) {
        break missingId;
      }

      id = R.id.exclude_send;
      TextView excludeSend = ViewBindings.findChildViewById(rootView, id);
      if (excludeSend == null) {
        break missingId;
      }

      id = R.id.exclude_send_layout;
      RelativeLayout excludeSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (excludeSendLayout == null) {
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

      id = R.id.guide_button;
      // The local type is AppCompatButton, so a plain android.widget.Button at this ID would fail
      // the cast. An AppCompat theme that turns Button into AppCompatButton during inflation would
      // still pass.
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

      id = R.id.keyword_title_text;
      TextView keywordTitleText = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitleText == null) {
        break missingId;
      }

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

      id = R.id.radio_exclude_send;
      // Both radio lookups are required separately. A layout that keeps only one of these
      // RadioButtons still fails at the missing one.
      RadioButton radioExcludeSend = ViewBindings.findChildViewById(rootView, id);
      if (radioExcludeSend == null) {
        break missingId;
      }

      id = R.id.radio_no_exclude_send;
      RadioButton radioNoExcludeSend = ViewBindings.findChildViewById(rootView, id);
      if (radioNoExcludeSend == null) {
        break missingId;
      }

      id = R.id.save_button;
      // A TextView lookup also accepts Button and its subclasses, so this element can change
      // between those classes without touching this code.
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      id = R.id.wfh;
      // Found by ID like the rest. Nothing here uses the name beyond matching R.id.wfh.
      TextView wfh = ViewBindings.findChildViewById(rootView, id);
      if (wfh == null) {
        break missingId;
      }

      id = R.id.wfh_layout;
      RelativeLayout wfhLayout = ViewBindings.findChildViewById(rootView, id);
      if (wfhLayout == null) {
        break missingId;
      }

      id = R.id.wfh_text;
      TextView wfhText = ViewBindings.findChildViewById(rootView, id);
      if (wfhText == null) {
        break missingId;
      }

      id = R.id.work_exclude_keyword;
      TextView workExcludeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (workExcludeKeyword == null) {
        break missingId;
      }

      id = R.id.work_exclude_keyword_text;
      TextView workExcludeKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (workExcludeKeywordText == null) {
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

      id = R.id.work_not_keyword_layout;
      // This lookup belongs to the exclude keyword fields above in name only. bind applies the
      // same null check and does nothing to link them.
      RelativeLayout workNotKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (workNotKeywordLayout == null) {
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

      id = R.id.work_welfare_text;
      // The last lookup. Getting past its check means all sixty-nine children were found, so only
      // the root cast in the constructor call below can still fail.
      TextView workWelfareText = ViewBindings.findChildViewById(rootView, id);
      if (workWelfareText == null) {
        break missingId;
      }

      // rootView is cast only here, after the children are found. A root that is not a
      // RelativeLayout is reported by ClassCastException rather than by the missing-view message.
      // The arguments must stay in the constructor's parameter order.
      return new MatchConditionMoreFragmentBinding((RelativeLayout) rootView,
          allSearchTypeLayout, compSkill, compSkillLayout, compSkillText, companyCondition,
          companySystem, department, departmentLayout, departmentText, education, educationLayout,
          educationText, employeeCount, employeeCountLayout, employeeCountText, excludeCarLayout,
          excludeCompany, excludeCompanyCount, excludeCompanyLayout, excludeIndustry,
          excludeIndustryCount, excludeIndustryLayout, excludeKey, excludeSend, excludeSendLayout,
          foreignLanguage, foreignLanguageLayout, foreignLanguageText, guideButton, guideLayout,
          holidaySystem, holidaySystemLayout, holidaySystemText, keywordTitleText, management,
          managementLayout, managementText, matchMoreLayout, personalCondition, professionCertify,
          professionCertifyLayout, professionCertifyText, radioExcludeSend, radioNoExcludeSend,
          saveButton, specialCondition, specialConditionLayout, specialConditionText, wfh,
          wfhLayout, wfhText, workExcludeKeyword, workExcludeKeywordText, workExperience,
          workExperienceLayout, workExperienceText, workKeyword, workKeywordLayout, workKeywordText,
          workNotKeywordLayout, workTime, workTimeLayout, workTimeText, workTreatment,
          workTreatmentLayout, workTreatmentText, workWelfare, workWelfareLayout, workWelfareText);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns that
    // integer into a readable name made of the package, the type id and the entry, such as
    // comp_skill, so the message shows which element is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a binding with a null field. The exception type is
    // NullPointerException, so any catch meant for a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
