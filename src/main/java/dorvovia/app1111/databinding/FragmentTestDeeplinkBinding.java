/*
 * Binds the fragment_test_deeplink layout, whose one required child is a RecyclerView. inflate
 * produces the root, bind finds the list by ID, and the holder exposes it alongside the
 * ConstraintLayout root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentTestDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLinks;

  @NonNull
  public static FragmentTestDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment is handled by the addView call, so
    // the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_test_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentTestDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLinks) {
    this.rootView = rootView;
    this.rvLinks = rvLinks;
  }

  @NonNull
  public static FragmentTestDeeplinkBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID of the first one not found.
    int id;
    missingId: {
      id = R.id.rvLinks;
      // With a single lookup, a null result always means rvLinks is the ID reported below.
      RecyclerView rvLinks = ViewBindings.findChildViewById(rootView, id);
      if (rvLinks == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentTestDeeplinkBinding((ConstraintLayout) rootView, rvLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
