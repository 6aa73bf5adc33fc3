/*
 * Binds the view_picker layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's views to the parent and then
 * binds the parent itself, so getRoot returns that parent and every field refers to a view beneath
 * it. bind checks six children in a fixed order and throws on the first one that is absent. Unlike
 * the other bindings, this one has no inflate overload without a parent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewPickerBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, this is the caller's parent and not a
   * view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView pickerContent;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final ImageView rightIcon;

  private ViewPickerBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull TextView errorText, @NonNull ConstraintLayout inputLayout,
      @NonNull TextView pickerContent, @NonNull TextView pickerTitle,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.pickerContent = pickerContent;
    this.pickerTitle = pickerTitle;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing child in
    // this order. For example, if error_text and right_icon are both missing, only error_text is
    // reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.picker_content;
      TextView pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so no cast is involved and any container type is
      // accepted as the root.
      return new ViewPickerBinding(rootView, bottomLine, errorText, inputLayout, pickerContent,
          pickerTitle, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a named message, because the layout's views go straight into parent and the
    // binding is built on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // what lets the next line find them by searching under parent.
    inflater.inflate(R.layout.view_picker, parent);
    return bind(parent);
  }
}
