/*
 * Gives typed access to the views of the dialog_bottom_sheet_job_category_picker_view layout.
 * inflate builds the tree, can add it to a parent, and hands it to bind. bind requires eleven
 * children, among them two RecyclerViews, two SelectViews and one TextFieldView, and passes them
 * with the cast root to the private constructor. The fields are final and are never null once an
 * instance exists.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.sheet.SheetHeaderView;
import dorvovia.app1111.core_lib.widget.textField.SelectView;
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class DialogBottomSheetJobCategoryPickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final MainButtonView btnClear;

  @NonNull
  public final MainButtonView btnConfirm;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final Group groupBtn;

  @NonNull
  public final RecyclerView rvJobCategory;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final SelectView svAIRecommend;

  @NonNull
  public final SelectView svSelected;

  @NonNull
  public final TextFieldView tfSearch;

  @NonNull
  public static DialogBottomSheetJobCategoryPickerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetJobCategoryPickerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToRoot stays false so bind
    // receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_job_category_picker_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Reachable only from bind, once all eleven lookups have returned a view.
   */
  private DialogBottomSheetJobCategoryPickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MainButtonView btnClear,
      @NonNull MainButtonView btnConfirm, @NonNull ConstraintLayout clBody, @NonNull Group groupBtn,
      @NonNull RecyclerView rvJobCategory, @NonNull RecyclerView rvSearchResult,
      @NonNull SheetHeaderView sheetHeader, @NonNull SelectView svAIRecommend,
      @NonNull SelectView svSelected, @NonNull TextFieldView tfSearch) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.clBody = clBody;
    this.groupBtn = groupBtn;
    this.rvJobCategory = rvJobCategory;
    this.rvSearchResult = rvSearchResult;
    this.sheetHeader = sheetHeader;
    this.svAIRecommend = svAIRecommend;
    this.svSelected = svSelected;
    this.tfSearch = tfSearch;
  }

  @NonNull
  public static DialogBottomSheetJobCategoryPickerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Runs the lookups in field order; the first null breaks out with id still holding that view's
    // id, so the views after it are never searched.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnClear;
      MainButtonView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MainButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // Group is a constraint helper view, but it is required like the others, so removing it from
      // the layout makes bind throw.
      id = R.id.groupBtn;
      Group groupBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.rvJobCategory;
      RecyclerView rvJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvJobCategory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.svAIRecommend;
      SelectView svAIRecommend = ViewBindings.findChildViewById(rootView, id);
      if (svAIRecommend == null) {
        break missingId;
      }

      id = R.id.svSelected;
      SelectView svSelected = ViewBindings.findChildViewById(rootView, id);
      if (svSelected == null) {
        break missingId;
      }

      // Last lookup: a failure here means the other ten views were all found.
      id = R.id.tfSearch;
      TextFieldView tfSearch = ViewBindings.findChildViewById(rootView, id);
      if (tfSearch == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all lookups passed.
      return new DialogBottomSheetJobCategoryPickerViewBinding((ConstraintLayout) rootView,
          barrierBottom, btnClear, btnConfirm, clBody, groupBtn, rvJobCategory, rvSearchResult,
          sheetHeader, svAIRecommend, svSelected, tfSearch);
    }
    // Reached only by a break. getResourceName turns the saved id into its package:type/name form
    // for the message, so a missing btnClear yields a name ending in id/btnClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
