/*
 * Binds the attachment item layout, whose root is a MaterialCardView, to four children: ivDelete
 * and ivIcon as AppCompatImageViews, and tvLink and tvTitle as TextViews. inflate creates the view
 * tree from its layout resource. bind then resolves the children by id, in that order, before the
 * private constructor stores them. A missing child stops bind with a NullPointerException naming
 * the id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewSelfImprovementAttachmentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after confirming that all four views are present.
   */
  private ViewSelfImprovementAttachmentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvLink, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfImprovementAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfImprovementAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached against parent so that it receives LayoutParams suited to that parent;
    // addView below then appends it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_self_improvement_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfImprovementAttachmentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup so that, on a break, it names the failing view. For
    // example, a layout lacking tvLink succeeds for ivDelete and ivIcon, breaks with id equal to
    // R.id.tvLink, and never looks up tvTitle.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, matching getRoot's return type; a root of a
      // different type throws ClassCastException.
      return new ViewSelfImprovementAttachmentItemBinding((MaterialCardView) rootView, ivDelete,
          ivIcon, tvLink, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
