/*
 * Binds the edit_menu layout to typed fields. It offers two ways in: inflate, which builds the
 * tree, and bind, which takes an existing tree. Both end in bind, which looks up seven required
 * views in a fixed order and builds the object only if all of them exist. The result exposes the
 * views as final fields, and getRoot returns the RelativeLayout at the top.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class EditMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBar;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView icBack;

  /**
   * Typed only as View, so methods of a particular widget need a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView matchSaveButton;

  @NonNull
  public final TextView titleName;

  private EditMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityBar,
      @NonNull TextView clearBtn, @NonNull ImageView icBack, @NonNull View lineView,
      @NonNull RelativeLayout mainFragment, @NonNull TextView matchSaveButton,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.clearBtn = clearBtn;
    this.icBack = icBack;
    this.lineView = lineView;
    this.mainFragment = mainFragment;
    this.matchSaveButton = matchSaveButton;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params without attaching the view yet.
    View root = inflater.inflate(R.layout.edit_menu, parent, false);
    // Attaching after inflation means the returned binding always wraps the inflated root; a null
    // parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first lookup that returns null jumps past the return below, with id naming the view that
    // failed. The later views are not looked up.
    missingId: {
      id = R.id.activity_bar;
      RelativeLayout activityBar = ViewBindings.findChildViewById(rootView, id);
      if (activityBar == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      RelativeLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.match_save_button;
      TextView matchSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (matchSaveButton == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Building the binding casts the root to RelativeLayout, so bind works only on a view whose
      // root has that type.
      return new EditMenuBinding((RelativeLayout) rootView, activityBar, clearBtn, icBack, lineView,
          mainFragment, matchSaveButton, titleName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
