/*
 * Gives typed access to the views of the login_fragment layout, including a nested binding for one
 * included section. Both inflate overloads produce the view tree and hand its root to bind. bind
 * looks up the 27 required children in field order and passes them to the private constructor. The
 * root is cast to ConstraintLayout and kept for getRoot. The view found as
 * layoutResumeImportResult is passed to LayoutSignupResumeImportResultBinding.bind, and the
 * resulting binding is stored instead of the raw view. A missing id ends binding with a
 * NullPointerException naming the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;

import dorvovia.app1111.R;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Held for getRoot; bind supplies it by casting the root only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backPressIcon;

  /**
   * Typed as the Facebook SDK LoginButton, and bind assigns the looked-up view to this type. An
   * element with this id of any other class therefore fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final LoginButton btnTrueFb;

  @NonNull
  public final AppCompatImageView descriptionImage;

  /**
   * Declared as plain View, so the layout may use any widget class for this id without bind
   * failing on a cast; the same holds for passwordLineView.
   */
  @NonNull
  public final View idLineView;

  @NonNull
  public final AppCompatImageView imgFacebookLogin;

  @NonNull
  public final AppCompatImageView imgGoogleLogin;

  @NonNull
  public final AppCompatImageView imgLineLogin;

  /**
   * A child binding rather than a view: code reaches the included section's widgets through this
   * object.
   */
  @NonNull
  public final LayoutSignupResumeImportResultBinding layoutResumeImportResult;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextView loginForgetPsw;

  @NonNull
  public final TextView loginRegisterButton;

  @NonNull
  public final View passwordLineView;

  @NonNull
  public final TextView resumeImportButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageButton showPassword;

  /**
   * Same id name as the title bar in LockTradeLayoutBinding, but typed RelativeLayout here. Each
   * binding's type follows its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvNotMemberYet;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView txtMemberRule;

  @NonNull
  public final AppCompatEditText userIdEditText;

  @NonNull
  public final RelativeLayout userIdLayout;

  @NonNull
  public final LinearLayout userIdSetLayout;

  @NonNull
  public final TextView userIdTitle;

  @NonNull
  public final AppCompatEditText userPasswordEditText;

  @NonNull
  public final RelativeLayout userPasswordLayout;

  @NonNull
  public final LinearLayout userPasswordSetLayout;

  @NonNull
  public final TextView userPasswordTitle;

  private LoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backPressIcon, @NonNull LoginButton btnTrueFb,
      @NonNull AppCompatImageView descriptionImage, @NonNull View idLineView,
      @NonNull AppCompatImageView imgFacebookLogin, @NonNull AppCompatImageView imgGoogleLogin,
      @NonNull AppCompatImageView imgLineLogin,
      @NonNull LayoutSignupResumeImportResultBinding layoutResumeImportResult,
      @NonNull AppCompatButton loginButton, @NonNull TextView loginForgetPsw,
      @NonNull TextView loginRegisterButton, @NonNull View passwordLineView,
      @NonNull TextView resumeImportButton, @NonNull ScrollView scrollView,
      @NonNull AppCompatImageButton showPassword, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvNotMemberYet, @NonNull TextView tvQuickLogin,
      @NonNull TextView txtMemberRule, @NonNull AppCompatEditText userIdEditText,
      @NonNull RelativeLayout userIdLayout, @NonNull LinearLayout userIdSetLayout,
      @NonNull TextView userIdTitle, @NonNull AppCompatEditText userPasswordEditText,
      @NonNull RelativeLayout userPasswordLayout, @NonNull LinearLayout userPasswordSetLayout,
      @NonNull TextView userPasswordTitle) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.btnTrueFb = btnTrueFb;
    this.descriptionImage = descriptionImage;
    this.idLineView = idLineView;
    this.imgFacebookLogin = imgFacebookLogin;
    this.imgGoogleLogin = imgGoogleLogin;
    this.imgLineLogin = imgLineLogin;
    this.layoutResumeImportResult = layoutResumeImportResult;
    this.loginButton = loginButton;
    this.loginForgetPsw = loginForgetPsw;
    this.loginRegisterButton = loginRegisterButton;
    this.passwordLineView = passwordLineView;
    this.resumeImportButton = resumeImportButton;
    this.scrollView = scrollView;
    this.showPassword = showPassword;
    this.titleBar = titleBar;
    this.tvNotMemberYet = tvNotMemberYet;
    this.tvQuickLogin = tvQuickLogin;
    this.txtMemberRule = txtMemberRule;
    this.userIdEditText = userIdEditText;
    this.userIdLayout = userIdLayout;
    this.userIdSetLayout = userIdSetLayout;
    this.userIdTitle = userIdTitle;
    this.userPasswordEditText = userPasswordEditText;
    this.userPasswordLayout = userPasswordLayout;
    this.userPasswordSetLayout = userPasswordSetLayout;
    this.userPasswordTitle = userPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root set by bind; when inflated detached, this is the view the
    // caller must place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent. The parent
    // still supplies layout params, and the explicit addView does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A null from any lookup breaks here with id left at the failing resource. That skips the
    // constructor call and falls through to the throw, and the lookups after it never run.
    missingId: {
      id = R.id.back_press_icon;
      AppCompatImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.btnTrueFb;
      LoginButton btnTrueFb = ViewBindings.findChildViewById(rootView, id);
      if (btnTrueFb == null) {
        break missingId;
      }

      id = R.id.description_image;
      AppCompatImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.id_lineView;
      View idLineView = ViewBindings.findChildViewById(rootView, id);
      if (idLineView == null) {
        break missingId;
      }

      id = R.id.imgFacebookLogin;
      AppCompatImageView imgFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebookLogin == null) {
        break missingId;
      }

      id = R.id.imgGoogleLogin;
      AppCompatImageView imgGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleLogin == null) {
        break missingId;
      }

      id = R.id.imgLineLogin;
      AppCompatImageView imgLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLineLogin == null) {
        break missingId;
      }

      id = R.id.layoutResumeImportResult;
      // Found as a plain View first, so a missing included layout is reported through the same
      // path as any other id, before its nested binding is built.
      View layoutResumeImportResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeImportResult == null) {
        break missingId;
      }
      // Runs the nested binding's own bind on the included view; anything that call throws
      // propagates from here and the lookups below are skipped.
      LayoutSignupResumeImportResultBinding binding_layoutResumeImportResult = LayoutSignupResumeImportResultBinding.bind(layoutResumeImportResult);

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_forget_psw;
      TextView loginForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPsw == null) {
        break missingId;
      }

      id = R.id.login_register_button;
      TextView loginRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.password_lineView;
      View passwordLineView = ViewBindings.findChildViewById(rootView, id);
      if (passwordLineView == null) {
        break missingId;
      }

      id = R.id.resume_import_button;
      TextView resumeImportButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportButton == null) {
        break missingId;
      }

      // Like the other lookups this searches all of the root's descendants, so the scroll view
      // need not be a direct child of the root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_password;
      AppCompatImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNotMemberYet;
      TextView tvNotMemberYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMemberYet == null) {
        break missingId;
      }

      id = R.id.tvQuickLogin;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.txt_member_rule;
      TextView txtMemberRule = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberRule == null) {
        break missingId;
      }

      id = R.id.user_id_editText;
      AppCompatEditText userIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (userIdEditText == null) {
        break missingId;
      }

      id = R.id.user_id_layout;
      RelativeLayout userIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdLayout == null) {
        break missingId;
      }

      id = R.id.user_id_setLayout;
      LinearLayout userIdSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (userIdSetLayout == null) {
        break missingId;
      }

      id = R.id.user_id_title;
      TextView userIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (userIdTitle == null) {
        break missingId;
      }

      id = R.id.user_password_editText;
      AppCompatEditText userPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordEditText == null) {
        break missingId;
      }

      id = R.id.user_password_layout;
      RelativeLayout userPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordLayout == null) {
        break missingId;
      }

      id = R.id.user_password_setLayout;
      LinearLayout userPasswordSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordSetLayout == null) {
        break missingId;
      }

      id = R.id.user_password_title;
      TextView userPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only when all 27 children were found; otherwise the missing-view error
      // comes first.
      return new LoginFragmentBinding((ConstraintLayout) rootView, backPressIcon, btnTrueFb,
          descriptionImage, idLineView, imgFacebookLogin, imgGoogleLogin, imgLineLogin,
          binding_layoutResumeImportResult, loginButton, loginForgetPsw, loginRegisterButton,
          passwordLineView, resumeImportButton, scrollView, showPassword, titleBar, tvNotMemberYet,
          tvQuickLogin, txtMemberRule, userIdEditText, userIdLayout, userIdSetLayout, userIdTitle,
          userPasswordEditText, userPasswordLayout, userPasswordSetLayout, userPasswordTitle);
    }
    // Converts the id left by the failing lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
