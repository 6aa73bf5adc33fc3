/*
 * Wraps view_register_personal_info, a layout with a LinearLayout root, and exposes 29 typed
 * references to its text inputs, error labels, pickers, radio controls, toggles and containers.
 * The inflate overloads build the tree and pass its root to bind. bind resolves all 29 children in
 * alphabetical order of field name and constructs the binding only if each one is present. Custom
 * classes such as CustomEditText, CustomResumeEditText and PickerView are matched only by id. The
 * layout must therefore declare views of those classes, or subclasses, for the matching ids.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.PickerView;

public final class ViewRegisterPersonalInfoBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout. getRoot returns it, and it is the view to
   * place on screen or into a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText birthday;

  @NonNull
  public final TextView birthdayErrorText;

  @NonNull
  public final PickerView contactArea;

  @NonNull
  public final TextView educationHeader;

  @NonNull
  public final LinearLayout educationLayout;

  @NonNull
  public final PickerView educationLevelView;

  /**
   * Held as a plain RadioGroup. The schoolDaytime, schoolInservice and schoolNighttime fields are
   * looked up separately by their own ids, not through this group.
   */
  @NonNull
  public final RadioGroup educationSystemView;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final CustomResumeEditText majorNameView;

  @NonNull
  public final TextView next;

  /**
   * Typed as AppCompatRadioButton, unlike the plain RadioButton fields further down. The view
   * under this id must therefore be an AppCompat radio button or a subclass, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton rbNationalityForeign;

  @NonNull
  public final AppCompatRadioButton rbNationalityLocal;

  @NonNull
  public final TextView registerIdErrorText;

  @NonNull
  public final CustomEditText registerIdNumber;

  /**
   * registerManButton and registerWomanButton are two independent ToggleButton fields rather than
   * members of a RadioGroup. Nothing in this binding links their checked states, so any pairing
   * must come from the code that uses them.
   */
  @NonNull
  public final ToggleButton registerManButton;

  @NonNull
  public final CustomEditText registerName;

  @NonNull
  public final TextView registerNameErrorText;

  @NonNull
  public final CustomEditText registerNation;

  @NonNull
  public final RelativeLayout registerNationLayout;

  @NonNull
  public final LinearLayout registerSelectSexLayout;

  @NonNull
  public final ToggleButton registerWomanButton;

  /**
   * The RadioGroup id and field share one camelCase spelling, as do rbNationalityLocal and
   * rbNationalityForeign. Each of those three is found by its own id, so renaming one in the
   * layout requires no change to the others.
   */
  @NonNull
  public final RadioGroup rgNationality;

  @NonNull
  public final RadioButton schoolDaytime;

  @NonNull
  public final RadioButton schoolInservice;

  @NonNull
  public final PickerView schoolNameView;

  @NonNull
  public final RadioButton schoolNighttime;

  @NonNull
  public final TextView tvNationalityIsLocal;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so an instance exists only after bind has found every argument. All fields are final,
   * and none of them is null afterwards.
   */
  private ViewRegisterPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText birthday, @NonNull TextView birthdayErrorText,
      @NonNull PickerView contactArea, @NonNull TextView educationHeader,
      @NonNull LinearLayout educationLayout, @NonNull PickerView educationLevelView,
      @NonNull RadioGroup educationSystemView, @NonNull CustomEditText email,
      @NonNull TextView emailErrorText, @NonNull CustomResumeEditText majorNameView,
      @NonNull TextView next, @NonNull AppCompatRadioButton rbNationalityForeign,
      @NonNull AppCompatRadioButton rbNationalityLocal, @NonNull TextView registerIdErrorText,
      @NonNull CustomEditText registerIdNumber, @NonNull ToggleButton registerManButton,
      @NonNull CustomEditText registerName, @NonNull TextView registerNameErrorText,
      @NonNull CustomEditText registerNation, @NonNull RelativeLayout registerNationLayout,
      @NonNull LinearLayout registerSelectSexLayout, @NonNull ToggleButton registerWomanButton,
      @NonNull RadioGroup rgNationality, @NonNull RadioButton schoolDaytime,
      @NonNull RadioButton schoolInservice, @NonNull PickerView schoolNameView,
      @NonNull RadioButton schoolNighttime, @NonNull TextView tvNationalityIsLocal,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.birthdayErrorText = birthdayErrorText;
    this.contactArea = contactArea;
    this.educationHeader = educationHeader;
    this.educationLayout = educationLayout;
    this.educationLevelView = educationLevelView;
    this.educationSystemView = educationSystemView;
    this.email = email;
    this.emailErrorText = emailErrorText;
    this.majorNameView = majorNameView;
    this.next = next;
    this.rbNationalityForeign = rbNationalityForeign;
    this.rbNationalityLocal = rbNationalityLocal;
    this.registerIdErrorText = registerIdErrorText;
    this.registerIdNumber = registerIdNumber;
    this.registerManButton = registerManButton;
    this.registerName = registerName;
    this.registerNameErrorText = registerNameErrorText;
    this.registerNation = registerNation;
    this.registerNationLayout = registerNationLayout;
    this.registerSelectSexLayout = registerSelectSexLayout;
    this.registerWomanButton = registerWomanButton;
    this.rgNationality = rgNationality;
    this.schoolDaytime = schoolDaytime;
    this.schoolInservice = schoolInservice;
    this.schoolNameView = schoolNameView;
    this.schoolNighttime = schoolNighttime;
    this.tvNationalityIsLocal = tvNationalityIsLocal;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no container to derive layout params
   * from, and it is left unattached for the caller to place.
   */
  @NonNull
  public static ViewRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when not attaching so the root's layout params match that container.
    // Attaching happens separately because, with attachToRoot true, the inflater would return
    // parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.view_register_personal_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterPersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this labeled block on a miss, so the block ends
    // either in the return below or with id naming the first absent child. For example, if email
    // is found but email_error_text is missing, id holds R.id.email_error_text when control jumps
    // out.
    missingId: {
      id = R.id.birthday;
      // findChildViewById is generic, so the CustomEditText type is checked only when the result
      // is assigned. A view of another class with this id throws a ClassCastException here rather
      // than the missing-view exception.
      CustomEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_error_text;
      TextView birthdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayErrorText == null) {
        break missingId;
      }

      id = R.id.contact_area;
      // PickerView is a project class, found and cast like any other view. A plain View under
      // contact_area would fail at this assignment.
      PickerView contactArea = ViewBindings.findChildViewById(rootView, id);
      if (contactArea == null) {
        break missingId;
      }

      id = R.id.education_header;
      TextView educationHeader = ViewBindings.findChildViewById(rootView, id);
      if (educationHeader == null) {
        break missingId;
      }

      id = R.id.education_layout;
      LinearLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_level_view;
      PickerView educationLevelView = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelView == null) {
        break missingId;
      }

      id = R.id.education_system_view;
      RadioGroup educationSystemView = ViewBindings.findChildViewById(rootView, id);
      if (educationSystemView == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_error_text;
      TextView emailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorText == null) {
        break missingId;
      }

      id = R.id.major_name_view;
      // This is the only field typed CustomResumeEditText, while the other text inputs use
      // CustomEditText. The layout must use that class for major_name_view.
      CustomResumeEditText majorNameView = ViewBindings.findChildViewById(rootView, id);
      if (majorNameView == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rbNationalityForeign;
      AppCompatRadioButton rbNationalityForeign = ViewBindings.findChildViewById(rootView, id);
      if (rbNationalityForeign == null) {
        break missingId;
      }

      id = R.id.rbNationalityLocal;
      AppCompatRadioButton rbNationalityLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbNationalityLocal == null) {
        break missingId;
      }

      id = R.id.register_id_error_text;
      TextView registerIdErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerIdErrorText == null) {
        break missingId;
      }

      id = R.id.register_id_number;
      CustomEditText registerIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerIdNumber == null) {
        break missingId;
      }

      id = R.id.register_man_button;
      ToggleButton registerManButton = ViewBindings.findChildViewById(rootView, id);
      if (registerManButton == null) {
        break missingId;
      }

      id = R.id.register_name;
      CustomEditText registerName = ViewBindings.findChildViewById(rootView, id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_name_error_text;
      TextView registerNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (registerNameErrorText == null) {
        break missingId;
      }

      id = R.id.register_nation;
      CustomEditText registerNation = ViewBindings.findChildViewById(rootView, id);
      if (registerNation == null) {
        break missingId;
      }

      id = R.id.register_nation_layout;
      RelativeLayout registerNationLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerNationLayout == null) {
        break missingId;
      }

      id = R.id.register_select_sex_layout;
      LinearLayout registerSelectSexLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerSelectSexLayout == null) {
        break missingId;
      }

      id = R.id.register_woman_button;
      ToggleButton registerWomanButton = ViewBindings.findChildViewById(rootView, id);
      if (registerWomanButton == null) {
        break missingId;
      }

      id = R.id.rgNationality;
      RadioGroup rgNationality = ViewBindings.findChildViewById(rootView, id);
      if (rgNationality == null) {
        break missingId;
      }

      // The three school buttons are looked up individually. Finding them does not check that they
      // sit inside educationSystemView, only that they exist somewhere under rootView.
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

      id = R.id.school_name_view;
      PickerView schoolNameView = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameView == null) {
        break missingId;
      }

      id = R.id.school_nighttime;
      RadioButton schoolNighttime = ViewBindings.findChildViewById(rootView, id);
      if (schoolNighttime == null) {
        break missingId;
      }

      id = R.id.tvNationalityIsLocal;
      TextView tvNationalityIsLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalityIsLocal == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have succeeded. Many parameters share a type, such as the
      // TextViews and CustomEditTexts, so a swapped pair here would still compile but bind the
      // wrong views. The argument order must match the constructor exactly.
      return new ViewRegisterPersonalInfoBinding((LinearLayout) rootView, birthday,
          birthdayErrorText, contactArea, educationHeader, educationLayout, educationLevelView,
          educationSystemView, email, emailErrorText, majorNameView, next, rbNationalityForeign,
          rbNationalityLocal, registerIdErrorText, registerIdNumber, registerManButton,
          registerName, registerNameErrorText, registerNation, registerNationLayout,
          registerSelectSexLayout, registerWomanButton, rgNationality, schoolDaytime,
          schoolInservice, schoolNameView, schoolNighttime, tvNationalityIsLocal, tvSex);
    }
    // Only reached by a break, with id naming the first missing child in lookup order. A layout
    // edit that drops or renames any of these ids therefore fails at bind time with the full
    // resource name, rather than later when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
