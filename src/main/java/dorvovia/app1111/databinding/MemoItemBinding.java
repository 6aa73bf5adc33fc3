/*
 * Holds the RelativeLayout root of an inflated memo_item layout and two child views found under it
 * by id. Both inflate overloads build the tree and hand it to bind, which calls the private
 * constructor only after every lookup succeeds, so no field of a returned instance is null.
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

public final class MemoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memoItem;

  @NonNull
  public final View memoItemSpace;

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and from returning the parent;
    // parent still supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.memo_item, parent, false);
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

  private MemoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView memoItem,
      @NonNull View memoItemSpace) {
    this.rootView = rootView;
    this.memoItem = memoItem;
    this.memoItemSpace = memoItemSpace;
  }

  @NonNull
  public static MemoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memo_item;
      TextView memoItem = ViewBindings.findChildViewById(rootView, id);
      if (memoItem == null) {
        break missingId;
      }

      id = R.id.memo_item_space;
      View memoItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (memoItemSpace == null) {
        break missingId;
      }

      return new MemoItemBinding((RelativeLayout) rootView, memoItem, memoItemSpace);
    }
    // This line is reached only by a break, so id still holds the lookup that failed; for example,
    // if only the memo_item_space view is absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
