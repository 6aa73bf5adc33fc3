/*
 * Binds the icon button layout: a ConstraintLayout root containing a nested ConstraintLayout
 * button container, an icon and two text views named inside and outside. Both inflate overloads
 * funnel into bind. bind resolves the four children by id in order and constructs the binding only
 * when all are present. Otherwise it throws naming the first missing id.
 */
package core_lib.databinding;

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

import core_lib.R;

public final class WidgetIconButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike clRoot in the other bindings, this container is looked up by id, so it is a different
   * view from the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvInsideText;

  @NonNull
  public final TextView tvOutsideText;

  private WidgetIconButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull AppCompatImageView imgIcon,
      @NonNull TextView tvInsideText, @NonNull TextView tvOutsideText) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.imgIcon = imgIcon;
    this.tvInsideText = tvInsideText;
    this.tvOutsideText = tvOutsideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIconButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIconButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView attaches when requested, so bind always receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.widget_icon_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIconButtonViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // tvInsideText and tvOutsideText have distinct ids, so both must exist in the layout for
      // bind to succeed.
      id = R.id.tvInsideText;
      TextView tvInsideText = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideText == null) {
        break missingId;
      }

      id = R.id.tvOutsideText;
      TextView tvOutsideText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutsideText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a missing child is
      // reported before a wrong root type would be.
      return new WidgetIconButtonViewBinding((ConstraintLayout) rootView, clButton, imgIcon,
          tvInsideText, tvOutsideText);
    }
    // For example, if clButton is absent, id still holds R.id.clButton from the first step and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
