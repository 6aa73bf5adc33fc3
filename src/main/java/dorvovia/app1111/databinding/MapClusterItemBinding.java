/*
 * Gives typed access to the views of the map_cluster_item layout. Each inflate overload builds the
 * tree, attaches it only on request, and passes the root to bind. bind fetches the nine required
 * children by id and calls the private constructor. The root ConstraintLayout is exposed twice,
 * privately through getRoot and publicly as mapMainLayoutItem. A missing child ends binding with a
 * NullPointerException naming the first absent id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class MapClusterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mapCardviewItem;

  @NonNull
  public final TextView mapCompanyAreaItem;

  @NonNull
  public final TextView mapCompanynameItem;

  /**
   * Declared AppCompatTextView, as are mapQuickItem and mapTopItem. The found view is cast on
   * assignment, so the inflated widget must be of that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView mapDayItem;

  @NonNull
  public final LinearLayout mapLocationLayoutItem;

  @NonNull
  public final ConstraintLayout mapMainLayoutItem;

  @NonNull
  public final AppCompatTextView mapQuickItem;

  @NonNull
  public final TextView mapSalaryItem;

  @NonNull
  public final TextView mapTitleItem;

  @NonNull
  public final AppCompatTextView mapTopItem;

  private MapClusterItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mapCardviewItem,
      @NonNull TextView mapCompanyAreaItem, @NonNull TextView mapCompanynameItem,
      @NonNull AppCompatTextView mapDayItem, @NonNull LinearLayout mapLocationLayoutItem,
      @NonNull ConstraintLayout mapMainLayoutItem, @NonNull AppCompatTextView mapQuickItem,
      @NonNull TextView mapSalaryItem, @NonNull TextView mapTitleItem,
      @NonNull AppCompatTextView mapTopItem) {
    this.rootView = rootView;
    this.mapCardviewItem = mapCardviewItem;
    this.mapCompanyAreaItem = mapCompanyAreaItem;
    this.mapCompanynameItem = mapCompanynameItem;
    this.mapDayItem = mapDayItem;
    this.mapLocationLayoutItem = mapLocationLayoutItem;
    this.mapMainLayoutItem = mapMainLayoutItem;
    this.mapQuickItem = mapQuickItem;
    this.mapSalaryItem = mapSalaryItem;
    this.mapTitleItem = mapTitleItem;
    this.mapTopItem = mapTopItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapClusterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and remains detached, for the caller to
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapClusterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets the parent for layout params but attachToRoot false, so it returns the item
    // root itself. The explicit addView attaches it when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.map_cluster_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapClusterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out with id set to the failing resource; only a full run reaches the
    // return, so no half-built binding is returned.
    missingId: {
      id = R.id.map_cardview_item;
      CardView mapCardviewItem = ViewBindings.findChildViewById(rootView, id);
      if (mapCardviewItem == null) {
        break missingId;
      }

      id = R.id.map_company_area_item;
      TextView mapCompanyAreaItem = ViewBindings.findChildViewById(rootView, id);
      if (mapCompanyAreaItem == null) {
        break missingId;
      }

      id = R.id.map_companyname_item;
      TextView mapCompanynameItem = ViewBindings.findChildViewById(rootView, id);
      if (mapCompanynameItem == null) {
        break missingId;
      }

      id = R.id.map_day_item;
      AppCompatTextView mapDayItem = ViewBindings.findChildViewById(rootView, id);
      if (mapDayItem == null) {
        break missingId;
      }

      id = R.id.map_location_layout_item;
      LinearLayout mapLocationLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (mapLocationLayoutItem == null) {
        break missingId;
      }

      // The root's own id is covered by casting, because findChildViewById only searches beneath
      // the root. A root of another type throws ClassCastException here, after five lookups
      // succeeded and before the remaining four run.
      ConstraintLayout mapMainLayoutItem = (ConstraintLayout) rootView;

      id = R.id.map_quick_item;
      AppCompatTextView mapQuickItem = ViewBindings.findChildViewById(rootView, id);
      if (mapQuickItem == null) {
        break missingId;
      }

      id = R.id.map_salary_item;
      TextView mapSalaryItem = ViewBindings.findChildViewById(rootView, id);
      if (mapSalaryItem == null) {
        break missingId;
      }

      id = R.id.map_title_item;
      TextView mapTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (mapTitleItem == null) {
        break missingId;
      }

      id = R.id.map_top_item;
      AppCompatTextView mapTopItem = ViewBindings.findChildViewById(rootView, id);
      if (mapTopItem == null) {
        break missingId;
      }

      return new MapClusterItemBinding((ConstraintLayout) rootView, mapCardviewItem,
          mapCompanyAreaItem, mapCompanynameItem, mapDayItem, mapLocationLayoutItem,
          mapMainLayoutItem, mapQuickItem, mapSalaryItem, mapTitleItem, mapTopItem);
    }
    // Converts the id left by the failed lookup to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
