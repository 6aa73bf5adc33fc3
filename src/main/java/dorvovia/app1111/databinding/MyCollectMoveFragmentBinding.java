/*
 * Binds a my_collect_move_fragment tree whose root is a LinearLayout, exposing nine child views:
 * text views, image views and nested RelativeLayout or LinearLayout containers. Both inflate
 * overloads end in bind, which resolves the ids in order and builds the binding only when all nine
 * exist. Otherwise it throws, naming the first absent id.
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

public final class MyCollectMoveFragmentBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the RelativeLayout roots of the other bindings here, because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from id id_txt_no_categorized, and its name keeps that id's own id
   * prefix.
   */
  @NonNull
  public final TextView idTxtNoCategorized;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgMoveCancel;

  @NonNull
  public final RelativeLayout layoutAddNewConditionNone;

  /**
   * layoutAddView and layoutHaveData are LinearLayout, while the other layout fields are
   * RelativeLayout. The layout must declare matching types, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAddView;

  @NonNull
  public final RelativeLayout layoutEditMode;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final RelativeLayout layoutNoCategorized;

  @NonNull
  public final TextView txtMoveCount;

  @NonNull
  public static MyCollectMoveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectMoveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent. Attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_collect_move_fragment, parent, false);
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

  private MyCollectMoveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTxtNoCategorized, @NonNull ImageView imgFolder,
      @NonNull ImageView imgMoveCancel, @NonNull RelativeLayout layoutAddNewConditionNone,
      @NonNull LinearLayout layoutAddView, @NonNull RelativeLayout layoutEditMode,
      @NonNull LinearLayout layoutHaveData, @NonNull RelativeLayout layoutNoCategorized,
      @NonNull TextView txtMoveCount) {
    this.rootView = rootView;
    this.idTxtNoCategorized = idTxtNoCategorized;
    this.imgFolder = imgFolder;
    this.imgMoveCancel = imgMoveCancel;
    this.layoutAddNewConditionNone = layoutAddNewConditionNone;
    this.layoutAddView = layoutAddView;
    this.layoutEditMode = layoutEditMode;
    this.layoutHaveData = layoutHaveData;
    this.layoutNoCategorized = layoutNoCategorized;
    this.txtMoveCount = txtMoveCount;
  }

  @NonNull
  public static MyCollectMoveFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in alphabetical id order. For example, with img_folder and txt_move_count both
      // absent, the error names img_folder.
      id = R.id.id_txt_no_categorized;
      TextView idTxtNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (idTxtNoCategorized == null) {
        break missingId;
      }

      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_move_cancel;
      ImageView imgMoveCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgMoveCancel == null) {
        break missingId;
      }

      id = R.id.layout_add_new_condition_none;
      RelativeLayout layoutAddNewConditionNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewConditionNone == null) {
        break missingId;
      }

      id = R.id.layout_add_view;
      LinearLayout layoutAddView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddView == null) {
        break missingId;
      }

      id = R.id.layout_edit_mode;
      RelativeLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMode == null) {
        break missingId;
      }

      id = R.id.layout_have_data;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
        break missingId;
      }

      id = R.id.layout_no_categorized;
      RelativeLayout layoutNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCategorized == null) {
        break missingId;
      }

      id = R.id.txt_move_count;
      TextView txtMoveCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for instance when
      // bind is called on a view from another layout that still holds these nine ids.
      return new MyCollectMoveFragmentBinding((LinearLayout) rootView, idTxtNoCategorized, imgFolder,
          imgMoveCancel, layoutAddNewConditionNone, layoutAddView, layoutEditMode, layoutHaveData,
          layoutNoCategorized, txtMoveCount);
    }
    // id is still set to the failed lookup, so the message names that view's resource rather than
    // the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
