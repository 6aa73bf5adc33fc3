/*
 * Binds the base_fragment layout, whose only exposed view is its RelativeLayout root. No IDs are
 * looked up, so bind cannot fail on a missing view, only on a null root or one of the wrong type.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class BaseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainFragment;

  private BaseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainFragment) {
    this.rootView = rootView;
    this.mainFragment = mainFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the lookup-based failure path that bindings with child
    // views use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainFragment and rootView end up as the same object; a root that is not a RelativeLayout
    // throws ClassCastException here.
    RelativeLayout mainFragment = (RelativeLayout) rootView;

    return new BaseFragmentBinding((RelativeLayout) rootView, mainFragment);
  }
}
