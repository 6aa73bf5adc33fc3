/*
 * Gives typed access to the views of the item_autobiography_resume layout: a root LinearLayout and
 * three required children, held in final fields. A caller either calls inflate, which builds the
 * view tree and passes it to bind, or calls bind on a tree it has already inflated. bind is the
 * only route to the private constructor, so every instance has passed all of its lookups. The root
 * is also exposed as autobiographyLayout, so that field and getRoot return the same object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemAutobiographyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autobiographyLayout;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout layoutWhite;

  @NonNull
  public final TextView txtAutobiography;

  /**
   * Private so that only bind can build an instance, and only after each child lookup has returned
   * a non-null view.
   */
  private ItemAutobiographyResumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autobiographyLayout, @NonNull TextView language,
      @NonNull LinearLayout layoutWhite, @NonNull TextView txtAutobiography) {
    this.rootView = rootView;
    this.autobiographyLayout = autobiographyLayout;
    this.language = language;
    this.layoutWhite = layoutWhite;
    this.txtAutobiography = txtAutobiography;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutobiographyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutobiographyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand afterwards, so root is the
    // layout's own root and never the parent, which is what bind needs. Passing parent still lets
    // the inflater build layout params for the root. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_autobiography_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutobiographyResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as autobiographyLayout, so this is a cast and not a lookup, and it
      // can never take the missing-ID path. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout autobiographyLayout = (LinearLayout) rootView;

      // id is assigned before each lookup, so when a lookup returns null and the labeled block is
      // left, id still holds the ID that failed.
      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.layout_white;
      LinearLayout layoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhite == null) {
        break missingId;
      }

      id = R.id.txt_autobiography;
      TextView txtAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (txtAutobiography == null) {
        break missingId;
      }

      return new ItemAutobiographyResumeBinding((LinearLayout) rootView, autobiographyLayout,
          language, layoutWhite, txtAutobiography);
    }
    // Turns the numeric ID into its resource name, of the form package:id/layout_white, for the
    // message. Lookups run in field order, so only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
