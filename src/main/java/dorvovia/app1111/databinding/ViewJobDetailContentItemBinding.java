/*
 * Binds the four children of the job detail content item layout. Unlike an ordinary binding, it
 * requires a parent: the layout is inflated directly into that parent, and the parent itself
 * becomes the binding's root. bind then finds each child inside the parent and throws on the first
 * missing ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewJobDetailContentItemBinding implements ViewBinding {
  /**
   * Plain View rather than a specific layout type, because the root is whatever view bind
   * receives, and from inflate that is the caller's parent; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subContent;

  @NonNull
  public final TextView title;

  private ViewJobDetailContentItemBinding(@NonNull View rootView, @NonNull TextView content,
      @NonNull ImageView image, @NonNull TextView subContent, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.subContent = subContent;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-free variant, since this layout's views must be placed into an existing
   * container.
   */
  @NonNull
  public static ViewJobDetailContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, so a null parent fails fast with the message parent
    // instead of failing inside LayoutInflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.view_job_detail_content_item, parent);
    // Binds against parent, not the inflated view, so getRoot returns the container. Lookups
    // search all of parent's descendants, so another child of parent with one of these IDs could
    // be matched first.
    return bind(parent);
  }

  @NonNull
  public static ViewJobDetailContentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_content;
      TextView subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewJobDetailContentItemBinding(rootView, content, image, subContent, title);
    }
    // Only the first ID that could not be found reaches this message, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
