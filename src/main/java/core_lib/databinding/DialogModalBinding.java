/*
 * Binds the views of the dialog_modal layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, to typed final fields. The inflate overloads inflate that layout and pass its
 * root to bind, and bind also accepts a root inflated elsewhere. bind resolves seven child ids in
 * a fixed order. It returns a binding only when every one is found, and otherwise throws with the
 * name of the first missing id.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import core_lib.R;

import dorvovia.app1111.core_lib.widget.button.MainButtonView;
import dorvovia.app1111.core_lib.widget.checkbox.CheckboxView;

public final class DialogModalBinding implements ViewBinding {
  /**
   * Root of the layout, typed as MaterialCardView because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final MainButtonView btnCancel;

  @NonNull
  public final MainButtonView btnConfirm;

  @NonNull
  public final CheckboxView cbvCheck;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogModalBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrierButton,
      @NonNull MainButtonView btnCancel, @NonNull MainButtonView btnConfirm,
      @NonNull CheckboxView cbvCheck, @NonNull AppCompatImageView imgClose,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbvCheck = cbvCheck;
    this.imgClose = imgClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached for
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attachment is done at most once by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the return, so id still holds the id that
    // failed when the exception is built. For example, if cbvCheck is missing after the first
    // three lookups succeed, id equals R.id.cbvCheck and imgClose, tvDescription and tvTitle are
    // not looked up.
    missingId: {
      id = R.id.barrierButton;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MainButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MainButtonView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbvCheck;
      CheckboxView cbvCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbvCheck == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView, so bind works
      // only on this layout's root.
      return new DialogModalBinding((MaterialCardView) rootView, barrierButton, btnCancel,
          btnConfirm, cbvCheck, imgClose, tvDescription, tvTitle);
    }
    // Turns the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
