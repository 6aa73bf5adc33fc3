/*
 * Holds a typed, non-null reference to each required child of the my_collection_list_fragment
 * layout, so callers reach those views without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every child by id in a fixed order and builds
 * the binding only once all of them are found. Because the private constructor is reached only
 * from bind, each public field is set once and is never null. getRoot returns the RelativeLayout
 * at the top of the tree, which the caller puts on screen or into a container.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class MyCollectionListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout applyBottomBar;

  @NonNull
  public final TextView applyCount;

  @NonNull
  public final TextView applyWarning;

  @NonNull
  public final LinearLayout applyWarningLayout;

  @NonNull
  public final TextView btResume;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final LinearLayout editBottomBar;

  @NonNull
  public final LinearLayout itemBottomLayout;

  @NonNull
  public final LinearLayout itemSortingLayout;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final RelativeLayout layoutCount;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutMove;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout myNavView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TextView navTxtEdit;

  @NonNull
  public final LinearLayout navView;

  @NonNull
  public final RecyclerView recyclerCollection;

  @NonNull
  public final RelativeLayout startSearching;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ImageView titleMore;

  @NonNull
  public final TextView txtCountNum;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout warningWord;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument arrives non-null; a
   * new view has to be added to the fields, to this parameter list and to bind together.
   */
  private MyCollectionListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyBottomBar, @NonNull TextView applyCount,
      @NonNull TextView applyWarning, @NonNull LinearLayout applyWarningLayout,
      @NonNull TextView btResume, @NonNull CheckBox checkAll, @NonNull LinearLayout editBottomBar,
      @NonNull LinearLayout itemBottomLayout, @NonNull LinearLayout itemSortingLayout,
      @NonNull RelativeLayout layoutAll, @NonNull RelativeLayout layoutCount,
      @NonNull RelativeLayout layoutDelete, @NonNull RelativeLayout layoutMove,
      @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout myNavView,
      @NonNull ImageView navBack, @NonNull TextView navTitle, @NonNull TextView navTxtEdit,
      @NonNull LinearLayout navView, @NonNull RecyclerView recyclerCollection,
      @NonNull RelativeLayout startSearching, @NonNull RelativeLayout tipLayout,
      @NonNull TextView tipText, @NonNull ImageView titleMore, @NonNull TextView txtCountNum,
      @NonNull View viewLine, @NonNull RelativeLayout warningWord) {
    this.rootView = rootView;
    this.applyBottomBar = applyBottomBar;
    this.applyCount = applyCount;
    this.applyWarning = applyWarning;
    this.applyWarningLayout = applyWarningLayout;
    this.btResume = btResume;
    this.checkAll = checkAll;
    this.editBottomBar = editBottomBar;
    this.itemBottomLayout = itemBottomLayout;
    this.itemSortingLayout = itemSortingLayout;
    this.layoutAll = layoutAll;
    this.layoutCount = layoutCount;
    this.layoutDelete = layoutDelete;
    this.layoutMove = layoutMove;
    this.layoutNoData = layoutNoData;
    this.myNavView = myNavView;
    this.navBack = navBack;
    this.navTitle = navTitle;
    this.navTxtEdit = navTxtEdit;
    this.navView = navView;
    this.recyclerCollection = recyclerCollection;
    this.startSearching = startSearching;
    this.tipLayout = tipLayout;
    this.tipText = tipText;
    this.titleMore = titleMore;
    this.txtCountNum = txtCountNum;
    this.viewLine = viewLine;
    this.warningWord = warningWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given. The parent is
    // still used to build the root's layout parameters. Attaching happens afterwards through
    // addView, so the view handed to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.my_collection_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the root may already have been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static MyCollectionListFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. The block's
    // last statement returns, so reaching the code after it always means a view was missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Because lookups run in this order, if both apply_count and check_all are absent, the error
      // names apply_count.
      id = R.id.apply_bottom_bar;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent. Its result is assigned to the declared type without a check, so a view that has
      // this id but is of another class fails with a ClassCastException rather than a missing-view
      // error.
      RelativeLayout applyBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (applyBottomBar == null) {
        break missingId;
      }

      id = R.id.apply_count;
      TextView applyCount = ViewBindings.findChildViewById(rootView, id);
      if (applyCount == null) {
        break missingId;
      }

      id = R.id.apply_warning;
      TextView applyWarning = ViewBindings.findChildViewById(rootView, id);
      if (applyWarning == null) {
        break missingId;
      }

      id = R.id.apply_warning_layout;
      LinearLayout applyWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyWarningLayout == null) {
        break missingId;
      }

      id = R.id.bt_resume;
      TextView btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.edit_bottom_bar;
      LinearLayout editBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (editBottomBar == null) {
        break missingId;
      }

      id = R.id.item_bottom_layout;
      LinearLayout itemBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomLayout == null) {
        break missingId;
      }

      id = R.id.item_sorting_layout;
      LinearLayout itemSortingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSortingLayout == null) {
        break missingId;
      }

      id = R.id.layout_all;
      RelativeLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      id = R.id.layout_count;
      RelativeLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_move;
      RelativeLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.my_nav_view;
      RelativeLayout myNavView = ViewBindings.findChildViewById(rootView, id);
      if (myNavView == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.nav_txt_edit;
      TextView navTxtEdit = ViewBindings.findChildViewById(rootView, id);
      if (navTxtEdit == null) {
        break missingId;
      }

      id = R.id.nav_view;
      LinearLayout navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.recycler_collection;
      RecyclerView recyclerCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollection == null) {
        break missingId;
      }

      id = R.id.start_searching;
      RelativeLayout startSearching = ViewBindings.findChildViewById(rootView, id);
      if (startSearching == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_more;
      ImageView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.txt_count_num;
      TextView txtCountNum = ViewBindings.findChildViewById(rootView, id);
      if (txtCountNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as a plain View, so a view of any class carrying view_line satisfies this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.warning_word;
      RelativeLayout warningWord = ViewBindings.findChildViewById(rootView, id);
      if (warningWord == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind must receive this layout's own root; a root of
      // another type throws ClassCastException even after every child was found.
      return new MyCollectionListFragmentBinding((RelativeLayout) rootView, applyBottomBar,
          applyCount, applyWarning, applyWarningLayout, btResume, checkAll, editBottomBar,
          itemBottomLayout, itemSortingLayout, layoutAll, layoutCount, layoutDelete, layoutMove,
          layoutNoData, myNavView, navBack, navTitle, navTxtEdit, navView, recyclerCollection,
          startSearching, tipLayout, tipText, titleMore, txtCountNum, viewLine, warningWord);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, for example
    // "<package>:id/apply_count", so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract: callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
