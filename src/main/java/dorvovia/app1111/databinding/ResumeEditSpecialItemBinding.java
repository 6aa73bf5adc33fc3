/*
 * Inflates or wraps the resume_edit_special_item layout and keeps final references to its
 * checkbox, linear layout and text view, so callers reach them without repeated lookups. Both
 * inflate overloads pass the new root to bind. bind resolves every child before it calls the
 * private constructor, so an instance exists only once all three views have been found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeEditSpecialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxCharacter;

  @NonNull
  public final LinearLayout layoutCharacter;

  @NonNull
  public final TextView tvCharacter;

  private ResumeEditSpecialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxCharacter, @NonNull LinearLayout layoutCharacter,
      @NonNull TextView tvCharacter) {
    this.rootView = rootView;
    this.checkboxCharacter = checkboxCharacter;
    this.layoutCharacter = layoutCharacter;
    this.tvCharacter = tvCharacter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ResumeEditSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeEditSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters while attach stays
    // false. The root is added below only on request, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.resume_edit_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeEditSpecialItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checkbox_character;
      CheckBox checkboxCharacter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCharacter == null) {
        break missingId;
      }

      id = R.id.layout_character;
      LinearLayout layoutCharacter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharacter == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      return new ResumeEditSpecialItemBinding((ConstraintLayout) rootView, checkboxCharacter,
          layoutCharacter, tvCharacter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
