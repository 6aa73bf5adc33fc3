/*
 * Binds the widget_class_option_view layout, whose ConstraintLayout root doubles as clRoot,
 * together with two required children, a QuantityView badge and a text view. inflate builds the
 * tree and bind checks each child in turn, throwing on the first one absent.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.cascader.QuantityView;

public final class WidgetClassOptionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final QuantityView qvBadge;

  @NonNull
  public final TextView tvText;

  private WidgetClassOptionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull QuantityView qvBadge, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.qvBadge = qvBadge;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetClassOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetClassOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attachment is done below and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_class_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetClassOptionViewBinding bind(@NonNull View rootView) {
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // qvBadge is checked before tvText, so if both are missing the exception names qvBadge.
    int id = R.id.qvBadge;
    QuantityView qvBadge = ViewBindings.findChildViewById(rootView, id);
    if (qvBadge == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused for the second lookup so the same error path reports whichever ID was last
    // tried.
    id = R.id.tvText;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new WidgetClassOptionViewBinding((ConstraintLayout) rootView, clRoot, qvBadge, tvText);
  }
}
