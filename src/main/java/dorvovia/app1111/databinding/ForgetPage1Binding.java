/*
 * Exposes the views of a page with a LinearLayout root: a CustomEditText, four TextViews, and the
 * root itself under a second name. It can be created on its own through inflate.
 * ForgetFragmentBinding also uses it, calling bind on the view it finds for layoutPage1. bind
 * checks every required child and throws on the first one absent, so a returned instance never
 * holds a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class ForgetPage1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText forgetEditId;

  @NonNull
  public final TextView forgetNextButton;

  /**
   * Refers to the same object as the root returned by getRoot. bind fills it by casting the root
   * rather than by a search.
   */
  @NonNull
  public final LinearLayout forgetPage1;

  @NonNull
  public final TextView forgetStatusText;

  @NonNull
  public final TextView otherVerifyMethod;

  @NonNull
  public final TextView registerNow;

  private ForgetPage1Binding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText forgetEditId, @NonNull TextView forgetNextButton,
      @NonNull LinearLayout forgetPage1, @NonNull TextView forgetStatusText,
      @NonNull TextView otherVerifyMethod, @NonNull TextView registerNow) {
    this.rootView = rootView;
    this.forgetEditId = forgetEditId;
    this.forgetNextButton = forgetNextButton;
    this.forgetPage1 = forgetPage1;
    this.forgetStatusText = forgetStatusText;
    this.otherVerifyMethod = otherVerifyMethod;
    this.registerNow = registerNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.forget_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPage1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed in field order. If forget_edit_id and forget_next_button are present but
    // forget_status_text is absent, the break leaves id equal to the forget_status_text id, and
    // the exception names it.
    missingId: {
      id = R.id.forget_edit_id;
      CustomEditText forgetEditId = ViewBindings.findChildViewById(rootView, id);
      if (forgetEditId == null) {
        break missingId;
      }

      id = R.id.forget_next_button;
      TextView forgetNextButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetNextButton == null) {
        break missingId;
      }

      // No null check is needed because the root is the given argument. The cast throws
      // ClassCastException if it is not a LinearLayout, and that exception escapes the labelled
      // block unchanged.
      LinearLayout forgetPage1 = (LinearLayout) rootView;

      id = R.id.forget_status_text;
      TextView forgetStatusText = ViewBindings.findChildViewById(rootView, id);
      if (forgetStatusText == null) {
        break missingId;
      }

      id = R.id.other_verify_method;
      TextView otherVerifyMethod = ViewBindings.findChildViewById(rootView, id);
      if (otherVerifyMethod == null) {
        break missingId;
      }

      id = R.id.register_now;
      TextView registerNow = ViewBindings.findChildViewById(rootView, id);
      if (registerNow == null) {
        break missingId;
      }

      return new ForgetPage1Binding((LinearLayout) rootView, forgetEditId, forgetNextButton,
          forgetPage1, forgetStatusText, otherVerifyMethod, registerNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
