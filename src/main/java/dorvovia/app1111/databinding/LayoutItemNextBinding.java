/*
 * Binds the layout_item_next layout, whose LinearLayout root holds one required TextView,
 * tvLoading; inflate builds the views and passes the root to bind, which finds tvLoading and
 * stores both references.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutItemNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoading;

  private LayoutItemNextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNextBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block either returns a binding or breaks with id set to
    // R.id.tvLoading, so the error can only name that view.
    missingId: {
      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; a root of another class throws ClassCastException, and
      // only once tvLoading has been found.
      return new LayoutItemNextBinding((LinearLayout) rootView, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
