/*
 * Binds the views of taiwan_layout to typed final fields, either inflating the layout first or
 * starting from a root the caller already holds. Both inflate overloads funnel into bind. bind
 * looks up each required child by id in a fixed order and throws on the first one absent, so a
 * returned object has every field set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TaiwanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCentral;

  @NonNull
  public final ImageButton btnEast;

  @NonNull
  public final ImageButton btnIsland;

  @NonNull
  public final ImageButton btnNorth;

  @NonNull
  public final ImageButton btnOutside;

  @NonNull
  public final ImageButton btnSouth;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not looked up: bind assigns the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private TaiwanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCentral, @NonNull ImageButton btnEast,
      @NonNull ImageButton btnIsland, @NonNull ImageButton btnNorth,
      @NonNull ImageButton btnOutside, @NonNull ImageButton btnSouth,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.btnCentral = btnCentral;
    this.btnEast = btnEast;
    this.btnIsland = btnIsland;
    this.btnNorth = btnNorth;
    this.btnOutside = btnOutside;
    this.btnSouth = btnSouth;
    this.frameLayout = frameLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaiwanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaiwanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's root rather than parent. The
    // optional addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.taiwan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaiwanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Order
    // matters for the message: with btn_central and btn_east both absent, only btn_central is
    // reported.
    missingId: {
      id = R.id.btn_central;
      ImageButton btnCentral = ViewBindings.findChildViewById(rootView, id);
      if (btnCentral == null) {
        break missingId;
      }

      id = R.id.btn_east;
      ImageButton btnEast = ViewBindings.findChildViewById(rootView, id);
      if (btnEast == null) {
        break missingId;
      }

      id = R.id.btn_island;
      ImageButton btnIsland = ViewBindings.findChildViewById(rootView, id);
      if (btnIsland == null) {
        break missingId;
      }

      id = R.id.btn_north;
      ImageButton btnNorth = ViewBindings.findChildViewById(rootView, id);
      if (btnNorth == null) {
        break missingId;
      }

      id = R.id.btn_outside;
      ImageButton btnOutside = ViewBindings.findChildViewById(rootView, id);
      if (btnOutside == null) {
        break missingId;
      }

      id = R.id.btn_south;
      ImageButton btnSouth = ViewBindings.findChildViewById(rootView, id);
      if (btnSouth == null) {
        break missingId;
      }

      // Last lookup: a missing frameLayout is reported only after all the buttons above were
      // found.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root cannot be missing, so it is not searched for. It must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new TaiwanLayoutBinding((ConstraintLayout) rootView, btnCentral, btnEast, btnIsland,
          btnNorth, btnOutside, btnSouth, frameLayout, mainLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. An id
    // unknown to the resources would throw Resources.NotFoundException here instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
