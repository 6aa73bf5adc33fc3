/*
 * Binds a text-only list row: the RelativeLayout root plus one text view, held in final fields.
 * inflate creates the row and passes it to bind. bind uses the root as the row layout and finds
 * the single text child by id, throwing with that id's name if it is absent.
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

/**
 * getRoot and quicklySearchItemLayout expose the same RelativeLayout object.
 */
public final class QuicklySearchListItemWorkTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout quicklySearchItemLayout;

  @NonNull
  public final TextView quicklySearchListItemText;

  /**
   * Private, so the only way to get an instance is bind, which checks the text child first.
   */
  private QuicklySearchListItemWorkTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout quicklySearchItemLayout,
      @NonNull TextView quicklySearchListItemText) {
    this.rootView = rootView;
    this.quicklySearchItemLayout = quicklySearchItemLayout;
    this.quicklySearchListItemText = quicklySearchListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuicklySearchListItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the row root, not the parent, reaches bind. parent must be
   * non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static QuicklySearchListItemWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quickly_search_list_item_work_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklySearchListItemWorkTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row layout is the root itself, so it needs no lookup and cannot be reported missing. A
      // non-RelativeLayout root fails this cast instead.
      RelativeLayout quicklySearchItemLayout = (RelativeLayout) rootView;

      // This is the only required child, so the exception below can only ever name this id.
      id = R.id.quickly_search_list_item_text;
      TextView quicklySearchListItemText = ViewBindings.findChildViewById(rootView, id);
      if (quicklySearchListItemText == null) {
        break missingId;
      }

      // Both layout arguments are the same object.
      return new QuicklySearchListItemWorkTypeBinding((RelativeLayout) rootView,
          quicklySearchItemLayout, quicklySearchListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
