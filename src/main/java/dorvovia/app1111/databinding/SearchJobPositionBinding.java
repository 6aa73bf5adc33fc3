/*
 * Binds the views of the search_job_position layout to typed final fields, so screen code can
 * reach each child view without doing its own id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind finds twenty-two required child views by id and hands
 * them, with the root, to the private constructor. bind can also be called on its own for a tree
 * that was inflated elsewhere. A binding exists only after every lookup has succeeded, so its
 * fields are never null; a missing view ends in an exception instead of a partly filled object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * Implements ViewBinding so that generic code can reach the layout's root through getRoot, while
 * screen code uses the public fields directly.
 */
public final class SearchJobPositionBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. bind casts the view
   * it is given to RelativeLayout, so the layout's root must be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBarSetSchool;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final RecyclerView choseJobList;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView clearAllButton;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RelativeLayout flexboxLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final AppCompatImageView imgNoData;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final TextView inputOthername;

  @NonNull
  public final LinearLayout layoutOthername;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchBarEdit;

  @NonNull
  public final ImageView searchJobIcon;

  /**
   * Typed as RelativeLayout here, while the same title_bar id is bound as a LinearLayout in
   * SearchMainBinding and as a RelativeLayout in SearchMenuBinding. Each field's class follows its
   * own layout file, not the id.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * A LinearLayout here, but the same title_layout id is a RelativeLayout in SearchMenuBinding, so
   * code shared between the two screens cannot assume one class.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvNoDataContent;

  @NonNull
  public final TextView tvNoDataTitle;

  /**
   * Private, so bind is the only way to build an instance, and that is what guarantees each
   * argument was checked for null before it is stored.
   */
  private SearchJobPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBarSetSchool, @NonNull TextView btnSetting,
      @NonNull RecyclerView choseJobList, @NonNull ConstraintLayout clNoData,
      @NonNull ImageView clearAllButton, @NonNull TextView confirm, @NonNull FlexboxLayout flexbox,
      @NonNull RelativeLayout flexboxLayout, @NonNull ImageView iconBack,
      @NonNull AppCompatImageView imgNoData, @NonNull ImageView imgOpenClose,
      @NonNull TextView inputOthername, @NonNull LinearLayout layoutOthername,
      @NonNull ImageView removeKeyword, @NonNull RelativeLayout searchBar,
      @NonNull EditText searchBarEdit, @NonNull ImageView searchJobIcon,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText, @NonNull TextView tvNoDataContent,
      @NonNull TextView tvNoDataTitle) {
    this.rootView = rootView;
    this.bottomBarSetSchool = bottomBarSetSchool;
    this.btnSetting = btnSetting;
    this.choseJobList = choseJobList;
    this.clNoData = clNoData;
    this.clearAllButton = clearAllButton;
    this.confirm = confirm;
    this.flexbox = flexbox;
    this.flexboxLayout = flexboxLayout;
    this.iconBack = iconBack;
    this.imgNoData = imgNoData;
    this.imgOpenClose = imgOpenClose;
    this.inputOthername = inputOthername;
    this.layoutOthername = layoutOthername;
    this.removeKeyword = removeKeyword;
    this.searchBar = searchBar;
    this.searchBarEdit = searchBarEdit;
    this.searchJobIcon = searchJobIcon;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.tvNoDataContent = tvNoDataContent;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  /**
   * The return type is narrowed to RelativeLayout, which still satisfies ViewBinding and spares
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the layout root's layout attributes into layout
   * parameters; those parameters come from wherever the root is later added.
   */
  @NonNull
  public static SearchJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Attaching
    // is left to the explicit addView below, so that bind always receives the layout's own root
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.search_job_position, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJobPositionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that failed. When several views are missing, only the first one in this order is reported.
      id = R.id.bottom_bar_set_school;
      // findChildViewById searches only the views under rootView, so the root's own id is never
      // matched, and a rootView that is not a ViewGroup makes the first lookup fail. The result is
      // cast to the variable's class, so a view of another class under this id throws
      // ClassCastException here.
      RelativeLayout bottomBarSetSchool = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarSetSchool == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.chose_job_list;
      RecyclerView choseJobList = ViewBindings.findChildViewById(rootView, id);
      if (choseJobList == null) {
        break missingId;
      }

      id = R.id.clNoData;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      ImageView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      RelativeLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.imgNoData;
      AppCompatImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.img_open_close;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.input_othername;
      TextView inputOthername = ViewBindings.findChildViewById(rootView, id);
      if (inputOthername == null) {
        break missingId;
      }

      id = R.id.layout_othername;
      LinearLayout layoutOthername = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthername == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      EditText searchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.search_job_icon;
      ImageView searchJobIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchJobIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvNoDataContent;
      TextView tvNoDataContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataContent == null) {
        break missingId;
      }

      id = R.id.tvNoDataTitle;
      TextView tvNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups above have found their views. The cast throws
      // ClassCastException if the given root is not a RelativeLayout.
      return new SearchJobPositionBinding((RelativeLayout) rootView, bottomBarSetSchool, btnSetting,
          choseJobList, clNoData, clearAllButton, confirm, flexbox, flexboxLayout, iconBack,
          imgNoData, imgOpenClose, inputOthername, layoutOthername, removeKeyword, searchBar,
          searchBarEdit, searchJobIcon, titleBar, titleLayout, titleText, tvNoDataContent,
          tvNoDataTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, if btn_setting were
    // absent, the message would end in id/btn_setting.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
