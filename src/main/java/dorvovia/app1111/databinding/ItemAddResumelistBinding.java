/*
 * Binds the item_add_resumelist layout, rooted at a RelativeLayout, to typed fields. inflate
 * builds the tree and passes the root to bind, which looks up six children by ID, treats the root
 * itself as mainLayout, and then calls the private constructor. The first ID not found stops
 * binding with a NullPointerException naming it, and a root of another class fails its cast.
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

public final class ItemAddResumelistBinding implements ViewBinding {
  /**
   * Private root reference; mainLayout holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView addNew;

  @NonNull
  public final ImageView copyResume;

  @NonNull
  public final LinearLayout copyResumeLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout newResumeLayout;

  @NonNull
  public final TextView resumeName;

  /**
   * Private constructor; it stores references that bind has already checked for null.
   */
  private ItemAddResumelistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImage,
      @NonNull TextView addNew, @NonNull ImageView copyResume,
      @NonNull LinearLayout copyResumeLayout, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout newResumeLayout, @NonNull TextView resumeName) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addNew = addNew;
    this.copyResume = copyResume;
    this.copyResumeLayout = copyResumeLayout;
    this.mainLayout = mainLayout;
    this.newResumeLayout = newResumeLayout;
    this.resumeName = resumeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddResumelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddResumelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and done by hand below, so the view returned is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_add_resumelist, parent, false);
    // A true flag with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddResumelistBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried so that the throwing code after the block can name it.
    int id;
    // Any failed lookup breaks out of this block and skips construction.
    missingId: {
      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_new;
      TextView addNew = ViewBindings.findChildViewById(rootView, id);
      if (addNew == null) {
        break missingId;
      }

      id = R.id.copy_resume;
      ImageView copyResume = ViewBindings.findChildViewById(rootView, id);
      if (copyResume == null) {
        break missingId;
      }

      id = R.id.copy_resume_layout;
      LinearLayout copyResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyResumeLayout == null) {
        break missingId;
      }

      // Taken from the root and not by lookup; the cast comes after four successful lookups, so a
      // root of the wrong class fails here with ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.new_resume_layout;
      LinearLayout newResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (newResumeLayout == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same RelativeLayout.
      return new ItemAddResumelistBinding((RelativeLayout) rootView, addImage, addNew, copyResume,
          copyResumeLayout, mainLayout, newResumeLayout, resumeName);
    }
    // For example, if new_resume_layout is missing, the four lookups and the root cast before it
    // succeed, id holds R.id.new_resume_layout, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
