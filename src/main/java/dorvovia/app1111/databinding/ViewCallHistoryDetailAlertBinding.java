/*
 * Binds a layout that consists of a single AlertView, with no child lookups. bind checks only for
 * null and casts the root. It then stores that same object twice, as the root and as
 * alertCallHistory, so both references reach the one view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.alert.AlertView;

public final class ViewCallHistoryDetailAlertBinding implements ViewBinding {
  @NonNull
  private final AlertView rootView;

  @NonNull
  public final AlertView alertCallHistory;

  private ViewCallHistoryDetailAlertBinding(@NonNull AlertView rootView,
      @NonNull AlertView alertCallHistory) {
    this.rootView = rootView;
    this.alertCallHistory = alertCallHistory;
  }

  @Override
  @NonNull
  public AlertView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallHistoryDetailAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallHistoryDetailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_call_history_detail_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallHistoryDetailAlertBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass the casts below unchanged and produce a
    // binding holding null. A non-null view that is not an AlertView fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlertView alertCallHistory = (AlertView) rootView;

    return new ViewCallHistoryDetailAlertBinding((AlertView) rootView, alertCallHistory);
  }
}
