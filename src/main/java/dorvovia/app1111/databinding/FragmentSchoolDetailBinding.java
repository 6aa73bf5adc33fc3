/*
 * Turns an inflated fragment_school_detail layout into one object holding a typed, non-null
 * reference to each required child view, so callers read views as fields instead of searching by
 * id. Both inflate overloads build the view tree and hand it to bind. bind looks up the ids in a
 * fixed order and either fills the private constructor or throws an exception naming the first id
 * it could not find. Apart from the view references set once at construction, the object holds no
 * state.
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

/**
 * Instances come only from bind, so a constructed binding always has all eight child views
 * present.
 */
public final class FragmentSchoolDetailBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutEducation;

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

  /**
   * Private, so bind is the single entry point and its lookups guard every argument.
   */
  private FragmentSchoolDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addName,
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

  /**
   * Returns the view that was passed to bind, narrowed to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new tree is detached and its root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_school_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolDetailBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A labeled block lets each failed lookup jump straight to the exception code, skipping the
    // constructor call.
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSchoolDetailBinding((LinearLayout) rootView, addName, edit,
          layoutEducation, listEducation, resumeNeweducation, resumeTitleBar, title, titleBack);
    }
    // Turns the failing numeric id into its resource name, for example one ending in ":id/edit",
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
