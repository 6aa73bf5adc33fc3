/*
 * Binds one entry of a nested dropdown: a LinearLayout root holding a channel count, a channel
 * name and an image. A binding comes from inflate or from bind on an already inflated root. bind
 * checks the three views in the order count, name, image and builds the binding only when all are
 * found, so its fields are never null.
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

public final class NestedDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channelCount;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView returnImage;

  private NestedDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView channelCount, @NonNull TextView channelName,
      @NonNull ImageView returnImage) {
    this.rootView = rootView;
    this.channelCount = channelCount;
    this.channelName = channelName;
    this.returnImage = returnImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the entry's own root rather than parent, which is the
    // view bind needs to search.
    View root = inflater.inflate(R.layout.nested_dropdown_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedDropdownItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.channel_count;
      TextView channelCount = ViewBindings.findChildViewById(rootView, id);
      if (channelCount == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // The image is checked last, so if it and the count were both missing, the message names
      // channel_count.
      id = R.id.return_image;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      return new NestedDropdownItemBinding((LinearLayout) rootView, channelCount, channelName,
          returnImage);
    }
    // getResourceName turns the failing int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
