/*
 * Holds typed references to the required views of my_company_collect_fragment, whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which checks each child id in
 * order. bind also uses the root itself as layoutBackground and turns the view_reminder subtree
 * into a nested ViewMyCollectReminderBinding. The private constructor runs only after every lookup
 * succeeds, so each field is set once. A missing id ends in a NullPointerException that names it.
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

public final class MyCompanyCollectFragmentBinding implements ViewBinding {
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
   * Always the same object as rootView, since bind assigns the root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final RelativeLayout layoutNoCategorized;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout startSearching;

  @NonNull
  public final TextView tvAddNewFolder;

  /**
   * A nested binding rather than a raw View, so the reminder's own children are reached through
   * this object.
   */
  @NonNull
  public final ViewMyCollectReminderBinding viewReminder;

  private MyCompanyCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idTxtNoCategorized, @NonNull ImageView imgFolder,
      @NonNull LinearLayout layoutAddNewConditionNone, @NonNull LinearLayout layoutAddView,
      @NonNull ConstraintLayout layoutBackground, @NonNull LinearLayout layoutHaveData,
      @NonNull RelativeLayout layoutNoCategorized, @NonNull LinearLayout layoutNoData,
      @NonNull RelativeLayout startSearching, @NonNull TextView tvAddNewFolder,
      @NonNull ViewMyCollectReminderBinding viewReminder) {
    this.rootView = rootView;
    this.idTxtNoCategorized = idTxtNoCategorized;
    this.imgFolder = imgFolder;
    this.layoutAddNewConditionNone = layoutAddNewConditionNone;
    this.layoutAddView = layoutAddView;
    this.layoutBackground = layoutBackground;
    this.layoutHaveData = layoutHaveData;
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
  public static MyCompanyCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCompanyCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.my_company_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCompanyCollectFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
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

      // No lookup is made for layoutBackground; the root view itself is used, since
      // findChildViewById searches only below the root. The unchecked cast means a root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_have_data;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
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
      // The reminder is first found as a plain View, so its absence is reported under
      // view_reminder's id. Only then does ViewMyCollectReminderBinding.bind resolve the views
      // inside it, and anything that call throws leaves this method directly rather than through
      // the label.
      View viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }
      ViewMyCollectReminderBinding binding_viewReminder = ViewMyCollectReminderBinding.bind(viewReminder);

      // The same ConstraintLayout fills both rootView and layoutBackground, so getRoot and
      // layoutBackground refer to one view.
      return new MyCompanyCollectFragmentBinding((ConstraintLayout) rootView, idTxtNoCategorized,
          imgFolder, layoutAddNewConditionNone, layoutAddView, layoutBackground, layoutHaveData,
          layoutNoCategorized, layoutNoData, startSearching, tvAddNewFolder, binding_viewReminder);
    }
    // id still holds the last id tried, which is the missing one; for example, a missing
    // layout_no_data gives "<package>:id/layout_no_data" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
