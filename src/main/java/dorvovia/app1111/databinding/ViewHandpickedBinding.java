/*
 * Wraps the view_handpicked layout, whose LinearLayout root holds a ConstraintLayout, an
 * AppCompatImageView and an AppCompatTextView. Either inflate overload creates the tree and calls
 * bind. bind resolves the three children by id in field order and either returns a fully populated
 * binding or throws naming the first absent view. The fields are final, so a binding keeps
 * pointing at the views found when it was created.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewHandpickedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout handpickedView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public static ViewHandpickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandpickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the LinearLayout root instead of the
    // parent. The optional addView then attaches it, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.view_handpicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ViewHandpickedBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout handpickedView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.handpickedView = handpickedView;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ViewHandpickedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks here with id still set to the searched id. If handpickedView and
    // icon are found but text is not, id equals R.id.text and the message names it.
    missingId: {
      id = R.id.handpickedView;
      ConstraintLayout handpickedView = ViewBindings.findChildViewById(rootView, id);
      if (handpickedView == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ViewHandpickedBinding((LinearLayout) rootView, handpickedView, icon, text);
    }
    // Only reached after a break. The resource name lookup throws if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
