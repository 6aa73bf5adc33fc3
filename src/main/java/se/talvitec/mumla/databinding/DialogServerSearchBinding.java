/*
 * Binds the dialog_server_search layout, exposing its two text fields, for a country and a name,
 * as typed final fields. inflate creates the layout and passes its root to bind. bind finds both
 * fields by id and throws NullPointerException naming the first missing one, so a returned binding
 * never holds a null field.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class DialogServerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText serverSearchCountry;

  @NonNull
  public final EditText serverSearchName;

  private DialogServerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText serverSearchCountry, @NonNull EditText serverSearchName) {
    this.rootView = rootView;
    this.serverSearchCountry = serverSearchCountry;
    this.serverSearchName = serverSearchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation so that the inflater returns the layout root, not
    // the parent, and bind relies on that root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_server_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerSearchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.server_search_country;
      EditText serverSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (serverSearchCountry == null) {
        break missingId;
      }

      id = R.id.server_search_name;
      EditText serverSearchName = ViewBindings.findChildViewById(rootView, id);
      if (serverSearchName == null) {
        break missingId;
      }

      // Country is checked before name, so if both are missing the error names
      // server_search_country. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new DialogServerSearchBinding((LinearLayout) rootView, serverSearchCountry,
          serverSearchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
