/*
 * Wraps the fragment_ai_autobiography_list layout so that its eight named child views can be
 * reached as typed final fields. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * resolves every ID before it builds the object, so an instance exists only when all eight views
 * were found. Otherwise it throws a NullPointerException that names the first absent ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class FragmentAiAutobiographyListBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and handed out through getRoot; it is the same view
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView templateContent;

  @NonNull
  public final LinearLayout templateView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentAiAutobiographyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButton, @NonNull TextView applyButton, @NonNull ImageView backButton,
      @NonNull TabLayout tabLayout, @NonNull TextView templateContent,
      @NonNull LinearLayout templateView, @NonNull TextView title,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.templateContent = templateContent;
    this.templateView = templateView;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAutobiographyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout parameters from the XML are not resolved against
    // any container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAutobiographyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the layout's own root
    // rather than the parent, and bind needs that root; the parent only supplies layout
    // parameters. When attaching is asked for, addView is called on parent, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_autobiography_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiAutobiographyListBinding bind(@NonNull View rootView) {
    // Each lookup leaves its ID in id, so a missing view can be named below.
    int id;
    // Lookups run in field order and stop at the first null: if both add_button and title were
    // absent, the error names add_button, and title is never searched.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.apply_button;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template_content;
      TextView templateContent = ViewBindings.findChildViewById(rootView, id);
      if (templateContent == null) {
        break missingId;
      }

      id = R.id.template_view;
      LinearLayout templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast needs the layout's root to be
      // a ConstraintLayout and otherwise fails with a ClassCastException.
      return new FragmentAiAutobiographyListBinding((ConstraintLayout) rootView, addButton,
          applyButton, backButton, tabLayout, templateContent, templateView, title, titleBar);
    }
    // getResourceName turns the int ID back into its full name, such as
    // dorvovia.app1111:id/add_button, so the message names the ID from the layout rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
