/*
 * Collects the four input views of the fragment_channel_edit layout: three EditTexts for
 * description, name and position, and a CheckBox for temporary. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or call bind on a root they already
 * have. bind requires every view. The first one not found ends the lookup and is named in a
 * NullPointerException, so a returned binding has no null fields.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

@SuppressWarnings("checkstyle:all")
public final class FragmentChannelEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText channelEditDescription;

  @NonNull
  public final EditText channelEditName;

  /**
   * The position is held as text in an EditText; this class does no conversion of it.
   */
  @NonNull
  public final EditText channelEditPosition;

  @NonNull
  public final CheckBox channelEditTemporary;

  private FragmentChannelEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText channelEditDescription, @NonNull EditText channelEditName,
      @NonNull EditText channelEditPosition, @NonNull CheckBox channelEditTemporary) {
    this.rootView = rootView;
    this.channelEditDescription = channelEditDescription;
    this.channelEditName = channelEditName;
    this.channelEditPosition = channelEditPosition;
    this.channelEditTemporary = channelEditTemporary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs, while the
    // parent still shapes the layout parameters. Attaching afterwards calls addView on parent, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_channel_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelEditBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.channel_edit_description;
      EditText channelEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (channelEditDescription == null) {
        break missingId;
      }

      id = R.id.channel_edit_name;
      EditText channelEditName = ViewBindings.findChildViewById(rootView, id);
      if (channelEditName == null) {
        break missingId;
      }

      id = R.id.channel_edit_position;
      EditText channelEditPosition = ViewBindings.findChildViewById(rootView, id);
      if (channelEditPosition == null) {
        break missingId;
      }

      id = R.id.channel_edit_temporary;
      CheckBox channelEditTemporary = ViewBindings.findChildViewById(rootView, id);
      if (channelEditTemporary == null) {
        break missingId;
      }

      // This is reached only after all four checks pass. rootView must be a LinearLayout for the
      // cast to succeed.
      return new FragmentChannelEditBinding((LinearLayout) rootView, channelEditDescription,
          channelEditName, channelEditPosition, channelEditTemporary);
    }
    // For example, a root that has description and name but lacks channel_edit_position reports
    // the full resource name of channel_edit_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
