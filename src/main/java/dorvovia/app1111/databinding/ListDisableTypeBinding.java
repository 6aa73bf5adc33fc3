/*
 * Holds typed references to the three views of the list_disable_type layout, a delete icon, a
 * selectable item row and a title text, under a RelativeLayout root. The inflate overloads create
 * the row and pass it to bind. bind checks each child by ID in turn and builds the holder only
 * when all three are present, otherwise it throws naming the first missing one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ListDisableTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView delDisable;

  @NonNull
  public final LinearLayout selectDisableitem;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after checking each view, so the public fields are never null.
   */
  private ListDisableTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView delDisable, @NonNull LinearLayout selectDisableitem,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.delDisable = delDisable;
    this.selectDisableitem = selectDisableitem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDisableTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDisableTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets the parent supply layout params even
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.list_disable_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDisableTypeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to its ID; for example, a layout lacking
    // select_disableitem leaves id at R.id.select_disableitem and skips the return.
    missingId: {
      id = R.id.del_disable;
      AppCompatImageView delDisable = ViewBindings.findChildViewById(rootView, id);
      if (delDisable == null) {
        break missingId;
      }

      id = R.id.select_disableitem;
      LinearLayout selectDisableitem = ViewBindings.findChildViewById(rootView, id);
      if (selectDisableitem == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ListDisableTypeBinding((RelativeLayout) rootView, delDisable, selectDisableitem,
          txtTitle);
    }
    // getResourceName turns the numeric ID into its readable name, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
