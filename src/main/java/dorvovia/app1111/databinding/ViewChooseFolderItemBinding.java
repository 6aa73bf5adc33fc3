/*
 * Holds one inflated view_choose_folder_item layout together with its radio button and title text.
 * The inflate overloads build the view tree and pass its root to bind, which resolves both
 * children by id before calling the private constructor, so a built instance never has a null
 * field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewChooseFolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbMove;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static ViewChooseFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChooseFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here and is joined by the explicit
    // addView below. Passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_choose_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewChooseFolderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbMove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbMove = rbMove;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewChooseFolderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one missing id is
    // reported even when several are absent. For example, with rbMove missing, id is still
    // R.id.rbMove at the throw.
    missingId: {
      id = R.id.rbMove;
      AppCompatRadioButton rbMove = ViewBindings.findChildViewById(rootView, id);
      if (rbMove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewChooseFolderItemBinding((ConstraintLayout) rootView, rbMove, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
