/*
 * Holds typed references to the views of the fragment_change_password layout, so callers can reach
 * them without repeated id lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up every required child by id and wraps the three included password rows in
 * their own ItemChangepasswordBinding objects. It then hands everything to the private
 * constructor, which gives an object whose fields never change. If a child is missing, binding
 * stops with a NullPointerException that names that child's resource.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChangepasswordBinding checkPassword;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ItemChangepasswordBinding newPassword;

  @NonNull
  public final ItemChangepasswordBinding oldPassword;

  @NonNull
  public final TextView tvChangePasswordBtn;

  @NonNull
  public final TextView tvChangePasswordContent;

  @NonNull
  public final TextView tvChangePasswordTitle;

  @NonNull
  public final TextView tvCheckPasswordError;

  @NonNull
  public final TextView tvNewPasswordError;

  @NonNull
  public final TextView tvNewPasswordRule;

  @NonNull
  public final TextView tvOldPasswordError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * exists.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChangepasswordBinding checkPassword, @NonNull AppCompatImageView imgBack,
      @NonNull ItemChangepasswordBinding newPassword, @NonNull ItemChangepasswordBinding oldPassword,
      @NonNull TextView tvChangePasswordBtn, @NonNull TextView tvChangePasswordContent,
      @NonNull TextView tvChangePasswordTitle, @NonNull TextView tvCheckPasswordError,
      @NonNull TextView tvNewPasswordError, @NonNull TextView tvNewPasswordRule,
      @NonNull TextView tvOldPasswordError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkPassword = checkPassword;
    this.imgBack = imgBack;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.tvChangePasswordBtn = tvChangePasswordBtn;
    this.tvChangePasswordContent = tvChangePasswordContent;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
    this.tvCheckPasswordError = tvCheckPasswordError;
    this.tvNewPasswordError = tvNewPasswordError;
    this.tvNewPasswordRule = tvNewPasswordRule;
    this.tvOldPasswordError = tvOldPasswordError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // parameters for that container. Attaching is done by hand below, so bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in field order, and id always holds the id currently being searched for. If both
    // imgBack and tvTitle were absent, the message would name imgBack's id, because imgBack is
    // checked earlier.
    missingId: {
      id = R.id.checkPassword;
      View checkPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkPassword == null) {
        break missingId;
      }
      // Built as soon as its container is found. If a later view is missing, this nested binding
      // is thrown away along with the rest.
      ItemChangepasswordBinding binding_checkPassword = ItemChangepasswordBinding.bind(checkPassword);

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.newPassword;
      View newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }
      ItemChangepasswordBinding binding_newPassword = ItemChangepasswordBinding.bind(newPassword);

      id = R.id.oldPassword;
      View oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }
      ItemChangepasswordBinding binding_oldPassword = ItemChangepasswordBinding.bind(oldPassword);

      id = R.id.tvChangePasswordBtn;
      TextView tvChangePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordBtn == null) {
        break missingId;
      }

      id = R.id.tvChangePasswordContent;
      TextView tvChangePasswordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordContent == null) {
        break missingId;
      }

      id = R.id.tvChangePasswordTitle;
      TextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckPasswordError;
      TextView tvCheckPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckPasswordError == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordError;
      TextView tvNewPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordError == null) {
        break missingId;
      }

      id = R.id.tvNewPasswordRule;
      TextView tvNewPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordRule == null) {
        break missingId;
      }

      id = R.id.tvOldPasswordError;
      TextView tvOldPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, binding_checkPassword,
          imgBack, binding_newPassword, binding_oldPassword, tvChangePasswordBtn,
          tvChangePasswordContent, tvChangePasswordTitle, tvCheckPasswordError, tvNewPasswordError,
          tvNewPasswordRule, tvOldPasswordError, tvTitle);
    }
    // Converts the numeric id into its resource name, so the message identifies the missing view
    // by name and not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
