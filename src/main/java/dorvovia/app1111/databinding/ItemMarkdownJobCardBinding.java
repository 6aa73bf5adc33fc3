/*
 * Binds the item_markdown_job_card layout, a ConstraintLayout root holding three MaterialCardViews
 * and six TextViews, to public final fields. Each inflate overload inflates the layout and hands
 * its root to bind, which can also be called directly on an inflated root. bind looks up the nine
 * children in a fixed order, builds the binding only when all are present, and otherwise throws
 * for the first missing one.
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

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ItemMarkdownJobCardBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot, which is a different view from cardRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardPrimary;

  /**
   * A MaterialCardView found below the root by id. It is not the binding's root view.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final MaterialCardView cardSecondary;

  @NonNull
  public final TextView tvAreaAndSalary;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvMoreJob;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private ItemMarkdownJobCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPrimary, @NonNull MaterialCardView cardRoot,
      @NonNull MaterialCardView cardSecondary, @NonNull TextView tvAreaAndSalary,
      @NonNull TextView tvCompanyName, @NonNull TextView tvJobName, @NonNull TextView tvMoreJob,
      @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.cardPrimary = cardPrimary;
    this.cardRoot = cardRoot;
    this.cardSecondary = cardSecondary;
    this.tvAreaAndSalary = tvAreaAndSalary;
    this.tvCompanyName = tvCompanyName;
    this.tvJobName = tvJobName;
    this.tvMoreJob = tvMoreJob;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast and stored, so the root is not looked up again.
    return rootView;
  }

  @NonNull
  public static ItemMarkdownJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkdownJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card layout's root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_markdown_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkdownJobCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child can be reported.
    int id;
    // A single break target for all nine lookups, so a failure at any of them lands on the same
    // throw.
    missingId: {
      id = R.id.cardPrimary;
      // Searches below rootView for the id, so each child must be a descendant of the root.
      MaterialCardView cardPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = R.id.cardRoot;
      MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.cardSecondary;
      MaterialCardView cardSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = R.id.tvAreaAndSalary;
      TextView tvAreaAndSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaAndSalary == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvMoreJob;
      TextView tvMoreJob = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreJob == null) {
        break missingId;
      }

      id = R.id.tvPrimary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvSecondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMarkdownJobCardBinding((ConstraintLayout) rootView, cardPrimary, cardRoot,
          cardSecondary, tvAreaAndSalary, tvCompanyName, tvJobName, tvMoreJob, tvPrimary,
          tvSecondary);
    }
    // Example: if the three cards and tvAreaAndSalary are found but tvCompanyName is not, id still
    // holds R.id.tvCompanyName, the message names that resource, and the four later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
