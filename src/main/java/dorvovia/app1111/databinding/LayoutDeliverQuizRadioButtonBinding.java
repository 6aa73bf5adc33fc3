/*
 * Wraps the layout_deliver_quiz_radio_button layout, whose root is itself an AppCompatRadioButton
 * with no children to bind; inflate creates it and bind only wraps it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private LayoutDeliverQuizRadioButtonBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the radio button itself, not the parent, is returned; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizRadioButtonBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; a view of any other type fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDeliverQuizRadioButtonBinding((AppCompatRadioButton) rootView);
  }
}
