/*
 * Wraps an inflated map screen layout with typed references to ten views, one of which is the root
 * itself. Both inflate overloads hand the new root to bind, which looks up nine child ids in a
 * fixed order and casts the root to RelativeLayout. The object is built only after every lookup
 * succeeds. The first absent id ends binding with a NullPointerException that names it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ViewMapNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomlayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout mapFilterBtn;

  /**
   * Holds the same object as rootView, so it and getRoot refer to the one layout root.
   */
  @NonNull
  public final RelativeLayout mapMainLayout;

  @NonNull
  public final ImageButton mapMylocationButton;

  @NonNull
  public final LinearLayout mapRecyclerLayout;

  @NonNull
  public final TextView mapSearchCount;

  @NonNull
  public final TextView mapSearchResult;

  @NonNull
  public final RelativeLayout peeklayout;

  @NonNull
  public final LinearLayout titleView;

  private ViewMapNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomlayout, @NonNull View dividerView,
      @NonNull LinearLayout mapFilterBtn, @NonNull RelativeLayout mapMainLayout,
      @NonNull ImageButton mapMylocationButton, @NonNull LinearLayout mapRecyclerLayout,
      @NonNull TextView mapSearchCount, @NonNull TextView mapSearchResult,
      @NonNull RelativeLayout peeklayout, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.dividerView = dividerView;
    this.mapFilterBtn = mapFilterBtn;
    this.mapMainLayout = mapMainLayout;
    this.mapMylocationButton = mapMylocationButton;
    this.mapRecyclerLayout = mapRecyclerLayout;
    this.mapSearchCount = mapSearchCount;
    this.mapSearchResult = mapSearchResult;
    this.peeklayout = peeklayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching is done next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means a bind failure leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMapNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.bottomlayout;
      RelativeLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Typed as plain View, so any view class under divider_view is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.map_filter_btn;
      LinearLayout mapFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by id and is
      // cast instead; a root that is not a RelativeLayout throws ClassCastException here, before
      // the later lookups run.
      RelativeLayout mapMainLayout = (RelativeLayout) rootView;

      id = R.id.map_mylocation_button;
      ImageButton mapMylocationButton = ViewBindings.findChildViewById(rootView, id);
      if (mapMylocationButton == null) {
        break missingId;
      }

      id = R.id.map_recycler_layout;
      LinearLayout mapRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.map_search_count;
      TextView mapSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchCount == null) {
        break missingId;
      }

      id = R.id.map_search_result;
      TextView mapSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchResult == null) {
        break missingId;
      }

      id = R.id.peeklayout;
      RelativeLayout peeklayout = ViewBindings.findChildViewById(rootView, id);
      if (peeklayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView and mapMainLayout reach the constructor as the same object under two parameters.
      return new ViewMapNewBinding((RelativeLayout) rootView, bottomlayout, dividerView,
          mapFilterBtn, mapMainLayout, mapMylocationButton, mapRecyclerLayout, mapSearchCount,
          mapSearchResult, peeklayout, titleView);
    }
    // id still holds the lookup that failed; with map_search_count absent, the message names it
    // and peeklayout and titleView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
