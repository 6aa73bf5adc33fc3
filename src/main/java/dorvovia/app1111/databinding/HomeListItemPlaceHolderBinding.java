/*
 * Binds the home_list_item_place_holder layout, which has a LinearLayout root and one required
 * child, relative_first_child. That child is held as a plain View, so any view class under that id
 * is accepted. inflate builds the view and passes it to bind, which looks up the child and throws
 * a NullPointerException naming it when it is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HomeListItemPlaceHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View relativeFirstChild;

  private HomeListItemPlaceHolderBinding(@NonNull LinearLayout rootView,
      @NonNull View relativeFirstChild) {
    this.rootView = rootView;
    this.relativeFirstChild = relativeFirstChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately below, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.home_list_item_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemPlaceHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.relative_first_child;
      View relativeFirstChild = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirstChild == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after the child is found, so a root of another type
      // that does contain the child throws ClassCastException.
      return new HomeListItemPlaceHolderBinding((LinearLayout) rootView, relativeFirstChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
