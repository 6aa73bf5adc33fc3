/*
 * Holds the views of one overlay user row. inflate builds the row from R.layout.overlay_user_row
 * and hands it to bind. bind checks for a name text and a state image beneath the root and throws
 * a NullPointerException naming the first one that is absent.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class OverlayUserRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout channelUserRowLayout;

  @NonNull
  public final TextView userRowName;

  @NonNull
  public final ImageView userRowState;

  private OverlayUserRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelUserRowLayout, @NonNull TextView userRowName,
      @NonNull ImageView userRowState) {
    this.rootView = rootView;
    this.channelUserRowLayout = channelUserRowLayout;
    this.userRowName = userRowName;
    this.userRowState = userRowState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.overlay_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayUserRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row layout is the root itself, so channelUserRowLayout and rootView refer to the same
      // LinearLayout and need no lookup or id update. A root of any other type fails this cast
      // before any child is searched.
      LinearLayout channelUserRowLayout = (LinearLayout) rootView;

      id = R.id.user_row_name;
      // Children are checked in order, name then state, so when both are missing the message
      // reports user_row_name.
      TextView userRowName = ViewBindings.findChildViewById(rootView, id);
      if (userRowName == null) {
        break missingId;
      }

      id = R.id.user_row_state;
      ImageView userRowState = ViewBindings.findChildViewById(rootView, id);
      if (userRowState == null) {
        break missingId;
      }

      return new OverlayUserRowBinding((LinearLayout) rootView, channelUserRowLayout, userRowName,
          userRowState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
