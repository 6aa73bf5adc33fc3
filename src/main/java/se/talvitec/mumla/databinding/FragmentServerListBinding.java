/*
 * Binds the server list layout, a RelativeLayout holding a grid and a text view, and exposes both
 * as fields. inflate creates the tree and passes its root to bind. bind checks the grid first and
 * the text view second, and throws if either is absent.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class FragmentServerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView serverListGrid;

  @NonNull
  public final TextView serverListGridEmpty;

  private FragmentServerListBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView serverListGrid, @NonNull TextView serverListGridEmpty) {
    this.rootView = rootView;
    this.serverListGrid = serverListGrid;
    this.serverListGridEmpty = serverListGridEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout's own root, which bind
    // needs; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    // A true flag with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.server_list_grid;
      GridView serverListGrid = ViewBindings.findChildViewById(rootView, id);
      if (serverListGrid == null) {
        break missingId;
      }

      id = R.id.server_list_grid_empty;
      TextView serverListGridEmpty = ViewBindings.findChildViewById(rootView, id);
      if (serverListGridEmpty == null) {
        break missingId;
      }

      return new FragmentServerListBinding((RelativeLayout) rootView, serverListGrid,
          serverListGridEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
