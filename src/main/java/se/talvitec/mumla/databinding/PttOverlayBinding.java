/*
 * Wraps the ptt_overlay layout, keeping only its LinearLayout root. bind performs no child
 * lookups; it only checks the root for null and casts it.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.talvitec.mumla.R;

public final class PttOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PttOverlayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PttOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PttOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; addView below attaches the
    // root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.ptt_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PttOverlayBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so this check is the only thing preventing a
    // binding with no root view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PttOverlayBinding((LinearLayout) rootView);
  }
}
