/*
 * Binds the fragment_setting_notify layout: inflate builds a NestedScrollView-rooted tree, and
 * bind collects a container, a switch and a label, plus a Group, a RecyclerView and a second
 * TextView, into one immutable holder. The six lookups run in field order and stop at the first
 * missing ID, which is named in the thrown NullPointerException. Only a complete set reaches the
 * private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

public final class FragmentSettingNotifyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clAllowNotify;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so it is found and required like any
   * other child.
   */
  @NonNull
  public final Group groupNotifyManager;

  @NonNull
  public final RecyclerView rvNotifyManager;

  /**
   * SwitchView is the app's own widget type; a view with this ID but of another class fails the
   * cast on assignment with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SwitchView swAllowNotify;

  @NonNull
  public final TextView tvAllowNotify;

  @NonNull
  public final TextView tvNotifyManager;

  @NonNull
  public static FragmentSettingNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout parameters; attaching
    // happens through addView when the flag is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private FragmentSettingNotifyBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clAllowNotify, @NonNull Group groupNotifyManager,
      @NonNull RecyclerView rvNotifyManager, @NonNull SwitchView swAllowNotify,
      @NonNull TextView tvAllowNotify, @NonNull TextView tvNotifyManager) {
    this.rootView = rootView;
    this.clAllowNotify = clAllowNotify;
    this.groupNotifyManager = groupNotifyManager;
    this.rvNotifyManager = rvNotifyManager;
    this.swAllowNotify = swAllowNotify;
    this.tvAllowNotify = tvAllowNotify;
    this.tvNotifyManager = tvNotifyManager;
  }

  @NonNull
  public static FragmentSettingNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clAllowNotify;
      ConstraintLayout clAllowNotify = ViewBindings.findChildViewById(rootView, id);
      if (clAllowNotify == null) {
        break missingId;
      }

      id = R.id.groupNotifyManager;
      Group groupNotifyManager = ViewBindings.findChildViewById(rootView, id);
      if (groupNotifyManager == null) {
        break missingId;
      }

      id = R.id.rvNotifyManager;
      RecyclerView rvNotifyManager = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifyManager == null) {
        break missingId;
      }

      id = R.id.swAllowNotify;
      SwitchView swAllowNotify = ViewBindings.findChildViewById(rootView, id);
      if (swAllowNotify == null) {
        break missingId;
      }

      id = R.id.tvAllowNotify;
      TextView tvAllowNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowNotify == null) {
        break missingId;
      }

      id = R.id.tvNotifyManager;
      TextView tvNotifyManager = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyManager == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView; the cast runs only after all six children were
      // found.
      return new FragmentSettingNotifyBinding((NestedScrollView) rootView, clAllowNotify,
          groupNotifyManager, rvNotifyManager, swAllowNotify, tvAllowNotify, tvNotifyManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
