/*
 * Binds a card layout with five TextViews and three plain Views to typed fields. Each inflate
 * method inflates the layout, optionally adds the root to the given parent, and passes it to bind.
 * bind looks up the eight children in a fixed order and returns a binding holding all of them. If
 * a child is missing, it throws with the resource name of the first id not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewResumeImportFailureItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so any view class at button_divider binds, and only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView discardButton;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView reimportButton;

  @NonNull
  public final TextView resumeImportTag;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances are created only by bind, after every lookup has returned a non-null
   * view.
   */
  private ViewResumeImportFailureItemBinding(@NonNull CardView rootView,
      @NonNull View buttonDivider, @NonNull TextView discardButton, @NonNull View horizontalDivider,
      @NonNull TextView message, @NonNull TextView reimportButton,
      @NonNull TextView resumeImportTag, @NonNull TextView resumeName, @NonNull View topLine) {
    this.rootView = rootView;
    this.buttonDivider = buttonDivider;
    this.discardButton = discardButton;
    this.horizontalDivider = horizontalDivider;
    this.message = message;
    this.reimportButton = reimportButton;
    this.resumeImportTag = resumeImportTag;
    this.resumeName = resumeName;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeImportFailureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeImportFailureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; the inflater never attaches the
    // view, and that is left to addView below.
    View root = inflater.inflate(R.layout.view_resume_import_failure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeImportFailureItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return. The throw below therefore
    // runs only when some id was not found.
    missingId: {
      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.discard_button;
      TextView discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.reimport_button;
      TextView reimportButton = ViewBindings.findChildViewById(rootView, id);
      if (reimportButton == null) {
        break missingId;
      }

      id = R.id.resume_import_tag;
      TextView resumeImportTag = ViewBindings.findChildViewById(rootView, id);
      if (resumeImportTag == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // All eight children were found. The cast requires the root to be a CardView and throws
      // ClassCastException for any other root type.
      return new ViewResumeImportFailureItemBinding((CardView) rootView, buttonDivider,
          discardButton, horizontalDivider, message, reimportButton, resumeImportTag, resumeName,
          topLine);
    }
    // id still holds the id that failed. If top_line were the only missing id, the message would
    // end in that id's package:id/top_line resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
