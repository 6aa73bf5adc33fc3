/*
 * Wraps view_register_password, a layout with a LinearLayout root that holds two CustomEditText
 * password fields and four TextViews, and gives callers typed access to each. inflate builds the
 * tree, adds it to a parent if asked, and then delegates to bind. bind looks up the six children
 * one by one and constructs the binding only when every lookup succeeds. When one is missing, it
 * reports that child's resource name in a NullPointerException.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class ViewRegisterPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countEngChtText;

  @NonNull
  public final TextView lastPage;

  @NonNull
  public final TextView memberRule;

  @NonNull
  public final CustomEditText registerCheckPassword;

  @NonNull
  public final TextView registerPasswordError;

  @NonNull
  public final CustomEditText registerSetPassword;

  /**
   * Private, so instances come only from bind after every child has been found. The fields are
   * final and therefore stay non-null for the life of the binding.
   */
  private ViewRegisterPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countEngChtText, @NonNull TextView lastPage, @NonNull TextView memberRule,
      @NonNull CustomEditText registerCheckPassword, @NonNull TextView registerPasswordError,
      @NonNull CustomEditText registerSetPassword) {
    this.rootView = rootView;
    this.countEngChtText = countEngChtText;
    this.lastPage = lastPage;
    this.memberRule = memberRule;
    this.registerCheckPassword = registerCheckPassword;
    this.registerPasswordError = registerPasswordError;
    this.registerSetPassword = registerSetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is built without a container to derive layout params
   * from, and it is not attached anywhere.
   */
  @NonNull
  public static ViewRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_register_password, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here. The
    // returned binding still wraps the inflated root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, and id is set before each one, so the
    // exception names the first missing child in that order. For example, with member_rule and
    // register_set_password both absent, only member_rule is reported.
    missingId: {
      id = R.id.count_eng_cht_text;
      TextView countEngChtText = ViewBindings.findChildViewById(rootView, id);
      if (countEngChtText == null) {
        break missingId;
      }

      id = R.id.last_page;
      TextView lastPage = ViewBindings.findChildViewById(rootView, id);
      if (lastPage == null) {
        break missingId;
      }

      id = R.id.member_rule;
      TextView memberRule = ViewBindings.findChildViewById(rootView, id);
      if (memberRule == null) {
        break missingId;
      }

      id = R.id.register_check_password;
      // findChildViewById is generic, so the CustomEditText type is enforced only by this
      // assignment. A view of another class under this id fails with a ClassCastException, not the
      // missing-view exception.
      CustomEditText registerCheckPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckPassword == null) {
        break missingId;
      }

      id = R.id.register_password_error;
      TextView registerPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordError == null) {
        break missingId;
      }

      id = R.id.register_set_password;
      CustomEditText registerSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerSetPassword == null) {
        break missingId;
      }

      return new ViewRegisterPasswordBinding((LinearLayout) rootView, countEngChtText, lastPage,
          memberRule, registerCheckPassword, registerPasswordError, registerSetPassword);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
