/*
 * Holds the views of one token row: a LinearLayout root with a delete button and a title text.
 * inflate builds it from R.layout.token_row, and bind finds both children by ID. If either child
 * is absent, bind throws a NullPointerException naming the first one missing.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class TokenRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton tokenItemDelete;

  @NonNull
  public final TextView tokenItemTitle;

  private TokenRowBinding(@NonNull LinearLayout rootView, @NonNull ImageButton tokenItemDelete,
      @NonNull TextView tokenItemTitle) {
    this.rootView = rootView;
    this.tokenItemDelete = tokenItemDelete;
    this.tokenItemTitle = tokenItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TokenRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TokenRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout parameters for that
    // container; addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.token_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TokenRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path below with one break, so the
    // constructor only ever receives found views.
    missingId: {
      // The delete button is searched first, so when both children are missing the message names
      // tokenItemDelete.
      id = R.id.tokenItemDelete;
      ImageButton tokenItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tokenItemDelete == null) {
        break missingId;
      }

      id = R.id.tokenItemTitle;
      TextView tokenItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tokenItemTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is raised.
      return new TokenRowBinding((LinearLayout) rootView, tokenItemDelete, tokenItemTitle);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into the name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
