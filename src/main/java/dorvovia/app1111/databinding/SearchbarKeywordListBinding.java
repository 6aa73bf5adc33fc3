/*
 * Binds the searchbar_keyword_list layout, a RelativeLayout root holding one TextView. inflate
 * creates the tree and passes it to bind. bind looks the TextView up by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class SearchbarKeywordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordItemText;

  private SearchbarKeywordListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordItemText) {
    this.rootView = rootView;
    this.recordItemText = recordItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchbarKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchbarKeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it after
    // inflating.
    View root = inflater.inflate(R.layout.searchbar_keyword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchbarKeywordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break can only leave id as record_item_text, so that is the name the
    // error always reports.
    missingId: {
      id = R.id.record_item_text;
      TextView recordItemText = ViewBindings.findChildViewById(rootView, id);
      if (recordItemText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails even when the
      // TextView was found.
      return new SearchbarKeywordListBinding((RelativeLayout) rootView, recordItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
