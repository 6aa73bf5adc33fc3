/*
 * Holds the views of one server list row: a CardView root and ten child views located by ID.
 * inflate creates the tree from R.layout.server_list_row and passes it to bind. bind runs the
 * lookups in sequence and aborts at the first missing view with a NullPointerException naming its
 * ID. Compared with PublicServerListRowBinding, this row carries a user text instead of a location
 * text. The IDs the two classes share make the same views available under the same field names.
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

public final class ServerListRowBinding implements ViewBinding {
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
  public final ImageView serverRowMore;

  @NonNull
  public final TextView serverRowName;

  @NonNull
  public final ProgressBar serverRowPingProgress;

  @NonNull
  public final TextView serverRowUser;

  @NonNull
  public final TextView serverRowUsercount;

  @NonNull
  public final TextView serverRowVersionStatus;

  private ServerListRowBinding(@NonNull CardView rootView, @NonNull LinearLayout serverCard,
      @NonNull TextView serverRowAddress, @NonNull RelativeLayout serverRowInfo,
      @NonNull TextView serverRowLatency, @NonNull ImageView serverRowMore,
      @NonNull TextView serverRowName, @NonNull ProgressBar serverRowPingProgress,
      @NonNull TextView serverRowUser, @NonNull TextView serverRowUsercount,
      @NonNull TextView serverRowVersionStatus) {
    this.rootView = rootView;
    this.serverCard = serverCard;
    this.serverRowAddress = serverRowAddress;
    this.serverRowInfo = serverRowInfo;
    this.serverRowLatency = serverRowLatency;
    this.serverRowMore = serverRowMore;
    this.serverRowName = serverRowName;
    this.serverRowPingProgress = serverRowPingProgress;
    this.serverRowUser = serverRowUser;
    this.serverRowUsercount = serverRowUsercount;
    this.serverRowVersionStatus = serverRowVersionStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment, when requested, is done by addView
    // below, so a null parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.server_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerListRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed check leaves the block and skips the constructor, landing on the
    // shared exception path below.
    missingId: {
      // id is reassigned before each search, so the error path always knows which lookup failed.
      // For example, if server_row_user is the first one missing, the message names
      // server_row_user even if later views are also absent.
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
      ProgressBar serverRowPingProgress = ViewBindings.findChildViewById(rootView, id);
      if (serverRowPingProgress == null) {
        break missingId;
      }

      id = R.id.server_row_user;
      // The user text is checked after the progress bar and before the user count, and that order
      // decides which ID is reported when several are missing.
      TextView serverRowUser = ViewBindings.findChildViewById(rootView, id);
      if (serverRowUser == null) {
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

      // Reached only when all ten lookups returned views. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new ServerListRowBinding((CardView) rootView, serverCard, serverRowAddress,
          serverRowInfo, serverRowLatency, serverRowMore, serverRowName, serverRowPingProgress,
          serverRowUser, serverRowUsercount, serverRowVersionStatus);
    }
    // getResourceName maps the numeric id held at the moment of the break to its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
