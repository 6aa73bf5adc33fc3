/*
 * Binds the job_detail_page_layout screen, whose ConstraintLayout root must contain eleven views
 * with fixed ids, to one object holding each of them in a final field. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the children one by one and stops
 * at the first id it cannot find, raising an exception that names that id. It builds an instance
 * only when every lookup succeeds, so no field of a constructed binding is null. Two of the fields
 * are app-specific view classes, which are bound by id like the platform widgets.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;
import dorvovia.app1111.view.JobDetail.InterceptScrollRecyclerView;

public final class JobDetailPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final ImageButton btnPathPlanning;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imageToast;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final InterceptScrollRecyclerView recyclerJobDetail;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleName;

  @NonNull
  public static JobDetailPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: there is no parent, so the root has no container layout params
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs.
    // Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.job_detail_page_layout, parent, false);
    // A true flag with a null parent makes addView throw, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailPageLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so a break always leaves the failing id there
      // for the error message below.
      id = R.id.aiAssistantView;
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.btnPathPlanning;
      ImageButton btnPathPlanning = ViewBindings.findChildViewById(rootView, id);
      if (btnPathPlanning == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image_toast;
      ImageView imageToast = ViewBindings.findChildViewById(rootView, id);
      if (imageToast == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      // Here more_button is bound as an ImageView, while JobDetailItemTitleBinding binds the same
      // id name as a LinearLayout. Each bind only checks the layout it was given, and a view of
      // another type throws ClassCastException at this assignment.
      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // The generic lookup result is cast to the custom recycler class. The layout's view with
      // this id must therefore be that class or a subclass.
      id = R.id.recycler_job_detail;
      InterceptScrollRecyclerView recyclerJobDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJobDetail == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // All eleven children were found. The root is cast to ConstraintLayout, so binding a view of
      // another root type fails here.
      return new JobDetailPageLayoutBinding((ConstraintLayout) rootView, aiAssistantView,
          btnPathPlanning, collectButton, icBack, imageToast, mapContainer, mapLayout, moreButton,
          recyclerJobDetail, titleBar, titleName);
    }
    // This line is reached only through a break, so id holds the first child that was not found in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private JobDetailPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull ImageButton btnPathPlanning,
      @NonNull ImageView collectButton, @NonNull ImageView icBack, @NonNull ImageView imageToast,
      @NonNull FrameLayout mapContainer, @NonNull FrameLayout mapLayout,
      @NonNull ImageView moreButton, @NonNull InterceptScrollRecyclerView recyclerJobDetail,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.btnPathPlanning = btnPathPlanning;
    this.collectButton = collectButton;
    this.icBack = icBack;
    this.imageToast = imageToast;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.moreButton = moreButton;
    this.recyclerJobDetail = recyclerJobDetail;
    this.titleBar = titleBar;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete
    // root type without casting.
    return rootView;
  }
}
