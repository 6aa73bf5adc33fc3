/*
 * Binds the views of a screen with a ConstraintLayout root, a title bar, a back ImageView, a
 * CustomStepLayout, three step TextViews and four included page layouts. For each included page,
 * bind finds the page's root view by id and passes it to that page's own binding class. The result
 * therefore holds nested bindings whose fields reach into the pages. A fully built instance means
 * this layout's views and every view each page binding requires were found; the first absent one
 * ends the process with a NullPointerException.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomStepLayout;

public final class ForgetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomStepLayout customStepLayout;

  @NonNull
  public final RelativeLayout forgetActionBar;

  @NonNull
  public final ImageView forgetBack;

  /**
   * Nested bindings are built from the view found under layoutPage1 and expose it through their
   * getRoot. The other three page fields below work the same way.
   */
  @NonNull
  public final ForgetPage1Binding layoutPage1;

  @NonNull
  public final ForgetPage21Binding layoutPage21;

  @NonNull
  public final ForgetPage22Binding layoutPage22;

  @NonNull
  public final ForgetPage3Binding layoutPage3;

  @NonNull
  public final TextView step1;

  @NonNull
  public final TextView step2;

  @NonNull
  public final TextView step3;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  private ForgetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStepLayout customStepLayout, @NonNull RelativeLayout forgetActionBar,
      @NonNull ImageView forgetBack, @NonNull ForgetPage1Binding layoutPage1,
      @NonNull ForgetPage21Binding layoutPage21, @NonNull ForgetPage22Binding layoutPage22,
      @NonNull ForgetPage3Binding layoutPage3, @NonNull TextView step1, @NonNull TextView step2,
      @NonNull TextView step3, @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customStepLayout = customStepLayout;
    this.forgetActionBar = forgetActionBar;
    this.forgetBack = forgetBack;
    this.layoutPage1 = layoutPage1;
    this.layoutPage21 = layoutPage21;
    this.layoutPage22 = layoutPage22;
    this.layoutPage3 = layoutPage3;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false lets the root take layout params from the
    // parent. The root is added afterwards, and only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.forget_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so a break leaves it holding the id that was not
    // found. The throw after the block depends on this.
    missingId: {
      id = R.id.custom_step_layout;
      CustomStepLayout customStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (customStepLayout == null) {
        break missingId;
      }

      id = R.id.forget_actionBar;
      RelativeLayout forgetActionBar = ViewBindings.findChildViewById(rootView, id);
      if (forgetActionBar == null) {
        break missingId;
      }

      id = R.id.forget_back;
      ImageView forgetBack = ViewBindings.findChildViewById(rootView, id);
      if (forgetBack == null) {
        break missingId;
      }

      id = R.id.layoutPage1;
      View layoutPage1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage1 == null) {
        break missingId;
      }
      // The nested bind runs at once and throws its own NullPointerException if a view inside page
      // 1 is missing. The labelled block does not catch that exception, so its message names the
      // inner id, and views checked later here, such as step_1, are never reached.
      ForgetPage1Binding binding_layoutPage1 = ForgetPage1Binding.bind(layoutPage1);

      id = R.id.layoutPage2_1;
      View layoutPage21 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage21 == null) {
        break missingId;
      }
      ForgetPage21Binding binding_layoutPage21 = ForgetPage21Binding.bind(layoutPage21);

      id = R.id.layoutPage2_2;
      View layoutPage22 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage22 == null) {
        break missingId;
      }
      ForgetPage22Binding binding_layoutPage22 = ForgetPage22Binding.bind(layoutPage22);

      id = R.id.layoutPage3;
      View layoutPage3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPage3 == null) {
        break missingId;
      }
      ForgetPage3Binding binding_layoutPage3 = ForgetPage3Binding.bind(layoutPage3);

      id = R.id.step_1;
      TextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      TextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      TextView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id message.
      return new ForgetFragmentBinding((ConstraintLayout) rootView, customStepLayout,
          forgetActionBar, forgetBack, binding_layoutPage1, binding_layoutPage21,
          binding_layoutPage22, binding_layoutPage3, step1, step2, step3, titleLayout, tvTitle);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry. For a missing
    // tvTitle, for example, the message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
