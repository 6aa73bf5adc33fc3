/*
 * Binds the view_welfare_warnings layout, whose root is a single TextView with no child views to
 * look up, so the binding holds only that root. inflate builds the root, adds it to parent only
 * when asked, and bind casts it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class ViewWelfareWarningsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewWelfareWarningsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWelfareWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWelfareWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_welfare_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWelfareWarningsBinding bind(@NonNull View rootView) {
    // Null is rejected with the name rootView. A non-null root that is not a TextView fails at the
    // cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewWelfareWarningsBinding((TextView) rootView);
  }
}
