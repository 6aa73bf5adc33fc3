/*
 * Binds the self_recommend_item layout, a LinearLayout row holding an ImageView and two TextViews,
 * and keeps them as final fields for callers to fill in. Inflation goes through the two inflate
 * overloads into bind, which resolves each child by ID and wraps them together with the root.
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

public final class SelfRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editResumeNameImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueTitle;

  @NonNull
  public static SelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private SelfRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editResumeNameImage, @NonNull TextView valueText,
      @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.editResumeNameImage = editResumeNameImage;
    this.valueText = valueText;
    this.valueTitle = valueTitle;
  }

  @NonNull
  public static SelfRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, value text, title in that order and stop at the first null, leaving id
      // at the missing view's ID for the error message below.
      id = R.id.edit_resume_name_image;
      ImageView editResumeNameImage = ViewBindings.findChildViewById(rootView, id);
      if (editResumeNameImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is of another type throws
      // ClassCastException even when all three children are found.
      return new SelfRecommendItemBinding((LinearLayout) rootView, editResumeNameImage, valueText,
          valueTitle);
    }
    // Reached only by a break; the message names one missing view, so if value_title alone is
    // missing it carries the full resource name of value_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
