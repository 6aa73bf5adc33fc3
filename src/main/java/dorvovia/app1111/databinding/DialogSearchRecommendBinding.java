/*
 * Gives typed access to the views of the dialog_search_recommend layout, so callers need not look
 * each one up by id. Both inflate overloads create the view tree and hand it to bind. bind finds
 * every required child, wraps the two included sub-layouts in their own bindings, and passes it
 * all to the private constructor. After that, every field is final and points into the tree
 * returned by getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.button.MainButtonView;

public final class DialogSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MainButtonView btnSave;

  @NonNull
  public final MaterialCardView cardBody;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Kept as a binding of the included layout, not as a raw view, so that layout's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutSearchJobRecommendBinding layoutJobRecommend;

  @NonNull
  public final LayoutSearchWorkAreaBinding layoutWorkArea;

  @NonNull
  public final TextView tvSkipJobRecommend;

  private DialogSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainButtonView btnSave, @NonNull MaterialCardView cardBody,
      @NonNull AppCompatImageView imgClose,
      @NonNull LayoutSearchJobRecommendBinding layoutJobRecommend,
      @NonNull LayoutSearchWorkAreaBinding layoutWorkArea, @NonNull TextView tvSkipJobRecommend) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardBody = cardBody;
    this.imgClose = imgClose;
    this.layoutJobRecommend = layoutJobRecommend;
    this.layoutWorkArea = layoutWorkArea;
    this.tvSkipJobRecommend = tvSkipJobRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done by hand below, which makes inflate return the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_search_recommend, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id first and leaves this block at the first view that is not found. For
    // example, if btnSave and cardBody are found but imgClose is not, id still holds R.id.imgClose
    // when the error is built.
    missingId: {
      id = R.id.btnSave;
      MainButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardBody;
      MaterialCardView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutJobRecommend;
      View layoutJobRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobRecommend == null) {
        break missingId;
      }
      // The included view is bound at once, so a child missing inside it fails in that binding's
      // bind before the lookups below run.
      LayoutSearchJobRecommendBinding binding_layoutJobRecommend = LayoutSearchJobRecommendBinding.bind(layoutJobRecommend);

      id = R.id.layoutWorkArea;
      View layoutWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkArea == null) {
        break missingId;
      }
      LayoutSearchWorkAreaBinding binding_layoutWorkArea = LayoutSearchWorkAreaBinding.bind(layoutWorkArea);

      id = R.id.tvSkipJobRecommend;
      TextView tvSkipJobRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipJobRecommend == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSearchRecommendBinding((ConstraintLayout) rootView, btnSave, cardBody,
          imgClose, binding_layoutJobRecommend, binding_layoutWorkArea, tvSkipJobRecommend);
    }
    // This is reached only through a break, so the message gives the full resource name of the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
