/*
 * Wraps the widget_time_picker_view layout, which has three parallel columns, left, center and
 * right. Each column has a MaterialDivider, a Group, a RecyclerView, a TextView and a plain View.
 * inflate builds the tree and passes its root to bind. bind resolves all fifteen children by id,
 * and only then calls the private constructor, so no binding holds a partial set. bind can also
 * wrap a tree inflated by other means, provided every id is present with a compatible class.
 * Fields are final and fixed to that one tree.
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

/**
 * The constructor is private, so bind is the single place an instance is created.
 */
public final class WidgetTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerCenterScroller;

  @NonNull
  public final MaterialDivider dividerLeftScroller;

  @NonNull
  public final MaterialDivider dividerRightScroller;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, and its
   * visibility is applied to each view it refers to.
   */
  @NonNull
  public final Group groupCenterScroller;

  @NonNull
  public final Group groupLeftScroller;

  @NonNull
  public final Group groupRightScroller;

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

  @NonNull
  public final View viewCenterScrollerPicked;

  @NonNull
  public final View viewLeftScrollerPicked;

  @NonNull
  public final View viewRightScrollerPicked;

  /**
   * Parameter order must match the call in bind exactly. Several parameters share a type, so
   * swapping the left and right dividers would still compile but would bind the wrong views.
   */
  private WidgetTimePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerCenterScroller, @NonNull MaterialDivider dividerLeftScroller,
      @NonNull MaterialDivider dividerRightScroller, @NonNull Group groupCenterScroller,
      @NonNull Group groupLeftScroller, @NonNull Group groupRightScroller,
      @NonNull RecyclerView rvCenterScroller, @NonNull RecyclerView rvLeftScroller,
      @NonNull RecyclerView rvRightScroller, @NonNull TextView tvCenterScrollerText,
      @NonNull TextView tvLeftScrollerText, @NonNull TextView tvRightScrollerText,
      @NonNull View viewCenterScrollerPicked, @NonNull View viewLeftScrollerPicked,
      @NonNull View viewRightScrollerPicked) {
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
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static WidgetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout params come from whatever container the
    // root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that the returned view is the layout root bind expects; with
    // true, the inflater would return the parent. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.widget_time_picker_view, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run by kind, not by column: the three dividers first, then the three groups, then
    // the RecyclerViews in center, left, right order, and so on. If only rvLeftScroller is
    // missing, the dividers, the groups and rvCenterScroller resolve first. The block then exits
    // with id still set to R.id.rvLeftScroller, and the right column's views are not searched.
    missingId: {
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

      // Reached only when all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new WidgetTimePickerViewBinding((ConstraintLayout) rootView, dividerCenterScroller,
          dividerLeftScroller, dividerRightScroller, groupCenterScroller, groupLeftScroller,
          groupRightScroller, rvCenterScroller, rvLeftScroller, rvRightScroller,
          tvCenterScrollerText, tvLeftScrollerText, tvRightScrollerText, viewCenterScrollerPicked,
          viewLeftScrollerPicked, viewRightScrollerPicked);
    }
    // Converts the id saved at the failing lookup into its resource name, so the error names the
    // exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it, and
    // a layout mismatch surfaces at the first bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
