/*
 * Gives typed access to the views of the dialog_fragment_activity_sheet layout. inflate builds the
 * view tree, can add it to a parent, and passes it to bind. bind finds the three required children
 * by id and hands them, with the root, to the private constructor. Every field is final and set
 * once, so a returned instance always holds non-null views; if any child is absent, bind throws
 * instead of returning.
 */
package core.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.designsystem.widget.carousel.CarouselIndicatorView;

import core.presentation.R;

public final class DialogFragmentActivitySheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselIndicatorView civActivities;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public static DialogFragmentActivitySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentActivitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.dialog_fragment_activity_sheet, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogFragmentActivitySheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarouselIndicatorView civActivities, @NonNull ConstraintLayout clIndicator,
      @NonNull RecyclerView rvActivities) {
    this.rootView = rootView;
    this.civActivities = civActivities;
    this.clIndicator = clIndicator;
    this.rvActivities = rvActivities;
  }

  @NonNull
  public static DialogFragmentActivitySheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out, so only one absent view is
    // reported even when several are absent.
    missingId: {
      id = R.id.civActivities;
      CarouselIndicatorView civActivities = ViewBindings.findChildViewById(rootView, id);
      if (civActivities == null) {
        break missingId;
      }

      id = R.id.clIndicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; another root type fails here with
      // ClassCastException, not with the missing-view error.
      return new DialogFragmentActivitySheetBinding((ConstraintLayout) rootView, civActivities,
          clIndicator, rvActivities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
