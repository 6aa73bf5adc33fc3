/*
 * Binds the channel_user_row layout: a LinearLayout root with a name text view and two image
 * views. inflate builds the tree and passes it to bind. bind looks up user_row_more, user_row_name
 * and user_row_talk_highlight in that order and throws NullPointerException naming the first one
 * absent. userRowTitle and getRoot() return the same root.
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

public final class ChannelUserRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView userRowMore;

  @NonNull
  public final TextView userRowName;

  @NonNull
  public final ImageView userRowTalkHighlight;

  /**
   * Not a separate child: bind sets it to the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout userRowTitle;

  private ChannelUserRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView userRowMore,
      @NonNull TextView userRowName, @NonNull ImageView userRowTalkHighlight,
      @NonNull LinearLayout userRowTitle) {
    this.rootView = rootView;
    this.userRowMore = userRowMore;
    this.userRowName = userRowName;
    this.userRowTalkHighlight = userRowTalkHighlight;
    this.userRowTitle = userRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.channel_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelUserRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.user_row_more;
      ImageView userRowMore = ViewBindings.findChildViewById(rootView, id);
      if (userRowMore == null) {
        break missingId;
      }

      id = R.id.user_row_name;
      TextView userRowName = ViewBindings.findChildViewById(rootView, id);
      if (userRowName == null) {
        break missingId;
      }

      id = R.id.user_row_talk_highlight;
      ImageView userRowTalkHighlight = ViewBindings.findChildViewById(rootView, id);
      if (userRowTalkHighlight == null) {
        break missingId;
      }

      // Reached only after all three lookups have succeeded; a root that is not a LinearLayout
      // throws ClassCastException on this cast.
      LinearLayout userRowTitle = (LinearLayout) rootView;

      return new ChannelUserRowBinding((LinearLayout) rootView, userRowMore, userRowName,
          userRowTalkHighlight, userRowTitle);
    }
    // Example: name and more are found but the talk highlight is absent, so id is
    // R.id.user_row_talk_highlight and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
