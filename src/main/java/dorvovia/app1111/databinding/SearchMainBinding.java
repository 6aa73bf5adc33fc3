/*
 * Binds the search_main layout, holding its RelativeLayout root and eight required child views,
 * among them a TabLayout and a ViewPager2. The inflate overloads create the tree and defer to
 * bind. bind checks every id in turn and either returns a binding with all fields set or throws
 * with the name of the first absent view. The binding only holds references: it does not link the
 * tabs to the pager, set an adapter or fill any text.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class SearchMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noticeMenuButton;

  @NonNull
  public final LinearLayout searchMap;

  @NonNull
  public final RelativeLayout searchTitle;

  @NonNull
  public final TabLayout tabs;

  /**
   * A LinearLayout in this layout, whereas the title_bar id is a RelativeLayout in
   * SearchJobPositionBinding and SearchMenuBinding, so the class depends on which binding is used.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private SearchMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noticeMenuButton,
      @NonNull LinearLayout searchMap, @NonNull RelativeLayout searchTitle, @NonNull TabLayout tabs,
      @NonNull LinearLayout titleBar, @NonNull TextView tvMap, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.noticeMenuButton = noticeMenuButton;
    this.searchMap = searchMap;
    this.searchTitle = searchTitle;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.tvMap = tvMap;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order. If, for example, both tabs and viewpager are missing,
      // the error names tabs, because it is checked first.
      id = R.id.notice_menu_button;
      ImageView noticeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeMenuButton == null) {
        break missingId;
      }

      id = R.id.search_map;
      LinearLayout searchMap = ViewBindings.findChildViewById(rootView, id);
      if (searchMap == null) {
        break missingId;
      }

      id = R.id.search_title;
      RelativeLayout searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The generic result is cast to ViewPager2 here, so any other view class under this id
      // throws ClassCastException rather than returning null.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. Casting the root throws ClassCastException
      // if it is not a RelativeLayout.
      return new SearchMainBinding((RelativeLayout) rootView, noticeMenuButton, searchMap,
          searchTitle, tabs, titleBar, tvMap, tvTitle, viewpager);
    }
    // id still holds the value of the failed lookup, so the message ends in that view's entry
    // name, for example id/tvMap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
