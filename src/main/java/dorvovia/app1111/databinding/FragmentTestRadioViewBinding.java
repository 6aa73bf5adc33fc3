/*
 * Binds fragment_test_radio_view to a NavigationView, a plain View, a RadioButtonView and a
 * framework RadioGroup. inflate builds the tree and calls bind, which resolves the four ids in
 * order. bind builds the binding only when all four are present and otherwise throws with the
 * first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;
import dorvovia.app1111.core_lib.widget.radio.RadioButtonView;

public final class FragmentTestRadioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final View navTopBarShadow;

  /**
   * A RadioButtonView looked up by its own id, separately from rgGender; bind does not check
   * whether it sits inside that group.
   */
  @NonNull
  public final RadioButtonView radioTest;

  /**
   * A standard RadioGroup; its checked state is read through its own methods, and this binding
   * keeps only the reference.
   */
  @NonNull
  public final RadioGroup rgGender;

  private FragmentTestRadioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navTopBar, @NonNull View navTopBarShadow,
      @NonNull RadioButtonView radioTest, @NonNull RadioGroup rgGender) {
    this.rootView = rootView;
    this.navTopBar = navTopBar;
    this.navTopBarShadow = navTopBarShadow;
    this.radioTest = radioTest;
    this.rgGender = rgGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestRadioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation so the returned root is the layout's
   * ConstraintLayout and not parent.
   */
  @NonNull
  public static FragmentTestRadioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_radio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestRadioViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" so the error can name it.
    int id;
    // With radioTest and rgGender both missing, only radioTest is named, because it is checked
    // first.
    missingId: {
      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.navTopBarShadow;
      View navTopBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (navTopBarShadow == null) {
        break missingId;
      }

      id = R.id.radioTest;
      RadioButtonView radioTest = ViewBindings.findChildViewById(rootView, id);
      if (radioTest == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      return new FragmentTestRadioViewBinding((ConstraintLayout) rootView, navTopBar,
          navTopBarShadow, radioTest, rgGender);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
