/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView, a "more" text view and a title
 * TextView, exposed as final fields. The inflate overloads inflate
 * R.layout.layout_work_information_item and pass the view to bind, which checks the three children
 * by ID and throws on the first missing one.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutWorkInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvInfoMoreBtn;

  @NonNull
  public final TextView tvInfoTitle;

  private LayoutWorkInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvInfoMoreBtn,
      @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvInfoMoreBtn = tvInfoMoreBtn;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters by passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because false is always passed. The parent only
    // supplies layout parameters, and attachment happens below through addView.
    View root = inflater.inflate(R.layout.layout_work_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkInformationItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run rvInfo, tvInfoMoreBtn, tvInfoTitle. id keeps the last ID tried, so the
    // exception names exactly the first child that was absent.
    missingId: {
      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMoreBtn;
      AppCompatTextView tvInfoMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMoreBtn == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast requires the root itself to be a
      // ConstraintLayout.
      return new LayoutWorkInformationItemBinding((ConstraintLayout) rootView, rvInfo,
          tvInfoMoreBtn, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
