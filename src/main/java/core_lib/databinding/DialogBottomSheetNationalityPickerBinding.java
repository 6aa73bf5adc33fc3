/*
 * Binds the views of the dialog_bottom_sheet_nationality_picker layout to typed final fields, so
 * callers reach each one without doing their own id lookups. Callers either use an inflate
 * overload, which inflates the layout and hands the new root to bind, or call bind directly on a
 * root they already hold. bind resolves every required id in a fixed order. It then either returns
 * a fully populated instance or throws, so a returned binding never holds a null view.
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
import dorvovia.app1111.core_lib.widget.textField.TextFieldView;

public final class DialogBottomSheetNationalityPickerBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts the root it
   * receives to ConstraintLayout before storing it here.
   */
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

  /**
   * Being a ConstraintLayout Group, a visibility change on this view applies to every view the
   * group references, all at once.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final RecyclerView rvNationality;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final TextFieldView tfSearch;

  private DialogBottomSheetNationalityPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MainButtonView btnClear,
      @NonNull MainButtonView btnConfirm, @NonNull ConstraintLayout clBody, @NonNull Group groupBtn,
      @NonNull RecyclerView rvNationality, @NonNull RecyclerView rvSearchResult,
      @NonNull SheetHeaderView sheetHeader, @NonNull TextFieldView tfSearch) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.clBody = clBody;
    this.groupBtn = groupBtn;
    this.rvNationality = rvNationality;
    this.rvSearchResult = rvSearchResult;
    this.sheetHeader = sheetHeader;
    this.tfSearch = tfSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetNationalityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build layout
    // params from, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetNationalityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is left to the addView call below, so the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_nationality_picker, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetNationalityPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, so the code after the block
    // runs only with id holding the first id not found. For example, if barrierBottom is found but
    // btnClear is absent, id equals R.id.btnClear, and the later ids are never looked up.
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

      id = R.id.groupBtn;
      Group groupBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.rvNationality;
      RecyclerView rvNationality = ViewBindings.findChildViewById(rootView, id);
      if (rvNationality == null) {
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

      id = R.id.tfSearch;
      TextFieldView tfSearch = ViewBindings.findChildViewById(rootView, id);
      if (tfSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the root of this layout.
      return new DialogBottomSheetNationalityPickerBinding((ConstraintLayout) rootView,
          barrierBottom, btnClear, btnConfirm, clBody, groupBtn, rvNationality, rvSearchResult,
          sheetHeader, tfSearch);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
