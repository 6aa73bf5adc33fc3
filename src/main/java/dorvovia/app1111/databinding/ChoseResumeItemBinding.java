/*
 * Binds the chose_resume_item layout: a RelativeLayout root with six required children, namely
 * three image views, two text views and a LinearLayout. The inflate methods build the tree and
 * pass it to bind. bind resolves the children one by one in a fixed order, and the first one not
 * found ends the lookup. The resource ID held at that moment becomes the exception message, so a
 * successful binding always carries all six children.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ChoseResumeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icReview;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView simpleResumeTag;

  @NonNull
  public static ChoseResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chose_resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ChoseResumeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icEdit,
      @NonNull ImageView icReview, @NonNull LinearLayout itemLayout, @NonNull TextView itemTitle,
      @NonNull ImageView radioButton, @NonNull TextView simpleResumeTag) {
    this.rootView = rootView;
    this.icEdit = icEdit;
    this.icReview = icReview;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
    this.radioButton = radioButton;
    this.simpleResumeTag = simpleResumeTag;
  }

  @NonNull
  public static ChoseResumeItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is ic_edit, ic_review, item_layout, item_title, radio_button, simple_resume_tag.
    // For example, if the first four are found and radio_button is absent, id still holds
    // radio_button's ID, and simple_resume_tag is never searched.
    missingId: {
      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.ic_review;
      ImageView icReview = ViewBindings.findChildViewById(rootView, id);
      if (icReview == null) {
        break missingId;
      }

      // Here itemLayout is a LinearLayout found under the root by its own ID, not the root itself.
      // A view with this ID but of another type causes a cast failure rather than a null.
      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.simple_resume_tag;
      TextView simpleResumeTag = ViewBindings.findChildViewById(rootView, id);
      if (simpleResumeTag == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only once all six children are resolved. A root of another
      // type therefore surfaces as ClassCastException, not as a missing-view exception.
      return new ChoseResumeItemBinding((RelativeLayout) rootView, icEdit, icReview, itemLayout,
          itemTitle, radioButton, simpleResumeTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
