/*
 * Collects typed references to the twelve required views of the layout_part_treat_sheet layout,
 * among them a RecyclerView, two ImageButtons, a NestedScrollView, several TextViews and three
 * layout containers. inflate creates the view tree from that layout and passes its root to bind;
 * bind can also be called on a root inflated elsewhere. bind checks each view in turn and either
 * builds the binding or throws naming the first absent view, so a binding that is returned has no
 * null fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and it does so only
 * after all twelve lookups have succeeded.
 */
public final class LayoutPartTreatSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView book;

  @NonNull
  public final RecyclerView bottomSheetRecyclerview;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton closePolicyBtn;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final RelativeLayout policyButtonLayout;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final NestedScrollView policyView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout topLeftLayout;

  /**
   * Arguments must arrive in the same order as the call in bind; neighbours such as closeBtn and
   * closePolicyBtn, or rightTextView and titleTextView, share a type, so a reordered call would
   * still compile and swap the views.
   */
  private LayoutPartTreatSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView book,
      @NonNull RecyclerView bottomSheetRecyclerview, @NonNull TextView bottomTitle,
      @NonNull ImageButton closeBtn, @NonNull ImageButton closePolicyBtn,
      @NonNull LinearLayout customViewCtrl, @NonNull RelativeLayout policyButtonLayout,
      @NonNull TextView policyTextView, @NonNull NestedScrollView policyView,
      @NonNull TextView rightTextView, @NonNull TextView titleTextView,
      @NonNull RelativeLayout topLeftLayout) {
    this.rootView = rootView;
    this.book = book;
    this.bottomSheetRecyclerview = bottomSheetRecyclerview;
    this.bottomTitle = bottomTitle;
    this.closeBtn = closeBtn;
    this.closePolicyBtn = closePolicyBtn;
    this.customViewCtrl = customViewCtrl;
    this.policyButtonLayout = policyButtonLayout;
    this.policyTextView = policyTextView;
    this.policyView = policyView;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
    this.topLeftLayout = topLeftLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartTreatSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartTreatSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, which bind needs; with true it
    // would return the parent, and bind would then look up views in the wrong tree.
    View root = inflater.inflate(R.layout.layout_part_treat_sheet, parent, false);
    // attachToParent true with a null parent calls addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartTreatSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a check breaks out of this block it still holds the
    // ID of the missing view for the message below.
    missingId: {
      id = R.id.book;
      ImageView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      // Resource IDs here mix snake_case (bottom_sheet_recyclerview, policy_view) and camelCase
      // (bottomTitle, closeBtn), while the fields are all camelCase; renaming an ID in the layout
      // changes which R.id constant this line must use.
      id = R.id.bottom_sheet_recyclerview;
      RecyclerView bottomSheetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerview == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closePolicyBtn;
      ImageButton closePolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePolicyBtn == null) {
        break missingId;
      }

      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.policy_button_layout;
      RelativeLayout policyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (policyButtonLayout == null) {
        break missingId;
      }

      id = R.id.policy_text_view;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.policy_view;
      NestedScrollView policyView = ViewBindings.findChildViewById(rootView, id);
      if (policyView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topLeftLayout;
      RelativeLayout topLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLeftLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds, so a missing view
      // is reported before a root of the wrong class.
      return new LayoutPartTreatSheetBinding((ConstraintLayout) rootView, book,
          bottomSheetRecyclerview, bottomTitle, closeBtn, closePolicyBtn, customViewCtrl,
          policyButtonLayout, policyTextView, policyView, rightTextView, titleTextView,
          topLeftLayout);
    }
    // Example: if closePolicyBtn is absent, the lookups for book through closeBtn succeed, id is
    // R.id.closePolicyBtn at the break, and the message ends with that ID's full resource name,
    // package:id/closePolicyBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
