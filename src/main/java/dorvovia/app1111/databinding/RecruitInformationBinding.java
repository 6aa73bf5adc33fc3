/*
 * Binds the recruit_information layout, exposing only its LinearLayout root, with no child fields.
 * inflate builds the tree and passes the root to bind, which only checks it for null and casts it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class RecruitInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind, which has already rejected a null root.
   */
  private RecruitInformationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruitInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so inflate returns this layout's root. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static RecruitInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recruit_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruitInformationBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only way bind reports a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new RecruitInformationBinding((LinearLayout) rootView);
  }
}
