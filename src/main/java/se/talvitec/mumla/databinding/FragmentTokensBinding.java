/*
 * Binds the tokens layout: an add button, a text field and a list found inside a LinearLayout
 * root. Callers get a binding from inflate, which inflates and optionally attaches the layout, or
 * from bind on an existing root. Either way the three views are checked in the order button,
 * field, list, and the first one missing stops the process with an exception naming it.
 */
package se.talvitec.mumla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.talvitec.mumla.R;

public final class FragmentTokensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton tokenAddButton;

  @NonNull
  public final EditText tokenField;

  @NonNull
  public final ListView tokenList;

  private FragmentTokensBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton tokenAddButton, @NonNull EditText tokenField,
      @NonNull ListView tokenList) {
    this.rootView = rootView;
    this.tokenAddButton = tokenAddButton;
    this.tokenField = tokenField;
    this.tokenList = tokenList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is the view bind has to search.
    View root = inflater.inflate(R.layout.fragment_tokens, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTokensBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tokenAddButton;
      ImageButton tokenAddButton = ViewBindings.findChildViewById(rootView, id);
      if (tokenAddButton == null) {
        break missingId;
      }

      id = R.id.tokenField;
      EditText tokenField = ViewBindings.findChildViewById(rootView, id);
      if (tokenField == null) {
        break missingId;
      }

      id = R.id.tokenList;
      ListView tokenList = ViewBindings.findChildViewById(rootView, id);
      if (tokenList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new FragmentTokensBinding((LinearLayout) rootView, tokenAddButton, tokenField,
          tokenList);
    }
    // This is only reached after a break, so id is the last one assigned, which is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
