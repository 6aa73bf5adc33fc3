/*
 * Binds the keyword-search layout to typed view references. inflate builds the tree from
 * R.layout.job_search_keyword and passes its root to bind. bind looks up twenty-one child views by
 * id in a fixed order and hands them, with the root, to the private constructor. The result
 * exposes each child as a final public field and the root through getRoot. Code that already has
 * an inflated tree can call bind directly, and either path ends in an exception naming the first
 * id that cannot be found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once,
 * and none is null when bind returns normally.
 */
public final class JobSearchKeywordBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed only through getRoot. bind casts it to RelativeLayout, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cardViewKeywordSearchingList;

  @NonNull
  public final TextView clearKeyword;

  @NonNull
  public final LinearLayout clearKeywordLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View editBottomLine;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  @NonNull
  public final RelativeLayout hotKeyLayout;

  @NonNull
  public final TextView hotKeyword;

  @NonNull
  public final RelativeLayout hotListLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout keywordLayout;

  @NonNull
  public final TextView keywordRecord;

  @NonNull
  public final EditText keywordSearchBarEdit;

  @NonNull
  public final RelativeLayout keywordSearching;

  @NonNull
  public final LinearLayout keywordTitleLayout;

  @NonNull
  public final LinearLayout layoutKeywordSearchBarEdit;

  @NonNull
  public final ChipGroup recordChip;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchKeyBar;

  /**
   * Stores the views exactly as bind found them and performs no checks of its own, so the non-null
   * guarantee on every field rests entirely on bind's lookups.
   */
  private JobSearchKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cardViewKeywordSearchingList, @NonNull TextView clearKeyword,
      @NonNull LinearLayout clearKeywordLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull View editBottomLine, @NonNull ChipGroup hotKeyKeywordChip,
      @NonNull RelativeLayout hotKeyLayout, @NonNull TextView hotKeyword,
      @NonNull RelativeLayout hotListLayout, @NonNull ImageView icBack,
      @NonNull RelativeLayout keywordLayout, @NonNull TextView keywordRecord,
      @NonNull EditText keywordSearchBarEdit, @NonNull RelativeLayout keywordSearching,
      @NonNull LinearLayout keywordTitleLayout, @NonNull LinearLayout layoutKeywordSearchBarEdit,
      @NonNull ChipGroup recordChip, @NonNull ImageView removeKeyword,
      @NonNull ScrollView scrollView, @NonNull LinearLayout searchKeyBar) {
    this.rootView = rootView;
    this.cardViewKeywordSearchingList = cardViewKeywordSearchingList;
    this.clearKeyword = clearKeyword;
    this.clearKeywordLayout = clearKeywordLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.editBottomLine = editBottomLine;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyLayout = hotKeyLayout;
    this.hotKeyword = hotKeyword;
    this.hotListLayout = hotListLayout;
    this.icBack = icBack;
    this.keywordLayout = keywordLayout;
    this.keywordRecord = keywordRecord;
    this.keywordSearchBarEdit = keywordSearchBarEdit;
    this.keywordSearching = keywordSearching;
    this.keywordTitleLayout = keywordTitleLayout;
    this.layoutKeywordSearchBarEdit = layoutKeywordSearchBarEdit;
    this.recordChip = recordChip;
    this.removeKeyword = removeKeyword;
    this.scrollView = scrollView;
    this.searchKeyBar = searchKeyBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without attaching. The addView below is therefore the only attach, and it happens at
    // most once.
    View root = inflater.inflate(R.layout.job_search_keyword, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolving ids goes through bind, the same path callers use for an already-inflated tree, so
    // inflate adds no lookup rules of its own.
    return bind(root);
  }

  @NonNull
  public static JobSearchKeywordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside
    // the block runs only when all twenty-one lookups succeed, so the throw is reached only with
    // an incomplete set.
    missingId: {
      id = R.id.cardView_keyword_searching_list;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id. The target type comes from the assignment, so a view of the wrong
      // class with this id fails with ClassCastException rather than through the null branch.
      RecyclerView cardViewKeywordSearchingList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKeywordSearchingList == null) {
        break missingId;
      }

      id = R.id.clear_keyword;
      TextView clearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.clear_keyword_layout;
      LinearLayout clearKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearKeywordLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view class with this id is accepted and only its absence
      // fails.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_bottom_line;
      View editBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (editBottomLine == null) {
        break missingId;
      }

      id = R.id.hot_key_keyword_chip;
      ChipGroup hotKeyKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyKeywordChip == null) {
        break missingId;
      }

      id = R.id.hot_key_layout;
      RelativeLayout hotKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyLayout == null) {
        break missingId;
      }

      id = R.id.hot_keyword;
      TextView hotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyword == null) {
        break missingId;
      }

      id = R.id.hot_list_layout;
      RelativeLayout hotListLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotListLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.keyword_layout;
      RelativeLayout keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.keyword_record;
      TextView keywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecord == null) {
        break missingId;
      }

      id = R.id.keyword_search_bar_edit;
      EditText keywordSearchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordSearchBarEdit == null) {
        break missingId;
      }

      id = R.id.keyword_searching;
      RelativeLayout keywordSearching = ViewBindings.findChildViewById(rootView, id);
      if (keywordSearching == null) {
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

      id = R.id.record_chip;
      ChipGroup recordChip = ViewBindings.findChildViewById(rootView, id);
      if (recordChip == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_key_bar;
      LinearLayout searchKeyBar = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyBar == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all child lookups. A
      // wrongly typed root is therefore reported only once every child id has been found.
      return new JobSearchKeywordBinding((RelativeLayout) rootView, cardViewKeywordSearchingList,
          clearKeyword, clearKeywordLayout, divider, divider2, editBottomLine, hotKeyKeywordChip,
          hotKeyLayout, hotKeyword, hotListLayout, icBack, keywordLayout, keywordRecord,
          keywordSearchBarEdit, keywordSearching, keywordTitleLayout, layoutKeywordSearchBarEdit,
          recordChip, removeKeyword, scrollView, searchKeyBar);
    }
    // getResourceName returns the full package:type/entry form. For example, if search_key_bar is
    // absent, id still holds R.id.search_key_bar and the message ends in ":id/search_key_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, because lookups after the break never ran. Callers see a
    // NullPointerException rather than a lookup-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
