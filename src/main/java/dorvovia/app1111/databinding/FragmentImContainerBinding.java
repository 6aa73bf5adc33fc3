/*
 * Binds the fragment_im_container layout, exposing a plain View, a TabsLayout and a ViewPager2
 * from under its ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * resolves tabShadow, tabsLayout and viewPager in that order and throws a NullPointerException
 * naming the first id it cannot find. The binding only stores these references.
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

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.tabLayout.TabsLayout;

public final class FragmentImContainerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View tabShadow;

  @NonNull
  public final TabsLayout tabsLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentImContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tabShadow, @NonNull TabsLayout tabsLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabShadow = tabShadow;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, so the returned view is always the
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_im_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns whatever view carries the id, and the assignment converts it to the
   * declared type. If the layout declares a different class for tabsLayout or viewPager, that line
   * throws a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static FragmentImContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.tabShadow;
      View tabShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabShadow == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      TabsLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentImContainerBinding((ConstraintLayout) rootView, tabShadow, tabsLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
