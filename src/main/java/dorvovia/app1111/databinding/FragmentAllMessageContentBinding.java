/*
 * Gives typed access to the fragment_all_message_content layout: an action bar, a back image, a
 * title, and a message shown in a LinkClickableTextView. Instances come only from bind, which is
 * reached directly or through the inflate overloads. An instance exists only when all four child
 * views were found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.LinkClickableTextView;

public final class FragmentAllMessageContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Typed as the project's LinkClickableTextView, so the view under this ID must be of that class;
   * a view of another class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final LinkClickableTextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentAllMessageContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionBar, @NonNull AppCompatImageView imgBack,
      @NonNull LinkClickableTextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clActionBar = clActionBar;
    this.imgBack = imgBack;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, when requested, happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_message_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMessageContentBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view can be named below.
    int id;
    // The four lookups run in order: clActionBar, imgBack, tvMessage, tvTitle. The first null
    // leaves its ID in id and skips to the throw.
    missingId: {
      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      LinkClickableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new FragmentAllMessageContentBinding((ConstraintLayout) rootView, clActionBar, imgBack,
          tvMessage, tvTitle);
    }
    // The resource name, such as dorvovia.app1111:id/tvMessage, lets the exception show which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
