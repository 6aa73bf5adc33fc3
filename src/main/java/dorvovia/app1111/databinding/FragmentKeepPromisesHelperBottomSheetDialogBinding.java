/*
 * Gives typed access to the close button, two content texts and the title of the
 * fragment_keep_promises_helper_bottom_sheet_dialog layout, whose root must be a ConstraintLayout.
 * inflate builds the layout and passes its root to bind. bind finds the four children in order and
 * either builds the binding or throws NullPointerException naming the first absent id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentKeepPromisesHelperBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView title;

  private FragmentKeepPromisesHelperBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content1 = content1;
    this.content2 = content2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeepPromisesHelperBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeepPromisesHelperBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only when asked, so root is always the layout's own
    // top view and the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_keep_promises_helper_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeepPromisesHelperBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Resource ids use underscores while fields are camel case, so close_button maps to
      // closeButton and content_1 to content1; searching the code for a field name does not find
      // its id.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentKeepPromisesHelperBottomSheetDialogBinding((ConstraintLayout) rootView,
          closeButton, content1, content2, title);
    }
    // If content_2 is the first absent view, id still holds R.id.content_2 and the message ends in
    // id/content_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
