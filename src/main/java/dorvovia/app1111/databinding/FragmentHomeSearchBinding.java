/*
 * Binds the fragment_home_search layout: a ConstraintLayout root holding a RecyclerView, a
 * ShimmerFrameLayout and a SwipeRefreshLayout, each exposed as a final field. inflate creates the
 * view tree and defers to bind, which resolves the three ids in order and builds the object only
 * when all are present. Field names are camel-case forms of the snake-case ids; for example,
 * R.id.shimmer_home_list_container fills shimmerHomeListContainer.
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

public final class FragmentHomeSearchBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView jobRecyclerview;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeListContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView jobRecyclerview,
      @NonNull ShimmerFrameLayout shimmerHomeListContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.jobRecyclerview = jobRecyclerview;
    this.shimmerHomeListContainer = shimmerHomeListContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same pattern of inflating detached and then adding: parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run job_recyclerview, shimmer_home_list_container, then swipe_refresh_layout. If the
   * last two are both absent, only shimmer_home_list_container appears in the exception message.
   */
  @NonNull
  public static FragmentHomeSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.job_recyclerview;
      RecyclerView jobRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobRecyclerview == null) {
        break missingId;
      }

      id = R.id.shimmer_home_list_container;
      ShimmerFrameLayout shimmerHomeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeListContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All three lookups have passed here, so the only failure left is the cast of a root that is
      // not a ConstraintLayout.
      return new FragmentHomeSearchBinding((ConstraintLayout) rootView, jobRecyclerview,
          shimmerHomeListContainer, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
