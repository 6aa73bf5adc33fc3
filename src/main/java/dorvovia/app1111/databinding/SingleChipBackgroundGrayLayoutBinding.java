/*
 * Wraps the single_chip_background_gray_layout layout, whose root is itself a Material Chip with
 * no bound children, so the holder only exposes that Chip through getRoot.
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

public final class SingleChipBackgroundGrayLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public static SingleChipBackgroundGrayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipBackgroundGrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip_background_gray_layout, parent, false);
    // Attaching calls addView on parent directly, so it requires a non-null parent.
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

  private SingleChipBackgroundGrayLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static SingleChipBackgroundGrayLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks only for a null root and otherwise casts it
    // straight to Chip; a view that is not a Chip throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleChipBackgroundGrayLayoutBinding((Chip) rootView);
  }
}
