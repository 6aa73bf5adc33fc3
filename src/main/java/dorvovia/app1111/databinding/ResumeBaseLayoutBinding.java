/*
 * Binds the views of the resume_base_layout resource to typed final fields, so callers reach each
 * child without their own findViewById calls. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each required id under the root in a fixed sequence, wraps the
 * bottom_layout child in its own ViewResumeEditBottomLayoutBinding, and hands everything to the
 * private constructor. The first absent id stops binding with a NullPointerException naming that
 * id, so a returned instance holds a non-null reference in every field. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.PickerView;

/**
 * Holds one reference per bound child plus the root. Instances come only from bind, because the
 * constructor is private, so a caller either inflates the layout through this class or passes an
 * already inflated tree to bind.
 */
public final class ResumeBaseLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. It is the same object bind
   * received, narrowed to ConstraintLayout by the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View. bind found the bottom_layout view and handed it to
   * ViewResumeEditBottomLayoutBinding.bind, so the views inside that part of the tree are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * One of several CustomResumeEditText fields. The lookup in bind assigns to a local of this
   * type, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final CustomResumeEditText contactAddress;

  /**
   * Typed as PickerView. If the view carrying this id is of another class, the assignment in bind
   * throws ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final PickerView contactArea;

  @NonNull
  public final CustomResumeEditText emailEdittext;

  @NonNull
  public final ImageView icRed;

  @NonNull
  public final TextView inputCar;

  @NonNull
  public final TextView inputCarlicense;

  /**
   * A plain EditText, unlike the CustomResumeEditText fields, so only the framework EditText API
   * is reachable through this reference.
   */
  @NonNull
  public final EditText inputContactLocalcallsArea;

  @NonNull
  public final EditText inputContactLocalcallsNumber;

  @NonNull
  public final TextView inputMybirthday;

  @NonNull
  public final TextView inputMyname;

  @NonNull
  public final TextView inputMysex;

  @NonNull
  public final TextView inputOtherStatus;

  @NonNull
  public final TextView inputSoldierStatus;

  @NonNull
  public final LinearLayout itemBirthdayhint;

  @NonNull
  public final RelativeLayout itemCar;

  @NonNull
  public final RelativeLayout itemCarlicense;

  @NonNull
  public final LinearLayout itemSexhint;

  @NonNull
  public final RelativeLayout itemSoldier;

  @NonNull
  public final RelativeLayout layoutResumeBirthday;

  @NonNull
  public final CustomResumeEditText layoutResumeContacttime;

  @NonNull
  public final CustomResumeEditText layoutResumeHeight;

  @NonNull
  public final RelativeLayout layoutResumeMarry;

  @NonNull
  public final RelativeLayout layoutResumeName;

  @NonNull
  public final RelativeLayout layoutResumeOther;

  @NonNull
  public final CustomResumeEditText layoutResumeOthercontact;

  @NonNull
  public final RelativeLayout layoutResumePhoto;

  @NonNull
  public final RelativeLayout layoutResumeSex;

  @NonNull
  public final CustomResumeEditText layoutResumeWeight;

  @NonNull
  public final TextView localcallErrText;

  @NonNull
  public final RelativeLayout localcallsLayout;

  @NonNull
  public final RadioButton married;

  @NonNull
  public final RadioGroup marryGroup;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberNumber;

  @NonNull
  public final CustomImageView memberPhoto;

  @NonNull
  public final RadioButton notprivided;

  @NonNull
  public final TextView numberShortline;

  @NonNull
  public final TextView optionItemHeader;

  /**
   * Typed as plain View, so its lookup accepts whatever class the layout uses for this id. The
   * numeric suffixes are part of the id names, and this class relies on no ordering among them.
   */
  @NonNull
  public final View personalLine1;

  @NonNull
  public final View personalLine10;

  @NonNull
  public final View personalLine12;

  @NonNull
  public final View personalLine18;

  @NonNull
  public final View personalLine19;

  @NonNull
  public final View personalLine2;

  @NonNull
  public final View personalLine3;

  @NonNull
  public final View personalLine4;

  @NonNull
  public final CustomResumeEditText phoneEdittext;

  /**
   * Declared as AppCompatRadioButton, while married, notprivided and unmarried are plain
   * RadioButton. The view found for this id has to be an AppCompatRadioButton or a subclass.
   */
  @NonNull
  public final AppCompatRadioButton rbHideGender;

  @NonNull
  public final AppCompatRadioButton rbPublicGender;

  @NonNull
  public final TextView requiredItemHeader;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final RadioGroup rgPublicGender;

  /**
   * This class attaches no listener to this view or to any other. It only resolves and holds
   * references, so all behaviour lives in the code that owns the binding.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleInternshiptime;

  @NonNull
  public final TextView tvBaseBirthday;

  @NonNull
  public final TextView tvBaseMarry;

  @NonNull
  public final TextView tvBaseName;

  @NonNull
  public final TextView tvBaseOther;

  @NonNull
  public final TextView tvBaseSex;

  @NonNull
  public final TextView tvBirthdayhint;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvContactLocalcalls;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvNameReviewHint;

  @NonNull
  public final TextView tvPublicGenderTitle;

  @NonNull
  public final TextView tvSexhint;

  @NonNull
  public final RadioButton unmarried;

  /**
   * Only stores the references bind resolved and checks nothing itself. The non-null promise on
   * each field therefore rests on bind having verified every lookup before calling here. The
   * fields are final, so views added to or swapped into the tree later are not reflected in this
   * instance.
   */
  private ResumeBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull CustomResumeEditText contactAddress, @NonNull PickerView contactArea,
      @NonNull CustomResumeEditText emailEdittext, @NonNull ImageView icRed,
      @NonNull TextView inputCar, @NonNull TextView inputCarlicense,
      @NonNull EditText inputContactLocalcallsArea, @NonNull EditText inputContactLocalcallsNumber,
      @NonNull TextView inputMybirthday, @NonNull TextView inputMyname, @NonNull TextView inputMysex,
      @NonNull TextView inputOtherStatus, @NonNull TextView inputSoldierStatus,
      @NonNull LinearLayout itemBirthdayhint, @NonNull RelativeLayout itemCar,
      @NonNull RelativeLayout itemCarlicense, @NonNull LinearLayout itemSexhint,
      @NonNull RelativeLayout itemSoldier, @NonNull RelativeLayout layoutResumeBirthday,
      @NonNull CustomResumeEditText layoutResumeContacttime,
      @NonNull CustomResumeEditText layoutResumeHeight, @NonNull RelativeLayout layoutResumeMarry,
      @NonNull RelativeLayout layoutResumeName, @NonNull RelativeLayout layoutResumeOther,
      @NonNull CustomResumeEditText layoutResumeOthercontact,
      @NonNull RelativeLayout layoutResumePhoto, @NonNull RelativeLayout layoutResumeSex,
      @NonNull CustomResumeEditText layoutResumeWeight, @NonNull TextView localcallErrText,
      @NonNull RelativeLayout localcallsLayout, @NonNull RadioButton married,
      @NonNull RadioGroup marryGroup, @NonNull TextView memberName,
      @NonNull TextView memberNumber, @NonNull CustomImageView memberPhoto,
      @NonNull RadioButton notprivided, @NonNull TextView numberShortline,
      @NonNull TextView optionItemHeader, @NonNull View personalLine1, @NonNull View personalLine10,
      @NonNull View personalLine12, @NonNull View personalLine18, @NonNull View personalLine19,
      @NonNull View personalLine2, @NonNull View personalLine3, @NonNull View personalLine4,
      @NonNull CustomResumeEditText phoneEdittext, @NonNull AppCompatRadioButton rbHideGender,
      @NonNull AppCompatRadioButton rbPublicGender, @NonNull TextView requiredItemHeader,
      @NonNull RelativeLayout resumeTitleBar, @NonNull RadioGroup rgPublicGender,
      @NonNull TextView save, @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull TextView titleInternshiptime, @NonNull TextView tvBaseBirthday,
      @NonNull TextView tvBaseMarry, @NonNull TextView tvBaseName, @NonNull TextView tvBaseOther,
      @NonNull TextView tvBaseSex, @NonNull TextView tvBirthdayhint, @NonNull TextView tvCar,
      @NonNull TextView tvContactLocalcalls, @NonNull TextView tvDriver,
      @NonNull TextView tvNameReviewHint, @NonNull TextView tvPublicGenderTitle,
      @NonNull TextView tvSexhint, @NonNull RadioButton unmarried) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactAddress = contactAddress;
    this.contactArea = contactArea;
    this.emailEdittext = emailEdittext;
    this.icRed = icRed;
    this.inputCar = inputCar;
    this.inputCarlicense = inputCarlicense;
    this.inputContactLocalcallsArea = inputContactLocalcallsArea;
    this.inputContactLocalcallsNumber = inputContactLocalcallsNumber;
    this.inputMybirthday = inputMybirthday;
    this.inputMyname = inputMyname;
    this.inputMysex = inputMysex;
    this.inputOtherStatus = inputOtherStatus;
    this.inputSoldierStatus = inputSoldierStatus;
    this.itemBirthdayhint = itemBirthdayhint;
    this.itemCar = itemCar;
    this.itemCarlicense = itemCarlicense;
    this.itemSexhint = itemSexhint;
    this.itemSoldier = itemSoldier;
    this.layoutResumeBirthday = layoutResumeBirthday;
    this.layoutResumeContacttime = layoutResumeContacttime;
    this.layoutResumeHeight = layoutResumeHeight;
    this.layoutResumeMarry = layoutResumeMarry;
    this.layoutResumeName = layoutResumeName;
    this.layoutResumeOther = layoutResumeOther;
    this.layoutResumeOthercontact = layoutResumeOthercontact;
    this.layoutResumePhoto = layoutResumePhoto;
    this.layoutResumeSex = layoutResumeSex;
    this.layoutResumeWeight = layoutResumeWeight;
    this.localcallErrText = localcallErrText;
    this.localcallsLayout = localcallsLayout;
    this.married = married;
    this.marryGroup = marryGroup;
    this.memberName = memberName;
    this.memberNumber = memberNumber;
    this.memberPhoto = memberPhoto;
    this.notprivided = notprivided;
    this.numberShortline = numberShortline;
    this.optionItemHeader = optionItemHeader;
    this.personalLine1 = personalLine1;
    this.personalLine10 = personalLine10;
    this.personalLine12 = personalLine12;
    this.personalLine18 = personalLine18;
    this.personalLine19 = personalLine19;
    this.personalLine2 = personalLine2;
    this.personalLine3 = personalLine3;
    this.personalLine4 = personalLine4;
    this.phoneEdittext = phoneEdittext;
    this.rbHideGender = rbHideGender;
    this.rbPublicGender = rbPublicGender;
    this.requiredItemHeader = requiredItemHeader;
    this.resumeTitleBar = resumeTitleBar;
    this.rgPublicGender = rgPublicGender;
    this.save = save;
    this.title = title;
    this.titleBack = titleBack;
    this.titleInternshiptime = titleInternshiptime;
    this.tvBaseBirthday = tvBaseBirthday;
    this.tvBaseMarry = tvBaseMarry;
    this.tvBaseName = tvBaseName;
    this.tvBaseOther = tvBaseOther;
    this.tvBaseSex = tvBaseSex;
    this.tvBirthdayhint = tvBirthdayhint;
    this.tvCar = tvCar;
    this.tvContactLocalcalls = tvContactLocalcalls;
    this.tvDriver = tvDriver;
    this.tvNameReviewHint = tvNameReviewHint;
    this.tvPublicGenderTitle = tvPublicGenderTitle;
    this.tvSexhint = tvSexhint;
    this.unmarried = unmarried;
  }

  /**
   * Satisfies ViewBinding by returning the tree's root. When the instance came from inflate with
   * attachToParent false, this is the view the caller still has to place somewhere, since nothing
   * here attaches it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The inflated root therefore gets no layout
   * params from a parent and is left detached for the caller.
   */
  @NonNull
  public static ResumeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates resume_base_layout, attaches it to parent only when asked, and binds the result.
   * attachToParent true requires a non-null parent: with null, the addView call below throws
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ResumeBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is wanted. This makes the call return
    // the layout's own root rather than parent. A non-null parent still supplies the layout params
    // the root receives, and the optional attach happens separately with addView.
    View root = inflater.inflate(R.layout.resume_base_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind. If bind then throws for a missing id, the view is already a
      // child of parent when the exception leaves this method.
      parent.addView(root);
    }
    // bind receives the layout's own root, which it searches for the ids and at the end casts to
    // ConstraintLayout.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in the order written below and builds the binding. It
   * also works on a tree inflated elsewhere, as long as that tree has this layout's ids with
   * matching view classes. Failure modes: the first absent id gives NullPointerException, a view
   * of the wrong class gives ClassCastException at its assignment, and a root other than
   * ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static ResumeBaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single exit for failures. Every null check breaks out of it and
    // skips the return, so control reaches the throw at the end only when some lookup came back
    // null. id is set right before each lookup, so at the break it still holds the id that failed.
    missingId: {
      // Example: if both ic_red and save are absent, the ic_red check comes first and breaks with
      // id equal to R.id.ic_red. The save lookup never runs, so only ic_red is reported.
      id = R.id.bottom_layout;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. If the layout reuses an id, the first match the search meets is the one bound.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // bottom_layout is only checked for presence here; its inner views are resolved by
      // ViewResumeEditBottomLayoutBinding.bind. Any exception thrown there is not caught in this
      // method and propagates to the caller.
      ViewResumeEditBottomLayoutBinding binding_bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      // Each remaining lookup repeats three steps: set id, look up into a local of the declared
      // type, and break on null. The local's type drives the implicit cast of the generic result.
      id = R.id.contact_address;
      CustomResumeEditText contactAddress = ViewBindings.findChildViewById(rootView, id);
      if (contactAddress == null) {
        break missingId;
      }

      id = R.id.contact_area;
      PickerView contactArea = ViewBindings.findChildViewById(rootView, id);
      if (contactArea == null) {
        break missingId;
      }

      id = R.id.email_edittext;
      CustomResumeEditText emailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (emailEdittext == null) {
        break missingId;
      }

      id = R.id.ic_red;
      ImageView icRed = ViewBindings.findChildViewById(rootView, id);
      if (icRed == null) {
        break missingId;
      }

      id = R.id.input_car;
      TextView inputCar = ViewBindings.findChildViewById(rootView, id);
      if (inputCar == null) {
        break missingId;
      }

      id = R.id.input_carlicense;
      TextView inputCarlicense = ViewBindings.findChildViewById(rootView, id);
      if (inputCarlicense == null) {
        break missingId;
      }

      id = R.id.input_contact_localcalls_area;
      EditText inputContactLocalcallsArea = ViewBindings.findChildViewById(rootView, id);
      if (inputContactLocalcallsArea == null) {
        break missingId;
      }

      id = R.id.input_contact_localcalls_number;
      EditText inputContactLocalcallsNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputContactLocalcallsNumber == null) {
        break missingId;
      }

      id = R.id.input_mybirthday;
      TextView inputMybirthday = ViewBindings.findChildViewById(rootView, id);
      if (inputMybirthday == null) {
        break missingId;
      }

      id = R.id.input_myname;
      TextView inputMyname = ViewBindings.findChildViewById(rootView, id);
      if (inputMyname == null) {
        break missingId;
      }

      id = R.id.input_mysex;
      TextView inputMysex = ViewBindings.findChildViewById(rootView, id);
      if (inputMysex == null) {
        break missingId;
      }

      id = R.id.input_other_status;
      TextView inputOtherStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherStatus == null) {
        break missingId;
      }

      id = R.id.input_soldier_status;
      TextView inputSoldierStatus = ViewBindings.findChildViewById(rootView, id);
      if (inputSoldierStatus == null) {
        break missingId;
      }

      id = R.id.item_birthdayhint;
      LinearLayout itemBirthdayhint = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayhint == null) {
        break missingId;
      }

      id = R.id.item_car;
      RelativeLayout itemCar = ViewBindings.findChildViewById(rootView, id);
      if (itemCar == null) {
        break missingId;
      }

      id = R.id.item_carlicense;
      RelativeLayout itemCarlicense = ViewBindings.findChildViewById(rootView, id);
      if (itemCarlicense == null) {
        break missingId;
      }

      id = R.id.item_sexhint;
      LinearLayout itemSexhint = ViewBindings.findChildViewById(rootView, id);
      if (itemSexhint == null) {
        break missingId;
      }

      id = R.id.item_soldier;
      RelativeLayout itemSoldier = ViewBindings.findChildViewById(rootView, id);
      if (itemSoldier == null) {
        break missingId;
      }

      id = R.id.layout_resume_birthday;
      RelativeLayout layoutResumeBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeBirthday == null) {
        break missingId;
      }

      id = R.id.layout_resume_contacttime;
      CustomResumeEditText layoutResumeContacttime = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeContacttime == null) {
        break missingId;
      }

      id = R.id.layout_resume_height;
      CustomResumeEditText layoutResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeHeight == null) {
        break missingId;
      }

      id = R.id.layout_resume_marry;
      RelativeLayout layoutResumeMarry = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeMarry == null) {
        break missingId;
      }

      id = R.id.layout_resume_name;
      RelativeLayout layoutResumeName = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeName == null) {
        break missingId;
      }

      id = R.id.layout_resume_other;
      RelativeLayout layoutResumeOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeOther == null) {
        break missingId;
      }

      id = R.id.layout_resume_othercontact;
      CustomResumeEditText layoutResumeOthercontact = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeOthercontact == null) {
        break missingId;
      }

      id = R.id.layout_resume_photo;
      RelativeLayout layoutResumePhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumePhoto == null) {
        break missingId;
      }

      id = R.id.layout_resume_sex;
      RelativeLayout layoutResumeSex = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeSex == null) {
        break missingId;
      }

      id = R.id.layout_resume_weight;
      CustomResumeEditText layoutResumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeWeight == null) {
        break missingId;
      }

      id = R.id.localcall_err_text;
      TextView localcallErrText = ViewBindings.findChildViewById(rootView, id);
      if (localcallErrText == null) {
        break missingId;
      }

      id = R.id.localcalls_layout;
      RelativeLayout localcallsLayout = ViewBindings.findChildViewById(rootView, id);
      if (localcallsLayout == null) {
        break missingId;
      }

      // married, notprivided and unmarried are resolved as plain RadioButton. That type also
      // accepts an AppCompatRadioButton, since AppCompatRadioButton extends RadioButton.
      id = R.id.married;
      RadioButton married = ViewBindings.findChildViewById(rootView, id);
      if (married == null) {
        break missingId;
      }

      id = R.id.marry_group;
      RadioGroup marryGroup = ViewBindings.findChildViewById(rootView, id);
      if (marryGroup == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_number;
      TextView memberNumber = ViewBindings.findChildViewById(rootView, id);
      if (memberNumber == null) {
        break missingId;
      }

      id = R.id.member_photo;
      CustomImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.notprivided;
      RadioButton notprivided = ViewBindings.findChildViewById(rootView, id);
      if (notprivided == null) {
        break missingId;
      }

      id = R.id.number_shortline;
      TextView numberShortline = ViewBindings.findChildViewById(rootView, id);
      if (numberShortline == null) {
        break missingId;
      }

      id = R.id.option_item_header;
      TextView optionItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionItemHeader == null) {
        break missingId;
      }

      // Within this run, personal_line10, 12, 18 and 19 are checked before personal_line2. The
      // sequence matters only for which id a failure reports when several are absent.
      id = R.id.personal_line1;
      View personalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine1 == null) {
        break missingId;
      }

      id = R.id.personal_line10;
      View personalLine10 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine10 == null) {
        break missingId;
      }

      id = R.id.personal_line12;
      View personalLine12 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine12 == null) {
        break missingId;
      }

      id = R.id.personal_line18;
      View personalLine18 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine18 == null) {
        break missingId;
      }

      id = R.id.personal_line19;
      View personalLine19 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine19 == null) {
        break missingId;
      }

      id = R.id.personal_line2;
      View personalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine2 == null) {
        break missingId;
      }

      id = R.id.personal_line3;
      View personalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine3 == null) {
        break missingId;
      }

      id = R.id.personal_line4;
      View personalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine4 == null) {
        break missingId;
      }

      id = R.id.phone_edittext;
      CustomResumeEditText phoneEdittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdittext == null) {
        break missingId;
      }

      // If the view with this id is not an AppCompatRadioButton, the implicit cast on this
      // assignment throws ClassCastException. That exception escapes bind in place of the
      // missing-id NullPointerException.
      id = R.id.rbHideGender;
      AppCompatRadioButton rbHideGender = ViewBindings.findChildViewById(rootView, id);
      if (rbHideGender == null) {
        break missingId;
      }

      id = R.id.rbPublicGender;
      AppCompatRadioButton rbPublicGender = ViewBindings.findChildViewById(rootView, id);
      if (rbPublicGender == null) {
        break missingId;
      }

      id = R.id.required_item_header;
      TextView requiredItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (requiredItemHeader == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.rgPublicGender;
      RadioGroup rgPublicGender = ViewBindings.findChildViewById(rootView, id);
      if (rgPublicGender == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      id = R.id.title_internshiptime;
      TextView titleInternshiptime = ViewBindings.findChildViewById(rootView, id);
      if (titleInternshiptime == null) {
        break missingId;
      }

      id = R.id.tv_base_birthday;
      TextView tvBaseBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBirthday == null) {
        break missingId;
      }

      id = R.id.tv_base_marry;
      TextView tvBaseMarry = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMarry == null) {
        break missingId;
      }

      id = R.id.tv_base_name;
      TextView tvBaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseName == null) {
        break missingId;
      }

      id = R.id.tv_base_other;
      TextView tvBaseOther = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseOther == null) {
        break missingId;
      }

      id = R.id.tv_base_sex;
      TextView tvBaseSex = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseSex == null) {
        break missingId;
      }

      id = R.id.tv_birthdayhint;
      TextView tvBirthdayhint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayhint == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_contact_localcalls;
      TextView tvContactLocalcalls = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLocalcalls == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_name_review_hint;
      TextView tvNameReviewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReviewHint == null) {
        break missingId;
      }

      id = R.id.tvPublicGenderTitle;
      TextView tvPublicGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_sexhint;
      TextView tvSexhint = ViewBindings.findChildViewById(rootView, id);
      if (tvSexhint == null) {
        break missingId;
      }

      // This is the last lookup. Once unmarried is found, no break can occur and the binding is
      // built.
      id = R.id.unmarried;
      RadioButton unmarried = ViewBindings.findChildViewById(rootView, id);
      if (unmarried == null) {
        break missingId;
      }

      // Reached only when no check above broke out, so every argument is non-null. The rootView
      // cast runs last, after all lookups, so a root of another class fails here with
      // ClassCastException rather than with the missing-id message. The argument order must match
      // the constructor's parameter list: many parameters share a type such as TextView, so a
      // swapped pair would still compile.
      return new ResumeBaseLayoutBinding((ConstraintLayout) rootView, binding_bottomLayout,
          contactAddress, contactArea, emailEdittext, icRed, inputCar, inputCarlicense,
          inputContactLocalcallsArea, inputContactLocalcallsNumber, inputMybirthday, inputMyname,
          inputMysex, inputOtherStatus, inputSoldierStatus, itemBirthdayhint, itemCar,
          itemCarlicense, itemSexhint, itemSoldier, layoutResumeBirthday, layoutResumeContacttime,
          layoutResumeHeight, layoutResumeMarry, layoutResumeName, layoutResumeOther,
          layoutResumeOthercontact, layoutResumePhoto, layoutResumeSex, layoutResumeWeight,
          localcallErrText, localcallsLayout, married, marryGroup, memberName, memberNumber,
          memberPhoto, notprivided, numberShortline, optionItemHeader, personalLine1,
          personalLine10, personalLine12, personalLine18, personalLine19, personalLine2,
          personalLine3, personalLine4, phoneEdittext, rbHideGender, rbPublicGender,
          requiredItemHeader, resumeTitleBar, rgPublicGender, save, title, titleBack,
          titleInternshiptime, tvBaseBirthday, tvBaseMarry, tvBaseName, tvBaseOther, tvBaseSex,
          tvBirthdayhint, tvCar, tvContactLocalcalls, tvDriver, tvNameReviewHint,
          tvPublicGenderTitle, tvSexhint, unmarried);
    }
    // Reached only through a break, with id holding the first failing lookup. getResourceName
    // returns the full name in package:type/entry form, so a missing ic_red yields a message
    // ending in id/ic_red, preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller that needs to tell a missing id
    // apart from other failures has to check the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
