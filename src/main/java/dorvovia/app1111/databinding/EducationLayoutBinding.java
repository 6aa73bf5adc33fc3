/*
 * Maps the education_layout layout to final, typed view fields. Callers either inflate the layout
 * through inflate or pass an existing tree to bind, and inflate itself finishes by calling bind.
 * bind requires all eight views to be present. It stops at the first one missing with a
 * NullPointerException, so a returned binding has no null fields. getRoot returns the top
 * LinearLayout, which is the same view bind was given.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class EducationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutEducation;

  /**
   * Only the RecyclerView itself is held; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final RecyclerView listEducation;

  @NonNull
  public final RelativeLayout resumeNeweducation;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  private EducationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addName,
      @NonNull TextView edit, @NonNull LinearLayout layoutEducation,
      @NonNull RecyclerView listEducation, @NonNull RelativeLayout resumeNeweducation,
      @NonNull RelativeLayout resumeTitleBar, @NonNull TextView title,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.addName = addName;
    this.edit = edit;
    this.layoutEducation = layoutEducation;
    this.listEducation = listEducation;
    this.resumeNeweducation = resumeNeweducation;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false keeps the inflater from
    // adding the view so that the step below can decide.
    View root = inflater.inflate(R.layout.education_layout, parent, false);
    // A true flag with a null parent would call addView on null, so callers that attach must give
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The eight lookups run in field order, and id is updated before each. If, say, add_name and
    // edit exist but layout_education does not, the break leaves id at R.id.layout_education.
    missingId: {
      id = R.id.add_name;
      TextView addName = ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_education;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.list_education;
      RecyclerView listEducation = ViewBindings.findChildViewById(rootView, id);
      if (listEducation == null) {
        break missingId;
      }

      id = R.id.resume_neweducation;
      RelativeLayout resumeNeweducation = ViewBindings.findChildViewById(rootView, id);
      if (resumeNeweducation == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root view to be a
      // LinearLayout.
      return new EducationLayoutBinding((LinearLayout) rootView, addName, edit, layoutEducation,
          listEducation, resumeNeweducation, resumeTitleBar, title, titleBack);
    }
    // The raw id is turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
