/*
 * Gives typed access to six views of the fragment_ai_autobiography_directions_dialog layout under
 * a FrameLayout root. The inflate overloads inflate the layout and delegate to bind. bind finds
 * every view by id and returns an instance only when all six exist; otherwise it throws with the
 * name of the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentAiAutobiographyDirectionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final TextView remindText;

  @NonNull
  public final TextView startButton;

  /**
   * Called only from bind with views already checked for null, so every field of an instance is
   * set for its whole life.
   */
  private FragmentAiAutobiographyDirectionsDialogBinding(@NonNull FrameLayout rootView,
      @NonNull View buttonDivider, @NonNull TextView cancelButton, @NonNull View divider,
      @NonNull TextView hintTitle, @NonNull TextView remindText, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.hintTitle = hintTitle;
    this.remindText = remindText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAutobiographyDirectionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAutobiographyDirectionsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root, which bind
    // needs. The separate addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_autobiography_directions_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAutobiographyDirectionsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves it pointing at the view that was
    // not found. If button_divider and start_button were both missing, button_divider is the one
    // reported.
    missingId: {
      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.remind_text;
      TextView remindText = ViewBindings.findChildViewById(rootView, id);
      if (remindText == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentAiAutobiographyDirectionsDialogBinding((FrameLayout) rootView,
          buttonDivider, cancelButton, divider, hintTitle, remindText, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
