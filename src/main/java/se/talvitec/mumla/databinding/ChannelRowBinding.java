/*
 * Binds one channel_row layout: a LinearLayout root holding count and name text views plus expand,
 * join and more image views. Each inflate call yields a new view tree and a new binding over it.
 * bind looks up the five children in declaration order and throws with the resource name of the
 * first missing id. channelRowTitle is not looked up; it is the root itself.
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

public final class ChannelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelRowCount;

  @NonNull
  public final ImageView channelRowExpand;

  @NonNull
  public final ImageView channelRowJoin;

  @NonNull
  public final ImageView channelRowMore;

  @NonNull
  public final TextView channelRowName;

  /**
   * Same object as the value getRoot returns, because bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout channelRowTitle;

  private ChannelRowBinding(@NonNull LinearLayout rootView, @NonNull TextView channelRowCount,
      @NonNull ImageView channelRowExpand, @NonNull ImageView channelRowJoin,
      @NonNull ImageView channelRowMore, @NonNull TextView channelRowName,
      @NonNull LinearLayout channelRowTitle) {
    this.rootView = rootView;
    this.channelRowCount = channelRowCount;
    this.channelRowExpand = channelRowExpand;
    this.channelRowJoin = channelRowJoin;
    this.channelRowMore = channelRowMore;
    this.channelRowName = channelRowName;
    this.channelRowTitle = channelRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container. That
    // matters if the row is later added to one; the three-argument form avoids it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when several are missing. Example: with
      // both channel_row_count and channel_row_name absent, the message names channel_row_count.
      id = R.id.channel_row_count;
      TextView channelRowCount = ViewBindings.findChildViewById(rootView, id);
      if (channelRowCount == null) {
        break missingId;
      }

      id = R.id.channel_row_expand;
      ImageView channelRowExpand = ViewBindings.findChildViewById(rootView, id);
      if (channelRowExpand == null) {
        break missingId;
      }

      id = R.id.channel_row_join;
      ImageView channelRowJoin = ViewBindings.findChildViewById(rootView, id);
      if (channelRowJoin == null) {
        break missingId;
      }

      id = R.id.channel_row_more;
      ImageView channelRowMore = ViewBindings.findChildViewById(rootView, id);
      if (channelRowMore == null) {
        break missingId;
      }

      id = R.id.channel_row_name;
      TextView channelRowName = ViewBindings.findChildViewById(rootView, id);
      if (channelRowName == null) {
        break missingId;
      }

      // The root's own field is bound by casting the root, since the lookups above search below
      // it. A root that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout channelRowTitle = (LinearLayout) rootView;

      return new ChannelRowBinding((LinearLayout) rootView, channelRowCount, channelRowExpand,
          channelRowJoin, channelRowMore, channelRowName, channelRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
