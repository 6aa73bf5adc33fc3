/*
 * Wraps the job_detail_item_title layout, a LinearLayout root with seven required child views, in
 * an object whose final fields hold those views. Both inflate overloads pass the inflated root to
 * bind. bind looks up each child by id in a fixed order, then either builds the instance through
 * the private constructor or throws when a child is absent. Callers reach the children through the
 * public fields and the root through getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class JobDetailItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applyMoreImage;

  @NonNull
  public final TextView applyMoreText;

  @NonNull
  public final LinearLayout applyTypeMoreButton;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView otherWorkLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public static JobDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the inflated root rather than the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.job_detail_item_title, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailItemTitleBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // The lookups run in this order, so the exception names the first absent child. For example,
      // if apply_more_image is found but apply_more_text is not, id still equals
      // R.id.apply_more_text when the block is left.
      id = R.id.apply_more_image;
      ImageView applyMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (applyMoreImage == null) {
        break missingId;
      }

      id = R.id.apply_more_text;
      TextView applyMoreText = ViewBindings.findChildViewById(rootView, id);
      if (applyMoreText == null) {
        break missingId;
      }

      id = R.id.apply_type_more_button;
      LinearLayout applyTypeMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (applyTypeMoreButton == null) {
        break missingId;
      }

      // The found view is cast to the variable's type on assignment. A more_button view that is
      // not a LinearLayout therefore fails with ClassCastException instead of the missing-view
      // error.
      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.other_work_layout;
      TextView otherWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherWorkLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The root must itself be a
      // LinearLayout or this cast throws.
      return new JobDetailItemTitleBinding((LinearLayout) rootView, applyMoreImage, applyMoreText,
          applyTypeMoreButton, moreButton, moreText, otherWorkLayout, title);
    }
    // The numeric id is turned into its resource name so the message shows which child the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private JobDetailItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applyMoreImage, @NonNull TextView applyMoreText,
      @NonNull LinearLayout applyTypeMoreButton, @NonNull LinearLayout moreButton,
      @NonNull TextView moreText, @NonNull TextView otherWorkLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyMoreImage = applyMoreImage;
    this.applyMoreText = applyMoreText;
    this.applyTypeMoreButton = applyTypeMoreButton;
    this.moreButton = moreButton;
    this.moreText = moreText;
    this.otherWorkLayout = otherWorkLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
