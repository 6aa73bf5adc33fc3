/*
 * Holds typed references to the three required children of the resume_salary_layouot layout: a
 * LinearLayout keyboard container, a NumKeyboardView and the salary TextView. A caller gets an
 * instance in one of two ways: inflate, which always hands the new root to bind, or bind called
 * directly on a view that is already inflated. bind looks up each child by id in a fixed order and
 * throws on the first one it cannot find, so a binding that is built never holds a null child.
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
import dorvovia.app1111.element.NumKeyboardView;

@SuppressWarnings("all")
public final class ResumeSalaryLayouotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final NumKeyboardView numKeyboardView;

  @NonNull
  public final TextView salary;

  @NonNull
  public static ResumeSalaryLayouotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeSalaryLayouotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs. Adding it to the parent afterwards keeps the caller's choice. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.resume_salary_layouot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ResumeSalaryLayouotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keyboardLayout, @NonNull NumKeyboardView numKeyboardView,
      @NonNull TextView salary) {
    this.rootView = rootView;
    this.keyboardLayout = keyboardLayout;
    this.numKeyboardView = numKeyboardView;
    this.salary = salary;
  }

  @NonNull
  public static ResumeSalaryLayouotBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.num_keyboard_view;
      NumKeyboardView numKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (numKeyboardView == null) {
        break missingId;
      }

      id = R.id.salary;
      TextView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ResumeSalaryLayouotBinding((LinearLayout) rootView, keyboardLayout,
          numKeyboardView, salary);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example the entry salary when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
