/*
 * Binds the item_changepassword layout, a ConstraintLayout root with six required children: a
 * password field, a plain view, a LinearLayout, a title text, a RelativeLayout and an image
 * button. inflate builds the tree and forwards it to bind. bind looks up each child in the order
 * the fields are declared and keeps the ID of the current lookup in one local. The instance is
 * made only if all six are found. On the first null lookup, bind throws a NullPointerException
 * built from that ID's resource name.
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

public final class ItemChangepasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPassword;

  /**
   * Typed only as View, so callers get the View methods and nothing narrower for this child.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout passwordEnter;

  @NonNull
  public final TextView secoundTitle;

  @NonNull
  public final RelativeLayout setLayout;

  @NonNull
  public final ImageButton showPassword;

  private ItemChangepasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editPassword, @NonNull View lineView,
      @NonNull LinearLayout passwordEnter, @NonNull TextView secoundTitle,
      @NonNull RelativeLayout setLayout, @NonNull ImageButton showPassword) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.lineView = lineView;
    this.passwordEnter = passwordEnter;
    this.secoundTitle = secoundTitle;
    this.setLayout = setLayout;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and the view is attached manually, so bind always receives the
    // layout root and not the parent. The parent still supplies layout params during inflation.
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangepasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each of the six lookups makes the break below carry the ID that was not
      // found. For example, a missing lineView leaves id equal to R.id.lineView.
      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.password_enter;
      LinearLayout passwordEnter = ViewBindings.findChildViewById(rootView, id);
      if (passwordEnter == null) {
        break missingId;
      }

      id = R.id.secound_title;
      TextView secoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (secoundTitle == null) {
        break missingId;
      }

      // setLayout is a field of this binding that holds a RelativeLayout child. It is not a
      // setter.
      id = R.id.setLayout;
      RelativeLayout setLayout = ViewBindings.findChildViewById(rootView, id);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root of the wrong type throws
      // ClassCastException and not the missing-view exception.
      return new ItemChangepasswordBinding((ConstraintLayout) rootView, editPassword, lineView,
          passwordEnter, secoundTitle, setLayout, showPassword);
    }
    // The first absent view is resolved to a resource name such as package:id/show_password and
    // used in the exception text. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
