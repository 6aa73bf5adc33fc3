/*
 * Binds the three child views of the no_data_layout layout, plus the root itself, which is exposed
 * a second time as noDataMainLayout. inflate creates the tree and calls bind, which looks up
 * btn_to_resume, image and tv_content in that order. bind throws with the first missing id's
 * resource name, or builds an immutable binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnToResume;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as getRoot(), since bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout noDataMainLayout;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; only bind calls it, passing the root in both the first and fourth positions.
   */
  private NoDataLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnToResume,
      @NonNull ImageView image, @NonNull ConstraintLayout noDataMainLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnToResume = btnToResume;
    this.image = image;
    this.noDataMainLayout = noDataMainLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_to_resume;
      TextView btnToResume = ViewBindings.findChildViewById(rootView, id);
      if (btnToResume == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root is this view. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout, even though both earlier lookups
      // succeeded.
      ConstraintLayout noDataMainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NoDataLayoutBinding((ConstraintLayout) rootView, btnToResume, image,
          noDataMainLayout, tvContent);
    }
    // id holds the last lookup tried. For example, if image is missing, the btn_to_resume check
    // passes, id equals R.id.image, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
