/*
 * Binds the date picker layout, a ConstraintLayout root holding three parallel sets of views named
 * left, center and right. Each set has a divider, a ConstraintLayout Group, a RecyclerView, a text
 * view and a plain view named as picked, giving fifteen public fields. inflate always ends in
 * bind, which must find all fifteen children before it constructs the binding. The first lookup
 * that returns null ends the search, and bind throws naming that id.
 */
package core_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import core_lib.R;

public final class WidgetDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerCenterScroller;

  @NonNull
  public final MaterialDivider dividerLeftScroller;

  @NonNull
  public final MaterialDivider dividerRightScroller;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * one call on a group can change several views at once.
   */
  @NonNull
  public final Group groupCenterScroller;

  @NonNull
  public final Group groupLeftScroller;

  @NonNull
  public final Group groupRightScroller;

  /**
   * This class sets neither an adapter nor a layout manager on the three RecyclerViews, so code
   * that shows items in them must supply both.
   */
  @NonNull
  public final RecyclerView rvCenterScroller;

  @NonNull
  public final RecyclerView rvLeftScroller;

  @NonNull
  public final RecyclerView rvRightScroller;

  @NonNull
  public final TextView tvCenterScrollerText;

  @NonNull
  public final TextView tvLeftScrollerText;

  @NonNull
  public final TextView tvRightScrollerText;

  /**
   * Declared as plain View, so only View methods are available on the picked views without a cast.
   */
  @NonNull
  public final View viewCenterScrollerPicked;

  @NonNull
  public final View viewLeftScrollerPicked;

  @NonNull
  public final View viewRightScrollerPicked;

  /**
   * Parameters follow the alphabetical field order, with rootView first, and bind passes its
   * arguments in the same order. Reordering here must be mirrored there, since many parameters
   * share a type and a swap would still compile.
   */
  private WidgetDatePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerCenterScroller,
      @NonNull MaterialDivider dividerLeftScroller, @NonNull MaterialDivider dividerRightScroller,
      @NonNull Group groupCenterScroller, @NonNull Group groupLeftScroller,
      @NonNull Group groupRightScroller, @NonNull RecyclerView rvCenterScroller,
      @NonNull RecyclerView rvLeftScroller, @NonNull RecyclerView rvRightScroller,
      @NonNull TextView tvCenterScrollerText, @NonNull TextView tvLeftScrollerText,
      @NonNull TextView tvRightScrollerText, @NonNull View viewCenterScrollerPicked,
      @NonNull View viewLeftScrollerPicked, @NonNull View viewRightScrollerPicked) {
    this.rootView = rootView;
    this.dividerCenterScroller = dividerCenterScroller;
    this.dividerLeftScroller = dividerLeftScroller;
    this.dividerRightScroller = dividerRightScroller;
    this.groupCenterScroller = groupCenterScroller;
    this.groupLeftScroller = groupLeftScroller;
    this.groupRightScroller = groupRightScroller;
    this.rvCenterScroller = rvCenterScroller;
    this.rvLeftScroller = rvLeftScroller;
    this.rvRightScroller = rvRightScroller;
    this.tvCenterScrollerText = tvCenterScrollerText;
    this.tvLeftScrollerText = tvLeftScrollerText;
    this.tvRightScrollerText = tvRightScrollerText;
    this.viewCenterScrollerPicked = viewCenterScrollerPicked;
    this.viewLeftScrollerPicked = viewLeftScrollerPicked;
    this.viewRightScrollerPicked = viewRightScrollerPicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens through addView below, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.widget_date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDatePickerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookups go in the same alphabetical order as the fields: dividers first, then groups,
      // recycler views, texts and picked views, each in center, left, right order.
      id = R.id.dividerCenterScroller;
      MaterialDivider dividerCenterScroller = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenterScroller == null) {
        break missingId;
      }

      id = R.id.dividerLeftScroller;
      MaterialDivider dividerLeftScroller = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeftScroller == null) {
        break missingId;
      }

      id = R.id.dividerRightScroller;
      MaterialDivider dividerRightScroller = ViewBindings.findChildViewById(rootView, id);
      if (dividerRightScroller == null) {
        break missingId;
      }

      // A Group is looked up like any other child, so it must carry its own id in the layout for
      // bind to succeed.
      id = R.id.groupCenterScroller;
      Group groupCenterScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupCenterScroller == null) {
        break missingId;
      }

      id = R.id.groupLeftScroller;
      Group groupLeftScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupLeftScroller == null) {
        break missingId;
      }

      id = R.id.groupRightScroller;
      Group groupRightScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupRightScroller == null) {
        break missingId;
      }

      id = R.id.rvCenterScroller;
      RecyclerView rvCenterScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvCenterScroller == null) {
        break missingId;
      }

      id = R.id.rvLeftScroller;
      RecyclerView rvLeftScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftScroller == null) {
        break missingId;
      }

      id = R.id.rvRightScroller;
      RecyclerView rvRightScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvRightScroller == null) {
        break missingId;
      }

      id = R.id.tvCenterScrollerText;
      TextView tvCenterScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScrollerText == null) {
        break missingId;
      }

      id = R.id.tvLeftScrollerText;
      TextView tvLeftScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScrollerText == null) {
        break missingId;
      }

      id = R.id.tvRightScrollerText;
      TextView tvRightScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScrollerText == null) {
        break missingId;
      }

      // The picked views only need to exist. Because the lookup target is View, a view of any
      // class under this id is accepted.
      id = R.id.viewCenterScrollerPicked;
      View viewCenterScrollerPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterScrollerPicked == null) {
        break missingId;
      }

      id = R.id.viewLeftScrollerPicked;
      View viewLeftScrollerPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftScrollerPicked == null) {
        break missingId;
      }

      id = R.id.viewRightScrollerPicked;
      View viewRightScrollerPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewRightScrollerPicked == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to ConstraintLayout, so
      // a layout whose root has another type fails here after the children were found.
      return new WidgetDatePickerViewBinding((ConstraintLayout) rootView, dividerCenterScroller,
          dividerLeftScroller, dividerRightScroller, groupCenterScroller, groupLeftScroller,
          groupRightScroller, rvCenterScroller, rvLeftScroller, rvRightScroller,
          tvCenterScrollerText, tvLeftScrollerText, tvRightScrollerText, viewCenterScrollerPicked,
          viewLeftScrollerPicked, viewRightScrollerPicked);
    }
    // id holds the first missing view. For example, if both the left and right groups are absent,
    // R.id.groupLeftScroller is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
