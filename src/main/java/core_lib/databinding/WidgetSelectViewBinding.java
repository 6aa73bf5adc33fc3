/*
 * Gives typed access to the views of widget_select_view: a FlexboxLayout, an expand icon, a
 * NestedScrollView and a TextView under a ConstraintLayout root. Inflation through either inflate
 * overload always finishes in bind. bind finds the four children by ID and constructs the binding,
 * or throws a NullPointerException naming the first ID it failed to find.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import core_lib.R;

public final class WidgetSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout fbSelected;

  @NonNull
  public final AppCompatImageView imgExpandIcon;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView tvText;

  private WidgetSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout fbSelected, @NonNull AppCompatImageView imgExpandIcon,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.fbSelected = fbSelected;
    this.imgExpandIcon = imgExpandIcon;
    this.scrollContainer = scrollContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets that parent shape the root's layout
    // params. addView below does the attaching.
    View root = inflater.inflate(R.layout.widget_select_view, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fbSelected, imgExpandIcon, scrollContainer, tvText. id is updated before
    // each lookup so the error path knows which one failed.
    missingId: {
      id = R.id.fbSelected;
      // If the view with this ID is not a FlexboxLayout, the assignment throws a
      // ClassCastException instead of reaching the missing-ID error.
      FlexboxLayout fbSelected = ViewBindings.findChildViewById(rootView, id);
      if (fbSelected == null) {
        break missingId;
      }

      id = R.id.imgExpandIcon;
      AppCompatImageView imgExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandIcon == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All four children were found; the root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new WidgetSelectViewBinding((ConstraintLayout) rootView, fbSelected, imgExpandIcon,
          scrollContainer, tvText);
    }
    // Turns the failing numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
