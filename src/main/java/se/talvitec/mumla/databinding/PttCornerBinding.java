/*
 * Wraps the ptt_corner layout, whose FrameLayout root is the only view kept. There are no child
 * lookups, so bind only checks the root for null and casts it.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.talvitec.mumla.R;

public final class PttCornerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PttCornerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PttCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PttCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ptt_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PttCornerBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this explicit check is what stops a binding
    // from being built around a null root. The exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout raises ClassCastException here.
    return new PttCornerBinding((FrameLayout) rootView);
  }
}
