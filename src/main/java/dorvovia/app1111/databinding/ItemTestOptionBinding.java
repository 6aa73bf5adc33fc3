/*
 * Binds the item_test_option layout, a ConstraintLayout root with a title container, a SwitchView
 * and three TextViews, to typed final fields. Either inflate overload produces a root view and
 * hands it to bind, the single path to the private constructor. bind checks the five children in
 * declaration order and throws on the first one absent, so a returned binding has every field set.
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
import dorvovia.app1111.core_lib.widget.switch_.SwitchView;

public final class ItemTestOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrailingText;

  private ItemTestOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull SwitchView switchView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvTrailingText) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.switchView = switchView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_option, parent, false);
    // Attachment is done here rather than by the inflater, and parent must be non-null for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share one throw, with id holding whichever
    // lookup ran last. If clTitle and switchView are found but tvSubtitle is not, id is
    // R.id.tvSubtitle, and tvTitle and tvTrailingText are never searched.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrailingText;
      TextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      return new ItemTestOptionBinding((ConstraintLayout) rootView, clTitle, switchView, tvSubtitle,
          tvTitle, tvTrailingText);
    }
    // The message carries the resource name rather than the raw integer, so it can be read in a
    // crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
