/*
 * Wraps an inflated filter panel and holds typed references to fifteen of its descendant views, so
 * callers use fields instead of repeated id lookups. Both inflate overloads funnel into bind,
 * which resolves every required id against the given root and only then builds the object. One
 * missing id aborts the whole bind with an exception. The references are final and set once, so a
 * binding stays tied to the exact view tree it was built from.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so every public view
 * field is non-null once a caller holds one.
 */
public final class ViewMapFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dutyText;

  @NonNull
  public final AppCompatButton filterSearch;

  @NonNull
  public final LinearLayout jobNatureBtn;

  @NonNull
  public final LinearLayout jobTypeBtn;

  @NonNull
  public final TextView mapDistance;

  @NonNull
  public final TextView mapDistanceText;

  @NonNull
  public final SeekBar mapFilterSeekbar;

  @NonNull
  public final LinearLayout mapFirstSel;

  @NonNull
  public final RelativeLayout mapSeekbarLayout;

  @NonNull
  public final TextView natureText;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout tradeBtn;

  @NonNull
  public final TextView tradeText;

  /**
   * Does no checks of its own; several parameters share a type, so a swapped argument would still
   * compile and bind the wrong view.
   */
  private ViewMapFilterListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dutyText,
      @NonNull AppCompatButton filterSearch, @NonNull LinearLayout jobNatureBtn,
      @NonNull LinearLayout jobTypeBtn, @NonNull TextView mapDistance,
      @NonNull TextView mapDistanceText, @NonNull SeekBar mapFilterSeekbar,
      @NonNull LinearLayout mapFirstSel, @NonNull RelativeLayout mapSeekbarLayout,
      @NonNull TextView natureText, @NonNull ImageView searchBarImg,
      @NonNull RelativeLayout searchKeyword, @NonNull TextView searchText,
      @NonNull LinearLayout tradeBtn, @NonNull TextView tradeText) {
    this.rootView = rootView;
    this.dutyText = dutyText;
    this.filterSearch = filterSearch;
    this.jobNatureBtn = jobNatureBtn;
    this.jobTypeBtn = jobTypeBtn;
    this.mapDistance = mapDistance;
    this.mapDistanceText = mapDistanceText;
    this.mapFilterSeekbar = mapFilterSeekbar;
    this.mapFirstSel = mapFirstSel;
    this.mapSeekbarLayout = mapSeekbarLayout;
    this.natureText = natureText;
    this.searchBarImg = searchBarImg;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
    this.tradeBtn = tradeBtn;
    this.tradeText = tradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * parameters from, and the view comes back detached.
   */
  @NonNull
  public static ViewMapFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewMapFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape layout parameters without attaching, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_map_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens first, so if bind throws, the new view stays in the parent.
    return bind(root);
  }

  /**
   * Ids are searched below the root, and a found view of the wrong class fails with
   * ClassCastException at its assignment instead of the missing-id message.
   */
  @NonNull
  public static ViewMapFilterListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break skips the return and lands on the throw with id holding the failed lookup; if
    // trade_btn is absent, the message names trade_btn and trade_text is never checked.
    missingId: {
      id = R.id.duty_text;
      TextView dutyText = ViewBindings.findChildViewById(rootView, id);
      if (dutyText == null) {
        break missingId;
      }

      id = R.id.filter_search;
      AppCompatButton filterSearch = ViewBindings.findChildViewById(rootView, id);
      if (filterSearch == null) {
        break missingId;
      }

      id = R.id.jobNature_btn;
      LinearLayout jobNatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (jobNatureBtn == null) {
        break missingId;
      }

      id = R.id.jobType_btn;
      LinearLayout jobTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (jobTypeBtn == null) {
        break missingId;
      }

      id = R.id.map_distance;
      TextView mapDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapDistance == null) {
        break missingId;
      }

      id = R.id.map_distance_text;
      TextView mapDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (mapDistanceText == null) {
        break missingId;
      }

      id = R.id.map_filter_seekbar;
      SeekBar mapFilterSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterSeekbar == null) {
        break missingId;
      }

      id = R.id.map_first_sel;
      LinearLayout mapFirstSel = ViewBindings.findChildViewById(rootView, id);
      if (mapFirstSel == null) {
        break missingId;
      }

      id = R.id.map_seekbar_layout;
      RelativeLayout mapSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.nature_text;
      TextView natureText = ViewBindings.findChildViewById(rootView, id);
      if (natureText == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      RelativeLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.trade_btn;
      LinearLayout tradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tradeBtn == null) {
        break missingId;
      }

      id = R.id.trade_text;
      TextView tradeText = ViewBindings.findChildViewById(rootView, id);
      if (tradeText == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ViewMapFilterListBinding((ConstraintLayout) rootView, dutyText, filterSearch,
          jobNatureBtn, jobTypeBtn, mapDistance, mapDistanceText, mapFilterSeekbar, mapFirstSel,
          mapSeekbarLayout, natureText, searchBarImg, searchKeyword, searchText, tradeBtn,
          tradeText);
    }
    // getResourceName gives the full package:type/entry name, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than leaving a field null, surfaces a layout mismatch at bind time
    // instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
