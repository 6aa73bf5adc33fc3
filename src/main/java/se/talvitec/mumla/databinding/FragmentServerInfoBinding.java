/*
 * Binds the server info screen: a ScrollView root holding eight text views that are found by id
 * and exposed as fields for callers to fill. inflate builds the view tree and hands its root to
 * bind, and bind can also be called directly on a tree inflated elsewhere. The lookups run in a
 * fixed order inside a labelled block, so the first view found missing decides which id the
 * exception names.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class FragmentServerInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView serverInfoCodec;

  @NonNull
  public final TextView serverInfoCurrentBandwidth;

  @NonNull
  public final TextView serverInfoHost;

  @NonNull
  public final TextView serverInfoMaxBandwidth;

  @NonNull
  public final TextView serverInfoOsVersion;

  @NonNull
  public final TextView serverInfoProtocol;

  @NonNull
  public final TextView serverInfoTcpLatency;

  @NonNull
  public final TextView serverInfoUdpLatency;

  private FragmentServerInfoBinding(@NonNull ScrollView rootView,
      @NonNull TextView serverInfoCodec, @NonNull TextView serverInfoCurrentBandwidth,
      @NonNull TextView serverInfoHost, @NonNull TextView serverInfoMaxBandwidth,
      @NonNull TextView serverInfoOsVersion, @NonNull TextView serverInfoProtocol,
      @NonNull TextView serverInfoTcpLatency, @NonNull TextView serverInfoUdpLatency) {
    this.rootView = rootView;
    this.serverInfoCodec = serverInfoCodec;
    this.serverInfoCurrentBandwidth = serverInfoCurrentBandwidth;
    this.serverInfoHost = serverInfoHost;
    this.serverInfoMaxBandwidth = serverInfoMaxBandwidth;
    this.serverInfoOsVersion = serverInfoOsVersion;
    this.serverInfoProtocol = serverInfoProtocol;
    this.serverInfoTcpLatency = serverInfoTcpLatency;
    this.serverInfoUdpLatency = serverInfoUdpLatency;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout params but returns the
    // layout's own root, which is what bind must receive. With true, the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_server_info, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block. That skips the return and lands on the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      // If both the codec and protocol views were absent, the codec lookup fails first and the
      // message names server_info_codec; the protocol id is never tried.
      id = R.id.server_info_codec;
      TextView serverInfoCodec = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoCodec == null) {
        break missingId;
      }

      id = R.id.server_info_current_bandwidth;
      TextView serverInfoCurrentBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoCurrentBandwidth == null) {
        break missingId;
      }

      id = R.id.server_info_host;
      TextView serverInfoHost = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoHost == null) {
        break missingId;
      }

      id = R.id.server_info_max_bandwidth;
      TextView serverInfoMaxBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoMaxBandwidth == null) {
        break missingId;
      }

      id = R.id.server_info_os_version;
      TextView serverInfoOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoOsVersion == null) {
        break missingId;
      }

      id = R.id.server_info_protocol;
      TextView serverInfoProtocol = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoProtocol == null) {
        break missingId;
      }

      id = R.id.server_info_tcp_latency;
      TextView serverInfoTcpLatency = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoTcpLatency == null) {
        break missingId;
      }

      id = R.id.server_info_udp_latency;
      TextView serverInfoUdpLatency = ViewBindings.findChildViewById(rootView, id);
      if (serverInfoUdpLatency == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned non-null. The cast requires the
      // layout's root to be a ScrollView.
      return new FragmentServerInfoBinding((ScrollView) rootView, serverInfoCodec,
          serverInfoCurrentBandwidth, serverInfoHost, serverInfoMaxBandwidth, serverInfoOsVersion,
          serverInfoProtocol, serverInfoTcpLatency, serverInfoUdpLatency);
    }
    // getResourceName turns the int id into its package-qualified name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
