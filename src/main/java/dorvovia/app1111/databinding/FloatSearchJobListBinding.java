/*
 * Wraps a layout rooted in a CoordinatorLayout that holds an extended floating action button, a
 * LinearLayout, a RelativeLayout and a TextView, each exposed as a public final field. inflate
 * creates the tree and hands it to bind. bind resolves each child by id and builds the binding
 * only when all four are found; otherwise it throws, naming the first id that was not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dorvovia.app1111.R;

public final class FloatSearchJobListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonSubscript;

  @NonNull
  public final LinearLayout buttonSubscriptL;

  @NonNull
  public final RelativeLayout imageFabLayout;

  @NonNull
  public final TextView tvSubscript;

  private FloatSearchJobListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton buttonSubscript,
      @NonNull LinearLayout buttonSubscriptL, @NonNull RelativeLayout imageFabLayout,
      @NonNull TextView tvSubscript) {
    this.rootView = rootView;
    this.buttonSubscript = buttonSubscript;
    this.buttonSubscriptL = buttonSubscriptL;
    this.imageFabLayout = imageFabLayout;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatSearchJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes set on the root element are not turned into layout
    // params, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSearchJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_search_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSearchJobListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. If button_subscript is present but button_subscript_L is not,
      // id still holds the second id at the break, and the message ends with its resource name, of
      // the form package:id/entry.
      id = R.id.button_subscript;
      ExtendedFloatingActionButton buttonSubscript = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscript == null) {
        break missingId;
      }

      id = R.id.button_subscript_L;
      LinearLayout buttonSubscriptL = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptL == null) {
        break missingId;
      }

      id = R.id.imageFab_layout;
      RelativeLayout imageFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageFabLayout == null) {
        break missingId;
      }

      id = R.id.tvSubscript;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up. A root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new FloatSearchJobListBinding((CoordinatorLayout) rootView, buttonSubscript,
          buttonSubscriptL, imageFabLayout, tvSubscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
