/*
 * Binds the dialog_bottom_sheet_abort_operation layout, a ConstraintLayout holding two
 * MaterialCardViews and two AppCompatTextViews, to a single object with final fields. The inflate
 * overloads create the tree and delegate to bind. bind resolves the four ids in order and throws,
 * naming the first one it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class DialogBottomSheetAbortOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardAbort;

  @NonNull
  public final MaterialCardView cardCancel;

  @NonNull
  public final AppCompatTextView tvAbort;

  @NonNull
  public final AppCompatTextView tvCancel;

  private DialogBottomSheetAbortOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAbort, @NonNull MaterialCardView cardCancel,
      @NonNull AppCompatTextView tvAbort, @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.cardAbort = cardAbort;
    this.cardCancel = cardCancel;
    this.tvAbort = tvAbort;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetAbortOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor laid out with parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetAbortOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_abort_operation, parent, false);
    // Adding by hand rather than through inflate keeps the return value the inflated root; a null
    // parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetAbortOperationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run cardAbort, cardCancel, tvAbort, then tvCancel; when several are absent, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.cardAbort;
      MaterialCardView cardAbort = ViewBindings.findChildViewById(rootView, id);
      if (cardAbort == null) {
        break missingId;
      }

      id = R.id.cardCancel;
      MaterialCardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = R.id.tvAbort;
      AppCompatTextView tvAbort = ViewBindings.findChildViewById(rootView, id);
      if (tvAbort == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all four views exist; a top view that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new DialogBottomSheetAbortOperationBinding((ConstraintLayout) rootView, cardAbort,
          cardCancel, tvAbort, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
