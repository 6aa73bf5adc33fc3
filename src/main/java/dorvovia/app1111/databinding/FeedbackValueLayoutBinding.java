/*
 * Holds typed references to the views of a layout with a ConstraintLayout root, one RelativeLayout
 * and two ImageViews. Callers either call inflate, which builds the view tree and passes it to
 * bind, or call bind on a tree they already have. bind looks up each child by id and either
 * returns a complete instance or throws, so every field of a returned instance is non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FeedbackValueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout serviceConnectLayout;

  @NonNull
  public final ImageView telphoneicon;

  @NonNull
  public final ImageView timeicon;

  private FeedbackValueLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout serviceConnectLayout, @NonNull ImageView telphoneicon,
      @NonNull ImageView timeicon) {
    this.rootView = rootView;
    this.serviceConnectLayout = serviceConnectLayout;
    this.telphoneicon = telphoneicon;
    this.timeicon = timeicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the addView below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.feedback_value_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackValueLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break id holds the id that failed,
    // and the message below is built from it. Views are checked in this fixed order, so only the
    // first missing one is reported.
    missingId: {
      id = R.id.serviceConnectLayout;
      RelativeLayout serviceConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnectLayout == null) {
        break missingId;
      }

      id = R.id.telphoneicon;
      ImageView telphoneicon = ViewBindings.findChildViewById(rootView, id);
      if (telphoneicon == null) {
        break missingId;
      }

      id = R.id.timeicon;
      ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      return new FeedbackValueLayoutBinding((ConstraintLayout) rootView, serviceConnectLayout,
          telphoneicon, timeicon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
