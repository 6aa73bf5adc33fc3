/*
 * Gives typed access to the four views of the layout_search_job_recommend layout, created either
 * by inflating that layout or by binding a tree inflated elsewhere. Both inflate methods end in
 * bind, which looks each view up by id and throws if one is missing, so a returned binding has
 * every field set.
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

/**
 * The fields are final and set only by the private constructor, which bind calls after all four
 * lookups have succeeded.
 */
public final class LayoutSearchJobRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJobChip;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSubtitleText;

  @NonNull
  public final TextView tvTitleText;

  private LayoutSearchJobRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvJobChip, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSubtitleText, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.rvJobChip = rvJobChip;
    this.tvSelectAll = tvSelectAll;
    this.tvSubtitleText = tvSubtitleText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchJobRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchJobRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build layout params from the root's XML attributes; attaching
    // happens separately through addView, and then only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_job_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchJobRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops binding; for example, if tvSelectAll
      // is missing, id still holds R.id.tvSelectAll when the break happens.
      id = R.id.rvJobChip;
      RecyclerView rvJobChip = ViewBindings.findChildViewById(rootView, id);
      if (rvJobChip == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSubtitleText;
      TextView tvSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws a
      // ClassCastException otherwise.
      return new LayoutSearchJobRecommendBinding((ConstraintLayout) rootView, rvJobChip,
          tvSelectAll, tvSubtitleText, tvTitleText);
    }
    // Turns the id of the failed lookup into its package:id/entry name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
