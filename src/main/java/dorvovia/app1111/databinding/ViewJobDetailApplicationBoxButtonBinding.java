/*
 * Binds the four children of the job detail application box button layout: an icon, a Space, a
 * count shown in a CircleTextView, and a title. The two inflate methods create the tree and then
 * call bind. bind looks up each child by ID and throws on the first one it cannot find, so a
 * returned binding holds no null views.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CircleTextView;

public final class ViewJobDetailApplicationBoxButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Space space;

  @NonNull
  public final CircleTextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can create an instance, after all four lookups have passed.
   */
  private ViewJobDetailApplicationBoxButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull Space space, @NonNull CircleTextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.space = space;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the returned root is unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ViewJobDetailApplicationBoxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobDetailApplicationBoxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only provides layout params and root stays the layout's
    // own top view; attaching, when requested, is done by addView below.
    View root = inflater.inflate(R.layout.view_job_detail_application_box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobDetailApplicationBoxButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends any failed lookup to the exception below; id, declared outside,
    // keeps the ID that failed.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCount;
      CircleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the top view is a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ViewJobDetailApplicationBoxButtonBinding((ConstraintLayout) rootView, ivIcon, space,
          tvCount, tvTitle);
    }
    // For example, a missing tvCount leaves id as R.id.tvCount, which is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
