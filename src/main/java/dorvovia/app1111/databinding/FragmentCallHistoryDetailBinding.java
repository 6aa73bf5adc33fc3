/*
 * Exposes the fragment_call_history_detail layout through three typed fields, a RecyclerView, a
 * SwipeRefreshLayout and the core_lib NavigationView toolbar, plus its ConstraintLayout root.
 * inflate creates the tree and passes it to bind. bind searches below the root for each id and
 * returns a binding only when all three exist.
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
import dorvovia.app1111.core_lib.widget.navigation.NavigationView;
import dorvovia.app1111.R;

public final class FragmentCallHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NavigationView toolbar;

  /**
   * Called only from bind once every view has been found, so the non-null annotations hold for
   * each field.
   */
  private FragmentCallHistoryDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NavigationView toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requesting attachToParent calls addView on parent, so a parent must be given whenever
    // attaching is requested.
    View root = inflater.inflate(R.layout.fragment_call_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallHistoryDetailBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is checked first, then swipeRefresh, then toolbar. A break leaves id on the one
    // that returned null.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NavigationView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCallHistoryDetailBinding((ConstraintLayout) rootView, recyclerView, swipeRefresh, toolbar);
    }
    // The message is built from the resource name of id, so a missing toolbar is reported by its
    // own name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
