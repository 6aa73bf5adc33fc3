/*
 * Gives typed access to six views of the fragment_ai_autobiography_generating layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and passes it to bind, which resolves
 * each view by id in a fixed order. bind either returns a fully populated, immutable instance or
 * throws naming the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentAiAutobiographyGeneratingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private; bind is the only caller and passes views that have already passed their null checks.
   */
  private FragmentAiAutobiographyGeneratingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView confirmButton,
      @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.description = description;
    this.icon = icon;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAutobiographyGeneratingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAutobiographyGeneratingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. parent
    // only sets layout params, and the addView below needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_ai_autobiography_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAutobiographyGeneratingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so after a break the message below names exactly the view
    // that failed. Lookups stop at the first miss, so later ids are never checked.
    missingId: {
      id = R.id.back_button;
      // A view under back_button that is not an ImageView throws ClassCastException at this
      // assignment rather than being treated as missing.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentAiAutobiographyGeneratingBinding((ConstraintLayout) rootView, backButton,
          confirmButton, description, icon, title, titleBar);
    }
    // getResourceName converts the id to its full resource name, so callers get a
    // NullPointerException whose text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
