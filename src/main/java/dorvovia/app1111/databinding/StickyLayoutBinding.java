/*
 * Gives final field access to the sticky_layout views, a RecyclerView list plus a RelativeLayout
 * holding a TextView, under a RelativeLayout root. inflate builds the tree and forwards it to
 * bind, which can also be called on a tree that already exists. bind looks up the three ids in
 * order and throws naming the first one missing, otherwise it returns the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class StickyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView stickyText;

  @NonNull
  public final RelativeLayout stickyView;

  private StickyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView stickyText, @NonNull RelativeLayout stickyView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stickyText = stickyText;
    this.stickyView = stickyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's top view; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.sticky_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The check order decides which id is reported: rv_list is named first if several views are
      // absent.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sticky_text;
      TextView stickyText = ViewBindings.findChildViewById(rootView, id);
      if (stickyText == null) {
        break missingId;
      }

      id = R.id.sticky_view;
      RelativeLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      // Besides the three lookups, the root must be a RelativeLayout or this cast throws.
      return new StickyLayoutBinding((RelativeLayout) rootView, rvList, stickyText, stickyView);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
