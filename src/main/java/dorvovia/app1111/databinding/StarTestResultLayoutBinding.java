/*
 * Wraps the star_test_result_layout screen, which has a back icon, a title bar and title layout, a
 * switch inside a layout, and two RecyclerViews in a scroll view, as final fields. inflate builds
 * the tree and passes it to bind, or a caller can hand an existing tree to bind directly. bind
 * looks up seven children by id in order and throws naming the first one absent. The
 * relativeLayout field is not looked up: bind fills it with the root itself.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class StarTestResultLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  /**
   * Holds the same object as rootView, so relativeLayout and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final RecyclerView resultRecyclerView2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  private StarTestResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView resultRecyclerView, @NonNull RecyclerView resultRecyclerView2,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat switchButton,
      @NonNull LinearLayout switchLayout, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.relativeLayout = relativeLayout;
    this.resultRecyclerView = resultRecyclerView;
    this.resultRecyclerView2 = resultRecyclerView2;
    this.scrollView = scrollView;
    this.switchButton = switchButton;
    this.switchLayout = switchLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarTestResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarTestResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout's top view; parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.star_test_result_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarTestResultLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup and is read after the block only when a lookup fails.
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      // No id search or null check is needed, because the root cannot be missing; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.result_recycler_view2;
      RecyclerView resultRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast a second time, so both rootView and relativeLayout get the same
      // RelativeLayout.
      return new StarTestResultLayoutBinding((RelativeLayout) rootView, backPressIcon,
          relativeLayout, resultRecyclerView, resultRecyclerView2, scrollView, switchButton,
          switchLayout, titleBar, titleLayout);
    }
    // Names the first failed id; when both recycler views are absent, result_recycler_view is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
