/*
 * Wraps the view tree of the map_filter_keyword layout and gives typed references to twenty of its
 * child views plus the root RelativeLayout. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated tree to bind, and both paths end in bind. bind looks
 * up each child by id and calls the private constructor only once all twenty are found. If any
 * lookup fails it throws a NullPointerException naming the first missing id, so no partly filled
 * instance is ever returned and every field of a returned object is non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Every public field is final and set once in the constructor, so an instance always points at the
 * one view tree it was bound to; binding a new tree needs a new instance.
 */
public final class MapFilterKeywordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressLayout;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView clearKeyword;

  @NonNull
  public final LinearLayout keywordActionBar;

  @NonNull
  public final LinearLayout keywordTitleLayout;

  @NonNull
  public final LinearLayout layoutKeywordSearchBarEdit;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  @NonNull
  public final EditText mapKeywordEdittext;

  @NonNull
  public final RecyclerView mapKeywordRecycler;

  @NonNull
  public final RelativeLayout mapKeywordSearchLayout;

  @NonNull
  public final LinearLayout mapRecordClear;

  @NonNull
  public final RelativeLayout mapRecordLayout;

  @NonNull
  public final RecyclerView mapRecordRecycler;

  @NonNull
  public final NestedScrollView mapSearchScroll;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Only bind calls this, after every lookup has succeeded. Several parameters share a type (three
   * RecyclerViews, several LinearLayouts and RelativeLayouts), so swapping two arguments of the
   * same type still compiles but wires the wrong views; the argument order in bind must match this
   * parameter list.
   */
  private MapFilterKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressLayout, @NonNull ImageView backPressIcon,
      @NonNull TextView clearKeyword, @NonNull LinearLayout keywordActionBar,
      @NonNull LinearLayout keywordTitleLayout, @NonNull LinearLayout layoutKeywordSearchBarEdit,
      @NonNull View line, @NonNull RelativeLayout mapFilterKeywordLayout,
      @NonNull EditText mapKeywordEdittext, @NonNull RecyclerView mapKeywordRecycler,
      @NonNull RelativeLayout mapKeywordSearchLayout, @NonNull LinearLayout mapRecordClear,
      @NonNull RelativeLayout mapRecordLayout, @NonNull RecyclerView mapRecordRecycler,
      @NonNull NestedScrollView mapSearchScroll, @NonNull TextView recordCount,
      @NonNull RelativeLayout recordLayout, @NonNull TextView recordTitle,
      @NonNull ImageView removeKeyword, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.backPressIcon = backPressIcon;
    this.clearKeyword = clearKeyword;
    this.keywordActionBar = keywordActionBar;
    this.keywordTitleLayout = keywordTitleLayout;
    this.layoutKeywordSearchBarEdit = layoutKeywordSearchBarEdit;
    this.line = line;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.mapKeywordEdittext = mapKeywordEdittext;
    this.mapKeywordRecycler = mapKeywordRecycler;
    this.mapKeywordSearchLayout = mapKeywordSearchLayout;
    this.mapRecordClear = mapRecordClear;
    this.mapRecordLayout = mapRecordLayout;
    this.mapRecordRecycler = mapRecordRecycler;
    this.mapSearchScroll = mapSearchScroll;
    this.recordCount = recordCount;
    this.recordLayout = recordLayout;
    this.recordTitle = recordTitle;
    this.removeKeyword = removeKeyword;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated or bound root itself, not a copy, so changes to it show up in the
    // hosting screen.
    return rootView;
  }

  @NonNull
  public static MapFilterKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, LayoutInflater cannot build layout
    // params for the root from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left
    // false here because LayoutInflater returns the parent rather than the inflated view when it
    // attaches, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.map_filter_keyword, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check in bind also covers freshly
    // inflated layouts.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains a view for every one of the twenty ids;
   * otherwise this throws rather than returning.
   */
  @NonNull
  public static MapFilterKeywordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still holds
    // the id that was just tried, which is how the error message knows which view was missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several views are absent
      // only the earliest one in this sequence is reported.
      id = R.id.address_layout;
      RecyclerView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.clear_keyword;
      TextView clearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.keyword_action_bar;
      LinearLayout keywordActionBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordActionBar == null) {
        break missingId;
      }

      id = R.id.keyword_title_layout;
      LinearLayout keywordTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_keyword_search_bar_edit;
      LinearLayout layoutKeywordSearchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeywordSearchBarEdit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      id = R.id.map_keyword_edittext;
      EditText mapKeywordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mapKeywordEdittext == null) {
        break missingId;
      }

      id = R.id.map_keyword_recycler;
      RecyclerView mapKeywordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapKeywordRecycler == null) {
        break missingId;
      }

      id = R.id.map_keyword_search_layout;
      RelativeLayout mapKeywordSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapKeywordSearchLayout == null) {
        break missingId;
      }

      id = R.id.map_record_clear;
      LinearLayout mapRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (mapRecordClear == null) {
        break missingId;
      }

      id = R.id.map_record_layout;
      RelativeLayout mapRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapRecordLayout == null) {
        break missingId;
      }

      id = R.id.map_record_recycler;
      RecyclerView mapRecordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapRecordRecycler == null) {
        break missingId;
      }

      id = R.id.map_search_scroll;
      NestedScrollView mapSearchScroll = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchScroll == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a missing child is reported before a root
      // of the wrong type would raise a ClassCastException.
      return new MapFilterKeywordBinding((RelativeLayout) rootView, addressLayout, backPressIcon,
          clearKeyword, keywordActionBar, keywordTitleLayout, layoutKeywordSearchBarEdit, line,
          mapFilterKeywordLayout, mapKeywordEdittext, mapKeywordRecycler, mapKeywordSearchLayout,
          mapRecordClear, mapRecordLayout, mapRecordRecycler, mapSearchScroll, recordCount,
          recordLayout, recordTitle, removeKeyword, searchIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, if
    // back_press_icon were absent, id would still be R.id.back_press_icon and the message would
    // end in id/back_press_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
