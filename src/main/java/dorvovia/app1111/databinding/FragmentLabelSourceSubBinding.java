/*
 * Gives typed access to the fragment_label_source_sub layout: a RecyclerView, a hint TextView and
 * an included layout exposed as its own NoDataLayoutBinding. bind finds the include and wraps it,
 * then finds the other two children, throwing NullPointerException with the name of the first id
 * not found. inflate builds the layout and delegates to bind.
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

public final class FragmentLabelSourceSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvHint;

  private FragmentLabelSourceSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding includeNoData, @NonNull RecyclerView recycleView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.recycleView = recycleView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelSourceSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelSourceSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_label_source_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelSourceSubBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.include_no_data;
      // The include is looked up as a plain View, since only its presence is checked here before
      // it is handed to NoDataLayoutBinding.bind.
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // Wrapping happens before recycleView is looked up, so whatever NoDataLayoutBinding.bind
      // does with the include comes ahead of the later lookups.
      NoDataLayoutBinding binding_includeNoData = NoDataLayoutBinding.bind(includeNoData);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentLabelSourceSubBinding((ConstraintLayout) rootView, binding_includeNoData,
          recycleView, tvHint);
    }
    // If recycleView is absent, id is R.id.recycleView and the message ends in id/recycleView;
    // tv_hint is reported only when both earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
