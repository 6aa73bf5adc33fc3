/*
 * Binds the single_chip_layout layout, whose root view is a Chip and which has no named children,
 * so the only state is the root returned by getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import dorvovia.app1111.R;

public final class SingleChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public static SingleChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards when asked; the returned binding's
    // root is the same view that was added.
    View root = inflater.inflate(R.layout.single_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  private SingleChipLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SingleChipLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleChipLayoutBinding((Chip) rootView);
  }
}
