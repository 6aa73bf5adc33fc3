/*
 * Wraps the layout_deliver_quiz_check_box layout, whose root is itself an AppCompatCheckBox, so
 * bind has no children to look up and getRoot returns the check box.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizCheckBoxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private LayoutDeliverQuizCheckBoxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the check box itself is returned; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizCheckBoxBinding bind(@NonNull View rootView) {
    // A null root fails here with an exception whose message is rootView; a root that is not an
    // AppCompatCheckBox fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDeliverQuizCheckBoxBinding((AppCompatCheckBox) rootView);
  }
}
