/*
 * Wraps the job detail content layout, R.layout.view_job_detail_content, so callers reach its
 * child views through typed final fields instead of repeated findViewById calls. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child under the root, in
 * field declaration order. It stops at the first one that is absent and throws a
 * NullPointerException naming that resource; otherwise it hands all found views to the private
 * constructor in one call. The nested welfare warnings section is bound through its own binding
 * class, and the root itself doubles as mainLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.JobDetail.JobDetailContentView;

/**
 * Instances exist only through bind, because the constructor is private. Every field is final and
 * assigned once there, so a binding never changes which views it points to after creation. The
 * fields hold references into the live hierarchy, so setting text or visibility through a field
 * changes what is on screen.
 */
public final class ViewJobDetailContentBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind, returned by getRoot; it is the same object later
   * stored in mainLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalContent;

  @NonNull
  public final LinearLayout additionalLayout;

  @NonNull
  public final TextView additionalTitle;

  @NonNull
  public final TextView benefitHeader;

  /**
   * Typed as JobDetailContentView, a View subclass from the app's view package, so callers can use
   * its own methods without casting; bind only checks that a view with this ID exists.
   */
  @NonNull
  public final JobDetailContentView car;

  @NonNull
  public final JobDetailContentView carLicense;

  @NonNull
  public final JobDetailContentView certificates;

  /**
   * Bound as a TextView, so it can take text directly; bind does not set any content on it.
   */
  @NonNull
  public final TextView character;

  @NonNull
  public final JobDetailContentView companyDuty;

  /**
   * bind only locates this RecyclerView and does not attach an adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView companyImageRecyclerview;

  /**
   * A ConstraintLayout container found by ID. As with every layout field here, showing or hiding
   * it is left to callers.
   */
  @NonNull
  public final ConstraintLayout companyIntroductionLayout;

  /**
   * Bound as a TextView, so click handling goes through ordinary View listeners set on it by
   * callers.
   */
  @NonNull
  public final TextView companyIntroductionMoreButton;

  @NonNull
  public final TextView companyIntroductionTitle;

  @NonNull
  public final TextView companyPositionHeader;

  @NonNull
  public final ConstraintLayout companyPositionLayout;

  /**
   * Bound as a TextView under the ID compete_layout, so text-setting methods are available on it
   * directly.
   */
  @NonNull
  public final TextView competeLayout;

  @NonNull
  public final TextView competitionAnalyzeHeader;

  @NonNull
  public final ConstraintLayout competitionAnalyzeLayout;

  @NonNull
  public final JobDetailContentView computerSkills;

  @NonNull
  public final JobDetailContentView contactAddress;

  @NonNull
  public final TextView contactEmailContent;

  @NonNull
  public final LinearLayout contactEmailLayout;

  @NonNull
  public final TextView contactEmailTitle;

  @NonNull
  public final JobDetailContentView contactFax;

  @NonNull
  public final JobDetailContentView contactMailingAddress;

  @NonNull
  public final JobDetailContentView contactPeople;

  @NonNull
  public final TextView contactPhoneContent;

  @NonNull
  public final LinearLayout contactPhoneLayout;

  @NonNull
  public final TextView contactPhoneTitle;

  /**
   * Title, content and layout fields come in named groups, such as contactTelTitle,
   * contactTelContent and contactTelLayout. Each is a separate reference, and bind requires all of
   * them even when a caller uses only some.
   */
  @NonNull
  public final TextView contactTelContent;

  @NonNull
  public final LinearLayout contactTelLayout;

  @NonNull
  public final TextView contactTelTitle;

  /**
   * A LinearLayout rather than a TextView, so its content goes in as child views rather than a
   * string. bind checks only that the container exists, not that it has children.
   */
  @NonNull
  public final LinearLayout dialectContent;

  @NonNull
  public final LinearLayout dialectLayout;

  @NonNull
  public final TextView dialectTitle;

  /**
   * Like the other content containers, this is a LinearLayout that receives child views. bind
   * leaves it exactly as the layout defines it.
   */
  @NonNull
  public final LinearLayout employeeBenefitsContent;

  @NonNull
  public final TextView employeeBenefitsTitle;

  @NonNull
  public final JobDetailContentView grade;

  @NonNull
  public final JobDetailContentView holidaySystem;

  @NonNull
  public final TextView interviewNoticeContent;

  @NonNull
  public final LinearLayout interviewNoticeLayout;

  @NonNull
  public final TextView interviewNoticeTitle;

  @NonNull
  public final JobDetailContentView keyInChinese;

  @NonNull
  public final JobDetailContentView keyInEnglish;

  /**
   * Container for language entries, separate from languageDescription, which is a TextView for
   * text alongside it.
   */
  @NonNull
  public final LinearLayout languageContent;

  @NonNull
  public final TextView languageDescription;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final TextView lookSalaryText;

  /**
   * Same object as rootView. bind assigns the root here rather than searching for a child, so
   * mainLayout and getRoot() always refer to one view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final JobDetailContentView majors;

  @NonNull
  public final JobDetailContentView management;

  @NonNull
  public final JobDetailContentView onBusiness;

  @NonNull
  public final TextView onlyWorkCountText;

  @NonNull
  public final JobDetailContentView otherWays;

  /**
   * Another LinearLayout content container, paired with policyBenefitsTitle the same way
   * employeeBenefitsContent pairs with employeeBenefitsTitle.
   */
  @NonNull
  public final LinearLayout policyBenefitsContent;

  @NonNull
  public final TextView policyBenefitsTitle;

  @NonNull
  public final TextView prospectContent;

  @NonNull
  public final LinearLayout prospectLayout;

  @NonNull
  public final TextView prospectTitle;

  @NonNull
  public final TextView resumeExperienceText;

  @NonNull
  public final TextView salaryTipText;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final TextView specialTipLinkText;

  @NonNull
  public final TextView specialTipText;

  @NonNull
  public final JobDetailContentView startWork;

  @NonNull
  public final TextView talksContent;

  @NonNull
  public final LinearLayout talksLayout;

  @NonNull
  public final TextView talksTitle;

  @NonNull
  public final TextView tvResumeDelivery;

  /**
   * A nested binding object, not a plain view. bind builds it from the view found under
   * welfare_warnings, and callers reach that section's children through it.
   */
  @NonNull
  public final ViewWelfareWarningsBinding welfareWarnings;

  @NonNull
  public final JobDetailContentView workAbility;

  @NonNull
  public final JobDetailContentView workAddress;

  @NonNull
  public final TextView workApplyTypeHeader;

  @NonNull
  public final TextView workContentHeader;

  @NonNull
  public final JobDetailContentView workExperience;

  @NonNull
  public final JobDetailContentView workFromHome;

  @NonNull
  public final TextView workInformationHeader;

  @NonNull
  public final TextView workRestrictionHeader;

  @NonNull
  public final JobDetailContentView workTime;

  @NonNull
  public final JobDetailContentView workTreatment;

  /**
   * A LinearLayout holding the work treatment section's button area; bind only checks that it
   * exists.
   */
  @NonNull
  public final LinearLayout workTreatmentButtonLayout;

  @NonNull
  public final JobDetailContentView workType;

  /**
   * Takes the root first, then one argument per public field in declaration order. Many arguments
   * share a type, so swapping two adjacent TextView arguments would still compile; the call in
   * bind must keep this exact order.
   */
  private ViewJobDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalContent, @NonNull LinearLayout additionalLayout,
      @NonNull TextView additionalTitle, @NonNull TextView benefitHeader,
      @NonNull JobDetailContentView car, @NonNull JobDetailContentView carLicense,
      @NonNull JobDetailContentView certificates, @NonNull TextView character,
      @NonNull JobDetailContentView companyDuty, @NonNull RecyclerView companyImageRecyclerview,
      @NonNull ConstraintLayout companyIntroductionLayout,
      @NonNull TextView companyIntroductionMoreButton,
      @NonNull TextView companyIntroductionTitle, @NonNull TextView companyPositionHeader,
      @NonNull ConstraintLayout companyPositionLayout, @NonNull TextView competeLayout,
      @NonNull TextView competitionAnalyzeHeader,
      @NonNull ConstraintLayout competitionAnalyzeLayout,
      @NonNull JobDetailContentView computerSkills, @NonNull JobDetailContentView contactAddress,
      @NonNull TextView contactEmailContent, @NonNull LinearLayout contactEmailLayout,
      @NonNull TextView contactEmailTitle, @NonNull JobDetailContentView contactFax,
      @NonNull JobDetailContentView contactMailingAddress,
      @NonNull JobDetailContentView contactPeople, @NonNull TextView contactPhoneContent,
      @NonNull LinearLayout contactPhoneLayout, @NonNull TextView contactPhoneTitle,
      @NonNull TextView contactTelContent, @NonNull LinearLayout contactTelLayout,
      @NonNull TextView contactTelTitle, @NonNull LinearLayout dialectContent,
      @NonNull LinearLayout dialectLayout, @NonNull TextView dialectTitle,
      @NonNull LinearLayout employeeBenefitsContent, @NonNull TextView employeeBenefitsTitle,
      @NonNull JobDetailContentView grade, @NonNull JobDetailContentView holidaySystem,
      @NonNull TextView interviewNoticeContent, @NonNull LinearLayout interviewNoticeLayout,
      @NonNull TextView interviewNoticeTitle, @NonNull JobDetailContentView keyInChinese,
      @NonNull JobDetailContentView keyInEnglish, @NonNull LinearLayout languageContent,
      @NonNull TextView languageDescription, @NonNull LinearLayout languageLayout,
      @NonNull TextView languageTitle, @NonNull TextView lookSalaryText,
      @NonNull LinearLayout mainLayout, @NonNull JobDetailContentView majors,
      @NonNull JobDetailContentView management, @NonNull JobDetailContentView onBusiness,
      @NonNull TextView onlyWorkCountText, @NonNull JobDetailContentView otherWays,
      @NonNull LinearLayout policyBenefitsContent, @NonNull TextView policyBenefitsTitle,
      @NonNull TextView prospectContent, @NonNull LinearLayout prospectLayout,
      @NonNull TextView prospectTitle, @NonNull TextView resumeExperienceText,
      @NonNull TextView salaryTipText, @NonNull LinearLayout specialLayout,
      @NonNull TextView specialTipLinkText, @NonNull TextView specialTipText,
      @NonNull JobDetailContentView startWork, @NonNull TextView talksContent,
      @NonNull LinearLayout talksLayout, @NonNull TextView talksTitle,
      @NonNull TextView tvResumeDelivery, @NonNull ViewWelfareWarningsBinding welfareWarnings,
      @NonNull JobDetailContentView workAbility, @NonNull JobDetailContentView workAddress,
      @NonNull TextView workApplyTypeHeader, @NonNull TextView workContentHeader,
      @NonNull JobDetailContentView workExperience, @NonNull JobDetailContentView workFromHome,
      @NonNull TextView workInformationHeader, @NonNull TextView workRestrictionHeader,
      @NonNull JobDetailContentView workTime, @NonNull JobDetailContentView workTreatment,
      @NonNull LinearLayout workTreatmentButtonLayout, @NonNull JobDetailContentView workType) {
    // Plain assignments with no null checks. Non-null values are ensured only by bind, which
    // breaks out before construction whenever a lookup returns null.
    this.rootView = rootView;
    this.additionalContent = additionalContent;
    this.additionalLayout = additionalLayout;
    this.additionalTitle = additionalTitle;
    this.benefitHeader = benefitHeader;
    this.car = car;
    this.carLicense = carLicense;
    this.certificates = certificates;
    this.character = character;
    this.companyDuty = companyDuty;
    this.companyImageRecyclerview = companyImageRecyclerview;
    this.companyIntroductionLayout = companyIntroductionLayout;
    this.companyIntroductionMoreButton = companyIntroductionMoreButton;
    this.companyIntroductionTitle = companyIntroductionTitle;
    this.companyPositionHeader = companyPositionHeader;
    this.companyPositionLayout = companyPositionLayout;
    this.competeLayout = competeLayout;
    this.competitionAnalyzeHeader = competitionAnalyzeHeader;
    this.competitionAnalyzeLayout = competitionAnalyzeLayout;
    this.computerSkills = computerSkills;
    this.contactAddress = contactAddress;
    this.contactEmailContent = contactEmailContent;
    this.contactEmailLayout = contactEmailLayout;
    this.contactEmailTitle = contactEmailTitle;
    this.contactFax = contactFax;
    this.contactMailingAddress = contactMailingAddress;
    this.contactPeople = contactPeople;
    this.contactPhoneContent = contactPhoneContent;
    this.contactPhoneLayout = contactPhoneLayout;
    this.contactPhoneTitle = contactPhoneTitle;
    this.contactTelContent = contactTelContent;
    this.contactTelLayout = contactTelLayout;
    this.contactTelTitle = contactTelTitle;
    this.dialectContent = dialectContent;
    this.dialectLayout = dialectLayout;
    this.dialectTitle = dialectTitle;
    this.employeeBenefitsContent = employeeBenefitsContent;
    this.employeeBenefitsTitle = employeeBenefitsTitle;
    this.grade = grade;
    this.holidaySystem = holidaySystem;
    this.interviewNoticeContent = interviewNoticeContent;
    this.interviewNoticeLayout = interviewNoticeLayout;
    this.interviewNoticeTitle = interviewNoticeTitle;
    this.keyInChinese = keyInChinese;
    this.keyInEnglish = keyInEnglish;
    this.languageContent = languageContent;
    this.languageDescription = languageDescription;
    this.languageLayout = languageLayout;
    this.languageTitle = languageTitle;
    this.lookSalaryText = lookSalaryText;
    this.mainLayout = mainLayout;
    this.majors = majors;
    this.management = management;
    this.onBusiness = onBusiness;
    this.onlyWorkCountText = onlyWorkCountText;
    this.otherWays = otherWays;
    this.policyBenefitsContent = policyBenefitsContent;
    this.policyBenefitsTitle = policyBenefitsTitle;
    this.prospectContent = prospectContent;
    this.prospectLayout = prospectLayout;
    this.prospectTitle = prospectTitle;
    this.resumeExperienceText = resumeExperienceText;
    this.salaryTipText = salaryTipText;
    this.specialLayout = specialLayout;
    this.specialTipLinkText = specialTipLinkText;
    this.specialTipText = specialTipText;
    this.startWork = startWork;
    this.talksContent = talksContent;
    this.talksLayout = talksLayout;
    this.talksTitle = talksTitle;
    this.tvResumeDelivery = tvResumeDelivery;
    this.welfareWarnings = welfareWarnings;
    this.workAbility = workAbility;
    this.workAddress = workAddress;
    this.workApplyTypeHeader = workApplyTypeHeader;
    this.workContentHeader = workContentHeader;
    this.workExperience = workExperience;
    this.workFromHome = workFromHome;
    this.workInformationHeader = workInformationHeader;
    this.workRestrictionHeader = workRestrictionHeader;
    this.workTime = workTime;
    this.workTreatment = workTreatment;
    this.workTreatmentButtonLayout = workTreatmentButtonLayout;
    this.workType = workType;
  }

  /**
   * Returns the LinearLayout that bind received. When inflate was called with attachToParent true,
   * it is already the last child added to that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore builds no LayoutParams for the root, and
   * layout_* attributes on the XML root are dropped until the caller adds it to a container with
   * params of its own.
   */
  @NonNull
  public static ViewJobDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it is used to build the root's LayoutParams from the XML whether or
   * not attachToParent is set. attachToParent true requires a non-null parent, because
   * parent.addView is then called directly.
   */
  @NonNull
  public static ViewJobDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested. With true, LayoutInflater would
    // return parent instead of the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.view_job_detail_content, parent, false);
    // Attaching after inflation keeps the return value equal to the new root; addView with no
    // index appends it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces here as the NullPointerException from bind. If attachToParent was
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, however it was inflated. rootView must be a
   * LinearLayout and every required ID must exist below it.
   */
  @NonNull
  public static ViewJobDetailContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup runs break missingId, which skips the return and falls
    // through to the throw after the block, with id still holding the resource that was not found.
    // The label and the later String local can share a name because Java keeps labels in a
    // separate namespace.
    missingId: {
      // id is reassigned before every lookup so that it names the latest lookup when a break
      // happens. Example: if additional_content is found but additional_layout is not, the second
      // check breaks with id equal to R.id.additional_layout, and that resource is named in the
      // exception message.
      id = R.id.additional_content;
      // findChildViewById returns null when no view with that ID is found below the root. Its
      // generic return type is inferred from the local variable, so a view of a different class
      // under that ID throws ClassCastException here rather than breaking out.
      TextView additionalContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalContent == null) {
        break missingId;
      }

      id = R.id.additional_layout;
      LinearLayout additionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalLayout == null) {
        break missingId;
      }

      id = R.id.additional_title;
      TextView additionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalTitle == null) {
        break missingId;
      }

      id = R.id.benefit_header;
      TextView benefitHeader = ViewBindings.findChildViewById(rootView, id);
      if (benefitHeader == null) {
        break missingId;
      }

      id = R.id.car;
      JobDetailContentView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.car_license;
      JobDetailContentView carLicense = ViewBindings.findChildViewById(rootView, id);
      if (carLicense == null) {
        break missingId;
      }

      id = R.id.certificates;
      JobDetailContentView certificates = ViewBindings.findChildViewById(rootView, id);
      if (certificates == null) {
        break missingId;
      }

      id = R.id.character;
      TextView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.company_duty;
      JobDetailContentView companyDuty = ViewBindings.findChildViewById(rootView, id);
      if (companyDuty == null) {
        break missingId;
      }

      id = R.id.company_image_recyclerview;
      RecyclerView companyImageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (companyImageRecyclerview == null) {
        break missingId;
      }

      id = R.id.company_introduction_layout;
      ConstraintLayout companyIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.company_introduction_more_button;
      TextView companyIntroductionMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (companyIntroductionMoreButton == null) {
        break missingId;
      }

      id = R.id.company_introduction_title;
      TextView companyIntroductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyIntroductionTitle == null) {
        break missingId;
      }

      id = R.id.company_position_header;
      TextView companyPositionHeader = ViewBindings.findChildViewById(rootView, id);
      if (companyPositionHeader == null) {
        break missingId;
      }

      id = R.id.company_position_layout;
      ConstraintLayout companyPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyPositionLayout == null) {
        break missingId;
      }

      id = R.id.compete_layout;
      TextView competeLayout = ViewBindings.findChildViewById(rootView, id);
      if (competeLayout == null) {
        break missingId;
      }

      id = R.id.competition_analyze_header;
      TextView competitionAnalyzeHeader = ViewBindings.findChildViewById(rootView, id);
      if (competitionAnalyzeHeader == null) {
        break missingId;
      }

      id = R.id.competition_analyze_layout;
      ConstraintLayout competitionAnalyzeLayout = ViewBindings.findChildViewById(rootView, id);
      if (competitionAnalyzeLayout == null) {
        break missingId;
      }

      id = R.id.computer_skills;
      JobDetailContentView computerSkills = ViewBindings.findChildViewById(rootView, id);
      if (computerSkills == null) {
        break missingId;
      }

      id = R.id.contact_address;
      JobDetailContentView contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_email_content;
      TextView contactEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailContent == null) {
        break missingId;
      }

      id = R.id.contact_email_layout;
      LinearLayout contactEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayout == null) {
        break missingId;
      }

      id = R.id.contact_email_title;
      TextView contactEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailTitle == null) {
        break missingId;
      }

      id = R.id.contact_fax;
      JobDetailContentView contactFax = ViewBindings.findChildViewById(rootView, id);
      if (contactFax == null) {
        break missingId;
      }

      id = R.id.contact_mailing_address;
      JobDetailContentView contactMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactMailingAddress == null) {
        break missingId;
      }

      id = R.id.contact_people;
      JobDetailContentView contactPeople = ViewBindings.findChildViewById(rootView, id);
      if (contactPeople == null) {
        break missingId;
      }

      id = R.id.contact_phone_content;
      TextView contactPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneContent == null) {
        break missingId;
      }

      id = R.id.contact_phone_layout;
      LinearLayout contactPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneLayout == null) {
        break missingId;
      }

      id = R.id.contact_phone_title;
      TextView contactPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTitle == null) {
        break missingId;
      }

      id = R.id.contact_tel_content;
      TextView contactTelContent = ViewBindings.findChildViewById(rootView, id);
      if (contactTelContent == null) {
        break missingId;
      }

      id = R.id.contact_tel_layout;
      LinearLayout contactTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactTelLayout == null) {
        break missingId;
      }

      id = R.id.contact_tel_title;
      TextView contactTelTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTelTitle == null) {
        break missingId;
      }

      id = R.id.dialect_content;
      LinearLayout dialectContent = ViewBindings.findChildViewById(rootView, id);
      if (dialectContent == null) {
        break missingId;
      }

      id = R.id.dialect_layout;
      LinearLayout dialectLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialectLayout == null) {
        break missingId;
      }

      id = R.id.dialect_title;
      TextView dialectTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialectTitle == null) {
        break missingId;
      }

      id = R.id.employee_benefits_content;
      LinearLayout employeeBenefitsContent = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefitsContent == null) {
        break missingId;
      }

      id = R.id.employee_benefits_title;
      TextView employeeBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (employeeBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.grade;
      JobDetailContentView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.holiday_system;
      JobDetailContentView holidaySystem = ViewBindings.findChildViewById(rootView, id);
      if (holidaySystem == null) {
        break missingId;
      }

      id = R.id.interview_notice_content;
      TextView interviewNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoticeContent == null) {
        break missingId;
      }

      id = R.id.interview_notice_layout;
      LinearLayout interviewNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoticeLayout == null) {
        break missingId;
      }

      id = R.id.interview_notice_title;
      TextView interviewNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (interviewNoticeTitle == null) {
        break missingId;
      }

      id = R.id.key_in_chinese;
      JobDetailContentView keyInChinese = ViewBindings.findChildViewById(rootView, id);
      if (keyInChinese == null) {
        break missingId;
      }

      id = R.id.key_in_english;
      JobDetailContentView keyInEnglish = ViewBindings.findChildViewById(rootView, id);
      if (keyInEnglish == null) {
        break missingId;
      }

      id = R.id.language_content;
      LinearLayout languageContent = ViewBindings.findChildViewById(rootView, id);
      if (languageContent == null) {
        break missingId;
      }

      id = R.id.language_description;
      TextView languageDescription = ViewBindings.findChildViewById(rootView, id);
      if (languageDescription == null) {
        break missingId;
      }

      id = R.id.language_layout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.look_salary_text;
      TextView lookSalaryText = ViewBindings.findChildViewById(rootView, id);
      if (lookSalaryText == null) {
        break missingId;
      }

      // mainLayout needs no lookup because it is the root itself. The cast throws
      // ClassCastException, not the missing-view NullPointerException, if the root is not a
      // LinearLayout. It is reached only after every lookup above has succeeded.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.majors;
      JobDetailContentView majors = ViewBindings.findChildViewById(rootView, id);
      if (majors == null) {
        break missingId;
      }

      id = R.id.management;
      JobDetailContentView management = ViewBindings.findChildViewById(rootView, id);
      if (management == null) {
        break missingId;
      }

      id = R.id.on_business;
      JobDetailContentView onBusiness = ViewBindings.findChildViewById(rootView, id);
      if (onBusiness == null) {
        break missingId;
      }

      id = R.id.only_work_count_text;
      TextView onlyWorkCountText = ViewBindings.findChildViewById(rootView, id);
      if (onlyWorkCountText == null) {
        break missingId;
      }

      id = R.id.other_ways;
      JobDetailContentView otherWays = ViewBindings.findChildViewById(rootView, id);
      if (otherWays == null) {
        break missingId;
      }

      id = R.id.policy_benefits_content;
      LinearLayout policyBenefitsContent = ViewBindings.findChildViewById(rootView, id);
      if (policyBenefitsContent == null) {
        break missingId;
      }

      id = R.id.policy_benefits_title;
      TextView policyBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.prospect_content;
      TextView prospectContent = ViewBindings.findChildViewById(rootView, id);
      if (prospectContent == null) {
        break missingId;
      }

      id = R.id.prospect_layout;
      LinearLayout prospectLayout = ViewBindings.findChildViewById(rootView, id);
      if (prospectLayout == null) {
        break missingId;
      }

      id = R.id.prospect_title;
      TextView prospectTitle = ViewBindings.findChildViewById(rootView, id);
      if (prospectTitle == null) {
        break missingId;
      }

      id = R.id.resume_experience_text;
      TextView resumeExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (resumeExperienceText == null) {
        break missingId;
      }

      id = R.id.salaryTip_text;
      TextView salaryTipText = ViewBindings.findChildViewById(rootView, id);
      if (salaryTipText == null) {
        break missingId;
      }

      id = R.id.special_layout;
      LinearLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.special_tip_link_text;
      TextView specialTipLinkText = ViewBindings.findChildViewById(rootView, id);
      if (specialTipLinkText == null) {
        break missingId;
      }

      id = R.id.special_tip_text;
      TextView specialTipText = ViewBindings.findChildViewById(rootView, id);
      if (specialTipText == null) {
        break missingId;
      }

      id = R.id.start_work;
      JobDetailContentView startWork = ViewBindings.findChildViewById(rootView, id);
      if (startWork == null) {
        break missingId;
      }

      id = R.id.talks_content;
      TextView talksContent = ViewBindings.findChildViewById(rootView, id);
      if (talksContent == null) {
        break missingId;
      }

      id = R.id.talks_layout;
      LinearLayout talksLayout = ViewBindings.findChildViewById(rootView, id);
      if (talksLayout == null) {
        break missingId;
      }

      id = R.id.talks_title;
      TextView talksTitle = ViewBindings.findChildViewById(rootView, id);
      if (talksTitle == null) {
        break missingId;
      }

      id = R.id.tv_resume_delivery;
      TextView tvResumeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeDelivery == null) {
        break missingId;
      }

      // welfare_warnings is read as a plain View and handed to its own binding class, so this step
      // only checks that the view is present. Whatever checks that binding makes on its own
      // children happen inside the call below.
      id = R.id.welfare_warnings;
      View welfareWarningsView = ViewBindings.findChildViewById(rootView, id);
      if (welfareWarningsView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws ends this
      // method at once, without reaching the missingId handling below.
      ViewWelfareWarningsBinding welfareWarnings = ViewWelfareWarningsBinding.bind(welfareWarningsView);

      id = R.id.work_ability;
      JobDetailContentView workAbility = ViewBindings.findChildViewById(rootView, id);
      if (workAbility == null) {
        break missingId;
      }

      id = R.id.work_address;
      JobDetailContentView workAddress = ViewBindings.findChildViewById(rootView, id);
      if (workAddress == null) {
        break missingId;
      }

      id = R.id.work_apply_type_header;
      TextView workApplyTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (workApplyTypeHeader == null) {
        break missingId;
      }

      id = R.id.work_content_header;
      TextView workContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (workContentHeader == null) {
        break missingId;
      }

      id = R.id.work_experience;
      JobDetailContentView workExperience = ViewBindings.findChildViewById(rootView, id);
      if (workExperience == null) {
        break missingId;
      }

      id = R.id.work_from_home;
      JobDetailContentView workFromHome = ViewBindings.findChildViewById(rootView, id);
      if (workFromHome == null) {
        break missingId;
      }

      id = R.id.work_information_header;
      TextView workInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (workInformationHeader == null) {
        break missingId;
      }

      id = R.id.work_restriction_header;
      TextView workRestrictionHeader = ViewBindings.findChildViewById(rootView, id);
      if (workRestrictionHeader == null) {
        break missingId;
      }

      id = R.id.work_time;
      JobDetailContentView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      JobDetailContentView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      id = R.id.work_treatment_button_layout;
      LinearLayout workTreatmentButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentButtonLayout == null) {
        break missingId;
      }

      // Last required lookup. Control reaches the constructor call only when this one also
      // succeeds.
      id = R.id.work_type;
      JobDetailContentView workType = ViewBindings.findChildViewById(rootView, id);
      if (workType == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches field declaration order.
      // rootView is cast again here, and this cannot fail because the same cast already succeeded
      // for mainLayout.
      return new ViewJobDetailContentBinding((LinearLayout) rootView, additionalContent,
          additionalLayout, additionalTitle, benefitHeader, car, carLicense, certificates,
          character, companyDuty, companyImageRecyclerview, companyIntroductionLayout,
          companyIntroductionMoreButton, companyIntroductionTitle, companyPositionHeader,
          companyPositionLayout, competeLayout, competitionAnalyzeHeader,
          competitionAnalyzeLayout, computerSkills, contactAddress, contactEmailContent,
          contactEmailLayout, contactEmailTitle, contactFax, contactMailingAddress, contactPeople,
          contactPhoneContent, contactPhoneLayout, contactPhoneTitle, contactTelContent,
          contactTelLayout, contactTelTitle, dialectContent, dialectLayout, dialectTitle,
          employeeBenefitsContent, employeeBenefitsTitle, grade, holidaySystem,
          interviewNoticeContent, interviewNoticeLayout, interviewNoticeTitle, keyInChinese,
          keyInEnglish, languageContent, languageDescription, languageLayout, languageTitle,
          lookSalaryText, mainLayout, majors, management, onBusiness, onlyWorkCountText, otherWays,
          policyBenefitsContent, policyBenefitsTitle, prospectContent, prospectLayout,
          prospectTitle, resumeExperienceText, salaryTipText, specialLayout, specialTipLinkText,
          specialTipText, startWork, talksContent, talksLayout, talksTitle, tvResumeDelivery,
          welfareWarnings, workAbility, workAddress, workApplyTypeHeader, workContentHeader,
          workExperience, workFromHome, workInformationHeader, workRestrictionHeader, workTime,
          workTreatment, workTreatmentButtonLayout, workType);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name, for example one ending in id/additional_layout, and throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so the message
    // carries the missing resource name. No binding is created, and a root already attached by
    // inflate stays in its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
