/*
 * Binds the self-improvement preview card by inflating its layout and resolving twelve child views
 * into final fields. The children are text views, a divider, an attachment container and three
 * constraint barriers. Inflation always ends in bind, whose lookups run in a fixed order and stop
 * at the first absent id, which is then reported in a NullPointerException. The root must be a
 * MaterialCardView, because bind casts it once every child is found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewResumePreviewSelfImprovementBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayout, so the holder exposes its container methods without a cast.
   */
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final AppCompatTextView attachmentTitle;

  @NonNull
  public final AppCompatTextView courseName;

  @NonNull
  public final AppCompatTextView dateRange;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView organName;

  /**
   * Barriers are layout helpers, not visible content, but they are still required here, so
   * removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier organNameBarrier;

  @NonNull
  public final AppCompatTextView organNameTitle;

  @NonNull
  public final AppCompatTextView result;

  @NonNull
  public final Barrier resultBarrier;

  @NonNull
  public final AppCompatTextView resultTitle;

  @NonNull
  public final Barrier titleBarrier;

  private ViewResumePreviewSelfImprovementBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout attachmentLayout, @NonNull AppCompatTextView attachmentTitle,
      @NonNull AppCompatTextView courseName, @NonNull AppCompatTextView dateRange,
      @NonNull View divider, @NonNull AppCompatTextView organName,
      @NonNull Barrier organNameBarrier, @NonNull AppCompatTextView organNameTitle,
      @NonNull AppCompatTextView result, @NonNull Barrier resultBarrier,
      @NonNull AppCompatTextView resultTitle, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.attachmentLayout = attachmentLayout;
    this.attachmentTitle = attachmentTitle;
    this.courseName = courseName;
    this.dateRange = dateRange;
    this.divider = divider;
    this.organName = organName;
    this.organNameBarrier = organNameBarrier;
    this.organNameTitle = organNameTitle;
    this.result = result;
    this.resultBarrier = resultBarrier;
    this.resultTitle = resultTitle;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumePreviewSelfImprovementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumePreviewSelfImprovementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only shapes layout params, and
    // attaching happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_resume_preview_self_improvement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumePreviewSelfImprovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any failed check skips the constructor call and leaves id pointing at that
    // view. If divider and result are both missing, divider's check comes earlier in the sequence,
    // so divider is named.
    missingId: {
      id = R.id.attachmentLayout;
      LinearLayout attachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLayout == null) {
        break missingId;
      }

      id = R.id.attachmentTitle;
      AppCompatTextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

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

      id = R.id.divider;
      // divider is looked up as a plain View, so a view of any type with this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.organName;
      AppCompatTextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      id = R.id.organNameBarrier;
      Barrier organNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (organNameBarrier == null) {
        break missingId;
      }

      id = R.id.organNameTitle;
      AppCompatTextView organNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (organNameTitle == null) {
        break missingId;
      }

      id = R.id.result;
      AppCompatTextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.resultBarrier;
      Barrier resultBarrier = ViewBindings.findChildViewById(rootView, id);
      if (resultBarrier == null) {
        break missingId;
      }

      id = R.id.resultTitle;
      AppCompatTextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The root is cast only after all twelve children resolve, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ViewResumePreviewSelfImprovementBinding((MaterialCardView) rootView,
          attachmentLayout, attachmentTitle, courseName, dateRange, divider, organName,
          organNameBarrier, organNameTitle, result, resultBarrier, resultTitle, titleBarrier);
    }
    // Converts the int id to its package:id/entry name, so the exception text names the view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
