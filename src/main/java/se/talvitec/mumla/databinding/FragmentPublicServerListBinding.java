/*
 * Binds the public server list layout by inflating it or taking an already inflated root, then
 * finding a grid and a progress bar by id and keeping them as typed fields next to the root. Both
 * inflate overloads end in bind, and the constructor is private, so every instance has passed the
 * same lookups. bind throws rather than return a binding with a missing view.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class FragmentPublicServerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView serverListGrid;

  @NonNull
  public final ProgressBar serverProgress;

  private FragmentPublicServerListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView serverListGrid, @NonNull ProgressBar serverProgress) {
    this.rootView = rootView;
    this.serverListGrid = serverListGrid;
    this.serverProgress = serverProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params while still
    // returning the inflated root itself. Passing true would return parent, and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_public_server_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicServerListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.server_list_grid;
      GridView serverListGrid = ViewBindings.findChildViewById(rootView, id);
      if (serverListGrid == null) {
        break missingId;
      }

      id = R.id.serverProgress;
      ProgressBar serverProgress = ViewBindings.findChildViewById(rootView, id);
      if (serverProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentPublicServerListBinding((RelativeLayout) rootView, serverListGrid,
          serverProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
