/*
 * Binds the views of the resume detail item layout to typed fields, with the layout always
 * inflated straight into a parent the caller supplies. inflate adds the layout's views to that
 * parent and then hands the parent to bind, so the parent itself becomes the root that the binding
 * reports. bind looks up twelve child views by ID in a fixed order. It either builds the binding
 * from all of them or throws, naming the first ID it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewResumeDetailItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView contentArrow;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView incompleteText;

  @NonNull
  public final CardView syncButton;

  @NonNull
  public final TextView syncButtonText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewResumeDetailItemBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout content, @NonNull ImageView contentArrow, @NonNull Group contentGroup,
      @NonNull View divider, @NonNull TextView incompleteText, @NonNull CardView syncButton,
      @NonNull TextView syncButtonText, @NonNull TextView title, @NonNull ImageView titleArrow,
      @NonNull ImageView titleIcon, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.content = content;
    this.contentArrow = contentArrow;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.incompleteText = incompleteText;
    this.syncButton = syncButton;
    this.syncButtonText = syncButtonText;
    this.title = title;
    this.titleArrow = titleArrow;
    this.titleIcon = titleIcon;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and the parent then serves as
    // the binding root; a null parent fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why they can be
    // found from parent in the bind call below.
    inflater.inflate(R.layout.view_resume_detail_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResumeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID that was missing. For example, if title is absent, barrier through
    // syncButtonText are found, id is R.id.title, and the message names that resource.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView for the ID and returns null when
      // none matches; each null check below relies on that.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_arrow;
      ImageView contentArrow = ViewBindings.findChildViewById(rootView, id);
      if (contentArrow == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.incomplete_text;
      TextView incompleteText = ViewBindings.findChildViewById(rootView, id);
      if (incompleteText == null) {
        break missingId;
      }

      id = R.id.sync_button;
      CardView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.sync_button_text;
      TextView syncButtonText = ViewBindings.findChildViewById(rootView, id);
      if (syncButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_arrow;
      ImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ViewResumeDetailItemBinding(rootView, barrier, content, contentArrow, contentGroup,
          divider, incompleteText, syncButton, syncButtonText, title, titleArrow, titleIcon,
          topLayout);
    }
    // Reached only through a break; getResourceName turns the int ID into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
