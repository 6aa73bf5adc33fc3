/*
 * Binds the item_notice_switch layout, a ConstraintLayout root with a plain View, a button, a
 * switch, three TextViews and an inner LinearLayout, to final fields. Both inflate overloads end
 * in bind, which can also be used on a root someone else inflated. bind fetches the seven children
 * in order and, on the first one it cannot find, throws an exception naming that id instead of
 * returning a partial binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemNoticeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View dividingLineView;

  @NonNull
  public final AppCompatButton noticeCellButton;

  @NonNull
  public final SwitchCompat noticeCellSwitch;

  @NonNull
  public final TextView noticeCellTitle;

  @NonNull
  public final TextView noticeCellTrailing;

  @NonNull
  public final TextView noticeCellValue;

  /**
   * Found by id below the root like the other children. It is nested inside the ConstraintLayout,
   * not the binding's root.
   */
  @NonNull
  public final LinearLayout noticeItemLayout;

  private ItemNoticeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividingLineView, @NonNull AppCompatButton noticeCellButton,
      @NonNull SwitchCompat noticeCellSwitch, @NonNull TextView noticeCellTitle,
      @NonNull TextView noticeCellTrailing, @NonNull TextView noticeCellValue,
      @NonNull LinearLayout noticeItemLayout) {
    this.rootView = rootView;
    this.dividingLineView = dividingLineView;
    this.noticeCellButton = noticeCellButton;
    this.noticeCellSwitch = noticeCellSwitch;
    this.noticeCellTitle = noticeCellTitle;
    this.noticeCellTrailing = noticeCellTrailing;
    this.noticeCellValue = noticeCellValue;
    this.noticeItemLayout = noticeItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor, with no lookup or cast.
    return rootView;
  }

  @NonNull
  public static ItemNoticeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the item root is returned. Attaching is left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notice_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeSwitchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing child can be reported.
    int id;
    // A null lookup at any of the seven steps jumps straight to the throw after this block.
    missingId: {
      id = R.id.dividing_line_view;
      View dividingLineView = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineView == null) {
        break missingId;
      }

      id = R.id.notice_cell_button;
      AppCompatButton noticeCellButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellButton == null) {
        break missingId;
      }

      id = R.id.notice_cell_switch;
      SwitchCompat noticeCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellSwitch == null) {
        break missingId;
      }

      id = R.id.notice_cell_title;
      TextView noticeCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellTitle == null) {
        break missingId;
      }

      id = R.id.notice_cell_trailing;
      TextView noticeCellTrailing = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellTrailing == null) {
        break missingId;
      }

      id = R.id.notice_cell_value;
      TextView noticeCellValue = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellValue == null) {
        break missingId;
      }

      id = R.id.notice_item_layout;
      LinearLayout noticeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLayout == null) {
        break missingId;
      }

      // All seven children are non-null here. The cast requires the root to be a ConstraintLayout.
      return new ItemNoticeSwitchBinding((ConstraintLayout) rootView, dividingLineView,
          noticeCellButton, noticeCellSwitch, noticeCellTitle, noticeCellTrailing, noticeCellValue,
          noticeItemLayout);
    }
    // Example: if the first four children are found but notice_cell_trailing is missing, id still
    // holds R.id.notice_cell_trailing, so the message names it and notice_cell_value and
    // notice_item_layout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
