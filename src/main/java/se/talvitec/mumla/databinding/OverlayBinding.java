/*
 * Wraps the overlay layout. The FrameLayout root and six required child views are kept in final
 * fields. Both inflate overloads build the tree from R.layout.overlay and end in bind, so every
 * instance comes from a lookup in which all six children were found. If a child is absent,
 * construction stops with a NullPointerException that names that ID.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView overlayClose;

  @NonNull
  public final ImageView overlayDrag;

  @NonNull
  public final ListView overlayList;

  @NonNull
  public final ImageView overlayTalk;

  @NonNull
  public final TextView overlayTitle;

  @NonNull
  public final LinearLayout overlayTitlebar;

  private OverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView overlayClose,
      @NonNull ImageView overlayDrag, @NonNull ListView overlayList,
      @NonNull ImageView overlayTalk, @NonNull TextView overlayTitle,
      @NonNull LinearLayout overlayTitlebar) {
    this.rootView = rootView;
    this.overlayClose = overlayClose;
    this.overlayDrag = overlayDrag;
    this.overlayList = overlayList;
    this.overlayTalk = overlayTalk;
    this.overlayTitle = overlayTitle;
    this.overlayTitlebar = overlayTitlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // that parent, while the flag below decides attachment. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if overlay_close is found but overlay_drag is not, the message names overlay_drag.
    int id;
    missingId: {
      id = R.id.overlay_close;
      ImageView overlayClose = ViewBindings.findChildViewById(rootView, id);
      if (overlayClose == null) {
        break missingId;
      }

      id = R.id.overlay_drag;
      ImageView overlayDrag = ViewBindings.findChildViewById(rootView, id);
      if (overlayDrag == null) {
        break missingId;
      }

      id = R.id.overlay_list;
      ListView overlayList = ViewBindings.findChildViewById(rootView, id);
      if (overlayList == null) {
        break missingId;
      }

      id = R.id.overlay_talk;
      ImageView overlayTalk = ViewBindings.findChildViewById(rootView, id);
      if (overlayTalk == null) {
        break missingId;
      }

      id = R.id.overlay_title;
      TextView overlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitle == null) {
        break missingId;
      }

      id = R.id.overlay_titlebar;
      LinearLayout overlayTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (overlayTitlebar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type raises
      // ClassCastException here.
      return new OverlayBinding((FrameLayout) rootView, overlayClose, overlayDrag, overlayList,
          overlayTalk, overlayTitle, overlayTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
