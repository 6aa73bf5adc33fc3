/*
 * Binds the fragment_setting_host layout: inflate builds the tree, and bind pulls out the top
 * navigation bar, the tab strip and the ViewPager2 and keeps them as final fields beside a
 * ConstraintLayout root. Lookups run in field order and the first absent view stops the search, so
 * a layout missing several of them reports only the first.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;

public final class FragmentSettingHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final TabLayout tabSetting;

  @NonNull
  public final ViewPager2 vpSetting;

  @NonNull
  public static FragmentSettingHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes have no container to turn them into
    // layout parameters; the three-argument overload with a non-null parent is the one that
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSettingHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navTopBar, @NonNull TabLayout tabSetting,
      @NonNull ViewPager2 vpSetting) {
    this.rootView = rootView;
    this.navTopBar = navTopBar;
    this.tabSetting = tabSetting;
    this.vpSetting = vpSetting;
  }

  @NonNull
  public static FragmentSettingHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navTopBar;
      NavigationView navTopBar = ViewBindings.findChildViewById(rootView, id);
      if (navTopBar == null) {
        break missingId;
      }

      id = R.id.tabSetting;
      TabLayout tabSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabSetting == null) {
        break missingId;
      }

      id = R.id.vpSetting;
      ViewPager2 vpSetting = ViewBindings.findChildViewById(rootView, id);
      if (vpSetting == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were already found.
      return new FragmentSettingHostBinding((ConstraintLayout) rootView, navTopBar, tabSetting,
          vpSetting);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
