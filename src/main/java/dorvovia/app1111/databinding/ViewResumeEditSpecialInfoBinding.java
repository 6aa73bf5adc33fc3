/*
 * Binds the special-information editing layout to typed fields: a LinearLayout root and 23 child
 * views, among them a RecyclerView, a radio group with two buttons, a checkbox and an EditText.
 * Both inflate methods inflate the layout without attaching it through the inflater, then pass the
 * root to bind, which is also the entry point for a root inflated elsewhere. bind checks each id
 * in a fixed order and constructs the binding only when all 23 are present; otherwise it throws
 * with the name of the first missing id. The class only holds references and adds no behaviour to
 * the views.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.ResumeTitleBar;

public final class ViewResumeEditSpecialInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aidTitle;

  @NonNull
  public final RecyclerView characterRecycle;

  @NonNull
  public final CheckBox checkboxDisabledtype;

  @NonNull
  public final TextView disableBookTitle;

  /**
   * Declared as TextView, so only TextView methods are available here without a cast, whatever
   * subclass the layout actually places at input_aid.
   */
  @NonNull
  public final TextView inputAid;

  /**
   * Declared as EditText, so input_othertool must be an EditText or a subclass. Any other view
   * type there fails at the lookup with ClassCastException rather than with the
   * NullPointerException used for missing ids.
   */
  @NonNull
  public final EditText inputOthertool;

  @NonNull
  public final LinearLayout layoutAid;

  @NonNull
  public final LinearLayout layoutDisableAdd;

  @NonNull
  public final LinearLayout layoutDisabledtype;

  @NonNull
  public final LinearLayout layoutOtherAid;

  @NonNull
  public final LinearLayout layoutSpecial;

  @NonNull
  public final LinearLayout listDisableType;

  @NonNull
  public final TextView newDisableButtonText;

  @NonNull
  public final RelativeLayout newdisable;

  @NonNull
  public final TextView otherAidTitle;

  @NonNull
  public final RadioGroup radioDisableBook;

  /**
   * The two radio buttons are bound separately from radioDisableBook, so their checked state can
   * be read or set directly as well as through the group.
   */
  @NonNull
  public final RadioButton rbNoDisableBook;

  @NonNull
  public final RadioButton rbYesDisableBook;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ResumeTitleBar titlebarSpecialinfo;

  @NonNull
  public final TextView tvCountDisabled;

  @NonNull
  public final TextView tvDisabledtype;

  @NonNull
  public final TextView txtSpecialLevel;

  /**
   * Private, so instances only come from bind, which passes a non-null reference for each of the
   * 24 arguments.
   */
  private ViewResumeEditSpecialInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aidTitle, @NonNull RecyclerView characterRecycle,
      @NonNull CheckBox checkboxDisabledtype, @NonNull TextView disableBookTitle,
      @NonNull TextView inputAid, @NonNull EditText inputOthertool, @NonNull LinearLayout layoutAid,
      @NonNull LinearLayout layoutDisableAdd, @NonNull LinearLayout layoutDisabledtype,
      @NonNull LinearLayout layoutOtherAid, @NonNull LinearLayout layoutSpecial,
      @NonNull LinearLayout listDisableType, @NonNull TextView newDisableButtonText,
      @NonNull RelativeLayout newdisable, @NonNull TextView otherAidTitle,
      @NonNull RadioGroup radioDisableBook, @NonNull RadioButton rbNoDisableBook,
      @NonNull RadioButton rbYesDisableBook, @NonNull ScrollView scrollView,
      @NonNull ResumeTitleBar titlebarSpecialinfo, @NonNull TextView tvCountDisabled,
      @NonNull TextView tvDisabledtype, @NonNull TextView txtSpecialLevel) {
    this.rootView = rootView;
    this.aidTitle = aidTitle;
    this.characterRecycle = characterRecycle;
    this.checkboxDisabledtype = checkboxDisabledtype;
    this.disableBookTitle = disableBookTitle;
    this.inputAid = inputAid;
    this.inputOthertool = inputOthertool;
    this.layoutAid = layoutAid;
    this.layoutDisableAdd = layoutDisableAdd;
    this.layoutDisabledtype = layoutDisabledtype;
    this.layoutOtherAid = layoutOtherAid;
    this.layoutSpecial = layoutSpecial;
    this.listDisableType = listDisableType;
    this.newDisableButtonText = newDisableButtonText;
    this.newdisable = newdisable;
    this.otherAidTitle = otherAidTitle;
    this.radioDisableBook = radioDisableBook;
    this.rbNoDisableBook = rbNoDisableBook;
    this.rbYesDisableBook = rbYesDisableBook;
    this.scrollView = scrollView;
    this.titlebarSpecialinfo = titlebarSpecialinfo;
    this.tvCountDisabled = tvCountDisabled;
    this.tvDisabledtype = tvDisabledtype;
    this.txtSpecialLevel = txtSpecialLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type, which is allowed as a covariant override of the View
    // returned by the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ViewResumeEditSpecialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditSpecialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds layout params suited to that parent
    // without adding the view. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.view_resume_edit_special_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditSpecialInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw that follows it. A
    // successful pass cannot fall through to the throw, because the block ends in a return.
    missingId: {
      id = R.id.aid_title;
      TextView aidTitle = ViewBindings.findChildViewById(rootView, id);
      if (aidTitle == null) {
        break missingId;
      }

      id = R.id.character_recycle;
      RecyclerView characterRecycle = ViewBindings.findChildViewById(rootView, id);
      if (characterRecycle == null) {
        break missingId;
      }

      id = R.id.checkbox_disabledtype;
      CheckBox checkboxDisabledtype = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDisabledtype == null) {
        break missingId;
      }

      id = R.id.disable_book_title;
      TextView disableBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (disableBookTitle == null) {
        break missingId;
      }

      id = R.id.input_aid;
      TextView inputAid = ViewBindings.findChildViewById(rootView, id);
      if (inputAid == null) {
        break missingId;
      }

      id = R.id.input_othertool;
      EditText inputOthertool = ViewBindings.findChildViewById(rootView, id);
      if (inputOthertool == null) {
        break missingId;
      }

      id = R.id.layoutAid;
      LinearLayout layoutAid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAid == null) {
        break missingId;
      }

      id = R.id.layoutDisableAdd;
      LinearLayout layoutDisableAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisableAdd == null) {
        break missingId;
      }

      id = R.id.layout_disabledtype;
      LinearLayout layoutDisabledtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabledtype == null) {
        break missingId;
      }

      id = R.id.layout_otherAid;
      LinearLayout layoutOtherAid = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAid == null) {
        break missingId;
      }

      id = R.id.layout_special;
      LinearLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.list_disable_type;
      LinearLayout listDisableType = ViewBindings.findChildViewById(rootView, id);
      if (listDisableType == null) {
        break missingId;
      }

      id = R.id.new_disable_button_text;
      TextView newDisableButtonText = ViewBindings.findChildViewById(rootView, id);
      if (newDisableButtonText == null) {
        break missingId;
      }

      id = R.id.newdisable;
      RelativeLayout newdisable = ViewBindings.findChildViewById(rootView, id);
      if (newdisable == null) {
        break missingId;
      }

      id = R.id.other_aid_title;
      TextView otherAidTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherAidTitle == null) {
        break missingId;
      }

      id = R.id.radio_disable_book;
      RadioGroup radioDisableBook = ViewBindings.findChildViewById(rootView, id);
      if (radioDisableBook == null) {
        break missingId;
      }

      // Both radio buttons are searched for under the whole root, not only inside
      // radioDisableBook, so the lookup succeeds wherever these ids sit in the tree.
      id = R.id.rb_no_disable_book;
      RadioButton rbNoDisableBook = ViewBindings.findChildViewById(rootView, id);
      if (rbNoDisableBook == null) {
        break missingId;
      }

      id = R.id.rb_yes_disable_book;
      RadioButton rbYesDisableBook = ViewBindings.findChildViewById(rootView, id);
      if (rbYesDisableBook == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titlebar_specialinfo;
      ResumeTitleBar titlebarSpecialinfo = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSpecialinfo == null) {
        break missingId;
      }

      id = R.id.tv_countDisabled;
      TextView tvCountDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDisabled == null) {
        break missingId;
      }

      id = R.id.tv_disabledtype;
      TextView tvDisabledtype = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledtype == null) {
        break missingId;
      }

      id = R.id.txtSpecialLevel;
      TextView txtSpecialLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialLevel == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout, and any other root type throws ClassCastException.
      return new ViewResumeEditSpecialInfoBinding((LinearLayout) rootView, aidTitle,
          characterRecycle, checkboxDisabledtype, disableBookTitle, inputAid, inputOthertool,
          layoutAid, layoutDisableAdd, layoutDisabledtype, layoutOtherAid, layoutSpecial,
          listDisableType, newDisableButtonText, newdisable, otherAidTitle, radioDisableBook,
          rbNoDisableBook, rbYesDisableBook, scrollView, titlebarSpecialinfo, tvCountDisabled,
          tvDisabledtype, txtSpecialLevel);
    }
    // Because id is overwritten before each lookup, it names the first absent id in lookup order.
    // If both input_aid and tv_countDisabled are missing, only input_aid appears in the message,
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
