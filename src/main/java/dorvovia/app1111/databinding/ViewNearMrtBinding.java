/*
 * Wraps the view_near_mrt layout, whose root must be a RelativeLayout, and gives typed access to
 * its label and its switch. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by id and builds the binding only when both are present, so
 * callers never get a partial binding. bind can also be called on a tree that was inflated
 * elsewhere.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewNearMrtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nearMrt;

  @NonNull
  public final SwitchCompat nearMrtSwitch;

  private ViewNearMrtBinding(@NonNull RelativeLayout rootView, @NonNull TextView nearMrt,
      @NonNull SwitchCompat nearMrtSwitch) {
    this.rootView = rootView;
    this.nearMrt = nearMrt;
    this.nearMrtSwitch = nearMrtSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNearMrtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNearMrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed even when not attaching so the inflater can build matching layout params
    // for the root. Attaching is left to the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_near_mrt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNearMrtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.near_mrt;
      TextView nearMrt = ViewBindings.findChildViewById(rootView, id);
      if (nearMrt == null) {
        break missingId;
      }

      id = R.id.near_mrt_switch;
      SwitchCompat nearMrtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtSwitch == null) {
        break missingId;
      }

      return new ViewNearMrtBinding((RelativeLayout) rootView, nearMrt, nearMrtSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
