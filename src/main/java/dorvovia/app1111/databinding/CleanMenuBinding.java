/*
 * Binds the clean_menu layout: a LinearLayout root with six required children, namely two
 * RelativeLayouts, three text views and an image view. The inflate methods create the tree and
 * hand it to bind. bind searches for each child in a fixed order and records its ID first, so a
 * missing child aborts the binding with that child's resource name. A returned binding therefore
 * always holds all six children.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CleanMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityBar;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView matchSaveButton;

  @NonNull
  public final TextView titleName;

  @NonNull
  public static CleanMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; that is done by hand below only when requested, and it
    // fails at addView if the parent is null.
    View root = inflater.inflate(R.layout.clean_menu, parent, false);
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

  private CleanMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout activityBar,
      @NonNull TextView clearBtn, @NonNull ImageView imgCancel, @NonNull RelativeLayout mainFragment,
      @NonNull TextView matchSaveButton, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.clearBtn = clearBtn;
    this.imgCancel = imgCancel;
    this.mainFragment = mainFragment;
    this.matchSaveButton = matchSaveButton;
    this.titleName = titleName;
  }

  @NonNull
  public static CleanMenuBinding bind(@NonNull View rootView) {
    int id;
    // The order is activity_bar, clear_btn, img_cancel, mainFragment, match_save_button,
    // title_name. For example, if clear_btn is absent, the exception names clear_btn, and the
    // later IDs are never searched.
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

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // This ID is written mainFragment, in mixed case, unlike the other IDs here. The binding
      // field keeps that spelling, and the missing-view message shows it as written.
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

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException at this point.
      return new CleanMenuBinding((LinearLayout) rootView, activityBar, clearBtn, imgCancel,
          mainFragment, matchSaveButton, titleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
