/*
 * Holds typed references to the six child views of the dialog_server_edit layout: five EditTexts
 * for name, host, port, username and password, and a TextView for the name title. inflate builds
 * the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves each view by id in a fixed order. It constructs the binding only when
 * all six are found, so callers can use every public field without null checks.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class DialogServerEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText serverEditHost;

  @NonNull
  public final EditText serverEditName;

  @NonNull
  public final TextView serverEditNameTitle;

  @NonNull
  public final EditText serverEditPassword;

  /**
   * The port is exposed as an EditText like the other fields; this class does not parse or
   * validate its text.
   */
  @NonNull
  public final EditText serverEditPort;

  @NonNull
  public final EditText serverEditUsername;

  private DialogServerEditBinding(@NonNull LinearLayout rootView, @NonNull EditText serverEditHost,
      @NonNull EditText serverEditName, @NonNull TextView serverEditNameTitle,
      @NonNull EditText serverEditPassword, @NonNull EditText serverEditPort,
      @NonNull EditText serverEditUsername) {
    this.rootView = rootView;
    this.serverEditHost = serverEditHost;
    this.serverEditName = serverEditName;
    this.serverEditNameTitle = serverEditNameTitle;
    this.serverEditPassword = serverEditPassword;
    this.serverEditPort = serverEditPort;
    this.serverEditUsername = serverEditUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root rather than
    // the parent, which is what bind expects. The parent still provides layout parameters, and
    // attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_server_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerEditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.server_edit_host;
      EditText serverEditHost = ViewBindings.findChildViewById(rootView, id);
      if (serverEditHost == null) {
        break missingId;
      }

      id = R.id.server_edit_name;
      EditText serverEditName = ViewBindings.findChildViewById(rootView, id);
      if (serverEditName == null) {
        break missingId;
      }

      id = R.id.server_edit_name_title;
      TextView serverEditNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (serverEditNameTitle == null) {
        break missingId;
      }

      id = R.id.server_edit_password;
      EditText serverEditPassword = ViewBindings.findChildViewById(rootView, id);
      if (serverEditPassword == null) {
        break missingId;
      }

      id = R.id.server_edit_port;
      EditText serverEditPort = ViewBindings.findChildViewById(rootView, id);
      if (serverEditPort == null) {
        break missingId;
      }

      id = R.id.server_edit_username;
      EditText serverEditUsername = ViewBindings.findChildViewById(rootView, id);
      if (serverEditUsername == null) {
        break missingId;
      }

      // This is reached only when all six lookups succeeded. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new DialogServerEditBinding((LinearLayout) rootView, serverEditHost, serverEditName,
          serverEditNameTitle, serverEditPassword, serverEditPort, serverEditUsername);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example,
    // when only the port field is absent, the message ends with the resource name of
    // server_edit_port.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
