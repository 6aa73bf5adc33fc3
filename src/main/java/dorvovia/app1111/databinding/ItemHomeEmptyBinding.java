/*
 * Binds the item_home_empty layout into a holder with a LinearLayout root, an AppCompatButton, an
 * ImageView and a TextView. The inflate overloads inflate the layout and forward its root to bind.
 * bind checks the three children in order and builds the holder only when all are present;
 * otherwise it throws with the missing child's resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton searchNullBtn;

  @NonNull
  public final ImageView searchNullImg;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned holder wraps the item's own root. When attachToParent is
    // true, addView then places that root into a parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_home_empty, parent, false);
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

  private ItemHomeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton searchNullBtn, @NonNull ImageView searchNullImg,
      @NonNull TextView searchNullText) {
    this.rootView = rootView;
    this.searchNullBtn = searchNullBtn;
    this.searchNullImg = searchNullImg;
    this.searchNullText = searchNullText;
  }

  @NonNull
  public static ItemHomeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_null_btn;
      // The button is looked up first, so if it is absent its ID is the one reported, whatever
      // else is missing.
      AppCompatButton searchNullBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchNullBtn == null) {
        break missingId;
      }

      id = R.id.search_null_img;
      ImageView searchNullImg = ViewBindings.findChildViewById(rootView, id);
      if (searchNullImg == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout.
      return new ItemHomeEmptyBinding((LinearLayout) rootView, searchNullBtn, searchNullImg,
          searchNullText);
    }
    // id holds the ID of the lookup that returned null, which getResourceName turns into a
    // readable package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
