/*
 * Binds the home_tab_new_layout views: a RecyclerView, a SwipeRefreshLayout and a
 * ShimmerFrameLayout, all under a ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind finds the three children in order and throws a NullPointerException naming
 * the first one that is absent. Instances are made only after all three have been found, and the
 * root itself is reached only through getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorvovia.app1111.R;

public final class HomeTabNewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newRecyclerView1;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * bind requires a view of the Shimmer library's ShimmerFrameLayout class under
   * shimmer_list_container; a view of another class there throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerListContainer;

  private HomeTabNewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newRecyclerView1, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShimmerFrameLayout shimmerListContainer) {
    this.rootView = rootView;
    this.newRecyclerView1 = newRecyclerView1;
    this.refreshLayout = refreshLayout;
    this.shimmerListContainer = shimmerListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this point; attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.home_tab_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabNewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed;
      // new_recycler_view_1 is checked first, then refresh_layout, then shimmer_list_container.
      id = R.id.new_recycler_view_1;
      RecyclerView newRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (newRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_list_container;
      ShimmerFrameLayout shimmerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type can pass every
      // lookup and then throw ClassCastException.
      return new HomeTabNewLayoutBinding((ConstraintLayout) rootView, newRecyclerView1, refreshLayout,
          shimmerListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
