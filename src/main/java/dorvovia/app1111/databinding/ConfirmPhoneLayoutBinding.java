/*
 * Binds the confirm_phone_layout view tree to typed fields: four TextViews, an EditText, two
 * AppCompatButtons and two LinearLayouts under a ConstraintLayout root. Both inflate overloads
 * build the view and hand it to bind. bind resolves nine child ids in a fixed order and throws on
 * the first one absent. A binding exists only once every view is found, and its fields never
 * change after the private constructor sets them.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ConfirmPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindDataTitle;

  @NonNull
  public final LinearLayout bindEmailEditLayout;

  @NonNull
  public final TextView bindStrWord;

  @NonNull
  public final AppCompatButton checkConfirmPhone;

  @NonNull
  public final LinearLayout confirmEmailLayout;

  @NonNull
  public final EditText confirmPhoneEdit;

  @NonNull
  public final TextView confirmPhoneNumber;

  /**
   * layout_2 is not a separate child: bind fills it with the root view itself, so this field and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final AppCompatButton resendPhoneCode;

  @NonNull
  public final TextView verificationCodeTitle;

  @NonNull
  public static ConfirmPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes that need a parent are not resolved for the root; use
    // the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that parent only supplies layout parameters; addView
    // below attaches the view only when asked, and a null parent with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.confirm_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ConfirmPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindDataTitle, @NonNull LinearLayout bindEmailEditLayout,
      @NonNull TextView bindStrWord, @NonNull AppCompatButton checkConfirmPhone,
      @NonNull LinearLayout confirmEmailLayout, @NonNull EditText confirmPhoneEdit,
      @NonNull TextView confirmPhoneNumber, @NonNull ConstraintLayout layout2,
      @NonNull AppCompatButton resendPhoneCode, @NonNull TextView verificationCodeTitle) {
    this.rootView = rootView;
    this.bindDataTitle = bindDataTitle;
    this.bindEmailEditLayout = bindEmailEditLayout;
    this.bindStrWord = bindStrWord;
    this.checkConfirmPhone = checkConfirmPhone;
    this.confirmEmailLayout = confirmEmailLayout;
    this.confirmPhoneEdit = confirmPhoneEdit;
    this.confirmPhoneNumber = confirmPhoneNumber;
    this.layout_2 = layout2;
    this.resendPhoneCode = resendPhoneCode;
    this.verificationCodeTitle = verificationCodeTitle;
  }

  @NonNull
  public static ConfirmPhoneLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in alphabetical order of field name, not in layout nesting, and the first null
    // stops the rest. For example, if bind_strWord and resend_phone_code are both absent, id still
    // holds R.id.bind_strWord at the break, so only that one is named.
    missingId: {
      id = R.id.bind_data_Title;
      TextView bindDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindDataTitle == null) {
        break missingId;
      }

      id = R.id.bind_email_edit_layout;
      LinearLayout bindEmailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailEditLayout == null) {
        break missingId;
      }

      id = R.id.bind_strWord;
      TextView bindStrWord = ViewBindings.findChildViewById(rootView, id);
      if (bindStrWord == null) {
        break missingId;
      }

      id = R.id.check_confirm_phone;
      AppCompatButton checkConfirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkConfirmPhone == null) {
        break missingId;
      }

      id = R.id.confirm_email_layout;
      LinearLayout confirmEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailLayout == null) {
        break missingId;
      }

      id = R.id.confirm_phone_edit;
      // If the view with this id is not an EditText, the assignment throws ClassCastException
      // instead of taking the missing-view path, because the generic lookup's type is checked only
      // at this call site.
      EditText confirmPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneEdit == null) {
        break missingId;
      }

      id = R.id.confirm_phone_number;
      TextView confirmPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (confirmPhoneNumber == null) {
        break missingId;
      }

      // No lookup or null check happens here because the root itself is reused; id keeps its last
      // value, so a later failure still reports the right view.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.resend_phone_code;
      AppCompatButton resendPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (resendPhoneCode == null) {
        break missingId;
      }

      id = R.id.verification_code_title;
      TextView verificationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeTitle == null) {
        break missingId;
      }

      return new ConfirmPhoneLayoutBinding((ConstraintLayout) rootView, bindDataTitle,
          bindEmailEditLayout, bindStrWord, checkConfirmPhone, confirmEmailLayout,
          confirmPhoneEdit, confirmPhoneNumber, layout2, resendPhoneCode, verificationCodeTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // point at the exact view id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
