/*
 * Binds the star_point_item row layout: a LinearLayout root with three TextViews, my_point,
 * name_title and other_point, kept as public final fields. Callers inflate through either overload
 * or bind an existing row view; either way bind finds the three children and returns a holder, or
 * throws naming the first missing one.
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

public final class StarPointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myPoint;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView otherPoint;

  @NonNull
  public static StarPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root gets no parent layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_point_item, parent, false);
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

  /**
   * Private so that only bind can create instances, after it has confirmed each of the three views
   * exists.
   */
  private StarPointItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myPoint,
      @NonNull TextView nameTitle, @NonNull TextView otherPoint) {
    this.rootView = rootView;
    this.myPoint = myPoint;
    this.nameTitle = nameTitle;
    this.otherPoint = otherPoint;
  }

  @NonNull
  public static StarPointItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is my_point, name_title, other_point; if name_title and other_point are both
      // missing, the exception names name_title.
      id = R.id.my_point;
      TextView myPoint = ViewBindings.findChildViewById(rootView, id);
      if (myPoint == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.other_point;
      TextView otherPoint = ViewBindings.findChildViewById(rootView, id);
      if (otherPoint == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new StarPointItemBinding((LinearLayout) rootView, myPoint, nameTitle, otherPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
