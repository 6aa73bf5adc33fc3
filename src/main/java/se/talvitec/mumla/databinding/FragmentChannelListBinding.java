/*
 * Binds the fragment_channel_list layout, whose LinearLayout root holds a single RecyclerView
 * exposed as channelUsers. inflate creates the view tree and hands its root to bind. bind requires
 * that RecyclerView and throws NullPointerException naming channelUsers if it is missing.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class FragmentChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelUsers;

  private FragmentChannelListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelUsers) {
    this.rootView = rootView;
    this.channelUsers = channelUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the new root rather than the parent, so
    // bind gets the layout root. The parent only lends layout parameters, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.channelUsers;
      RecyclerView channelUsers = ViewBindings.findChildViewById(rootView, id);
      if (channelUsers == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentChannelListBinding((LinearLayout) rootView, channelUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
