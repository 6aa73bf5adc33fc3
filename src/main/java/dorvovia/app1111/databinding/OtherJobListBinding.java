/*
 * Wraps an inflated other_job_list layout whose root is a RelativeLayout and holds typed, final
 * references to twenty of its descendant views, so callers need no repeated lookups. Instances
 * come only from the static methods. Either inflate overload inflates R.layout.other_job_list and
 * hands the root to bind. bind looks up each required ID in turn and only then calls the private
 * constructor. If any ID is absent, bind throws before an instance exists, so every field of a
 * returned object is non-null and none is reassigned afterwards.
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

public final class OtherJobListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot so the ViewBinding
   * contract returns the concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCollection;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView imgItemFilter;

  @NonNull
  public final ImageView imgItemSorting;

  @NonNull
  public final RelativeLayout itemAreaLayout;

  @NonNull
  public final TextView itemFilter;

  @NonNull
  public final RelativeLayout itemPositionLayout;

  @NonNull
  public final TextView itemSorting;

  @NonNull
  public final LinearLayout listTitleBar;

  @NonNull
  public final TextView mapFilterKeyword;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  /**
   * The only RecyclerView this binding holds; nothing here sets its adapter or layout manager, so
   * the caller must supply them before it shows items.
   */
  @NonNull
  public final RecyclerView otherJobListRecycler;

  @NonNull
  public final LinearLayout otherJobNoData;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleJobCount;

  @NonNull
  public final TextView titleName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores the references in the order bind passes them.
   */
  private OtherJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionCollection, @NonNull TextView collectCount,
      @NonNull ImageView icBack, @NonNull RelativeLayout iconLayout,
      @NonNull ImageView imgItemFilter, @NonNull ImageView imgItemSorting,
      @NonNull RelativeLayout itemAreaLayout, @NonNull TextView itemFilter,
      @NonNull RelativeLayout itemPositionLayout, @NonNull TextView itemSorting,
      @NonNull LinearLayout listTitleBar, @NonNull TextView mapFilterKeyword,
      @NonNull RelativeLayout mapFilterKeywordLayout, @NonNull RecyclerView otherJobListRecycler,
      @NonNull LinearLayout otherJobNoData, @NonNull ImageView removeKeyword,
      @NonNull TextView searchNullText, @NonNull RelativeLayout titleBar,
      @NonNull TextView titleJobCount, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.actionCollection = actionCollection;
    this.collectCount = collectCount;
    this.icBack = icBack;
    this.iconLayout = iconLayout;
    this.imgItemFilter = imgItemFilter;
    this.imgItemSorting = imgItemSorting;
    this.itemAreaLayout = itemAreaLayout;
    this.itemFilter = itemFilter;
    this.itemPositionLayout = itemPositionLayout;
    this.itemSorting = itemSorting;
    this.listTitleBar = listTitleBar;
    this.mapFilterKeyword = mapFilterKeyword;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.otherJobListRecycler = otherJobListRecycler;
    this.otherJobNoData = otherJobNoData;
    this.removeKeyword = removeKeyword;
    this.searchNullText = searchNullText;
    this.titleBar = titleBar;
    this.titleJobCount = titleJobCount;
    this.titleName = titleName;
  }

  /**
   * Returns the same view passed to bind or produced by inflate, narrowed to RelativeLayout
   * through the covariant return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static OtherJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // rather than the parent and bind receives the right view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.other_job_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherJobListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is set before each lookup, it still names
    // the failing view after a break, and the error message reads it.
    int id;
    // Labeled block used as a single exit: any null lookup breaks out to the shared throw below,
    // while a complete set of views returns from inside.
    missingId: {
      id = R.id.action_collection;
      // findChildViewById searches below rootView and returns null when the ID is absent; the
      // result is cast to the declared type on assignment, so a view of another class under this
      // ID fails with ClassCastException.
      ImageView actionCollection = ViewBindings.findChildViewById(rootView, id);
      if (actionCollection == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.img_item_filter;
      ImageView imgItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFilter == null) {
        break missingId;
      }

      id = R.id.img_item_sorting;
      ImageView imgItemSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSorting == null) {
        break missingId;
      }

      id = R.id.item_area_layout;
      RelativeLayout itemAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaLayout == null) {
        break missingId;
      }

      id = R.id.item_filter;
      TextView itemFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }

      id = R.id.item_position_layout;
      RelativeLayout itemPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPositionLayout == null) {
        break missingId;
      }

      id = R.id.item_sorting;
      TextView itemSorting = ViewBindings.findChildViewById(rootView, id);
      if (itemSorting == null) {
        break missingId;
      }

      id = R.id.list_title_bar;
      LinearLayout listTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (listTitleBar == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword;
      TextView mapFilterKeyword = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeyword == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      id = R.id.other_job_list_recycler;
      RecyclerView otherJobListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherJobListRecycler == null) {
        break missingId;
      }

      id = R.id.other_job_no_data;
      LinearLayout otherJobNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherJobNoData == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_job_count;
      TextView titleJobCount = ViewBindings.findChildViewById(rootView, id);
      if (titleJobCount == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast, not looked up; a rootView that is not a RelativeLayout throws
      // ClassCastException here, after all twenty lookups have passed.
      return new OtherJobListBinding((RelativeLayout) rootView, actionCollection, collectCount,
          icBack, iconLayout, imgItemFilter, imgItemSorting, itemAreaLayout, itemFilter,
          itemPositionLayout, itemSorting, listTitleBar, mapFilterKeyword, mapFilterKeywordLayout,
          otherJobListRecycler, otherJobNoData, removeKeyword, searchNullText, titleBar,
          titleJobCount, titleName);
    }
    // Example: if item_filter is the first missing ID, id still equals R.id.item_filter and
    // getResourceName yields a string of the form package:id/item_filter. Lookups run in field
    // order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
