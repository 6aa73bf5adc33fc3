/*
 * Binds the view_work_type_select layout, rooted in a ConstraintLayout, to typed fields for two
 * buttons, two card views and four text views. The short inflate delegates with no parent. The
 * full inflate inflates without attaching, adds the root to parent only when asked, and passes it
 * to bind. bind looks up all eight children by id in a fixed order and throws naming the first one
 * absent, so a returned binding never holds a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ViewWorkTypeSelectBinding implements ViewBinding {
  /**
   * Kept as the ConstraintLayout cast in bind, so getRoot returns it with that type and callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final MaterialCardView fullTimeGuideLayout;

  @NonNull
  public final MaterialCardView partTimeGuideLayout;

  @NonNull
  public final TextView tvFullTimeTitle;

  @NonNull
  public final TextView tvPartTimeTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ViewWorkTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull AppCompatButton btnNext,
      @NonNull MaterialCardView fullTimeGuideLayout,
      @NonNull MaterialCardView partTimeGuideLayout, @NonNull TextView tvFullTimeTitle,
      @NonNull TextView tvPartTimeTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.fullTimeGuideLayout = fullTimeGuideLayout;
    this.partTimeGuideLayout = partTimeGuideLayout;
    this.tvFullTimeTitle = tvFullTimeTitle;
    this.tvPartTimeTitle = tvPartTimeTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while the false flag
    // keeps the root detached. Attaching is done by addView below only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_work_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkTypeSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used to report a missing view.
    int id;
    // The labeled block gives one exit for all eight failures, and each null lookup breaks here
    // with id still set. For example, if btnLogin and btnNext exist but full_time_guide_layout
    // does not, id is R.id.full_time_guide_layout and the later lookups never run.
    missingId: {
      id = R.id.btnLogin;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.full_time_guide_layout;
      MaterialCardView fullTimeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeGuideLayout == null) {
        break missingId;
      }

      id = R.id.part_time_guide_layout;
      MaterialCardView partTimeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTimeGuideLayout == null) {
        break missingId;
      }

      id = R.id.tv_full_time_title;
      TextView tvFullTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_part_time_title;
      TextView tvPartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ViewWorkTypeSelectBinding((ConstraintLayout) rootView, btnLogin, btnNext,
          fullTimeGuideLayout, partTimeGuideLayout, tvFullTimeTitle, tvPartTimeTitle, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
