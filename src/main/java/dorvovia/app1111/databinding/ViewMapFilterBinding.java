/*
 * Holds typed references to the view_map_filter layout, whose root is a ConstraintLayout. The
 * layout contains an app bar with a back button, a scrolling area, a recycler view inside a linear
 * layout, two text views, and an included sub-layout. inflate creates the layout and passes its
 * root to bind. bind checks each required child in a fixed order, wraps the included sub-layout in
 * a ViewMapFilterListBinding, and then builds the instance, or throws naming the first id it could
 * not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dorvovia.app1111.R;

public final class ViewMapFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView mapAddMoreLayout;

  @NonNull
  public final AppBarLayout mapFilterActionBar;

  @NonNull
  public final ImageView mapFilterBack;

  @NonNull
  public final ViewMapFilterListBinding mapFilterList;

  @NonNull
  public final LinearLayout mapResumeRecyclerlayout;

  @NonNull
  public final RecyclerView mapResumeRecyclerview;

  @NonNull
  public final TextView resumeText;

  @NonNull
  public final TextView typeClearButton;

  private ViewMapFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView mapAddMoreLayout, @NonNull AppBarLayout mapFilterActionBar,
      @NonNull ImageView mapFilterBack, @NonNull ViewMapFilterListBinding mapFilterList,
      @NonNull LinearLayout mapResumeRecyclerlayout, @NonNull RecyclerView mapResumeRecyclerview,
      @NonNull TextView resumeText, @NonNull TextView typeClearButton) {
    this.rootView = rootView;
    this.mapAddMoreLayout = mapAddMoreLayout;
    this.mapFilterActionBar = mapFilterActionBar;
    this.mapFilterBack = mapFilterBack;
    this.mapFilterList = mapFilterList;
    this.mapResumeRecyclerlayout = mapResumeRecyclerlayout;
    this.mapResumeRecyclerview = mapResumeRecyclerview;
    this.resumeText = resumeText;
    this.typeClearButton = typeClearButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below; parent only provides layout params, and it must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_map_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run top to bottom and stop at the first null. id always holds the failing lookup's id
    // on a break, so for example a missing map_filter_back is reported even if later views are
    // also absent.
    missingId: {
      id = R.id.map_add_more_layout;
      NestedScrollView mapAddMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapAddMoreLayout == null) {
        break missingId;
      }

      id = R.id.map_filter_actionBar;
      AppBarLayout mapFilterActionBar = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterActionBar == null) {
        break missingId;
      }

      id = R.id.map_filter_back;
      ImageView mapFilterBack = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterBack == null) {
        break missingId;
      }

      id = R.id.map_filter_list;
      // The included layout is first found as a plain View and null-checked here, so a missing
      // include is reported as map_filter_list before any nested binding is attempted.
      View mapFilterList = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterList == null) {
        break missingId;
      }
      // The nested binding is built from the included view before the remaining lookups in this
      // block run.
      ViewMapFilterListBinding binding_mapFilterList = ViewMapFilterListBinding.bind(mapFilterList);

      id = R.id.map_resume_recyclerlayout;
      LinearLayout mapResumeRecyclerlayout = ViewBindings.findChildViewById(rootView, id);
      if (mapResumeRecyclerlayout == null) {
        break missingId;
      }

      id = R.id.map_resume_recyclerview;
      RecyclerView mapResumeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mapResumeRecyclerview == null) {
        break missingId;
      }

      id = R.id.resume_text;
      TextView resumeText = ViewBindings.findChildViewById(rootView, id);
      if (resumeText == null) {
        break missingId;
      }

      id = R.id.type_clear_button;
      TextView typeClearButton = ViewBindings.findChildViewById(rootView, id);
      if (typeClearButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the argument
      // order must match the constructor's parameter order.
      return new ViewMapFilterBinding((ConstraintLayout) rootView, mapAddMoreLayout,
          mapFilterActionBar, mapFilterBack, binding_mapFilterList, mapResumeRecyclerlayout,
          mapResumeRecyclerview, resumeText, typeClearButton);
    }
    // getResourceName yields a package:id/entry name such as one ending in id/type_clear_button,
    // and it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
