/*
 * Wraps the view_home_search layout, a ConstraintLayout holding a bottom area, cancel and record
 * buttons, a chip group with header, a constraint Group, a RecyclerView, a nested search bar and a
 * toolbar. inflate creates the tree and calls bind. bind finds the children in field order,
 * stopping at the first one missing. The search bar is an included sub-layout, so bind finds its
 * root view and hands it to ViewPartTimeHomeSearchBarBinding.bind, then stores that nested binding
 * in the searchBar field rather than a plain view. Every field is final and non-null once
 * construction succeeds.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

public final class ViewHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView checkSearchKeywordRecordButton;

  @NonNull
  public final ChipGroup keywordRecordChipGroup;

  @NonNull
  public final TextView keywordRecordHeader;

  @NonNull
  public final Group keywordViewGroup;

  @NonNull
  public final RecyclerView relatedKeywordRecyclerView;

  @NonNull
  public final ViewPartTimeHomeSearchBarBinding searchBar;

  @NonNull
  public final LinearLayout searchKeywordRecordToolbar;

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ConstraintLayout root and bind
    // receives the layout itself. Attaching is done by hand afterwards, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView cancelButton,
      @NonNull TextView checkSearchKeywordRecordButton,
      @NonNull ChipGroup keywordRecordChipGroup, @NonNull TextView keywordRecordHeader,
      @NonNull Group keywordViewGroup, @NonNull RecyclerView relatedKeywordRecyclerView,
      @NonNull ViewPartTimeHomeSearchBarBinding searchBar,
      @NonNull LinearLayout searchKeywordRecordToolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
    this.checkSearchKeywordRecordButton = checkSearchKeywordRecordButton;
    this.keywordRecordChipGroup = keywordRecordChipGroup;
    this.keywordRecordHeader = keywordRecordHeader;
    this.keywordViewGroup = keywordViewGroup;
    this.relatedKeywordRecyclerView = relatedKeywordRecyclerView;
    this.searchBar = searchBar;
    this.searchKeywordRecordToolbar = searchKeywordRecordToolbar;
  }

  @NonNull
  public static ViewHomeSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in sequence, and a null at any of them breaks here with id still holding
    // the id just searched. If only keyword_record_header is missing, the five views before it are
    // found, then the break leaves id at R.id.keyword_record_header, and the three later views are
    // never searched.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_search_keyword_record_button;
      TextView checkSearchKeywordRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (checkSearchKeywordRecordButton == null) {
        break missingId;
      }

      id = R.id.keyword_record_chip_group;
      ChipGroup keywordRecordChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordChipGroup == null) {
        break missingId;
      }

      id = R.id.keyword_record_header;
      TextView keywordRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordHeader == null) {
        break missingId;
      }

      id = R.id.keyword_view_group;
      // Group is a ConstraintLayout helper that is itself a View with an id, so it is found by id
      // like the other children.
      Group keywordViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordViewGroup == null) {
        break missingId;
      }

      id = R.id.related_keyword_recycler_view;
      RecyclerView relatedKeywordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedKeywordRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // The search bar is first found as a plain View because only its root is needed here. Its
      // own children are resolved by the nested bind call.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs before the toolbar lookup. If the search bar lacks its own children, the exception
      // thrown by the nested bind escapes from this method instead of the message built below. If
      // the toolbar is missing afterwards, the nested binding just created is discarded.
      ViewPartTimeHomeSearchBarBinding binding_searchBar = ViewPartTimeHomeSearchBarBinding.bind(searchBar);

      id = R.id.search_keyword_record_toolbar;
      LinearLayout searchKeywordRecordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordRecordToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded. The nested binding, not the
      // raw view, is passed as searchBar, and the cast requires a ConstraintLayout root.
      return new ViewHomeSearchBinding((ConstraintLayout) rootView, bottomLayout, cancelButton,
          checkSearchKeywordRecordButton, keywordRecordChipGroup, keywordRecordHeader,
          keywordViewGroup, relatedKeywordRecyclerView, binding_searchBar,
          searchKeywordRecordToolbar);
    }
    // Builds the error from whichever id the chain stopped at, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
