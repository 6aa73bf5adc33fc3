/*
 * Binds a page with a LinearLayout root holding three ChoseItemView rows and a title TextView.
 * ForgetFragmentBinding builds it by passing the view found under its layoutPage2_1 id to bind,
 * while inflate lets the page be created on its own. Any absent child ends bind with a
 * NullPointerException that names that child's id.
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
import dorvovia.app1111.view.CustomView.ChoseItemView;

public final class ForgetPage21Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoseItemView choseEmail;

  @NonNull
  public final ChoseItemView choseOther;

  @NonNull
  public final ChoseItemView chosePhone;

  /**
   * Alias for the root view, the same object getRoot returns, rather than a separate child.
   */
  @NonNull
  public final LinearLayout forgetPage2;

  @NonNull
  public final TextView tvGetPswTitle;

  private ForgetPage21Binding(@NonNull LinearLayout rootView, @NonNull ChoseItemView choseEmail,
      @NonNull ChoseItemView choseOther, @NonNull ChoseItemView chosePhone,
      @NonNull LinearLayout forgetPage2, @NonNull TextView tvGetPswTitle) {
    this.rootView = rootView;
    this.choseEmail = choseEmail;
    this.choseOther = choseOther;
    this.chosePhone = chosePhone;
    this.forgetPage2 = forgetPage2;
    this.tvGetPswTitle = tvGetPswTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPage21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPage21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater itself.
    // Attaching happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forget_page_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPage21Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chose_email;
      ChoseItemView choseEmail = ViewBindings.findChildViewById(rootView, id);
      if (choseEmail == null) {
        break missingId;
      }

      id = R.id.chose_other;
      ChoseItemView choseOther = ViewBindings.findChildViewById(rootView, id);
      if (choseOther == null) {
        break missingId;
      }

      id = R.id.chose_phone;
      ChoseItemView chosePhone = ViewBindings.findChildViewById(rootView, id);
      if (chosePhone == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it cannot trigger the missing-id
      // path. A root that is not a LinearLayout throws ClassCastException here, before
      // tvGetPswTitle is checked.
      LinearLayout forgetPage2 = (LinearLayout) rootView;

      id = R.id.tvGetPswTitle;
      TextView tvGetPswTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPswTitle == null) {
        break missingId;
      }

      return new ForgetPage21Binding((LinearLayout) rootView, choseEmail, choseOther, chosePhone,
          forgetPage2, tvGetPswTitle);
    }
    // id still holds the last id assigned before the break. The message therefore names the first
    // missing child in the order chose_email, chose_other, chose_phone, tvGetPswTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
