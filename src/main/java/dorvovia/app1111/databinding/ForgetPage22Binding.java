/*
 * Binds a page with a LinearLayout root holding three CustomEditText inputs and six TextViews, and
 * also exposes the root itself as forgetPage3. ForgetFragmentBinding gets it by handing the view
 * found under its layoutPage2_2 id to bind, and inflate creates a standalone copy. bind searches
 * for the nine child views in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names it. A returned instance therefore has all of its fields set.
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

public final class ForgetPage22Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText edBirthday;

  @NonNull
  public final CustomEditText edPhoneOrEmail;

  @NonNull
  public final CustomEditText edRealName;

  /**
   * Holds the root view itself, the same object getRoot returns. bind sets it by cast, not by
   * lookup.
   */
  @NonNull
  public final LinearLayout forgetPage3;

  @NonNull
  public final TextView tvBirthdayErrorText;

  @NonNull
  public final TextView tvContractServiceBtn;

  @NonNull
  public final TextView tvGetTempPasswordBtn;

  @NonNull
  public final TextView tvPhoneOrEmailErrorText;

  @NonNull
  public final TextView tvRealNameErrorText;

  @NonNull
  public final TextView tvTitleText;

  private ForgetPage22Binding(@NonNull LinearLayout rootView, @NonNull CustomEditText edBirthday,
      @NonNull CustomEditText edPhoneOrEmail, @NonNull CustomEditText edRealName,
      @NonNull LinearLayout forgetPage3, @NonNull TextView tvBirthdayErrorText,
      @NonNull TextView tvContractServiceBtn, @NonNull TextView tvGetTempPasswordBtn,
      @NonNull TextView tvPhoneOrEmailErrorText, @NonNull TextView tvRealNameErrorText,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.edBirthday = edBirthday;
    this.edPhoneOrEmail = edPhoneOrEmail;
    this.edRealName = edRealName;
    this.forgetPage3 = forgetPage3;
    this.tvBirthdayErrorText = tvBirthdayErrorText;
    this.tvContractServiceBtn = tvContractServiceBtn;
    this.tvGetTempPasswordBtn = tvGetTempPasswordBtn;
    this.tvPhoneOrEmailErrorText = tvPhoneOrEmailErrorText;
    this.tvRealNameErrorText = tvRealNameErrorText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPage22Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no parent layout params to the root, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPage22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachment fixed to false lets the root take layout params
    // from parent. The addView below then attaches it, and only that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.forget_page_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPage22Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id, searches, and breaks on null. For example, if the three edit fields are
    // found but tvBirthdayErrorText is absent, the break leaves id at R.id.tvBirthdayErrorText,
    // and the edit fields already found are discarded with the block.
    missingId: {
      id = R.id.edBirthday;
      CustomEditText edBirthday = ViewBindings.findChildViewById(rootView, id);
      if (edBirthday == null) {
        break missingId;
      }

      id = R.id.edPhoneOrEmail;
      CustomEditText edPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.edRealName;
      CustomEditText edRealName = ViewBindings.findChildViewById(rootView, id);
      if (edRealName == null) {
        break missingId;
      }

      // The root is cast without a null check. A root that is not a LinearLayout raises
      // ClassCastException, which does not go through the missing-id message.
      LinearLayout forgetPage3 = (LinearLayout) rootView;

      id = R.id.tvBirthdayErrorText;
      TextView tvBirthdayErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayErrorText == null) {
        break missingId;
      }

      id = R.id.tvContractServiceBtn;
      TextView tvContractServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContractServiceBtn == null) {
        break missingId;
      }

      id = R.id.tvGetTempPasswordBtn;
      TextView tvGetTempPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTempPasswordBtn == null) {
        break missingId;
      }

      id = R.id.tvPhoneOrEmailErrorText;
      TextView tvPhoneOrEmailErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOrEmailErrorText == null) {
        break missingId;
      }

      id = R.id.tvRealNameErrorText;
      TextView tvRealNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameErrorText == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new ForgetPage22Binding((LinearLayout) rootView, edBirthday, edPhoneOrEmail,
          edRealName, forgetPage3, tvBirthdayErrorText, tvContractServiceBtn,
          tvGetTempPasswordBtn, tvPhoneOrEmailErrorText, tvRealNameErrorText, tvTitleText);
    }
    // getResourceName converts the stored id into a name of the form package:id/entry, which is
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
