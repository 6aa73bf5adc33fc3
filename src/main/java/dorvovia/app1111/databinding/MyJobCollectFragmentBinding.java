/*
 * Binds the views of the my_job_collect_fragment layout to typed fields, so callers reach them
 * without their own findViewById calls. Both inflate overloads build the view tree and then call
 * bind, which looks up each required child by id in a fixed order. If a view is found for every
 * lookup, one immutable binding is returned. The first id with no matching view stops the search
 * and ends in a NullPointerException naming that id. Once built, the binding holds only final
 * references into one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class MyJobCollectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idTxtNoCategorized;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final LinearLayout layoutAddNewConditionNone;

  @NonNull
  public final LinearLayout layoutAddView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final RelativeLayout layoutHaveDataBig;

  @NonNull
  public final RelativeLayout layoutNoCategorized;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout startSearching;

  @NonNull
  public final TextView tvAddNewFolder;

  /**
   * Holds a nested binding for the included reminder layout rather than a raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final ViewMyCollectReminderBinding viewReminder;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private MyJobCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idTxtNoCategorized, @NonNull ImageView imgFolder,
      @NonNull LinearLayout layoutAddNewConditionNone, @NonNull LinearLayout layoutAddView,
      @NonNull ConstraintLayout layoutBackground, @NonNull LinearLayout layoutHaveData,
      @NonNull RelativeLayout layoutHaveDataBig, @NonNull RelativeLayout layoutNoCategorized,
      @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout startSearching,
      @NonNull TextView tvAddNewFolder, @NonNull ViewMyCollectReminderBinding viewReminder) {
    this.rootView = rootView;
    this.idTxtNoCategorized = idTxtNoCategorized;
    this.imgFolder = imgFolder;
    this.layoutAddNewConditionNone = layoutAddNewConditionNone;
    this.layoutAddView = layoutAddView;
    this.layoutBackground = layoutBackground;
    this.layoutHaveData = layoutHaveData;
    this.layoutHaveDataBig = layoutHaveDataBig;
    this.layoutNoCategorized = layoutNoCategorized;
    this.layoutNoData = layoutNoData;
    this.startSearching = startSearching;
    this.tvAddNewFolder = tvAddNewFolder;
    this.viewReminder = viewReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJobCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJobCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attaching is always left
    // to the check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.my_job_collect_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws, so callers
      // that pass true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJobCollectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the error code after it, and id still holds
    // the id that failed.
    missingId: {
      id = R.id.id_txt_no_categorized;
      TextView idTxtNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (idTxtNoCategorized == null) {
        break missingId;
      }

      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.layout_add_new_condition_none;
      LinearLayout layoutAddNewConditionNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewConditionNone == null) {
        break missingId;
      }

      id = R.id.layout_add_view;
      LinearLayout layoutAddView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, which can
      // happen when bind is called on some other view.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_have_data;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
        break missingId;
      }

      id = R.id.layout_have_data_big;
      RelativeLayout layoutHaveDataBig = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveDataBig == null) {
        break missingId;
      }

      id = R.id.layout_no_categorized;
      RelativeLayout layoutNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCategorized == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.start_searching;
      RelativeLayout startSearching = ViewBindings.findChildViewById(rootView, id);
      if (startSearching == null) {
        break missingId;
      }

      id = R.id.tvAddNewFolder;
      TextView tvAddNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewFolder == null) {
        break missingId;
      }

      id = R.id.view_reminder;
      View viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }
      // The found view is handed to the reminder layout's own bind method, which does its own
      // lookups inside that subtree.
      ViewMyCollectReminderBinding binding_viewReminder = ViewMyCollectReminderBinding.bind(viewReminder);

      return new MyJobCollectFragmentBinding((ConstraintLayout) rootView, idTxtNoCategorized,
          imgFolder, layoutAddNewConditionNone, layoutAddView, layoutBackground, layoutHaveData,
          layoutHaveDataBig, layoutNoCategorized, layoutNoData, startSearching, tvAddNewFolder,
          binding_viewReminder);
    }
    // For example, if img_folder is missing, id still holds R.id.img_folder, and the resource name
    // looks like "dorvovia.app1111:id/img_folder". The lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
