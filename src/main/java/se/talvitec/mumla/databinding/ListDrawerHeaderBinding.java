/*
 * Binds a drawer header layout: a LinearLayout root with a single title text view. inflate
 * inflates the layout, adds it to parent when asked, and passes the root to bind. bind finds the
 * title by id or throws naming that id.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class ListDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drawerHeaderTitle;

  private ListDrawerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drawerHeaderTitle) {
    this.rootView = rootView;
    this.drawerHeaderTitle = drawerHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the inflater returns the header's own root
    // rather than parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.list_drawer_header, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.drawer_header_title;
      TextView drawerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ListDrawerHeaderBinding((LinearLayout) rootView, drawerHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
