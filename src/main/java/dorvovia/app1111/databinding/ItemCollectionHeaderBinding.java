/*
 * Binds the item_collection_header layout, a ConstraintLayout root with one header text view.
 * inflate creates the tree and passes it to bind. bind builds the binding only if that text view
 * is found, and otherwise throws a NullPointerException naming its ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemCollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectionHeader;

  /**
   * Reached only from bind, after the header lookup has returned non-null.
   */
  private ItemCollectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectionHeader) {
    this.rootView = rootView;
    this.tvCollectionHeader = tvCollectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view if asked, so bind gets the header's own
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Even with one lookup, the labeled block is used: the ID is set first so that a null result
      // can break out and be reported by name.
      id = R.id.tv_collection_header;
      TextView tvCollectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionHeader == null) {
        break missingId;
      }

      return new ItemCollectionHeaderBinding((ConstraintLayout) rootView, tvCollectionHeader);
    }
    // Turns the missing header ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
