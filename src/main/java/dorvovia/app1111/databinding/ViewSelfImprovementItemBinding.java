/*
 * Binds the self-improvement item layout, rooted at a MaterialCardView, to six children: three
 * AppCompatTextViews, two AppCompatImageViews and a ConstraintLayout Barrier. inflate creates the
 * tree from its layout resource and passes it to bind. bind looks up each child by id and builds
 * the binding only once all six are found. Callers then reach the views through the public final
 * fields, which never change after construction.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewSelfImprovementItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView courseName;

  @NonNull
  public final AppCompatTextView dateRange;

  /**
   * A Barrier is a ConstraintLayout helper that positions itself from the views it references and
   * draws no content; it is still bound like any other child and must exist in the layout.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivTrash;

  @NonNull
  public final AppCompatTextView organName;

  /**
   * Private; bind is the only caller and has null-checked each view before passing it here.
   */
  private ViewSelfImprovementItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView courseName, @NonNull AppCompatTextView dateRange,
      @NonNull Barrier endBarrier, @NonNull AppCompatImageView ivArrowRight,
      @NonNull AppCompatImageView ivTrash, @NonNull AppCompatTextView organName) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.dateRange = dateRange;
    this.endBarrier = endBarrier;
    this.ivArrowRight = ivArrowRight;
    this.ivTrash = ivTrash;
    this.organName = organName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfImprovementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfImprovementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true would make inflate return the parent instead of this layout's root. So the
    // parent is used only for LayoutParams, attaching is done separately, and bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.view_self_improvement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfImprovementItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Six lookups run in field order. If endBarrier is missing, courseName and dateRange are
    // found, id becomes R.id.endBarrier, and the break skips the remaining three lookups and the
    // constructor.
    missingId: {
      id = R.id.courseName;
      AppCompatTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.dateRange;
      AppCompatTextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivTrash;
      AppCompatImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.organName;
      AppCompatTextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      return new ViewSelfImprovementItemBinding((MaterialCardView) rootView, courseName, dateRange,
          endBarrier, ivArrowRight, ivTrash, organName);
    }
    // Converts the failing id to its resource name, so the message reads "Missing required view
    // with ID: " followed by a name ending in, for example, id/endBarrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
