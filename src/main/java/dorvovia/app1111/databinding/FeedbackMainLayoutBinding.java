/*
 * Binds the feedback_main_layout tree, rooted at a ConstraintLayout, exposing its ChoseImageText
 * views, LinearLayouts, RecyclerView and ImageViews as final fields. The inflate overloads build
 * the tree and pass its root to bind. bind looks up each required id in declaration order, stops
 * at the first missing one and throws with its resource name. Otherwise it constructs the binding,
 * so every field is non-null once an instance exists.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.ChoseImageText;

public final class FeedbackMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ChoseImageText, so app_layout in the layout must be that class or a subclass. The
   * unchecked generic lookup in bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final ChoseImageText appLayout;

  @NonNull
  public final ChoseImageText jobLayout;

  @NonNull
  public final ChoseImageText memberLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout serviceConnectLayout;

  @NonNull
  public final ImageView telphoneicon;

  @NonNull
  public final ImageView timeicon;

  private FeedbackMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChoseImageText appLayout, @NonNull ChoseImageText jobLayout,
      @NonNull ChoseImageText memberLayout, @NonNull LinearLayout phoneLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout serviceConnectLayout,
      @NonNull ImageView telphoneicon, @NonNull ImageView timeicon) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.jobLayout = jobLayout;
    this.memberLayout = memberLayout;
    this.phoneLayout = phoneLayout;
    this.recyclerView = recyclerView;
    this.serviceConnectLayout = serviceConnectLayout;
    this.telphoneicon = telphoneicon;
    this.timeicon = timeicon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Omits a parent, so layout params from the root element's XML attributes are not created;
   * prefer the three-argument overload when the container is known.
   */
  @NonNull
  public static FeedbackMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below, so that bind gets this layout's
    // root and not parent.
    View root = inflater.inflate(R.layout.feedback_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The ids are searched among its descendants, not on
   * rootView itself, so the root's own id never satisfies a lookup.
   */
  @NonNull
  public static FeedbackMainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_layout;
      ChoseImageText appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.job_layout;
      ChoseImageText jobLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.id.member_layout;
      ChoseImageText memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This resource id is written in camelCase, unlike the snake_case ids around it, so it must
      // be renamed in the layout and here together.
      id = R.id.serviceConnectLayout;
      LinearLayout serviceConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnectLayout == null) {
        break missingId;
      }

      id = R.id.telphoneicon;
      ImageView telphoneicon = ViewBindings.findChildViewById(rootView, id);
      if (telphoneicon == null) {
        break missingId;
      }

      id = R.id.timeicon;
      ImageView timeicon = ViewBindings.findChildViewById(rootView, id);
      if (timeicon == null) {
        break missingId;
      }

      // Three arguments share ChoseImageText and two share LinearLayout, so a reordering would
      // still compile while binding the wrong views.
      return new FeedbackMainLayoutBinding((ConstraintLayout) rootView, appLayout, jobLayout,
          memberLayout, phoneLayout, recyclerView, serviceConnectLayout, telphoneicon, timeicon);
    }
    // Reached only through a break, with id holding the first missing view; the resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
