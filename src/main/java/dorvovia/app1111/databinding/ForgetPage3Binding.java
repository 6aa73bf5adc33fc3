/*
 * Gives typed access to the views of the forget_page_3 layout. Either inflate overload builds the
 * view tree and hands it to bind, which looks up thirteen descendant views by id, treats the root
 * LinearLayout itself as forgetPage3, and packs them all into one immutable instance. Construction
 * is all or nothing: the first id that cannot be found aborts bind with an exception, so a
 * returned binding never holds a null view. Callers keep the instance and reach the views through
 * its public final fields, and getRoot gives the top view to install.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class ForgetPage3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final CustomEditText checkPassword;

  @NonNull
  public final TextView checkPasswordMsg;

  @NonNull
  public final TextView contactService;

  @NonNull
  public final LinearLayout forgetPage3;

  @NonNull
  public final TextView login;

  @NonNull
  public final CustomEditText newPassword;

  @NonNull
  public final TextView newPasswordMsg;

  @NonNull
  public final TextView regetBtn;

  @NonNull
  public final EditText regetPassword;

  @NonNull
  public final LinearLayout regetPasswordLayout;

  @NonNull
  public final View regetPasswordLine;

  @NonNull
  public final TextView regetTitle;

  @NonNull
  public final TextView tvSendPasswordForYou;

  /**
   * Private, so bind is the only way to get an instance, whether called directly or through
   * inflate, and it has already checked every argument for null.
   */
  private ForgetPage3Binding(@NonNull LinearLayout rootView, @NonNull TextView changePasswordText,
      @NonNull CustomEditText checkPassword, @NonNull TextView checkPasswordMsg,
      @NonNull TextView contactService, @NonNull LinearLayout forgetPage3, @NonNull TextView login,
      @NonNull CustomEditText newPassword, @NonNull TextView newPasswordMsg,
      @NonNull TextView regetBtn, @NonNull EditText regetPassword,
      @NonNull LinearLayout regetPasswordLayout, @NonNull View regetPasswordLine,
      @NonNull TextView regetTitle, @NonNull TextView tvSendPasswordForYou) {
    this.rootView = rootView;
    this.changePasswordText = changePasswordText;
    this.checkPassword = checkPassword;
    this.checkPasswordMsg = checkPasswordMsg;
    this.contactService = contactService;
    this.forgetPage3 = forgetPage3;
    this.login = login;
    this.newPassword = newPassword;
    this.newPasswordMsg = newPasswordMsg;
    this.regetBtn = regetBtn;
    this.regetPassword = regetPassword;
    this.regetPasswordLayout = regetPasswordLayout;
    this.regetPasswordLine = regetPasswordLine;
    this.regetTitle = regetTitle;
    this.tvSendPasswordForYou = tvSendPasswordForYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflated root gets no layout params from a container
    // and is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so parent only supplies layout
    // params. With true, inflate would return the parent instead of the layout's own top view,
    // which bind needs.
    View root = inflater.inflate(R.layout.forget_page_3, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPage3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before the lookup, so when a lookup returns null and breaks
    // out of this block, id still holds the missing view's id for the message below. Lookups run
    // in a fixed order and the first miss wins: if both check_password and login were absent, the
    // message would name check_password.
    missingId: {
      id = R.id.change_password_text;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this id fails with ClassCastException here rather than being reported as missing.
      TextView changePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordText == null) {
        break missingId;
      }

      id = R.id.check_password;
      CustomEditText checkPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkPassword == null) {
        break missingId;
      }

      id = R.id.check_password_msg;
      TextView checkPasswordMsg = ViewBindings.findChildViewById(rootView, id);
      if (checkPasswordMsg == null) {
        break missingId;
      }

      id = R.id.contact_service;
      TextView contactService = ViewBindings.findChildViewById(rootView, id);
      if (contactService == null) {
        break missingId;
      }

      // The root doubles as forgetPage3 and is cast instead of searched for. If the layout's root
      // is not a LinearLayout, this throws ClassCastException before any later lookup runs.
      LinearLayout forgetPage3 = (LinearLayout) rootView;

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.new_password;
      CustomEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_msg;
      TextView newPasswordMsg = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordMsg == null) {
        break missingId;
      }

      id = R.id.reget_btn;
      TextView regetBtn = ViewBindings.findChildViewById(rootView, id);
      if (regetBtn == null) {
        break missingId;
      }

      id = R.id.reget_password;
      EditText regetPassword = ViewBindings.findChildViewById(rootView, id);
      if (regetPassword == null) {
        break missingId;
      }

      id = R.id.reget_password_layout;
      LinearLayout regetPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (regetPasswordLayout == null) {
        break missingId;
      }

      id = R.id.reget_password_line;
      View regetPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (regetPasswordLine == null) {
        break missingId;
      }

      id = R.id.reget_title;
      TextView regetTitle = ViewBindings.findChildViewById(rootView, id);
      if (regetTitle == null) {
        break missingId;
      }

      id = R.id.tvSendPasswordForYou;
      TextView tvSendPasswordForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPasswordForYou == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast a second time for the
      // private rootView field.
      return new ForgetPage3Binding((LinearLayout) rootView, changePasswordText, checkPassword,
          checkPasswordMsg, contactService, forgetPage3, login, newPassword, newPasswordMsg,
          regetBtn, regetPassword, regetPasswordLayout, regetPasswordLine, regetTitle,
          tvSendPasswordForYou);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
