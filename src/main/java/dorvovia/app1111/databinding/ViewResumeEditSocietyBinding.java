/*
 * Binds the society editing layout's views to typed fields so callers reach them without repeated
 * lookups. Both inflate methods inflate the layout and end in bind, and bind can also be handed a
 * root that was inflated elsewhere. bind looks up six ids under the root in a fixed order. It
 * builds the binding only when all six are found, and otherwise throws naming the first id that
 * was not found. The included bottom layout is kept as its own binding object rather than as a
 * bare view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.newResume.ResumeTitleBar;

public final class ViewResumeEditSocietyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the bottom layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  @NonNull
  public final CustomResumeEditText layoutSocietyname;

  @NonNull
  public final CustomResumeEditText layoutSocietyposition;

  @NonNull
  public final CustomResumeEditText layoutSocietytime;

  @NonNull
  public final ResumeTitleBar titlebarSociety;

  @NonNull
  public final TextView tvNeedwrite;

  /**
   * Private, so every instance comes from bind, which passes a non-null reference for each
   * argument.
   */
  private ViewResumeEditSocietyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull CustomResumeEditText layoutSocietyname,
      @NonNull CustomResumeEditText layoutSocietyposition,
      @NonNull CustomResumeEditText layoutSocietytime, @NonNull ResumeTitleBar titlebarSociety,
      @NonNull TextView tvNeedwrite) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.layoutSocietyname = layoutSocietyname;
    this.layoutSocietyposition = layoutSocietyposition;
    this.layoutSocietytime = layoutSocietytime;
    this.titlebarSociety = titlebarSociety;
    this.tvNeedwrite = tvNeedwrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditSocietyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached, so the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditSocietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.view_resume_edit_society, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditSocietyBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      ViewResumeEditBottomLayoutBinding binding_bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayout);

      id = R.id.layout_societyname;
      CustomResumeEditText layoutSocietyname = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocietyname == null) {
        break missingId;
      }

      id = R.id.layout_societyposition;
      CustomResumeEditText layoutSocietyposition = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocietyposition == null) {
        break missingId;
      }

      id = R.id.layout_societytime;
      CustomResumeEditText layoutSocietytime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocietytime == null) {
        break missingId;
      }

      id = R.id.titlebar_society;
      ResumeTitleBar titlebarSociety = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSociety == null) {
        break missingId;
      }

      id = R.id.tvNeedwrite;
      TextView tvNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedwrite == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException for any other root view.
      return new ViewResumeEditSocietyBinding((ConstraintLayout) rootView, binding_bottomLayout,
          layoutSocietyname, layoutSocietyposition, layoutSocietytime, titlebarSociety,
          tvNeedwrite);
    }
    // Only a break reaches here, so id holds the first id in lookup order that was absent. If both
    // layout_societytime and tvNeedwrite are missing, the message names layout_societytime in its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
