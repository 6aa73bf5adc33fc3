/*
 * Binds the notice_word_item layout to typed fields: three text views, a RelativeLayout title area
 * and the ConstraintLayout root. The root is stored both as the private rootView and as the public
 * itemLayout. inflate creates the tree, and bind resolves the children by id, failing at the first
 * one that is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoticeWordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView context;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  private NoticeWordItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView context,
      @NonNull ConstraintLayout itemLayout, @NonNull TextView time, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.context = context;
    this.itemLayout = itemLayout;
    this.time = time;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.notice_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeWordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id keeps its previous value and
      // this step cannot reach the missing-view path. A root of another type throws
      // ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new NoticeWordItemBinding((ConstraintLayout) rootView, context, itemLayout, time,
          titleText, titleView);
    }
    // Reached only through a break. The message names the id set just before the failed lookup,
    // for example id/title_text when titleText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
