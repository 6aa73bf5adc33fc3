/*
 * Binds the view_application_box_hint layout: a ConstraintLayout root with one required TextView,
 * tv_add_application_box, exposed as tvAddApplicationBox. The inflate overloads build the view and
 * pass it to bind, which is also the entry point for a root that was inflated elsewhere.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

public final class ViewApplicationBoxHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddApplicationBox;

  private ViewApplicationBoxHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddApplicationBox) {
    this.rootView = rootView;
    this.tvAddApplicationBox = tvAddApplicationBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplicationBoxHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplicationBoxHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the new root is added to parent afterwards; a null
    // parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.view_application_box_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplicationBoxHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With a single required view there is no labelled block, so a missing child throws at once
    // with the id's full resource name.
    int id = R.id.tv_add_application_box;
    TextView tvAddApplicationBox = ViewBindings.findChildViewById(rootView, id);
    if (tvAddApplicationBox == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewApplicationBoxHintBinding((ConstraintLayout) rootView, tvAddApplicationBox);
  }
}
