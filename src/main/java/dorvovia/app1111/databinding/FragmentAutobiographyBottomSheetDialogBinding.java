/*
 * Gives typed access to the fragment_autobiography_bottom_sheet_dialog layout: a ConstraintLayout
 * named closeButton, a RecyclerView and a title text view, all under a ConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind can also be called on its own with a
 * root inflated elsewhere, and it throws if any of the three ids is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class FragmentAutobiographyBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeButton is typed as a ConstraintLayout, so click handling goes on the container itself
   * rather than on a Button widget.
   */
  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentAutobiographyBottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout closeButton, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutobiographyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutobiographyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays detached unless attachToParent is true. In that case parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_autobiography_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutobiographyBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeButton, recyclerView, title. Any null jumps past the return to
    // the throw, with id still set to that view.
    missingId: {
      id = R.id.closeButton;
      ConstraintLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast here, so it must be the layout's ConstraintLayout root.
      return new FragmentAutobiographyBottomSheetDialogBinding((ConstraintLayout) rootView, closeButton, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
