/*
 * Holds final references to the five child views of the fragment_home_grid_menu layout, plus its
 * ConstraintLayout root. Both inflate methods build the layout and pass its root to bind. bind
 * finds clBottomBar, rvMenu and the three AppCompatTextView views by id in that order, then either
 * constructs the binding or throws naming the first missing id. No other state is kept; each
 * instance mirrors the views found when bind ran.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentHomeGridMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final AppCompatTextView tvCloseBtn;

  @NonNull
  public final AppCompatTextView tvLoginOrLogoutBtn;

  @NonNull
  public final AppCompatTextView tvTestArea;

  /**
   * Three parameters share the AppCompatTextView type, so their order must match the call in bind.
   * Swapping two would compile and silently mix up tvCloseBtn, tvLoginOrLogoutBtn and tvTestArea.
   */
  private FragmentHomeGridMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull RecyclerView rvMenu,
      @NonNull AppCompatTextView tvCloseBtn, @NonNull AppCompatTextView tvLoginOrLogoutBtn,
      @NonNull AppCompatTextView tvTestArea) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.rvMenu = rvMenu;
    this.tvCloseBtn = tvCloseBtn;
    this.tvLoginOrLogoutBtn = tvLoginOrLogoutBtn;
    this.tvTestArea = tvTestArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root itself, so bind always receives the layout's own root even
   * when attachToParent is true. That flag with a null parent throws at addView.
   */
  @NonNull
  public static FragmentHomeGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_grid_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated layout's top view and a ConstraintLayout. If tvTestArea and
   * rvMenu are both absent, the message names rvMenu, since it is checked first.
   */
  @NonNull
  public static FragmentHomeGridMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvCloseBtn;
      AppCompatTextView tvCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBtn == null) {
        break missingId;
      }

      id = R.id.tvLoginOrLogoutBtn;
      AppCompatTextView tvLoginOrLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrLogoutBtn == null) {
        break missingId;
      }

      id = R.id.tvTestArea;
      AppCompatTextView tvTestArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTestArea == null) {
        break missingId;
      }

      // All five lookups have passed here, so the only failure left is the cast of a root that is
      // not a ConstraintLayout.
      return new FragmentHomeGridMenuBinding((ConstraintLayout) rootView, clBottomBar, rvMenu,
          tvCloseBtn, tvLoginOrLogoutBtn, tvTestArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
