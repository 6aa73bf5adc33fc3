/*
 * Holds typed references to the views of the exclude_fragment layout. inflate creates the tree and
 * passes its root to bind. bind also accepts a tree from elsewhere and checks that five required
 * views exist before building the object. The binding keeps no other state; its fields and getRoot
 * all point into the same tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ExcludeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView excludeRecycler;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout myNavView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView navTitle;

  private ExcludeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView excludeRecycler, @NonNull View line,
      @NonNull RelativeLayout myNavView, @NonNull ImageView navBack,
      @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.excludeRecycler = excludeRecycler;
    this.line = line;
    this.myNavView = myNavView;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcludeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcludeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the parent is used only for layout params and, if
    // asked, receives the root below.
    View root = inflater.inflate(R.layout.exclude_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcludeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each view is looked up in turn, and a missing one ends the block with id still set to it.
    // The error below therefore names the first absent view, not the last.
    missingId: {
      id = R.id.exclude_recycler;
      RecyclerView excludeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (excludeRecycler == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my_nav_view;
      RelativeLayout myNavView = ViewBindings.findChildViewById(rootView, id);
      if (myNavView == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since the constructor takes that type.
      return new ExcludeFragmentBinding((LinearLayout) rootView, excludeRecycler, line, myNavView,
          navBack, navTitle);
    }
    // A lookup failure is reported as a NullPointerException carrying the missing view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
