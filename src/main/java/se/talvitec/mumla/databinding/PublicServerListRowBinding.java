/*
 * Holds the views of one public server list row: the CardView root plus ten child views found by
 * ID. inflate creates the tree from R.layout.public_server_list_row and always finishes in bind.
 * bind looks the children up in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. A successful bind therefore yields fields that are all
 * non-null. This row has a location text where ServerListRowBinding has a user text.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class PublicServerListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout serverCard;

  @NonNull
  public final TextView serverRowAddress;

  @NonNull
  public final RelativeLayout serverRowInfo;

  @NonNull
  public final TextView serverRowLatency;

  @NonNull
  public final TextView serverRowLocation;

  @NonNull
  public final ImageView serverRowMore;

  @NonNull
  public final TextView serverRowName;

  @NonNull
  public final ProgressBar serverRowPingProgress;

  @NonNull
  public final TextView serverRowUsercount;

  @NonNull
  public final TextView serverRowVersionStatus;

  private PublicServerListRowBinding(@NonNull CardView rootView,
      @NonNull LinearLayout serverCard, @NonNull TextView serverRowAddress,
      @NonNull RelativeLayout serverRowInfo, @NonNull TextView serverRowLatency,
      @NonNull TextView serverRowLocation, @NonNull ImageView serverRowMore,
      @NonNull TextView serverRowName, @NonNull ProgressBar serverRowPingProgress,
      @NonNull TextView serverRowUsercount, @NonNull TextView serverRowVersionStatus) {
    this.rootView = rootView;
    this.serverCard = serverCard;
    this.serverRowAddress = serverRowAddress;
    this.serverRowInfo = serverRowInfo;
    this.serverRowLatency = serverRowLatency;
    this.serverRowLocation = serverRowLocation;
    this.serverRowMore = serverRowMore;
    this.serverRowName = serverRowName;
    this.serverRowPingProgress = serverRowPingProgress;
    this.serverRowUsercount = serverRowUsercount;
    this.serverRowVersionStatus = serverRowVersionStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicServerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicServerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout parameters for that
    // container. Attaching is left to addView, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.public_server_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicServerListRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with a single
    // break. Reaching the return means all ten children were found.
    missingId: {
      // Lookups run in this fixed order, which decides the ID that gets reported. For example, if
      // both server_row_latency and server_row_name are missing, latency is reached first and is
      // the one named.
      id = R.id.server_card;
      LinearLayout serverCard = ViewBindings.findChildViewById(rootView, id);
      if (serverCard == null) {
        break missingId;
      }

      id = R.id.server_row_address;
      TextView serverRowAddress = ViewBindings.findChildViewById(rootView, id);
      if (serverRowAddress == null) {
        break missingId;
      }

      id = R.id.server_row_info;
      RelativeLayout serverRowInfo = ViewBindings.findChildViewById(rootView, id);
      if (serverRowInfo == null) {
        break missingId;
      }

      id = R.id.server_row_latency;
      TextView serverRowLatency = ViewBindings.findChildViewById(rootView, id);
      if (serverRowLatency == null) {
        break missingId;
      }

      id = R.id.server_row_location;
      TextView serverRowLocation = ViewBindings.findChildViewById(rootView, id);
      if (serverRowLocation == null) {
        break missingId;
      }

      id = R.id.server_row_more;
      ImageView serverRowMore = ViewBindings.findChildViewById(rootView, id);
      if (serverRowMore == null) {
        break missingId;
      }

      id = R.id.server_row_name;
      TextView serverRowName = ViewBindings.findChildViewById(rootView, id);
      if (serverRowName == null) {
        break missingId;
      }

      id = R.id.server_row_ping_progress;
      // The progress bar is required like the text views; a layout without it fails bind even
      // though the other nine views exist.
      ProgressBar serverRowPingProgress = ViewBindings.findChildViewById(rootView, id);
      if (serverRowPingProgress == null) {
        break missingId;
      }

      id = R.id.server_row_usercount;
      TextView serverRowUsercount = ViewBindings.findChildViewById(rootView, id);
      if (serverRowUsercount == null) {
        break missingId;
      }

      id = R.id.server_row_version_status;
      TextView serverRowVersionStatus = ViewBindings.findChildViewById(rootView, id);
      if (serverRowVersionStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, or ClassCastException is raised
      // after all lookups have succeeded.
      return new PublicServerListRowBinding((CardView) rootView, serverCard, serverRowAddress,
          serverRowInfo, serverRowLatency, serverRowLocation, serverRowMore, serverRowName,
          serverRowPingProgress, serverRowUsercount, serverRowVersionStatus);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
