/*
 * Binds the custom_edittext layout, rooted at a ConstraintLayout, to seven typed children: an edit
 * field, two text views, a linear layout, a relative layout, a plain view and an image button.
 * Both inflate overloads end in bind, which resolves all seven IDs before it constructs the
 * object, so a binding is only created when every child is present. The references are final,
 * which fixes them to the tree passed to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText customItemEdittext;

  @NonNull
  public final LinearLayout customItemLayout;

  @NonNull
  public final View customItemLineView;

  @NonNull
  public final RelativeLayout customItemSetLayout;

  @NonNull
  public final TextView customItemText;

  @NonNull
  public final TextView customItemTitle;

  @NonNull
  public final ImageButton showPassword;

  /**
   * Private; the arguments arrive in the order bind checks them, and each is already known to be
   * non-null.
   */
  private CustomEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText customItemEdittext, @NonNull LinearLayout customItemLayout,
      @NonNull View customItemLineView, @NonNull RelativeLayout customItemSetLayout,
      @NonNull TextView customItemText, @NonNull TextView customItemTitle,
      @NonNull ImageButton showPassword) {
    this.rootView = rootView;
    this.customItemEdittext = customItemEdittext;
    this.customItemLayout = customItemLayout;
    this.customItemLineView = customItemLineView;
    this.customItemSetLayout = customItemSetLayout;
    this.customItemText = customItemText;
    this.customItemTitle = customItemTitle;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching here, because an attached inflate would return the
    // parent rather than the new root, and bind must receive the root; the attachToParent flag is
    // applied on the next lines instead.
    View root = inflater.inflate(R.layout.custom_edittext, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out with id still naming the failed ID; the return inside the block is
    // reached only after all seven lookups succeed.
    missingId: {
      // IDs are checked in alphabetical order of their names, and that order decides which one is
      // reported: with both custom_item_title and show_password absent, custom_item_title is the
      // one named.
      id = R.id.custom_item_edittext;
      EditText customItemEdittext = ViewBindings.findChildViewById(rootView, id);
      if (customItemEdittext == null) {
        break missingId;
      }

      id = R.id.custom_item_layout;
      LinearLayout customItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (customItemLayout == null) {
        break missingId;
      }

      id = R.id.custom_item_lineView;
      View customItemLineView = ViewBindings.findChildViewById(rootView, id);
      if (customItemLineView == null) {
        break missingId;
      }

      id = R.id.custom_item_setLayout;
      RelativeLayout customItemSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (customItemSetLayout == null) {
        break missingId;
      }

      id = R.id.custom_item_text;
      TextView customItemText = ViewBindings.findChildViewById(rootView, id);
      if (customItemText == null) {
        break missingId;
      }

      id = R.id.custom_item_title;
      TextView customItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (customItemTitle == null) {
        break missingId;
      }

      // CustomResumeDialogBinding also binds the show_password ID; each bind searches only under
      // its own root, so the shared name does not mix the two layouts.
      id = R.id.show_password;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; a root of another type throws
      // ClassCastException here.
      return new CustomEdittextBinding((ConstraintLayout) rootView, customItemEdittext,
          customItemLayout, customItemLineView, customItemSetLayout, customItemText,
          customItemTitle, showPassword);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, for
    // example ending in custom_item_edittext when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
