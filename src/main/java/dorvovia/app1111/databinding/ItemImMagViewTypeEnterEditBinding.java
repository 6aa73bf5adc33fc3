/*
 * Wraps the root of the item_im_mag_view_type_enter_edit layout and holds an editable input field
 * plus count and error text views. bind resolves the three children in order and constructs the
 * binding only when each is found. The inflate overloads create the view tree and funnel it
 * through bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemImMagViewTypeEnterEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvErrorText;

  private ItemImMagViewTypeEnterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextInput, @NonNull TextView tvCountText,
      @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.editTextInput = editTextInput;
    this.tvCountText = tvCountText;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMagViewTypeEnterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMagViewTypeEnterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate against parent without attaching, then add manually if requested; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_im_mag_view_type_enter_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMagViewTypeEnterEditBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters for the error: edit_text_input is checked before tv_count_text and
      // tv_error_text, so a missing input is reported even if the text views are also absent.
      id = R.id.edit_text_input;
      AppCompatEditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.tv_count_text;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tv_error_text;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemImMagViewTypeEnterEditBinding((ConstraintLayout) rootView, editTextInput,
          tvCountText, tvErrorText);
    }
    // For example, a layout lacking only tv_error_text yields "Missing required view with ID:
    // dorvovia.app1111:id/tv_error_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
