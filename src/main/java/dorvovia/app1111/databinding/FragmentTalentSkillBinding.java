/*
 * Binds the views of the fragment_talent_skill layout to typed, non-null fields so callers can
 * reach them without their own lookups. Control enters through inflate, which inflates the layout
 * and hands its root to bind, or through bind directly for a view that is already inflated. bind
 * looks up every required id under that root in a fixed order, stops at the first one that is
 * absent and throws, and otherwise passes all found views to the private constructor. An instance
 * holds nothing but these references, which stay fixed for its lifetime.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

/**
 * The constructor is private, so instances come only from inflate or bind, and every public field
 * is therefore a view that bind found under the same root.
 */
public final class FragmentTalentSkillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, and every
   * other field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included bottom layout rather than a plain view, so the views inside
   * that layout are reached as fields of bottomLayout, not of this class.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  /**
   * The lookup result is assigned to a TextView variable in bind, so the layout element at this id
   * must be a TextView or a subclass, or that assignment fails with a ClassCastException; the same
   * type rule holds for every typed field below.
   */
  @NonNull
  public final TextView inputChtinput;

  @NonNull
  public final TextView inputComputer;

  @NonNull
  public final TextView inputEngkey;

  @NonNull
  public final TextView inputLicense;

  @NonNull
  public final TextView inputWorkSkill;

  /**
   * The four item rows are held as RelativeLayout, so the layout must use that class or a subclass
   * at these ids.
   */
  @NonNull
  public final RelativeLayout itemChtinput;

  @NonNull
  public final RelativeLayout itemComputerskill;

  @NonNull
  public final RelativeLayout itemEngkey;

  @NonNull
  public final RelativeLayout itemLicense;

  @NonNull
  public final LinearLayout layoutComputerskill;

  @NonNull
  public final LinearLayout layoutSkill;

  /**
   * These six TextViews are required like every other field, and bind fails on the first of them
   * that it cannot find.
   */
  @NonNull
  public final TextView otherkeyContextCount;

  @NonNull
  public final TextView otherkeyTotalCount;

  @NonNull
  public final TextView otherlicenseContextCount;

  @NonNull
  public final TextView otherlicenseTotalCount;

  @NonNull
  public final TextView otherworkContextCount;

  @NonNull
  public final TextView otherworkTotalCount;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView save;

  /**
   * Declared as plain View, so any view type at these ids passes bind without a type check.
   */
  @NonNull
  public final View skillLine1;

  @NonNull
  public final View skillLine2;

  @NonNull
  public final View skillLine4;

  @NonNull
  public final View skillLine6;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView titleBack;

  @NonNull
  public final TextView titleChtinput;

  @NonNull
  public final TextView titleEngkey;

  /**
   * Typed as the app's CustomResumeEditText, so the layout must use that class or a subclass at
   * these three ids.
   */
  @NonNull
  public final CustomResumeEditText titleOtherkey;

  @NonNull
  public final CustomResumeEditText titleOtherlicense;

  @NonNull
  public final CustomResumeEditText titleOtherworkSkill;

  @NonNull
  public final TextView titleSkill;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvWorkSkill;

  @NonNull
  public final RelativeLayout workSkill;

  @NonNull
  public final View workSkillLine6;

  /**
   * Only stores references and does no lookup or checking of its own; it relies on bind having
   * already confirmed that all 37 arguments are non-null.
   */
  private FragmentTalentSkillBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
                                     @NonNull TextView inputChtinput, @NonNull TextView inputComputer,
                                     @NonNull TextView inputEngkey, @NonNull TextView inputLicense,
                                     @NonNull TextView inputWorkSkill,
                                     @NonNull RelativeLayout itemChtinput,
                                     @NonNull RelativeLayout itemComputerskill,
                                     @NonNull RelativeLayout itemEngkey,
                                     @NonNull RelativeLayout itemLicense,
                                     @NonNull LinearLayout layoutComputerskill,
                                     @NonNull LinearLayout layoutSkill,
                                     @NonNull TextView otherkeyContextCount,
                                     @NonNull TextView otherkeyTotalCount,
                                     @NonNull TextView otherlicenseContextCount,
                                     @NonNull TextView otherlicenseTotalCount,
                                     @NonNull TextView otherworkContextCount,
                                     @NonNull TextView otherworkTotalCount,
                                     @NonNull RelativeLayout resumeTitleBar, @NonNull TextView save,
                                     @NonNull View skillLine1, @NonNull View skillLine2,
                                     @NonNull View skillLine4, @NonNull View skillLine6,
                                     @NonNull TextView title, @NonNull AppCompatImageView titleBack,
                                     @NonNull TextView titleChtinput, @NonNull TextView titleEngkey,
                                     @NonNull CustomResumeEditText titleOtherkey,
                                     @NonNull CustomResumeEditText titleOtherlicense,
                                     @NonNull CustomResumeEditText titleOtherworkSkill,
                                     @NonNull TextView titleSkill, @NonNull TextView tvLicense,
                                     @NonNull TextView tvWorkSkill,
                                     @NonNull RelativeLayout workSkill,
                                     @NonNull View workSkillLine6) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.inputChtinput = inputChtinput;
    this.inputComputer = inputComputer;
    this.inputEngkey = inputEngkey;
    this.inputLicense = inputLicense;
    this.inputWorkSkill = inputWorkSkill;
    this.itemChtinput = itemChtinput;
    this.itemComputerskill = itemComputerskill;
    this.itemEngkey = itemEngkey;
    this.itemLicense = itemLicense;
    this.layoutComputerskill = layoutComputerskill;
    this.layoutSkill = layoutSkill;
    this.otherkeyContextCount = otherkeyContextCount;
    this.otherkeyTotalCount = otherkeyTotalCount;
    this.otherlicenseContextCount = otherlicenseContextCount;
    this.otherlicenseTotalCount = otherlicenseTotalCount;
    this.otherworkContextCount = otherworkContextCount;
    this.otherworkTotalCount = otherworkTotalCount;
    this.resumeTitleBar = resumeTitleBar;
    this.save = save;
    this.skillLine1 = skillLine1;
    this.skillLine2 = skillLine2;
    this.skillLine4 = skillLine4;
    this.skillLine6 = skillLine6;
    this.title = title;
    this.titleBack = titleBack;
    this.titleChtinput = titleChtinput;
    this.titleEngkey = titleEngkey;
    this.titleOtherkey = titleOtherkey;
    this.titleOtherlicense = titleOtherlicense;
    this.titleOtherworkSkill = titleOtherworkSkill;
    this.titleSkill = titleSkill;
    this.tvLicense = tvLicense;
    this.tvWorkSkill = tvWorkSkill;
    this.workSkill = workSkill;
    this.workSkillLine6 = workSkillLine6;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout; when inflate was used, this is the
   * inflated view, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent from which to build
    // layout params for the root's layout attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentTalentSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes,
    // while the false flag keeps it from attaching, so the returned view is the inflated root and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_talent_skill, parent, false);
    if (attachToParent) {
      // Attaching here rather than inside the inflater keeps root pointing at the inflated layout,
      // which is the view bind needs as its starting point.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with root already attached to parent.
    return bind(root);
  }

  /**
   * Checks views in the order written and stops at the first absent one; for example, if every
   * view before save exists but save does not, id holds R.id.save when the block is left, and the
   * exception names that view.
   */
  @NonNull
  public static FragmentTalentSkillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block skips the return at its end and reaches the error path
    // below, with id still holding the id that was being looked up.
    missingId: {
      // id is set before each lookup so that, on failure, it names the view that was missing
      // rather than the one checked before it.
      id = R.id.bottom_layout;
      // A null result means no view with this id exists under rootView, and the check that follows
      // ends the block.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The found view is wrapped in its nested binding right away, before any of the remaining
      // lookups run.
      ViewResumeEditBottomLayoutBinding bottomLayout_binding = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      id = R.id.input_chtinput;
      TextView inputChtinput = ViewBindings.findChildViewById(rootView, id);
      if (inputChtinput == null) {
        break missingId;
      }

      id = R.id.input_computer;
      TextView inputComputer = ViewBindings.findChildViewById(rootView, id);
      if (inputComputer == null) {
        break missingId;
      }

      id = R.id.input_engkey;
      TextView inputEngkey = ViewBindings.findChildViewById(rootView, id);
      if (inputEngkey == null) {
        break missingId;
      }

      id = R.id.input_license;
      TextView inputLicense = ViewBindings.findChildViewById(rootView, id);
      if (inputLicense == null) {
        break missingId;
      }

      id = R.id.input_work_skill;
      TextView inputWorkSkill = ViewBindings.findChildViewById(rootView, id);
      if (inputWorkSkill == null) {
        break missingId;
      }

      // From here, each of the four row containers is checked the same way; the order of these
      // steps decides which id is reported when several are missing.
      id = R.id.item_chtinput;
      RelativeLayout itemChtinput = ViewBindings.findChildViewById(rootView, id);
      if (itemChtinput == null) {
        break missingId;
      }

      id = R.id.item_computerskill;
      RelativeLayout itemComputerskill = ViewBindings.findChildViewById(rootView, id);
      if (itemComputerskill == null) {
        break missingId;
      }

      id = R.id.item_engkey;
      RelativeLayout itemEngkey = ViewBindings.findChildViewById(rootView, id);
      if (itemEngkey == null) {
        break missingId;
      }

      id = R.id.item_license;
      RelativeLayout itemLicense = ViewBindings.findChildViewById(rootView, id);
      if (itemLicense == null) {
        break missingId;
      }

      id = R.id.layout_computerskill;
      LinearLayout layoutComputerskill = ViewBindings.findChildViewById(rootView, id);
      if (layoutComputerskill == null) {
        break missingId;
      }

      id = R.id.layout_skill;
      LinearLayout layoutSkill = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkill == null) {
        break missingId;
      }

      id = R.id.otherkey_context_count;
      TextView otherkeyContextCount = ViewBindings.findChildViewById(rootView, id);
      if (otherkeyContextCount == null) {
        break missingId;
      }

      id = R.id.otherkey_total_count;
      TextView otherkeyTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (otherkeyTotalCount == null) {
        break missingId;
      }

      id = R.id.otherlicense_context_count;
      TextView otherlicenseContextCount = ViewBindings.findChildViewById(rootView, id);
      if (otherlicenseContextCount == null) {
        break missingId;
      }

      id = R.id.otherlicense_total_count;
      TextView otherlicenseTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (otherlicenseTotalCount == null) {
        break missingId;
      }

      id = R.id.otherwork_context_count;
      TextView otherworkContextCount = ViewBindings.findChildViewById(rootView, id);
      if (otherworkContextCount == null) {
        break missingId;
      }

      id = R.id.otherwork_total_count;
      TextView otherworkTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (otherworkTotalCount == null) {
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

      id = R.id.skill_line1;
      // As a plain View, this and the other separator views need only be present; no cast is
      // applied to them.
      View skillLine1 = ViewBindings.findChildViewById(rootView, id);
      if (skillLine1 == null) {
        break missingId;
      }

      id = R.id.skill_line2;
      View skillLine2 = ViewBindings.findChildViewById(rootView, id);
      if (skillLine2 == null) {
        break missingId;
      }

      id = R.id.skill_line4;
      View skillLine4 = ViewBindings.findChildViewById(rootView, id);
      if (skillLine4 == null) {
        break missingId;
      }

      id = R.id.skill_line6;
      View skillLine6 = ViewBindings.findChildViewById(rootView, id);
      if (skillLine6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      // Looked up as AppCompatImageView, so a plain ImageView at this id would fail the
      // assignment.
      AppCompatImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_chtinput;
      TextView titleChtinput = ViewBindings.findChildViewById(rootView, id);
      if (titleChtinput == null) {
        break missingId;
      }

      id = R.id.title_engkey;
      TextView titleEngkey = ViewBindings.findChildViewById(rootView, id);
      if (titleEngkey == null) {
        break missingId;
      }

      id = R.id.title_otherkey;
      // The three CustomResumeEditText lookups come after the title TextViews, so a missing title
      // view is reported before any of these.
      CustomResumeEditText titleOtherkey = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherkey == null) {
        break missingId;
      }

      id = R.id.title_otherlicense;
      CustomResumeEditText titleOtherlicense = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherlicense == null) {
        break missingId;
      }

      id = R.id.title_otherwork_skill;
      CustomResumeEditText titleOtherworkSkill = ViewBindings.findChildViewById(rootView, id);
      if (titleOtherworkSkill == null) {
        break missingId;
      }

      id = R.id.title_skill;
      TextView titleSkill = ViewBindings.findChildViewById(rootView, id);
      if (titleSkill == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_work_skill;
      TextView tvWorkSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSkill == null) {
        break missingId;
      }

      id = R.id.work_skill;
      RelativeLayout workSkill = ViewBindings.findChildViewById(rootView, id);
      if (workSkill == null) {
        break missingId;
      }

      id = R.id.work_skill_line6;
      // This is the last lookup; only when it also succeeds does control reach the constructor
      // call below.
      View workSkillLine6 = ViewBindings.findChildViewById(rootView, id);
      if (workSkillLine6 == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed; the cast then requires rootView to be a
      // ConstraintLayout, so a missing view is always reported before a wrong root type.
      return new FragmentTalentSkillBinding((ConstraintLayout) rootView, bottomLayout_binding,
          inputChtinput, inputComputer, inputEngkey, inputLicense, inputWorkSkill, itemChtinput,
          itemComputerskill, itemEngkey, itemLicense, layoutComputerskill, layoutSkill,
          otherkeyContextCount, otherkeyTotalCount, otherlicenseContextCount, otherlicenseTotalCount,
          otherworkContextCount, otherworkTotalCount, resumeTitleBar, save, skillLine1, skillLine2,
          skillLine4, skillLine6, title, titleBack, titleChtinput, titleEngkey, titleOtherkey,
          titleOtherlicense, titleOtherworkSkill, titleSkill, tvLicense, tvWorkSkill, workSkill,
          workSkillLine6);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "dorvovia.app1111:id/save". getResourceName throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, as a NullPointerException carrying the
    // resource name, and no instance is built; the fields therefore never hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
