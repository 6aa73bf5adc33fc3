/*
 * Binds the views of the new_resume_language_layout to typed fields for a screen that shows
 * language and dialect lists. inflate builds the tree and passes its root to bind, which looks up
 * thirteen children by id in field order. A binding is returned only when every lookup succeeds.
 * The first missing id throws a NullPointerException that names it. Unlike the other bindings
 * here, no field is set from the root itself; the root is only cast to LinearLayout for getRoot.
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

public final class NewResumeLanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addLanguage;

  @NonNull
  public final TextView addNewdialect;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutEducation;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView listLanguage;

  @NonNull
  public final RecyclerView listNewdialect;

  @NonNull
  public final RelativeLayout resumeNewdialect;

  @NonNull
  public final RelativeLayout resumeNewlanguage;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvDialect;

  @NonNull
  public final TextView tvOutlang;

  /**
   * Private, so instances come only from bind, and only after every field has been found, which
   * keeps the NonNull fields true.
   */
  private NewResumeLanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addLanguage, @NonNull TextView addNewdialect, @NonNull TextView edit,
      @NonNull LinearLayout layoutEducation, @NonNull RecyclerView listLanguage,
      @NonNull RecyclerView listNewdialect, @NonNull RelativeLayout resumeNewdialect,
      @NonNull RelativeLayout resumeNewlanguage, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView title, @NonNull ImageView titleBack, @NonNull TextView tvDialect,
      @NonNull TextView tvOutlang) {
    this.rootView = rootView;
    this.addLanguage = addLanguage;
    this.addNewdialect = addNewdialect;
    this.edit = edit;
    this.layoutEducation = layoutEducation;
    this.listLanguage = listLanguage;
    this.listNewdialect = listNewdialect;
    this.resumeNewdialect = resumeNewdialect;
    this.resumeNewlanguage = resumeNewlanguage;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
    this.tvDialect = tvDialect;
    this.tvOutlang = tvOutlang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewResumeLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewResumeLanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while this method
    // decides separately whether to add the root.
    View root = inflater.inflate(R.layout.new_resume_language_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewResumeLanguageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error code, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.add_language;
      TextView addLanguage = ViewBindings.findChildViewById(rootView, id);
      if (addLanguage == null) {
        break missingId;
      }

      id = R.id.add_newdialect;
      TextView addNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (addNewdialect == null) {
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

      id = R.id.list_language;
      RecyclerView listLanguage = ViewBindings.findChildViewById(rootView, id);
      if (listLanguage == null) {
        break missingId;
      }

      id = R.id.list_newdialect;
      RecyclerView listNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (listNewdialect == null) {
        break missingId;
      }

      id = R.id.resume_newdialect;
      RelativeLayout resumeNewdialect = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewdialect == null) {
        break missingId;
      }

      id = R.id.resume_newlanguage;
      RelativeLayout resumeNewlanguage = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewlanguage == null) {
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

      // Unlike the underscore-style ids above, this id is written in camel case. The field name
      // and the id match the layout as they are.
      id = R.id.tvDialect;
      TextView tvDialect = ViewBindings.findChildViewById(rootView, id);
      if (tvDialect == null) {
        break missingId;
      }

      id = R.id.tvOutlang;
      TextView tvOutlang = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlang == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a root of another type passes the id
      // checks and then throws ClassCastException here.
      return new NewResumeLanguageLayoutBinding((LinearLayout) rootView, addLanguage, addNewdialect,
          edit, layoutEducation, listLanguage, listNewdialect, resumeNewdialect, resumeNewlanguage,
          resumeTitleBar, title, titleBack, tvDialect, tvOutlang);
    }
    // getResourceName turns the failed int id into a readable name. For example, if
    // list_newdialect is missing, the message ends with "id/list_newdialect", and none of the
    // later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
