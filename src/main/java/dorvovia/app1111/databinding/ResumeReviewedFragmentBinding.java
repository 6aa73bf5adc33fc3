/*
 * Holds typed references to the views of one inflated resume layout whose root is a LinearLayout,
 * so callers reach 133 child views through public final fields instead of looking each ID up
 * again. The two inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind can also be called on its own for a tree that was inflated elsewhere. bind checks
 * each required ID in a fixed order and constructs the object only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. Once built, the object
 * holds no mutable state, and getRoot hands back the root for the caller to attach or return.
 */
package dorvovia.app1111.databinding;

import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Implements ViewBinding so generic code can call getRoot. The class is final and its only
 * constructor is private, so every instance comes from bind, either directly or through inflate.
 * That guarantees each field refers to a view that was actually found in the tree.
 */
public final class ResumeReviewedFragmentBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout, so a root of any other type fails with ClassCastException, and that
   * only happens after all 133 child lookups have already succeeded.
   */
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor. The NonNull annotation holds
   * because bind refuses to construct the object when any lookup returns null. Because the
   * references cannot be reassigned, replacing a view in the tree later leaves the field pointing
   * at the old view.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView applyPositionTitle;

  /**
   * Its resource ID is written as autobiographyItemLayout, so the field name equals the ID.
   * Snake_case IDs are turned into field names by dropping each underscore and capitalizing the
   * next letter, for example apply_position_title becomes applyPositionTitle.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout autobiographyItemLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView autobiographyTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView baseDataTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView chineseinputmethodTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView chinesetypingTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView computerrelatedTitle;

  /**
   * Value fields and Title fields come in pairs with a shared stem, such as dispatchText with
   * dispatchTextTitle. Each one is a separate lookup in bind, so both views must exist on their
   * own even if only one is used.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView dispatchText;

  @androidx.annotation.NonNull
  public final android.widget.TextView dispatchTextTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView educationTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView englishtypingTitle;

  /**
   * Declared as LinearLayout, so the view carrying this ID must be a LinearLayout or a subclass. A
   * view of a different type under this ID fails at its assignment in bind with
   * ClassCastException, not with the missing-ID exception.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout fileLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView fileTitle;

  /**
   * Held as a TextView despite its name, so the view under icon_print must be a TextView or a
   * subclass for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView iconPrint;

  @androidx.annotation.NonNull
  public final android.widget.TextView jobConditionTitle;

  /**
   * languageList and languageListLayout come from two distinct IDs, language_list and
   * language_list_layout, and both are LinearLayouts. Code that fills one and hides the other must
   * pick the right field, because the types alone do not tell them apart.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout languageList;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout languageListLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView languageListTitle;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutAutobiography;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutEducation;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutEducationLayout;

  /**
   * A TextView even though its name begins with layout. Its ID is layout_education_nodata, which
   * becomes layoutEducationNodata with only the first letter after each underscore capitalized.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView layoutEducationNodata;

  /**
   * The only RelativeLayout field. Code that sets layout parameters on its children needs
   * RelativeLayout.LayoutParams rather than the LinearLayout kind used by most containers here.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout layoutResumePhoto;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutWorkExperience;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutWorkExperienceLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout linkLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView linkTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberAddress;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberAddressTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberAuxiliaryTools;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberAuxiliaryToolsLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberAuxiliaryToolsTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberBirthday;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberBirthdayTitle;

  /**
   * Container fields whose names end in Layout sit beside the value and title TextViews they share
   * a stem with, for example memberCarLayout beside memberHavecar and memberHavecarTitle. Toggling
   * the container's visibility affects the views inside it, but this class does not tie the fields
   * together.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberCarLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberCategory;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberCategoryTitle;

  /**
   * The ID member_cell_phone_layout yields memberCellPhoneLayout, while member_cellphone yields
   * memberCellphone. The different capitalization follows the underscores in the IDs, not any
   * relation between the fields.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberCellPhoneLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberCellphone;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberCellphoneTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberChineseInputMethod;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberChineseTyping;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberComputerRelated;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberContactTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberContactTimeTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberDisabilityHandbook;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberDisabilityHandbookTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberEmail;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberEmailTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberEnglishTyping;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHandicapped;

  /**
   * memberHandicappedLayout and memberHandicappedTextLayout are separate LinearLayouts with
   * separate IDs. Both must be present, and a change to one does not reach the other through this
   * class.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberHandicappedLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberHandicappedTextLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHandicappedTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHavecar;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHavecarTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHeightWeight;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberHeightWeightLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHeightWeightTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHoliday;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberHolidayTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberIdealIndustry;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberIdealIndustryLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberIdealIndustryTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberJob;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberJobDescription;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberJobDescriptionLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberJobDescriptionTitle;

  /**
   * From the ID member_job_title. The field below comes from member_job_title_title, so
   * memberJobTitleTitle is the title paired with this value view, following the same Title-suffix
   * rule as the other pairs.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView memberJobTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberJobTitleTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberLicense;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberLicenseLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberLicenseTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberMarriage;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberMarriageLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberMarriageTitle;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberMilitaryLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberMilitaryService;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberMilitaryServiceTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberName;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberNature;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberNatureTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberNumber;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberNumberTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherContact;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherContactTitle;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberOtherLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherSkill;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherStatus;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherStatusTitle;

  /**
   * Spelled memberOtherlicense with a lowercase l because its ID is member_otherlicense, which has
   * no underscore before license. memberOtherworkskill follows the same rule.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherlicense;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberOtherworkskill;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberPhone;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberPhoneLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberPhoneTitle;

  /**
   * The only field of the app's CustomImageView type. The view under member_photo must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final dorvovia.app1111.view.CustomView.CustomImageView memberPhoto;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberProfessionCertify;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberSalary;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberSalaryTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberSex;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberSexTitle;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout memberSkillLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberSkillTitle;

  /**
   * A standalone value field with no matching Title field. The nearest label is updatedAtTitle,
   * whose ID comes from a different stem.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView memberUpdateTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkDay;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkDayTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkHours;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkHoursTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkLocation;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkLocationTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkYear;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkYearTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView memberWorkskill;

  @androidx.annotation.NonNull
  public final android.widget.TextView otherComputerSkillTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView otherlicenseTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView otherworkskillTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView pageTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView personalDataTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView professionCertifyTitle;

  /**
   * recommenderItemLayout and recommenderLayout come from camelCase IDs, like
   * autobiographyItemLayout. recommenderTitle comes from the snake_case ID recommender_title.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout recommenderItemLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout recommenderLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView recommenderTitle;

  /**
   * One of three RecyclerView fields, together with recyclerWorks and selfImprovementRecyclerView.
   * bind sets no adapter or layout manager on them, so the caller must do that before they can
   * show any items.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerLink;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerWorks;

  @androidx.annotation.NonNull
  public final android.widget.TextView resumeReviewedOnly;

  /**
   * The only ConstraintLayout field, bound through resume_title_bar. Its child titleBack is looked
   * up from the root like every other view, not through this container.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout resumeTitleBar;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout selfImprovementLayout;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView selfImprovementRecyclerView;

  /**
   * Declared as AppCompatTextView, a narrower type than the plain TextView fields. The view under
   * self_improvement_title must be an AppCompatTextView or a subclass at runtime.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView selfImprovementTitle;

  /**
   * The only ImageView field. bind attaches no click listener to it, so any back action has to be
   * set by the caller.
   */
  @androidx.annotation.NonNull
  public final android.widget.ImageView titleBack;

  @androidx.annotation.NonNull
  public final android.widget.TextView updatedAtTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView workExperienceTitle;

  /**
   * Last of the 133 child fields. The declaration order matches both the constructor's parameter
   * order and the argument list in bind, and that order has to be kept because the constructor is
   * positional.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView workskillTitle;

  /**
   * Stores the views it receives without checking them; the NonNull contract depends on bind, its
   * only caller. The parameters are positional and many share the TextView type, so swapping two
   * arguments would still compile but would bind fields to the wrong views.
   */
  private ResumeReviewedFragmentBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView applyPositionTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout autobiographyItemLayout,
      @androidx.annotation.NonNull android.widget.TextView autobiographyTitle,
      @androidx.annotation.NonNull android.widget.TextView baseDataTitle,
      @androidx.annotation.NonNull android.widget.TextView chineseinputmethodTitle,
      @androidx.annotation.NonNull android.widget.TextView chinesetypingTitle,
      @androidx.annotation.NonNull android.widget.TextView computerrelatedTitle,
      @androidx.annotation.NonNull android.widget.TextView dispatchText,
      @androidx.annotation.NonNull android.widget.TextView dispatchTextTitle,
      @androidx.annotation.NonNull android.widget.TextView educationTitle,
      @androidx.annotation.NonNull android.widget.TextView englishtypingTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout fileLayout,
      @androidx.annotation.NonNull android.widget.TextView fileTitle,
      @androidx.annotation.NonNull android.widget.TextView iconPrint,
      @androidx.annotation.NonNull android.widget.TextView jobConditionTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout languageList,
      @androidx.annotation.NonNull android.widget.LinearLayout languageListLayout,
      @androidx.annotation.NonNull android.widget.TextView languageListTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutAutobiography,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutEducation,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutEducationLayout,
      @androidx.annotation.NonNull android.widget.TextView layoutEducationNodata,
      @androidx.annotation.NonNull android.widget.RelativeLayout layoutResumePhoto,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutWorkExperience,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutWorkExperienceLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout linkLayout,
      @androidx.annotation.NonNull android.widget.TextView linkTitle,
      @androidx.annotation.NonNull android.widget.TextView memberAddress,
      @androidx.annotation.NonNull android.widget.TextView memberAddressTitle,
      @androidx.annotation.NonNull android.widget.TextView memberAuxiliaryTools,
      @androidx.annotation.NonNull android.widget.LinearLayout memberAuxiliaryToolsLayout,
      @androidx.annotation.NonNull android.widget.TextView memberAuxiliaryToolsTitle,
      @androidx.annotation.NonNull android.widget.TextView memberBirthday,
      @androidx.annotation.NonNull android.widget.TextView memberBirthdayTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout memberCarLayout,
      @androidx.annotation.NonNull android.widget.TextView memberCategory,
      @androidx.annotation.NonNull android.widget.TextView memberCategoryTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout memberCellPhoneLayout,
      @androidx.annotation.NonNull android.widget.TextView memberCellphone,
      @androidx.annotation.NonNull android.widget.TextView memberCellphoneTitle,
      @androidx.annotation.NonNull android.widget.TextView memberChineseInputMethod,
      @androidx.annotation.NonNull android.widget.TextView memberChineseTyping,
      @androidx.annotation.NonNull android.widget.TextView memberComputerRelated,
      @androidx.annotation.NonNull android.widget.TextView memberContactTime,
      @androidx.annotation.NonNull android.widget.TextView memberContactTimeTitle,
      @androidx.annotation.NonNull android.widget.TextView memberDisabilityHandbook,
      @androidx.annotation.NonNull android.widget.TextView memberDisabilityHandbookTitle,
      @androidx.annotation.NonNull android.widget.TextView memberEmail,
      @androidx.annotation.NonNull android.widget.TextView memberEmailTitle,
      @androidx.annotation.NonNull android.widget.TextView memberEnglishTyping,
      @androidx.annotation.NonNull android.widget.TextView memberHandicapped,
      @androidx.annotation.NonNull android.widget.LinearLayout memberHandicappedLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout memberHandicappedTextLayout,
      @androidx.annotation.NonNull android.widget.TextView memberHandicappedTitle,
      @androidx.annotation.NonNull android.widget.TextView memberHavecar,
      @androidx.annotation.NonNull android.widget.TextView memberHavecarTitle,
      @androidx.annotation.NonNull android.widget.TextView memberHeightWeight,
      @androidx.annotation.NonNull android.widget.LinearLayout memberHeightWeightLayout,
      @androidx.annotation.NonNull android.widget.TextView memberHeightWeightTitle,
      @androidx.annotation.NonNull android.widget.TextView memberHoliday,
      @androidx.annotation.NonNull android.widget.TextView memberHolidayTitle,
      @androidx.annotation.NonNull android.widget.TextView memberIdealIndustry,
      @androidx.annotation.NonNull android.widget.LinearLayout memberIdealIndustryLayout,
      @androidx.annotation.NonNull android.widget.TextView memberIdealIndustryTitle,
      @androidx.annotation.NonNull android.widget.TextView memberJob,
      @androidx.annotation.NonNull android.widget.TextView memberJobDescription,
      @androidx.annotation.NonNull android.widget.LinearLayout memberJobDescriptionLayout,
      @androidx.annotation.NonNull android.widget.TextView memberJobDescriptionTitle,
      @androidx.annotation.NonNull android.widget.TextView memberJobTitle,
      @androidx.annotation.NonNull android.widget.TextView memberJobTitleTitle,
      @androidx.annotation.NonNull android.widget.TextView memberLicense,
      @androidx.annotation.NonNull android.widget.LinearLayout memberLicenseLayout,
      @androidx.annotation.NonNull android.widget.TextView memberLicenseTitle,
      @androidx.annotation.NonNull android.widget.TextView memberMarriage,
      @androidx.annotation.NonNull android.widget.LinearLayout memberMarriageLayout,
      @androidx.annotation.NonNull android.widget.TextView memberMarriageTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout memberMilitaryLayout,
      @androidx.annotation.NonNull android.widget.TextView memberMilitaryService,
      @androidx.annotation.NonNull android.widget.TextView memberMilitaryServiceTitle,
      @androidx.annotation.NonNull android.widget.TextView memberName,
      @androidx.annotation.NonNull android.widget.TextView memberNature,
      @androidx.annotation.NonNull android.widget.TextView memberNatureTitle,
      @androidx.annotation.NonNull android.widget.TextView memberNumber,
      @androidx.annotation.NonNull android.widget.TextView memberNumberTitle,
      @androidx.annotation.NonNull android.widget.TextView memberOtherContact,
      @androidx.annotation.NonNull android.widget.TextView memberOtherContactTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout memberOtherLayout,
      @androidx.annotation.NonNull android.widget.TextView memberOtherSkill,
      @androidx.annotation.NonNull android.widget.TextView memberOtherStatus,
      @androidx.annotation.NonNull android.widget.TextView memberOtherStatusTitle,
      @androidx.annotation.NonNull android.widget.TextView memberOtherlicense,
      @androidx.annotation.NonNull android.widget.TextView memberOtherworkskill,
      @androidx.annotation.NonNull android.widget.TextView memberPhone,
      @androidx.annotation.NonNull android.widget.LinearLayout memberPhoneLayout,
      @androidx.annotation.NonNull android.widget.TextView memberPhoneTitle,
      @androidx.annotation.NonNull dorvovia.app1111.view.CustomView.CustomImageView memberPhoto,
      @androidx.annotation.NonNull android.widget.TextView memberProfessionCertify,
      @androidx.annotation.NonNull android.widget.TextView memberSalary,
      @androidx.annotation.NonNull android.widget.TextView memberSalaryTitle,
      @androidx.annotation.NonNull android.widget.TextView memberSex,
      @androidx.annotation.NonNull android.widget.TextView memberSexTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout memberSkillLayout,
      @androidx.annotation.NonNull android.widget.TextView memberSkillTitle,
      @androidx.annotation.NonNull android.widget.TextView memberUpdateTime,
      @androidx.annotation.NonNull android.widget.TextView memberWorkDay,
      @androidx.annotation.NonNull android.widget.TextView memberWorkDayTitle,
      @androidx.annotation.NonNull android.widget.TextView memberWorkHours,
      @androidx.annotation.NonNull android.widget.TextView memberWorkHoursTitle,
      @androidx.annotation.NonNull android.widget.TextView memberWorkLocation,
      @androidx.annotation.NonNull android.widget.TextView memberWorkLocationTitle,
      @androidx.annotation.NonNull android.widget.TextView memberWorkYear,
      @androidx.annotation.NonNull android.widget.TextView memberWorkYearTitle,
      @androidx.annotation.NonNull android.widget.TextView memberWorkskill,
      @androidx.annotation.NonNull android.widget.TextView otherComputerSkillTitle,
      @androidx.annotation.NonNull android.widget.TextView otherlicenseTitle,
      @androidx.annotation.NonNull android.widget.TextView otherworkskillTitle,
      @androidx.annotation.NonNull android.widget.TextView pageTitle,
      @androidx.annotation.NonNull android.widget.TextView personalDataTitle,
      @androidx.annotation.NonNull android.widget.TextView professionCertifyTitle,
      @androidx.annotation.NonNull android.widget.LinearLayout recommenderItemLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout recommenderLayout,
      @androidx.annotation.NonNull android.widget.TextView recommenderTitle,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerLink,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerWorks,
      @androidx.annotation.NonNull android.widget.TextView resumeReviewedOnly,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout resumeTitleBar,
      @androidx.annotation.NonNull android.widget.LinearLayout selfImprovementLayout,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView selfImprovementRecyclerView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView selfImprovementTitle,
      @androidx.annotation.NonNull android.widget.ImageView titleBack,
      @androidx.annotation.NonNull android.widget.TextView updatedAtTitle,
      @androidx.annotation.NonNull android.widget.TextView workExperienceTitle,
      @androidx.annotation.NonNull android.widget.TextView workskillTitle) {
    // Each parameter is assigned to the field of the same name, in field declaration order. These
    // are plain reference stores with no copying or validation.
    this.rootView = rootView;
    this.applyPositionTitle = applyPositionTitle;
    this.autobiographyItemLayout = autobiographyItemLayout;
    this.autobiographyTitle = autobiographyTitle;
    this.baseDataTitle = baseDataTitle;
    this.chineseinputmethodTitle = chineseinputmethodTitle;
    this.chinesetypingTitle = chinesetypingTitle;
    this.computerrelatedTitle = computerrelatedTitle;
    this.dispatchText = dispatchText;
    this.dispatchTextTitle = dispatchTextTitle;
    this.educationTitle = educationTitle;
    this.englishtypingTitle = englishtypingTitle;
    this.fileLayout = fileLayout;
    this.fileTitle = fileTitle;
    this.iconPrint = iconPrint;
    this.jobConditionTitle = jobConditionTitle;
    this.languageList = languageList;
    this.languageListLayout = languageListLayout;
    this.languageListTitle = languageListTitle;
    this.layoutAutobiography = layoutAutobiography;
    this.layoutEducation = layoutEducation;
    this.layoutEducationLayout = layoutEducationLayout;
    this.layoutEducationNodata = layoutEducationNodata;
    this.layoutResumePhoto = layoutResumePhoto;
    this.layoutWorkExperience = layoutWorkExperience;
    this.layoutWorkExperienceLayout = layoutWorkExperienceLayout;
    this.linkLayout = linkLayout;
    this.linkTitle = linkTitle;
    this.memberAddress = memberAddress;
    this.memberAddressTitle = memberAddressTitle;
    this.memberAuxiliaryTools = memberAuxiliaryTools;
    this.memberAuxiliaryToolsLayout = memberAuxiliaryToolsLayout;
    this.memberAuxiliaryToolsTitle = memberAuxiliaryToolsTitle;
    this.memberBirthday = memberBirthday;
    this.memberBirthdayTitle = memberBirthdayTitle;
    this.memberCarLayout = memberCarLayout;
    this.memberCategory = memberCategory;
    this.memberCategoryTitle = memberCategoryTitle;
    this.memberCellPhoneLayout = memberCellPhoneLayout;
    this.memberCellphone = memberCellphone;
    this.memberCellphoneTitle = memberCellphoneTitle;
    this.memberChineseInputMethod = memberChineseInputMethod;
    this.memberChineseTyping = memberChineseTyping;
    this.memberComputerRelated = memberComputerRelated;
    this.memberContactTime = memberContactTime;
    this.memberContactTimeTitle = memberContactTimeTitle;
    this.memberDisabilityHandbook = memberDisabilityHandbook;
    this.memberDisabilityHandbookTitle = memberDisabilityHandbookTitle;
    this.memberEmail = memberEmail;
    this.memberEmailTitle = memberEmailTitle;
    this.memberEnglishTyping = memberEnglishTyping;
    this.memberHandicapped = memberHandicapped;
    this.memberHandicappedLayout = memberHandicappedLayout;
    this.memberHandicappedTextLayout = memberHandicappedTextLayout;
    this.memberHandicappedTitle = memberHandicappedTitle;
    this.memberHavecar = memberHavecar;
    this.memberHavecarTitle = memberHavecarTitle;
    this.memberHeightWeight = memberHeightWeight;
    this.memberHeightWeightLayout = memberHeightWeightLayout;
    this.memberHeightWeightTitle = memberHeightWeightTitle;
    this.memberHoliday = memberHoliday;
    this.memberHolidayTitle = memberHolidayTitle;
    this.memberIdealIndustry = memberIdealIndustry;
    this.memberIdealIndustryLayout = memberIdealIndustryLayout;
    this.memberIdealIndustryTitle = memberIdealIndustryTitle;
    this.memberJob = memberJob;
    this.memberJobDescription = memberJobDescription;
    this.memberJobDescriptionLayout = memberJobDescriptionLayout;
    this.memberJobDescriptionTitle = memberJobDescriptionTitle;
    this.memberJobTitle = memberJobTitle;
    this.memberJobTitleTitle = memberJobTitleTitle;
    this.memberLicense = memberLicense;
    this.memberLicenseLayout = memberLicenseLayout;
    this.memberLicenseTitle = memberLicenseTitle;
    this.memberMarriage = memberMarriage;
    this.memberMarriageLayout = memberMarriageLayout;
    this.memberMarriageTitle = memberMarriageTitle;
    this.memberMilitaryLayout = memberMilitaryLayout;
    this.memberMilitaryService = memberMilitaryService;
    this.memberMilitaryServiceTitle = memberMilitaryServiceTitle;
    this.memberName = memberName;
    this.memberNature = memberNature;
    this.memberNatureTitle = memberNatureTitle;
    this.memberNumber = memberNumber;
    this.memberNumberTitle = memberNumberTitle;
    this.memberOtherContact = memberOtherContact;
    this.memberOtherContactTitle = memberOtherContactTitle;
    this.memberOtherLayout = memberOtherLayout;
    this.memberOtherSkill = memberOtherSkill;
    this.memberOtherStatus = memberOtherStatus;
    this.memberOtherStatusTitle = memberOtherStatusTitle;
    this.memberOtherlicense = memberOtherlicense;
    this.memberOtherworkskill = memberOtherworkskill;
    this.memberPhone = memberPhone;
    this.memberPhoneLayout = memberPhoneLayout;
    this.memberPhoneTitle = memberPhoneTitle;
    // memberPhoto has its own type, so a misplaced argument here would fail to compile. A
    // misplaced TextView argument in the lines around it would compile and go unnoticed.
    this.memberPhoto = memberPhoto;
    this.memberProfessionCertify = memberProfessionCertify;
    this.memberSalary = memberSalary;
    this.memberSalaryTitle = memberSalaryTitle;
    this.memberSex = memberSex;
    this.memberSexTitle = memberSexTitle;
    this.memberSkillLayout = memberSkillLayout;
    this.memberSkillTitle = memberSkillTitle;
    this.memberUpdateTime = memberUpdateTime;
    this.memberWorkDay = memberWorkDay;
    this.memberWorkDayTitle = memberWorkDayTitle;
    this.memberWorkHours = memberWorkHours;
    this.memberWorkHoursTitle = memberWorkHoursTitle;
    this.memberWorkLocation = memberWorkLocation;
    this.memberWorkLocationTitle = memberWorkLocationTitle;
    this.memberWorkYear = memberWorkYear;
    this.memberWorkYearTitle = memberWorkYearTitle;
    this.memberWorkskill = memberWorkskill;
    this.otherComputerSkillTitle = otherComputerSkillTitle;
    this.otherlicenseTitle = otherlicenseTitle;
    this.otherworkskillTitle = otherworkskillTitle;
    this.pageTitle = pageTitle;
    this.personalDataTitle = personalDataTitle;
    this.professionCertifyTitle = professionCertifyTitle;
    this.recommenderItemLayout = recommenderItemLayout;
    this.recommenderLayout = recommenderLayout;
    this.recommenderTitle = recommenderTitle;
    // The three RecyclerView assignments (recyclerLink, recyclerWorks and
    // selfImprovementRecyclerView) are the ones a caller most often configures after binding.
    // Their order among the parameters decides which list view each field gets.
    this.recyclerLink = recyclerLink;
    this.recyclerWorks = recyclerWorks;
    this.resumeReviewedOnly = resumeReviewedOnly;
    this.resumeTitleBar = resumeTitleBar;
    this.selfImprovementLayout = selfImprovementLayout;
    this.selfImprovementRecyclerView = selfImprovementRecyclerView;
    this.selfImprovementTitle = selfImprovementTitle;
    this.titleBack = titleBack;
    this.updatedAtTitle = updatedAtTitle;
    this.workExperienceTitle = workExperienceTitle;
    // Last assignment. After this the object is fully initialized and none of its fields can
    // change.
    this.workskillTitle = workskillTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
   * concrete root without a cast. It returns the same instance on every call.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against any container. The result is unattached, and the caller must add getRoot() to
   * a parent itself.
   */
  @androidx.annotation.NonNull
  public static ResumeReviewedFragmentBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false. Passing true here would reach
    // parent.addView with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Takes an optional parent that is used for layout parameters during inflation, and a flag that
   * decides whether the root is added to that parent afterwards.
   */
  @androidx.annotation.NonNull
  public static ResumeReviewedFragmentBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this point. If it were true, LayoutInflater would return the
    // parent rather than the layout's own root, and bind would then search from the wrong view and
    // cast it to LinearLayout.
    android.view.View root = inflater.inflate(R.layout.resume_reviewed_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that ask for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added. If a required ID is missing, the exception is
    // thrown with the half-used root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains every required ID. The IDs are checked one at a time in
   * the listed order, and the first failure ends the search. The cast of rootView to LinearLayout
   * happens only in the final return.
   */
  @androidx.annotation.NonNull
  public static ResumeReviewedFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup can still be read after a
    // break. It is overwritten before each lookup, so it always holds the ID most recently tried.
    int id;
    // A labeled block used as a single error exit. Every failed lookup jumps past the return to
    // the exception code, and the only normal way out is the return at the end of the block.
    missingId: {
      // Example: if apply_position_title is absent, id keeps this value, the break skips all 132
      // later lookups, and the thrown message names this resource.
      id = R.id.apply_position_title;
      // findChildViewById searches rootView's tree for the ID and returns null when nothing
      // matches. The result is assigned to the declared type, so a match of the wrong class fails
      // here with ClassCastException rather than at the null check.
      android.widget.TextView applyPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyPositionTitle == null) {
        break missingId;
      }

      // Uses the camelCase ID autobiographyItemLayout. Renaming the ID in the layout without
      // renaming it here causes a missing-ID failure at runtime.
      id = R.id.autobiographyItemLayout;
      android.widget.LinearLayout autobiographyItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (autobiographyItemLayout == null) {
        break missingId;
      }

      id = R.id.autobiography_title;
      android.widget.TextView autobiographyTitle = ViewBindings.findChildViewById(rootView, id);
      if (autobiographyTitle == null) {
        break missingId;
      }

      id = R.id.base_data_title;
      android.widget.TextView baseDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseDataTitle == null) {
        break missingId;
      }

      id = R.id.chineseinputmethod_title;
      android.widget.TextView chineseinputmethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (chineseinputmethodTitle == null) {
        break missingId;
      }

      id = R.id.chinesetyping_title;
      android.widget.TextView chinesetypingTitle = ViewBindings.findChildViewById(rootView, id);
      if (chinesetypingTitle == null) {
        break missingId;
      }

      id = R.id.computerrelated_title;
      android.widget.TextView computerrelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (computerrelatedTitle == null) {
        break missingId;
      }

      // dispatch_text and dispatch_text_title are looked up separately, one right after the other.
      // If only the title exists, the search stops at dispatch_text.
      id = R.id.dispatch_text;
      android.widget.TextView dispatchText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchText == null) {
        break missingId;
      }

      id = R.id.dispatch_text_title;
      android.widget.TextView dispatchTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (dispatchTextTitle == null) {
        break missingId;
      }

      id = R.id.education_title;
      android.widget.TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.englishtyping_title;
      android.widget.TextView englishtypingTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishtypingTitle == null) {
        break missingId;
      }

      // The first LinearLayout lookup after a run of TextViews. The declared type of each local
      // variable decides the runtime cast, whatever the view's position in the tree.
      id = R.id.file_layout;
      android.widget.LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_title;
      android.widget.TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      // Bound as a TextView. An ImageView under icon_print would pass the null check but fail the
      // assignment with ClassCastException.
      id = R.id.icon_print;
      android.widget.TextView iconPrint = ViewBindings.findChildViewById(rootView, id);
      if (iconPrint == null) {
        break missingId;
      }

      id = R.id.job_condition_title;
      android.widget.TextView jobConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobConditionTitle == null) {
        break missingId;
      }

      // language_list and language_list_layout are distinct IDs, both required. Removing either
      // container from the layout makes the whole bind fail, not only the language section.
      id = R.id.language_list;
      android.widget.LinearLayout languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.language_list_layout;
      android.widget.LinearLayout languageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageListLayout == null) {
        break missingId;
      }

      id = R.id.language_list_title;
      android.widget.TextView languageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageListTitle == null) {
        break missingId;
      }

      id = R.id.layout_autobiography;
      android.widget.LinearLayout layoutAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutobiography == null) {
        break missingId;
      }

      id = R.id.layout_education;
      android.widget.LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.layout_education_layout;
      android.widget.LinearLayout layoutEducationLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationLayout == null) {
        break missingId;
      }

      // A TextView lookup placed among container lookups. The order here follows the field names,
      // not the position of the views in the tree.
      id = R.id.layout_education_nodata;
      android.widget.TextView layoutEducationNodata = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationNodata == null) {
        break missingId;
      }

      // Expects a RelativeLayout. Changing the container type in the layout also requires changing
      // this declaration, the field and the constructor parameter.
      id = R.id.layout_resume_photo;
      android.widget.RelativeLayout layoutResumePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumePhoto == null) {
        break missingId;
      }

      id = R.id.layout_work_experience;
      android.widget.LinearLayout layoutWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperience == null) {
        break missingId;
      }

      id = R.id.layout_work_experience_layout;
      android.widget.LinearLayout layoutWorkExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkExperienceLayout == null) {
        break missingId;
      }

      id = R.id.link_layout;
      android.widget.LinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_title;
      android.widget.TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // Each member_ lookup works the same way as the ones above: set id, look the view up, break
      // on null. That is what lets the message after the block name exactly which ID stopped the
      // search.
      id = R.id.member_address;
      android.widget.TextView memberAddress = ViewBindings.findChildViewById(rootView, id);
      if (memberAddress == null) {
        break missingId;
      }

      id = R.id.member_address_title;
      android.widget.TextView memberAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberAddressTitle == null) {
        break missingId;
      }

      id = R.id.member_auxiliary_tools;
      android.widget.TextView memberAuxiliaryTools = ViewBindings.findChildViewById(rootView, id);
      if (memberAuxiliaryTools == null) {
        break missingId;
      }

      id = R.id.member_auxiliary_tools_layout;
      android.widget.LinearLayout memberAuxiliaryToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberAuxiliaryToolsLayout == null) {
        break missingId;
      }

      id = R.id.member_auxiliary_tools_title;
      android.widget.TextView memberAuxiliaryToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberAuxiliaryToolsTitle == null) {
        break missingId;
      }

      id = R.id.member_birthday;
      android.widget.TextView memberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (memberBirthday == null) {
        break missingId;
      }

      id = R.id.member_birthday_title;
      android.widget.TextView memberBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.member_car_layout;
      android.widget.LinearLayout memberCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCarLayout == null) {
        break missingId;
      }

      id = R.id.member_category;
      android.widget.TextView memberCategory = ViewBindings.findChildViewById(rootView, id);
      if (memberCategory == null) {
        break missingId;
      }

      id = R.id.member_category_title;
      android.widget.TextView memberCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCategoryTitle == null) {
        break missingId;
      }

      // The ID member_cell_phone_layout, with an underscore between cell and phone. The next
      // lookup uses member_cellphone, with none. Mixing the two spellings makes the lookup return
      // null and fail.
      id = R.id.member_cell_phone_layout;
      android.widget.LinearLayout memberCellPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCellPhoneLayout == null) {
        break missingId;
      }

      id = R.id.member_cellphone;
      android.widget.TextView memberCellphone = ViewBindings.findChildViewById(rootView, id);
      if (memberCellphone == null) {
        break missingId;
      }

      id = R.id.member_cellphone_title;
      android.widget.TextView memberCellphoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberCellphoneTitle == null) {
        break missingId;
      }

      id = R.id.member_chinese_input_method;
      android.widget.TextView memberChineseInputMethod = ViewBindings.findChildViewById(rootView, id);
      if (memberChineseInputMethod == null) {
        break missingId;
      }

      id = R.id.member_chinese_typing;
      android.widget.TextView memberChineseTyping = ViewBindings.findChildViewById(rootView, id);
      if (memberChineseTyping == null) {
        break missingId;
      }

      id = R.id.member_computer_related;
      android.widget.TextView memberComputerRelated = ViewBindings.findChildViewById(rootView, id);
      if (memberComputerRelated == null) {
        break missingId;
      }

      id = R.id.member_contact_time;
      android.widget.TextView memberContactTime = ViewBindings.findChildViewById(rootView, id);
      if (memberContactTime == null) {
        break missingId;
      }

      id = R.id.member_contact_time_title;
      android.widget.TextView memberContactTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberContactTimeTitle == null) {
        break missingId;
      }

      id = R.id.member_disability_handbook;
      android.widget.TextView memberDisabilityHandbook = ViewBindings.findChildViewById(rootView, id);
      if (memberDisabilityHandbook == null) {
        break missingId;
      }

      id = R.id.member_disability_handbook_title;
      android.widget.TextView memberDisabilityHandbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberDisabilityHandbookTitle == null) {
        break missingId;
      }

      id = R.id.member_email;
      android.widget.TextView memberEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberEmail == null) {
        break missingId;
      }

      id = R.id.member_email_title;
      android.widget.TextView memberEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberEmailTitle == null) {
        break missingId;
      }

      id = R.id.member_english_typing;
      android.widget.TextView memberEnglishTyping = ViewBindings.findChildViewById(rootView, id);
      if (memberEnglishTyping == null) {
        break missingId;
      }

      // member_handicapped, member_handicapped_layout, member_handicapped_text_layout and
      // member_handicapped_title are four separate required IDs. A layout that drops any one of
      // them fails the whole bind.
      id = R.id.member_handicapped;
      android.widget.TextView memberHandicapped = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicapped == null) {
        break missingId;
      }

      id = R.id.member_handicapped_layout;
      android.widget.LinearLayout memberHandicappedLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicappedLayout == null) {
        break missingId;
      }

      id = R.id.member_handicapped_text_layout;
      android.widget.LinearLayout memberHandicappedTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicappedTextLayout == null) {
        break missingId;
      }

      id = R.id.member_handicapped_title;
      android.widget.TextView memberHandicappedTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHandicappedTitle == null) {
        break missingId;
      }

      id = R.id.member_havecar;
      android.widget.TextView memberHavecar = ViewBindings.findChildViewById(rootView, id);
      if (memberHavecar == null) {
        break missingId;
      }

      id = R.id.member_havecar_title;
      android.widget.TextView memberHavecarTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHavecarTitle == null) {
        break missingId;
      }

      id = R.id.member_height_weight;
      android.widget.TextView memberHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (memberHeightWeight == null) {
        break missingId;
      }

      id = R.id.member_height_weight_layout;
      android.widget.LinearLayout memberHeightWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberHeightWeightLayout == null) {
        break missingId;
      }

      id = R.id.member_height_weight_title;
      android.widget.TextView memberHeightWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHeightWeightTitle == null) {
        break missingId;
      }

      id = R.id.member_holiday;
      android.widget.TextView memberHoliday = ViewBindings.findChildViewById(rootView, id);
      if (memberHoliday == null) {
        break missingId;
      }

      id = R.id.member_holiday_title;
      android.widget.TextView memberHolidayTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberHolidayTitle == null) {
        break missingId;
      }

      id = R.id.member_ideal_industry;
      android.widget.TextView memberIdealIndustry = ViewBindings.findChildViewById(rootView, id);
      if (memberIdealIndustry == null) {
        break missingId;
      }

      id = R.id.member_ideal_industry_layout;
      android.widget.LinearLayout memberIdealIndustryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberIdealIndustryLayout == null) {
        break missingId;
      }

      id = R.id.member_ideal_industry_title;
      android.widget.TextView memberIdealIndustryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberIdealIndustryTitle == null) {
        break missingId;
      }

      id = R.id.member_job;
      android.widget.TextView memberJob = ViewBindings.findChildViewById(rootView, id);
      if (memberJob == null) {
        break missingId;
      }

      id = R.id.member_job_description;
      android.widget.TextView memberJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberJobDescription == null) {
        break missingId;
      }

      id = R.id.member_job_description_layout;
      android.widget.LinearLayout memberJobDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberJobDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.member_job_description_title;
      android.widget.TextView memberJobDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberJobDescriptionTitle == null) {
        break missingId;
      }

      // Both member_job_title and member_job_title_title are required, and they are two different
      // views. Searching for the second ID never matches the first.
      id = R.id.member_job_title;
      android.widget.TextView memberJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberJobTitle == null) {
        break missingId;
      }

      id = R.id.member_job_title_title;
      android.widget.TextView memberJobTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberJobTitleTitle == null) {
        break missingId;
      }

      id = R.id.member_license;
      android.widget.TextView memberLicense = ViewBindings.findChildViewById(rootView, id);
      if (memberLicense == null) {
        break missingId;
      }

      id = R.id.member_license_layout;
      android.widget.LinearLayout memberLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLicenseLayout == null) {
        break missingId;
      }

      id = R.id.member_license_title;
      android.widget.TextView memberLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberLicenseTitle == null) {
        break missingId;
      }

      id = R.id.member_marriage;
      android.widget.TextView memberMarriage = ViewBindings.findChildViewById(rootView, id);
      if (memberMarriage == null) {
        break missingId;
      }

      id = R.id.member_marriage_layout;
      android.widget.LinearLayout memberMarriageLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberMarriageLayout == null) {
        break missingId;
      }

      id = R.id.member_marriage_title;
      android.widget.TextView memberMarriageTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberMarriageTitle == null) {
        break missingId;
      }

      id = R.id.member_military_layout;
      android.widget.LinearLayout memberMilitaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberMilitaryLayout == null) {
        break missingId;
      }

      id = R.id.member_military_service;
      android.widget.TextView memberMilitaryService = ViewBindings.findChildViewById(rootView, id);
      if (memberMilitaryService == null) {
        break missingId;
      }

      id = R.id.member_military_service_title;
      android.widget.TextView memberMilitaryServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberMilitaryServiceTitle == null) {
        break missingId;
      }

      // member_name has no paired title lookup in this list, so only the value view needs to exist
      // for this name.
      id = R.id.member_name;
      android.widget.TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_nature;
      android.widget.TextView memberNature = ViewBindings.findChildViewById(rootView, id);
      if (memberNature == null) {
        break missingId;
      }

      id = R.id.member_nature_title;
      android.widget.TextView memberNatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberNatureTitle == null) {
        break missingId;
      }

      id = R.id.member_number;
      android.widget.TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.member_number_title;
      android.widget.TextView memberNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberNumberTitle == null) {
        break missingId;
      }

      id = R.id.member_other_contact;
      android.widget.TextView memberOtherContact = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherContact == null) {
        break missingId;
      }

      id = R.id.member_other_contact_title;
      android.widget.TextView memberOtherContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherContactTitle == null) {
        break missingId;
      }

      id = R.id.member_other_layout;
      android.widget.LinearLayout memberOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherLayout == null) {
        break missingId;
      }

      id = R.id.member_other_skill;
      android.widget.TextView memberOtherSkill = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherSkill == null) {
        break missingId;
      }

      id = R.id.member_other_status;
      android.widget.TextView memberOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherStatus == null) {
        break missingId;
      }

      id = R.id.member_other_status_title;
      android.widget.TextView memberOtherStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherStatusTitle == null) {
        break missingId;
      }

      // The ID is member_otherlicense, with no underscore before license. A layout written as
      // member_other_license would not match, and the search would stop here.
      id = R.id.member_otherlicense;
      android.widget.TextView memberOtherlicense = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherlicense == null) {
        break missingId;
      }

      id = R.id.member_otherworkskill;
      android.widget.TextView memberOtherworkskill = ViewBindings.findChildViewById(rootView, id);
      if (memberOtherworkskill == null) {
        break missingId;
      }

      id = R.id.member_phone;
      android.widget.TextView memberPhone = ViewBindings.findChildViewById(rootView, id);
      if (memberPhone == null) {
        break missingId;
      }

      id = R.id.member_phone_layout;
      android.widget.LinearLayout memberPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneLayout == null) {
        break missingId;
      }

      id = R.id.member_phone_title;
      android.widget.TextView memberPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoneTitle == null) {
        break missingId;
      }

      // The declared type is the app's CustomImageView, so a plain ImageView under member_photo
      // throws ClassCastException at this assignment rather than passing the null check.
      id = R.id.member_photo;
      dorvovia.app1111.view.CustomView.CustomImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.member_profession_certify;
      android.widget.TextView memberProfessionCertify = ViewBindings.findChildViewById(rootView, id);
      if (memberProfessionCertify == null) {
        break missingId;
      }

      id = R.id.member_salary;
      android.widget.TextView memberSalary = ViewBindings.findChildViewById(rootView, id);
      if (memberSalary == null) {
        break missingId;
      }

      id = R.id.member_salary_title;
      android.widget.TextView memberSalaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSalaryTitle == null) {
        break missingId;
      }

      id = R.id.member_sex;
      android.widget.TextView memberSex = ViewBindings.findChildViewById(rootView, id);
      if (memberSex == null) {
        break missingId;
      }

      id = R.id.member_sex_title;
      android.widget.TextView memberSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSexTitle == null) {
        break missingId;
      }

      id = R.id.member_skill_layout;
      android.widget.LinearLayout memberSkillLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberSkillLayout == null) {
        break missingId;
      }

      id = R.id.member_skill_title;
      android.widget.TextView memberSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberSkillTitle == null) {
        break missingId;
      }

      // member_update_time is required even though it has no paired title ID; its nearest label,
      // updated_at_title, is checked much later in the order.
      id = R.id.member_update_time;
      android.widget.TextView memberUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (memberUpdateTime == null) {
        break missingId;
      }

      id = R.id.member_work_day;
      android.widget.TextView memberWorkDay = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkDay == null) {
        break missingId;
      }

      id = R.id.member_work_day_title;
      android.widget.TextView memberWorkDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkDayTitle == null) {
        break missingId;
      }

      id = R.id.member_work_hours;
      android.widget.TextView memberWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkHours == null) {
        break missingId;
      }

      id = R.id.member_work_hours_title;
      android.widget.TextView memberWorkHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkHoursTitle == null) {
        break missingId;
      }

      id = R.id.member_work_location;
      android.widget.TextView memberWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkLocation == null) {
        break missingId;
      }

      id = R.id.member_work_location_title;
      android.widget.TextView memberWorkLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkLocationTitle == null) {
        break missingId;
      }

      id = R.id.member_work_year;
      android.widget.TextView memberWorkYear = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkYear == null) {
        break missingId;
      }

      id = R.id.member_work_year_title;
      android.widget.TextView memberWorkYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkYearTitle == null) {
        break missingId;
      }

      id = R.id.member_workskill;
      android.widget.TextView memberWorkskill = ViewBindings.findChildViewById(rootView, id);
      if (memberWorkskill == null) {
        break missingId;
      }

      // From here the lookups move past the member_ IDs to section titles and containers. The
      // order continues alphabetically by field name, so the position of a check says nothing
      // about where its view sits in the layout.
      id = R.id.other_computer_skill_title;
      android.widget.TextView otherComputerSkillTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherComputerSkillTitle == null) {
        break missingId;
      }

      id = R.id.otherlicense_title;
      android.widget.TextView otherlicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherlicenseTitle == null) {
        break missingId;
      }

      id = R.id.otherworkskill_title;
      android.widget.TextView otherworkskillTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherworkskillTitle == null) {
        break missingId;
      }

      id = R.id.page_title;
      android.widget.TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.personal_data_title;
      android.widget.TextView personalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalDataTitle == null) {
        break missingId;
      }

      id = R.id.profession_certify_title;
      android.widget.TextView professionCertifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (professionCertifyTitle == null) {
        break missingId;
      }

      // Another camelCase ID, looked up exactly as spelled. recommenderLayout on the next lookup
      // is separate and also required.
      id = R.id.recommenderItemLayout;
      android.widget.LinearLayout recommenderItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommenderItemLayout == null) {
        break missingId;
      }

      id = R.id.recommenderLayout;
      android.widget.LinearLayout recommenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommenderLayout == null) {
        break missingId;
      }

      id = R.id.recommender_title;
      android.widget.TextView recommenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommenderTitle == null) {
        break missingId;
      }

      // Only checks that the RecyclerView exists. No adapter is attached here, so an empty list at
      // runtime points to the caller's setup rather than to binding.
      id = R.id.recycler_link;
      androidx.recyclerview.widget.RecyclerView recyclerLink = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLink == null) {
        break missingId;
      }

      id = R.id.recycler_works;
      androidx.recyclerview.widget.RecyclerView recyclerWorks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWorks == null) {
        break missingId;
      }

      id = R.id.resume_reviewed_only;
      android.widget.TextView resumeReviewedOnly = ViewBindings.findChildViewById(rootView, id);
      if (resumeReviewedOnly == null) {
        break missingId;
      }

      // ConstraintLayout is required under resume_title_bar. Its children are still found by
      // searching from rootView, so moving titleBack inside another container does not affect its
      // lookup.
      id = R.id.resume_title_bar;
      androidx.constraintlayout.widget.ConstraintLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.self_improvement_layout;
      android.widget.LinearLayout selfImprovementLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementLayout == null) {
        break missingId;
      }

      id = R.id.self_improvement_recycler_view;
      androidx.recyclerview.widget.RecyclerView selfImprovementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementRecyclerView == null) {
        break missingId;
      }

      // The local variable's type is AppCompatTextView, so a plain TextView under
      // self_improvement_title fails the cast at this assignment.
      id = R.id.self_improvement_title;
      androidx.appcompat.widget.AppCompatTextView selfImprovementTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfImprovementTitle == null) {
        break missingId;
      }

      // Requires an ImageView or a subclass under title_back. If the ID appears more than once in
      // the tree, the first view found is bound and the others are ignored.
      id = R.id.title_back;
      android.widget.ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.updated_at_title;
      android.widget.TextView updatedAtTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatedAtTitle == null) {
        break missingId;
      }

      id = R.id.work_experience_title;
      android.widget.TextView workExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTitle == null) {
        break missingId;
      }

      // The last of the 133 checks. Passing it means every field can be filled with a non-null
      // view.
      id = R.id.workskill_title;
      android.widget.TextView workskillTitle = ViewBindings.findChildViewById(rootView, id);
      if (workskillTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView is the one check left,
      // and the argument order must match the constructor's parameter order exactly, because
      // fields of the same type would otherwise be swapped silently.
      return new ResumeReviewedFragmentBinding((android.widget.LinearLayout) rootView,
          applyPositionTitle, autobiographyItemLayout, autobiographyTitle, baseDataTitle,
          chineseinputmethodTitle, chinesetypingTitle, computerrelatedTitle, dispatchText,
          dispatchTextTitle, educationTitle, englishtypingTitle, fileLayout, fileTitle, iconPrint,
          jobConditionTitle, languageList, languageListLayout, languageListTitle,
          layoutAutobiography, layoutEducation, layoutEducationLayout, layoutEducationNodata,
          layoutResumePhoto, layoutWorkExperience, layoutWorkExperienceLayout, linkLayout,
          linkTitle, memberAddress, memberAddressTitle, memberAuxiliaryTools,
          memberAuxiliaryToolsLayout, memberAuxiliaryToolsTitle, memberBirthday, memberBirthdayTitle,
          memberCarLayout, memberCategory, memberCategoryTitle, memberCellPhoneLayout,
          memberCellphone, memberCellphoneTitle, memberChineseInputMethod, memberChineseTyping,
          memberComputerRelated, memberContactTime, memberContactTimeTitle, memberDisabilityHandbook,
          memberDisabilityHandbookTitle, memberEmail, memberEmailTitle, memberEnglishTyping,
          memberHandicapped, memberHandicappedLayout, memberHandicappedTextLayout,
          memberHandicappedTitle, memberHavecar, memberHavecarTitle, memberHeightWeight,
          memberHeightWeightLayout, memberHeightWeightTitle, memberHoliday, memberHolidayTitle,
          memberIdealIndustry, memberIdealIndustryLayout, memberIdealIndustryTitle, memberJob,
          memberJobDescription, memberJobDescriptionLayout, memberJobDescriptionTitle, memberJobTitle,
          memberJobTitleTitle, memberLicense, memberLicenseLayout, memberLicenseTitle,
          memberMarriage, memberMarriageLayout, memberMarriageTitle, memberMilitaryLayout,
          memberMilitaryService, memberMilitaryServiceTitle, memberName, memberNature,
          memberNatureTitle, memberNumber, memberNumberTitle, memberOtherContact,
          memberOtherContactTitle, memberOtherLayout, memberOtherSkill, memberOtherStatus,
          memberOtherStatusTitle, memberOtherlicense, memberOtherworkskill, memberPhone,
          memberPhoneLayout, memberPhoneTitle, memberPhoto, memberProfessionCertify, memberSalary,
          memberSalaryTitle, memberSex, memberSexTitle, memberSkillLayout, memberSkillTitle,
          memberUpdateTime, memberWorkDay, memberWorkDayTitle, memberWorkHours, memberWorkHoursTitle,
          memberWorkLocation, memberWorkLocationTitle, memberWorkYear, memberWorkYearTitle,
          memberWorkskill, otherComputerSkillTitle, otherlicenseTitle, otherworkskillTitle, pageTitle,
          personalDataTitle, professionCertifyTitle, recommenderItemLayout, recommenderLayout,
          recommenderTitle, recyclerLink, recyclerWorks, resumeReviewedOnly, resumeTitleBar,
          selfImprovementLayout, selfImprovementRecyclerView, selfImprovementTitle, titleBack,
          updatedAtTitle, workExperienceTitle, workskillTitle);
    }
    // Runs only after a break. getResourceName turns the saved ID into its full resource name,
    // including package, type and entry. It throws Resources.NotFoundException instead if the ID
    // has no name in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException. Only the first missing ID is named even
    // when several are absent, so adding that view may expose the next missing one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
