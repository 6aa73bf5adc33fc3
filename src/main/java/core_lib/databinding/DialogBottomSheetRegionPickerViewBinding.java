/*
 * Binds the views of the dialog_bottom_sheet_region_picker_view layout to typed final fields. The
 * two inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * on an existing root. bind looks up twelve child ids in a fixed order and builds the binding only
 * if all of them are found. Otherwise it throws an exception that names the first missing id, so
 * every field of a returned instance is non-null and fixed for its lifetime.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.sheet.SheetHeaderView;
import dorvovia.app1111.core_lib.widget.tabLayout.TabsLayout;

public final class DialogBottomSheetRegionPickerViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires the supplied root to be a
   * ConstraintLayout and casts it before storing it here.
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

  @NonNull
  public final ConstraintLayout clList;

  /**
   * As a ConstraintLayout Group, setting this view's visibility changes the visibility of every
   * view it references together.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final TabsLayout tabLayout;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View tabShadow;

  private DialogBottomSheetRegionPickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MainButtonView btnClear,
      @NonNull MainButtonView btnConfirm, @NonNull ConstraintLayout clBody,
      @NonNull ConstraintLayout clList, @NonNull Group groupBtn, @NonNull Guideline guideLine,
      @NonNull RecyclerView rvGroup, @NonNull RecyclerView rvSection,
      @NonNull SheetHeaderView sheetHeader, @NonNull TabsLayout tabLayout,
      @NonNull View tabShadow) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.clBody = clBody;
    this.clList = clList;
    this.groupBtn = groupBtn;
    this.guideLine = guideLine;
    this.rvGroup = rvGroup;
    this.rvSection = rvSection;
    this.sheetHeader = sheetHeader;
    this.tabLayout = tabLayout;
    this.tabShadow = tabShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRegionPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRegionPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without attaching it; attaching is done only by the addView call below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_region_picker_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRegionPickerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block past the return, leaving id set to the id
    // that failed. For example, if the eleven earlier lookups succeed and only tabShadow is
    // missing, id equals R.id.tabShadow when the throw below runs.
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

      id = R.id.clList;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.groupBtn;
      Group groupBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rvSection;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabsLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabShadow;
      View tabShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabShadow == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, which throws ClassCastException for a root of any
      // other class.
      return new DialogBottomSheetRegionPickerViewBinding((ConstraintLayout) rootView, barrierBottom,
          btnClear, btnConfirm, clBody, clList, groupBtn, guideLine, rvGroup, rvSection,
          sheetHeader, tabLayout, tabShadow);
    }
    // Resolves the failing id to its resource name so that the message identifies which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
