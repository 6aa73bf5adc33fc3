/*
 * Gives typed access to the views of the fragment_resume_main_create_simplified_resume layout.
 * Both inflate overloads end in bind. bind looks up each required child by id in field order,
 * wraps the items_layout child in a CreateSimplifiedResumeItemsBinding, and passes everything to
 * the private constructor. Any absent id stops bind with a NullPointerException naming it, so an
 * instance exists only with every field filled.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentResumeMainCreateSimplifiedResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView description;

  /**
   * Holds a nested binding rather than a View; it is built by
   * CreateSimplifiedResumeItemsBinding.bind from the child with id items_layout.
   */
  @NonNull
  public final CreateSimplifiedResumeItemsBinding itemsLayout;

  @NonNull
  public final ImageView requiredIcon;

  @NonNull
  public final TextView requiredTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public static FragmentResumeMainCreateSimplifiedResumeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeMainCreateSimplifiedResumeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when asked;
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_resume_main_create_simplified_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind once every lookup has passed; it just stores each
   * argument.
   */
  private FragmentResumeMainCreateSimplifiedResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout bottomLayout,
      @NonNull TextView confirmButton, @NonNull TextView description,
      @NonNull CreateSimplifiedResumeItemsBinding itemsLayout, @NonNull ImageView requiredIcon,
      @NonNull TextView requiredTitle, @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.confirmButton = confirmButton;
    this.description = description;
    this.itemsLayout = itemsLayout;
    this.requiredIcon = requiredIcon;
    this.requiredTitle = requiredTitle;
    this.title = title;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentResumeMainCreateSimplifiedResumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.items_layout;
      // Kept as a plain View because only the nested bind below needs it. The null check still
      // runs first, so a missing items_layout is reported under this id.
      View itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }
      // Runs before required_icon is looked up, so anything thrown while binding the nested views
      // surfaces before the later ids are checked; id stays at items_layout during this call.
      CreateSimplifiedResumeItemsBinding binditemsLayout = CreateSimplifiedResumeItemsBinding.bind(itemsLayout);

      id = R.id.required_icon;
      ImageView requiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (requiredIcon == null) {
        break missingId;
      }

      id = R.id.required_title;
      TextView requiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here
      // even when every child was found.
      return new FragmentResumeMainCreateSimplifiedResumeBinding((ConstraintLayout) rootView,
          backButton, bottomLayout, confirmButton, description, binditemsLayout, requiredIcon,
          requiredTitle, title, titleBar);
    }
    // id holds the first absent id in lookup order, for example description when both description
    // and title are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
