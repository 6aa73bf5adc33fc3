/*
 * Gives typed, non-null access to the views of the view_resume_edit_eduaction layout, so callers
 * can use them without looking each one up again. A caller either inflates the layout through one
 * of the two inflate methods or hands an already inflated root to bind. Both paths end in bind,
 * which looks up every required child by resource ID and passes the results to the private
 * constructor. The resulting object only holds references: the root ConstraintLayout, the child
 * views as public final fields, and a nested ViewResumeEditBottomLayoutBinding for the bottom
 * section. If any required ID is absent, binding fails at once with an exception naming that ID,
 * and no partly filled object is returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.StudyTimeView;

/**
 * Instances never change after construction. A caller that re-inflates or replaces the layout must
 * create a new binding rather than keep using an old one, whose fields would still point at the
 * previous views.
 */
public final class ViewResumeEditEduactionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract. bind casts the view
   * it receives to ConstraintLayout and stores it here, so this is the same object that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a view found under the root by its matching R.id value, so
   * it shares the root's lifetime. Holding a binding keeps the whole view tree reachable, so a
   * caller should drop it when the views go away.
   */
  @NonNull
  public final TextView addMinorButtonText;

  @NonNull
  public final LinearLayout applicationAlternativesLayout;

  @NonNull
  public final RadioGroup applicationGroup;

  /**
   * Unlike the other fields, this is a binding rather than a view. bind finds the view with
   * R.id.bottom_layout and wraps it with ViewResumeEditBottomLayoutBinding.bind, so that section's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * Found by ID anywhere under the root. The binding does not check that this button sits inside
   * applicationGroup, so the pairing comes only from the layout.
   */
  @NonNull
  public final RadioButton btnApplication;

  @NonNull
  public final RadioButton btnUnApplication;

  /**
   * Declared as plain View, as are the two educationedit line fields, because bind assigns them
   * without a narrower type. A caller that needs a specific subclass must cast it and check it
   * first.
   */
  @NonNull
  public final View countryBottomLine;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final ImageView deleteMinor;

  @NonNull
  public final TextView educationInfoContextCount;

  @NonNull
  public final CustomResumeEditText educationLevelEdittext;

  @NonNull
  public final View educationeditLine4;

  @NonNull
  public final View educationeditLine6;

  @NonNull
  public final TextView educationeditRequired5;

  @NonNull
  public final TextView inputDepartmentMajor;

  @NonNull
  public final TextView inputMinor;

  @NonNull
  public final RelativeLayout itemMajor;

  @NonNull
  public final RelativeLayout itemMinor;

  @NonNull
  public final LinearLayout layoutDepartment;

  @NonNull
  public final RelativeLayout layoutEducationInfo;

  @NonNull
  public final RelativeLayout layoutMainmajor;

  @NonNull
  public final RelativeLayout layoutMinor;

  @NonNull
  public final CustomResumeEditText nameMainmajor;

  @NonNull
  public final CustomResumeEditText nameMinor;

  @NonNull
  public final TextView optionItemHeader;

  @NonNull
  public final RadioGroup optionSystem;

  @NonNull
  public final TextView positionTotalCount;

  @NonNull
  public final TextView requiredItemHeader;

  @NonNull
  public final RelativeLayout resumeNeweducation;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView save;

  /**
   * The three school radio buttons are looked up one by one from the root, not through
   * optionSystem. Their grouping and checked state come from the layout and from whoever handles
   * the group, not from this class.
   */
  @NonNull
  public final RadioButton schoolDaytime;

  @NonNull
  public final RadioButton schoolInservice;

  @NonNull
  public final CustomResumeEditText schoolNameEdittext;

  @NonNull
  public final RadioButton schoolNighttime;

  /**
   * StudyTimeView and the CustomResumeEditText fields use the app's own view classes.
   * findChildViewById is generic, so if the layout held a different view class under one of these
   * IDs, bind would fail with a ClassCastException at the assignment rather than returning null.
   */
  @NonNull
  public final StudyTimeView studyTimeView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final CustomResumeEditText titleEducationInfo;

  @NonNull
  public final TextView titleMajor;

  @NonNull
  public final TextView titleMajorCategory;

  @NonNull
  public final LinearLayout titleMajorCategoryLayout;

  @NonNull
  public final TextView titleMajorCategoryOptional;

  @NonNull
  public final TextView titleMinor;

  @NonNull
  public final TextView titleMinorCategory;

  @NonNull
  public final LinearLayout titleMinorCategoryLayout;

  @NonNull
  public final TextView titleMinorCategoryOptional;

  /**
   * Private, so an instance can only come from inflate or bind, which ensure every argument was
   * found and is non-null. The parameter order must match the call at the end of bind; if fields
   * are added or removed, both places have to change together.
   */
  private ViewResumeEditEduactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMinorButtonText, @NonNull LinearLayout applicationAlternativesLayout,
      @NonNull RadioGroup applicationGroup, @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull RadioButton btnApplication, @NonNull RadioButton btnUnApplication,
      @NonNull View countryBottomLine, @NonNull RelativeLayout countryLayout,
      @NonNull TextView countryText, @NonNull TextView countryTitle,
      @NonNull ImageView deleteMinor, @NonNull TextView educationInfoContextCount,
      @NonNull CustomResumeEditText educationLevelEdittext, @NonNull View educationeditLine4,
      @NonNull View educationeditLine6, @NonNull TextView educationeditRequired5,
      @NonNull TextView inputDepartmentMajor, @NonNull TextView inputMinor,
      @NonNull RelativeLayout itemMajor, @NonNull RelativeLayout itemMinor,
      @NonNull LinearLayout layoutDepartment, @NonNull RelativeLayout layoutEducationInfo,
      @NonNull RelativeLayout layoutMainmajor, @NonNull RelativeLayout layoutMinor,
      @NonNull CustomResumeEditText nameMainmajor, @NonNull CustomResumeEditText nameMinor,
      @NonNull TextView optionItemHeader, @NonNull RadioGroup optionSystem,
      @NonNull TextView positionTotalCount, @NonNull TextView requiredItemHeader,
      @NonNull RelativeLayout resumeNeweducation, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView save, @NonNull RadioButton schoolDaytime,
      @NonNull RadioButton schoolInservice, @NonNull CustomResumeEditText schoolNameEdittext,
      @NonNull RadioButton schoolNighttime, @NonNull StudyTimeView studyTimeView,
      @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull CustomResumeEditText titleEducationInfo, @NonNull TextView titleMajor,
      @NonNull TextView titleMajorCategory, @NonNull LinearLayout titleMajorCategoryLayout,
      @NonNull TextView titleMajorCategoryOptional, @NonNull TextView titleMinor,
      @NonNull TextView titleMinorCategory, @NonNull LinearLayout titleMinorCategoryLayout,
      @NonNull TextView titleMinorCategoryOptional) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, not from this
    // constructor.
    this.rootView = rootView;
    this.addMinorButtonText = addMinorButtonText;
    this.applicationAlternativesLayout = applicationAlternativesLayout;
    this.applicationGroup = applicationGroup;
    this.bottomLayout = bottomLayout;
    this.btnApplication = btnApplication;
    this.btnUnApplication = btnUnApplication;
    this.countryBottomLine = countryBottomLine;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryTitle = countryTitle;
    this.deleteMinor = deleteMinor;
    this.educationInfoContextCount = educationInfoContextCount;
    this.educationLevelEdittext = educationLevelEdittext;
    this.educationeditLine4 = educationeditLine4;
    this.educationeditLine6 = educationeditLine6;
    this.educationeditRequired5 = educationeditRequired5;
    this.inputDepartmentMajor = inputDepartmentMajor;
    this.inputMinor = inputMinor;
    this.itemMajor = itemMajor;
    this.itemMinor = itemMinor;
    this.layoutDepartment = layoutDepartment;
    this.layoutEducationInfo = layoutEducationInfo;
    this.layoutMainmajor = layoutMainmajor;
    this.layoutMinor = layoutMinor;
    this.nameMainmajor = nameMainmajor;
    this.nameMinor = nameMinor;
    this.optionItemHeader = optionItemHeader;
    this.optionSystem = optionSystem;
    this.positionTotalCount = positionTotalCount;
    this.requiredItemHeader = requiredItemHeader;
    this.resumeNeweducation = resumeNeweducation;
    this.resumeTitleBar = resumeTitleBar;
    this.save = save;
    this.schoolDaytime = schoolDaytime;
    this.schoolInservice = schoolInservice;
    this.schoolNameEdittext = schoolNameEdittext;
    this.schoolNighttime = schoolNighttime;
    this.studyTimeView = studyTimeView;
    this.title = title;
    this.titleBack = titleBack;
    this.titleEducationInfo = titleEducationInfo;
    this.titleMajor = titleMajor;
    this.titleMajorCategory = titleMajorCategory;
    this.titleMajorCategoryLayout = titleMajorCategoryLayout;
    this.titleMajorCategoryOptional = titleMajorCategoryOptional;
    this.titleMinor = titleMinor;
    this.titleMinorCategory = titleMinorCategory;
    this.titleMinorCategoryLayout = titleMinorCategoryLayout;
    this.titleMinorCategoryOptional = titleMinorCategoryOptional;
  }

  /**
   * Returns the ConstraintLayout that bind received. This is the view a caller passes to
   * setContentView or returns from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container. Use the three-argument form when the parent is known, so those parameters apply.
   */
  @NonNull
  public static ViewResumeEditEduactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used
   * directly to add the root. With attachToParent false, parent may be null and serves only for
   * layout parameters.
   */
  @NonNull
  public static ViewResumeEditEduactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so LayoutInflater returns the layout's own
    // root rather than the parent. A non-null parent still supplies the layout parameters the root
    // is created with.
    View root = inflater.inflate(R.layout.view_resume_edit_eduaction, parent, false);
    // Attaching is done here by hand after inflation, which keeps root pointing at the inflated
    // view. addView appends it as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required ID is missing while attachToParent is true, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds this layout's IDs, such as a root inflated elsewhere. The
   * root itself must be a ConstraintLayout, or the cast before the constructor call fails with a
   * ClassCastException.
   */
  @NonNull
  public static ViewResumeEditEduactionBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up. When a lookup returns null, the block is left with id
    // still set to that ID, which is how the error path below knows which view was missing.
    int id;
    // The labeled block lets every failed lookup jump to one error path with a single break. Only
    // a run in which all lookups succeed reaches the return inside it; any other run falls through
    // to the throw.
    missingId: {
      id = R.id.add_minor_button_text;
      // findChildViewById searches the descendants of rootView. Lookups run in the order below and
      // stop at the first null, so if several views are missing, only the first one in this order
      // is reported.
      TextView addMinorButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addMinorButtonText == null) {
        break missingId;
      }

      id = R.id.application_alternatives_layout;
      LinearLayout applicationAlternativesLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationAlternativesLayout == null) {
        break missingId;
      }

      id = R.id.application_group;
      RadioGroup applicationGroup = ViewBindings.findChildViewById(rootView, id);
      if (applicationGroup == null) {
        break missingId;
      }

      // Looked up as a plain View first, so a missing bottom_layout is reported with this ID like
      // any other view, before the nested binding is built.
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind is called directly and not caught here, so any exception it throws
      // propagates out of this method unchanged. The lookups after it are then never reached.
      ViewResumeEditBottomLayoutBinding bindingBottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_application;
      RadioButton btnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnApplication == null) {
        break missingId;
      }

      id = R.id.btn_un_application;
      RadioButton btnUnApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnUnApplication == null) {
        break missingId;
      }

      id = R.id.country_bottom_line;
      View countryBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (countryBottomLine == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.delete_minor;
      ImageView deleteMinor = ViewBindings.findChildViewById(rootView, id);
      if (deleteMinor == null) {
        break missingId;
      }

      id = R.id.education_info_context_count;
      TextView educationInfoContextCount = ViewBindings.findChildViewById(rootView, id);
      if (educationInfoContextCount == null) {
        break missingId;
      }

      id = R.id.education_level_edittext;
      CustomResumeEditText educationLevelEdittext = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelEdittext == null) {
        break missingId;
      }

      id = R.id.educationedit_line4;
      View educationeditLine4 = ViewBindings.findChildViewById(rootView, id);
      if (educationeditLine4 == null) {
        break missingId;
      }

      id = R.id.educationedit_line6;
      View educationeditLine6 = ViewBindings.findChildViewById(rootView, id);
      if (educationeditLine6 == null) {
        break missingId;
      }

      id = R.id.educationedit_required5;
      TextView educationeditRequired5 = ViewBindings.findChildViewById(rootView, id);
      if (educationeditRequired5 == null) {
        break missingId;
      }

      id = R.id.input_department_major;
      TextView inputDepartmentMajor = ViewBindings.findChildViewById(rootView, id);
      if (inputDepartmentMajor == null) {
        break missingId;
      }

      id = R.id.input_minor;
      TextView inputMinor = ViewBindings.findChildViewById(rootView, id);
      if (inputMinor == null) {
        break missingId;
      }

      id = R.id.item_major;
      RelativeLayout itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      id = R.id.item_minor;
      RelativeLayout itemMinor = ViewBindings.findChildViewById(rootView, id);
      if (itemMinor == null) {
        break missingId;
      }

      id = R.id.layout_department;
      LinearLayout layoutDepartment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layout_education_info;
      RelativeLayout layoutEducationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducationInfo == null) {
        break missingId;
      }

      id = R.id.layout_mainmajor;
      RelativeLayout layoutMainmajor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainmajor == null) {
        break missingId;
      }

      id = R.id.layout_minor;
      RelativeLayout layoutMinor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinor == null) {
        break missingId;
      }

      id = R.id.name_mainmajor;
      CustomResumeEditText nameMainmajor = ViewBindings.findChildViewById(rootView, id);
      if (nameMainmajor == null) {
        break missingId;
      }

      id = R.id.name_minor;
      CustomResumeEditText nameMinor = ViewBindings.findChildViewById(rootView, id);
      if (nameMinor == null) {
        break missingId;
      }

      id = R.id.option_item_header;
      TextView optionItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionItemHeader == null) {
        break missingId;
      }

      id = R.id.option_system;
      RadioGroup optionSystem = ViewBindings.findChildViewById(rootView, id);
      if (optionSystem == null) {
        break missingId;
      }

      id = R.id.position_total_count;
      TextView positionTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (positionTotalCount == null) {
        break missingId;
      }

      id = R.id.required_item_header;
      TextView requiredItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemHeader == null) {
        break missingId;
      }

      id = R.id.resume_neweducation;
      RelativeLayout resumeNeweducation = ViewBindings.findChildViewById(rootView, id);
      if (resumeNeweducation == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.school_daytime;
      RadioButton schoolDaytime = ViewBindings.findChildViewById(rootView, id);
      if (schoolDaytime == null) {
        break missingId;
      }

      id = R.id.school_inservice;
      RadioButton schoolInservice = ViewBindings.findChildViewById(rootView, id);
      if (schoolInservice == null) {
        break missingId;
      }

      id = R.id.school_name_edittext;
      CustomResumeEditText schoolNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameEdittext == null) {
        break missingId;
      }

      id = R.id.school_nighttime;
      RadioButton schoolNighttime = ViewBindings.findChildViewById(rootView, id);
      if (schoolNighttime == null) {
        break missingId;
      }

      id = R.id.study_time_view;
      StudyTimeView studyTimeView = ViewBindings.findChildViewById(rootView, id);
      if (studyTimeView == null) {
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

      id = R.id.title_education_info;
      CustomResumeEditText titleEducationInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleEducationInfo == null) {
        break missingId;
      }

      id = R.id.title_major;
      TextView titleMajor = ViewBindings.findChildViewById(rootView, id);
      if (titleMajor == null) {
        break missingId;
      }

      id = R.id.title_major_category;
      TextView titleMajorCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleMajorCategory == null) {
        break missingId;
      }

      id = R.id.title_major_category_layout;
      LinearLayout titleMajorCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMajorCategoryLayout == null) {
        break missingId;
      }

      id = R.id.title_major_category_optional;
      TextView titleMajorCategoryOptional = ViewBindings.findChildViewById(rootView, id);
      if (titleMajorCategoryOptional == null) {
        break missingId;
      }

      id = R.id.title_minor;
      TextView titleMinor = ViewBindings.findChildViewById(rootView, id);
      if (titleMinor == null) {
        break missingId;
      }

      id = R.id.title_minor_category;
      TextView titleMinorCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleMinorCategory == null) {
        break missingId;
      }

      id = R.id.title_minor_category_layout;
      LinearLayout titleMinorCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleMinorCategoryLayout == null) {
        break missingId;
      }

      id = R.id.title_minor_category_optional;
      TextView titleMinorCategoryOptional = ViewBindings.findChildViewById(rootView, id);
      if (titleMinorCategoryOptional == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets the constructor's
      // parameters carry @NonNull. The cast here is the one step that requires the root to be a
      // ConstraintLayout.
      return new ViewResumeEditEduactionBinding((ConstraintLayout) rootView, addMinorButtonText,
          applicationAlternativesLayout, applicationGroup, bindingBottomLayout, btnApplication,
          btnUnApplication, countryBottomLine, countryLayout, countryText, countryTitle,
          deleteMinor, educationInfoContextCount, educationLevelEdittext, educationeditLine4,
          educationeditLine6, educationeditRequired5, inputDepartmentMajor, inputMinor, itemMajor,
          itemMinor, layoutDepartment, layoutEducationInfo, layoutMainmajor, layoutMinor,
          nameMainmajor, nameMinor, optionItemHeader, optionSystem, positionTotalCount,
          requiredItemHeader, resumeNeweducation, resumeTitleBar, save, schoolDaytime,
          schoolInservice, schoolNameEdittext, schoolNighttime, studyTimeView, title, titleBack,
          titleEducationInfo, titleMajor, titleMajorCategory, titleMajorCategoryLayout,
          titleMajorCategoryOptional, titleMinor, titleMinorCategory, titleMinorCategoryLayout,
          titleMinorCategoryOptional);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry. For
    // example, if the layout had no view with R.id.country_text, the lookups up to country_layout
    // succeed, id is then set to R.id.country_text, and the null result breaks out. The message
    // then ends in :id/country_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled with a NullPointerException. A caller that wants to recover from a
    // layout that does not match must catch it, since no partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
